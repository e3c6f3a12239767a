/*
 * These tests check what each machine makes and how many ticks it takes, on a block given full
 * energy at Host.POS. Slot 0 is the input, and slots 1 and up are the outputs. Further tests check
 * that a crusher without enough energy keeps its progress, and that replacing a block drops the
 * items it held.
 */
package io.github.valritor.ssm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.github.valritor.ssm.machine.ProcessingMachineBlockEntity;
import io.github.valritor.ssm.registry.ModBlocks;
import io.github.valritor.ssm.registry.ModItems;

import java.nio.file.Path;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.items.IItemHandler;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MachinesTest {

    @TempDir
    Path config;
    Level level;

    @BeforeEach
    void start() {
        level = Host.start(config);
    }

    /** Places the machine with full energy and the input inserted as a hopper would. */
    private IItemHandler machine(Supplier<? extends Block> block, ItemLike input, int count) {
        // MAX_VALUE fills the buffer to its capacity, which is 10000 by default as the crusher
        // test shows.
        Host.place(level, Host.POS, block);
        Host.energy(level, Host.POS).receiveEnergy(Integer.MAX_VALUE, false);
        IItemHandler items = Host.items(level, Host.POS);
        // Slot 0 is the input, the only slot an insert should accept.
        items.insertItem(0, new ItemStack(input, count), false);
        return items;
    }

    private static void assertStack(Item item, int count, ItemStack stack) {
        assertEquals(count + " " + BuiltInRegistries.ITEM.getKey(item), stack.toString());
    }

    @Test
    void crusherTurnsRawIronIntoTwiceAsMuchCrushedIronAtFortyFePerTick() {
        IItemHandler items = machine(ModBlocks.CRUSHER, Items.RAW_IRON, 3);

        // After 99 ticks slot 1 is still empty. The 100th tick finishes the first raw iron.
        Host.tick(level, 99);
        assertStack(Items.AIR, 0, items.getStackInSlot(1));
        Host.tick(level, 1);
        assertStack(ModItems.CRUSHED_IRON.get(), 2, items.getStackInSlot(1));
        // 10000 − 100 × 40 leaves 6000.
        assertEquals(10000 - 100 * 40, Host.energy(level, Host.POS).getEnergyStored());

        Host.energy(level, Host.POS).receiveEnergy(Integer.MAX_VALUE, false);
        // A refilled buffer covers 200 more ticks, which finish the other two raw iron. That makes
        // 6 crushed iron and leaves the input empty.
        Host.tick(level, 200);
        assertStack(ModItems.CRUSHED_IRON.get(), 6, items.getStackInSlot(1));
        assertStack(Items.AIR, 0, items.getStackInSlot(0));
    }

    @Test
    void crusherWithoutEnergyHoldsItsProgress() {
        Host.place(level, Host.POS, ModBlocks.CRUSHER);
        ProcessingMachineBlockEntity crusher = (ProcessingMachineBlockEntity) level.getBlockEntity(Host.POS);
        Host.items(level, Host.POS).insertItem(0, new ItemStack(Items.RAW_IRON), false);
        // 30 × 40 + 39 = 1239 FE pays for exactly 30 ticks, leaving 39. That is short of the 40 FE
        // the 31st tick needs.
        Host.energy(level, Host.POS).receiveEnergy(30 * 40 + 39, false);

        Host.tick(level, 50);

        // Progress stays at 30 and the 39 FE stay unspent, so a tick that cannot pay its full cost
        // takes nothing.
        assertEquals(30, crusher.getProgress());
        assertEquals(39, crusher.energyStorage.getEnergyStored());
    }

    @Test
    void sawmillTurnsAnOakLogIntoSixPlanksAndOneSawdustInEightyTicks() {
        IItemHandler items = machine(ModBlocks.SAWMILL, Items.OAK_LOG, 1);

        // Sawing takes 80 ticks, and the log is still in slot 0 after 79.
        Host.tick(level, 79);
        assertStack(Items.OAK_LOG, 1, items.getStackInSlot(0));
        Host.tick(level, 1);
        assertStack(Items.OAK_PLANKS, 6, items.getStackInSlot(1));
        // The planks go to slot 1 and the sawdust to slot 2.
        assertStack(ModItems.SAWDUST.get(), 1, items.getStackInSlot(2));
    }

    @Test
    void smelterSmeltsCrushedIronInAHundredTicksWhateverTheCookingTime() {
        // The smelter runs crushed iron through the smelting recipe for an iron ingot. It takes
        // its own 100 ticks rather than the recipe's cooking time.
        IItemHandler items = machine(ModBlocks.SMELTER, ModItems.CRUSHED_IRON.get(), 1);

        Host.tick(level, 99);
        assertStack(Items.AIR, 0, items.getStackInSlot(1));
        Host.tick(level, 1);
        assertStack(Items.IRON_INGOT, 1, items.getStackInSlot(1));
    }

    @Test
    void replacingAMachineOrTheCombustionGeneratorDropsTheirItems() {
        machine(ModBlocks.CRUSHER, Items.RAW_IRON, 3);
        // Replacing the crusher with stone drops its 3 raw iron. A new combustion generator is
        // then placed at the same spot and replaced with air, dropping its 2 coal.
        level.setBlockAndUpdate(Host.POS, Blocks.STONE.defaultBlockState());
        Host.place(level, Host.POS, ModBlocks.COMBUSTION_GENERATOR);
        Host.items(level, Host.POS).insertItem(0, new ItemStack(Items.COAL, 2), false);
        level.setBlockAndUpdate(Host.POS, Blocks.AIR.defaultBlockState());

        // The cast assumes the level holds only the dropped item entities. They are listed in the
        // order they were dropped.
        assertEquals("[3 minecraft:raw_iron, 2 minecraft:coal]", level.getEntities().stream()
                .map(entity -> ((ItemEntity) entity).getItem().toString()).toList().toString());
    }
}
