// Stand-in for Minecraft (host).
package net.minecraft.world.level.chunk;

public class ChunkGenerator {}
