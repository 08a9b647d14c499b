/*
 * Implements the ActivityCreate callback; onActivityCreate leaves the intent and saved-state
 * bundle untouched.
 */
package com.yandex.browser.accessibility;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;

public final class AccessibilitySnackbarBackPressConsumer implements ActivityCreate {
    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
    }
}
