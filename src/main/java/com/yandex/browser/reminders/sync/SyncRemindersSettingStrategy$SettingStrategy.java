package com.yandex.browser.reminders.sync;

import com.yandex.browser.preferences.PreferenceHolder$ChangeListener;
import com.yandex.browser.preferences.PreferenceHolder$SettingStrategy;
import com.yandex.browser.preferences.RemotePreferenceHolder$State;

/**
 * The reminders sync setting as a preference holder's strategy (the merged ClidProviderHolder's
 * strategy role, moved here with its bodies unchanged). The key is ignored throughout.
 */
public final class SyncRemindersSettingStrategy$SettingStrategy implements PreferenceHolder$SettingStrategy<RemotePreferenceHolder$State> {
    public final SyncRemindersSettingStrategy strategy;

    public SyncRemindersSettingStrategy$SettingStrategy(SyncRemindersSettingStrategy strategy) {
        this.strategy = strategy;
    }

    /** All listeners go to one observer list, whatever key they ask for. */
    @Override
    public void addChangeListener(String key, PreferenceHolder$ChangeListener listener) {
        strategy.addObserver(listener);
    }

    /** Every key counts as present. */
    @Override
    public boolean exists(String key) {
        return true;
    }

    /** Nothing is removed, and exists keeps reporting true for the key. */
    @Override
    public void remove(String key) {
    }

    @Override
    public void removeChangeListener(PreferenceHolder$ChangeListener listener) {
        strategy.removeObserver(listener);
    }

    @Override
    public RemotePreferenceHolder$State retrieve(String key) {
        return strategy.retrieve();
    }

    @Override
    public void store(RemotePreferenceHolder$State state, String key) {
        strategy.store(state);
    }

    /** Defaults are not stored. Only store writes state. */
    @Override
    public void storeDefault(RemotePreferenceHolder$State state, String key) {
    }
}
