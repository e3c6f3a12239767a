/*
 * Defines a sawing recipe that turns one matching input stack into two outputs, a main planks
 * stack and a secondary sawdust stack, each with its own count. Once matches accepts the input,
 * getResults returns both outputs in a fixed order, planks first and sawdust second. The nested
 * Serializer encodes the same five fields, both for data files and for network sync.
 */
package io.github.valritor.ssm.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.github.valritor.ssm.machine.SsmMachineRecipe;
import io.github.valritor.ssm.registry.ModRecipes;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.Level;

public record SawingRecipe(
    Ingredient input,
    ItemStack planksResult,
    int planksCount,
    ItemStack sawdustResult,
    int sawdustCount
) implements SsmMachineRecipe {

    @Override
    public boolean matches(SingleRecipeInput recipeInput, Level level) {
        return input.test(recipeInput.item());
    }

    @Override
    public List<ItemStack> getResults(HolderLookup.Provider registries) {
        // Each output is copied before its count is set, so the recipe's stored stacks are never
        // changed. For a planks_count of 6 and a sawdust_count of 2, the list is [6 planks, 2
        // sawdust]. A count of 0 gives an empty stack at that position.
        var planks = planksResult.copy();
        planks.setCount(planksCount);

        var sawdust = sawdustResult.copy();
        sawdust.setCount(sawdustCount);

        return List.of(planks, sawdust);
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        // This reports only the planks output, using the count stored in planksResult rather than
        // planksCount. The sawdust output appears only in getResults.
        return planksResult.copy();
    }

    @Override
    public RecipeSerializer<? extends SawingRecipe> getSerializer() {
        return ModRecipes.SAWING_SERIALIZER.get();
    }

    @Override
    public RecipeType<? extends SawingRecipe> getType() {
        return ModRecipes.SAWING_TYPE.get();
    }

    public static class Serializer implements RecipeSerializer<SawingRecipe> {

        public static final MapCodec<SawingRecipe> CODEC = RecordCodecBuilder.mapCodec(instance ->
            instance.group(
                Ingredient.CODEC.fieldOf("input").forGetter(SawingRecipe::input),
                ItemStack.STRICT_CODEC.fieldOf("planks_result").forGetter(SawingRecipe::planksResult),
                Codec.INT.fieldOf("planks_count").forGetter(SawingRecipe::planksCount),
                ItemStack.STRICT_CODEC.fieldOf("sawdust_result").forGetter(SawingRecipe::sawdustResult),
                Codec.INT.fieldOf("sawdust_count").forGetter(SawingRecipe::sawdustCount)
            ).apply(instance, SawingRecipe::new)
        );

        /**
         * The five values travel in exactly this sequence, with both counts as variable-length
         * ints. Reordering the fields would change the wire layout of every synced sawing recipe.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, SawingRecipe> STREAM_CODEC = StreamCodec.composite(
            Ingredient.CONTENTS_STREAM_CODEC, SawingRecipe::input,
            ItemStack.STREAM_CODEC, SawingRecipe::planksResult,
            ByteBufCodecs.VAR_INT, SawingRecipe::planksCount,
            ItemStack.STREAM_CODEC, SawingRecipe::sawdustResult,
            ByteBufCodecs.VAR_INT, SawingRecipe::sawdustCount,
            SawingRecipe::new
        );

        @Override
        public MapCodec<SawingRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, SawingRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
