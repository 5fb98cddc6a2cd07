/*
 * Injects at the start of a skin-returning method on class_742 and returns the skin held by the
 * skin stealer in place of the normal result. This happens only for the client's own player, and
 * only when the mod and skin stealing are both enabled and a skin is present. In every other case
 * the method runs unchanged.
 */
package dev.quatevex.mixin;

import dev.quatevex.QuateVexClient;

import net.minecraft.class_310;
import net.minecraft.class_742;
import net.minecraft.class_8685;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_742.class)
public abstract class AbstractClientPlayerEntityMixin {
	@Inject(method = "method_52814", at = @At("HEAD"), cancellable = true)
	private void quatevex$useStolenSkin(CallbackInfoReturnable<class_8685> info) {
		class_310 client = class_310.method_1551();
		class_8685 skin = QuateVexClient.STATE.skinStealer().skin();
		if (!QuateVexClient.STATE.config().enabled || !QuateVexClient.STATE.config().skinStealEnabled || skin == null) {
			return;
		}
		// Reference identity with the client's player limits the swap to the local player; every
		// other player instance keeps its own skin.
		if ((Object) this == client.field_1724) {
			info.setReturnValue(skin);
		}
	}
}
