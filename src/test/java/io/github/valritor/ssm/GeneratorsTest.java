/*
 * These tests measure how much energy each generator makes and under what conditions it makes
 * none. A generator pushes its energy into the blocks beside it. So generatedBesideACrusher puts a
 * crusher next to it, ticks the level, and counts the energy as what the generator holds, plus
 * what the crusher holds, plus what the crusher has spent. The final test checks how fast an idle
 * generator can push out energy it has stored.
 */
package io.github.valritor.ssm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.valritor.ssm.config.SsmConfig;
import io.github.valritor.ssm.generator.GeneratorBlockEntity;
import io.github.valritor.ssm.machine.ProcessingMachineBlockEntity;
import io.github.valritor.ssm.registry.ModBlocks;

import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.IItemHandler;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GeneratorsTest {

    @TempDir
    Path config;
    Level level;

    @BeforeEach
    void start() {
        level = Host.start(config);
    }

    /**
     * Places a crusher holding raw iron east of the generator at pos and ticks; returns the FE made, as what
     * both hold plus the 40 FE a tick the crusher spent.
     */
    private int generatedBesideACrusher(BlockPos pos, int ticks) {
        // The crusher sits east of the generator, so the generator's energy can reach it. It holds
        // 64 raw iron so it keeps working throughout the ticks.
        BlockPos east = pos.relative(Direction.EAST);
        ProcessingMachineBlockEntity crusher = Host.place(level, east, ModBlocks.CRUSHER);
        Host.items(level, east).insertItem(0, new ItemStack(Items.RAW_IRON, 64), false);
        Host.tick(level, ticks);
        // Each finished raw iron gives 2 crushed iron after 100 ticks of work. Work ticks are
        // therefore progress plus 100 × count / 2. For example, 4 crushed iron with progress 30
        // gives 30 + 200 = 230 ticks. The multiply happens before the divide, and the count is
        // always even.
        int processed = crusher.getProgress() + 100 * crusher.inventory.getStackInSlot(1).getCount() / 2;
        // Each work tick costs 40 FE, so that product adds back the energy the crusher spent.
        return Host.energy(level, pos).getEnergyStored() + crusher.energyStorage.getEnergyStored() + 40 * processed;
    }

    @Test
    void oneCoalBurnsSixteenHundredTicksAtOneHundredSixtyFePerTick() {
        // A 1,000,000 buffer keeps the generator from filling up, so none of the generated energy
        // is lost and the sum counts all of it.
        SsmConfig.COMBUSTION_CAPACITY.set(1_000_000);
        Host.place(level, Host.POS, ModBlocks.COMBUSTION_GENERATOR);
        IItemHandler fuel = Host.items(level, Host.POS);

        // insertItem returns what it could not take. The raw iron comes back as 1 item because it
        // is not fuel, while the coal is taken in full.
        assertEquals(1, fuel.insertItem(0, new ItemStack(Items.RAW_IRON), false).getCount());
        assertTrue(fuel.insertItem(0, new ItemStack(Items.COAL), false).isEmpty());
        // 1700 ticks covers the coal's 1600-tick burn with 100 to spare. The total is 1600 × 160 =
        // 256000.
        assertEquals(1600 * 160, generatedBesideACrusher(Host.POS, 1700));

        // This generator has no fuel and sits 5 blocks further along z, so it stays apart from the
        // first generator and its crusher.
        BlockPos idle = new BlockPos(0, 64, 5);
        Host.place(level, idle, ModBlocks.COMBUSTION_GENERATOR);
        assertEquals(0, generatedBesideACrusher(idle, 10));
    }

    @Test
    void solarGeneratesTwentyFePerTickByDayUnderOpenSkyOnly() {
        // A day time of 1000 is daytime, and 18000 below is night. 100 ticks at 20 FE per tick
        // gives 2000.
        level.setDayTime(1000);
        Host.place(level, Host.POS, ModBlocks.SOLAR_GENERATOR);
        assertEquals(100 * 20, generatedBesideACrusher(Host.POS, 100));

        BlockPos covered = new BlockPos(0, 64, 5);
        Host.place(level, covered, ModBlocks.SOLAR_GENERATOR);
        // The stone is placed two blocks above the panel, not directly on it, and that is still
        // enough to cut it off from the sky.
        level.setBlockAndUpdate(covered.above().above(), Blocks.STONE.defaultBlockState());
        assertEquals(0, generatedBesideACrusher(covered, 100));

        level.setDayTime(18000);
        BlockPos night = new BlockPos(0, 64, 10);
        Host.place(level, night, ModBlocks.SOLAR_GENERATOR);
        assertEquals(0, generatedBesideACrusher(night, 100));
    }

    @Test
    void waterWheelGeneratesThirtyFePerTickOnlyBesideWater() {
        Host.place(level, Host.POS, ModBlocks.WATER_WHEEL);
        level.setBlockAndUpdate(Host.POS.relative(Direction.WEST), Blocks.WATER.defaultBlockState());
        // 100 ticks at 30 FE per tick gives 3000.
        assertEquals(100 * 30, generatedBesideACrusher(Host.POS, 100));

        BlockPos dry = new BlockPos(0, 64, 5);
        Host.place(level, dry, ModBlocks.WATER_WHEEL);
        assertEquals(0, generatedBesideACrusher(dry, 100));

        // A nearly full buffer takes only what still fits.
        BlockPos alone = new BlockPos(0, 64, 10);
        GeneratorBlockEntity full = Host.place(level, alone, ModBlocks.WATER_WHEEL);
        level.setBlockAndUpdate(alone.relative(Direction.WEST), Blocks.WATER.defaultBlockState());
        // 29990 + 30 would reach 30020. The stored value stops at 30000, this wheel's limit, and
        // the extra 20 is not kept.
        full.energyStorage.setEnergy(29990);
        Host.tick(level, 1);
        assertEquals(30000, full.energyStorage.getEnergyStored());
    }

    @Test
    void windTurbineGeneratesThirtyFePerTickAtMinHeightWithEnoughAirOnly() {
        BlockPos high = new BlockPos(0, 100, 0);
        Host.place(level, high, ModBlocks.WIND_TURBINE);
        // y 100 produces and y 99 does not, so 100 is the lowest height that works.
        assertEquals(100 * 30, generatedBesideACrusher(high, 100));

        BlockPos low = new BlockPos(0, 99, 5);
        Host.place(level, low, ModBlocks.WIND_TURBINE);
        assertEquals(0, generatedBesideACrusher(low, 100));

        BlockPos boxed = new BlockPos(0, 120, 10);
        Host.place(level, boxed, ModBlocks.WIND_TURBINE);
        // A single block directly above the turbine stops it, even at y 120.
        level.setBlockAndUpdate(boxed.above(), Blocks.STONE.defaultBlockState());
        assertEquals(0, generatedBesideACrusher(boxed, 100));
    }

    @Test
    void anIdleGeneratorPushesAtMostItsMaxOutputToEachNeighbour() {
        GeneratorBlockEntity wheel = Host.place(level, Host.POS, ModBlocks.WATER_WHEEL);
        // No water is placed here, so the wheel makes nothing. Every change in energy comes from
        // pushing its 1000 stored FE out to the neighbours.
        wheel.energyStorage.setEnergy(1000);
        BlockPos east = Host.POS.relative(Direction.EAST);
        BlockPos west = Host.POS.relative(Direction.WEST);
        Host.place(level, east, ModBlocks.CRUSHER);
        Host.place(level, west, ModBlocks.SAWMILL);

        Host.tick(level, 2);

        assertEquals(240, Host.energy(level, east).getEnergyStored());
        assertEquals(240, Host.energy(level, west).getEnergyStored());
        // Each neighbour gets 120 FE per tick. Over 2 ticks that is 240 each, and the wheel is
        // left with 1000 − 2 × 240 = 520. Neither machine holds any input, so neither one spends
        // what it receives.
        assertEquals(520, wheel.energyStorage.getEnergyStored());
    }
}
