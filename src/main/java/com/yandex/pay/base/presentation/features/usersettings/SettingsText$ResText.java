/*
 * SettingsText that refers to a resource id and carries its own text type. Equality covers both
 * fields, and toString prints the type by name.
 */
package com.yandex.pay.base.presentation.features.usersettings;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public final class SettingsText$ResText implements SettingsText {
    public final int res;
    public final int textType;

    public SettingsText$ResText(int res, int textType) {
        this.res = res;
        this.textType = textType;
    }

    @Override // com.yandex.pay.base.presentation.features.usersettings.SettingsText
    public int getTextType() {
        return this.textType;
    }

    public int hashCode() {
        // Example: res 10 contributes 310, plus the term derived from textType. Objects equal
        // under equals share res and textType, so they share this hash.
        return (Integer.hashCode(this.res) * 31) + ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.textType);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsText$ResText)) {
            return false;
        }
        SettingsText$ResText settingsText$ResText = (SettingsText$ResText) obj;
        // Both fields must match, so the same res with a different textType is a different value.
        if (this.res == settingsText$ResText.res && this.textType == settingsText$ResText.textType) {
            return true;
        }
        return false;
    }

    public String toString() {
        StringBuilder builder = TLocalIoTSource$$ExternalSyntheticOutline0.m(this.res, "ResText(res=", ", textType=");
        int textType = this.textType;
        // Maps 1 to PRIMARY, 2 to SECONDARY, 3 to POSITIVE and 4 to NEGATIVE. Any other value,
        // including 0, prints as null; for example, textType 3 appends POSITIVE.
        builder.append(textType != 1 ? textType != 2 ? textType != 3 ? textType != 4 ? "null" : "NEGATIVE" : "POSITIVE" : "SECONDARY" : "PRIMARY");
        builder.append(")");
        return builder.toString();
    }
}
