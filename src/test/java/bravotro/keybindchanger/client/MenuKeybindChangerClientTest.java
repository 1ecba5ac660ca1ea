/*
 * Tests key handling and the config screen on the one shared client. Setup points the game folder
 * at a temporary directory, runs client initialisation once and binds the menu key to G; each test
 * starts with no world and no screen. Keys go through HostSession.key, and the escape setting,
 * being static and saved, carries between tests.
 */
package bravotro.keybindchanger.client;

import static example.HostSession.key;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import bravotro.keybindchanger.client.modmenu.MenuKeybindChangerModMenu;
import java.nio.file.Path;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class MenuKeybindChangerClientTest {
    static final class_310 CLIENT = class_310.method_1551();
    static final long WINDOW = CLIENT.method_22683().method_4490();

    @BeforeAll
    static void startClient(@TempDir Path gameDir) {
        // Set before initialisation so the config folder resolves inside the temporary directory.
        FabricLoader.getInstance().gameDir = gameDir;
        new MenuKeybindChangerClient().onInitializeClient();
        class_304.bind("key.menu-keybind-changer.open_menu", GLFW_KEY_G);
    }

    @BeforeEach
    void leaveWorld() {
        CLIENT.field_1687 = null;
        CLIENT.method_1507(null);
    }

    @Test
    void ownKeyOpensPauseMenuOnlyInWorldWithNoScreen() throws Exception {
        key(WINDOW, GLFW_PRESS, GLFW_KEY_G);
        CLIENT.tick();
        assertNull(CLIENT.field_1755);
        CLIENT.field_1687 = new class_638();
        key(WINDOW, GLFW_PRESS, GLFW_KEY_G);
        // Opening another screen before the tick must keep that screen.
        class_437 other = new class_437(null);
        CLIENT.method_1507(other);
        CLIENT.tick();
        assertSame(other, CLIENT.field_1755);
        CLIENT.method_1507(null);
        // The earlier press is not carried over to this tick.
        CLIENT.tick();
        assertNull(CLIENT.field_1755);
        key(WINDOW, GLFW_PRESS, GLFW_KEY_G);
        CLIENT.tick();
        // Text is untranslated, so the pause menu is matched by its key.
        assertEquals("menu.game", CLIENT.field_1755.title.toString());
    }

    @Test
    void escIsCancelledOnlyWhenPressedInWorldWithNoScreenAndSettingOn() throws Exception {
        MenuKeybindChangerClient.setVanillaEscapeDisabled(true);
        // No world, so nothing is cancelled and vanilla's ESC does nothing.
        assertFalse(key(WINDOW, GLFW_PRESS, GLFW_KEY_ESCAPE));
        CLIENT.field_1687 = new class_638();
        assertTrue(key(WINDOW, GLFW_PRESS, GLFW_KEY_ESCAPE));
        // || stops at the first cancelled event; release, repeat, another key and another window
        // must each pass through.
        assertFalse(key(WINDOW, GLFW_RELEASE, GLFW_KEY_ESCAPE) || key(WINDOW, GLFW_REPEAT, GLFW_KEY_ESCAPE)
                || key(WINDOW, GLFW_PRESS, GLFW_KEY_H) || key(WINDOW + 1, GLFW_PRESS, GLFW_KEY_ESCAPE));
        assertNull(CLIENT.field_1755);
        MenuKeybindChangerClient.setVanillaEscapeDisabled(false);
        assertFalse(key(WINDOW, GLFW_PRESS, GLFW_KEY_ESCAPE));
        assertEquals("menu.game", CLIENT.field_1755.title.toString());
        MenuKeybindChangerClient.setVanillaEscapeDisabled(true);
        // The pause menu is open now, so ESC passes even with the setting on.
        assertFalse(key(WINDOW, GLFW_PRESS, GLFW_KEY_ESCAPE));
    }

    @Test
    void configScreenTogglesSavesRelabelsAndReturnsToParent() {
        // Read first because another test may have left the setting on.
        boolean before = MenuKeybindChangerClient.isVanillaEscapeDisabled();
        class_437 parent = new class_437(null);
        CLIENT.method_1507(new MenuKeybindChangerModMenu().getModConfigScreenFactory().create(parent));
        class_4185 toggle = CLIENT.field_1755.buttons.get(0);
        toggle.click();
        assertEquals(!before, MenuKeybindChangerConfig.load().disableVanillaEscape());
        // class_2561.toString ends with the arguments in brackets, so this checks the last
        // argument's text.
        assertTrue(toggle.label().toString().endsWith(before ? "off]" : "on]"));
        CLIENT.field_1755.buttons.get(1).click();
        assertSame(parent, CLIENT.field_1755);
    }
}
