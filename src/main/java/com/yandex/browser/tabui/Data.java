/*
 * Immutable value carrying one provider's base vertical offset; equality and hashing use only that
 * int, and toString prints it as Data(baseTranslation=N).
 */
package com.yandex.browser.tabui;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class Data {
    /**
     * Added to the type-wide offset: a base of 12 plus a type offset of 40 gives translationY 52.
     */
    public final int baseTranslation;
    public Data(int i) {
        baseTranslation = i;
    }
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Data) {
            int i = ((Data) obj).baseTranslation;
            return baseTranslation == i;
        } else {
            return false;
        }
    }
    @Override
    public final int hashCode() {
        return Integer.hashCode(baseTranslation);
    }
    @Override
    public final String toString() {
        return PendingValue$$ExternalSyntheticOutline0.m(baseTranslation, "Data(baseTranslation=", ")");
    }
}
