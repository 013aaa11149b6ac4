// Stand-in for manametalmod's ModelBiped_CombatHumans (client model), written from this project's calls.
package project.studio.manametalmod.pagan;

import net.minecraft.client.model.ModelBiped;

public class ModelBiped_CombatHumans extends ModelBiped {
    public ModelBiped_CombatHumans(float scale, float offsetY, int texWidth, int texHeight, boolean slim) {
        super(scale, offsetY, texWidth, texHeight);
    }
}
