// Stand-in for the Bukkit API: a player's click on a raw slot while an inventory is open on their screen.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent
{
    private final Player whoClicked;
    private final Inventory inventory;
    private final int rawSlot;
    private boolean cancelled;

    /** rawSlot runs from 0 to the size less one in the open inventory, and on into the player's own below it. */
    public InventoryClickEvent(Player whoClicked, Inventory inventory, int rawSlot)
    {
        this.whoClicked = whoClicked;
        this.inventory = inventory;
        this.rawSlot = rawSlot;
    }

    public Player getWhoClicked()
    {
        return whoClicked;
    }

    /** The open inventory at the top, wherever the click fell. */
    public Inventory getInventory()
    {
        return inventory;
    }

    public int getRawSlot()
    {
        return rawSlot;
    }

    public boolean isCancelled()
    {
        return cancelled;
    }

    public void setCancelled(boolean cancel)
    {
        cancelled = cancel;
    }
}
