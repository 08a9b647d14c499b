/*
 * Supplies the title, summary and accessibility description for a settings entry that reflects the
 * profile login state. Each getter picks its text from the concrete ProfileLoginState subtype,
 * which it reads fresh from the provider on every call. The constructor registers one shared
 * OverallObserver with both the login state provider and the selectable delegate, and attaches a
 * lifecycle observer; both observers are built with a reference to this instance. Signed-out and
 * web-signed-in states share the same signed-out texts. Any other unmatched state is reported, and
 * the getter returns null.
 */
package com.yandex.browser.preferences.behavior.common.profile;

import android.content.res.Resources;

import androidx.lifecycle.Lifecycle;

import com.yandex.android.websearch.net.HttpHeaders;
import com.yandex.android.websearch.net.HttpHeaders$Mutable;
import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.base.utils.ObservableDelegate;
import com.yandex.browser.config.Config;
import com.yandex.browser.preferences.behavior.SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate;
import com.yandex.browser.profile.login.api.ProfileLoginState;
import com.yandex.browser.profile.login.impl.internal.ProfileLoginUiStateProviderImpl;
import com.yandex.yazeka.R;

import kotlin.text.StringsKt;

import yads.UnexpectedStateReporter;

public final class ProfileLoginPreferenceAppearance implements PreferenceAppearance {
    public final Resources resources;
    public final ProfileLoginUiStateProviderImpl profileLoginStateProvider;
    public final SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate selectableDelegate;
    public final ObservableDelegate observableDelegate;

    /**
     * Kept as a field so that one instance is registered with both the login state provider and
     * the selectable delegate.
     */
    public final ProfileLoginPreferenceAppearance$OverallObserver overallObserver;

    public ProfileLoginPreferenceAppearance(final Resources resources, final HttpHeaders$Mutable mutableHeaders,
                                            final ProfileLoginUiStateProviderImpl profileLoginStateProvider,
                                            final SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate selectableDelegate, final Lifecycle lifecycle,
                                            final ObservableDelegate observableDelegate) {
        this.resources = resources;
        this.profileLoginStateProvider = profileLoginStateProvider;
        this.selectableDelegate = selectableDelegate;
        this.observableDelegate = observableDelegate;

        overallObserver = new ProfileLoginPreferenceAppearance$OverallObserver(this);
        lifecycle.addObserver(new ProfileLoginPreferenceAppearance$LifecycleObserver(this));
        profileLoginStateProvider.addObserver(overallObserver);
        selectableDelegate.addObserver(overallObserver);
    }

    @Override
    public String getTitle() {
        // The state is fetched on each call rather than cached, so the title always follows the
        // provider's current state.
        final ProfileLoginState profileLoginState = profileLoginStateProvider.loginState();
        // A web-only session is grouped with signed-out and gets the same sign-in title.
        if (profileLoginState instanceof ProfileLoginState.SignedOut || profileLoginState instanceof ProfileLoginState.WebSignedIn) {
            return resources.getString(R.string.bro_settings_main_profile_login_signed_out_title);
        } else if (profileLoginState instanceof ProfileLoginState.SignedIn) {
            final ProfileLoginState.SignedIn signedIn = (ProfileLoginState.SignedIn) profileLoginState;
            // Every SignedIn subtype uses the account's primary display name as the title.
            return signedIn.getAccountInfo().getPrimaryDisplayName();
        } else {
            // A state outside the handled cases is reported, and the caller gets no title.
            UnexpectedStateReporter.reportUnexpectedState();
            return null;
        }
    }

    @Override
    public String getSummary() {
        final ProfileLoginState profileLoginState = profileLoginStateProvider.loginState();
        if (profileLoginState instanceof ProfileLoginState.SignedOut || profileLoginState instanceof ProfileLoginState.WebSignedIn) {
            return resources.getString(R.string.bro_settings_main_profile_login_signed_out_summary);
        } else if (profileLoginState instanceof ProfileLoginState.SignedIn.Expired || profileLoginState instanceof ProfileLoginState.SignedIn.Offline || profileLoginState instanceof ProfileLoginState.SignedIn.SyncDisabled || profileLoginState instanceof ProfileLoginState.SignedIn.SyncEnabledNoData) {
            return resources.getString(R.string.bro_settings_main_profile_login_signed_in_offline_summary);
        } else if (profileLoginState instanceof ProfileLoginState.SignedIn.FullySignedIn) {
            final ProfileLoginState.SignedIn.FullySignedIn fullySignedIn = (ProfileLoginState.SignedIn.FullySignedIn) profileLoginState;
            String nativeDefaultEmail = fullySignedIn.getAccountInfo().getNativeDefaultEmail();
            // A missing email becomes an empty string, so a FullySignedIn summary is never null.
            // getContentDescription then treats that blank value as absent.
            if (nativeDefaultEmail == null) {
                nativeDefaultEmail = "";
            }
            return nativeDefaultEmail;
        } else {
            UnexpectedStateReporter.reportUnexpectedState();
            return null;
        }
    }

    @Override
    public String getContentDescription() {
        final ProfileLoginState profileLoginState = profileLoginStateProvider.loginState();
        if (profileLoginState instanceof ProfileLoginState.SignedOut || profileLoginState instanceof ProfileLoginState.WebSignedIn) {
            // For these states getTitle returns the signed-out title, so that string is what gets
            // formatted into the description.
            return resources.getString(R.string.bro_settings_main_profile_login_signed_out_description_2, getTitle());
        } else if (profileLoginState instanceof ProfileLoginState.SignedIn.Expired || profileLoginState instanceof ProfileLoginState.SignedIn.Offline || profileLoginState instanceof ProfileLoginState.SignedIn.SyncDisabled || profileLoginState instanceof ProfileLoginState.SignedIn.SyncEnabledNoData) {
            ProfileLoginState.SignedIn signedIn = (ProfileLoginState.SignedIn) profileLoginState;

            // The description names the account by its display name rather than by the offline
            // summary text.
            return resources.getString(R.string.bro_settings_main_profile_login_data_not_saving_description_1,
                    signedIn.getAccountInfo().getPrimaryDisplayName());
        } else if (profileLoginState instanceof ProfileLoginState.SignedIn.FullySignedIn) {
            // Here the title is the display name and the summary is the native default email, both
            // taken from the same account info.
            final String title = getTitle();
            String summary = getSummary();
            if (StringsKt.isBlank(summary)) {
                summary = null;
            }
            return resources.getString(R.string.bro_settings_main_profile_login_signed_in_description_2, summary != null ? title + ", " + summary : title);
        } else {
            UnexpectedStateReporter.reportUnexpectedState();
            return null;
        }
    }

    @Override
    public int getKeyRes() {
        Config.isBrowser();
        return R.string.app_preference_key_sync;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public boolean isVisible() {
        // Visibility is decided by Config.canShowSyncUi() each time the screen asks, not once at
        // construction.
        return Config.canShowSyncUi();
    }

    /**
     * Always reported as not selected, even though the selectable delegate is observed for
     * changes.
     */
    @Override
    public boolean isSelected() {
        Config.isBrowser();
        return false;
    }

    @Override
    public void addObserver(final Runnable onChangeCallback) {
        // Screen callbacks are held by observableDelegate, which is separate from the internal
        // overallObserver registered with the state sources.
        observableDelegate.addObserver(onChangeCallback);
    }

    @Override
    public void removeObserver(final Runnable onChangeCallback) {
        observableDelegate.removeObserver(onChangeCallback);
    }
}
