// Stand-in for Minecraft's PlayerEntity: its names come from its profile.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_1657 extends class_11890 {
    protected final GameProfile profile;

    public class_1657(GameProfile profile) {
        this.profile = profile;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(profile.name());
    }

    /**
     * Unlike Minecraft, this adds no team decoration or hover event and returns the bare name.
     */
    public class_2561 method_5476() {
        return method_5477();
    }

    public String method_74861() {
        return method_5477().getString();
    }

    public String method_5820() {
        return profile.name();
    }
}
