// Stand-in for Minecraft (host).
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.entity.Entity;

public class LootContextParams {
    public static final LootContextParam<Entity> f_81455_ = new LootContextParam<>();
}
