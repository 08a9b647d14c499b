/*
 * Callback handed to a foreground sign-out request's CancelableCallback: variant 0 takes the
 * logout AuthResponse, and variant 1 reports cancellation through onCancelled. On the ru TLD a
 * successful logout continues with a forced CameraApi stage. That stage replaces the request's
 * authenticator and finishes through a chained callback that holds the original response. All
 * other outcomes finish at once.
 */
package com.yandex.browser.portal.auth.impl.authentication;

import com.yandex.browser.net.CookieHelperFactory;
import com.yandex.browser.tabs.ChromiumTab$SignRequestRunnable;
import com.yandex.browser.utils.CancelableCallback;
import com.yandex.camera.CameraApi;

import org.chromium.base.Callback;
import org.chromium.base.Promise$$ExternalSyntheticLambda1;

import ru.rustore.sdk.pushclient.credentials.d;

public final class PortalAuthenticationControllerInternal$FgSignOutRequest$Callback implements Callback {
    /**
     * 0 selects the result path; any other value cancels.
     */
    public final int classId;
    public final PortalAuthenticationControllerInternal$FgSignOutRequest request;

    public PortalAuthenticationControllerInternal$FgSignOutRequest$Callback(PortalAuthenticationControllerInternal$FgSignOutRequest fgSignOutRequest, int i) {
        this.classId = i;
        this.request = fgSignOutRequest;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.classId) {
            case 0:
                AuthResponse authResponse = (AuthResponse) obj;
                PortalAuthenticationControllerInternal$FgSignOutRequest fgSignOutRequest = this.request;
                // Both conditions are needed. A Failure on ru, or any response on another TLD,
                // goes straight to onAuthFinished.
                if ((authResponse instanceof AuthResponse.Successful) && "ru".equals(fgSignOutRequest.mPassportTld)) {
                    ChromiumTab$SignRequestRunnable resultTask = new ChromiumTab$SignRequestRunnable(3, fgSignOutRequest, authResponse);
                    Promise$$ExternalSyntheticLambda1 chainedCallback = new Promise$$ExternalSyntheticLambda1(20, fgSignOutRequest, resultTask);
                    d portalAuthenticatorFactory = fgSignOutRequest.this$0.mPortalAuthenticatorFactory;
                    String str = fgSignOutRequest.mPassportEnv;
                    CancelableCallback cancelableCallback = new CancelableCallback(chainedCallback, null);
                    CameraApi cameraApi = new CameraApi((CookieHelperFactory) portalAuthenticatorFactory.e, str, cancelableCallback);
                    // From here, destroy and cancel through mPortalAuthenticator act on the
                    // CameraApi stage.
                    fgSignOutRequest.mPortalAuthenticator = cameraApi;
                    cameraApi.startForcibly();
                } else {
                    fgSignOutRequest.onAuthFinished(authResponse);
                }
                return;
            default:
                this.request.onCancelled();
                return;
        }
    }
}
