/*
 * Runs when SummonCommand.createEntity returns and marks the created entity with the DimSepBypass
 * flag if the command source passes the dimension's bypass level. MobMixin and EntityJoinHandler
 * then let that entity through. shouldBlock is not consulted, so any entity summoned by a
 * qualifying source is tagged, whether it would be blocked or not.
 */
package fr.norbenia.dimensionseparator.mixin;

import fr.norbenia.dimensionseparator.DimensionSeparatorConfig;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.commands.SummonCommand;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SummonCommand.class)
public class SummonCommandMixin {

    @Inject(method = "createEntity", at = @At("RETURN"))
    private static void onCreateEntity(CommandSourceStack source, Holder.Reference<EntityType<?>> type, Vec3 pos, CompoundTag tag, boolean randomizeProperties, CallbackInfoReturnable<Entity> cir) {
        Entity entity = cir.getReturnValue();
        if (entity == null) return;

        // The dimension is that of the source's level, and that dimension's bypassLevel decides.
        ServerLevel level = source.m_81372_();
        ResourceKey<Level> dim = level.m_46472_();

        ResourceLocation id = EntityType.m_20613_(entity.m_6095_());
        if (id == null) return;

        // niveau de permission permettant de contourner le blocage (négatif : aucun contournement)
        int bypassLevel = DimensionSeparatorConfig.getBypassLevel(dim);
        // Example: the default overworld entry has bypassLevel 2, so a source for which m_6761_(2)
        // holds gets its entity tagged. An unlisted dimension gives -1, and nothing is tagged.
        if (bypassLevel < 0) return;

        // la source a la permission : on marque l'entité, EntityJoinHandler la laissera passer
        if (source.m_6761_(bypassLevel)) {
            entity.getPersistentData().m_128379_("DimSepBypass", true);
        }
    }
}
