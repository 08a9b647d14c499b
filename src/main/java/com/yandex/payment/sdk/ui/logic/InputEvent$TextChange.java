/*
 * Input event marking a text change on one input, identified by an int code; that code is the only
 * field, so equality, hashing and toString depend on it alone.
 */
package com.yandex.payment.sdk.ui.logic;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.xplat.common.JSONItemKind$EnumUnboxingLocalUtility;

public final class InputEvent$TextChange extends InputEvent {
    public final int input;

    public InputEvent$TextChange(int input) {
        this.input = input;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof InputEvent$TextChange)) {
                return false;
            }
            if (this.input != ((InputEvent$TextChange) obj).input) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal codes give the same helper ordinal, which keeps hashCode consistent with equals.
        return ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.input);
    }

    @Override
    public final String toString() {
        return "TextChange(input=" + JSONItemKind$EnumUnboxingLocalUtility.stringValueOf$8(this.input) + ")";
    }
}
