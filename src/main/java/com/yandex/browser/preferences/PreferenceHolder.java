/*
 * Binds one key to one SettingStrategy and forwards each call with that key, except
 * removeChangeListener, which takes no key. Every holder adds itself to the static sAll list from
 * its constructor through the overridable saveToCommonList.
 */
package com.yandex.browser.preferences;

import java.util.ArrayList;

public class PreferenceHolder {

    /**
     * Grows by one entry per constructed holder; nothing in this class removes entries, so the
     * holders stay reachable.
     */
    public static final ArrayList sAll = new ArrayList();

    public final String key;

    public final PreferenceHolder$SettingStrategy mSettingStrategy;

    public PreferenceHolder(PreferenceHolder$SettingStrategy mSettingStrategy, String key) {
        this.key = key;
        this.mSettingStrategy = mSettingStrategy;
        // Called from the constructor, so a subclass override runs before that subclass's own
        // fields are initialized.
        this.saveToCommonList();
    }

    public final void addChangeListener(PreferenceHolder$ChangeListener l) {
        this.mSettingStrategy.addChangeListener(this.key, l);
    }

    public final boolean exists() {
        return this.mSettingStrategy.exists(this.key);
    }

    public final void removeChangeListener(PreferenceHolder$ChangeListener l) {
        this.mSettingStrategy.removeChangeListener(l);
    }

    public final Object retrieve() {
        return this.mSettingStrategy.retrieve(this.key);
    }

    public void saveToCommonList() {
        sAll.add(this);
    }

    /**
     * Passes the value first and the key second, matching the strategy's parameter order.
     */
    public final void store(Object value) {
        this.mSettingStrategy.store(value, this.key);
    }
}
