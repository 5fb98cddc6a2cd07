/*
 * Passes the first String or class_5481 argument of several class_327 methods through
 * UniversalNameReplacer.replace before the method body runs, so text is rewritten at draw time
 * whatever produced it. One handler covers the String overloads and the other covers the
 * class_5481 ones.
 */
package dev.quatevex.mixin;

import dev.quatevex.UniversalNameReplacer;

import net.minecraft.class_5481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * The target is named by string and remapping is turned off, so the listed method names are used
 * exactly as written.
 */
@Mixin(targets = "net.minecraft.class_327", remap = false)
public abstract class TextRendererMixin {
	/**
	 * require = 0 keeps the mixin from failing when a listed method is absent; ordinal 0 with
	 * argsOnly selects the first String parameter.
	 */
	@ModifyVariable(
		method = {"method_27521", "method_71796", "method_1727", "method_27523", "method_27524", "method_1721"},
		at = @At("HEAD"),
		argsOnly = true,
		ordinal = 0,
		require = 0
	)
	private String quatevex$replaceRenderedString(String text) {
		return UniversalNameReplacer.replace(text);
	}

	/**
	 * Same setup as the String handler, applied to the first class_5481 parameter of these
	 * methods.
	 */
	@ModifyVariable(
		method = {"method_22942", "method_37296", "method_71795", "method_30880"},
		at = @At("HEAD"),
		argsOnly = true,
		ordinal = 0,
		require = 0
	)
	private class_5481 quatevex$replaceRenderedOrderedText(class_5481 text) {
		return UniversalNameReplacer.replace(text);
	}
}
