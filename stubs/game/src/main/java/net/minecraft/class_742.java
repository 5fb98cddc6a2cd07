// Stand-in for Minecraft's AbstractClientPlayerEntity: a player in the client's world, with its skin.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_742 extends class_1657 {
    public class_742(GameProfile profile) {
        super(profile);
    }

    public class_8685 method_52814() {
        // This blocks, and throws with no skin; Minecraft returns a default skin until one loads.
        return class_310.method_1551().method_1582().method_52863(profile).join().orElseThrow();
    }
}
