/*
 * Reads which of the 26 language radio buttons in FancySettings' language dialog is checked. If
 * the choice changed, it stores the button's index as manualLangSelection and shows a restart
 * message. It then vibrates unless vibration is off and closes the dialog. The index only takes
 * effect when applyLanguage runs on the next start.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RadioButton;

/**
 * The language dialog's button: stores the checked language as manualLangSelection (the index
 * applyLanguage maps), says a restart applies it, and closes the dialog.
 */
class LanguageSaveListener implements View.OnClickListener {
	final FancySettings settings;

	// Index i of this array is stored for button lang<i>.
	private static final int[] LANG_IDS = {R.id.lang0, R.id.lang1, R.id.lang2, R.id.lang3, R.id.lang4,
		R.id.lang5, R.id.lang6, R.id.lang7, R.id.lang8, R.id.lang9, R.id.lang10, R.id.lang11, R.id.lang12,
		R.id.lang13, R.id.lang14, R.id.lang15, R.id.lang16, R.id.lang17, R.id.lang18, R.id.lang19,
		R.id.lang20, R.id.lang21, R.id.lang22, R.id.lang23, R.id.lang24, R.id.lang25};

	LanguageSaveListener(FancySettings settings) {
		this.settings = settings;
	}

	@Override
	public void onClick(View v) {
		// Stays -1 when no button is checked, and then nothing is stored.
		int checked = -1;
		for (int i = 0; i < LANG_IDS.length; i++) {
			// Every id must be a RadioButton inside languageDialog, or the cast or the call fails.
			// If several are checked, the last one wins.
			if (((RadioButton) settings.languageDialog.findViewById(LANG_IDS[i])).isChecked())
				checked = i;
		}
		// Nothing is stored or said when the choice is unchanged.
		if (checked >= 0 && checked != settings.langSelection) {
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(settings).edit();
			// For example, lang3 stores "3", and applyLanguage then picks LANGUAGES[3], which is
			// "cs".
			editor.putString("manualLangSelection", String.valueOf(checked));
			editor.commit();
			// Button mode 1 with flag 1: OK reopens Settings (ReopenSettingsClickListener).
			settings.showMessageOnUi(settings.windowContext, settings.langChangedMessage, settings.restartMessage, true, 0, 1, 1);
		}
		if (!AppSettings.vibrationSetting.equals("2"))
			settings.vibrator.vibrate(80);
		// Below KitKat, step 5 of dismissDialogAnimated closes the dialog with its animation;
		// otherwise it is dismissed directly.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT)
			settings.dismissDialogAnimated(5);
		else
			settings.languageDialog.dismiss();
	}
}
