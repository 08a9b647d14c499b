/*
 * Immutable value for the search results screen as active, holding only the incognito flag; two
 * values are equal when class and flag both match.
 */
package com.yandex.browser.push.inapp.ui;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public final class InAppPushActiveScreenProviderHolder$ActiveScreen$Serp implements InAppPushActiveScreenProviderHolder$ActiveScreen {
    public final boolean isIncognito;

    public InAppPushActiveScreenProviderHolder$ActiveScreen$Serp(boolean isIncognito) {
        this.isIncognito = isIncognito;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Type test first, so Serp(false) is never equal to ImageSearch(false) despite the same
        // flag.
        if (!(obj instanceof InAppPushActiveScreenProviderHolder$ActiveScreen$Serp)) {
            return false;
        }
        InAppPushActiveScreenProviderHolder$ActiveScreen$Serp other = (InAppPushActiveScreenProviderHolder$ActiveScreen$Serp) obj;
        return this.isIncognito == other.isIncognito;
    }

    @Override
    public final int hashCode() {
        // Hash follows the flag alone: 1231 for true, 1237 for false.
        return Boolean.hashCode(this.isIncognito);
    }

    @Override
    public final boolean isIncognito() {
        return this.isIncognito;
    }

    @Override
    public final String toString() {
        // Builds Serp(isIncognito=flag) text through the shared helper.
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithBoolean("Serp(isIncognito=", ")", this.isIncognito);
    }
}
