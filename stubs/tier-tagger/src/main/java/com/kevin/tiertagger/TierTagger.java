// Stand-in for the tier-tagger mod: a player's tier, computed from its UUID in place of the tier list it reads online.
package com.kevin.tiertagger;

import java.util.UUID;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5250;
import net.minecraft.class_5251;

public final class TierTagger {
    private static final String[] TIERS = {"HT1", "LT1", "HT2", "LT2", "HT3", "LT3", "HT4", "LT4", "HT5", "LT5"};

    public static class_5250 appendTier(UUID player, class_2561 text) {
        String tier = TIERS[Math.floorMod(player.hashCode(), TIERS.length)];
        return text.method_27661().method_10852(class_2561.method_43470(" | " + tier)
                .method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(0xFFAA00))));
    }
}
