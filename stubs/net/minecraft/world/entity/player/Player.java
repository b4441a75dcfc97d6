// Stand-in for Minecraft's Player: prints what it is shown and keeps the last message.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;

public class Player {
    public Component lastMessage;

    public void m_5661_(Component message, boolean actionBar) {
        lastMessage = message;
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + message.getString());
    }
}
