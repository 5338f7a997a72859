/*
 * Offers the sub-commands of /xpm that start with the first typed argument, in a fixed order; any
 * later argument gets an empty list.
 */
package me.ralroza.xpmultiplier;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

/**
 * Completes the first word of /xpm with its sub-commands.
 */
public class TabCompleteXPM implements TabCompleter {

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String alias, String[] args)
    {
        List<String> matches = new ArrayList<>();
        if(args.length == 1)
        {
            for(String sub : new String[] {"claim", "list", "display", "bossbar"})
            {
                // Only the typed text is lowercased, so "CL" still gives claim, and an empty first
                // argument matches all four.
                if(sub.startsWith(args[0].toLowerCase()))
                {
                    matches.add(sub);
                }
            }
        }
        return matches;
    }
}
