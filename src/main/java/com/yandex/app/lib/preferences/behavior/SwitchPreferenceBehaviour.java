/*
 * Binds a boolean switch. The checked state comes from a TypedPreferenceController<Boolean>, while
 * clicks and onShow go to a separate main controller that defaults to
 * PreferenceController$Default. Value changes reported by the typed controller and user toggles
 * both rerun updatePreference, which writes the checked and locked state onto a
 * MultilineSwitchPreference.
 */
package com.yandex.app.lib.preferences.behavior;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.preference.Preference;

import com.yandex.app.lib.preferences.views.MultilineSwitchPreference;

public class SwitchPreferenceBehaviour extends PreferenceBehavior {

    public final TypedPreferenceController<Boolean> typedController;

    public SwitchPreferenceBehaviour(@NonNull PreferenceAppearance appearance,
                                     @NonNull TypedPreferenceController controller) {
        // The default main controller ignores clicks, so the switch is driven only through the
        // typed controller.
        this(appearance, controller, new PreferenceController$Default());
    }

    public SwitchPreferenceBehaviour(@NonNull PreferenceAppearance appearance,
                                     @NonNull TypedPreferenceController controller,
                                     @NonNull PreferenceController mainController) {
        super(appearance, mainController);
        this.typedController = controller;
    }

    @Override
    public void initPreference(@NonNull Preference preference) {
        super.initPreference(preference);

        if (!(preference instanceof MultilineSwitchPreference)) {
            return;
        }

        Runnable updatePreferenceRunnable = () -> updatePreference(preference);
        updatePreferenceRunnable.run();

        // The Boolean argument is ignored, and the update re-reads getPreferenceValue instead.
        Consumer<Boolean> updatePreference = (success) -> updatePreferenceRunnable.run();
        typedController.onPreferenceValueChanged(updatePreference);

        // Returning true lets the toggle proceed after the view has been refreshed from the
        // controller.
        preference.setOnPreferenceChangeListener((arg, newValue) -> {
            updatePreferenceRunnable.run();
            return true;
        });

        MultilineSwitchPreference multilineSwitchPreference = (MultilineSwitchPreference) preference;
        typedController.getOnDisabledClickListener();
        // Set only at init, so it is not refreshed by later updates.
        multilineSwitchPreference.contentDescription = appearance.getContentDescription();
        multilineSwitchPreference.notifyChanged();
    }

    @Override
    public final void updatePreference(@NonNull Preference preference) {
        super.updatePreference(preference);

        if (!(preference instanceof MultilineSwitchPreference)) {
            return;
        }

        MultilineSwitchPreference multilineSwitchPreference = (MultilineSwitchPreference) preference;
        // The Boolean is auto-unboxed, so a null value from getPreferenceValue would throw
        // NullPointerException.
        multilineSwitchPreference.setChecked(typedController.getPreferenceValue());
        multilineSwitchPreference.isLocked = appearance.isLocked();
        multilineSwitchPreference.notifyChanged();
    }
}
