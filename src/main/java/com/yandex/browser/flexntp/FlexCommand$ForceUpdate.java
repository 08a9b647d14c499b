/*
 * FlexCommand singleton with no state. Any ForceUpdate instance equals any other, hashCode is a
 * fixed constant that keeps equals and hashCode consistent, and toString returns "ForceUpdate", so
 * it matches by value or through INSTANCE.
 */
package com.yandex.browser.flexntp;

public final class FlexCommand$ForceUpdate implements FlexCommand {
    public static final FlexCommand$ForceUpdate INSTANCE = new FlexCommand$ForceUpdate();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FlexCommand$ForceUpdate) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 207776421;
    }

    @Override
    public final String toString() {
        return "ForceUpdate";
    }
}
