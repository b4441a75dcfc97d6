// Stand-in for Minecraft's LevelChunkSection: 16x16x16 block states, air at first.
package net.minecraft.world.level.chunk;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.world.level.block.state.BlockState;

public class LevelChunkSection {
    private final BlockState[] states = new BlockState[4096];

    public LevelChunkSection() {
        Arrays.fill(states, BlockState.AIR);
    }

    public boolean m_188008_() {
        return Arrays.stream(states).allMatch(state -> state == BlockState.AIR);
    }

    /**
     * Scans each block; Minecraft's scans the palette, which may overreport.
     */
    public boolean m_63002_(Predicate<BlockState> predicate) {
        return Arrays.stream(states).anyMatch(predicate);
    }

    public BlockState m_62982_(int x, int y, int z) {
        return states[y << 8 | z << 4 | x];
    }

    public void setBlockState(int x, int y, int z, BlockState state) {
        states[y << 8 | z << 4 | x] = state;
    }
}
