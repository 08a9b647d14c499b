/*
 * Pairs one selectable sync data type with the boolean preference row that toggles it, as an
 * immutable value whose equality, hash and text form are all built from those two fields.
 */
package com.yandex.browser.preferences.fragments;

import com.android.tools.r8.RecordTag;
import com.yandex.browser.preferences.views.BaseBooleanPreference;
import com.yandex.browser.sync.UserSelectableType;

public final class SyncSettingsFragment$BaseBooleanPreferenceInfo extends RecordTag {
    public final UserSelectableType type;
    public final BaseBooleanPreference preference;

    /**
     * Both fields are stored as given; equals and hashCode dereference them, so callers pass
     * non-null values.
     */
    public SyncSettingsFragment$BaseBooleanPreferenceInfo(UserSelectableType type, BaseBooleanPreference preference) {
        this.type = type;
        this.preference = preference;
    }

    @Override
    public final boolean equals(Object o) {
        // A null or any other class fails the instanceof test and yields false; otherwise both
        // type and preference must be equal.
        if (o instanceof SyncSettingsFragment$BaseBooleanPreferenceInfo) {
            SyncSettingsFragment$BaseBooleanPreferenceInfo otherInfo = (SyncSettingsFragment$BaseBooleanPreferenceInfo) o;
            if (type.equals(otherInfo.type) && preference.equals(otherInfo.preference)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The result is 31 times the type hash plus the preference hash, so two records that are
        // equal by equals hash alike.
        int hash = type.hashCode() * 31;
        int hash2 = preference.hashCode();
        return hash2 + hash;
    }

    @Override
    public final String toString() {
        Object[] values = new Object[]{type, preference};
        // The name list splits into type and preference, matching values index by index.
        String[] names = "type;preference".length() == 0 ? new String[0] : "type;preference".split(";");
        StringBuilder sb = new StringBuilder();
        sb.append(SyncSettingsFragment$BaseBooleanPreferenceInfo.class.getSimpleName()).append("[");
        int i = 0;
        while (i < names.length) {
            sb.append(names[i]).append("=").append(values[i]);
            // The separator goes after every pair but the last, giving
            // SyncSettingsFragment$BaseBooleanPreferenceInfo[type=..., preference=...].
            if (i != names.length - 1) {
                sb.append(", ");
            }
            i++;
        }
        return sb.append("]").toString();
    }

}
