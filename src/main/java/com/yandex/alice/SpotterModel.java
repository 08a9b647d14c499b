/*
 * A value type that pairs a spotter model path with the word it listens for. equals and hashCode
 * both depend only on these two fields. toString also reports an asset flag and a type, which are
 * fixed text rather than stored fields.
 */
package com.yandex.alice;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;
import androidx.compose.ui.input.key.Key$$ExternalSyntheticOutline0;

/**
 * This is for speechkit
 */
public final class SpotterModel {
    /**
     * Path to spotter speechkit model file.
     */
    public final String path;
    // The word the spotter listens for.
    public final String spotterWord;

    public SpotterModel(final String path, final String spotterWord) {
        this.path = path;
        this.spotterWord = spotterWord;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpotterModel)) {
            return false;
        }
        SpotterModel ut = (SpotterModel) obj;
        // Both fields are dereferenced here, so a null path or word makes equals throw
        // NullPointerException.
        return this.path.equals(ut.path) && this.spotterWord.equals(ut.spotterWord);
    }

    @Override
    public int hashCode() {
        // The path and word are folded in with factor 31, and the remaining terms take only
        // constant arguments. Equal path and word therefore give equal hashes, which matches
        // equals.
        int hash = PendingValue$$ExternalSyntheticOutline0.m(Key$$ExternalSyntheticOutline0.m(path.hashCode() * 31, 31,
                spotterWord), 31, true);
        return ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(1) + hash;
    }

    @Override
    public String toString() {
        return "SpotterModel(path=" + this.path + ", spotterWord=" + this.spotterWord + ", isFromAssets=true, type=" + "ACTIVATION" + ")";
    }
}
