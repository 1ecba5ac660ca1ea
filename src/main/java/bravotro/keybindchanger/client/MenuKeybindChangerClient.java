/*
 * Adds a separate key that opens a menu through method_20539 and holds the config that decides
 * whether vanilla ESC is blocked. onInitializeClient loads the config, registers the key and hooks
 * a handler to the end of each client tick. The config screen and the keyboard mixin share that
 * config through the static accessors. The mixin calls shouldBlockVanillaEscapeMenu on each ESC
 * press.
 */
package bravotro.keybindchanger.client;

import bravotro.keybindchanger.MenuKeybindChanger;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class MenuKeybindChangerClient implements ClientModInitializer {
    private static final Logger LOGGER = LoggerFactory.getLogger(MenuKeybindChanger.MOD_ID + "/client");
    private static class_304 openMenuKey;
    private static MenuKeybindChangerConfig config;

    @Override
    public void onInitializeClient() {
        config = MenuKeybindChangerConfig.load();

        // Registered unbound by default; the player picks the key in the controls screen.
        openMenuKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.menu-keybind-changer.open_menu",
                class_3675.class_307.field_1668,
                class_3675.field_16237.method_1444(),
                class_304.class_11900.field_62556
        ));

        // Polling at tick end lets the key be read once per client tick instead of from raw input
        // events.
        ClientTickEvents.END_CLIENT_TICK.register(MenuKeybindChangerClient::onEndClientTick);
        LOGGER.info("Menu Keybind Changer client initialized. Vanilla ESC disabled: {}", config.disableVanillaEscape());
    }

    private static void onEndClientTick(class_310 client) {
        // The loop keeps calling method_1436 until it returns false, so all presses queued during
        // one tick are consumed here.
        while (openMenuKey.method_1436()) {
            // Presses made while field_1687 is null or field_1755 is set are still drained by the
            // loop but do nothing.
            if (client.field_1687 != null && client.field_1755 == null) {
                client.method_20539(false);
            }
        }
    }

    public static boolean isVanillaEscapeDisabled() {
        // Returns false until onInitializeClient has loaded the config.
        return config != null && config.disableVanillaEscape();
    }

    public static void setVanillaEscapeDisabled(boolean disabled) {
        // Loads on demand so the setter still works if it runs before onInitializeClient.
        if (config == null) {
            config = MenuKeybindChangerConfig.load();
        }

        // This also writes the properties file straight away.
        config.setDisableVanillaEscape(disabled);
        LOGGER.info("Vanilla ESC disabled set to {}", disabled);
    }

    public static boolean shouldBlockVanillaEscapeMenu() {
        class_310 client = class_310.method_1551();
        // Uses the same client-state test as the tick handler, so ESC is only blocked where the
        // custom key would work.
        return isVanillaEscapeDisabled() && client.field_1687 != null && client.field_1755 == null;
    }
}
