/*
 * Keeps an unlock action code across activity recreation. The code is written to the saved state
 * under unlock_action_key and read back when the activity is created with native. The value -1
 * marks that no action is stored.
 */
package com.yandex.browser.passman.unlock;

import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivitySaveInstanceStateWithNative;

public final class UnlockActionKeeper implements ActivityCreateWithNative,
        ActivitySaveInstanceStateWithNative {

    public int mUnlockAction = -1;

    public UnlockActionKeeper(ActivityCallbackDispatcher activityCallbackDispatcher) {
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityCreateWithNative(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A missing key yields -1. A null bundle, as on a first launch, leaves the current
            // value unchanged.
            mUnlockAction = savedInstanceState.getInt("unlock_action_key", -1);
        }
    }

    @Override
    public final void onSaveInstanceStateWithNative(Bundle outState) {
        outState.putInt("unlock_action_key", mUnlockAction);
    }
}
