/*
 * Defines a provider that supplies the reboot policy controller, plus one shared stub instance
 * that the factory's setStub installs.
 */
package org.chromium.components.policy.yandex;

import ru.rustore.sdk.pushclient.app.b;

public interface PolicyNativeDelegatesProvider {
    public static final StubPolicyNativeDelegatesProvider STUB = new StubPolicyNativeDelegatesProvider();

    b getRebootPolicyController();
}
