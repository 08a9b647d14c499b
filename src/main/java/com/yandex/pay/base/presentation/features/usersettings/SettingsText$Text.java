/*
 * SettingsText holding a literal string, with its text type fixed at 2 and equality decided by the
 * string alone.
 */
package com.yandex.pay.base.presentation.features.usersettings;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public final class SettingsText$Text implements SettingsText {
    public final String text;

    public SettingsText$Text(String text) {
        this.text = text;
    }

    @Override // com.yandex.pay.base.presentation.features.usersettings.SettingsText
    public int getTextType() {
        return 2;
    }

    public int hashCode() {
        // text must be non-null because hashCode and equals call methods on it. The type term is
        // constant, so hashes differ only through the string.
        return (this.text.hashCode() * 31) + ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(2);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsText$Text)) {
            return false;
        }
        SettingsText$Text settingsText$Text = (SettingsText$Text) obj;
        if (!this.text.equals(settingsText$Text.text)) {
            return false;
        }
        return true;
    }

    public String toString() {
        // SECONDARY is written in directly because the type is always 2, and ResText also prints 2
        // as SECONDARY.
        return ZoomStateImpl$$ExternalSyntheticOutline0.m_2("Text(text=", this.text, ", textType=", "SECONDARY", ")");
    }
}
