/*
 * Singleton marker for the many-products stub case of StubType; equality is by type, so every
 * StubType$ManyProducts equals INSTANCE, and toString gives "ManyProducts".
 */
package com.yandex.browser.lib.slidepanel.feed;

public final class StubType$ManyProducts implements StubType {
    public static final StubType$ManyProducts INSTANCE = new StubType$ManyProducts();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof StubType$ManyProducts) ? false : true;
    }

    public final int hashCode() {
        return 1509869237;
    }

    public final String toString() {
        return "ManyProducts";
    }
}
