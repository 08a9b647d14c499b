/*
 * Value class describing one field icon: a drawable resource, a content-description string
 * resource and a showWhenTextIsEmpty flag. equals, hashCode and toString all use those three
 * fields.
 */
package com.yandex.browser.personaldata.ui.view;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public final class EditableTextView$Icon {
    public final int description;
    public final int imageRes;
    public final boolean showWhenTextIsEmpty;

    public EditableTextView$Icon(int imageRes, int description, boolean showWhenTextIsEmpty) {
        this.imageRes = imageRes;
        this.description = description;
        this.showWhenTextIsEmpty = showWhenTextIsEmpty;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // The same reference is equal at once without comparing fields.
        if (this != obj) {
            if (!(obj instanceof EditableTextView$Icon)) {
                return false;
            }
            EditableTextView$Icon icon = (EditableTextView$Icon) obj;
            // Equal only when the drawable, the description and the flag all match, so two icons
            // with the same image but different descriptions differ.
            if (this.imageRes != icon.imageRes || this.description != icon.description || this.showWhenTextIsEmpty != icon.showWhenTextIsEmpty) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int iHashCode = Integer.hashCode(this.imageRes) * 31;
        // The hash folds in imageRes, then description through a shared helper, then the flag, so
        // it covers every field equals compares.
        return Boolean.hashCode(this.showWhenTextIsEmpty) + TLocalIoTSource$$ExternalSyntheticOutline0.m(this.description, iHashCode, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Produces text shaped like "Icon(imageRes=…, description=…, showWhenTextIsEmpty=…)".
        return TLocalIoTSource$$ExternalSyntheticOutline0.m(ZoomStateImpl$$ExternalSyntheticOutline0.m(this.imageRes, "Icon(imageRes=", ", description=", ", showWhenTextIsEmpty=", this.description), this.showWhenTextIsEmpty, ")");
    }
}
