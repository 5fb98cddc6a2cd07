// Stand-in for Minecraft's OrderedText: code points with their styles, handed to a visitor.
package net.minecraft;

public interface class_5481 {
    boolean accept(class_5224 visitor);
}
