/*
 * A value type with no fields, so every instance equals every other; its string form reports zero
 * retries, zero delay and reload on connection restore disabled.
 */
package flex.network.retry;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

public final class NetworkLossRetryPolicy {

    @Override
    public final boolean equals(Object otherObject) {
        if (this == otherObject) return true;
        if (!(otherObject instanceof NetworkLossRetryPolicy)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is built only from constants, so every instance gets the same value, as equals
        // requires.
        int maxRetryCountHash = Integer.hashCode(0) * 31;
        int retryDelaySecondsHash = TLocalIoTSource$$ExternalSyntheticOutline0.m(0, maxRetryCountHash, 31);
        return Boolean.hashCode(false) + retryDelaySecondsHash;
    }

    @Override
    public final String toString() {
        return "NetworkLossRetryPolicy(maxRetryCount=0, retryDelaySeconds=0, enableReloadDocumentOnConnectionRestore=" + false + ")";
    }
}
