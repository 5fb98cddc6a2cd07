/*
 * Replaces the name that the list component produces for an entry with STATE.decoratedNameText()
 * when the entry's profile id belongs to the local player and the mod is enabled; other entries
 * are untouched.
 */
package dev.quatevex.mixin;

import dev.quatevex.QuateVexClient;

import net.minecraft.class_2561;
import net.minecraft.class_355;
import net.minecraft.class_640;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_355.class)
public abstract class PlayerListHudMixin {
	@Inject(method = "method_1918", at = @At("HEAD"), cancellable = true)
	private void quatevex$getPlayerName(class_640 entry, CallbackInfoReturnable<class_2561> info) {
		if (!QuateVexClient.STATE.enabled()) {
			return;
		}
		if (QuateVexClient.STATE.isLocalUuid(entry.method_2966().id())) {
			info.setReturnValue(QuateVexClient.STATE.decoratedNameText());
		}
	}
}
