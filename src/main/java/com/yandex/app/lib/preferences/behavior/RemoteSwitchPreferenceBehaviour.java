/*
 * Binds a remote-backed switch. The base class gets a default click controller, while the typed
 * sync-reminders controller supplies the holder whose remote state drives the switch. Each update
 * maps the state through the WhenMappings table to check, uncheck or show an error toast, then
 * disables the switch while the state is REQUEST_IN_PROGRESS. Init wires controller value changes
 * and user toggles back to the same update.
 */
package com.yandex.app.lib.preferences.behavior;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.preference.Preference;

import com.yandex.app.lib.preferences.views.MultilineSwitchPreference;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.RemotePreferenceHolder$State;
import com.yandex.browser.utils.Toast;
import com.yandex.yazeka.R;

import ru.yandex.searchplugin.modernsettings.behaviors.alice.SyncRemindersAppearance;
import ru.yandex.searchplugin.modernsettings.behaviors.alice.SyncRemindersPreferenceController;

public final class RemoteSwitchPreferenceBehaviour extends PreferenceBehavior {

    public final SyncRemindersPreferenceController typedController;

    public RemoteSwitchPreferenceBehaviour(@NonNull SyncRemindersAppearance appearance,
            @NonNull SyncRemindersPreferenceController controller) {
        // The base controller is a fresh PreferenceController$Default, whose click does nothing,
        // so all state handling goes through typedController.
        super(appearance, new PreferenceController$Default());
        this.typedController = controller;
    }

    @Override
    public final void initPreference(@NonNull Preference preference) {
        super.initPreference(preference);

        if (!(preference instanceof MultilineSwitchPreference)) {
            return;
        }

        Runnable updatePreferenceRunnable = () -> updatePreference(preference);
        updatePreferenceRunnable.run();

        // The callback argument is ignored, and the update re-reads the holder's state instead.
        Consumer updatePreference = (success) -> updatePreferenceRunnable.run();
        typedController.onPreferenceValueChanged(updatePreference);

        // The listener runs before the switch stores newValue, and returning true lets the toggle
        // go through afterwards.
        preference.setOnPreferenceChangeListener((arg, newValue) -> {
            updatePreferenceRunnable.run();
            return true;
        });

        MultilineSwitchPreference multilineSwitchPreference = (MultilineSwitchPreference) preference;
        // Set only at init, so later changes to the title, summary or value do not refresh it.
        multilineSwitchPreference.contentDescription = appearance.getContentDescription();
        multilineSwitchPreference.notifyChanged();
    }

    @Override
    public final void updatePreference(@NonNull Preference preference) {
        // The holder is read once here and queried twice below: once for the branch and once for
        // the enabled flag.
        PreferenceHolder holder = typedController.mHolder;
        super.updatePreference(preference);

        if (!(preference instanceof MultilineSwitchPreference)) {
            return;
        }

        RemotePreferenceHolder$State state = (RemotePreferenceHolder$State) holder.retrieve();
        // A null state gives -1, which matches no branch. For example, ordinal 1 maps to 2 and
        // unchecks the switch, while ordinal 2 maps to 0 and leaves the checked state unchanged.
        int i = state == null ? -1 : RemoteSwitchPreferenceBehaviour$WhenMappings.$EnumSwitchMapping$0[state.ordinal()];
        if (i != 1) {
            if (i != 2) {
                // Branch 3 keeps the current checked state and only shows the error message.
                if (i == 3) {
                    Context context = ((MultilineSwitchPreference) preference).getContext();
                    Toast.makeText(context, context.getResources().getString(R.string.settings_remote_switch_preference_error), 0)
                            .show();
                }
            } else {
                ((MultilineSwitchPreference) preference).setChecked(false);
            }
        } else {
            ((MultilineSwitchPreference) preference).setChecked(true);
        }

        ((MultilineSwitchPreference) preference).setEnabled(holder.retrieve() != RemotePreferenceHolder$State.REQUEST_IN_PROGRESS);
    }
}
