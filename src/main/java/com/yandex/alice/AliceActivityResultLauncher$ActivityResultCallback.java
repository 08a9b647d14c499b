/*
 * Receives an activity's result code and data intent for one request.
 */
package com.yandex.alice;

import android.content.Intent;

public interface AliceActivityResultLauncher$ActivityResultCallback {
    void onActivityResult(int resultCode, Intent data);
}
