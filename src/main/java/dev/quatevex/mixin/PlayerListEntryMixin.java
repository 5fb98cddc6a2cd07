/*
 * Substitutes the stolen skin for the list entry whose profile id matches the local player,
 * returning early when the mod is disabled or no skin is stored.
 */
package dev.quatevex.mixin;

import dev.quatevex.QuateVexClient;

import net.minecraft.class_640;
import net.minecraft.class_8685;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_640.class)
public abstract class PlayerListEntryMixin {
	@Inject(method = "method_52810", at = @At("HEAD"), cancellable = true)
	private void quatevex$getSkinTextures(CallbackInfoReturnable<class_8685> info) {
		class_8685 skin = QuateVexClient.STATE.skinStealer().skin();
		if (!QuateVexClient.STATE.enabled() || skin == null) {
			return;
		}
		class_640 entry = (class_640) (Object) this;
		// The entry is matched by the id from method_2966() rather than by entity reference, so it
		// works for any entry object describing the local player.
		if (QuateVexClient.STATE.isLocalUuid(entry.method_2966().id())) {
			info.setReturnValue(skin);
		}
	}
}
