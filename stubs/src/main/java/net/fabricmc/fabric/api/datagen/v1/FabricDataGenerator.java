package net.fabricmc.fabric.api.datagen.v1;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Fabric API's data generator: each pack writes into the generator's output folder.
 * Packs here take no providers, so a run only creates each pack's folder.
 */
public final class FabricDataGenerator {
    private final Path output;
    private final List<Pack> packs = new ArrayList<>();

    public FabricDataGenerator(Path output) {
        this.output = output;
    }

    public Pack createPack() {
        Pack pack = new Pack(this.output);
        this.packs.add(pack);
        return pack;
    }

    /**
     * Host's part: creates each pack's folder and returns the folders.
     */
    public List<Path> run() throws IOException {
        List<Path> created = new ArrayList<>();
        for (Pack pack : this.packs) {
            created.add(Files.createDirectories(pack.output));
        }
        return created;
    }

    public static final class Pack {
        private final Path output;

        private Pack(Path output) {
            this.output = output;
        }
    }
}
