/*
 * Registers two custom recipe kinds, crushing and sawing, each as a recipe type paired with a
 * serializer of the same name under the ssm namespace. Recipe types and serializers live in
 * separate registries, which is why there are two DeferredRegisters, and register must attach both
 * to the mod event bus.
 */
package io.github.valritor.ssm.registry;

import io.github.valritor.ssm.recipe.CrushingRecipe;
import io.github.valritor.ssm.recipe.SawingRecipe;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModRecipes {

    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES =
            DeferredRegister.create(BuiltInRegistries.RECIPE_TYPE, "ssm");

    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(BuiltInRegistries.RECIPE_SERIALIZER, "ssm");

    public static final Supplier<RecipeType<CrushingRecipe>> CRUSHING_TYPE =
            RECIPE_TYPES.register("crushing", () -> new RecipeType<CrushingRecipe>() {
                // toString is overridden so the type prints as its id, ssm:crushing, instead of an
                // anonymous class name. The string is written by hand, so it must be changed
                // together with the registration name.
                @Override
                public String toString() {
                    return ResourceLocation.fromNamespaceAndPath("ssm", "crushing").toString();
                }
            });

    /**
     * Serializer::new serves as the factory, so the serializer instance is created when the
     * serializer registry fires rather than when this class loads.
     */
    public static final Supplier<CrushingRecipe.Serializer> CRUSHING_SERIALIZER =
            RECIPE_SERIALIZERS.register("crushing", CrushingRecipe.Serializer::new);

    public static final Supplier<RecipeType<SawingRecipe>> SAWING_TYPE =
            RECIPE_TYPES.register("sawing", () -> new RecipeType<SawingRecipe>() {
                // As with crushing, this hand-written id must stay in step with the "sawing"
                // registration name.
                @Override
                public String toString() {
                    return ResourceLocation.fromNamespaceAndPath("ssm", "sawing").toString();
                }
            });

    public static final Supplier<SawingRecipe.Serializer> SAWING_SERIALIZER =
            RECIPE_SERIALIZERS.register("sawing", SawingRecipe.Serializer::new);

    public static void register(IEventBus bus) {
        // The order of these two calls does not matter, but both are needed: a recipe type without
        // its serializer, or the reverse, leaves the recipe kind incomplete.
        RECIPE_TYPES.register(bus);
        RECIPE_SERIALIZERS.register(bus);
    }
}
