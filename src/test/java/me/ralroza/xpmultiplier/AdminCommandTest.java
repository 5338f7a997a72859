/*
 * Tests /xpma through console and player lines: giving and taking stock, reloading a hand-edited
 * data file, keeping stock across a restart, refusing bad arguments, and tab completion. Some
 * tests read data.yml directly as well as the printed output.
 */
package me.ralroza.xpmultiplier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class AdminCommandTest extends PluginTest {

    /**
     * The test server keeps each plug-in's data under plugins/ and the plug-in's name inside the
     * temporary folder.
     */
    private Path dataFile()
    {
        return folder.toPath().resolve("plugins/XPMultiplier/data.yml");
    }

    @Test
    void giveAddsToTheStockInTheDataFile() throws Exception
    {
        // Alex is opped so that his own /xpma from a player line is accepted. Without op it is
        // refused, as giveAndTakeRefuseBadArguments shows.
        run("join Steve", "join Alex", "op Alex");
        assertTrue(run("xpma give Steve 3").contains("Gave 3 XP Multipliers to Steve"));
        String given = run("Alex: /xpma give Steve 2");
        assertTrue(given.contains("[Steve] You were given 2 "));
        // Stock adds up: 3 from the console plus 2 from Alex is stored as total: 5.
        assertTrue(new String(Files.readAllBytes(dataFile()), StandardCharsets.UTF_8).contains("total: 5"));
        assertTrue(run("Steve: /xpm list").contains("You currently have 5 Experience Multipliers"));
    }

    @Test
    void takeRemovesNoMoreThanIsHeld() throws Exception
    {
        run("join Steve", "xpma give Steve 3");
        // Taking 5 of 3 is refused outright rather than clamped, and the later take of 1 leaves 3
        // - 1 = 2.
        assertTrue(run("xpma take Steve 5").contains("The player Steve does not have this many multipliers"));
        assertTrue(run("xpma take Steve 1").contains("Removed 1 XP Multipliers from Steve"));
        assertTrue(run("Steve: /xpm list").contains("You currently have 2 "));
    }

    @Test
    void reloadReadsTheDataFileAgain() throws Exception
    {
        run("join Steve", "xpma give Steve 3");
        // The file is edited on disk to 7, so the 7 below can only come from reload reading the
        // disk again.
        String edited = new String(Files.readAllBytes(dataFile()), StandardCharsets.UTF_8).replace("total: 3", "total: 7");
        Files.write(dataFile(), edited.getBytes(StandardCharsets.UTF_8));
        assertTrue(run("xpma reload").contains("Plugin successfully reloaded"));
        assertTrue(run("Steve: /xpm list").contains("You currently have 7 "));
    }

    @Test
    void stockOutlastsARestart() throws Exception
    {
        run("join Steve", "xpma give Steve 3", "stop");
        // A new server and plug-in over the same folder, so the 3 must come from data.yml.
        start();
        assertTrue(run("join Steve", "Steve: /xpm list").contains("You currently have 3 "));
    }

    @Test
    void giveAndTakeRefuseBadArguments() throws Exception
    {
        run("join Steve", "join Alex");
        assertTrue(run("Alex: /xpma give Alex 1").contains("You do not have permission to use this command"));
        assertTrue(run("xpma give").contains("You need to specify a player and amount"));
        assertTrue(run("xpma take Steve").contains("You must specify an amount"));
        assertTrue(run("xpma give Herobrine 1").contains("The player Herobrine is not online right now"));
        assertTrue(run("xpma take Steve x").contains("x is not a valid number"));
        assertTrue(run("xpma give Steve -1").contains("You can not add a number smaller than zero"));
        assertTrue(run("xpma take Steve -1").contains("You can not take a number smaller than zero"));
        // None of the refused calls saved anything, so the data file was never created.
        assertFalse(dataFile().toFile().exists());
    }

    @Test
    void tabCompletesSubCommandsThenOnlineNames() throws Exception
    {
        run("join Steve", "join Alex");
        assertEquals("[Steve] give\n", run("tab Steve: /xpma g"));
        assertEquals("[Steve] Alex\n", run("tab Steve: /xpma take A"));
        // The trailing space adds an empty third word, and after reload nothing is offered.
        assertEquals("[Steve] \n", run("tab Steve: /xpma reload "));
    }
}
