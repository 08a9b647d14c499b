/*
 * Activity-creation hook whose handler takes the intent and saved bundle and does no work.
 */
package com.yandex.browser.offline;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;

public final class OfflinePageJanitor implements ActivityCreate {
    @Override
    public void onActivityCreate(Intent intent, Bundle bundle) {}
}
