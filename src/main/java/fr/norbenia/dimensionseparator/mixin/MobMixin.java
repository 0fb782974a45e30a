/*
 * Rejects entities at the start of ServerLevel.addEntity and addFreshEntity when their type is
 * blocked under "mobs" in that level's dimension. Setting the return value to false makes the call
 * report failure without adding the entity. Both injections run the same steps, so a change to one
 * should be copied to the other. Entities tagged DimSepBypass pass untouched, and the tag is left
 * in place for EntityJoinHandler to read and clear.
 */
package fr.norbenia.dimensionseparator.mixin;

import fr.norbenia.dimensionseparator.DimensionSeparatorConfig;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerLevel.class)
public class MobMixin {

    @Inject(method = "addEntity", at = @At("HEAD"), cancellable = true)
    private void blockEntityAdd(Entity entity, CallbackInfoReturnable<Boolean> cir) {
        // marquée par SummonCommandMixin : on laisse passer, EntityJoinHandler lit et retire la marque
        if (entity.getPersistentData().m_128471_("DimSepBypass")) return;
        ServerLevel level = (ServerLevel) (Object) this;
        ResourceKey<Level> dim = level.m_46472_();
        ResourceLocation id = EntityType.m_20613_(entity.m_6095_());
        if (id == null) return;

        if (DimensionSeparatorConfig.shouldBlock(dim, id.m_135827_(), id.toString(), "mobs")) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "addFreshEntity", at = @At("HEAD"), cancellable = true)
    private void blockFreshEntityAdd(Entity entity, CallbackInfoReturnable<Boolean> cir) {
        // Same bypass as in blockEntityAdd. The tag is only read here, never removed, so
        // EntityJoinHandler still sees it afterwards.
        if (entity.getPersistentData().m_128471_("DimSepBypass")) return;
        ServerLevel level = (ServerLevel) (Object) this;
        ResourceKey<Level> dim = level.m_46472_();
        ResourceLocation id = EntityType.m_20613_(entity.m_6095_());
        if (id == null) return;

        if (DimensionSeparatorConfig.shouldBlock(dim, id.m_135827_(), id.toString(), "mobs")) {
            cir.setReturnValue(false);
        }
    }
}
