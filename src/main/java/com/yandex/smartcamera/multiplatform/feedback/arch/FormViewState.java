/*
 * Immutable view state pairing an int feedback type code with form content. equals compares the
 * code numerically and the content with its own equals.
 */
package com.yandex.smartcamera.multiplatform.feedback.arch;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.smartcamera.multiplatform.feedback.ui.FeedbackType;

import org.jetbrains.annotations.NotNull;

public final class FormViewState {

    @NotNull
    public final FormContentViewState content;
    public final int type;

    public FormViewState(int type, @NotNull FormContentViewState content) {
        this.type = type;
        this.content = content;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FormViewState)) {
            return false;
        }
        FormViewState formViewState = (FormViewState) obj;
        if (this.type == formViewState.type && this.content.equals(formViewState.content)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Adds the content hash to 31 times the value the ordinal helper returns for type, so
        // states that are equal under equals also hash the same.
        return this.content.hashCode() + (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.type) * 31);
    }

    @NotNull
    public final String toString() {
        // A type of 0 prints as "null"; any other code is shown through FeedbackType.Companion.of.
        return "FormViewState(type=" + (this.type == 0 ? "null" : FeedbackType.Companion.of(this.type)) + ", content=" + this.content + ")";
    }
}
