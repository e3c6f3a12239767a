// The example host: loads the mod on the client dist in the stand-in host, powers a crusher from a combustion
// generator burning coal, opens the crusher's menu and prints what its screen shows.
import io.github.valritor.ssm.registry.ModBlocks;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.capabilities.Capabilities;

public class ExampleHost {
    public static void main(String[] args) {
        ModLoader loader = ModLoader.load(Dist.CLIENT);
        Level level = loader.createServerLevel();
        loader.joinClient(level);

        BlockPos generator = new BlockPos(0, 64, 0);
        BlockPos crusher = generator.relative(Direction.EAST);
        level.setBlockAndUpdate(generator, ModBlocks.COMBUSTION_GENERATOR.get().defaultBlockState());
        level.setBlockAndUpdate(crusher, ModBlocks.CRUSHER.get().defaultBlockState());
        level.getCapability(Capabilities.ItemHandler.BLOCK, generator, Direction.UP)
                .insertItem(0, new ItemStack(Items.COAL), false);
        level.getCapability(Capabilities.ItemHandler.BLOCK, crusher, Direction.UP)
                .insertItem(0, new ItemStack(Items.RAW_IRON, 3), false);
        for (int i = 0; i < 250; i++) level.tick();

        Player player = new Player(level);
        level.getBlockState(crusher).useWithoutItem(level, player, new BlockHitResult(Direction.UP, crusher));
        var inventory = level.getCapability(Capabilities.ItemHandler.BLOCK, crusher, Direction.UP);
        for (int slot = 0; slot < inventory.getSlots(); slot++) {
            System.out.println("Crusher slot " + slot + ": " + inventory.getStackInSlot(slot));
        }
        var energy = level.getCapability(Capabilities.EnergyStorage.BLOCK, crusher, Direction.UP);
        System.out.println("Crusher energy: " + energy.getEnergyStored() + " / " + energy.getMaxEnergyStored() + " FE");
        GuiGraphics graphics = new GuiGraphics();
        Minecraft.getInstance().screen.render(graphics, 0, 0, 0);
        graphics.texts.forEach(text -> System.out.println("Screen label: " + text.text()));
    }
}
