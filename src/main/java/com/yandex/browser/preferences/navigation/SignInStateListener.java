/*
 * A Chromium sign-in listener shared by several owners, with classId choosing how the owner is
 * cast and updated. Kind 1 posts true or false to a provider's isGlobalSyncEnabled. Kind 2
 * refreshes a sync profile wrapper on both events. Kind 0 reads the signed-in user and the device
 * configuration on sign-out. Any other kind reinitializes a search preference category, and only
 * on sign-out.
 */
package com.yandex.browser.preferences.navigation;

import com.yandex.alice.model.DivContent;
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.browser.config.Config;
import com.yandex.browser.lib.tabui.group.cloudy.CloudyStateProviderImpl;
import com.yandex.browser.signin.SyncProfileWrapperImpl;
import com.yandex.yatagan.Optional;

import org.chromium.components.signin.ChromeSigninController;
import org.chromium.components.signin.ChromeSigninController$Listener;

import ru.yandex.searchplugin.modernsettings.behaviors.common.SearchCommonPreferencesCategory;

public final class SignInStateListener implements ChromeSigninController$Listener {
    public final int classId;
    /**
     * Cast in each callback to the type that matches classId; a mismatched pair throws
     * ClassCastException.
     */
    public final Object owner;

    public SignInStateListener(Object obj, int i) {
        this.classId = i;
        this.owner = obj;
    }

    private final void onUserSignedInLoggedOut(String str) {
    }

    private final void onUserSignedInSearchCategory(String str) {
    }

    @Override // org.chromium.components.signin.ChromeSigninController$Listener
    public final void onClearSignedInUser() {
        int i = this.classId;
        if (i != 0) {
            if (i == 1) {
                ((CloudyStateProviderImpl) this.owner).isGlobalSyncEnabled.postValue(Boolean.FALSE);
                return;
            } else if (i != 2) {
                SearchCommonPreferencesCategory category = (SearchCommonPreferencesCategory) this.owner;
                ChromeSigninController.get().getClass();
                // Picks the logged-in or logged-out behavior by whether a user is still signed in
                // when this runs.
                Optional optional = ChromeSigninController.getSignedInUser() != null ? category.mLoggedIn : category.mLoggedOut;
                DivContent initializer = category.mInitializer;
                Object value = optional.value;
                // An empty Optional leaves the preference untouched; otherwise the behavior is
                // initialized under its appearance's key resource.
                if (value != null) {
                    PreferenceBehavior behavior = (PreferenceBehavior) value;
                    initializer.initPreference(behavior.appearance.getKeyRes(), behavior);
                }
                return;
            } else {
                ((SyncProfileWrapperImpl) this.owner).refresh();
                return;
            }
        }
        ChromeSigninController.get().getClass();
        ChromeSigninController.getSignedInUser();
        ((LoggedOutSettingsNavigator) this.owner).mDeviceConfiguration.getClass();
        Config.isBrowser();
    }

    @Override // org.chromium.components.signin.ChromeSigninController$Listener
    public final void onUserSignedIn(String str) {
        // Kind 0 and kinds above 2 ignore sign-in.
        int i = this.classId;
        if (i == 1) {
            ((CloudyStateProviderImpl) this.owner).isGlobalSyncEnabled.postValue(Boolean.TRUE);
        } else if (i == 2) {
            ((SyncProfileWrapperImpl) this.owner).refresh();
        }
    }
}
