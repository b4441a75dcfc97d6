// Stand-in for the Mixin framework's @Mixin: the classes a mixin is merged into.
package org.spongepowered.asm.mixin;

public @interface Mixin {
    Class<?>[] value();
}
