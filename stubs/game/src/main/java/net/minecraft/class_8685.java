// Stand-in for Minecraft's SkinTextures: the skin texture's name.
package net.minecraft;

public record class_8685(String texture) {
}
