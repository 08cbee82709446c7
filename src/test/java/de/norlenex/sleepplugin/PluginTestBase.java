package de.norlenex.sleepplugin;

import org.bukkit.StandInServer;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/** Starts the plug-in in the stand-in server, in a fresh server folder, and drives it with the server's lines. */
abstract class PluginTestBase {

    /**
     * Each test gets a fresh server folder, so no config.yml carries over between tests.
     */
    @TempDir
    File folder;
    final ByteArrayOutputStream output = new ByteArrayOutputStream();
    StandInServer server;

    /**
     * Building the server already enables the plug-in, so any writeConfig call must come before
     * this.
     */
    void start() throws ReflectiveOperationException {
        server = new StandInServer(folder, new PrintStream(output, true, StandardCharsets.UTF_8));
    }

    /** What the players see while the server runs these lines. */
    String run(String... lines) throws ReflectiveOperationException {
        // The start is lazy so a test can write its config first. Setting server to null makes the
        // next run enable the plug-in again.
        if (server == null) {
            start();
        }
        // Only what these lines print is returned, not the output of earlier ones.
        output.reset();
        for (String line : lines) {
            server.run(line);
        }
        return output.toString(StandardCharsets.UTF_8);
    }

    Path configFile() {
        return folder.toPath().resolve("plugins/SleepPlugin/config.yml");
    }

    void writeConfig(String yaml) throws IOException {
        Files.createDirectories(configFile().getParent());
        Files.writeString(configFile(), yaml);
    }

    String config() throws IOException {
        return Files.readString(configFile());
    }
}
