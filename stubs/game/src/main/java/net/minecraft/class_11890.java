// Stand-in for Minecraft's player-like entity, the type the player renderer takes.
package net.minecraft;

public abstract class class_11890 {
}
