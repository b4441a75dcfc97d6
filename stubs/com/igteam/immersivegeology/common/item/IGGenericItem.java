// Stand-in for the geology mod's IGGenericItem.
package com.igteam.immersivegeology.common.item;

import com.igteam.immersivegeology.core.material.helper.flags.ItemCategoryFlags;
import com.igteam.immersivegeology.core.material.helper.material.MaterialInterface;

import net.minecraft.world.item.Item;

public class IGGenericItem extends Item {
    public IGGenericItem(ItemCategoryFlags flag, MaterialInterface<?> material) {
    }
}
