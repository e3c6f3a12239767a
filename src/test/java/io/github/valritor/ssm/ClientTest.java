/*
 * These tests check what the client sees once a server player uses one of the mod's blocks. Each
 * test gets a fresh level with a client joined to it. The use helper opens a block's menu from the
 * server side and checks that the client player ended up with a menu of the same type. The render
 * helper then draws whatever screen the client has open into a GuiGraphics that records every text
 * and blit, so the tests can check those records. Further tests check the creative tab's contents
 * and the JEI categories, recipe layouts and catalysts.
 */
package io.github.valritor.ssm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import io.github.valritor.ssm.compat.jei.CrushingCategory;
import io.github.valritor.ssm.compat.jei.SawingCategory;
import io.github.valritor.ssm.compat.jei.SsmJeiPlugin;
import io.github.valritor.ssm.config.SsmConfig;
import io.github.valritor.ssm.generator.GeneratorBlockEntity;
import io.github.valritor.ssm.generator.WaterWheelMenu;
import io.github.valritor.ssm.machine.ProcessingMachineMenu;
import io.github.valritor.ssm.registry.ModBlocks;
import io.github.valritor.ssm.registry.ModCreativeTabs;

import java.nio.file.Path;
import java.util.List;
import java.util.function.Supplier;

import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.library.runtime.JeiRuntime;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientTest {

    /**
     * JUnit supplies a new empty folder for each test, and Host.start reads the mod's config files
     * from it.
     */
    @TempDir
    Path config;
    Level level;
    /**
     * This is read when the test object is built, before start runs. Its player and screen are
     * only used after start has joined the client.
     */
    final Minecraft minecraft = Minecraft.getInstance();

    @BeforeEach
    void start() {
        // JUnit builds a new test object for each test method, so no level or placed block carries
        // over from one test to the next.
        level = Host.start(config);
    }

    /** A server player uses the block at pos; returns the client menu. */
    private Object use(BlockPos pos) {
        Player player = new Player(level);
        // The hit is on the block's top face. The assertSame compares menu types across the two
        // sides, so it fails if the client opened a different menu from the server's, or none.
        // Callers cast the returned client menu to the type they expect.
        level.getBlockState(pos).useWithoutItem(level, player, new BlockHitResult(Direction.UP, pos));
        assertSame(player.containerMenu.getType(), minecraft.player.containerMenu.getType());
        return minecraft.player.containerMenu;
    }

    private GuiGraphics render() {
        // A fresh GuiGraphics is used on each call, so the recorded texts and blits hold only this
        // frame. The screen is the one opened by the latest use.
        GuiGraphics graphics = new GuiGraphics();
        minecraft.screen.render(graphics, 0, 0, 0);
        return graphics;
    }

    private static List<String> texts(GuiGraphics graphics) {
        // The labels are kept in the order they were drawn, which is what the subList and index
        // checks below rely on.
        return graphics.texts.stream().map(GuiGraphics.Text::text).toList();
    }

    @Test
    void usingEachBlockOpensItsMenuOnBothSidesAndItsScreenTitledWithItsName() {
        List<Supplier<? extends Block>> blocks = List.of(ModBlocks.CRUSHER, ModBlocks.SAWMILL, ModBlocks.SMELTER,
                ModBlocks.COMBUSTION_GENERATOR, ModBlocks.SOLAR_GENERATOR, ModBlocks.WATER_WHEEL,
                ModBlocks.WIND_TURBINE);
        List<String> titles = List.of("Crusher", "Sawmill", "Smelter", "Combustion Generator", "Solar Generator",
                "Water Wheel", "Wind Turbine");
        for (int i = 0; i < blocks.size(); i++) {
            // The x step of 2 leaves a gap between blocks, so no two of them touch.
            BlockPos pos = new BlockPos(i * 2, 64, 0);
            Host.place(level, pos, blocks.get(i));
            use(pos);
            List<String> texts = texts(render());
            // Only the first two labels are checked, the title and then "Inventory". Any labels
            // after these differ from screen to screen.
            assertEquals(List.of(titles.get(i), "Inventory"), texts.subList(0, 2));
        }
    }

    @Test
    void machineScreenShowsTheServersEnergyAboveSixteenBitsAndItsProgress() {
        // A capacity of 100000 lets the stored energy go past 65535, the largest 16-bit value. The
        // menu must then report the full 98000 and not a truncated number.
        SsmConfig.CRUSHER_CAPACITY.set(100000);
        Host.place(level, Host.POS, ModBlocks.CRUSHER);
        Host.energy(level, Host.POS).receiveEnergy(100000, false);
        Host.items(level, Host.POS).insertItem(0, new ItemStack(Items.RAW_IRON), false);
        ProcessingMachineMenu menu = (ProcessingMachineMenu) use(Host.POS);

        // The crusher spends 40 FE on each tick: 50 ticks × 40 = 2000, so 100000 drops to 98000.
        // Progress reaches 50 of its 100 process ticks.
        Host.tick(level, 50);

        assertEquals(List.of(98000, 100000, 50, 100), List.of(menu.getEnergyStored(), menu.getEnergyCapacity(),
                menu.getProgress(), menu.getProcessTicks()));
        GuiGraphics graphics = render();
        assertEquals(List.of("Crusher", "Inventory", "98000 FE"), texts(graphics));
        // The arrow is 12 of 24 pixels wide, the fill 49 of 50 pixels high, and each output slot has a frame.
        assertEquals(1, graphics.blits.stream().filter(b -> b.u() == 176 && b.v() == 0 && b.width() == 12).count());
        // The fill starts 1 pixel into the bar, which is 18 below the panel's top at 37.
        assertEquals(1, graphics.blits.stream()
                .filter(b -> b.u() == 176 && b.v() == 17 && b.height() == 49 && b.y() == 56).count());
        assertEquals(2, graphics.blits.stream().filter(b -> b.u() == 55 && b.v() == 34).count());
    }

    @Test
    void generatorScreenShowsTheServersEnergyAndRate() {
        SsmConfig.WATER_WHEEL_CAPACITY.set(100000);
        GeneratorBlockEntity wheel = Host.place(level, Host.POS, ModBlocks.WATER_WHEEL);
        // The preset 70000 is well above 16 bits too, so the stored value checked below also shows
        // that large energy values reach the menu.
        wheel.energyStorage.setEnergy(70000);
        BlockPos water = Host.POS.relative(Direction.WEST);
        // The water sits west of the wheel. Without water beside it the wheel makes nothing, as
        // the last part of this test shows.
        level.setBlockAndUpdate(water, Blocks.WATER.defaultBlockState());
        WaterWheelMenu menu = (WaterWheelMenu) use(Host.POS);

        // One tick at 30 FE per tick turns 70000 into 70030, and the menu's rate reads 30.
        Host.tick(level, 1);

        assertEquals(List.of(70030, 100000, 30), List.of(menu.getEnergyStored(), menu.getEnergyCapacity(),
                menu.getCurrentRate()));
        GuiGraphics graphics = render();
        // Labels 2 to 4 come after the title and "Inventory".
        assertEquals(List.of("Stored: 70030 FE", "Capacity: 100000 FE", "Rate: +30 FE/t"),
                texts(graphics).subList(2, 5));
        assertEquals(1, graphics.blits.stream().filter(b -> b.u() == 176 && b.height() == 35).count());

        // With the water gone, the next tick makes nothing, and the label reads "Idle" rather than
        // "+0 FE/t".
        level.setBlockAndUpdate(water, Blocks.AIR.defaultBlockState());
        Host.tick(level, 1);
        assertEquals("Rate: Idle", texts(render()).get(4));
    }

    @Test
    void creativeTabListsTheTwelveItemsInOrder() {
        var tab = ModCreativeTabs.SSM_TAB.get();

        assertEquals("SSM", tab.getDisplayName().getString());
        // The check is on the toString of the whole list. It therefore fixes both the order and
        // the count of 1 for each of the twelve entries.
        assertEquals("[1 ssm:crusher, 1 ssm:crushed_iron, 1 ssm:crushed_gold, 1 ssm:crushed_copper, 1 ssm:sawmill, "
                + "1 ssm:sawdust, 1 ssm:smelter, 1 ssm:combustion_generator, 1 ssm:solar_panel, "
                + "1 ssm:solar_generator, 1 ssm:water_wheel, 1 ssm:wind_turbine]", tab.getDisplayItems().toString());
    }

    @Test
    void jeiShowsTheClientsCrushingAndSawingRecipesWithTheirCatalysts() {
        // Loading the runtime runs the plugin's registration, which fills the categories, layouts
        // and catalysts queried below.
        JeiRuntime jei = JeiRuntime.load(new SsmJeiPlugin());

        // Only two categories are the mod's own. Smelting uses JEI's built-in smelting type, to
        // which the plugin only adds the smelter as a catalyst.
        assertEquals(List.of("Crushing", "Sawing"),
                jei.categories().stream().map(c -> c.getTitle().getString()).toList());
        // A crushing layout has one input at y 12 and one output at the same height. The first
        // recipe turns 1 raw copper into 2 crushed copper.
        assertEquals("[Slot[role=INPUT, x=5, y=12, stacks=[1 minecraft:raw_copper]], "
                + "Slot[role=OUTPUT, x=90, y=12, stacks=[2 ssm:crushed_copper]]]",
                jei.layouts(CrushingCategory.TYPE).get(0).toString());
        assertEquals(3, jei.layouts(CrushingCategory.TYPE).size());
        // Sawing has two outputs, placed at y 2 and y 22 on either side of the input's y 12.
        // Planks come first and sawdust second.
        assertEquals("[Slot[role=INPUT, x=5, y=12, stacks=[1 minecraft:acacia_log]], "
                + "Slot[role=OUTPUT, x=90, y=2, stacks=[6 minecraft:acacia_planks]], "
                + "Slot[role=OUTPUT, x=90, y=22, stacks=[1 ssm:sawdust]]]",
                jei.layouts(SawingCategory.TYPE).get(0).toString());
        assertEquals(8, jei.layouts(SawingCategory.TYPE).size());
        assertEquals("[[1 ssm:crusher], [1 ssm:sawmill], [1 ssm:smelter]]", List.of(
                jei.catalysts(CrushingCategory.TYPE), jei.catalysts(SawingCategory.TYPE),
                jei.catalysts(RecipeTypes.SMELTING)).toString());
    }
}
