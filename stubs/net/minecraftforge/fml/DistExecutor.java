// Stand-in for Forge's DistExecutor: runs the supplier for the side set in dist.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    /** The side this process runs as; the host sets it before constructing the mod. */
    public static Dist dist = Dist.CLIENT;

    public interface SafeSupplier<T> extends Supplier<T> {
    }

    public static <T> T safeRunForDist(Supplier<SafeSupplier<T>> clientTarget, Supplier<SafeSupplier<T>> serverTarget) {
        return (dist == Dist.CLIENT ? clientTarget : serverTarget).get().get();
    }
}
