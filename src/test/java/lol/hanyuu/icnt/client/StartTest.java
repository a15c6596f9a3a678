/*
 * Launches the game's main class in a separate JVM with a temporary working directory, and runs
 * data generation in process. The launch must exit with 0, print a HUD text line and a refused
 * item use, and leave a default icnt.json under config.
 */
package lol.hanyuu.icnt.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @Test
    void loaderRunsEntrypointsThatWriteDefaultConfigAndHookHudAndGuard(@TempDir Path gameDir) throws Exception {
        // Uses the same Java and class path as the test run. The working directory is the
        // temporary folder, so the config folder is created there.
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), Main.class.getName())
                .directory(gameDir.toFile())
                .redirectErrorStream(true)
                .start();
        // Reads until the child closes its output; stderr is merged, so a failure message shows
        // everything the game printed.
        String output = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);

        assertEquals(0, game.waitFor(), output);
        assertTrue(output.contains("\"x2  1/1561\"") && output.contains("use item: refused"), output);
        assertEquals(IcntConfig.defaults(), new Gson().fromJson(Files.readString(gameDir.resolve("config/icnt.json")), IcntConfig.class));
    }

    @Test
    void dataGenerationCreatesThePackFolder(@TempDir Path dir) throws Exception {
        Path pack = dir.resolve("generated");

        // The --datagen argument names the output folder, which must exist after the run.
        Main.main(new String[]{"--datagen", pack.toString()});

        assertTrue(Files.isDirectory(pack));
    }
}
