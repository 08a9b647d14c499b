// Stand-in for the browser engine's Authenticator.IsUserVerifyingPlatformAuthenticatorAvailable_Response (its native library is not available).
package org.chromium.blink.mojom;

public interface Authenticator$IsUserVerifyingPlatformAuthenticatorAvailable_Response {
    public default Object apply(Object p0) {
        return null;
    }

    public default void call(boolean p0) {
    }

    public default void onComplete(Throwable p0) {
    }

    public default void onIsUserVerifyingPlatformAuthenticatorAvailableResponse(boolean p0) {
    }

    public default void onLayout(android.view.View p0, ru.yandex.mt.views.ViewLayoutObserver p1) {
    }

    public default void onRequestPermissionsResult(int[] p0, String[] p1) {
    }

    public default void onWaitFinished() {
    }

    public default void reportData(int p0, android.os.Bundle p1) {
    }

    public default kotlinx.serialization.KSerializer select(String p0) {
        return null;
    }
}
