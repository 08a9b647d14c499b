/*
 * Routes UUID change callbacks by classId: 0 marks an IOSdkController's UUID as ready, tries a
 * launch and unregisters, while 1 and any other value pass the new UUID to
 * SuperAppExperimentsCookieController.onUuidAvailable.
 */
package com.yandex.browser.lib.alice.iosdk;

import com.yandex.browser.experiments.SuperAppExperimentsCookieController;
import com.yandex.browser.id.UuidProvider$OnUuidChangedListener;

public final class IOSdkUuidListener implements UuidProvider$OnUuidChangedListener {
    public final int classId;
    public final Object target;

    public IOSdkUuidListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onUUIDChanged(String str) {
        switch (classId) {
            case 0:
                IOSdkController controller = (IOSdkController) target;
                // Only readiness is recorded and the UUID string is dropped; because the listener
                // unregisters, the controller ignores later UUID changes.
                controller.isUuidReady = true;
                controller.maybeLaunchIOSdk();
                controller.uuidProvider.unregisterOnUuidChangedListener(controller.uuidListener);
                return;
            case 1:
                ((SuperAppExperimentsCookieController) target).onUuidAvailable(str);
                return;
            default:
                ((SuperAppExperimentsCookieController) target).onUuidAvailable(str);
                return;
        }
    }
}
