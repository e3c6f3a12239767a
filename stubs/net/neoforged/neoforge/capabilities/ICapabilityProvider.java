// Stand-in for NeoForge 21.1's ICapabilityProvider: only what this mod and its host part use.
package net.neoforged.neoforge.capabilities;

@FunctionalInterface
public interface ICapabilityProvider<O, C, T> {
    T getCapability(O object, C context);
}
