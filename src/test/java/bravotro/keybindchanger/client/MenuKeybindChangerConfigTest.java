/*
 * Checks loading of the properties file in a fresh temporary game folder per test: a missing file
 * or key, the letter case of true, unknown values, an unreadable path, and the client's setter
 * without client start.
 */
package bravotro.keybindchanger.client;

import static org.junit.jupiter.api.Assertions.*;

import bravotro.keybindchanger.MenuKeybindChanger;
import java.nio.file.*;
import net.fabricmc.loader.api.FabricLoader;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

// Runs in a JVM of its own (reuseForks false), where the client never starts.
class MenuKeybindChangerConfigTest {
    Path file;

    @BeforeEach
    void useGameDir(@TempDir Path gameDir) throws Exception {
        FabricLoader.getInstance().gameDir = gameDir;
        // The config folder is created here so tests can write the file before the first load.
        file = Files.createDirectories(gameDir.resolve("config")).resolve("menu-keybind-changer.properties");
    }

    static boolean load() {
        return MenuKeybindChangerConfig.load().disableVanillaEscape();
    }

    @Test
    void missingFileOrKeyGivesFalseAndWritesDefault() throws Exception {
        assertFalse(load());
        // Renaming the key leaves a file without it; load falls back to false and adds the default
        // line.
        Files.writeString(file, Files.readString(file).replace("disableVanillaEscape", "other"));
        assertFalse(load());
        assertTrue(Files.readString(file).contains("disableVanillaEscape=false"));
    }

    @Test
    void anyCaseOfTrueIsTrueAndOddValuesStay() throws Exception {
        Files.writeString(file, "disableVanillaEscape=TRUE");
        assertTrue(load());
        Files.writeString(file, "disableVanillaEscape=yes");
        assertFalse(load());
        // An unknown value reads as false but is not overwritten.
        assertEquals("disableVanillaEscape=yes", Files.readString(file));
    }

    @Test
    void failedReadAndWriteOnlyLog() throws Exception {
        // A directory at the file's path makes reading and writing fail; load still returns false
        // instead of throwing.
        Files.createDirectory(file);
        assertFalse(load());
    }

    @Test
    void idAndSetterWorkWithoutClientStart() {
        assertFalse(MenuKeybindChangerClient.isVanillaEscapeDisabled());
        MenuKeybindChangerClient.setVanillaEscapeDisabled(true);
        assertTrue(load());
        assertEquals("menu-keybind-changer:x", MenuKeybindChanger.id("x").toString());
    }
}
