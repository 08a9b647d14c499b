/*
 * Immutable value for the Morda screen with two flags, incognito and whether suggestions are
 * visible; unlike the one-flag variants, both flags must match for equality.
 */
package com.yandex.browser.push.inapp.ui;


public final class InAppPushActiveScreenProviderHolder$ActiveScreen$Morda implements InAppPushActiveScreenProviderHolder$ActiveScreen {
    public final boolean isIncognito;
    public final boolean suggestVisible;

    public InAppPushActiveScreenProviderHolder$ActiveScreen$Morda(boolean isIncognito, boolean suggestVisible) {
        this.isIncognito = isIncognito;
        this.suggestVisible = suggestVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InAppPushActiveScreenProviderHolder$ActiveScreen$Morda)) {
            return false;
        }
        InAppPushActiveScreenProviderHolder$ActiveScreen$Morda other = (InAppPushActiveScreenProviderHolder$ActiveScreen$Morda) obj;
        // Compares the incognito flag first, then suggestVisible.
        if (this.isIncognito != other.isIncognito) {
            return false;
        }
        return this.suggestVisible == other.suggestVisible;
    }

    @Override
    public final int hashCode() {
        // Combines both flags as 31 times the incognito hash plus the suggest hash; for
        // isIncognito=true and suggestVisible=false that is 1231 * 31 + 1237 = 39398.
        return Boolean.hashCode(this.suggestVisible) + (Boolean.hashCode(this.isIncognito) * 31);
    }

    @Override
    public final boolean isIncognito() {
        return this.isIncognito;
    }

    @Override
    public final String toString() {
        // Gives, for example, Morda(isIncognito=true, suggestVisible=false).
        return "Morda(isIncognito=" + this.isIncognito + ", suggestVisible=" + this.suggestVisible + ")";
    }
}
