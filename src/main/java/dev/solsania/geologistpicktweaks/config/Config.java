/*
 * Declares the client, common and server config specs, registers them with the mod's loading
 * context, and routes Forge config load and reload events to a per-spec hook. Each spec is built
 * once in the static initializer, where the builder runs the matching nested class's constructor
 * to define its entries. Only Server defines an entry: the deposit threshold that the mineral
 * testing item reads.
 */
package dev.solsania.geologistpicktweaks.config;

import dev.solsania.geologistpicktweaks.GeologistPickTweaks;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;

import org.apache.commons.lang3.tuple.Pair;

@Mod.EventBusSubscriber(modid = GeologistPickTweaks.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class Config
{
    public static final Client CLIENT;
    public static final ForgeConfigSpec CLIENT_SPEC;

    public static final Common COMMON;
    public static final ForgeConfigSpec COMMON_SPEC;

    public static final Server SERVER;
    public static final ForgeConfigSpec SERVER_SPEC;

    static {
        // configure passes the builder to the constructor and returns both the built object and
        // the finished spec.
        final Pair<Client, ForgeConfigSpec> clientSpecPair = new ForgeConfigSpec.Builder().configure(Client::new);
        CLIENT = clientSpecPair.getLeft();
        CLIENT_SPEC = clientSpecPair.getRight();

        final Pair<Common, ForgeConfigSpec> commonSpecPair = new ForgeConfigSpec.Builder().configure(Common::new);
        COMMON = commonSpecPair.getLeft();
        COMMON_SPEC = commonSpecPair.getRight();

        final Pair<Server, ForgeConfigSpec> serverSpecPair = new ForgeConfigSpec.Builder().configure(Server::new);
        SERVER = serverSpecPair.getLeft();
        SERVER_SPEC = serverSpecPair.getRight();
    }

    /**
     * Needs the loading context to be set already; Proxy's constructor calls this after the mod
     * constructor has stored it.
     */
    public static void register() {
        GeologistPickTweaks.getFMLJavaModLoadingContext().registerConfig(ModConfig.Type.CLIENT, CLIENT_SPEC);
        GeologistPickTweaks.getFMLJavaModLoadingContext().registerConfig(ModConfig.Type.COMMON, COMMON_SPEC);
        GeologistPickTweaks.getFMLJavaModLoadingContext().registerConfig(ModConfig.Type.SERVER, SERVER_SPEC);
    }

    /**
     * Listens on the mod bus, and ModConfigEvent covers both loading and reloading. The spec is
     * matched by identity, so each event reaches at most one hook.
     */
    @SubscribeEvent
    public static void onConfigReloadEvent(final ModConfigEvent event) {
        if(event.getConfig().getSpec() == CLIENT_SPEC) {
            Client.onConfigReload();
        } else if(event.getConfig().getSpec() == COMMON_SPEC) {
            Common.onConfigReload();
        } else if(event.getConfig().getSpec() == SERVER_SPEC) {
            Server.onConfigReload();
        }
    }

    public static class Client {
        Client(final ForgeConfigSpec.Builder builder) {
        }

        private static void onConfigReload() {
        }
    }

    public static class Common {
        Common(final ForgeConfigSpec.Builder builder) {
        }

        private static void onConfigReload() {
        }
    }

    public static class Server {
        /**
         * Static so other code can read it as Config.Server.geologistPickDepositThreshold; it is
         * assigned when the static initializer builds the Server spec.
         */
        public static ForgeConfigSpec.IntValue geologistPickDepositThreshold;

        Server(final ForgeConfigSpec.Builder builder) {
            builder.comment("Settings for geologist pick").push("geologist_pick");
            // Defaults to 500 and accepts 0 up to Integer.MAX_VALUE. Material counts below it are
            // dropped, so a value of 0 keeps every material found.
            geologistPickDepositThreshold = builder.comment("The ore block quantity needed for an ore to be recognised as a deposit.").defineInRange("geologistPickDepositThreshold", 500, 0, Integer.MAX_VALUE);
            builder.pop();
        }

        private static void onConfigReload() {
        }
    }
}
