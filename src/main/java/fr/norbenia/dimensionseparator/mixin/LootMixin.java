/*
 * Cancels LootTable.getRandomItems before it runs when the table's id is blocked under "loot", so
 * the output consumer receives no items at all. The dimension is taken from the f_81455_ entity
 * parameter when present, otherwise from the parameters' own level.
 */
package fr.norbenia.dimensionseparator.mixin;

import fr.norbenia.dimensionseparator.DimensionSeparatorConfig;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LootTable.class)
public class LootMixin {

    @Inject(method = "getRandomItems", at = @At("HEAD"), cancellable = true)
    private void blockLoot(LootParams params, long seed, Consumer<ItemStack> output, CallbackInfo ci) {
        Entity entity = params.m_287251_(LootContextParams.f_81455_);

        // dimension de l'entité si présente, sinon celle du niveau des paramètres
        ResourceKey<Level> dim = (entity != null ? entity.m_9236_() : params.m_287182_()).m_46472_();

        // Tables without an id give null and roll normally.
        ResourceLocation id = ((LootTable) (Object) this).getLootTableId();
        if (id != null) {
            if (DimensionSeparatorConfig.shouldBlock(dim, id.m_135827_(), id.toString(), "loot")) ci.cancel();
        }
    }
}
