/*
 * Callback that a background sign-out request gives to its CancelableCallback: variant 0 receives
 * the logout AuthResponse, and variant 1 reports cancellation through onCancelled. A successful
 * logout on the ru TLD does not finish at once. A second CameraApi stage starts instead, becomes
 * the request's authenticator, and a ChromiumTab$SignRequestRunnable keeps the original response
 * for the chained callback.
 */
package com.yandex.browser.portal.auth.impl.authentication;

import com.yandex.browser.net.CookieHelperFactory;
import com.yandex.browser.tabs.ChromiumTab$SignRequestRunnable;
import com.yandex.browser.utils.CancelableCallback;
import com.yandex.camera.CameraApi;

import org.chromium.base.Callback;
import org.chromium.base.Promise$$ExternalSyntheticLambda1;

import ru.rustore.sdk.pushclient.credentials.d;

public final class PortalAuthenticationControllerInternal$BgSignOutRequest$Callback implements Callback {
    /**
     * 0 selects the result path; any other value selects cancellation.
     */
    public final int classId;
    public final PortalAuthenticationControllerInternal$BgSignOutRequest request;

    public PortalAuthenticationControllerInternal$BgSignOutRequest$Callback(PortalAuthenticationControllerInternal$BgSignOutRequest bgSignOutRequest, int i) {
        this.classId = i;
        this.request = bgSignOutRequest;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.classId) {
            case 0:
                AuthResponse authResponse = (AuthResponse) obj;
                PortalAuthenticationControllerInternal$BgSignOutRequest bgSignOutRequest = this.request;
                // Both conditions are needed. A Failure on ru, or any response on another TLD,
                // finishes at once. Example: Successful on "com" ends in onAuthFinished, while
                // Successful on "ru" starts CameraApi.
                if ((authResponse instanceof AuthResponse.Successful) && "ru".equals(bgSignOutRequest.mPassportTld)) {
                    ChromiumTab$SignRequestRunnable resultTask = new ChromiumTab$SignRequestRunnable(2, bgSignOutRequest, authResponse);
                    Promise$$ExternalSyntheticLambda1 chainedCallback = new Promise$$ExternalSyntheticLambda1(18, bgSignOutRequest, resultTask);
                    d portalAuthenticatorFactory = bgSignOutRequest.this$0.mPortalAuthenticatorFactory;
                    String str = bgSignOutRequest.mPassportEnv;
                    CancelableCallback cancelableCallback = new CancelableCallback(chainedCallback, null);
                    CameraApi cameraApi = new CameraApi((CookieHelperFactory) portalAuthenticatorFactory.e, str, cancelableCallback);
                    // From here, destroy and cancel through mPortalAuthenticator act on the
                    // CameraApi stage.
                    bgSignOutRequest.mPortalAuthenticator = cameraApi;
                    cameraApi.startForcibly();
                } else {
                    bgSignOutRequest.onAuthFinished(authResponse);
                }
                return;
            default:
                this.request.onCancelled();
                return;
        }
    }
}
