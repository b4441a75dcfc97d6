// Stand-in for the geology mod's BlockCategoryFlags: each category has its block tag.
package com.igteam.immersivegeology.core.material.helper.flags;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public enum BlockCategoryFlags {
    ORE_BLOCK;

    private final TagKey<Block> categoryTag = new TagKey<>();

    public TagKey<Block> getCategoryTag() {
        return categoryTag;
    }
}
