// Stand-in for Minecraft (host).
package net.minecraft.util.random;

import java.util.List;

public record WeightedRandomList<E>(List<E> m_146338_) {}
