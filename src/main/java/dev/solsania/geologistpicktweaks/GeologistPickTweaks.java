/*
 * Mod entry point. Forge builds this class with its loading context, which is stored in a static
 * field for later lookups. One side-specific proxy is then created, and its constructor registers
 * the configs and event listeners.
 */
package dev.solsania.geologistpicktweaks;

import com.mojang.logging.LogUtils;

import dev.solsania.geologistpicktweaks.proxy.IProxy;
import dev.solsania.geologistpicktweaks.proxy.Proxy;

import java.io.Serializable;

import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(GeologistPickTweaks.MOD_ID)
public class GeologistPickTweaks
{
    public static final String MOD_ID = "geologist_pick_tweaks";
    public static final Logger LOGGER = LogUtils.getLogger();
    private static FMLJavaModLoadingContext fmlJavaModLoadingContext;
    private static IProxy proxy;

    public GeologistPickTweaks(FMLJavaModLoadingContext fmlJavaModLoadingContext) {
        // Must be assigned before the proxy is built, because both proxy constructors read it back
        // through getFMLJavaModLoadingContext().
        GeologistPickTweaks.fmlJavaModLoadingContext = fmlJavaModLoadingContext;

        //noinspection Convert2MethodRef
        proxy = DistExecutor.safeRunForDist(() -> (DistExecutor.SafeSupplier<IProxy> & Serializable) Proxy.Client::new,
                () -> (DistExecutor.SafeSupplier<IProxy> & Serializable) Proxy.Server::new);
    }

    public static FMLJavaModLoadingContext getFMLJavaModLoadingContext() {
        return fmlJavaModLoadingContext;
    }

    public static IProxy getProxy() {
        return proxy;
    }
}
