// Stand-in for Minecraft (host).
package net.minecraft.resources;

public class ResourceLocation {
    private final String id;

    /**
     * No validity check; Minecraft throws on invalid ids.
     */
    public ResourceLocation(String id) { this.id = id.contains(":") ? id : "minecraft:" + id; }

    public String m_135827_() { return id.substring(0, id.indexOf(':')); }

    @Override
    public String toString() { return id; }
}
