/*
 * Tests /xpm as players use it, along with the usage answers of both commands. It covers the claim
 * menu, the stock check and the lock while a multiplier runs, the time left, the boss bar toggle,
 * doubled experience and tab completion. Many tests put an end time in milliseconds under
 * xpmultiplier in Main.cooldowns to start or end a multiplier without waiting.
 */
package me.ralroza.xpmultiplier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class PlayerCommandTest extends PluginTest {

    // Steve opens the menu with the stock given, and confirms.
    private String activate(int stock) throws Exception
    {
        // Slot 20 of the menu confirms. In the tests below, 23 cancels and 0 and 9 are panes.
        return run("join Steve", "xpma give Steve " + stock, "Steve: /xpm claim", "click Steve 20");
    }

    @Test
    void stopRemovesEveryoneFromTheBar() throws Exception
    {
        activate(1);
        run("Steve: /xpm bossbar");
        assertEquals(1, plugin.bar.getBar().getPlayers().size());
        run("stop");
        assertTrue(plugin.bar.getBar().getPlayers().isEmpty());
    }

    @Test
    void commandsAnswerWithTheirUsage() throws Exception
    {
        run("join Steve");
        assertTrue(run("xpma").contains("Admin Sub-Commands available: (give/take/reload)"));
        assertTrue(run("xpma give Steve 1 2").contains("Incorrect usage: /xpma {give/take/reload}"));
        assertTrue(run("xpma list").contains("Incorrect usage: /xpma {give/take/reload}"));
        // assertEquals checks that the usage line is the only output, with nothing else printed.
        assertEquals("Incorrect usage: /xpma {give/take/reload}\n", run("xpma list Steve 1"));
        assertTrue(run("Steve: /xpm").contains("Available sub-commands: (claim/list/display/bossbar)"));
        assertTrue(run("Steve: /xpm give").contains("Incorrect usage: (claim/list/display/bossbar)"));
        assertTrue(run("Steve: /xpm list now").contains("Too many arguments"));
        // A line with no name before a colon runs as the console, which /xpm refuses.
        assertTrue(run("xpm list").contains("Only players can use this command"));
    }

    @Test
    void claimOpensTheMenu() throws Exception
    {
        run("join Steve", "xpma give Steve 1");
        assertTrue(run("Steve: /xpm claim").contains("[Steve] opened menu Activate XP Multiplier?"));
    }

    @Test
    void confirmSpendsOneAndClosesEveryMenu() throws Exception
    {
        run("join Alex", "xpma give Alex 1", "Alex: /xpm claim");
        // Alex opened his menu first, so Steve's confirm must close Alex's menu too.
        String confirmed = activate(2);
        assertTrue(confirmed.contains("[Alex] Steve has activated XP Multiplier for 24 hours!"));
        // The broadcast reaches Alex as a [Alex] line and the console as a bare line, and both are
        // checked.
        assertTrue(confirmed.contains("\nSteve has activated XP Multiplier for 24 hours!"));
        assertTrue(confirmed.contains("[Alex] closed menu"));
        assertTrue(plugin.bar.getBar().isVisible());
        assertTrue(run("Steve: /xpm list").contains("You currently have 1 "));
    }

    @Test
    void claimAndConfirmAreRefusedWithoutStockOrWhileOneRuns() throws Exception
    {
        run("join Steve");
        assertTrue(run("Steve: /xpm claim").contains("You have no  XP Multipliers"));
        run("xpma give Steve 1", "Steve: /xpm claim", "xpma take Steve 1");
        // Stock is taken while the menu is open, so the confirm click must check stock itself.
        assertTrue(run("click Steve 20").contains("You have no  XP Multipliers"));
        run("xpma give Steve 1", "Steve: /xpm claim");
        // 3723500 ms is 1 h, 2 min and 3.5 s, shown as 1:2:3. The extra half second keeps it at 3
        // s during the checks.
        Main.cooldowns.put("xpmultiplier", System.currentTimeMillis() + 3723500L);
        assertTrue(run("click Steve 20").contains("A Multiplier is already active"));
        assertTrue(run("Steve: /xpm claim").contains("A Multiplier is already active (1:2:3)"));
        // Neither refusal spent stock, so the one given is still held.
        assertTrue(run("Steve: /xpm list").contains("You currently have 1 "));
    }

    @Test
    void cancelAndPanesSpendAndTakeNothing() throws Exception
    {
        run("join Steve", "xpma give Steve 1", "Steve: /xpm claim");
        // The test server prints took only for an uncancelled click on an item, so its absence
        // shows that the pane clicks were cancelled.
        String clicked = run("click Steve 0", "click Steve 9", "click Steve -999");
        assertFalse(clicked.contains("took"), clicked);
        String cancelled = run("click Steve 23");
        assertTrue(cancelled.contains("[Steve] closed menu"));
        assertTrue(cancelled.contains("Activation cancelled"));
        assertFalse(cancelled.contains("took"));
        assertTrue(run("Steve: /xpm list").contains("You currently have 1 "));
    }

    @Test
    void listCountsAPlayerWithNoEntryAsZero() throws Exception
    {
        assertTrue(run("join Steve", "Steve: /xpm list").contains("You currently have 0 Experience Multipliers"));
    }

    @Test
    void displayTellsTheTimeLeft() throws Exception
    {
        run("join Steve");
        assertTrue(run("Steve: /xpm display").contains("There is no active XP Multiplier"));
        Main.cooldowns.put("xpmultiplier", System.currentTimeMillis() + 3723500L);
        assertTrue(run("Steve: /xpm display").contains("The current Multiplier expires in 1:2:3"));
        // An end time already past counts as no active multiplier.
        Main.cooldowns.put("xpmultiplier", System.currentTimeMillis() - 1L);
        assertTrue(run("Steve: /xpm display").contains("There is no active XP Multiplier"));
    }

    @Test
    void bossbarShowsThenHidesTheBar() throws Exception
    {
        run("join Steve");
        assertTrue(run("Steve: /xpm bossbar").contains("No Multiplier is active right now"));
        activate(1);
        assertTrue(run("Steve: /xpm bossbar").contains("Now showing Bar"));
        assertTrue(plugin.bar.getBar().getPlayers().contains(Bukkit.getPlayer("Steve")));
        assertTrue(run("Steve: /xpm bossbar").contains("Now hiding Bar"));
        assertTrue(plugin.bar.getBar().getPlayers().isEmpty());
    }

    @Test
    void experienceCountsTwiceWhileAMultiplierRuns() throws Exception
    {
        run("join Steve");
        assertTrue(run("exp Steve 7").contains("[Steve] gained 7 XP"));
        activate(1);
        // While a multiplier runs, 7 XP becomes 14; backdating the end time brings it back to 7.
        assertTrue(run("exp Steve 7").contains("[Steve] gained 14 XP"));
        Main.cooldowns.put("xpmultiplier", System.currentTimeMillis() - 1L);
        assertTrue(run("exp Steve 7").contains("[Steve] gained 7 XP"));
    }

    @Test
    void tabCompletesSubCommands() throws Exception
    {
        run("join Steve");
        assertEquals("[Steve] claim, list, display, bossbar\n", run("tab Steve: /xpm "));
        // Once the first word is complete, /xpm offers nothing, which prints as an empty line.
        assertEquals("[Steve] \n", run("tab Steve: /xpm list "));
    }
}
