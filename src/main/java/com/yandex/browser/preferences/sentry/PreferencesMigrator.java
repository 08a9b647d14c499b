/*
 * Implements the activity-creation hook with an empty body, so the call has no effect for any
 * intent or saved state.
 */
package com.yandex.browser.preferences.sentry;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.yandex.browser.base.lifecycle.ActivityCreate;

public final class PreferencesMigrator implements ActivityCreate {
    @Override
    public void onActivityCreate(@Nullable Intent intent, @Nullable Bundle savedInstanceState) {
    }
}
