/*
 * Common type of the user-settings states; it declares no methods.
 */
package com.yandex.pay.base.core.models.settings;

public interface UserSettingsState {
}
