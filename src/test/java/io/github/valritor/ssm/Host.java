/*
 * These helpers are shared by the tests. start returns a server level with a client joined to it.
 * place sets a block and returns its block entity, tick advances the level a given number of
 * times, and energy and items look up a block's capabilities.
 */
package io.github.valritor.ssm;

import java.nio.file.Path;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.neoforged.neoforge.items.IItemHandler;

/**
 * Starts the mod in the stand-in host on the client dist, with its config read from the given folder,
 * and reaches blocks through the level as other blocks would.
 */
final class Host {

    /**
     * This is the block position most tests use for their main block.
     */
    static final BlockPos POS = new BlockPos(0, 64, 0);

    private Host() {
    }

    static Level start(Path configDir) {
        // The client dist lets client-only registration run as well, such as the menu screens.
        ModLoader loader = ModLoader.load(Dist.CLIENT, configDir);
        Level level = loader.createServerLevel();
        // Joining comes after the level exists. ClientTest reads the client player's menu and the
        // open screen, which depend on this join.
        loader.joinClient(level);
        return level;
    }

    @SuppressWarnings("unchecked")
    static <T extends BlockEntity> T place(Level level, BlockPos pos, Supplier<? extends Block> block) {
        level.setBlockAndUpdate(pos, block.get().defaultBlockState());
        return (T) level.getBlockEntity(pos);
    }

    static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    static IEnergyStorage energy(Level level, BlockPos pos) {
        // Both lookups ask from the top face, so any side-specific capability these blocks expose
        // is not what the tests see.
        return level.getCapability(Capabilities.EnergyStorage.BLOCK, pos, Direction.UP);
    }

    static IItemHandler items(Level level, BlockPos pos) {
        return level.getCapability(Capabilities.ItemHandler.BLOCK, pos, Direction.UP);
    }
}
