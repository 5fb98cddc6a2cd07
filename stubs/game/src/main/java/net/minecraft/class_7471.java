// Stand-in for Minecraft's SignedMessage: its content.
package net.minecraft;

public record class_7471(String method_44862) {
}
