// Stand-in for Minecraft's PlayerListEntry: a tab-list row's profile and skin.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public record class_640(GameProfile method_2966) {
    public class_8685 method_52810() {
        // This blocks, and throws with no skin; Minecraft returns a default skin until one loads.
        return class_310.method_1551().method_1582().method_52863(method_2966).join().orElseThrow();
    }
}
