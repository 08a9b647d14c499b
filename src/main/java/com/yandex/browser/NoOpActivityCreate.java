/*
 * Implements the activity-create hook with an empty body, so invoking it has no effect.
 */
package com.yandex.browser;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;

public final class NoOpActivityCreate implements ActivityCreate {
    @Override
    public final void onActivityCreate(Intent intent, Bundle savedInstanceState) {
    }
}
