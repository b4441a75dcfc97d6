// Stand-in for the geology mod's ore-survey pick, the target of this mod's mixin.
package com.igteam.immersivegeology.common.item;

import com.igteam.immersivegeology.core.material.helper.material.MaterialInterface;

import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.network.chat.Component;

public class IGMineralTestingItem extends IGGenericItem {
    public IGMineralTestingItem() {
        super(null, null);
    }

    private static Component getMessage(Set<MaterialInterface<?>> oreSet) {
        if (oreSet.isEmpty()) {
            return Component.m_237113_("No ore deposits found");
        }
        return Component.m_237113_("Ore deposits: " + oreSet.stream().map(MaterialInterface::getName).collect(Collectors.joining(", ")));
    }
}
