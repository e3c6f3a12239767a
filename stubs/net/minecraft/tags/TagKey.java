// Stand-in for Minecraft 1.21.1's TagKey: a tag's id.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

/**
 * Unlike Minecraft's TagKey, this holds no registry key, only the location.
 */
public record TagKey<T>(ResourceLocation location) {
}
