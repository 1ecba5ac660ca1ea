/*
 * Cancels method_1466 at its head when ESC is pressed in the main window and the client says the
 * vanilla menu should be blocked. All other input runs normally.
 */
package bravotro.keybindchanger.client.mixin;

import bravotro.keybindchanger.client.MenuKeybindChangerClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11908;
import net.minecraft.class_309;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_309.class)
public class KeyboardHandlerMixin {
    @Inject(method = "method_1466", at = @At("HEAD"), cancellable = true)
    private void menuKeybindChanger$blockVanillaEscape(long window, int action, class_11908 input, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        // Events from any other window are left untouched.
        if (window != client.method_22683().method_4490()) {
            return;
        }

        // Only the press action is cancelled; release and repeat events for ESC still reach the
        // original method.
        if (action == GLFW.GLFW_PRESS && input.comp_4795() == GLFW.GLFW_KEY_ESCAPE && MenuKeybindChangerClient.shouldBlockVanillaEscapeMenu()) {
            ci.cancel();
        }
    }
}
