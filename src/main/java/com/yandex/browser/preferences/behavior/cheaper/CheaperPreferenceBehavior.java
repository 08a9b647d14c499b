/*
 * Switch behaviour that adds nothing to SwitchPreferenceBehaviour. It hands the given appearance
 * and controller straight to the superclass.
 */
package com.yandex.browser.preferences.behavior.cheaper;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour;
import com.yandex.app.lib.preferences.behavior.TypedPreferenceController;

public final class CheaperPreferenceBehavior extends SwitchPreferenceBehaviour {
    public CheaperPreferenceBehavior(PreferenceAppearance preferenceAppearance, TypedPreferenceController preferenceController) {
        super(preferenceAppearance, preferenceController);
    }
}
