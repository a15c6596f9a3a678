package com.terraformersmc.modmenu.api;

/**
 * Stand-in for Mod Menu's entrypoint type (the "modmenu" entrypoint).
 */
public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
