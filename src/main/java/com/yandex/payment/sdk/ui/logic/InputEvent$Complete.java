/*
 * Input event carrying an int code for the input that was completed; equality compares only that
 * code.
 */
package com.yandex.payment.sdk.ui.logic;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.xplat.common.JSONItemKind$EnumUnboxingLocalUtility;

public final class InputEvent$Complete extends InputEvent {
    public final int input;

    public InputEvent$Complete(int input) {
        this.input = input;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof InputEvent$Complete)) {
                return false;
            }
            InputEvent$Complete complete = (InputEvent$Complete) obj;
            if (this.input != complete.input) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the helper's ordinal of input, so equal codes give equal hashes, as
        // equals requires.
        return ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.input);
    }

    @Override
    public final String toString() {
        // Renders the code through the helper's name lookup rather than as a raw number.
        return "Complete(input=" + JSONItemKind$EnumUnboxingLocalUtility.stringValueOf$8(this.input) + ")";
    }
}
