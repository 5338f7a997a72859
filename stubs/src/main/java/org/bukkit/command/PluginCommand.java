// Stand-in for the Bukkit API, to build and run this plug-in here.
package org.bukkit.command;

import java.util.Collections;
import java.util.List;

/** A command that plugin.yml declares; the plug-in is its executor. */
public class PluginCommand extends Command {
    private final CommandExecutor executor;
    private final String usage;
    private TabCompleter completer;

    public PluginCommand(CommandExecutor executor, String usage) {
        this.executor = executor;
        this.usage = usage;
    }

    public void setTabCompleter(TabCompleter completer) {
        this.completer = completer;
    }

    /** Runs the command; when the executor answers false, the sender gets the usage. */
    public void execute(CommandSender sender, String label, String[] args) {
        // Bukkit tests the command's permission first; this stub does not.
        if (!executor.onCommand(sender, this, label, args) && usage != null) {
            sender.sendMessage(usage.replace("<command>", label));
        }
    }

    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        return completer == null ? Collections.<String>emptyList() : completer.onTabComplete(sender, this, alias, args);
    }
}
