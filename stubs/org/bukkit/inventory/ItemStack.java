// Stand-in for the Bukkit API: a stack of one material whose meta is handed out and stored as copies.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemStack
{
    private final Material type;
    private ItemMeta meta;

    public ItemStack(Material type)
    {
        this.type = type;
        this.meta = type.name().startsWith("LEATHER_") ? new LeatherArmorMeta() : new ItemMeta();
    }

    /** The amount plays no part in this stand-in. */
    public ItemStack(Material type, int amount)
    {
        this(type);
    }

    public Material getType()
    {
        return type;
    }

    public ItemMeta getItemMeta()
    {
        return meta.clone();
    }

    public boolean setItemMeta(ItemMeta meta)
    {
        this.meta = meta.clone();
        return true;
    }
}
