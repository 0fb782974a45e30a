// Stand-in for Forge (host).
package net.minecraftforge.fml.common;

// lu dans les fichiers .class par le launcher, sans charger la classe
public @interface Mod {
    String value();

    @interface EventBusSubscriber {
        String modid();
    }
}
