package me.ralroza.xpmultiplier;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server with the plug-in loaded by its plugin.yml, and runs console lines.
 */
abstract class PluginTest {

    @TempDir
    File folder;

    Main plugin;

    private Server server;

    private final ByteArrayOutputStream output = new ByteArrayOutputStream();

    @BeforeEach
    void start() throws Exception
    {
        // cooldowns is static and outlives each server, so every test starts with no multiplier.
        Main.cooldowns.clear();
        server = new Server(folder, new PrintStream(output, true, "UTF-8"));
        // The cast holds only while plugin.yml names Main as its main class.
        plugin = (Main) server.load(getClass().getClassLoader());
    }

    // What the lines printed, without colour codes.
    String run(String... lines) throws Exception
    {
        output.reset();
        for(String line : lines)
        {
            server.run(line);
        }
        // Drops the section sign and the code after it.
        return output.toString("UTF-8").replaceAll("\u00a7.", "");
    }
}
