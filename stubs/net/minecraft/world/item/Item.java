// Stand-in for Minecraft's Item: an item that does nothing when used on a block.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;

public class Item {
    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }
}
