/*
 * Immutable value naming the Alice screen as active, with only an incognito flag; two instances
 * are equal exactly when their flags match.
 */
package com.yandex.browser.push.inapp.ui;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public final class InAppPushActiveScreenProviderHolder$ActiveScreen$Alice implements InAppPushActiveScreenProviderHolder$ActiveScreen {
    public final boolean isIncognito;

    public InAppPushActiveScreenProviderHolder$ActiveScreen$Alice(boolean isIncognito) {
        this.isIncognito = isIncognito;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The type check comes first, so a different screen with the same flag is unequal:
        // Alice(true) never equals Site(true).
        if (!(obj instanceof InAppPushActiveScreenProviderHolder$ActiveScreen$Alice)) {
            return false;
        }
        InAppPushActiveScreenProviderHolder$ActiveScreen$Alice other = (InAppPushActiveScreenProviderHolder$ActiveScreen$Alice) obj;
        return this.isIncognito == other.isIncognito;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so equal instances hash alike.
        return Boolean.hashCode(this.isIncognito);
    }

    @Override
    public final boolean isIncognito() {
        return this.isIncognito;
    }

    @Override
    public final String toString() {
        // Gives the Name(isIncognito=flag) form that Morda writes out inline.
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithBoolean("Alice(isIncognito=", ")", this.isIncognito);
    }
}
