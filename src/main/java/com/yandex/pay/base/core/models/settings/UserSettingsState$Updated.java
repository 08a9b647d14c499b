/*
 * User-settings state that holds changed UserSettings. Equality, hash and text derive only from
 * value.
 */
package com.yandex.pay.base.core.models.settings;

final public class UserSettingsState$Updated implements UserSettingsState {
    public final UserSettings value;

    public UserSettingsState$Updated(UserSettings userSettings) {
        this.value = userSettings;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserSettingsState$Updated)) {
            return false;
        }
        // value must be non-null, because equals and hashCode call it. The instanceof check keeps
        // Updated and Initial distinct even when their settings are equal.
        return this.value.equals(((UserSettingsState$Updated)obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "Updated(value=" + this.value + ')';
    }
}
