/*
 * User-settings state that holds the first loaded UserSettings. Equality, hash and text derive
 * only from value.
 */
package com.yandex.pay.base.core.models.settings;

final public class UserSettingsState$Initial implements UserSettingsState {
    public final UserSettings value;

    public UserSettingsState$Initial(UserSettings userSettings) {
        this.value = userSettings;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserSettingsState$Initial)) {
            return false;
        }
        // value must be non-null, because equals and hashCode dereference it. An Initial is never
        // equal to an Updated holding the same settings.
        return this.value.equals(((UserSettingsState$Initial)obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "Initial(value=" + this.value + ')';
    }
}
