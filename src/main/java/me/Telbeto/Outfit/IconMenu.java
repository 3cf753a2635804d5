/*
 * Shows a fixed-size inventory of icons and turns clicks on it into calls on one handler, keyed by
 * the option name stored for the clicked slot. setOption fills two parallel slot-indexed arrays,
 * open copies the icons into a new inventory and shows it, and the listener registered by the
 * constructor maps each click's raw slot back to a name. After destroy every field is null, so the
 * menu cannot be reused.
 */
package me.Telbeto.Outfit;

import java.util.Arrays;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

/**
 * A chest menu of named icons. A click on an icon is handed to the handler by the option's name;
 * the handler says whether the menu then closes and whether it is destroyed.
 */
public class IconMenu implements Listener
{
    private String name;
    private int size;
    private OptionClickEventHandler handler;
    private Plugin plugin;
    /**
     * Indexed by slot with length size; a null name marks a slot with no option, and clicks on it
     * are ignored.
     */
    private String[] optionNames;
    private ItemStack[] optionIcons;
    /**
     * Null until the first open. Each open replaces it, so only the latest inventory takes clicks.
     */
    private Inventory inventory;
    
    public IconMenu(String name, int size, OptionClickEventHandler handler, Plugin plugin)
    {
        this.name = name;
        this.size = size;
        this.handler = handler;
        this.plugin = plugin;
        this.optionNames = new String[size];
        this.optionIcons = new ItemStack[size];
        // Each menu listens from construction until destroy, whether or not it is ever opened.
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
    
    /**
     * position must lie in 0 to size less one. The icon passed in is changed in place, and name
     * serves as both its display name and the handler's key.
     */
    public IconMenu setOption(int position, ItemStack icon, String name, String[] info)
    {
        ItemMeta meta = icon.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(Arrays.asList(info));
        icon.setItemMeta(meta);
        optionNames[position] = name;
        optionIcons[position] = icon;
        return this;
    }
    
    public void open(Player player)
    {
        inventory = plugin.getServer().createInventory(player, size, name);
        for (int i = 0; i < optionIcons.length; i++) {
            inventory.setItem(i, optionIcons[i]);
        }
        player.openInventory(inventory);
    }
    
    public void destroy()
    {
        HandlerList.unregisterAll(this);
        handler = null;
        plugin = null;
        optionNames = null;
        optionIcons = null;
        inventory = null;
    }
    
    @EventHandler
    public void onInventoryClick(final InventoryClickEvent event)
    {
        // Every menu shares the title, so only the inventory this menu opened is its own.
        if (!event.getInventory().equals(inventory)) {
            return;
        }
        // Cancelled for any raw slot, even one past size, which lies in the player's own
        // inventory. With 54 slots, slot 64 is cancelled yet reaches no option.
        event.setCancelled(true);
        int slot = event.getRawSlot();
        if (slot >= 0 && slot < size && optionNames[slot] != null) {
            // Both flags start false, so the menu stays open and registered unless the handler
            // sets them.
            OptionClickEvent e = new OptionClickEvent(optionNames[slot]);
            handler.onOptionClick(e);
            if (e.willClose()) {
                // The inventory may not be closed inside its own click event.
                plugin.getServer().getScheduler().runTask(plugin, new Runnable() {
                    public void run() {
                        event.getWhoClicked().closeInventory();
                    }
                });
            }
            // Comes after the close is scheduled, since destroy nulls plugin and runTask needs it.
            if (e.willDestroy()) {
                destroy();
            }
        }
    }
    
    public interface OptionClickEventHandler
    {
        public void onOptionClick(OptionClickEvent event);
    }
    
    public static class OptionClickEvent
    {
        private String name;
        private boolean close;
        private boolean destroy;
        
        public OptionClickEvent(String name)
        {
            this.name = name;
        }
        
        public String getName()
        {
            return name;
        }
        
        public boolean willClose()
        {
            return close;
        }
        
        public boolean willDestroy()
        {
            return destroy;
        }
        
        public void setWillClose(boolean close)
        {
            this.close = close;
        }
        
        public void setWillDestroy(boolean destroy)
        {
            this.destroy = destroy;
        }
    }
}
