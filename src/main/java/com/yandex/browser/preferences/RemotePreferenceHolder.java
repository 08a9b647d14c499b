/*
 * Preference holder whose classId decides whether saving to the common list happens. A classId of
 * 1 skips it, while 0 and every other value use the inherited saveToCommonList.
 */
package com.yandex.browser.preferences;

import androidx.annotation.NonNull;

public final class RemotePreferenceHolder extends PreferenceHolder {
    public final int classId;

    public RemotePreferenceHolder(
            final @NonNull PreferenceHolder$SettingStrategy settingStrategy, final @NonNull String key,
            final int classId) {
        super(settingStrategy, key);
        this.classId = classId;
    }

    private void saveToCommonListLegacy() {}

    @Override
    public void saveToCommonList() {
        switch (this.classId) {
            case 1:
                break;
            case 0:
            default:
                super.saveToCommonList();
        }
    }
}
