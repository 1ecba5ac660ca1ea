// Stand-in for Minecraft's button (class_4185): a label and a press action; nothing is drawn.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 {
    private final Consumer<class_4185> action;
    private class_2561 label;

    private class_4185(class_2561 label, Consumer<class_4185> action) {
        this.label = label;
        this.action = action;
    }

    public static Builder method_46430(class_2561 label, Consumer<class_4185> action) {
        return new Builder(new class_4185(label, action));
    }

    public void method_25355(class_2561 label) {
        this.label = label;
    }

    public class_2561 label() {
        return label;
    }

    public void click() {
        action.accept(this);
    }

    public record Builder(class_4185 button) {
        // Nothing is drawn, so the position and size are not kept.
        public Builder method_46434(int x, int y, int width, int height) {
            return this;
        }

        public class_4185 method_46431() {
            return button;
        }
    }
}
