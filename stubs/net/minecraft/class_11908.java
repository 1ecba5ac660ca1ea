// Stand-in for Minecraft's key input (class_11908): only the GLFW key code.
package net.minecraft;

public record class_11908(int comp_4795) {
}
