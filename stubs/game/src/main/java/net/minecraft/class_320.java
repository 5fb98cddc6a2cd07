// Stand-in for Minecraft's Session: the username the game was started with.
package net.minecraft;

public record class_320(String method_1676) {
}
