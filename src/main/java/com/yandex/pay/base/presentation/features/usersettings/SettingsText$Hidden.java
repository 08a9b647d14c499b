/*
 * Singleton SettingsText with no content whose getTextType returns 1, the value ResText prints as
 * PRIMARY.
 */
package com.yandex.pay.base.presentation.features.usersettings;

public final class SettingsText$Hidden implements SettingsText {
    public static final SettingsText$Hidden INSTANCE = new SettingsText$Hidden();

    @Override // com.yandex.pay.base.presentation.features.usersettings.SettingsText
    public int getTextType() {
        return 1;
    }
}
