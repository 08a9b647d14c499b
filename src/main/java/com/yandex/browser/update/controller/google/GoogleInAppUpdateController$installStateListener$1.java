/*
 * Relays install state changes from the update manager into a handler object. The constructor
 * wires the handler from the controller's log helper, a reference to the controller's
 * installInBackground method, the toastShower callback and the install-success callback.
 * onStateUpdate turns each raw install status into the handler's own numbering before passing it
 * on.
 */
package com.yandex.browser.update.controller.google;

import com.google.android.play.core.install.zza;
import com.google.android.play.core.listener.StateUpdatedListener;
import com.yandex.browser.update.InAppUpdateLogHelperImpl;
import com.yandex.browser.update.controller.BaseInAppUpdateController;
import com.yandex.camera.CameraCaptureFlowDispatcher$context$1;
import com.yandex.chatlist.UtilsKt$$ExternalSyntheticLambda6;

import just.adapter.sticky.StickyItemParams;

public final class GoogleInAppUpdateController$installStateListener$1 implements StateUpdatedListener {
    public final StickyItemParams stateHandler;

    public GoogleInAppUpdateController$installStateListener$1(GoogleInAppUpdateController controller) {
        // Built first because toastShower wraps it and the handler also receives it directly.
        UtilsKt$$ExternalSyntheticLambda6 installSuccessListener = new UtilsKt$$ExternalSyntheticLambda6(19, controller, this);
        // Read from the controller, so the controller's super constructor must already have run;
        // GoogleInAppUpdateController creates this listener on its last constructor line.
        InAppUpdateLogHelperImpl inAppUpdateLogHelperImpl = controller.inAppUpdateLogHelper;
        CameraCaptureFlowDispatcher$context$1 installInBackgroundReference = new CameraCaptureFlowDispatcher$context$1(0, controller, BaseInAppUpdateController.class, "installInBackground", "installInBackground()V", 0, 25);
        UtilsKt$$ExternalSyntheticLambda6 toastShower = new UtilsKt$$ExternalSyntheticLambda6(18, installSuccessListener, controller);
        this.stateHandler = new StickyItemParams(inAppUpdateLogHelperImpl, installInBackgroundReference, toastShower, installSuccessListener);
    }

    @Override // com.google.android.play.core.listener.StateUpdatedListener
    public final void onStateUpdate(Object installState) {
        int updateState;
        // Casts to the state type; any other object throws ClassCastException.
        int installStatus = ((zza) installState).zza;
        // Raw statuses 1, 2, 3, 5, 6 and 11 map to 2, 3, 5, 6, 7 and 4. For example, 11 becomes 4,
        // and an unlisted status such as 4 or 0 falls through to 1.
        switch (installStatus) {
            case 1:
                updateState = 2;
                break;
            case 2:
                updateState = 3;
                break;
            case 3:
                updateState = 5;
                break;
            case 5:
                updateState = 6;
                break;
            case 6:
                updateState = 7;
                break;
            case 11:
                updateState = 4;
                break;
            default:
                updateState = 1;
                break;
        }
        this.stateHandler.onStateUpdate(updateState);
    }
}
