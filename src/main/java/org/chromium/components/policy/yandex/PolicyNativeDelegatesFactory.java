/*
 * Holds the process-wide delegates provider in a volatile static field, null until assigned;
 * setStub installs the shared stub.
 */
package org.chromium.components.policy.yandex;

public final class PolicyNativeDelegatesFactory {
    public static volatile PolicyNativeDelegatesProvider sProvider;

    public static void setStub() {
        sProvider = PolicyNativeDelegatesProvider.STUB;
    }
}
