// Stand-in for Minecraft's BlockState: a block as placed in the world.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public record BlockState(Block m_60734_) {
    public static final BlockState AIR = new BlockState(new Block());

    public boolean m_204336_(TagKey<Block> tag) {
        return m_60734_.tags.contains(tag);
    }
}
