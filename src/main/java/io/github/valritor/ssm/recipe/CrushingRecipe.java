/*
 * Defines a crushing recipe that turns one matching input stack into one output stack, and how
 * that recipe is read from data files and sent over the network. A machine first checks the input
 * with matches and then calls getResults, which builds the output from the stored result stack and
 * outputCount. The nested Serializer's map codec and stream codec both rebuild the same
 * three-field record.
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

public record CrushingRecipe(
    Ingredient input,
    ItemStack result,
    int outputCount
) implements SsmMachineRecipe {

    @Override
    public boolean matches(SingleRecipeInput recipeInput, Level level) {
        return input.test(recipeInput.item());
    }

    @Override
    public List<ItemStack> getResults(HolderLookup.Provider registries) {
        // The stored stack is copied before setCount so that later calls still see the original
        // result. With a result of one item and an output_count of 4, the list holds a single
        // stack of 4. An output_count of 0 yields an empty stack instead.
        var out = result.copy();
        out.setCount(outputCount);
        return List.of(out);
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        // This uses the count stored in the result stack itself, not outputCount. With a result
        // count of 1 and an output_count of 4, it returns a stack of 1.
        return result.copy();
    }

    @Override
    public RecipeSerializer<? extends CrushingRecipe> getSerializer() {
        return ModRecipes.CRUSHING_SERIALIZER.get();
    }

    @Override
    public RecipeType<? extends CrushingRecipe> getType() {
        return ModRecipes.CRUSHING_TYPE.get();
    }

    public static class Serializer implements RecipeSerializer<CrushingRecipe> {

        public static final MapCodec<CrushingRecipe> CODEC = RecordCodecBuilder.mapCodec(instance ->
            instance.group(
                Ingredient.CODEC.fieldOf("input").forGetter(CrushingRecipe::input),
                ItemStack.STRICT_CODEC.fieldOf("result").forGetter(CrushingRecipe::result),
                Codec.INT.fieldOf("output_count").forGetter(CrushingRecipe::outputCount)
            ).apply(instance, CrushingRecipe::new)
        );

        /**
         * Input, result and count are written and read in this order, so this order fixes the wire
         * layout of a synced crushing recipe.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, CrushingRecipe> STREAM_CODEC = StreamCodec.composite(
            Ingredient.CONTENTS_STREAM_CODEC, CrushingRecipe::input,
            ItemStack.STREAM_CODEC, CrushingRecipe::result,
            ByteBufCodecs.VAR_INT, CrushingRecipe::outputCount,
            CrushingRecipe::new
        );

        @Override
        public MapCodec<CrushingRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, CrushingRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
