// Stand-in for Minecraft (host).
package net.minecraft.util;

public class RandomSource {}
