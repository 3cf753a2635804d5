// Stand-in for the Bukkit API: an RGB colour, equal by value.
package org.bukkit;

/**
 * Unlike Bukkit's Color, this stub has no fromRGB factory.
 */
public final class Color
{
    public static final Color AQUA = new Color(0x00FFFF);
    public static final Color RED = new Color(0xFF0000);
    public static final Color GREEN = new Color(0x008000);
    public static final Color BLACK = new Color(0x000000);

    private final int rgb;

    private Color(int rgb)
    {
        this.rgb = rgb;
    }

    public int asRGB()
    {
        return rgb;
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof Color && ((Color) other).rgb == rgb;
    }

    @Override
    public int hashCode()
    {
        return rgb;
    }
}
