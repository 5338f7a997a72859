/*
 * Runs a server-wide boss bar that drains over a fixed number of timer runs and turns from green
 * to yellow to red as it empties. createbar ends any earlier countdown and bar, builds a new bar,
 * and calls cast to schedule the repeating task that lowers progress. The new bar starts with no
 * viewers, and players join it only through addPlayer.
 */
package me.ralroza.xpmultiplier;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Bar implements Listener{

    /**
     * Id of the running countdown task. It stays -1 until cast first schedules a task, and
     * createbar cancels whatever id it holds before it starts another.
     */
    private int taskID = -1;
    private final Main plugin;
    private BossBar bar;

    public Bar(Main plugin) { this.plugin = plugin;}

    /**
     * bar is null until createbar has run, so calling this earlier throws a NullPointerException,
     * which Main's bossbar command catches.
     */
    public void addPlayer(Player player)
    {
        bar.addPlayer(player);
    }

    public BossBar getBar()
    {
        return bar;
    }

    /**
     * Stops the previous countdown and takes its bar off its players, then builds a fresh bar and
     * starts its countdown task.
     */
    public void createbar()
    {
        Bukkit.getScheduler().cancelTask(taskID);
        if (bar != null)
        {
            bar.removeAll();
        }
        // Creating the bar adds no players to it.
        bar = Bukkit.createBossBar(ChatColor.translateAlternateColorCodes('&', "&9XP Multiplier &8- &aRemaining Time"),
                BarColor.GREEN, BarStyle.SEGMENTED_12);
        bar.setVisible(true);
        cast();
    }

    public void cast() {

        taskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
            int count = -1;
            double progress = 1.0;
            // One step per run, with a run every 20 ticks, takes progress from 1.0 to 0 in 86400
            // runs, which is about 24 hours at 20 ticks per second.
            double time = (1.0/86400); // That is the total second count of 24 hours
            @Override
            public void run() {
                try
                {
                    // setProgress accepts only 0 to 1. Once progress drops below zero it throws,
                    // and the catch ends the task and hides the bar, which Main reads through
                    // isVisible.
                    bar.setProgress(progress);
                }
                catch(Exception bbex)
                {
                    progress = 0;
                    Bukkit.getScheduler().cancelTask(taskID);
                    bar.removeAll();
                    bar.setVisible(false);
                }
                // count goes -1, then 0, then 1. Because count is raised after this switch, each
                // color change shows one run after its threshold is crossed.
                switch (count) {
                    case 0:
                        bar.setColor(BarColor.YELLOW);
                        bar.setTitle(ChatColor.translateAlternateColorCodes('&', "&9XP Multiplier &8- &eRemaining Time"));
                        break;
                    case 1:
                        bar.setColor(BarColor.RED);
                        bar.setTitle(ChatColor.translateAlternateColorCodes('&', "&9XP Multiplier &8- &cRemaining Time"));
                        break;
                }
                progress = progress - time;
                // Example: progress reaches 0.6 after 0.4 × 86400 = 34560 runs (about 9.6 hours),
                // and 0.2 after 69120 runs (about 19.2 hours).
                if(count == -1 && progress<=0.6)
                {
                    count++;
                }
                if(count == 0 && progress<=0.2)
                {
                    count++;
                }
            }
        }, 0, 20);
    }
}
