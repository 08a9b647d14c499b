/*
 * Extends the base preference binding for multiline preferences. Besides the common visibility,
 * title, summary, enabled state and icon, it pushes the title colour, value, content description
 * and lock state from the appearance. Any other preference type gets only the base treatment.
 */
package com.yandex.app.lib.preferences.behavior;

import androidx.annotation.NonNull;
import androidx.preference.Preference;

import com.yandex.app.lib.preferences.views.MultilinePreference;

public class MultilinePreferenceBehavior extends PreferenceBehavior {

    public MultilinePreferenceBehavior(@NonNull PreferenceAppearance preferenceAppearance,
            @NonNull PreferenceController controller) {
        super(preferenceAppearance, controller);
    }

    @Override
    public void initPreference(@NonNull Preference preference) {
        // The base binding stores the preference and calls updatePreference, which resolves to the
        // final override below. The multiline fields are therefore applied before the controller's
        // onShow runs and the click listener is set.
        super.initPreference(preference);
        if (!(preference instanceof MultilinePreference)) {
            return;
        }
        controller.getOnDisabledClickListener();
    }

    /** Shows value on the bound multiline preference; other or unbound preferences are left alone. */
    public void setValue(String value) {
        if (preference instanceof MultilinePreference) {
            MultilinePreference multilinePreference = (MultilinePreference) preference;
            multilinePreference.setValue(value);
            multilinePreference.notifyChanged();
        }
    }

    @Override
    public final void updatePreference(@NonNull Preference preference) {
        // The common fields are set first; a non-multiline preference stops here.
        super.updatePreference(preference);
        MultilinePreference multilinePreference;
        if (preference instanceof MultilinePreference) {
            multilinePreference = (MultilinePreference) preference;
        } else {
            return;
        }
        PreferenceAppearance appearance = this.appearance;
        multilinePreference.setTitleColor(appearance.getTitleColor());
        multilinePreference.notifyChanged();
        multilinePreference.setValue(appearance.getValue());
        multilinePreference.notifyChanged();
        multilinePreference.setContentDescription(appearance.getContentDescription());
        multilinePreference.notifyChanged();
        multilinePreference.setLocked(appearance.isLocked());
    }
}
