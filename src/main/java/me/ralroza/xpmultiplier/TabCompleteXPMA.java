/*
 * Builds candidate words and then keeps those that start with the last typed argument, ignoring
 * case. The first argument can be give, take or reload, and the second can be an online player's
 * name after give or take.
 */
package me.ralroza.xpmultiplier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

/**
 * Completes /xpma: the sub-command first, then an online player's name after give or take.
 */
public class TabCompleteXPMA implements TabCompleter {

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String alias, String[] args)
    {
        List<String> words = new ArrayList<>();
        if(args.length == 1)
        {
            words = Arrays.asList("give", "take", "reload");
        }
        else if(args.length == 2 && (args[0].equalsIgnoreCase("give") || args[0].equalsIgnoreCase("take")))
        {
            for(Player player : Bukkit.getOnlinePlayers())
            {
                words.add(player.getName());
            }
        }
        List<String> matches = new ArrayList<>();
        for(String word : words)
        {
            // Both sides are lowercased, so "a" offers Alex. With three or more arguments, words
            // stays empty and nothing comes back.
            if(word.toLowerCase().startsWith(args[args.length - 1].toLowerCase()))
            {
                matches.add(word);
            }
        }
        return matches;
    }
}
