/*
 * Keeps the current dialog type across activity recreation by saving it to, and restoring it from,
 * the instance state bundle under "passman_dialog_type".
 */
package com.yandex.browser.passman.unlock;

import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivitySaveInstanceStateWithNative;

public final class DialogTypeKeeper implements ActivityCreateWithNative, ActivitySaveInstanceStateWithNative {
    public int mDialogType;

    public DialogTypeKeeper(ActivityCallbackDispatcher activityCallbackDispatcher) {
        mDialogType = 0;
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityCreateWithNative(Bundle savedInstanceState) {
        // A null bundle means there is no saved state, so the current value (0 after construction)
        // is kept. A bundle without the key also yields 0.
        if (savedInstanceState == null) return;
        mDialogType = savedInstanceState.getInt("passman_dialog_type", 0);
    }

    @Override
    public final void onSaveInstanceStateWithNative(Bundle outState) {
        outState.putInt("passman_dialog_type", mDialogType);
    }
}
