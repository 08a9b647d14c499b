/*
 * Immutable value for the tab manager as the active screen, carrying only the incognito flag; two
 * instances match when class and flag agree.
 */
package com.yandex.browser.push.inapp.ui;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public final class InAppPushActiveScreenProviderHolder$ActiveScreen$TabManager implements InAppPushActiveScreenProviderHolder$ActiveScreen {
    public final boolean isIncognito;

    public InAppPushActiveScreenProviderHolder$ActiveScreen$TabManager(boolean isIncognito) {
        this.isIncognito = isIncognito;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and other screen variants return false before the cast, so TabManager(true) and
        // Site(true) differ.
        if (!(obj instanceof InAppPushActiveScreenProviderHolder$ActiveScreen$TabManager)) {
            return false;
        }
        InAppPushActiveScreenProviderHolder$ActiveScreen$TabManager other = (InAppPushActiveScreenProviderHolder$ActiveScreen$TabManager) obj;
        return this.isIncognito == other.isIncognito;
    }

    @Override
    public final int hashCode() {
        // One-field hash: 1231 for true, 1237 for false, consistent with equals above.
        return Boolean.hashCode(this.isIncognito);
    }

    @Override
    public final boolean isIncognito() {
        return this.isIncognito;
    }

    @Override
    public final String toString() {
        // Produces TabManager(isIncognito=flag) text via the shared helper.
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithBoolean("TabManager(isIncognito=", ")", this.isIncognito);
    }
}
