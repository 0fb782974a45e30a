// Stand-in for Minecraft (host).
package net.minecraft.world.level.storage.loot;

import java.util.List;
import java.util.function.Consumer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    private final ResourceLocation id;
    private final List<ItemStack> items;

    public LootTable(ResourceLocation id, List<ItemStack> items) {
        this.id = id;
        this.items = items;
    }

    public ResourceLocation getLootTableId() { return id; }

    public void getRandomItems(LootParams params, long seed, Consumer<ItemStack> output) { items.forEach(output); }
}
