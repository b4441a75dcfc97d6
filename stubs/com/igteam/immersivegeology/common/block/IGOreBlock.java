// Stand-in for the geology mod's ore blocks: carries the ore category tag.
package com.igteam.immersivegeology.common.block;

import com.igteam.immersivegeology.common.block.helper.IOreBlock;
import com.igteam.immersivegeology.core.material.helper.flags.BlockCategoryFlags;
import com.igteam.immersivegeology.core.material.helper.material.MaterialInterface;

import net.minecraft.world.level.block.Block;

public class IGOreBlock extends Block implements IOreBlock {
    private final MaterialInterface<?> material;

    public IGOreBlock(MaterialInterface<?> material) {
        super(BlockCategoryFlags.ORE_BLOCK.getCategoryTag());
        this.material = material;
    }

    @Override
    public MaterialInterface<?> getOreMaterial() {
        return material;
    }
}
