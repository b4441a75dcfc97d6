// Stand-in for Minecraft's ItemStack: one item that counts the damage dealt to it.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.world.entity.player.Player;

public class ItemStack {
    private final Item item;
    private int damage;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item m_41720_() {
        return item;
    }

    /**
     * Unlike Minecraft, never breaks the stack or calls onBroken.
     */
    public <T extends Player> void m_41622_(int amount, T user, Consumer<T> onBroken) {
        damage += amount;
    }

    public int getDamageValue() {
        return damage;
    }
}
