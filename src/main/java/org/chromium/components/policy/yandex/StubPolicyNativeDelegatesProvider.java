package org.chromium.components.policy.yandex;

import ru.rustore.sdk.pushclient.app.b;

/**
 * The provider that setStub() installs: one reboot policy controller, made on creation.
 */
public final class StubPolicyNativeDelegatesProvider implements PolicyNativeDelegatesProvider {
    private final b mRebootPolicyController = new b();

    @Override
    public b getRebootPolicyController() {
        return mRebootPolicyController;
    }
}
