/*
 * FlexCommand singleton with no state. Any InitialLoad instance equals any other, hashCode is a
 * fixed constant that keeps equals and hashCode consistent, and toString returns "InitialLoad", so
 * it matches by value or through INSTANCE.
 */
package com.yandex.browser.flexntp;

public final class FlexCommand$InitialLoad implements FlexCommand {
    public static final FlexCommand$InitialLoad INSTANCE = new FlexCommand$InitialLoad();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FlexCommand$InitialLoad) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 1847797083;
    }

    @Override
    public final String toString() {
        return "InitialLoad";
    }
}
