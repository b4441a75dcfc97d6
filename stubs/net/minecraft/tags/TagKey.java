// Stand-in for Minecraft's TagKey: a tag, equal only to itself.
package net.minecraft.tags;

/**
 * Minecraft's TagKey is a record, equal by registry and name.
 */
public final class TagKey<T> {
}
