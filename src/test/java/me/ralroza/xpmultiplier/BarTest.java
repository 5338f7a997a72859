/*
 * Tests the boss bar of an activation: it turns from green to yellow to red as ticks pass and then
 * hides. A later activation gets a fresh visible bar, and the previous bar loses its players.
 */
package me.ralroza.xpmultiplier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BossBar;
import org.junit.jupiter.api.Test;

class BarTest extends PluginTest {

    @Test
    void barCountsDownAndALaterActivationGetsAWorkingBar() throws Exception
    {
        run("join Steve", "xpma give Steve 2", "Steve: /xpm claim", "click Steve 20");
        BossBar first = plugin.bar.getBar();
        assertEquals(BarColor.GREEN, first.getColor());
        run("tick 700000");
        assertEquals(BarColor.YELLOW, first.getColor());
        run("tick 700000");
        assertEquals(BarColor.RED, first.getColor());
        assertTrue(first.isVisible());
        // 1,760,000 ticks have now run, past the 1,728,000 that 24 hours make at 20 ticks a
        // second.
        run("tick 360000");
        assertFalse(first.isVisible());

        // Backdating the end time to a moment ago ends the running multiplier, so claim is allowed
        // again.
        Main.cooldowns.put("xpmultiplier", System.currentTimeMillis() - 1L);
        run("Steve: /xpm claim", "click Steve 20", "tick 100");
        assertTrue(plugin.bar.getBar().isVisible());
        assertEquals(BarColor.GREEN, plugin.bar.getBar().getColor());
        assertTrue(run("Steve: /xpm bossbar").contains("Now showing Bar"));
    }

    @Test
    void aNewActivationTakesTheOldBarOffItsPlayers() throws Exception
    {
        run("join Steve", "xpma give Steve 2", "Steve: /xpm claim", "click Steve 20", "Steve: /xpm bossbar");
        BossBar first = plugin.bar.getBar();
        Main.cooldowns.put("xpmultiplier", System.currentTimeMillis() - 1L);
        run("Steve: /xpm claim", "click Steve 20");
        assertTrue(first.getPlayers().isEmpty());
    }
}
