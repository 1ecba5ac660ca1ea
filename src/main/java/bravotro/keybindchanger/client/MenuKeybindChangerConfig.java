/*
 * Keeps one boolean, disableVanillaEscape, in a properties file in the Fabric config directory.
 * load reads the file, defaults the flag to false and writes the file back when it or the key is
 * missing. Each call to the setter saves at once, so the file tracks the in-memory value.
 */
package bravotro.keybindchanger.client;

import bravotro.keybindchanger.MenuKeybindChanger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public final class MenuKeybindChangerConfig {
    /**
     * This gives "menu-keybind-changer.properties".
     */
    private static final String FILE_NAME = MenuKeybindChanger.MOD_ID + ".properties";
    private static final String DISABLE_VANILLA_ESCAPE = "disableVanillaEscape";

    private final Path path;
    private boolean disableVanillaEscape;

    private MenuKeybindChangerConfig(Path path, boolean disableVanillaEscape) {
        this.path = path;
        this.disableVanillaEscape = disableVanillaEscape;
    }

    public static MenuKeybindChangerConfig load() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
        Properties properties = new Properties();

        // With no file, properties stays empty and the default below is used.
        if (Files.exists(path)) {
            try (InputStream input = Files.newInputStream(path)) {
                properties.load(input);
            } catch (IOException exception) {
                // After a read failure the properties are empty, so the flag is false and the
                // check below rewrites the file with that value.
                MenuKeybindChanger.LOGGER.warn("Failed to read {}. Using defaults.", path, exception);
            }
        }

        // parseBoolean gives true only for "true" in any letter case. A value such as "yes" or "1"
        // reads as false.
        boolean disableEscape = Boolean.parseBoolean(properties.getProperty(DISABLE_VANILLA_ESCAPE, "false"));
        MenuKeybindChangerConfig config = new MenuKeybindChangerConfig(path, disableEscape);
        // A present but unparsable value is not rewritten; only a missing file or missing key
        // triggers a save.
        if (!Files.exists(path) || !properties.containsKey(DISABLE_VANILLA_ESCAPE)) {
            config.save();
        }

        return config;
    }

    public boolean disableVanillaEscape() {
        return disableVanillaEscape;
    }

    public void setDisableVanillaEscape(boolean disableVanillaEscape) {
        this.disableVanillaEscape = disableVanillaEscape;
        save();
    }

    public void save() {
        // A fresh Properties is written each time, so any other keys in the file are dropped on
        // save.
        Properties properties = new Properties();
        properties.setProperty(DISABLE_VANILLA_ESCAPE, Boolean.toString(disableVanillaEscape));

        try {
            // Creating the directories first lets the first save succeed when the config directory
            // does not exist yet.
            Files.createDirectories(path.getParent());
            try (OutputStream output = Files.newOutputStream(path)) {
                properties.store(output, "Menu Keybind Changer config. Set disableVanillaEscape=true to stop ESC from opening the pause menu while in-game.");
            }
        } catch (IOException exception) {
            // Failures are only logged, and the in-memory flag keeps its new value.
            MenuKeybindChanger.LOGGER.warn("Failed to write {}.", path, exception);
        }
    }
}
