// Stand-in for the Bukkit API, to build and run this plug-in here.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.plugin.java.JavaPlugin;

/** Runs repeating tasks by ticks, on the server's thread, until they are cancelled. */
public class BukkitScheduler {
    private final Map<Integer, Task> tasks = new LinkedHashMap<>();
    private int lastId;
    private long now;

    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
        // A negative period repeats every tick here; Bukkit runs such a task once.
        tasks.put(++lastId, new Task(runnable, now + delay, Math.max(1, period)));
        return lastId;
    }

    public void cancelTask(int taskId) {
        tasks.remove(taskId);
    }

    /** Runs the tasks that are due, then moves on one tick. */
    public void tick() {
        for (Task task : new ArrayList<>(tasks.values())) {
            if (task.next <= now) {
                task.next += task.period;
                task.runnable.run();
            }
        }
        now++;
    }

    private static class Task {
        final Runnable runnable;
        final long period;
        long next;

        Task(Runnable runnable, long next, long period) {
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }
    }
}
