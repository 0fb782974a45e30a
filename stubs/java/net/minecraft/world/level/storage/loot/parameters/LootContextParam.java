// Stand-in for Minecraft (host).
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParam<T> {}
