// Stand-in for the Bukkit API: a titled inventory of numbered slots, made by the server.
package org.bukkit.inventory;

public class Inventory
{
    private final String title;
    private final ItemStack[] items;

    public Inventory(int size, String title)
    {
        this.title = title;
        this.items = new ItemStack[size];
    }

    public String getTitle()
    {
        return title;
    }

    public int getSize()
    {
        return items.length;
    }

    public ItemStack getItem(int index)
    {
        return items[index];
    }

    public void setItem(int index, ItemStack item)
    {
        items[index] = item;
    }
}
