/*
 * Immutable screen value for a main-activity state that fits no more specific variant, carrying
 * just the incognito flag; equality needs the same class and flag.
 */
package com.yandex.browser.push.inapp.ui;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public final class InAppPushActiveScreenProviderHolder$ActiveScreen$UnknownMainActivity implements InAppPushActiveScreenProviderHolder$ActiveScreen {
    public final boolean isIncognito;

    public InAppPushActiveScreenProviderHolder$ActiveScreen$UnknownMainActivity(boolean isIncognito) {
        this.isIncognito = isIncognito;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class test keeps this apart from the catch-all Other, so UnknownMainActivity(false)
        // never equals Other(false).
        if (!(obj instanceof InAppPushActiveScreenProviderHolder$ActiveScreen$UnknownMainActivity)) {
            return false;
        }
        InAppPushActiveScreenProviderHolder$ActiveScreen$UnknownMainActivity other = (InAppPushActiveScreenProviderHolder$ActiveScreen$UnknownMainActivity) obj;
        return this.isIncognito == other.isIncognito;
    }

    @Override
    public final int hashCode() {
        // Hash depends on the flag alone, 1231 for true and 1237 for false, so equal values agree.
        return Boolean.hashCode(this.isIncognito);
    }

    @Override
    public final boolean isIncognito() {
        return this.isIncognito;
    }

    @Override
    public final String toString() {
        // Same Name(isIncognito=flag) text as the other one-flag screens, via the shared helper.
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithBoolean("UnknownMainActivity(isIncognito=", ")", this.isIncognito);
    }
}
