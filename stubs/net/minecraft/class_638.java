// Stand-in for Minecraft's client world (class_638): only whether one is loaded matters.
package net.minecraft;

public class class_638 {
}
