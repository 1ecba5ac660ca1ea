/*
 * Gives Mod Menu a factory for this mod's config screen.
 */
package bravotro.keybindchanger.client.modmenu;

import bravotro.keybindchanger.client.gui.MenuKeybindChangerConfigScreen;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class MenuKeybindChangerModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The screen Mod Menu passes in becomes the parent that the Done button returns to.
        return MenuKeybindChangerConfigScreen::new;
    }
}
