/*
 * Host with no state: any two instances are equal, so a fixed hash keeps equals and hashCode
 * consistent, and INSTANCE is the shared one.
 */
package com.yandex.quark.configuration;

public final class Host$Unspecified implements Host {
    public static final Host$Unspecified INSTANCE = new Host$Unspecified();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof Host$Unspecified) ? false : true;
        }
    }

    public int hashCode() {
        return -972401647;
    }

    public String toString() {
        return "Unspecified";
    }
}
