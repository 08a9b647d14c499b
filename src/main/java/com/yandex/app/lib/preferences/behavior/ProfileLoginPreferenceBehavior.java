/*
 * Binds a profile-login preference. On top of the base binding, it writes the lock flag, the
 * content description and the login state from the state provider into a ProfileLoginPreference.
 * At init, it registers an appearance observer that reruns this update and notifies the view. For
 * any other preference type, both methods stop after the base work and call
 * DBUtilApp.assertsAreIgnored.
 */
package com.yandex.app.lib.preferences.behavior;

import androidx.annotation.NonNull;
import androidx.preference.Preference;
import androidx.room.util.DBUtilApp;

import com.yandex.app.lib.preferences.views.ProfileLoginPreference;
import com.yandex.browser.preferences.behavior.common.profile.ProfileLoginPreferenceAppearance;
import com.yandex.browser.preferences.behavior.info.InfoHelpPreferenceController;
import com.yandex.browser.profile.login.impl.internal.ProfileLoginUiStateProviderImpl;

public final class ProfileLoginPreferenceBehavior extends PreferenceBehavior {

    public final ProfileLoginUiStateProviderImpl profileLoginStateProvider;

    public ProfileLoginPreferenceBehavior(@NonNull ProfileLoginPreferenceAppearance appearance,
                                          @NonNull InfoHelpPreferenceController controller,
                                          @NonNull ProfileLoginUiStateProviderImpl profileLoginStateProvider) {
        super(appearance, controller);
        this.profileLoginStateProvider = profileLoginStateProvider;
    }

    @Override
    public final void initPreference(@NonNull Preference preference) {
        // super.initPreference already calls this class's updatePreference, so the fields are
        // filled before the observer is added.
        super.initPreference(preference);
        ProfileLoginPreference profilePreference;
        if (preference instanceof ProfileLoginPreference) {
            profilePreference = (ProfileLoginPreference) preference;
        } else {
            DBUtilApp.assertsAreIgnored();
            return;
        }

        // Captures the preference so that later appearance notifications refresh this same view.
        // Nothing in this class removes it.
        Runnable accountsUpdateCallback = () -> {
            updatePreference(preference);
            profilePreference.notifyChanged();
        };

        // With the default addObserver this callback is dropped, so it fires only when the
        // appearance implementation stores observers.
        appearance.addObserver(accountsUpdateCallback);
    }

    @Override
    public final void updatePreference(@NonNull Preference preference) {
        // Base fields such as title, summary, visibility and icon are set first, for every
        // preference type.
        super.updatePreference(preference);

        ProfileLoginPreference profilePreference;
        if (preference instanceof ProfileLoginPreference) {
            profilePreference = (ProfileLoginPreference) preference;
        } else {
            DBUtilApp.assertsAreIgnored();
            return;
        }

        PreferenceAppearance appearance = this.appearance;
        profilePreference.isLocked = appearance.isLocked();
        profilePreference.notifyChanged();
        profilePreference.contentDescription = appearance.getContentDescription();
        profilePreference.notifyChanged();
        // The login state is read fresh from the provider on every update.
        profilePreference.loginState = profileLoginStateProvider.loginState();
        profilePreference.notifyChanged();
    }
}
