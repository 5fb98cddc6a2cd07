/*
 * After the renderer fills a render state for a player entity, rewrites parts of that state for
 * the client's own player. When nametags are enabled it clears field_53525 and puts the decorated
 * name into field_53337. When skin stealing is enabled and a skin exists, it also replaces
 * field_53520 with that skin.
 */
package dev.quatevex.mixin;

import dev.quatevex.QuateVexClient;

import net.minecraft.class_10055;
import net.minecraft.class_1007;
import net.minecraft.class_11890;
import net.minecraft.class_310;
import net.minecraft.class_742;
import net.minecraft.class_8685;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1007.class)
public abstract class PlayerEntityRendererMixin {
	/**
	 * Injecting at TAIL lets the original method fill the state first, so these assignments are
	 * not overwritten by it.
	 */
	@Inject(method = "method_62604", at = @At("TAIL"))
	private void quatevex$decorateOwnRenderState(class_11890 entity, class_10055 state, float tickProgress, CallbackInfo info) {
		class_310 client = class_310.method_1551();
		// Besides the type check, the entity must be the client's own player by reference, so
		// other players' states are left as built.
		if (!(entity instanceof class_742) || entity != client.field_1724) {
			return;
		}

		if (!QuateVexClient.STATE.config().enabled) {
			return;
		}
		if (QuateVexClient.STATE.config().nametagEnabled) {
			state.field_53525 = null;
			state.field_53337 = QuateVexClient.STATE.decoratedNameText();
		}

		// The skin override is independent of the nametag flag; either change can apply without
		// the other.
		class_8685 skin = QuateVexClient.STATE.skinStealer().skin();
		if (QuateVexClient.STATE.config().skinStealEnabled && skin != null) {
			state.field_53520 = skin;
		}
	}
}
