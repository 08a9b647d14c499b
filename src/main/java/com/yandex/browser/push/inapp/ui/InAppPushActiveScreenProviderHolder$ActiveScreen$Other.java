/*
 * Immutable catch-all screen value holding only the incognito flag; the holder returns
 * Other(false) when it has no provider, so this type also marks that case.
 */
package com.yandex.browser.push.inapp.ui;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public final class InAppPushActiveScreenProviderHolder$ActiveScreen$Other implements InAppPushActiveScreenProviderHolder$ActiveScreen {
    public final boolean isIncognito;

    public InAppPushActiveScreenProviderHolder$ActiveScreen$Other(boolean isIncognito) {
        this.isIncognito = isIncognito;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another Other can be equal, so Other(false) never equals, say, Morda(false, false).
        if (!(obj instanceof InAppPushActiveScreenProviderHolder$ActiveScreen$Other)) {
            return false;
        }
        InAppPushActiveScreenProviderHolder$ActiveScreen$Other other = (InAppPushActiveScreenProviderHolder$ActiveScreen$Other) obj;
        return this.isIncognito == other.isIncognito;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode maps the flag to 1231 or 1237, so equal values share a hash.
        return Boolean.hashCode(this.isIncognito);
    }

    @Override
    public final boolean isIncognito() {
        return this.isIncognito;
    }

    @Override
    public final String toString() {
        // Same helper-built Name(isIncognito=flag) text as the other one-flag screens.
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithBoolean("Other(isIncognito=", ")", this.isIncognito);
    }
}
