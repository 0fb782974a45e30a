// Stand-in for Minecraft (host).
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class StructureStart {
    private final Structure structure;
    public boolean piecesPlaced;

    public StructureStart(Structure structure) { this.structure = structure; }

    public Structure m_226861_() { return structure; }

    public void placeInChunk(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunkPos) {
        // Only sets the flag; Minecraft places the pieces lying in the bounding box.
        piecesPlaced = true;
    }
}
