// Stand-in for Minecraft's keyboard handler (class_309): vanilla's part of a key event.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_309 {
    public void method_1466(long window, int action, class_11908 input) {
        class_310 client = class_310.method_1551();
        if (window != client.method_22683().method_4490() || action != GLFW.GLFW_PRESS || client.field_1755 != null) {
            return;
        }

        if (input.comp_4795() != GLFW.GLFW_KEY_ESCAPE) {
            class_304.press(input.comp_4795());
        } else if (client.field_1687 != null) {
            client.method_20539(false);
        }
    }
}
