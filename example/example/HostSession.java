// Plays the host's part (Minecraft, Fabric Loader, Mixin, Mod Menu) in one short session of the mod.
package example;

import bravotro.keybindchanger.MenuKeybindChanger;
import bravotro.keybindchanger.client.MenuKeybindChangerClient;
import bravotro.keybindchanger.client.mixin.KeyboardHandlerMixin;
import bravotro.keybindchanger.client.modmenu.MenuKeybindChangerModMenu;

import java.lang.reflect.Method;
import java.nio.file.Files;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class HostSession {
    /**
     * method_1551 always returns this one client, so the session and the mod share its world and
     * open screen.
     */
    private static final class_310 CLIENT = class_310.method_1551();
    /**
     * method_1466 ignores any event whose window differs from this handle, so each key call here
     * passes it.
     */
    private static final long WINDOW = CLIENT.method_22683().method_4490();

    public static void main(String[] args) throws Exception {
        new MenuKeybindChanger().onInitialize();
        new MenuKeybindChangerClient().onInitializeClient();
        // bind looks the name up in class_304's map and throws NullPointerException unless a
        // binding by that name was constructed first.
        class_304.bind("key.menu-keybind-changer.open_menu", GLFW.GLFW_KEY_G);
        // With no screen open, vanilla's handler counts the press on each binding set to G; the
        // tick then runs the end-of-tick listeners.
        key(WINDOW, GLFW.GLFW_PRESS, GLFW.GLFW_KEY_G);
        CLIENT.tick();
        show("G with no world, then a tick");
        CLIENT.field_1687 = new class_638();
        key(WINDOW, GLFW.GLFW_PRESS, GLFW.GLFW_KEY_G);
        CLIENT.tick();
        show("joined a world, G, then a tick");
        CLIENT.method_1507(null);

        // Twice, so ESC is tried with the setting on and with it off, whatever the file held.
        for (int round = 0; round < 2; round++) {
            // The parent plays Mod Menu's list screen, so Done has somewhere to return.
            class_437 parent = new class_437(class_2561.method_43471("modmenu.title"));
            CLIENT.method_1507(parent);
            CLIENT.method_1507(new MenuKeybindChangerModMenu().getModConfigScreenFactory().create(parent));
            show("config screen from Mod Menu");
            CLIENT.field_1755.buttons.get(0).click();
            // get(2) is the third line of the saved file; it throws IndexOutOfBoundsException if
            // the file has fewer lines.
            show("clicked the toggle; the file holds "
                    + Files.readAllLines(FabricLoader.getInstance().getConfigDir().resolve("menu-keybind-changer.properties")).get(2));
            CLIENT.field_1755.buttons.get(1).click();
            show("clicked Done");
            CLIENT.method_1507(null);
            key(WINDOW, GLFW.GLFW_PRESS, GLFW.GLFW_KEY_ESCAPE);
            show("ESC in the world, vanilla ESC disabled: " + MenuKeybindChangerClient.isVanillaEscapeDisabled());
            CLIENT.method_1507(null);
        }
    }

    // Mixin's part: the mod's handler runs at the head of method_1466 and may cancel it. Returns
    // whether it did.
    public static boolean key(long window, int action, int key) throws ReflectiveOperationException {
        class_11908 input = new class_11908(key);
        // The second argument makes the callback cancellable, as a cancellable head injection
        // would be.
        CallbackInfo ci = new CallbackInfo("method_1466", true);
        Method handler = KeyboardHandlerMixin.class.getDeclaredMethod("menuKeybindChanger$blockVanillaEscape",
                long.class, int.class, class_11908.class, CallbackInfo.class);
        // getDeclaredMethod also finds non-public methods, but invoking one needs setAccessible.
        handler.setAccessible(true);
        handler.invoke(new KeyboardHandlerMixin(), window, action, input, ci);
        // Vanilla's handler runs only when the mod did not cancel, as Mixin skips the rest of a
        // cancelled method.
        if (!ci.isCancelled()) {
            CLIENT.keyboard.method_1466(window, action, input);
        }
        return ci.isCancelled();
    }

    private static void show(String step) {
        class_437 screen = CLIENT.field_1755;
        // Labels print through class_2561.toString, which gives the translation key plus any
        // arguments in brackets.
        System.out.println(step + " -> " + (screen == null ? "no screen"
                : screen.title + " " + screen.buttons.stream().map(class_4185::label).toList()));
    }
}
