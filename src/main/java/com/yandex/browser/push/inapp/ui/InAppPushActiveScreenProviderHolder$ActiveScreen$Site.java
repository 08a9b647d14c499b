/*
 * Immutable value for an ordinary site as the active screen, holding just the incognito flag;
 * equality and hash come from the class and that flag.
 */
package com.yandex.browser.push.inapp.ui;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public final class InAppPushActiveScreenProviderHolder$ActiveScreen$Site implements InAppPushActiveScreenProviderHolder$ActiveScreen {
    public final boolean isIncognito;

    public InAppPushActiveScreenProviderHolder$ActiveScreen$Site(boolean isIncognito) {
        this.isIncognito = isIncognito;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Other screen types fail here even with the same flag, e.g. Site(true) against
        // Alice(true).
        if (!(obj instanceof InAppPushActiveScreenProviderHolder$ActiveScreen$Site)) {
            return false;
        }
        InAppPushActiveScreenProviderHolder$ActiveScreen$Site other = (InAppPushActiveScreenProviderHolder$ActiveScreen$Site) obj;
        return this.isIncognito == other.isIncognito;
    }

    @Override
    public final int hashCode() {
        // Gives 1231 when incognito and 1237 otherwise, which keeps equal sites on equal hashes.
        return Boolean.hashCode(this.isIncognito);
    }

    @Override
    public final boolean isIncognito() {
        return this.isIncognito;
    }

    @Override
    public final String toString() {
        // Delegates the Site(isIncognito=...) text to the shared helper.
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithBoolean("Site(isIncognito=", ")", this.isIncognito);
    }
}
