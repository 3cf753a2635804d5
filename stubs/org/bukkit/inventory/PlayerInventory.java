// Stand-in for the Bukkit API: a player's own inventory, here its four armour slots.
package org.bukkit.inventory;

/**
 * Not an Inventory, although Bukkit's PlayerInventory extends Inventory.
 */
public class PlayerInventory
{
    private ItemStack helmet;
    private ItemStack chestplate;
    private ItemStack leggings;
    private ItemStack boots;

    public ItemStack getHelmet()
    {
        return helmet;
    }

    public void setHelmet(ItemStack helmet)
    {
        this.helmet = helmet;
    }

    public ItemStack getChestplate()
    {
        return chestplate;
    }

    public void setChestplate(ItemStack chestplate)
    {
        this.chestplate = chestplate;
    }

    public ItemStack getLeggings()
    {
        return leggings;
    }

    public void setLeggings(ItemStack leggings)
    {
        this.leggings = leggings;
    }

    public ItemStack getBoots()
    {
        return boots;
    }

    public void setBoots(ItemStack boots)
    {
        this.boots = boots;
    }
}
