/*
 * Rewrites scoreboard entry names that refer to the local player's real name. It replaces them
 * with STATE.plainNameText() while the mod is enabled.
 */
package dev.quatevex.mixin;

import dev.quatevex.QuateVexClient;

import net.minecraft.class_2561;
import net.minecraft.class_9011;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_9011.class)
public abstract class ScoreboardEntryMixin {
	/**
	 * RETURN is used instead of HEAD because the check below compares against the value the
	 * original method computed.
	 */
	@Inject(method = "method_55387", at = @At("RETURN"), cancellable = true)
	private void quatevex$name(CallbackInfoReturnable<class_2561> info) {
		class_9011 entry = (class_9011) (Object) this;
		String realName = QuateVexClient.STATE.realPlayerName();
		if (!QuateVexClient.STATE.enabled()) {
			return;
		}
		// Either comparison triggers the swap. With a real name of "Alex", an entry whose
		// comp_2127() is "Alex" matches, and so does an entry with another owner whose computed
		// text reads "Alex".
		if (entry.comp_2127().equals(realName) || info.getReturnValue().getString().equals(realName)) {
			info.setReturnValue(QuateVexClient.STATE.plainNameText());
		}
	}
}
