// Stand-in for Minecraft's window (class_1041): only its GLFW handle.
package net.minecraft;

public record class_1041(long method_4490) {
}
