/*
 * Immutable options object holding one fresh UniproxyOptions; equality is decided by that field
 * alone.
 */
package com.yandex.quark.contracts.internal.alice.action;

public final class ExecuteActionOptions {
    public final UniproxyOptions uniproxyOptions;

    public ExecuteActionOptions() {
        uniproxyOptions = new UniproxyOptions();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ExecuteActionOptions) {
                ExecuteActionOptions options = (ExecuteActionOptions) other;
                // Since UniproxyOptions instances all equal each other, any two
                // ExecuteActionOptions compare equal here.
                if (uniproxyOptions.equals(options.uniproxyOptions)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // A constant hash keeps hashCode consistent with equals, as all instances compare equal.
        return Boolean.hashCode(false);
    }

    public String toString() {
        return "ExecuteActionOptions(uniproxyOptions=" + uniproxyOptions + ")";
    }
}
