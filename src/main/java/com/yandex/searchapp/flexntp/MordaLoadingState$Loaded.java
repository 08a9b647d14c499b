/*
 * Immutable loaded state of the Morda page carrying one flag that tells whether the shown document
 * is a fallback; equality and hashing depend only on that flag.
 */
package com.yandex.searchapp.flexntp;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public final class MordaLoadingState$Loaded implements MordaLoadingState {
    public final boolean isFallbackDocument;

    public MordaLoadingState$Loaded(boolean isFallbackDocument) {
        this.isFallbackDocument = isFallbackDocument;
    }

    /**
     * Two instances are equal when their flags match; the identity check returns true for the same
     * object without comparing.
     */
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof MordaLoadingState$Loaded)) {
                return false;
            }
            MordaLoadingState$Loaded loaded = (MordaLoadingState$Loaded) o;
            if (this.isFallbackDocument != loaded.isFallbackDocument) {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds a constant true in as the first term, so true gives 1231 + 1231*31 = 39392 and false
     * gives 1237 + 38161 = 39398.
     */
    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isFallbackDocument) + (Boolean.hashCode(true) * 31);
    }

    @Override
    public final String toString() {
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithBoolean("Loaded(cardsShown=true, isFallbackDocument=", ")", this.isFallbackDocument);
    }
}
