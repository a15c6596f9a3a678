package net.fabricmc.api;

/**
 * Stand-in for Fabric Loader's environment type: the physical client or the dedicated server.
 */
public enum EnvType {
    CLIENT,
    SERVER
}
