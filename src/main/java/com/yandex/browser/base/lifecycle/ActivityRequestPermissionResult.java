/*
 * Callback receiving a permission request's code, requested permissions and grant results.
 */
package com.yandex.browser.base.lifecycle;

public interface ActivityRequestPermissionResult {
    void onActivityRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
