// Stand-in for the tiers mod: a lookup by name finishes on the next call; the tier is computed from
// the name in place of the tier list it reads online.
package com.tiers;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5250;
import net.minecraft.class_5251;

public final class TiersClient {
    private static final Set<String> REQUESTED = new HashSet<>();

    public static PlayerProfile addGetPlayer(String name, boolean force) {
        return REQUESTED.add(name.toLowerCase()) ? null : new PlayerProfile(name);
    }

    public static final class PlayerProfile {
        private final String tier;

        PlayerProfile(String name) {
            tier = "Tier " + (Math.floorMod(name.toLowerCase().hashCode(), 5) + 1);
        }

        public class_5250 getFullName(class_2561 name) {
            return class_2561.method_43470("[" + tier + "] ")
                    .method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(0x55FFFF)))
                    .method_10852(name);
        }
    }
}
