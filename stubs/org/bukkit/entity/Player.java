// Stand-in for the Bukkit API: a player, holding the permissions they joined with.
package org.bukkit.entity;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender
{
    private final String name;
    private final Set<String> permissions;
    private final PlayerInventory inventory = new PlayerInventory();
    private Inventory open;

    public Player(String name, Collection<String> permissions)
    {
        this.name = name;
        this.permissions = new HashSet<String>(permissions);
    }

    public String getName()
    {
        return name;
    }

    public boolean hasPermission(String permission)
    {
        return permissions.contains(permission);
    }

    public PlayerInventory getInventory()
    {
        return inventory;
    }

    /** The inventory open on the player's screen above their own, or null when none is. */
    public Inventory getOpenInventory()
    {
        return open;
    }

    public void openInventory(Inventory inventory)
    {
        open = inventory;
    }

    public void closeInventory()
    {
        open = null;
    }
}
