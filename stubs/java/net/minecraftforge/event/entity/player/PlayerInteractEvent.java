// Stand-in for Forge (host).
package net.minecraftforge.event.entity.player;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent extends Event {
    private final Level level;
    private final ItemStack itemStack;

    /**
     * Forge's event is built from the player, hand, position and face; this one stores only a
     * level and a stack.
     */
    public PlayerInteractEvent(Level level, ItemStack itemStack) { this.level = level; this.itemStack = itemStack; }

    public Level getLevel() { return level; }

    public ItemStack getItemStack() { return itemStack; }

    public static class RightClickBlock extends PlayerInteractEvent {
        public RightClickBlock(Level level, ItemStack itemStack) { super(level, itemStack); }
    }

    public static class RightClickItem extends PlayerInteractEvent {
        public RightClickItem(Level level, ItemStack itemStack) { super(level, itemStack); }
    }

    public static class EntityInteract extends PlayerInteractEvent {
        public EntityInteract(Level level, ItemStack itemStack) { super(level, itemStack); }
    }
}
