/*
 * Common type for settings texts, each reporting an integer text type.
 */
package com.yandex.pay.base.presentation.features.usersettings;

public interface SettingsText {
    int getTextType();
}
