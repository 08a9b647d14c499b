/*
 * Receiver for permission request results: request code, permission names and grant results.
 */
package com.yandex.browser.speech.alice.cloud;

public interface PermissionResultListener {
    void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
