/*
 * Handles device-ID change callbacks for two kinds of owner, chosen by classId: 0 treats the
 * target as an IOSdkController, and any other value treats it as a TabGroupControllerImpl. Both
 * branches remove the listener during the first callback, so each owner reacts only once.
 */
package com.yandex.browser.lib.alice.iosdk;

import com.yandex.browser.id.DeviceIdProvider$DeviceIdListener;
import com.yandex.browser.lib.tab.impl.group.TabGroupControllerImpl;
import com.yandex.browser.morda.MordaAlicePromoLauncher$$ExternalSyntheticLambda0;

public final class IOSdkDeviceIdListener implements DeviceIdProvider$DeviceIdListener {
    public final int classId;
    public final Object target;

    public IOSdkDeviceIdListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onDeviceIdChanged(String newDeviceId) {
        switch (classId) {
            case 0:
                IOSdkController controller = (IOSdkController) target;
                // The flag must be set before maybeLaunchIOSdk so that the check sees it; the new
                // device ID value itself is ignored.
                controller.isDeviceIdReady = true;
                controller.maybeLaunchIOSdk();
                controller.deviceIdProvider.removeDeviceIdListener(controller.deviceIdListener);
                return;
            default:
                TabGroupControllerImpl tabGroupController = (TabGroupControllerImpl) target;
                // The listener is removed before the restore-dependent work is queued with
                // doWhenRestored.
                tabGroupController.deviceIdProvider.removeDeviceIdListener(tabGroupController.deviceIdListener);
                tabGroupController.doWhenRestored(new MordaAlicePromoLauncher$$ExternalSyntheticLambda0(tabGroupController, 2));
                return;
        }
    }
}
