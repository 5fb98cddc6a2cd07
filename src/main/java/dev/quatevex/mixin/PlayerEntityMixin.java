/*
 * Replaces the results of four name getters on class_1657 when the instance is the local player
 * and the mod is enabled. The two getters that return class_2561 get STATE.plainNameText(). The
 * two that return String get STATE.customName(). Each getter cancels at its head through the
 * shared isLocalPlayer() check, so the original method body is skipped only for that player.
 */
package dev.quatevex.mixin;

import dev.quatevex.QuateVexClient;

import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin {
	@Inject(method = "method_5477", at = @At("HEAD"), cancellable = true)
	private void quatevex$getName(CallbackInfoReturnable<class_2561> info) {
		if (isLocalPlayer()) {
			info.setReturnValue(QuateVexClient.STATE.plainNameText());
		}
	}

	@Inject(method = "method_5476", at = @At("HEAD"), cancellable = true)
	private void quatevex$getDisplayName(CallbackInfoReturnable<class_2561> info) {
		if (isLocalPlayer()) {
			info.setReturnValue(QuateVexClient.STATE.plainNameText());
		}
	}

	@Inject(method = "method_74861", at = @At("HEAD"), cancellable = true)
	private void quatevex$getStringifiedName(CallbackInfoReturnable<String> info) {
		if (isLocalPlayer()) {
			info.setReturnValue(QuateVexClient.STATE.customName());
		}
	}

	@Inject(method = "method_5820", at = @At("HEAD"), cancellable = true)
	private void quatevex$getNameForScoreboard(CallbackInfoReturnable<String> info) {
		if (isLocalPlayer()) {
			info.setReturnValue(QuateVexClient.STATE.customName());
		}
	}

	/**
	 * Returns true only when STATE is enabled, the client has a current player, and this exact
	 * instance is that player; another entity that happens to carry the same name does not match.
	 */
	private boolean isLocalPlayer() {
		class_310 client = class_310.method_1551();
		return QuateVexClient.STATE.enabled() && client.field_1724 != null && (Object) this == client.field_1724;
	}
}
