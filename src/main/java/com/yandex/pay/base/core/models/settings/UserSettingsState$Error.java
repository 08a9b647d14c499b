/*
 * Single shared user-settings error state, compared by identity with INSTANCE.
 */
package com.yandex.pay.base.core.models.settings;

final public class UserSettingsState$Error implements UserSettingsState {
    public static final UserSettingsState$Error INSTANCE = new UserSettingsState$Error();
}
