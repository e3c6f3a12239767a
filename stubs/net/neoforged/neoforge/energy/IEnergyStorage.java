// Stand-in for NeoForge 21.1's IEnergyStorage: only what this mod and its host part use.
package net.neoforged.neoforge.energy;

/**
 * Lacks NeoForge's extractEnergy, canExtract and canReceive.
 */
public interface IEnergyStorage {
    int receiveEnergy(int toReceive, boolean simulate);

    int getEnergyStored();

    int getMaxEnergyStored();
}
