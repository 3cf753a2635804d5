// Stand-in for the Minecraft server and Bukkit's Server: loads the plug-in that plugin.yml names and takes player actions typed on standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server
{
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, Player> players = new LinkedHashMap<String, Player>();
    private final CommandSender console = new CommandSender() {};
    private JavaPlugin plugin;

    /** Reads one action a line: "join NAME [PERMISSION ...]", "NAME /COMMAND [ARGS ...]", "console /COMMAND [ARGS ...]" or "NAME click SLOT". */
    public static void main(String[] args) throws Exception
    {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
        Server server = new Server();
        server.load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.handle(line);
        }
        server.stop();
    }

    /** Creates the class that plugin.yml names as main, hands it its description and this server, and enables it. */
    public void load() throws Exception
    {
        PluginDescriptionFile description;
        try (InputStream stream = Server.class.getResourceAsStream("/plugin.yml")) {
            description = new PluginDescriptionFile(stream);
        }
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description);
        plugin.onEnable();
    }

    public void stop()
    {
        // Only calls onDisable. Bukkit's disabling also unregisters the plug-in's listeners and
        // cancels its tasks.
        plugin.onDisable();
    }

    public PluginManager getPluginManager()
    {
        return pluginManager;
    }

    public BukkitScheduler getScheduler()
    {
        return scheduler;
    }

    public Inventory createInventory(Player owner, int size, String title)
    {
        // Ignores owner and accepts any size, while Bukkit records the owner as the holder and
        // rejects a size that is not a multiple of nine.
        return new Inventory(size, title);
    }

    public Player getPlayer(String name)
    {
        // Matches only the exact name, case included. Bukkit's getPlayer also finds an online
        // player by the start of the name, ignoring case.
        return players.get(name);
    }

    /** Acts on one typed line, runs one tick and prints what changed for the players. */
    public void handle(String line)
    {
        String[] words = line.trim().split("\\s+");
        if (words[0].isEmpty()) {
            return;
        }
        Map<Player, Inventory> opened = new HashMap<Player, Inventory>();
        Map<Player, String> worn = new HashMap<Player, String>();
        for (Player player : players.values()) {
            opened.put(player, player.getOpenInventory());
            worn.put(player, armour(player));
        }
        Player player = players.get(words[0]);
        String answer;
        if (words[0].equals("join") && words.length > 1) {
            players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length)));
            answer = words[1] + " joined";
        } else if (words[0].equals("console") && words.length > 1 && words[1].startsWith("/")) {
            answer = command(console, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
        } else if (player == null) {
            answer = "Unknown player: " + words[0];
        } else if (words.length > 1 && words[1].startsWith("/")) {
            answer = command(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
        } else if (words.length == 3 && words[1].equals("click")) {
            answer = click(player, words[2]);
        } else {
            answer = "Unknown action: " + line;
        }
        if (answer != null) {
            System.out.println(answer);
        }
        scheduler.tick();
        for (Player each : players.values()) {
            Inventory was = opened.get(each);
            Inventory open = each.getOpenInventory();
            if (was != null && was != open) {
                System.out.println(each.getName() + " closed " + was.getTitle());
            }
            if (open != null && open != was) {
                System.out.println(each.getName() + " opened " + open.getTitle() + " (" + open.getSize() + " slots)");
                for (int slot = 0; slot < open.getSize(); slot++) {
                    if (open.getItem(slot) != null) {
                        System.out.println("  " + slot + ": " + describe(open.getItem(slot)));
                    }
                }
            }
            String armour = armour(each);
            if (worn.containsKey(each) && !armour.equals(worn.get(each))) {
                System.out.println(each.getName() + " wears " + armour);
            }
        }
    }

    private String command(CommandSender sender, String label, String[] args)
    {
        String name = label.toLowerCase(Locale.ROOT);
        if (!plugin.getDescription().getCommands().containsKey(name)) {
            return "Unknown command: /" + label;
        }
        plugin.onCommand(sender, new Command(name), label, args);
        return null;
    }

    private String click(Player player, String slotText)
    {
        Inventory top = player.getOpenInventory();
        if (top == null) {
            return player.getName() + " has no inventory open";
        }
        int slot;
        try {
            slot = Integer.parseInt(slotText);
        } catch (NumberFormatException e) {
            return "Not a slot: " + slotText;
        }
        InventoryClickEvent event = new InventoryClickEvent(player, top, slot);
        pluginManager.callEvent(event);
        // A click that goes through takes the item in that slot of the open inventory onto the cursor.
        if (!event.isCancelled() && slot >= 0 && slot < top.getSize() && top.getItem(slot) != null) {
            ItemStack taken = top.getItem(slot);
            top.setItem(slot, null);
            return player.getName() + " took " + describe(taken);
        }
        return null;
    }

    private static String armour(Player player)
    {
        PlayerInventory inventory = player.getInventory();
        return "helmet " + describe(inventory.getHelmet()) + ", chestplate " + describe(inventory.getChestplate())
                + ", leggings " + describe(inventory.getLeggings()) + ", boots " + describe(inventory.getBoots());
    }

    private static String describe(ItemStack item)
    {
        if (item == null) {
            return "none";
        }
        ItemMeta meta = item.getItemMeta();
        String text = item.getType().name();
        if (meta instanceof LeatherArmorMeta && ((LeatherArmorMeta) meta).getColor() != null) {
            text += String.format(" #%06X", ((LeatherArmorMeta) meta).getColor().asRGB());
        }
        if (meta.getDisplayName() != null) {
            text += " \"" + meta.getDisplayName() + "\"";
        }
        if (meta.getLore() != null && !meta.getLore().isEmpty()) {
            text += " " + meta.getLore();
        }
        return text;
    }
}
