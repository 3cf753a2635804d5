// Stand-in for the Bukkit API: the chat formats the plug-in names, written as the section sign and a code.
package org.bukkit;

public enum ChatColor
{
    BOLD('l'), GOLD('6');

    private final char code;

    ChatColor(char code)
    {
        this.code = code;
    }

    @Override
    public String toString()
    {
        return "\u00A7" + code;
    }
}
