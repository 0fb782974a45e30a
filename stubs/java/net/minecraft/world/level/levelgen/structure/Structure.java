// Stand-in for Minecraft (host).
package net.minecraft.world.level.levelgen.structure;

public class Structure {}
