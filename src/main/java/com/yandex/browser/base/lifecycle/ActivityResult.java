/*
 * Callback receiving an activity result's request code, result code and data Intent.
 */
package com.yandex.browser.base.lifecycle;

import android.content.Intent;

public interface ActivityResult {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
