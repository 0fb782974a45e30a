package fr.norbenia.dimensionseparator;

import net.minecraftforge.fml.common.Mod;

@Mod("dimensionseparator")
public class DimensionSeparatorMod {

    /**
     * If this load fails, the map stays empty and nothing gets blocked.
     */
    public DimensionSeparatorMod() {
        // On charge la config avant tout le reste
        DimensionSeparatorConfig.load();

        // Enregistrement des commandes
        new DimensionSeparatorCommands();
    }
}
