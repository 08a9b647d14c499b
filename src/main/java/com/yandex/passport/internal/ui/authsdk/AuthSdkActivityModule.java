/*
 * Holds the auth SDK activity so the factory can hand it out.
 */
package com.yandex.passport.internal.ui.authsdk;

public final class AuthSdkActivityModule {
    public final AuthSdkActivity authSdkActivity;

    public AuthSdkActivityModule(AuthSdkActivity authSdkActivity) {
        this.authSdkActivity = authSdkActivity;
    }
}
