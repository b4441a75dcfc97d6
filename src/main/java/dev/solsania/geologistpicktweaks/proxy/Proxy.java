/*
 * Base proxy and its two side variants. Building either variant first runs the base constructor,
 * which registers the config specs and hooks mod-bus lifecycle and Forge-bus server events. The
 * subclass then adds its own side-only setup listener. The server reference is set when a server
 * has started and cleared when it starts stopping, so getServer returns null outside that span.
 * Only Client answers the player and level accessors; the base versions return null.
 */
package dev.solsania.geologistpicktweaks.proxy;

import dev.solsania.geologistpicktweaks.GeologistPickTweaks;
import dev.solsania.geologistpicktweaks.config.Config;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLDedicatedServerSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;

public class Proxy implements IProxy {
    /**
     * Shared by all proxy instances and written only by the two server event handlers.
     */
    private static MinecraftServer server = null;

    public Proxy() {
        Config.register();
        // Each listener's event type is taken from the parameter type of its method reference.
        GeologistPickTweaks.getFMLJavaModLoadingContext().getModEventBus().addListener(Proxy::setup);
        GeologistPickTweaks.getFMLJavaModLoadingContext().getModEventBus().addListener(Proxy::imcEnqueue);
        GeologistPickTweaks.getFMLJavaModLoadingContext().getModEventBus().addListener(Proxy::imcProcess);
        // Server lifecycle events arrive on the global Forge bus, not the mod bus.
        MinecraftForge.EVENT_BUS.addListener(Proxy::onAddReloadListeners);
        MinecraftForge.EVENT_BUS.addListener(Proxy::serverStarted);
        MinecraftForge.EVENT_BUS.addListener(Proxy::serverStopping);
    }

    private static void setup(FMLCommonSetupEvent evt) {
    }

    private static void imcEnqueue(InterModEnqueueEvent evt) {
    }

    private static void imcProcess(InterModProcessEvent evt) {
    }

    private static void onAddReloadListeners(AddReloadListenerEvent evt) {
    }

    private static void serverStarted(ServerStartedEvent e) {
        server = e.getServer();
    }

    private static void serverStopping(ServerStoppingEvent e) {
        server = null;
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public Player getClientPlayer() {
        return null;
    }

    @Override
    public Level getClientLevel() {
        return null;
    }

    public static class Client extends Proxy {
        /**
         * super() has already run, so the configs and base listeners are registered before these
         * client-only ones.
         */
        public Client() {
            GeologistPickTweaks.getFMLJavaModLoadingContext().getModEventBus().addListener(Proxy.Client::setup);
            GeologistPickTweaks.getFMLJavaModLoadingContext().getModEventBus().addListener(Proxy.Client::postSetup);
        }

        /**
         * Being static and private, this hides Proxy.setup rather than overriding it; each one is
         * registered separately for its own event type.
         */
        private static void setup(FMLClientSetupEvent evt) {
        }

        private static void postSetup(FMLLoadCompleteEvent evt) {
        }

        @OnlyIn(Dist.CLIENT)
        @Override
        public Player getClientPlayer() {
            // Reads a field of the object returned by Minecraft.m_91087_(); @OnlyIn keeps this
            // method out of dedicated-server builds.
            return Minecraft.m_91087_().f_91074_;
        }

        @OnlyIn(Dist.CLIENT)
        @Override
        public Level getClientLevel() {
            return Minecraft.m_91087_().f_91073_;
        }
    }

    public static class Server extends Proxy {
        public Server() {
            // Added after the base constructor's listeners, for the dedicated-server setup event.
            GeologistPickTweaks.getFMLJavaModLoadingContext().getModEventBus().addListener(Proxy.Server::setup);
        }

        private static void setup(FMLDedicatedServerSetupEvent evt) {
        }
    }
}
