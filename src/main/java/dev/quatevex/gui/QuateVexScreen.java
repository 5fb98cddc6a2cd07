/*
 * Screen with one button per display option, a name text field and a Done button, stacked
 * vertically and centred. Each option button changes the shared state in QuateVexClient.STATE and
 * then rebuilds its own label from that same state, so the label always shows the value just set.
 * finish() is the only path that passes the typed name to STATE, and both the Done button and the
 * Enter keys reach it.
 */
package dev.quatevex.gui;

import dev.quatevex.ExternalTierBridge;
import dev.quatevex.FakeRank;
import dev.quatevex.QuateVexClient;
import dev.quatevex.FakeStaffBadge;

import net.minecraft.class_11908;
import net.minecraft.class_2561;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

/**
 * Settings screen for the local player's displayed rank, staff badge, media flag, tier tags and
 * custom name. Buttons write to QuateVexClient.STATE immediately, and the name is saved only when
 * the screen is finished.
 */
public class QuateVexScreen extends class_437 {
	/**
	 * Widget size and vertical spacing; each row starts HEIGHT + GAP = 24 pixels below the
	 * previous one.
	 */
	private static final int WIDTH = 160;
	private static final int HEIGHT = 20;
	private static final int GAP = 4;

	private class_342 nameField;
	private class_4185 rankButton;
	private class_4185 staffButton;
	private class_4185 mediaButton;
	private class_4185 tiersButton;

	public QuateVexScreen() {
		super(class_2561.method_43470("QuateVex"));
	}

	@Override
	protected void method_25426() {
		// Centres the column horizontally; for a width of 400 this gives x = (400 - 160) / 2 =
		// 120.
		int x = (this.field_22789 - WIDTH) / 2;
		// Places the top row 58 pixels above the vertical middle, clamped to at least 24; a height
		// of 240 gives 62, while a height of 100 gives -8 and is raised to 24.
		int y = Math.max(24, (this.field_22790 / 2) - 58);

		// The widget-adding call hands back the button, so the field keeps a reference to it; the
		// click handler relabels the button it receives.
		this.rankButton = this.method_37063(class_4185.method_46430(class_2561.method_43470(rankLabel()), button -> {
			QuateVexClient.STATE.cycleRank();
			button.method_25355(class_2561.method_43470(rankLabel()));
		}).method_46434(x, y, WIDTH, HEIGHT).method_46431());

		this.staffButton = this.method_37063(class_4185.method_46430(class_2561.method_43470(staffLabel()), button -> {
			QuateVexClient.STATE.cycleStaffBadge();
			button.method_25355(class_2561.method_43470(staffLabel()));
		}).method_46434(x, y + HEIGHT + GAP, WIDTH, HEIGHT).method_46431());

		this.mediaButton = this.method_37063(class_4185.method_46430(class_2561.method_43470(mediaLabel()), button -> {
			QuateVexClient.STATE.toggleMedia();
			button.method_25355(class_2561.method_43470(mediaLabel()));
		}).method_46434(x, y + (HEIGHT + GAP) * 2, WIDTH, HEIGHT).method_46431());

		this.tiersButton = this.method_37063(class_4185.method_46430(class_2561.method_43470(tiersLabel()), button -> {
			QuateVexClient.STATE.toggleTierTags();
			button.method_25355(class_2561.method_43470(tiersLabel()));
		}).method_46434(x, y + (HEIGHT + GAP) * 3, WIDTH, HEIGHT).method_46431());

		// The name field sits in the fifth row, offset (HEIGHT + GAP) * 4 = 96 below y, and starts
		// with the name currently stored in STATE.
		this.nameField = new class_342(this.field_22793, x, y + (HEIGHT + GAP) * 4, WIDTH, HEIGHT, class_2561.method_43470("Name"));
		// Limits typed names to 16 characters.
		this.nameField.method_1880(16);
		this.nameField.method_1852(QuateVexClient.STATE.customName());
		this.method_37063(this.nameField);
		// Focus is set on the field and on the screen, so keystrokes go to the name field as soon
		// as the screen opens.
		this.nameField.method_25365(true);
		this.method_25395(this.nameField);

		this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> this.finish())
			.method_46434(x, y + (HEIGHT + GAP) * 5, WIDTH, HEIGHT).method_46431());
	}

	/**
	 * Enter is checked before the inherited key handling, so the focused name field never receives
	 * it and the screen saves and closes instead.
	 */
	@Override
	public boolean method_25404(class_11908 input) {
		// Enter and keypad Enter confirm the screen
		if (input.comp_4795() == GLFW.GLFW_KEY_ENTER || input.comp_4795() == GLFW.GLFW_KEY_KP_ENTER) {
			this.finish();
			return true;
		}
		return super.method_25404(input);
	}

	@Override
	public boolean method_25421() {
		return false;
	}

	/**
	 * Saves the field's current text through STATE, then closes this screen when the client
	 * reference is present.
	 */
	private void finish() {
		QuateVexClient.STATE.applyAndSave(this.nameField.method_1882());
		if (this.field_22787 != null) {
			this.field_22787.method_1507(null);
		}
	}

	private String rankLabel() {
		// A null rank in the config is shown as NONE, so the label never dereferences null.
		FakeRank rank = QuateVexClient.STATE.config().rank == null ? FakeRank.NONE : QuateVexClient.STATE.config().rank;
		return rank.buttonLabel();
	}

	private String staffLabel() {
		// Same null fallback as rankLabel, using FakeStaffBadge.NONE.
		FakeStaffBadge badge = QuateVexClient.STATE.config().staffBadge == null ? FakeStaffBadge.NONE : QuateVexClient.STATE.config().staffBadge;
		return badge.buttonLabel();
	}

	private String mediaLabel() {
		return QuateVexClient.STATE.config().mediaEnabled ? "Media: on" : "Media: off";
	}

	private String tiersLabel() {
		String state = QuateVexClient.STATE.config().tierTagsEnabled ? "on" : "off";
		// When the tier bridge is not loaded, the label reads "missing" whatever the config flag
		// holds.
		return ExternalTierBridge.loaded() ? "Tier Mods: " + state : "Tier Mods: missing";
	}
}
