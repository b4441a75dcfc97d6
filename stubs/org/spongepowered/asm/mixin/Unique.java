// Stand-in for the Mixin framework's @Unique.
package org.spongepowered.asm.mixin;

public @interface Unique {
}
