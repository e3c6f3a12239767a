package io.github.valritor.ssm.generator;

import io.github.valritor.ssm.energy.SimpleEnergyStorage;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;

/**
 * Base of all generators: an energy buffer that only the generator itself fills and that is
 * pushed out to neighbouring energy receivers.
 */
public abstract class GeneratorBlockEntity extends BlockEntity implements MenuProvider {

    /** Accepts nothing from outside (maxReceive 0); hands out up to maxOutput per call. */
    public final SimpleEnergyStorage energyStorage;

    /**
     * Capacity and output are fixed here, so a config change only affects entities created or
     * loaded afterwards.
     */
    protected GeneratorBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state,
                                   int capacity, int maxOutput) {
        super(type, pos, state);
        this.energyStorage = new SimpleEnergyStorage(capacity, 0, maxOutput);
    }

    /** 16-bit halves of stored energy and capacity, for container data sync. */
    public int energyLo() {
        return energyStorage.getEnergyStored() & 0xFFFF;
    }

    public int energyHi() {
        // Stored energy is never negative, so the shift brings in no sign bits before the mask.
        return (energyStorage.getEnergyStored() >> 16) & 0xFFFF;
    }

    public int capacityLo() {
        return energyStorage.getMaxEnergyStored() & 0xFFFF;
    }

    public int capacityHi() {
        return (energyStorage.getMaxEnergyStored() >> 16) & 0xFFFF;
    }

    /**
     * Adds as much of {@code amount} as fits in the buffer and marks the entity changed.
     *
     * @return false when nothing was added (buffer full or amount not positive)
     */
    public boolean generateAndMarkChanged(int amount) {
        int stored = energyStorage.getEnergyStored();
        // If the buffer is nearly full, only what fits is added: 9990 of 10000 stored plus 40 adds
        // 10. A negative amount gives false.
        int added = Math.min(amount, energyStorage.getMaxEnergyStored() - stored);
        if (added <= 0) return false;
        // Set directly, since receiveEnergy would refuse everything with maxReceive 0.
        energyStorage.setEnergy(stored + added);
        setChanged();
        return true;
    }

    /**
     * Offers each of the six neighbours up to {@code maxOutput} FE, limited by what is stored,
     * and removes what they accept.
     */
    public void pushEnergyToNeighbors(Level level, BlockPos pos, int maxOutput) {
        boolean moved = false;
        for (Direction dir : Direction.values()) {
            // The offer is worked out again for each side, so later neighbours get what is left:
            // with 100 stored and a limit of 80, the first takes 80 and the next is offered 20.
            int offer = Math.min(maxOutput, energyStorage.getEnergyStored());
            if (offer <= 0) break;
            IEnergyStorage neighbor = level.getCapability(Capabilities.EnergyStorage.BLOCK,
                    pos.relative(dir), dir.getOpposite());
            if (neighbor == null) continue;
            int accepted = neighbor.receiveEnergy(offer, false);
            if (accepted > 0) {
                // consume ignores maxExtract and removes exactly what the neighbour says it
                // accepted.
                energyStorage.consume(accepted);
                moved = true;
            }
        }
        // Marked changed only if energy actually left, so idle ticks don't mark the entity for
        // saving.
        if (moved) setChanged();
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt("energy", energyStorage.getEnergyStored());
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // A missing key reads 0; setEnergy clamps a value from a larger buffer to this capacity.
        energyStorage.setEnergy(tag.getInt("energy"));
    }
}
