/*
 * Connects the device protection dialog back to FinishCreationController. Dismissing the dialog
 * continues with the remaining popups. Opening settings does nothing here;
 * FinishCreationController.onActivityResume continues the sequence when the activity comes back.
 */
package com.yandex.browser.passman.passwordcreator;

import com.yandex.browser.passman.EnableDeviceProtectionDialog$Listener;

public final class FinishCreationController$DeviceProtectionPopupListener implements EnableDeviceProtectionDialog$Listener {
    public final FinishCreationController mController;

    public FinishCreationController$DeviceProtectionPopupListener(FinishCreationController finishCreationController) {
        this.mController = finishCreationController;
    }

    @Override
    public final void onDismissed() {
        this.mController.showLastPopups();
    }

    @Override
    public final void onSettingsOpened() {
    }
}
