package com.yandex.browser.portal.auth.impl.authentication;

import com.caverock.androidsvg.SVG;
import com.yandex.android.common.logger.Log;
import com.yandex.auth.browser.api.account.AccountUid;
import com.yandex.browser.utils.CancelableCallback;

import java.util.Objects;

import ru.rustore.sdk.appupdate.NotificationBarController;

/**
 * The foreground sign-out's confirmation step: workerHandler is the account, uiHandler the logout
 * authenticator it wraps, cameraInfoManager the logout screen starter, context the pending
 * confirmation callback.
 * Moved, bodies unchanged, out of com.yandex.camera.util.CameraTypeChecker (kind 8).
 */
public final class PortalAuthenticationControllerInternal$FgSignOutRequest$ConfirmationAuthenticator implements PortalAuthenticator {
    public Object workerHandler;
    public Object uiHandler;
    public Object cameraInfoManager;
    public Object context;

    public PortalAuthenticationControllerInternal$FgSignOutRequest$ConfirmationAuthenticator(AccountUid workerHandler, NotificationBarController uiHandler, SVG cameraInfoManager) {
        this.workerHandler = workerHandler;
        this.uiHandler = uiHandler;
        this.cameraInfoManager = cameraInfoManager;
        if (Log.isEnabled()) {
            Objects.toString(workerHandler);
        }
    }

    @Override
    public final void destroy() {
        // context is cleared after cancelling, so a second call skips the cancel.
        CancelableCallback callback = (CancelableCallback) context;
        if (callback != null) {
            callback.cancel();
        }
        context = null;
        ((NotificationBarController) uiHandler).destroy();
    }
}
