/*
 * Stateless options: any two instances are equal, the hash is constant, and toString prints a
 * fixed text with useDatabase=false.
 */
package com.yandex.quark.contracts.internal.alice.action;

public final class UniproxyOptions {
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof UniproxyOptions) ? false : true;
        }
    }

    public int hashCode() {
        return Boolean.hashCode(false);
    }

    public String toString() {
        return "UniproxyOptions(useDatabase=false)";
    }
}
