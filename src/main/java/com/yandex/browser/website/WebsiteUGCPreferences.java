/*
 * Wires one settings item to its listeners, in one of two modes chosen by which constructor runs
 * and recorded in classId. In mode 0 it attaches a change listener to the manager's website chat
 * unread-notifications holder. In mode 1 it builds a red-titled screen preference and subscribes
 * to the key conflicts controller. Both constructors register with the activity callback
 * dispatcher, so onActivityDestroy later detaches whichever listener or observer that mode
 * attached. The three Object fields hold different types per mode and are cast on use.
 */
package com.yandex.browser.website;

import android.app.Activity;

import com.yandex.browser.passman.KeyConflictsController;
import com.yandex.browser.passman.conflicts.ConflictsViewModelObserver;
import com.yandex.browser.passman.settings.PreferencesFactoryClickListener;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferenceHolder$ChangeListener;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.preferences.views.Preference;
import com.yandex.browser.preferences.views.ScreenPreference;
import com.yandex.browser.sync.SyncManagerImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yazeka.R;

import java.util.ArrayList;

import org.chromium.components.signin.ChromeSigninController;

public final class WebsiteUGCPreferences
        implements ActivityDestroy {
    // 0: unread chat notifications preference, 1: password sync key conflicts preference.
    public final int classId;
    /**
     * Holds a WebsiteUGCPreferencesChangeListener in mode 0 and a ConflictsViewModelObserver in
     * mode 1; onActivityDestroy casts it by classId, so the constructor and the cast must stay in
     * step.
     */
    public final Object mUnreadNotificationsPreferenceListener;
    /**
     * Holds an ArrayList in mode 0 and the SyncManagerImpl in mode 1; isPasswordSyncEnabled casts
     * it to SyncManagerImpl, so that method needs a mode 1 instance.
     */
    public final Object mUnreadNotificationsPreferenceListenersList;
    /**
     * Holds the PreferenceHolder in mode 0 and the ScreenPreference in mode 1.
     */
    public final Object mIsUnreadNotificationsEnabled;

    public WebsiteUGCPreferences(PreferencesManager manager, ActivityCallbackDispatcher dispatcher) {
        this.classId = 0;
        this.mUnreadNotificationsPreferenceListenersList = new ArrayList<>();
        this.mUnreadNotificationsPreferenceListener = new WebsiteUGCPreferencesChangeListener(this, 0);
        // The listener is attached to this same holder instance, which onActivityDestroy later
        // reads back to remove it.
        this.mIsUnreadNotificationsEnabled = manager.websiteChatUnreadNotifications;
        ((PreferenceHolder) this.mIsUnreadNotificationsEnabled)
                .addChangeListener((PreferenceHolder$ChangeListener) this.mUnreadNotificationsPreferenceListener);
        // Registering last means onActivityDestroy runs only for a fully built object with its
        // listener already attached.
        dispatcher.addListener(this);
    }

    public WebsiteUGCPreferences(Activity activity, SyncManagerImpl syncManager,
            Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController checker, ActivityCallbackDispatcher dispatcher) {
        this.classId = 1;
        this.mUnreadNotificationsPreferenceListener = new ConflictsViewModelObserver(this, 1);
        this.mUnreadNotificationsPreferenceListenersList = syncManager;
        this.mIsUnreadNotificationsEnabled = new ScreenPreference(activity);
        Preference preference = (Preference) this.mIsUnreadNotificationsEnabled;
        preference.setTitle(R.string.bro_settings_encryption_passwords_sync_disabled);
        preference.mViewModel.mTitleColor = R.color.bro_settings_item_title_color_red;
        preference.updateUI();
        // Visibility is decided once, here: the item shows only with a signed-in user, active
        // password sync and existing key conflicts.
        preference.setVisible(isPasswordSyncEnabled() && KeyConflictsController.get().hasKeyConflicts());
        preference.addOnClickListener(new PreferencesFactoryClickListener(checker, 1));
        // The observer goes on the shared controller's observer list; the default branch of
        // onActivityDestroy removes it again.
        KeyConflictsController.get().mObservers.addObserver(this.mUnreadNotificationsPreferenceListener);
        dispatcher.addListener(this);
    }

    /**
     * Short-circuit order means the sync manager is queried only when a signed-in user exists.
     */
    public boolean isPasswordSyncEnabled() {
        ChromeSigninController.get();
        return ChromeSigninController.getSignedInUser() != null
                && ((SyncManagerImpl) this.mUnreadNotificationsPreferenceListenersList).isPasswordSyncActive();
    }

    @Override
    public final void onActivityDestroy() {
        // Any classId other than 0 takes the observer branch.
        switch (this.classId) {
            case 0:
                ((PreferenceHolder) this.mIsUnreadNotificationsEnabled)
                        .removeChangeListener((WebsiteUGCPreferencesChangeListener) this.mUnreadNotificationsPreferenceListener);
                return;
            default:
                KeyConflictsController.get().mObservers
                        .removeObserver((ConflictsViewModelObserver) this.mUnreadNotificationsPreferenceListener);
                return;
        }
    }
}
