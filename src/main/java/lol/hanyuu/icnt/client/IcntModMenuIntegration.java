package lol.hanyuu.icnt.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Integrates ICNT with Mod Menu and opens its in-game configuration screen.
 */
@Environment(EnvType.CLIENT)
public class IcntModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The constructor takes the parent screen, which matches the factory Mod Menu calls with
        // its own screen.
        return IcntConfigScreen::new;
    }
}
