package lol.hanyuu.icnt.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Client entry point.
 * Initializes the inventory count feature.
 */
@Environment(EnvType.CLIENT)
public class IcntClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // All client setup is delegated to InventoryCountFeature.initialize().
        InventoryCountFeature.initialize();
    }
}
