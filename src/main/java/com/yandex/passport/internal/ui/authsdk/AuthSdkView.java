/*
 * Declares an empty interface that auth SDK views can implement.
 */
package com.yandex.passport.internal.ui.authsdk;

public interface AuthSdkView {
}
