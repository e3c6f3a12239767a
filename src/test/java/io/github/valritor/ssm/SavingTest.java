/*
 * These tests save a block entity's state to a tag and load that tag into a second block of the
 * same kind placed elsewhere. They check that energy, progress, items and burn time survive the
 * round trip. A crusher's tag is also loaded with an inventory saved at a different size. The last
 * test writes a config file before start and checks that its value reaches a crusher.
 */
package io.github.valritor.ssm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.github.valritor.ssm.config.SsmConfig;
import io.github.valritor.ssm.generator.CombustionGeneratorBlockEntity;
import io.github.valritor.ssm.machine.ProcessingMachineBlockEntity;
import io.github.valritor.ssm.registry.ModBlocks;
import io.github.valritor.ssm.registry.ModItems;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.items.ItemStackHandler;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SavingTest {

    @TempDir
    Path config;

    @Test
    void crusherKeepsEnergyProgressAndItemsAndResizesAnInventorySavedWithAnotherSlotCount() {
        Level level = Host.start(config);
        ProcessingMachineBlockEntity crusher = Host.place(level, Host.POS, ModBlocks.CRUSHER);
        Host.energy(level, Host.POS).receiveEnergy(5000, false);
        Host.items(level, Host.POS).insertItem(0, new ItemStack(Items.RAW_IRON, 3), false);
        // 30 ticks at 40 FE per tick spend 1200 of the 5000, leaving 3800 with progress at 30.
        Host.tick(level, 30);
        CompoundTag tag = crusher.saveWithoutMetadata(level.registryAccess());

        ProcessingMachineBlockEntity loaded = Host.place(level, new BlockPos(5, 64, 0), ModBlocks.CRUSHER);
        // The copy sits 5 blocks away, at a spot the first crusher's state can only reach through
        // the tag.
        loaded.loadWithComponents(tag, level.registryAccess());
        assertEquals(List.of(5000 - 30 * 40, 30, "3 minecraft:raw_iron"), List.of(
                loaded.energyStorage.getEnergyStored(), loaded.getProgress(), loaded.inventory.getStackInSlot(0).toString()));

        ItemStackHandler larger = new ItemStackHandler(4);
        larger.setStackInSlot(1, new ItemStack(ModItems.CRUSHED_IRON.get(), 2));
        larger.setStackInSlot(3, new ItemStack(Items.STONE));
        // This replaces the tag's "inventory" entry with a 4-slot inventory. Loading it still
        // leaves the crusher with its own 3 slots, and the content of slot 1 survives.
        tag.put("inventory", larger.serializeNBT(level.registryAccess()));
        loaded.loadWithComponents(tag, level.registryAccess());
        assertEquals(3, loaded.inventory.getSlots());
        assertEquals("2 ssm:crushed_iron", loaded.inventory.getStackInSlot(1).toString());
    }

    @Test
    void combustionGeneratorKeepsEnergyFuelAndBurnTimeLeft() {
        Level level = Host.start(config);
        // The large capacity keeps everything the generator burns in its own buffer, since nothing
        // beside it takes energy.
        SsmConfig.COMBUSTION_CAPACITY.set(1_000_000);
        CombustionGeneratorBlockEntity generator = Host.place(level, Host.POS, ModBlocks.COMBUSTION_GENERATOR);
        Host.items(level, Host.POS).insertItem(0, new ItemStack(Items.COAL, 2), false);
        // The first coal is taken, and 10 ticks at 160 FE per tick store 1600.
        Host.tick(level, 10);
        CompoundTag tag = generator.saveWithoutMetadata(level.registryAccess());

        CombustionGeneratorBlockEntity loaded = Host.place(level, new BlockPos(5, 64, 0), ModBlocks.COMBUSTION_GENERATOR);
        loaded.loadWithComponents(tag, level.registryAccess());
        assertEquals(1600, loaded.energyStorage.getEnergyStored());
        assertEquals("1 minecraft:coal", loaded.fuelHandler.getStackInSlot(0).toString());
        // The saved fire burns on for its 1590 ticks left before the second coal is taken.
        Host.tick(level, 1590);
        assertEquals("1 minecraft:coal", loaded.fuelHandler.getStackInSlot(0).toString());
        // The 1591st tick has no fire left, so it takes the last coal.
        Host.tick(level, 1);
        assertEquals(0, loaded.fuelHandler.getStackInSlot(0).getCount());
    }

    @Test
    void aProcessTicksValueFromTheConfigFileReachesTheCrusher() throws IOException {
        // The file is written before start, so loading reads it. With process_ticks set to 20, the
        // first crushed iron appears on the 20th tick rather than the 100th.
        Files.writeString(config.resolve("ssm-common.toml"), "[crusher]\nprocess_ticks = 20\n");
        Level level = Host.start(config);
        ProcessingMachineBlockEntity crusher = Host.place(level, Host.POS, ModBlocks.CRUSHER);
        Host.energy(level, Host.POS).receiveEnergy(5000, false);
        Host.items(level, Host.POS).insertItem(0, new ItemStack(Items.RAW_IRON), false);

        Host.tick(level, 19);
        assertEquals(0, crusher.inventory.getStackInSlot(1).getCount());
        Host.tick(level, 1);
        assertEquals("2 ssm:crushed_iron", crusher.inventory.getStackInSlot(1).toString());
    }
}
