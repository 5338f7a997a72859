// Stand-in for the Bukkit API, to build and run this plug-in here.
package org.bukkit.command;

public interface CommandExecutor {
    /** Answers false to have the command's usage sent to the sender. */
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
