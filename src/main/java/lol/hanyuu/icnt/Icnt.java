package lol.hanyuu.icnt;

import net.fabricmc.api.ModInitializer;

/**
 * Common mod entry point.
 */
public class Icnt implements ModInitializer {
    /**
     * This entry point registers nothing; all setup shown here is client-side, in IcntClient.
     */
    @Override
    public void onInitialize() {
    }
}
