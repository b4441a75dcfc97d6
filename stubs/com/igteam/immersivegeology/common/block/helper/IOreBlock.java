// Stand-in for the geology mod's IOreBlock: a block that is the ore of one material.
package com.igteam.immersivegeology.common.block.helper;

import com.igteam.immersivegeology.core.material.helper.material.MaterialInterface;

public interface IOreBlock {
    MaterialInterface<?> getOreMaterial();
}
