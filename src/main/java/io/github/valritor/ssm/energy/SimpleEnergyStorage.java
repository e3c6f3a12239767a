package io.github.valritor.ssm.energy;

import net.neoforged.neoforge.energy.EnergyStorage;

/**
 * NeoForge energy buffer with two internal hooks: setting the stored amount directly (loading,
 * generation) and drawing energy regardless of the external extract limit.
 */
public class SimpleEnergyStorage extends EnergyStorage {

    /**
     * Generators pass a maxReceive of 0, so outside code cannot fill the buffer; filling goes
     * through setEnergy.
     */
    public SimpleEnergyStorage(int capacity, int maxReceive, int maxExtract) {
        super(capacity, maxReceive, maxExtract);
    }

    /**
     * Sets the stored energy, clamped to 0..capacity, so a save from a larger buffer cannot
     * overfill this one.
     */
    public void setEnergy(int energy) {
        this.energy = Math.max(0, Math.min(capacity, energy));
    }

    /**
     * Takes up to {@code amount} out, ignoring maxExtract; returns how much was taken.
     */
    public int consume(int amount) {
        // A negative amount takes nothing, and no more than is stored is taken: 30 stored,
        // consume(50) takes 30 and leaves 0.
        int taken = Math.max(0, Math.min(energy, amount));
        energy -= taken;
        return taken;
    }
}
