/*
 * Fabric data generation entrypoint whose single step creates a pack and discards it, adding no
 * providers to it, so no generator output is defined here.
 */
package lol.hanyuu.icnt.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

/**
 * Creates the Fabric generated resource pack.
 */
@Environment(EnvType.CLIENT)
public class IcntDataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        fabricDataGenerator.createPack();
    }
}
