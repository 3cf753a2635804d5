/*
 * A Bukkit plugin whose command opens a 54-slot chest menu of dyed leather armour in four colour
 * sets, plus a close option. onCommand first builds sixteen icon items. Then, if the label is
 * "outfit" and the sender has "outfit.use", it registers those items with an IconMenu along with
 * an anonymous click handler and opens the menu for that player. The handler captures the player.
 * On each click it matches the option's name, builds a fresh piece in that colour and puts it
 * straight into the matching armour slot. onEnable and onDisable only write log lines.
 */
package me.Telbeto.Outfit;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The server creates this JavaPlugin subclass. It keeps no per-player state, because each command
 * call builds its own menu and handler.
 */
public class Main extends JavaPlugin
{
    /**
     * java.util.logging returns the same Logger instance for every lookup of the name "Minecraft",
     * so these enable and disable lines share that logger with anything else that asks for it by
     * name.
     */
    public final Logger logger = Logger.getLogger("Minecraft");
    public static Main plugin;
    
    
    /**
     * The server calls this when it unloads the plugin; it logs one line of the form "<name>
     * Disabled".
     */
    public void onDisable()
    {
        // The description comes from the plugin's plugin.yml, so the logged name and version are
        // whatever that file declares.
        PluginDescriptionFile pdfFile = this.getDescription();
        this.logger.info(pdfFile.getName() + " Disabled");
    }
    
    /**
     * The server calls this once the plugin is loaded; it logs "<name> Version <version> Enabled!"
     * and registers nothing else.
     */
    public void onEnable()
    {
        PluginDescriptionFile pdfFile = this.getDescription();
        this.logger.info(pdfFile.getName() + " Version " + pdfFile.getVersion() + " Enabled!");
    }
    
    /**
     * Receives every command this plugin declares, and the label check further down is the only
     * filter on which one it was. Every path returns true, so Bukkit never prints the command's
     * usage text, even when the sender type, label or permission stops the call.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
    {
        // Only a Player can wear the outfit; a console or command-block sender gets no menu and no message.
        if (!(sender instanceof Player)) {
            return true;
        }
        // Declared final so the anonymous click handler can capture it; every click in this menu
        // dresses the player who ran the command.
        final Player player = (Player) sender;
        
        //Set ItemStack for Helmets + Chest + Legs + Boots
        ItemStack AquaHelmet = new ItemStack(Material.LEATHER_HELMET);
        ItemMeta aquaHelmetItemMeta = AquaHelmet.getItemMeta();
        // The cast succeeds because a leather armour material's meta is a LeatherArmorMeta;
        // changing the material to a non-leather one would make this throw ClassCastException.
        LeatherArmorMeta aquaHelmetMeta = (LeatherArmorMeta)aquaHelmetItemMeta;
        aquaHelmetMeta.setColor(Color.AQUA);
        // The colour only reaches the stack once the meta is written back with setItemMeta;
        // calling setColor without this step leaves the helmet undyed.
        AquaHelmet.setItemMeta(aquaHelmetMeta);
        
        
        
        // The aqua chestplate, leggings and boots each repeat the helmet steps with their own meta
        // object, so none of the four aqua pieces shares meta with another.
        ItemStack AquaChest = new ItemStack(Material.LEATHER_CHESTPLATE);
        ItemMeta aquaChestItemMeta = AquaChest.getItemMeta();
        LeatherArmorMeta aquaChestMeta = (LeatherArmorMeta)aquaChestItemMeta;
        aquaChestMeta.setColor(Color.AQUA);
        AquaChest.setItemMeta(aquaChestMeta);
        
        ItemStack AquaLegs = new ItemStack(Material.LEATHER_LEGGINGS);
        ItemMeta aquaLegsItemMeta = AquaLegs.getItemMeta();
        LeatherArmorMeta aquaLegsMeta = (LeatherArmorMeta)aquaLegsItemMeta;
        aquaLegsMeta.setColor(Color.AQUA);
        AquaLegs.setItemMeta(aquaLegsMeta);
        
        ItemStack AquaBoots = new ItemStack(Material.LEATHER_BOOTS);
        ItemMeta aquaBootsItemMeta = AquaBoots.getItemMeta();
        LeatherArmorMeta aquaBootsMeta = (LeatherArmorMeta)aquaBootsItemMeta;
        aquaBootsMeta.setColor(Color.AQUA);
        AquaBoots.setItemMeta(aquaBootsMeta);

        // The red helmet still gets its own meta, but from the red chestplate onward every
        // remaining piece reuses aquaHelmetMeta.
        ItemStack RedHelmet = new ItemStack(Material.LEATHER_HELMET);
        ItemMeta redHelmetItemMeta = RedHelmet.getItemMeta();
        LeatherArmorMeta redHelmetMeta = (LeatherArmorMeta)redHelmetItemMeta;
        redHelmetMeta.setColor(Color.RED);
        RedHelmet.setItemMeta(redHelmetMeta);
        
        // The aqua helmet's meta is recolored and reused below; setItemMeta stores a copy
        ItemStack RedChest = new ItemStack(Material.LEATHER_CHESTPLATE);
        aquaHelmetMeta.setColor(Color.RED);
        RedChest.setItemMeta(aquaHelmetMeta);
        
        ItemStack RedLegs = new ItemStack(Material.LEATHER_LEGGINGS);
        // redLegsMeta is aquaHelmetMeta, which is already red, so this
        // setColor restates the colour RedChest was given.
        LeatherArmorMeta redLegsMeta = aquaHelmetMeta;
        redLegsMeta.setColor(Color.RED);
        RedLegs.setItemMeta(redLegsMeta);
        
        ItemStack RedBoots = new ItemStack(Material.LEATHER_BOOTS);
        LeatherArmorMeta redBootsMeta = aquaHelmetMeta;
        redBootsMeta.setColor(Color.RED);
        RedBoots.setItemMeta(redBootsMeta);
        
        
        // With one shared meta, each setColor must run before the setItemMeta that follows it,
        // because a stack takes whatever colour the meta holds at that moment. For example, if
        // GreenHelmet's setItemMeta ran before its setColor, the helmet would get the red left
        // over from RedBoots.
        ItemStack GreenHelmet = new ItemStack(Material.LEATHER_HELMET);
        LeatherArmorMeta greenHelmetMeta = aquaHelmetMeta;
        greenHelmetMeta.setColor(Color.GREEN);
        GreenHelmet.setItemMeta(greenHelmetMeta);
        
        ItemStack GreenChest = new ItemStack(Material.LEATHER_CHESTPLATE);
        LeatherArmorMeta greenChestMeta = aquaHelmetMeta;
        greenChestMeta.setColor(Color.GREEN);
        GreenChest.setItemMeta(greenChestMeta);
        
        
        ItemStack GreenLegs = new ItemStack(Material.LEATHER_LEGGINGS);
        LeatherArmorMeta greenLegsMeta = aquaHelmetMeta;
        greenLegsMeta.setColor(Color.GREEN);
        GreenLegs.setItemMeta(greenLegsMeta);
        
        ItemStack GreenBoots = new ItemStack(Material.LEATHER_BOOTS);
        LeatherArmorMeta greenBootsMeta = aquaHelmetMeta;
        greenBootsMeta.setColor(Color.GREEN);
        GreenBoots.setItemMeta(greenBootsMeta);
        
        // The ninja set is dyed Color.BLACK, the last colour the shared meta is given.
        ItemStack NinjaHelmet = new ItemStack(Material.LEATHER_HELMET);
        LeatherArmorMeta blackHelmetMeta = aquaHelmetMeta;
        blackHelmetMeta.setColor(Color.BLACK);
        NinjaHelmet.setItemMeta(blackHelmetMeta);
        
        ItemStack NinjaChest = new ItemStack(Material.LEATHER_CHESTPLATE);
        LeatherArmorMeta blackChestMeta = aquaHelmetMeta;
        blackChestMeta.setColor(Color.BLACK);
        NinjaChest.setItemMeta(blackChestMeta);
        
        
        ItemStack NinjaLegs = new ItemStack(Material.LEATHER_LEGGINGS);
        LeatherArmorMeta blackLegsMeta = aquaHelmetMeta;
        blackLegsMeta.setColor(Color.BLACK);
        NinjaLegs.setItemMeta(blackLegsMeta);
        
        
        ItemStack NinjaBoots = new ItemStack(Material.LEATHER_BOOTS);
        LeatherArmorMeta blackBootsMeta = aquaHelmetMeta;
        blackBootsMeta.setColor(Color.BLACK);
        NinjaBoots.setItemMeta(blackBootsMeta);
        
        
        // label is the alias the player typed, so any alias other than "outfit" falls through, and
        // a player without "outfit.use" gets no menu and no message. In both cases the sixteen
        // items above are still built on every call.
        if(label.equalsIgnoreCase("outfit")
            && player.hasPermission("outfit.use")){
           // Arguments are a bold title, a size of 54, the handler and this plugin. Counting slots
           // from 0 in rows of nine, slot = row*9 + column. The aqua options sit at 10, 19, 28 and
           // 37 (column 1, rows 1 to 4), red in column 3, green in column 5 and ninja in column 7.
           // For example, 21 = 2*9 + 3 is row 2, column 3, and 53 = 5*9 + 8 is the last slot.
           IconMenu menu = new IconMenu( ChatColor.BOLD + "Choose your outfit!", 54, new IconMenu.OptionClickEventHandler() {
            // Runs for a click in this menu. Names are compared with case-sensitive equals, so a
            // clicked name that matches no branch leaves the handler doing nothing.
            @Override
            public void onOptionClick(IconMenu.OptionClickEvent event) {
                   
                    // Every string tested in this chain has to match, character for character, a
                    // name passed to setOption below; renaming an option means changing both
                    // places.
                    if (event
                                .getName()
                                .equals("Aqua Helmet")) {
                            
                            // Both flags are set false for every armour option and true only for
                            // the close option.
                            event.setWillClose(false);
                            event.setWillDestroy(false);
                            // The piece is built fresh on each click rather than taken from the
                            // icon items, so each click hands the player a new stack.
                            ItemStack helma = new ItemStack(Material.LEATHER_HELMET);
                            LeatherArmorMeta meta = (LeatherArmorMeta)helma.getItemMeta();
                            meta.setColor(Color.AQUA);
                            helma.setItemMeta(meta);
                            // setHelmet overwrites the helmet slot, and this code keeps nothing
                            // that was worn there before. Clicking the same option twice just
                            // swaps one aqua helmet for another.
                            player.getInventory().setHelmet(helma);
                            event.setWillClose(false);
                    }else if (event
                                .getName()
                                .equals("Aqua Chestplate")) {
                            
                            event.setWillClose(false);
                            event.setWillDestroy(false);
                             ItemStack chesta = new ItemStack(Material.LEATHER_CHESTPLATE);
                            LeatherArmorMeta meta = (LeatherArmorMeta)chesta.getItemMeta();
                            meta.setColor(Color.AQUA);
                            chesta.setItemMeta(meta);
                            // The chestplate, leggings and boots branches follow the helmet's
                            // steps and differ only in the material and the armour setter they
                            // call.
                            player.getInventory().setChestplate(chesta);
                            event.setWillClose(false);
                    }else if (event
                                .getName()
                                .equals("Aqua Pants")) {
                            
                            event.setWillClose(false);
                            event.setWillDestroy(false);
                            ItemStack pantsa = new ItemStack(Material.LEATHER_LEGGINGS);
                            LeatherArmorMeta meta = (LeatherArmorMeta)pantsa.getItemMeta();
                            meta.setColor(Color.AQUA);
                            pantsa.setItemMeta(meta);
                            player.getInventory().setLeggings(pantsa);
                            event.setWillClose(false);
                    }else if (event
                                .getName()
                                .equals("Aqua Boots")) {
                            
                            event.setWillClose(false);
                            event.setWillDestroy(false);
                            ItemStack bootsa = new ItemStack(Material.LEATHER_BOOTS);
                            LeatherArmorMeta meta = (LeatherArmorMeta)bootsa.getItemMeta();
                            meta.setColor(Color.AQUA);
                            bootsa.setItemMeta(meta);
                            player.getInventory().setBoots(bootsa);
                            event.setWillClose(false);
                    }else if (event
                                .getName()
                                .equals(ChatColor.GOLD + "Close Outfit Menu")) {
                            
                            // This branch equips nothing and is the one path that sets both flags
                            // true. Its test string includes ChatColor.GOLD, matching the
                            // gold-prefixed name given to the lamp option; without that prefix the
                            // branch could never fire.
                            event.setWillClose(true);
                            event.setWillDestroy(true);
                            event.setWillClose(true);

                    }else if (event
                                .getName()
                                .equals("Red Helmet")) {
                            
                            event.setWillClose(false);
                            event.setWillDestroy(false);
                            ItemStack helmetr = new ItemStack(Material.LEATHER_HELMET);
                            LeatherArmorMeta meta = (LeatherArmorMeta)helmetr.getItemMeta();
                            // The colour here is set separately from RedHelmet's icon colour, so
                            // recolouring a set means changing both the icon built above and its
                            // four branches here.
                            meta.setColor(Color.RED);
                            helmetr.setItemMeta(meta);
                            player.getInventory().setHelmet(helmetr);
                            event.setWillClose(false);
                         
                    }else if (event
                                .getName()
                                .equals("Red Chestplate")) {
                            
                            event.setWillClose(false);
                            event.setWillDestroy(false);
                            ItemStack chestplater = new ItemStack(Material.LEATHER_CHESTPLATE);
                            LeatherArmorMeta meta = (LeatherArmorMeta)chestplater.getItemMeta();
                            meta.setColor(Color.RED);
                            chestplater.setItemMeta(meta);
                            player.getInventory().setChestplate(chestplater);
                            event.setWillClose(false);
                    }else if (event
                                .getName()
                                .equals("Red Pants")) {
                            event.setWillClose(false);
                            event.setWillDestroy(false);
                            ItemStack pantsr = new ItemStack(Material.LEATHER_LEGGINGS);
                            LeatherArmorMeta meta = (LeatherArmorMeta)pantsr.getItemMeta();
                            meta.setColor(Color.RED);
                            pantsr.setItemMeta(meta);
                            // "Red Pants" equips LEATHER_LEGGINGS into the leggings slot; the word
                            // "Pants" appears only in the option name.
                            player.getInventory().setLeggings(pantsr);
                            event.setWillClose(false);
                    }else if (event
                                .getName()
                                .equals("Red Boots")) {
                            event.setWillClose(false);
                            event.setWillDestroy(false);
                           ItemStack bootsr = new ItemStack(Material.LEATHER_BOOTS);
                            LeatherArmorMeta meta = (LeatherArmorMeta)bootsr.getItemMeta();
                            meta.setColor(Color.RED);
                            bootsr.setItemMeta(meta);
                            player.getInventory().setBoots(bootsr);
                            event.setWillClose(false);
                    }else if (event
                                .getName()
                                .equals("Green Helmet")) {
                            
                            event.setWillClose(false);
                            event.setWillDestroy(false);
                           ItemStack helmetsg = new ItemStack(Material.LEATHER_HELMET);
                            LeatherArmorMeta meta = (LeatherArmorMeta)helmetsg.getItemMeta();
                            // The green branches use Color.GREEN, the same colour the shared meta
                            // held when the green icons were stored.
                            meta.setColor(Color.GREEN);
                            helmetsg.setItemMeta(meta);
                            player.getInventory().setHelmet(helmetsg);
                            event.setWillClose(false);
                    }else if (event
                                .getName()
                                .equals("Green Chestplate")) {
                            event.setWillClose(false);
                            event.setWillDestroy(false);
                            ItemStack chestplateg = new ItemStack(Material.LEATHER_CHESTPLATE);
                            LeatherArmorMeta meta = (LeatherArmorMeta)chestplateg.getItemMeta();
                            meta.setColor(Color.GREEN);
                            chestplateg.setItemMeta(meta);
                            player.getInventory().setChestplate(chestplateg);
                            event.setWillClose(false);
                    }else if (event
                                .getName()
                                .equals("Green Pants")) {
                            
                           event.setWillClose(false);
                            event.setWillDestroy(false);
                            ItemStack pantsg = new ItemStack(Material.LEATHER_LEGGINGS);
                            LeatherArmorMeta meta = (LeatherArmorMeta)pantsg.getItemMeta();
                            meta.setColor(Color.GREEN);
                            pantsg.setItemMeta(meta);
                            player.getInventory().setLeggings(pantsg);
                            event.setWillClose(false);
                    }else if (event
                                .getName()
                                .equals("Green Boots")) {
                            
                            event.setWillClose(false);
                            event.setWillDestroy(false);
                            ItemStack bootsg = new ItemStack(Material.LEATHER_BOOTS);
                            LeatherArmorMeta meta = (LeatherArmorMeta)bootsg.getItemMeta();
                            meta.setColor(Color.GREEN);
                            bootsg.setItemMeta(meta);
                            player.getInventory().setBoots(bootsg);
                            event.setWillClose(false);
                    }else if (event
                                .getName()
                                .equals("Ninja Helmet")) {
                            
                            event.setWillClose(false);
                            event.setWillDestroy(false);
                            ItemStack helmetn = new ItemStack(Material.LEATHER_HELMET);
                            LeatherArmorMeta meta = (LeatherArmorMeta)helmetn.getItemMeta();
                            // Ninja branches dye with Color.BLACK, matching the ninja icons, so
                            // the worn piece looks like the one clicked.
                            meta.setColor(Color.BLACK);
                            helmetn.setItemMeta(meta);
                            player.getInventory().setHelmet(helmetn);
                            event.setWillClose(false);
                    }else if (event
                                .getName()
                                .equals("Ninja Chestplate")) {
                            event.setWillClose(false);
                            event.setWillDestroy(false);
                            ItemStack chestplaten = new ItemStack(Material.LEATHER_CHESTPLATE);
                            LeatherArmorMeta meta = (LeatherArmorMeta)chestplaten.getItemMeta();
                            meta.setColor(Color.BLACK);
                            chestplaten.setItemMeta(meta);
                            player.getInventory().setChestplate(chestplaten);
                            event.setWillClose(false);
                    }else if (event
                                .getName()
                                .equals("Ninja Pants")) {
                            event.setWillClose(false);
                            event.setWillDestroy(false);
                            ItemStack pantsn = new ItemStack(Material.LEATHER_LEGGINGS);
                            LeatherArmorMeta meta = (LeatherArmorMeta)pantsn.getItemMeta();
                            meta.setColor(Color.BLACK);
                            pantsn.setItemMeta(meta);
                            player.getInventory().setLeggings(pantsn);
                            event.setWillClose(false);
                    }else if (event
                                .getName()
                                .equals("Ninja Boots")) {

                            event.setWillClose(false);
                            event.setWillDestroy(false);
                            ItemStack bootsn = new ItemStack(Material.LEATHER_BOOTS);
                            LeatherArmorMeta meta = (LeatherArmorMeta)bootsn.getItemMeta();
                            meta.setColor(Color.BLACK);
                            bootsn.setItemMeta(meta);
                            // After this last armour branch the chain ends with no else, so an
                            // unlisted name, including a click on an empty slot if it reaches the
                            // handler, changes nothing.
                            player.getInventory().setBoots(bootsn);
                            event.setWillClose(false);
                    }
                    
                }
            }, this)
            .setOption(10, AquaHelmet, "Aqua Helmet", new String[]{})
            .setOption(19, AquaChest, "Aqua Chestplate", new String[]{})
            .setOption(28, AquaLegs, "Aqua Pants", new String[]{})
            .setOption(37, AquaBoots, "Aqua Boots", new String[]{})
            .setOption(12, RedHelmet, "Red Helmet", new String[]{})
            .setOption(21, RedChest, "Red Chestplate", new String[]{})
            .setOption(30, RedLegs, "Red Pants", new String[]{})
            .setOption(39, RedBoots, "Red Boots", new String[]{})
            .setOption(14, GreenHelmet, "Green Helmet", new String[]{})
            .setOption(23, GreenChest, "Green Chestplate", new String[]{})
            .setOption(32, GreenLegs, "Green Pants", new String[]{})
            .setOption(41, GreenBoots, "Green Boots", new String[]{})
            .setOption(16, NinjaHelmet, "Ninja Helmet", new String[]{})
            .setOption(25, NinjaChest, "Ninja Chestplate", new String[]{})
            .setOption(34, NinjaLegs, "Ninja Pants", new String[]{})
            .setOption(43, NinjaBoots, "Ninja Boots", new String[]{})
            .setOption(53, new ItemStack(Material.REDSTONE_LAMP_ON, 1), ChatColor.GOLD + "Close Outfit Menu", 
                        new String[]{"Closes the Menu, and returns you to the game!"});
           // Each call builds a new IconMenu with its own handler and opens it for this player
           // only, so separate calls or players never share a menu object.
           menu.open(player);
        }
    // true is returned whether or not a menu was opened, which is what keeps Bukkit from printing
    // usage text.
    return true;
    }
}
