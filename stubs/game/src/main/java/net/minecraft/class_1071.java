// Stand-in for Minecraft's PlayerSkinProvider: a profile's skin is the texture named after its name.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;

public class class_1071 {
    public CompletableFuture<Optional<class_8685>> method_52863(GameProfile profile) {
        // Completes at once and is never empty here; Minecraft's provider loads the skin
        // asynchronously and may find none.
        return CompletableFuture.completedFuture(Optional.of(new class_8685("skins/" + profile.name())));
    }
}
