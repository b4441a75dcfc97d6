// Stand-in for Minecraft's Block: a block type and the tags it carries.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.tags.TagKey;

public class Block {
    public final Set<TagKey<?>> tags;

    public Block(TagKey<?>... tags) {
        this.tags = Set.of(tags);
    }
}
