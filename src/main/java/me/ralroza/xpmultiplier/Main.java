/*
 * Tracks XP multiplier credits per player and runs one global 24-hour double-XP period. Credit
 * totals live in DataManager's config under players.<uuid>.total: /xpma gives, takes or reloads
 * them, and /xpm lets a player claim, list, check the time left, or toggle the boss bar. A claim
 * only opens a confirmation menu. The credit is spent in onClick, which also stores the end time
 * in cooldowns and starts the Bar countdown. onExp doubles every player's XP gain while that end
 * time lies in the future.
 */
package me.ralroza.xpmultiplier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.ralroza.xpmultiplier.Files.DataManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements CommandExecutor, Listener {
    public DataManager data;

    /**
     * Only the key "xpmultiplier" is used. Its value is the epoch milliseconds at which the active
     * multiplier ends, held in memory only. Expired values are left in place, so readers compare
     * them with the current time.
     */
    public static Map<String, Long> cooldowns = new HashMap<>();

    /**
     * Replaced by a new inventory on each confirmationinv call.
     */
    public Inventory inv;

    /**
     * The Bar wrapper exists from onEnable onward, but its BossBar stays null until the first
     * confirmed claim.
     */
    public Bar bar;

    List<String> xpmaarguments = new ArrayList<>();

    @Override
    public void onEnable()
    {
        this.data = new DataManager(this);
        // Both commands need their entries in the plugin descriptor, or getCommand returns null
        // and enabling fails here.
        this.getCommand("xpma").setTabCompleter(new TabCompleteXPMA());
        this.getCommand("xpm").setTabCompleter(new TabCompleteXPM());
        // Registering this class as a listener is what makes onClick and onExp receive events.
        getServer().getPluginManager().registerEvents(this, this);
        bar = new Bar(this);
    }

    @Override
    public void onDisable()
    {
        // The boss bar only exists once a multiplier has been activated
        if (bar.getBar() != null)
        {
            // Removes every viewer so no bar stays on screen after the plugin stops.
            bar.getBar().removeAll();
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String [] args)
    {
        // The match is on the alias as typed. Any other label reaches the final return false,
        // which makes Bukkit show the command's usage text.
        if(label.equalsIgnoreCase("xpma"))
        {
            // The permission check comes before any argument handling, so a caller without
            // permission gets no usage hints.
            if (!sender.hasPermission("xpm.admin"))
            {
                sender.sendMessage(ChatColor.RED + "You do not have permission to use this command");
                return true;
            }
            else if (args.length == 0)
            {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        "&cAdmin Sub-Commands available: &8(&cgive&7/&ctake&7/&creload&8)"));
                return true;
            }
            else if(args.length == 1)
            {
                if(args[0].equalsIgnoreCase("reload"))
                {
                    // The confirmation is sent before the reload runs.
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aPlugin successfully reloaded"));
                    data.reloadConfig();
                    return true;
                }
                else if(args[0].equalsIgnoreCase("give"))
                {
                    sender.sendMessage(ChatColor.RED + "You need to specify a player and amount");
                    return true;
                }
                else if(args[0].equalsIgnoreCase("take"))
                {
                    sender.sendMessage(ChatColor.RED + "You need to specify a player and amount");
                    return true;
                }
                else {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
                            "&cIncorrect usage: /xpma &7{&cgive&7/&ctake&7/&creload&7}"));
                    return true;
                }
            }
            else if(args.length == 2)
            {
                if(args[0].equalsIgnoreCase("give"))
                {
                    sender.sendMessage(ChatColor.RED + "You must specify an amount");
                    return true;
                }
                else if(args[0].equalsIgnoreCase("take"))
                {
                    sender.sendMessage(ChatColor.RED + "You must specify an amount");
                    return true;
                }
                else {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
                            "&cIncorrect usage: /xpma &7{&cgive&7/&ctake&7/&creload&7}"));
                    return true;
                }
            }
            else if(args.length == 3)
            {
                if(args[0].equalsIgnoreCase("give"))
                {
                    Player target = Bukkit.getPlayer(args[1]);
                    if (target == null)
                    {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cThe player &e" +
                                args[1] + " &cis not online right now"));
                        return true;
                    }
                    else if (target != null)
                    {
                        try
                        {
                            // This parse only validates the number. Values outside int range also
                            // throw NumberFormatException, so "99999999999" is refused here.
                            Integer.parseInt(args[2]);
                        }
                        catch (NumberFormatException exception)
                        {
                            sender.sendMessage(ChatColor.YELLOW + args[2] + ChatColor.RED + " is not a valid number");
                            return true;
                        }
                        // Zero passes this check, so "give <player> 0" succeeds and leaves the
                        // total unchanged.
                        Integer i = Integer.parseInt(args[2]);
                        if(i < 0)
                        {
                            sender.sendMessage(ChatColor.RED + "You can not add a number smaller than zero");
                            return true;
                        }
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                "&aGave &e" + args[2] + " &aXP Multipliers to &e" + target.getName()));
                        target.getWorld().playSound(target.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1F, 1F);
                        int amount = 0;
                        // A missing path leaves amount at 0, so a player's first grant creates the
                        // entry.
                        if(data.getConfig().contains("players." + target.getUniqueId().toString() + ".total"))
                        {
                            amount = data.getConfig().getInt("players." +
                                    target.getUniqueId().toString() + ".total");
                        }
                        // This is int arithmetic with no upper check, so a stored 2147483647 plus
                        // 1 wraps to -2147483648.
                        amount = amount + i;
                        data.getConfig().set("players." +
                                target.getUniqueId().toString() + ".total", amount);
                        // The total is saved at once, so it survives a restart. The active
                        // multiplier in cooldowns does not.
                        data.saveConfig();
                        target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aYou were given &e" +
                                i.toString() + " &d&kaa&5Experience Multipliers&d&kaaa"));
                        // A player sender also hears the pickup sound, while a console sender gets
                        // only the message.
                        if(sender instanceof Player)
                        {
                            ((Player) sender).getWorld().playSound(((Player) sender).getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1F, 1F);
                            return true;
                        }
                        else{
                            return true;
                        }
                    }
                }
                else if(args[0].equalsIgnoreCase("take"))
                {
                    Player target = Bukkit.getPlayer(args[1]);
                    if (target == null)
                    {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cThe player &e" +
                                args[1] + " &cis not online right now"));
                        return true;
                    }
                    else if (target != null)
                    {
                        try
                        {
                            Integer.parseInt(args[2]);
                        }
                        catch (NumberFormatException exception)
                        {
                            sender.sendMessage(ChatColor.YELLOW + args[2] + ChatColor.RED + " is not a valid number");
                            return true;
                        }
                        Integer i = Integer.parseInt(args[2]);
                        if(i < 0)
                        {
                            sender.sendMessage(ChatColor.RED + "You can not take a number smaller than zero");
                            return true;
                        }
                        int amount = 0;
                        if(data.getConfig().contains("players." + target.getUniqueId().toString() + ".total")) {
                            amount = data.getConfig().getInt("players." +
                                    target.getUniqueId().toString() + ".total");
                        }
                        // A take larger than the total is refused, so this path never drives a
                        // total below zero. Example: with 3 stored, "take 5" is refused and "take
                        // 3" leaves 0.
                        if (amount >= i) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                    "&aRemoved &e" + args[2] + " &aXP Multipliers from &e" + target.getName()));
                            amount = amount - i;
                            data.getConfig().set("players." + target.getUniqueId().toString() + ".total", amount);
                            data.saveConfig();
                            target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cAn admin removed &e" +
                                    i.toString() + " &d&kaa&5Experience Multipliers&d&kaaa &cfrom your account"));
                            target.getWorld().playSound(target.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1F, 1F);
                            if(sender instanceof Player)
                            {
                                ((Player) sender).getWorld().playSound(((Player) sender).getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1F, 1F);
                                return true;
                            }
                            else
                                return true;
                        } else {
                            sender.sendMessage(ChatColor.RED + "The player " + ChatColor.YELLOW + target.getName()
                                    + ChatColor.RED + " does not have this many multipliers");
                            return true;
                        }
                    }
                }
                else {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
                            "&cIncorrect usage: /xpma &7{&cgive&7/&ctake&7/&creload&7}"));
                    return true;
                }

            }
            else if(args.length > 3)
            {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        "&cIncorrect usage: /xpma &7{&cgive&7/&ctake&7/&creload&7}"));
                return true;
            }
        }
        else if(label.equalsIgnoreCase("xpm"))
        {
            // /xpm acts on the sender's own UUID and opens an inventory, so it needs a Player.
            if(!(sender instanceof Player))
            {
                sender.sendMessage(ChatColor.RED + "Only players can use this command");
                return true;
            }
            Player player = (Player) sender;

            if(args.length == 0)
            {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        "&cAvailable sub-commands: &8(&cclaim&7/&clist&7/&cdisplay&7/&cbossbar&8)"));
                return true;
            }
            else if(args.length == 1)
            {
                if(args[0].equalsIgnoreCase("claim"))
                {
                    // getInt returns 0 for a missing path, so a player who was never given credits
                    // falls into the "none" branch.
                    int howmanymults = data.getConfig().getInt("players." + player.getUniqueId().toString() + ".total");
                    if(howmanymults <= 0)
                    {
                        player.sendMessage(ChatColor.RED + "You have no " + ChatColor.BLUE + " XP Multipliers");
                        return true;
                    }
                    // The multiplier is global, so one end time blocks every player's claim, not
                    // only the claimer's.
                    if(cooldowns.containsKey("xpmultiplier"))
                    {
                        if(cooldowns.get("xpmultiplier") > System.currentTimeMillis())
                        {
                            long timeleft = cooldowns.get("xpmultiplier") - System.currentTimeMillis();
                            // Example: 3725000 ms left is 3725 s, shown as 1:2:5 (1 h, 2 min, 5 s)
                            // with no zero padding. The 24-hour span keeps hours between 0 and 23.
                            int hours = (int) ((timeleft / 1000) / 3600) % 24;
                            int minutes = (int) ((timeleft / 1000) / 60) % 60;
                            int seconds = (int) (timeleft / 1000) % 60 ;
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                    "&cA &9Multiplier &cis already active &7(&e" + hours + "&f:&e" + minutes + "&f:&e" + seconds + "&7)"));
                            player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 1.0f, 1.0f);
                            return true;
                        }
                        else
                        {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aConfirm &bXP Multiplier &aactivation"));
                            // Opening the menu spends nothing. The credit is taken only when
                            // GREEN_CONCRETE is clicked in onClick, which repeats these checks
                            // because things can change while the menu is open.
                            player.openInventory(confirmationinv());
                            player.getWorld().playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1f, 1f);
                            return true;
                        }
                    }
                    else
                    {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                "&aConfirm &bXP Multiplier &aactivation"));
                        player.openInventory(confirmationinv());
                        player.getWorld().playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1f, 1f);
                        return true;
                    }
                }
                else if(args[0].equalsIgnoreCase("list"))
                {
                    int howmanymults = data.getConfig().getInt("players." +
                            player.getUniqueId().toString() + ".total");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aYou currently have &6" +
                            howmanymults + " &9Experience Multipliers"));
                    return true;
                }
                else if(args[0].equalsIgnoreCase("display"))
                {
                    // null means no multiplier has run since the plugin started, and a past end
                    // time is treated the same way.
                    if(cooldowns.get("xpmultiplier") == null)
                    {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                "&aThere is no active &9XP Multiplier"));
                        return true;
                    }
                    else
                    {
                        long timeleft = cooldowns.get("xpmultiplier") - System.currentTimeMillis();
                        if(timeleft <= 0)
                        {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                    "&aThere is no active &9XP Multiplier"));
                            return true;
                        }
                        int hours = (int) ((timeleft / 1000) / 3600) % 24;
                        int minutes = (int) ((timeleft / 1000) / 60) % 60;
                        int seconds = (int) (timeleft / 1000) % 60 ;
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                "&aThe current &9Multiplier &aexpires in &e" + hours +
                                        "&f:&e" + minutes + "&f:&e" + seconds));
                        return true;
                    }

                }
                else if(args[0].equalsIgnoreCase("bossbar"))
                {
                    // The catch covers a BossBar that is still null because nothing has been
                    // claimed yet. Once the countdown ends, Bar hides the bar, which sends the
                    // player to the "no multiplier" branch.
                    try {
                        if(bar.getBar().isVisible())
                        {
                            // This toggles only this player's view. Bar does not add viewers when
                            // it is created, so each player must opt in here.
                            if(bar.getBar().getPlayers().contains(player))
                            {
                                bar.getBar().removePlayer(player);
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                        "&7- &cNow hiding Bar"));
                                return true;
                            }
                            else
                            {
                                bar.addPlayer(player);
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                        "&7- &aNow showing Bar"));
                                return true;
                            }
                        }
                        else
                        {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                    "&aNo &9Multiplier &ais active right now"));
                            return true;
                        }
                    } catch (Exception bossex)
                    {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                "&aNo &9Multiplier &ais active right now"));
                        return true;
                    }

                }
                else
                {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                            "&cIncorrect usage: &8(&cclaim&7/&clist&7/&cdisplay&7/&cbossbar&8)"));
                    return true;
                }
            }
            else
            {
                // Any two or more arguments land here, including valid subcommands with extra
                // words.
                player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        "&cToo many arguments: &c/xpm &8{&cclaim&7/&clist&7/&cdisplay&7/&cbossbar&8} "));
                return true;
            }
        }
        return false;
    }



    /**
     * Builds a 54-slot (six rows of nine) menu. The top row is lime panes and the rest is black
     * filler, with a 3×3 block of GREEN_CONCRETE on the left (columns 1–3, rows 2–4) and a 3×3
     * block of RED_CONCRETE on the right (columns 5–7). The title must stay identical to the
     * string onClick compares against, or clicks in the menu are ignored.
     */
    public Inventory confirmationinv()
    {
        inv = Bukkit.createInventory(null, 54,
                ChatColor.translateAlternateColorCodes('&',
                        "&4&lActivate &9&lXP Multiplier&4&l?"));

        ItemStack green = new ItemStack(Material.LIME_STAINED_GLASS_PANE);
        ItemMeta greenmeta = green.getItemMeta();
        greenmeta.setDisplayName(ChatColor.GREEN + "Confirm activation");
        greenmeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        // The enchantment, hidden by HIDE_ENCHANTS, gives the pane a glint without showing any
        // enchantment text. The confirm and cancel items use the same pairing.
        greenmeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
        greenmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        green.setItemMeta(greenmeta);

        ItemStack empty = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
        ItemMeta emptymeta = empty.getItemMeta();
        // A single-space name keeps the hover tooltip blank.
        emptymeta.setDisplayName(" ");
        emptymeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        empty.setItemMeta(emptymeta);

        ItemStack confirm = new ItemStack(Material.GREEN_CONCRETE);
        ItemMeta confirmmeta = confirm.getItemMeta();
        List<String> confirmlore = new ArrayList<>();
        confirmmeta.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "Activate Multiplier");
        confirmlore.add(ChatColor.translateAlternateColorCodes('&',
                "&7___________________________________________________"));
        confirmlore.add("");
        confirmlore.add(ChatColor.GREEN + "Activate an " + ChatColor.BLUE + "XP Multiplier " +
                ChatColor.GREEN + "for " + ChatColor.RED + "24 Hours");
        confirmmeta.setLore(confirmlore);
        confirmmeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        confirmmeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
        confirmmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        confirm.setItemMeta(confirmmeta);

        ItemStack cancel = new ItemStack(Material.RED_CONCRETE);
        ItemMeta cancelmeta = cancel.getItemMeta();
        cancelmeta.setDisplayName(ChatColor.RED + "Cancel");
        cancelmeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        cancelmeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
        cancelmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        cancel.setItemMeta(cancelmeta);

        inv.setItem(0, green);
        inv.setItem(1, green);
        inv.setItem(2, green);
        inv.setItem(3, green);
        inv.setItem(4, green);
        inv.setItem(5, green);
        inv.setItem(6, green);
        inv.setItem(7, green);
        inv.setItem(8, green);
        inv.setItem(9, empty);
        inv.setItem(10, empty);
        inv.setItem(11, empty);
        inv.setItem(12, empty);
        inv.setItem(13, empty);
        inv.setItem(14, empty);
        inv.setItem(15, empty);
        inv.setItem(16, empty);
        inv.setItem(17, empty);
        inv.setItem(18, empty);
        inv.setItem(19, confirm);
        inv.setItem(20, confirm);
        inv.setItem(21, confirm);
        inv.setItem(22, empty);
        inv.setItem(23, cancel);
        inv.setItem(24, cancel);
        inv.setItem(25, cancel);
        inv.setItem(26, empty);
        inv.setItem(27, empty);
        inv.setItem(28, confirm);
        inv.setItem(29, confirm);
        inv.setItem(30, confirm);
        inv.setItem(31, empty);
        inv.setItem(32, cancel);
        inv.setItem(33, cancel);
        inv.setItem(34, cancel);
        inv.setItem(35, empty);
        inv.setItem(36, empty);
        inv.setItem(37, confirm);
        inv.setItem(38, confirm);
        inv.setItem(39, confirm);
        inv.setItem(40, empty);
        inv.setItem(41, cancel);
        inv.setItem(42, cancel);
        inv.setItem(43, cancel);
        inv.setItem(44, empty);
        inv.setItem(45, empty);
        inv.setItem(46, empty);
        inv.setItem(47, empty);
        inv.setItem(48, empty);
        inv.setItem(49, empty);
        inv.setItem(50, empty);
        inv.setItem(51, empty);
        inv.setItem(52, empty);
        inv.setItem(53, empty);

        return inv;
    }

    @EventHandler
    public void onClick(InventoryClickEvent event)
    {
        // getWhoClicked returns a HumanEntity, and this cast assumes it is a Player.
        Player player = (Player) event.getWhoClicked();
        ItemStack clicked = event.getCurrentItem();
        // Clicking an empty slot gives no item
        if(clicked == null)
        {
            return;
        }
        Material clickedType = clicked.getType();

        // The menu is recognised only by the title of the clicker's open view, so any inventory
        // with this exact title is treated as the confirmation menu.
        if(player.getOpenInventory().getTitle().equals(ChatColor.translateAlternateColorCodes('&',
                "&4&lActivate &9&lXP Multiplier&4&l?")))
        {
            // A click outside the window returns before anything is cancelled.
            if(event.getSlotType() == InventoryType.SlotType.OUTSIDE)
            {
                return;
            }

            else if (clickedType == Material.BLACK_STAINED_GLASS_PANE)
            {
                event.setCancelled(true);
                return;
            }
            else if(clickedType == Material.LIME_STAINED_GLASS_PANE)
            {
                event.setCancelled(true);
                return;
            }
            else if(clickedType == Material.GREEN_CONCRETE)
            {
                event.setCancelled(true);
                player.closeInventory();
                // Both checks are repeated from the claim command, because the count or the global
                // end time may have changed while the menu was open.
                int howmanymults = data.getConfig().getInt("players." +
                        player.getUniqueId().toString() + ".total");
                if(howmanymults <= 0)
                {
                    player.sendMessage(ChatColor.RED + "You have no " + ChatColor.BLUE + " XP Multipliers");
                    return;
                }
                Long activeUntil = cooldowns.get("xpmultiplier");
                if(activeUntil != null && activeUntil > System.currentTimeMillis())
                {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                            "&cA &9Multiplier &cis already active"));
                    player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 1.0f, 1.0f);
                    return;
                }
                Bukkit.broadcastMessage(ChatColor.GRAY +
                        "_________________________________________________________________________________________________________");
                Bukkit.broadcastMessage("");
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
                        "&b&l" + player.getName() + " &ahas &6activated &aXP Multiplier for 24 hours!"));
                Bukkit.broadcastMessage(ChatColor.GRAY +
                        "_________________________________________________________________________________________________________");

                data.getConfig().set("players." + player.getUniqueId().toString() + ".total",
                        howmanymults - 1);
                data.saveConfig();
                // The bar counts timer runs, while the end time below uses the wall clock, so the
                // two line up only while the server holds 20 ticks per second.
                bar.createbar();
                for(Player allplayer : Bukkit.getOnlinePlayers())
                {
                    allplayer.playSound(allplayer.getLocation(), Sound.ENTITY_WITHER_SPAWN, 1F, 1F);
                    // This is written on every iteration, so the stored end time is the time of
                    // the last iteration plus 86400000 ms (24 × 60 × 60 × 1000). The clicker is
                    // online, so the loop runs at least once.
                    cooldowns.put("xpmultiplier", System.currentTimeMillis() + 86400000L);

                    // Closing the menu for other players makes them reopen it with /xpm claim,
                    // which then reports the active multiplier.
                    if(allplayer.getOpenInventory().getTitle().contains(ChatColor.translateAlternateColorCodes('&',
                            "&4&lActivate &9&lXP Multiplier&4&l?")))
                    {
                        allplayer.closeInventory();
                    }
                }
                return;
            }
            else if (clickedType == Material.RED_CONCRETE)
            {
                // Cancelling leaves the credit count unchanged.
                event.setCancelled(true);
                player.closeInventory();
                player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 1.0f, 1.0f);
                player.sendMessage(ChatColor.RED + "Activation cancelled");
                return;
            }

        }


    }

    @EventHandler
    public void onExp(PlayerExpChangeEvent event)
    {
        // Example: while the multiplier is active, an orb worth 7 gives 14. The check uses the
        // single global key, so it applies to every player at once.
        int expamount = event.getAmount();
        if(cooldowns.containsKey("xpmultiplier"))
        {
            if(cooldowns.get("xpmultiplier") > System.currentTimeMillis())
            {
                // Only changes to XP that come through this event are doubled.
                event.setAmount(expamount * 2);
                return;
            }
            else
                return;
        }
        else
            return;
    }


}
