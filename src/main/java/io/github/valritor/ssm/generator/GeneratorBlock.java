/*
 * Generic block for generators that creates its entity from the supplied factory and hands the
 * supplied ticker to the game. It opens the entity's menu on use and, if given an item-handler
 * accessor, drops that handler's stacks when the block is replaced. The type parameter ties the
 * block to its entity, so each generator is one instance with its own factory, ticker and
 * accessor.
 */
package io.github.valritor.ssm.generator;

import java.util.function.Function;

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
import net.neoforged.neoforge.items.IItemHandler;

/**
 * Block shared by all generators; the supplier, ticker and optional item handler decide which
 * generator it is.
 */
public class GeneratorBlock<T extends GeneratorBlockEntity> extends Block implements EntityBlock {

    /**
     * Called by newBlockEntity for each placed block.
     */
    private final BlockEntityType.BlockEntitySupplier<T> factory;
    private final BlockEntityTicker<T> ticker;
    // Null for generators without items.
    private final Function<T, IItemHandler> itemHandler;

    /** @param itemHandler the handler whose stacks drop when the block is replaced */
    public GeneratorBlock(BlockEntityType.BlockEntitySupplier<T> factory, BlockEntityTicker<T> ticker,
                          Function<T, IItemHandler> itemHandler, BlockBehaviour.Properties properties) {
        super(properties);
        this.factory = factory;
        this.ticker = ticker;
        this.itemHandler = itemHandler;
    }

    public GeneratorBlock(BlockEntityType.BlockEntitySupplier<T> factory, BlockEntityTicker<T> ticker,
                          BlockBehaviour.Properties properties) {
        // For generators with no stored items; nothing drops on removal.
        this(factory, ticker, null, properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return factory.create(pos, state);
    }

    /**
     * Returns the same ticker on both sides and for any type asked; the generator ticks shown here
     * return at once on the client.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> BlockEntityTicker<E> getTicker(Level level, BlockState state,
                                                                  BlockEntityType<E> type) {
        // Safe because this block only ever holds the entity its own factory creates.
        return (BlockEntityTicker<E>) ticker;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hitResult) {
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof GeneratorBlockEntity be) {
            // Runs only on the server; the position is written to the open packet, which the
            // client menu constructor reads.
            player.openMenu(be, pos);
        }
        // Success on the client and consume on the server, so the hand swings and the click goes
        // no further.
        return InteractionResult.sidedSuccess(level.isClientSide());
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // A state change of the same block keeps the entity and its items; only a different block
        // triggers the drop.
        if (itemHandler != null && !state.is(newState.getBlock())
                && level.getBlockEntity(pos) instanceof GeneratorBlockEntity be) {
            IItemHandler items = itemHandler.apply((T) be);
            for (int i = 0; i < items.getSlots(); i++) {
                Containers.dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), items.getStackInSlot(i));
            }
        }
        // Called after dropping, because the base method removes the block entity when the block
        // changes.
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
