// Stand-in for Minecraft's ChunkAccess: a chunk's sections, lowest first.
package net.minecraft.world.level.chunk;

import java.util.stream.Stream;

public abstract class ChunkAccess {
    private final LevelChunkSection[] sections;

    protected ChunkAccess(int sectionCount) {
        sections = Stream.generate(LevelChunkSection::new).limit(sectionCount).toArray(LevelChunkSection[]::new);
    }

    public LevelChunkSection m_183278_(int index) {
        return sections[index];
    }
}
