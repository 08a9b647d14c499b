/*
 * Immutable value for image search as the active screen, holding only the incognito flag; two
 * values match when both class and flag are the same.
 */
package com.yandex.browser.push.inapp.ui;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public final class InAppPushActiveScreenProviderHolder$ActiveScreen$ImageSearch implements InAppPushActiveScreenProviderHolder$ActiveScreen {
    public final boolean isIncognito;

    public InAppPushActiveScreenProviderHolder$ActiveScreen$ImageSearch(boolean isIncognito) {
        this.isIncognito = isIncognito;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Class check guards the cast below and keeps ImageSearch(true) apart from, for example,
        // Serp(true).
        if (!(obj instanceof InAppPushActiveScreenProviderHolder$ActiveScreen$ImageSearch)) {
            return false;
        }
        InAppPushActiveScreenProviderHolder$ActiveScreen$ImageSearch other = (InAppPushActiveScreenProviderHolder$ActiveScreen$ImageSearch) obj;
        return this.isIncognito == other.isIncognito;
    }

    @Override
    public final int hashCode() {
        // Hash is 1231 for true and 1237 for false, so hashing agrees with the single-field
        // equals.
        return Boolean.hashCode(this.isIncognito);
    }

    @Override
    public final boolean isIncognito() {
        return this.isIncognito;
    }

    @Override
    public final String toString() {
        // Builds the ImageSearch(isIncognito=...) text through the shared helper.
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithBoolean("ImageSearch(isIncognito=", ")", this.isIncognito);
    }
}
