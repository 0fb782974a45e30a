/*
 * Mixin accessor that exposes StructureManager's level field as getLevel(), so other code can read
 * it without reflection.
 */
package fr.norbenia.dimensionseparator.mixin;

import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.StructureManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(StructureManager.class)
public interface StructureManagerAccessor {
    @Accessor("level")
    LevelAccessor getLevel();
}
