/*
 * Shows one toggle button for the ESC-blocking flag and a Done button that returns to the parent
 * screen.
 */
package bravotro.keybindchanger.client.gui;

import bravotro.keybindchanger.client.MenuKeybindChangerClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class MenuKeybindChangerConfigScreen extends class_437 {
    private final class_437 parent;

    public MenuKeybindChangerConfigScreen(class_437 parent) {
        super(class_2561.method_43471("config.menu-keybind-changer.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // The 200-wide buttons start 100 left of field_22789/2, so they are centred on it. For
        // example, 400 gives a left edge of 100.
        int left = field_22789 / 2 - 100;
        // The second button sits at top + 28, which leaves an 8-pixel gap below the 20-high
        // toggle.
        int top = field_22790 / 2 - 24;

        method_37063(class_4185.method_46430(toggleButtonText(), button -> {
                    // The flag is flipped and saved before the label is rebuilt, so the label
                    // shows the newly stored value.
                    MenuKeybindChangerClient.setVanillaEscapeDisabled(!MenuKeybindChangerClient.isVanillaEscapeDisabled());
                    button.method_25355(toggleButtonText());
                })
                .method_46434(left, top, 200, 20)
                .method_46431());

        method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), button -> field_22787.method_1507(parent))
                .method_46434(left, top + 28, 200, 20)
                .method_46431());
    }

    /**
     * Reads the current flag on every call, so the label always matches the config rather than a
     * cached state.
     */
    private static class_2561 toggleButtonText() {
        return class_2561.method_43469(
                "config.menu-keybind-changer.disable_vanilla_escape",
                class_2561.method_43471(MenuKeybindChangerClient.isVanillaEscapeDisabled() ? "options.on" : "options.off")
        );
    }
}
