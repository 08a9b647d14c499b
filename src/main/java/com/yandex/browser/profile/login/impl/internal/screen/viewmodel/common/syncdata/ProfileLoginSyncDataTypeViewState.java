/*
 * Immutable value for one sync data type row: the UserSelectableType it stands for, three Android
 * resource ids for its icon, title and description, and whether the row is enabled and checked.
 * Equality is written out by hand over all six fields, and toString prints each of them in order,
 * so two rows built from the same inputs compare equal and print the same text.
 */
package com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.syncdata;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import com.yandex.browser.sync.UserSelectableType;

public final class ProfileLoginSyncDataTypeViewState {
    public final UserSelectableType dataType;

    public final int descriptionRes;

    public final int iconRes;

    public final boolean isChecked;

    public final boolean isEnabled;

    public final int titleRes;

    /**
     * No checks are made and arguments are stored as given, but hashCode below needs dataType to
     * be non-null.
     */
    public ProfileLoginSyncDataTypeViewState(final UserSelectableType dataType, final int iconRes, final int titleRes, final int descriptionRes, final boolean isEnabled, final boolean isChecked) {
        this.dataType = dataType;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.isEnabled = isEnabled;
        this.isChecked = isChecked;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileLoginSyncDataTypeViewState)) {
            return false;
        }
        final ProfileLoginSyncDataTypeViewState profileLoginSyncDataTypeViewState = (ProfileLoginSyncDataTypeViewState) obj;
        // dataType is compared with != (reference identity), not with equals(), while the other
        // five fields are primitives compared by value.
        if (this.dataType != profileLoginSyncDataTypeViewState.dataType || this.iconRes != profileLoginSyncDataTypeViewState.iconRes || this.titleRes != profileLoginSyncDataTypeViewState.titleRes || this.descriptionRes != profileLoginSyncDataTypeViewState.descriptionRes || this.isEnabled != profileLoginSyncDataTypeViewState.isEnabled || this.isChecked != profileLoginSyncDataTypeViewState.isChecked) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls dataType.hashCode() directly, so a null dataType throws NullPointerException here
        // even though equals accepts it. The seed is dataType's hash times 31, and isChecked's
        // Boolean hash is added last.
        return Boolean.hashCode(this.isChecked) + PendingValue$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(this.descriptionRes, TLocalIoTSource$$ExternalSyntheticOutline0.m(this.titleRes, TLocalIoTSource$$ExternalSyntheticOutline0.m(this.iconRes, this.dataType.hashCode() * 31, 31), 31), 31), 31, this.isEnabled);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ProfileLoginSyncDataTypeViewState(dataType=");
        sb.append(this.dataType);
        sb.append(", iconRes=");
        sb.append(this.iconRes);
        sb.append(", titleRes=");
        PendingValue$$ExternalSyntheticOutline0.m(this.titleRes, this.descriptionRes, ", descriptionRes=", ", isEnabled=", sb);
        // Closes the text with the two flags, for example ", isEnabled=true, isChecked=false)".
        return sb.append(this.isEnabled).append(", isChecked=").append(this.isChecked).append(")").toString();
    }
}
