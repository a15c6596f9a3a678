package net.fabricmc.api;

/**
 * Stand-in for Fabric Loader's common entrypoint type (the "main" entrypoint).
 */
public interface ModInitializer {
    void onInitialize();
}
