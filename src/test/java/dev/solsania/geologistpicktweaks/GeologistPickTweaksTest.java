/*
 * Checks what constructing the mod sets up on each side: the side is fixed through the static
 * DistExecutor.dist, the mod is built on a fresh loading context, and then its proxy is queried.
 * On the client the proxy returns the Minecraft singleton's player and level. On a dedicated
 * server it returns null for both and follows the server through events on the game bus.
 */
package dev.solsania.geologistpicktweaks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import dev.solsania.geologistpicktweaks.config.Config;
import dev.solsania.geologistpicktweaks.proxy.IProxy;
import dev.solsania.geologistpicktweaks.proxy.Proxy;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GeologistPickTweaksTest {
    /**
     * JUnit makes a new test instance for each method by default, so this context and its configs
     * list start empty in every test.
     */
    private final FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();

    @BeforeEach
    void startClient() {
        // The singleton is shared, so each run gets fresh objects and the identity checks compare
        // against this test's player and level.
        Minecraft.m_91087_().f_91074_ = new Player();
        Minecraft.m_91087_().f_91073_ = new Level();
    }

    @AfterEach
    void restoreClientSide() {
        // The side is static, so it is reset here; otherwise a server test would leave later tests
        // on the server proxy.
        DistExecutor.dist = Dist.CLIENT;
    }

    @Test
    void clientConstructionRegistersTheConfigsAndReachesTheClientPlayerAndLevel() {
        new GeologistPickTweaks(context);
        IProxy proxy = GeologistPickTweaks.getProxy();
        assertInstanceOf(Proxy.Client.class, proxy);
        // The order matters: client, then common, then server. Each ModConfig record is compared
        // by its type and spec.
        assertEquals(List.of(new ModConfig(ModConfig.Type.CLIENT, Config.CLIENT_SPEC), new ModConfig(ModConfig.Type.COMMON, Config.COMMON_SPEC),
                new ModConfig(ModConfig.Type.SERVER, Config.SERVER_SPEC)), context.configs);
        assertSame(Minecraft.m_91087_().f_91074_, proxy.getClientPlayer());
        assertSame(Minecraft.m_91087_().f_91073_, proxy.getClientLevel());
    }

    @Test
    void aDedicatedServerHasNoClientPlayerOrLevelAndKeepsTheServerFromStartedUntilStopping() {
        // This has to be set before construction, because that is when the proxy is chosen.
        DistExecutor.dist = Dist.DEDICATED_SERVER;
        new GeologistPickTweaks(context);
        IProxy proxy = GeologistPickTweaks.getProxy();
        assertInstanceOf(Proxy.Server.class, proxy);
        assertNull(proxy.getClientPlayer());
        assertNull(proxy.getClientLevel());
        MinecraftServer server = new MinecraftServer();
        // The same server object comes back after the started event, and the stopping event clears
        // it again.
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
        assertSame(server, proxy.getServer());
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent());
        assertNull(proxy.getServer());
    }
}
