// Stand-in for authlib's MinecraftSessionService: looks up a signed profile by id.
package com.mojang.authlib.minecraft;

import com.mojang.authlib.yggdrasil.ProfileResult;

import java.util.UUID;

public interface MinecraftSessionService {
    ProfileResult fetchProfile(UUID id, boolean requireSecure);
}
