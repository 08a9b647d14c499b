// Stand-in for the browser engine's IsUvpaaResponseCallback (its native library is not available).
package org.chromium.components.webauthn;

/**
 * Every method ignores its arguments and either does nothing or returns null.
 */
public class IsUvpaaResponseCallback {
    public Object apply(Object p0) {
        return null;
    }

    public void call(boolean p0) {
    }

    public void onComplete(Throwable p0) {
    }

    public void onIsUserVerifyingPlatformAuthenticatorAvailableResponse(boolean p0) {
    }

    public void onLayout(android.view.View p0, ru.yandex.mt.views.ViewLayoutObserver p1) {
    }

    public void onRequestPermissionsResult(int[] p0, String[] p1) {
    }

    public void onWaitFinished() {
    }

    public void reportData(int p0, android.os.Bundle p1) {
    }

    public kotlinx.serialization.KSerializer select(String p0) {
        return null;
    }
}
