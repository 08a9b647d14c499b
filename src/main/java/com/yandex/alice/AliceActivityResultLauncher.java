/*
 * Contract for starting activities for a result and routing the returned results to callbacks
 * registered per request code.
 */
package com.yandex.alice;

import android.content.Intent;

public interface AliceActivityResultLauncher {

    boolean canStartActivity();

    void onActivityResult(int i, int i2, Intent intent);

    void setResultCallback(int i, AliceActivityResultLauncher$ActivityResultCallback activityResultCallback);

    void startActivityForResult(Intent intent, int i);
}
