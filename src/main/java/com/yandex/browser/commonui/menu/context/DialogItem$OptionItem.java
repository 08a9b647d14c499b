/*
 * A dialog option that is always enabled and is identified by an int optionText. Equality compares
 * only optionText, and hashCode adds a constant for true, so equal items hash alike.
 */
package com.yandex.browser.commonui.menu.context;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class DialogItem$OptionItem implements DialogItem {
    public final int optionText;

    public DialogItem$OptionItem(int optionText) {
        this.optionText = optionText;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DialogItem$OptionItem)) {
            return false;
        }
        DialogItem$OptionItem other = (DialogItem$OptionItem) obj;
        return this.optionText == other.optionText;
    }

    public final int hashCode() {
        return Boolean.hashCode(true) + Integer.hashCode(this.optionText) * 31;
    }

    public final String toString() {
        // No enabled flag is stored, so every item prints isEnabled=true.
        return PendingValue$$ExternalSyntheticOutline0.m(this.optionText, "OptionItem(optionText=", ", isEnabled=true)");
    }
}
