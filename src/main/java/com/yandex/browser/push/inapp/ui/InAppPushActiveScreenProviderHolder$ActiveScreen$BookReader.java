/*
 * Immutable value for the book reader as active screen, holding just the incognito flag; equality
 * and hashing depend on that flag and on the exact class.
 */
package com.yandex.browser.push.inapp.ui;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public final class InAppPushActiveScreenProviderHolder$ActiveScreen$BookReader implements InAppPushActiveScreenProviderHolder$ActiveScreen {
    public final boolean isIncognito;

    public InAppPushActiveScreenProviderHolder$ActiveScreen$BookReader(boolean isIncognito) {
        this.isIncognito = isIncognito;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects null and every other screen type before the flag is compared, so
        // BookReader(false) and Other(false) stay unequal.
        if (!(obj instanceof InAppPushActiveScreenProviderHolder$ActiveScreen$BookReader)) {
            return false;
        }
        InAppPushActiveScreenProviderHolder$ActiveScreen$BookReader other = (InAppPushActiveScreenProviderHolder$ActiveScreen$BookReader) obj;
        return this.isIncognito == other.isIncognito;
    }

    @Override
    public final int hashCode() {
        // Yields 1231 when incognito and 1237 otherwise, which keeps hashing consistent with
        // equals.
        return Boolean.hashCode(this.isIncognito);
    }

    @Override
    public final boolean isIncognito() {
        return this.isIncognito;
    }

    @Override
    public final String toString() {
        // Passes the fixed prefix, suffix and flag to a shared helper.
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithBoolean("BookReader(isIncognito=", ")", this.isIncognito);
    }
}
