// Stand-in for Minecraft 1.21.1's BlockBehaviour: only what this mod and its host part use.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    protected BlockBehaviour(Properties properties) {
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hitResult) {
        return InteractionResult.PASS;
    }

    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
    }

    public static class Properties {
        public static Properties of() {
            return new Properties();
        }

        /**
         * Ignores the value, while Minecraft sets destroy time and explosion resistance from it.
         */
        public Properties strength(float strength) {
            return this;
        }

        /**
         * Records nothing, unlike Minecraft.
         */
        public Properties requiresCorrectToolForDrops() {
            return this;
        }
    }
}
