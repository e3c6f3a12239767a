// Stand-in for NeoForge 21.1's Dist: only what this mod and its host part use.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER;

    public boolean isClient() {
        return this == CLIENT;
    }
}
