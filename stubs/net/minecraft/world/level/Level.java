// Stand-in for Minecraft 1.21.1's Level (with NeoForge's getCapability): blocks, block entities, fluids, time, the
// sky and its recipes. A client level mirrors its server's blocks, as synced chunks would.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.neoforge.capabilities.BlockCapability;

public class Level {
    private final boolean clientSide;
    private final RecipeManager recipeManager;
    private final Map<BlockPos, BlockState> blocks;
    private final Map<BlockPos, BlockEntity> blockEntities;
    private final List<Entity> entities = new ArrayList<>();
    private final List<Player> players = new ArrayList<>();
    private final HolderLookup.Provider registries = new HolderLookup.Provider() {
    };
    private long dayTime;

    public Level(RecipeManager recipeManager) {
        this(false, recipeManager, new HashMap<>(), new HashMap<>());
    }

    private Level(boolean clientSide, RecipeManager recipeManager, Map<BlockPos, BlockState> blocks,
                  Map<BlockPos, BlockEntity> blockEntities) {
        this.clientSide = clientSide;
        this.recipeManager = recipeManager;
        this.blocks = blocks;
        this.blockEntities = blockEntities;
    }

    public static Level clientOf(Level server, RecipeManager recipeManager) {
        return new Level(true, recipeManager, server.blocks, server.blockEntities);
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    public HolderLookup.Provider registryAccess() {
        return registries;
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public FluidState getFluidState(BlockPos pos) {
        return getBlockState(pos).getFluidState();
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** Places the state; the old block's onRemove runs while its block entity is still there. */
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        // This runs on client levels too; Minecraft calls onRemove only on the server.
        old.onRemove(this, pos, state, false);
        // The block entity is removed on every change, even between two states of one block;
        // Minecraft keeps it while the block stays the same.
        blockEntities.remove(pos);
        if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
            if (blockEntity != null) {
                blockEntity.setLevel(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        return true;
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    /** Every entity added to this level, oldest first. */
    public List<Entity> getEntities() {
        return entities;
    }

    public List<Player> players() {
        return players;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    /** Day is the first 12000 ticks of each 24000-tick day. */
    public boolean isDay() {
        // Minecraft judges day by sky darkness, which weather also raises, not by time alone.
        return Math.floorMod(dayTime, 24000L) < 12000L;
    }

    /** False when any non-air block stands at or above pos in its column. */
    public boolean canSeeSky(BlockPos pos) {
        // Any block counts here, glass too; Minecraft checks sky light, which glass lets through.
        return blocks.keySet().stream().noneMatch(p ->
                p.getX() == pos.getX() && p.getZ() == pos.getZ() && p.getY() >= pos.getY());
    }

    public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) {
        BlockEntity blockEntity = getBlockEntity(pos);
        return blockEntity == null ? null : capability.getCapability(blockEntity, context);
    }

    /** One server tick: each block entity's ticker, the time of day, then open menus sync to their clients. */
    @SuppressWarnings("unchecked")
    public void tick() {
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            BlockState state = getBlockState(blockEntity.getBlockPos());
            if (getBlockEntity(blockEntity.getBlockPos()) == blockEntity && state.getBlock() instanceof EntityBlock entityBlock) {
                BlockEntityTicker<BlockEntity> ticker = entityBlock.getTicker(this, state,
                        (BlockEntityType<BlockEntity>) blockEntity.getType());
                if (ticker != null) ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
            }
        }
        // Time advances whatever the game rules; Minecraft stops it when doDaylightCycle is off.
        dayTime++;
        players.forEach(player -> {
            if (player.containerMenu != null) player.containerMenu.broadcastChanges();
        });
    }
}
