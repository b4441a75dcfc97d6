// Stand-in for the Mixin framework's @Shadow.
package org.spongepowered.asm.mixin;

public @interface Shadow {
}
