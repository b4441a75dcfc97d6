// Stand-in for Minecraft's Level: build heights -64 to 320, chunks made empty on demand.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

public class Level {
    private final Map<ChunkPos, LevelChunk> chunks = new HashMap<>();

    public int m_141937_() {
        return -64;
    }

    public int m_151558_() {
        return 320;
    }

    /** The index of the chunk section that holds height y, counted from the lowest section. */
    public int m_151564_(int y) {
        return (y - m_141937_()) >> 4;
    }

    public LevelChunk m_6325_(int x, int z) {
        return chunks.computeIfAbsent(new ChunkPos(x, z), pos -> new LevelChunk(m_151564_(m_151558_())));
    }

    /**
     * Heights outside the level throw here; Minecraft's returns false instead.
     */
    public void setBlock(BlockPos pos, BlockState state) {
        m_6325_(pos.x() >> 4, pos.z() >> 4).m_183278_(m_151564_(pos.y())).setBlockState(pos.x() & 15, pos.y() & 15, pos.z() & 15, state);
    }
}
