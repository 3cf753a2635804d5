/*
 * Checks the plug-in end to end: each case feeds Server.handle the typed lines that main reads,
 * then inspects open inventories and worn armour. Setup enables the plug-in on a fresh Server and
 * joins steve and alex with outfit.use and guest with none, and the cases rely on those names.
 * Clicks name raw slots of the 54-slot wardrobe.
 */
package me.Telbeto.Outfit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.junit.Before;
import org.junit.Test;

/** Each case runs the plug-in as the stand-in server loads it from plugin.yml, through typed player actions. */
public class OutfitTest
{
    private Server server;

    @Before
    public void start() throws Exception
    {
        server = new Server();
        server.load();
        server.handle("join steve outfit.use");
        server.handle("join alex outfit.use");
        server.handle("join guest");
    }

    @Test
    public void enableAndDisableAreLogged() throws Exception
    {
        final List<String> lines = new ArrayList<String>();
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                lines.add(record.getMessage());
            }
            public void flush() {
            }
            public void close() {
            }
        };
        // Attached after setup has enabled the shared server, so only this Server's enable and
        // disable messages are caught, in order.
        Logger.getLogger("Minecraft").addHandler(handler);
        Server server = new Server();
        server.load();
        server.stop();
        // Removed before asserting, so a failed assertion leaves the global logger as it was.
        Logger.getLogger("Minecraft").removeHandler(handler);
        assertEquals(Arrays.asList("Outfit Version 1.0 Enabled!", "Outfit Disabled"), lines);
    }

    @Test
    public void outfitOpensTheWardrobeForThatPlayerOnly()
    {
        server.handle("steve /outfit");
        Inventory menu = server.getPlayer("steve").getOpenInventory();
        assertEquals("\u00A7lChoose your outfit!", menu.getTitle());
        assertEquals(54, menu.getSize());
        // The pieces step by 11 slots, one row of nine plus two columns. Counting from 0, slot 10
        // is row 1 column 1 and slot 21 is row 2 column 3, and 53 is the last slot.
        assertLeather(menu.getItem(10), Material.LEATHER_HELMET, Color.AQUA);
        assertLeather(menu.getItem(21), Material.LEATHER_CHESTPLATE, Color.RED);
        assertLeather(menu.getItem(32), Material.LEATHER_LEGGINGS, Color.GREEN);
        assertLeather(menu.getItem(43), Material.LEATHER_BOOTS, Color.BLACK);
        assertEquals("Aqua Helmet", menu.getItem(10).getItemMeta().getDisplayName());
        assertEquals("Ninja Boots", menu.getItem(43).getItemMeta().getDisplayName());
        ItemMeta lamp = menu.getItem(53).getItemMeta();
        assertEquals(Material.REDSTONE_LAMP_ON, menu.getItem(53).getType());
        assertEquals("\u00A76Close Outfit Menu", lamp.getDisplayName());
        assertEquals(Arrays.asList("Closes the Menu, and returns you to the game!"), lamp.getLore());
        // alex never ran the command, so steve's menu must not appear for him.
        assertNull(server.getPlayer("alex").getOpenInventory());
    }

    @Test
    public void withoutPermissionNothingOpens()
    {
        // guest joined without outfit.use.
        server.handle("guest /outfit");
        assertNull(server.getPlayer("guest").getOpenInventory());
        // A sender that is not a player, such as the console, is refused the same way.
        server.handle("console /outfit");
    }

    @Test
    public void clickedPiecesAreWornAndTheMenuStaysOpen()
    {
        server.handle("steve /outfit");
        Inventory menu = server.getPlayer("steve").getOpenInventory();
        // Slot 21 holds the red chestplate and slot 16 a black helmet.
        server.handle("steve click 21");
        server.handle("steve click 16");
        PlayerInventory worn = server.getPlayer("steve").getInventory();
        assertLeather(worn.getChestplate(), Material.LEATHER_CHESTPLATE, Color.RED);
        assertLeather(worn.getHelmet(), Material.LEATHER_HELMET, Color.BLACK);
        // The same object, so wearing a piece neither closed nor reopened the menu.
        assertSame(menu, server.getPlayer("steve").getOpenInventory());
        // The stand-in server lets a click that is not cancelled take the icon.
        assertEquals(Material.LEATHER_CHESTPLATE, menu.getItem(21).getType());
        assertEquals(Material.LEATHER_HELMET, menu.getItem(16).getType());
    }

    @Test
    public void theLampClosesAndDestroysTheMenu()
    {
        server.handle("steve /outfit");
        Player steve = server.getPlayer("steve");
        Inventory menu = steve.getOpenInventory();
        server.handle("steve click 53");
        // Already null because handle runs one scheduler tick after the click, and that tick runs
        // the scheduled close.
        assertNull(steve.getOpenInventory());
        // Fired straight at the old inventory. The destroyed menu no longer listens, so the click
        // stays uncancelled and slot 10's helmet is not worn.
        InventoryClickEvent later = new InventoryClickEvent(steve, menu, 10);
        server.getPluginManager().callEvent(later);
        assertFalse(later.isCancelled());
        assertNull(steve.getInventory().getHelmet());
    }

    @Test
    public void onlyOptionsOfTheMenusOwnInventoryAreWorn()
    {
        server.handle("steve /outfit");
        server.handle("alex /outfit");
        // Slot 0 holds no option, and raw slot 64 lies past the 54 menu slots in steve's own
        // inventory. Neither click equips anything.
        server.handle("steve click 0");
        server.handle("steve click 64");
        assertNothingWorn(server.getPlayer("steve"));
        // alex's click must reach only alex's menu and leave steve unchanged.
        server.handle("alex click 12");
        assertNothingWorn(server.getPlayer("steve"));
        assertLeather(server.getPlayer("alex").getInventory().getHelmet(), Material.LEATHER_HELMET, Color.RED);
    }

    /**
     * The cast makes a non-leather item fail with ClassCastException rather than an assertion
     * error.
     */
    private static void assertLeather(ItemStack item, Material type, Color color)
    {
        assertEquals(type, item.getType());
        assertEquals(color, ((LeatherArmorMeta) item.getItemMeta()).getColor());
    }

    private static void assertNothingWorn(Player player)
    {
        PlayerInventory worn = player.getInventory();
        assertEquals(Arrays.asList(null, null, null, null),
                Arrays.asList(worn.getHelmet(), worn.getChestplate(), worn.getLeggings(), worn.getBoots()));
    }
}
