/*
 * Drives the switch preference for syncing reminders, whose state comes from a
 * SyncRemindersSettingStrategy. onAttachView sets the switch from the current state and adds this
 * controller's listener to the strategy's observer list. When that list is empty, attaching also
 * subscribes the strategy's own observer to the is_reminders_sync_enabled key of the Alice
 * preferences, and onDetach drops that subscription once the list empties again. togglePreference
 * flips the stored state. Attach and detach must be paired so that the shared observer list stays
 * balanced.
 */
package com.yandex.browser.speech.alice.preferences;

import com.yandex.browser.preferences.next.PreferenceClickDispatcher;

import com.yandex.browser.tabs.PreferenceChangeAdapter;

import android.app.Activity;

import androidx.collection.SimpleArrayMap;

import com.yandex.alice.impl.DefaultAlicePreferences;
import com.yandex.browser.preferences.RemotePreferenceHolder$State;
import com.yandex.browser.preferences.next.StandardPreferenceController;
import com.yandex.browser.preferences.next.viewcontroller.StandardPreferenceViewController;
import com.yandex.browser.preferences.next.viewcontroller.SwitchPreferenceViewController;
import com.yandex.browser.reminders.sync.SyncRemindersSettingStrategy;
import com.yandex.yazeka.R;

import kotlin.Lazy;

import org.chromium.base.ObserverList;

import yads.bl0$$ExternalSyntheticLambda0;

public final class LocalRemindersPreferenceController extends StandardPreferenceController {
    public final Activity activity;
    public final SyncRemindersSettingStrategy syncRemindersSetting;
    public final PreferenceChangeAdapter syncRemindersPreferenceListener;

    public LocalRemindersPreferenceController(Activity activity, SyncRemindersSettingStrategy syncRemindersSetting) {
        this.activity = activity;
        this.syncRemindersSetting = syncRemindersSetting;
        // Kept in a field so that onDetach removes the same instance that onAttachView added.
        this.syncRemindersPreferenceListener = new PreferenceChangeAdapter(this, 22);
        setTitle(activity.getString(R.string.settings_reminders_sync_title));
        setSummary(activity.getString(R.string.settings_reminders_sync_desc));
        addOnClickListener(new PreferenceClickDispatcher(this, 6));
    }

    @Override
    public final void onAttachView(StandardPreferenceViewController standardPreferenceViewController) {
        SwitchPreferenceViewController switchPreferenceViewController = (SwitchPreferenceViewController) standardPreferenceViewController;
        super.onAttach(switchPreferenceViewController);
        SyncRemindersSettingStrategy syncRemindersSettingStrategy = this.syncRemindersSetting;
        // Only ENABLED checks the switch; every other state shows it unchecked.
        boolean checked = false;
        if (syncRemindersSettingStrategy.retrieve() == RemotePreferenceHolder$State.ENABLED) {
            checked = true;
        }
        switchPreferenceViewController.setSwitchChecked(checked);
        switchPreferenceViewController.mOnPreferenceCheckedChangeListener = new AliceSwitchCheckedListener(this, 17);
        ObserverList observerList = syncRemindersSettingStrategy.preferenceObservers;
        // The emptiness check must run before this controller's listener is added below; otherwise
        // the list would never be empty here and the Alice subscription would never be made.
        if (observerList.isEmpty()) {
            // First observer: subscribe to the Alice preference for reminder sync.
            DefaultAlicePreferences alicePreferences = (DefaultAlicePreferences) ((Lazy) syncRemindersSettingStrategy.alicePreferences$delegate).getValue();
            SimpleArrayMap changeObservers = alicePreferences.mChangeObservers;
            com.yandex.alicekit.core.base.ObserverList keyObservers = (com.yandex.alicekit.core.base.ObserverList) changeObservers.get("is_reminders_sync_enabled");
            // A key with no observers yet has no entry in the map, so its list is created and
            // stored before the observer is added.
            if (keyObservers == null) {
                keyObservers = new com.yandex.alicekit.core.base.ObserverList();
                changeObservers.put("is_reminders_sync_enabled", keyObservers);
            }
            keyObservers.addObserver(syncRemindersSettingStrategy.aliceSyncRemindersPreferenceObserver);
        }
        // Added on every attach, so each attach needs a matching onDetach to keep the list from
        // holding listeners of detached controllers.
        observerList.addObserver(this.syncRemindersPreferenceListener);
    }

    @Override
    public final void onDetach() {
        SwitchPreferenceViewController switchPreferenceViewController = (SwitchPreferenceViewController) this.mViewController;
        if (switchPreferenceViewController != null) {
            switchPreferenceViewController.mOnPreferenceCheckedChangeListener = null;
        }
        SyncRemindersSettingStrategy syncRemindersSettingStrategy = this.syncRemindersSetting;
        ObserverList observerList = syncRemindersSettingStrategy.preferenceObservers;
        // Removing first means the emptiness check below sees whether any other listener is still
        // registered.
        observerList.removeObserver(this.syncRemindersPreferenceListener);
        if (observerList.isEmpty()) {
            // Last observer gone: unsubscribe from the Alice preference.
            DefaultAlicePreferences alicePreferences = (DefaultAlicePreferences) ((Lazy) syncRemindersSettingStrategy.alicePreferences$delegate).getValue();
            SimpleArrayMap changeObservers = alicePreferences.mChangeObservers;
            com.yandex.alicekit.core.base.ObserverList keyObservers = (com.yandex.alicekit.core.base.ObserverList) changeObservers.get("is_reminders_sync_enabled");
            if (keyObservers != null) {
                keyObservers.removeObserver(syncRemindersSettingStrategy.aliceSyncRemindersPreferenceObserver);
                // An emptied list is removed from the map so the key is left as it was before the
                // first subscription.
                if (keyObservers.isEmpty()) {
                    changeObservers.remove("is_reminders_sync_enabled");
                }
            }
        }
        super.onDetach();
    }

    /**
     * Updates only the stored setting, not the switch view.
     */
    public final void togglePreference() {
        SyncRemindersSettingStrategy syncRemindersSettingStrategy = this.syncRemindersSetting;
        // Branches on the enum position of the current state: ordinal 0 stores DISABLED, ordinal 1
        // stores ENABLED, ordinals 2 and 3 leave the setting unchanged, and any other ordinal
        // reaches the helper call.
        int ordinal = syncRemindersSettingStrategy.retrieve().ordinal();
        if (ordinal == 0) {
            syncRemindersSettingStrategy.store(RemotePreferenceHolder$State.DISABLED);
        } else if (ordinal == 1) {
            syncRemindersSettingStrategy.store(RemotePreferenceHolder$State.ENABLED);
        } else if (ordinal != 2) {
            if (ordinal != 3) {
                bl0$$ExternalSyntheticLambda0.m();
            }
        }
    }
}
