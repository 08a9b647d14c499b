/*
 * Singleton marker for the two-products stub case of StubType; equals only checks the type, so
 * every instance equals INSTANCE, and toString gives "TwoProducts".
 */
package com.yandex.browser.lib.slidepanel.feed;

public final class StubType$TwoProducts implements StubType {
    public static final StubType$TwoProducts INSTANCE = new StubType$TwoProducts();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof StubType$TwoProducts) ? false : true;
    }

    public final int hashCode() {
        return -1569386562;
    }

    public final String toString() {
        return "TwoProducts";
    }
}
