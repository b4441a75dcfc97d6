/*
 * Side-dependent accessors for the running server and, on clients, the local player and level.
 */
package dev.solsania.geologistpicktweaks.proxy;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public interface IProxy {
    MinecraftServer getServer();

    Player getClientPlayer();

    Level getClientLevel();
}
