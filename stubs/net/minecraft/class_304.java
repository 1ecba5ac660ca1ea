// Stand-in for Minecraft's key binding (class_304), with the controls screen's part of binding one.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_304 {
    private static final Map<String, class_304> BY_NAME = new HashMap<>();

    private int code;
    private int presses;

    public class_304(String name, class_3675.class_307 type, int code, class_11900 category) {
        this.code = code;
        BY_NAME.put(name, this);
    }

    public boolean method_1436() {
        if (presses == 0) {
            return false;
        }

        presses--;
        return true;
    }

    // What the controls screen does when the player picks a key.
    public static void bind(String name, int code) {
        BY_NAME.get(name).code = code;
    }

    static void press(int code) {
        for (class_304 binding : BY_NAME.values()) {
            if (binding.code == code) {
                binding.presses++;
            }
        }
    }

    public enum class_11900 {
        field_62556
    }
}
