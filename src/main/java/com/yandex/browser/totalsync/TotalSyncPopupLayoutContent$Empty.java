/*
 * Popup content variant meaning no content: all instances compare equal, share a constant hash and
 * print as Empty.
 */
package com.yandex.browser.totalsync;

public final class TotalSyncPopupLayoutContent$Empty implements TotalSyncPopupLayoutContent {
    /**
     * Shared instance, so callers need not construct new ones to get this variant.
     */
    public static final TotalSyncPopupLayoutContent$Empty INSTANCE = new TotalSyncPopupLayoutContent$Empty();

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TotalSyncPopupLayoutContent$Empty)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 2066760220;
    }

    public final String toString() {
        return "Empty";
    }
}
