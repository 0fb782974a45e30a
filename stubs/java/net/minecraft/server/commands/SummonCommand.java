// Stand-in for Minecraft (host).
package net.minecraft.server.commands;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

public class SummonCommand {
    public static Entity createEntity(CommandSourceStack source, Holder.Reference<EntityType<?>> type, Vec3 pos, CompoundTag tag, boolean randomizeProperties) {
        // Ignores position, tag and flag; Minecraft's also adds the entity to the level.
        return new Entity(type.m_203334_(), source.m_81372_());
    }
}
