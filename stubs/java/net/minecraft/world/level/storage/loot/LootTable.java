// Stand-in for Minecraft (host).
package net.minecraft.world.level.storage.loot;

import java.util.List;
import java.util.function.Consumer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public record LootTable(ResourceLocation getLootTableId, List<ItemStack> items) {
    /**
     * Ignores params and seed and hands out every item; Minecraft rolls its pools.
     */
    public void getRandomItems(LootParams params, long seed, Consumer<ItemStack> output) { items.forEach(output); }
}
