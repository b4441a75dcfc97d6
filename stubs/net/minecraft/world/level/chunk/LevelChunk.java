// Stand-in for Minecraft's LevelChunk: a chunk of a level.
package net.minecraft.world.level.chunk;

public class LevelChunk extends ChunkAccess {
    public LevelChunk(int sectionCount) {
        super(sectionCount);
    }
}
