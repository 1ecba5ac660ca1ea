package bravotro.keybindchanger;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MenuKeybindChanger implements ModInitializer {
    public static final String MOD_ID = "menu-keybind-changer";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Menu Keybind Changer initialized.");
    }

    /**
     * Prefixes the given path with MOD_ID as the namespace, so callers pass only the path part.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
