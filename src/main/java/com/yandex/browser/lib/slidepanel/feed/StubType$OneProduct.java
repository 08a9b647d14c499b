/*
 * Singleton marker for the one-product stub case of StubType; equals only checks the type, so
 * every instance equals INSTANCE, and toString gives "OneProduct".
 */
package com.yandex.browser.lib.slidepanel.feed;

public final class StubType$OneProduct implements StubType {
    public static final StubType$OneProduct INSTANCE = new StubType$OneProduct();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof StubType$OneProduct) ? false : true;
    }

    public final int hashCode() {
        return 1572044283;
    }

    public final String toString() {
        return "OneProduct";
    }
}
