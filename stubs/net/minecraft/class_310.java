// Stand-in for Minecraft's client (class_310): its world, open screen, window, keyboard and tick.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public final class_309 keyboard = new class_309();
    public class_638 field_1687;
    public class_437 field_1755;
    private final class_1041 window = new class_1041(1L);

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return window;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.init(this, 854, 480);
        }
    }

    // Opens the pause menu; the pause-only variant (true) is not played.
    public void method_20539(boolean pauseOnly) {
        method_1507(new class_437(class_2561.method_43471("menu.game")));
    }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
