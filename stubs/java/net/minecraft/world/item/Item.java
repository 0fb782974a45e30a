// Stand-in for Minecraft (host).
package net.minecraft.world.item;

public class Item {}
