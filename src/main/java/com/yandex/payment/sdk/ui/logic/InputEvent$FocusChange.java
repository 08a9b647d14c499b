/*
 * Input event recording that an input, identified by an int code, gained or lost focus; equality
 * and hashing use both the focus flag and the code.
 */
package com.yandex.payment.sdk.ui.logic;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.xplat.common.JSONItemKind$EnumUnboxingLocalUtility;

public final class InputEvent$FocusChange extends InputEvent {
    public final boolean focus;
    public final int input;

    public InputEvent$FocusChange(boolean focus, int input) {
        this.focus = focus;
        this.input = input;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof InputEvent$FocusChange)) {
                return false;
            }
            InputEvent$FocusChange focusChange = (InputEvent$FocusChange) obj;
            if (this.focus != focusChange.focus || this.input != focusChange.input) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as the focus flag's hash times 31 plus the helper's ordinal of input, so a gain
        // and a loss of focus on the same input hash differently.
        return ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.input) + (Boolean.hashCode(this.focus) * 31);
    }

    @Override
    public final String toString() {
        boolean focus = this.focus;
        // The input code is shown through the helper's name lookup, and the flag as true or false.
        return "FocusChange(focus=" + focus + ", input=" + JSONItemKind$EnumUnboxingLocalUtility.stringValueOf$8(this.input) + ")";
    }
}
