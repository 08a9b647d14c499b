/*
 * Callback invoked with an Intent and a Bundle on activity creation.
 */
package com.yandex.browser.base.lifecycle;

import android.content.Intent;
import android.os.Bundle;

public interface ActivityCreate {
    void onActivityCreate(Intent intent, Bundle bundle);
}
