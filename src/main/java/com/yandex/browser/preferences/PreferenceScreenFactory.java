/*
 * Turns preference behaviours into a PreferenceScreen. For each behaviour it picks a widget class
 * from the behaviour's runtime type and takes the key from the behaviour's appearance. It then
 * adds the widget to the screen and hands it to the behaviour to set up. The factory only keeps
 * its two inputs; all work happens in buildPreferenceScreen.
 */
package com.yandex.browser.preferences;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.yandex.app.lib.preferences.behavior.ListPreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.ProfileLoginPreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.RemoteSwitchPreferenceBehaviour;
import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour;
import com.yandex.app.lib.preferences.views.MultilineListPreference;
import com.yandex.app.lib.preferences.views.MultilinePreference;
import com.yandex.app.lib.preferences.views.MultilineSwitchPreference;
import com.yandex.app.lib.preferences.views.ProfileLoginPreference;

import java.util.List;

/**
 * Builds a flat settings screen (no categories) from a list of behaviours, one row each, in list
 * order. Widgets are chosen as in MainSettingsListFragment; each row is bound to its behaviour
 * as soon as it is in the screen.
 */
public final class PreferenceScreenFactory {
    @NonNull
    public final PreferenceManager preferenceManager;
    @NonNull
    public final List<? extends PreferenceBehavior> behaviours;

    /**
     * Both arguments are stored as given, without validation or copying, so later changes to the
     * list's contents show up in the next built screen.
     */
    public PreferenceScreenFactory(@NonNull PreferenceManager preferenceManager,
                                   @NonNull List<? extends PreferenceBehavior> behaviours) {
        this.preferenceManager = preferenceManager;
        this.behaviours = behaviours;
    }

    /**
     * Builds a new screen on every call from the same behaviours.
     */
    @NonNull
    public PreferenceScreen buildPreferenceScreen() {
        // This one context creates the screen, constructs every widget and resolves every key
        // string.
        Context context = preferenceManager.getContext();
        PreferenceScreen screen = preferenceManager.createPreferenceScreen(context);
        for (PreferenceBehavior behavior : behaviours) {
            Preference preference;
            // The first matching instanceof check wins, and a behaviour of none of these types
            // falls back to a plain MultilinePreference. For example, a
            // RemoteSwitchPreferenceBehaviour gets a MultilineSwitchPreference.
            if (behavior instanceof ListPreferenceBehavior) {
                preference = new MultilineListPreference(context, null);
            } else if (behavior instanceof SwitchPreferenceBehaviour
                    || behavior instanceof RemoteSwitchPreferenceBehaviour) {
                preference = new MultilineSwitchPreference(context);
            } else if (behavior instanceof ProfileLoginPreferenceBehavior) {
                preference = new ProfileLoginPreference(context);
            } else {
                preference = new MultilinePreference(context, null);
            }
            // The key is the string of the appearance's resource id, so two behaviours with the
            // same key resource give two rows with the same key.
            preference.setKey(context.getString(behavior.appearance.getKeyRes()));
            screen.addPreference(preference);
            // Swapping this call with addPreference would hand the behaviour a row that does not
            // yet belong to the screen.
            behavior.initPreference(preference);
        }
        return screen;
    }
}
