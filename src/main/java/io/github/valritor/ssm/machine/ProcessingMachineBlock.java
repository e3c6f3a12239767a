/*
 * Block for every processing machine: it builds the entity from its factory and ticks it through
 * ProcessingMachineBlockEntity.tick. It opens the entity's menu when used empty-handed and drops
 * all inventory stacks when replaced by another block. Unlike the generator block it takes no
 * ticker or item accessor; both come from the shared entity class.
 */
package io.github.valritor.ssm.machine;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Block shared by all processing machines; which machine it is depends only on the block entity
 * the supplier creates.
 */
public class ProcessingMachineBlock extends Block implements EntityBlock {

    private final BlockEntityType.BlockEntitySupplier<ProcessingMachineBlockEntity> factory;

    public ProcessingMachineBlock(BlockEntityType.BlockEntitySupplier<ProcessingMachineBlockEntity> factory,
                                  BlockBehaviour.Properties properties) {
        super(properties);
        this.factory = factory;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return factory.create(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state,
                                                                  BlockEntityType<T> type) {
        // A new lambda on each call, returned on both sides; the instanceof check skips any entity
        // of another class.
        return (lvl, pos, st, be) -> {
            if (be instanceof ProcessingMachineBlockEntity machine) {
                // Any side check is left to tick itself; this lambda adds none.
                ProcessingMachineBlockEntity.tick(lvl, pos, st, machine);
            }
        };
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hitResult) {
        // The position is written to the open packet so the client menu can find the entity.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof ProcessingMachineBlockEntity be) {
            player.openMenu(be, pos);
        }
        // Success on the client, consume on the server.
        return InteractionResult.sidedSuccess(level.isClientSide());
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // A state change of the same block keeps its contents; only a real replacement drops them.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof ProcessingMachineBlockEntity be) {
            // Every slot is dropped, input and outputs alike, before super.onRemove removes the
            // entity.
            for (int i = 0; i < be.inventory.getSlots(); i++) {
                Containers.dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), be.inventory.getStackInSlot(i));
            }
        }
        // The base method removes the block entity when the block changes, so it must run after
        // the drops.
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
