/*
 * Immutable pair of int resource ids, a title and a description, whose equality, hash and text
 * form are all built from both ids.
 */
package com.yandex.smartcamera.multiplatform.featuresfeed.ui;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import org.jetbrains.annotations.NotNull;

public final class ErrorViewModel {
    public final int descriptionRes;
    public final int titleRes;

    public ErrorViewModel(int titleRes, int descriptionRes) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorViewModel)) {
            return false;
        }
        ErrorViewModel errorViewModel = (ErrorViewModel) obj;
        // Both ids must match; the same ids in swapped fields are not equal.
        if (this.titleRes == errorViewModel.titleRes && this.descriptionRes == errorViewModel.descriptionRes) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so titleRes 2 and descriptionRes 5 hash to
        // 2*31+5 = 67; equal pairs always hash alike.
        return Integer.hashCode(this.descriptionRes) + (Integer.hashCode(this.titleRes) * 31);
    }

    @NotNull
    public final String toString() {
        return PendingValue$$ExternalSyntheticOutline0.m(this.titleRes, "ErrorViewModel(titleRes=", ", descriptionRes=", ")", this.descriptionRes);
    }
}
