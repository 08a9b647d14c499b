/*
 * A PreferenceHolder bound to a given strategy and key; the controller creates one with a
 * remote-backed strategy for each clearable key.
 */
package com.yandex.browser.cleardata.client;

import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferenceHolder$SettingStrategy;

public final class RemotePreferenceHolder extends PreferenceHolder {
    public RemotePreferenceHolder(PreferenceHolder$SettingStrategy settingStrategy, String str) {
        super(settingStrategy, str);
    }
}
