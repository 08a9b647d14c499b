/*
 * On every activity resume with native code, requests the default-browser state and lets the
 * shared classId 0 callback compare it with the stored flag. That callback clears the set-default
 * popup preferences when the browser has stopped being default.
 */
package com.yandex.browser.setdefault.popup;

import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.lib.setdefault.api.state.DefaultStateChecker;
import com.yandex.browser.lib.setdefault.state.DefaultStateController;
import com.yandex.browser.root.CommonInitPreferences;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResumeWithNative;

public final class ResetStateWatcher implements ActivityCreateWithNative, ActivityPauseResumeWithNative {
    public final DefaultStateChecker mDefaultStateChecker;
    /**
     * One callback instance is reused for every resume.
     */
    public final MultiStateCallback mStateCallback = new MultiStateCallback(this, 0);
    public final DefaultStateController mStateController;

    /**
     * commonInit is accepted but not stored or used.
     */
    public ResetStateWatcher(DefaultStateController defaultStateController, CommonInitPreferences commonInit, ActivityCallbackDispatcher activityCallbackDispatcher, DefaultStateChecker defaultStateChecker) {
        this.mStateController = defaultStateController;
        this.mDefaultStateChecker = defaultStateChecker;
        // Subscribing here is what makes onActivityResumeWithNative fire.
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public void onActivityCreateWithNative(Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPauseWithNative() {
    }

    @Override
    public void onActivityResumeWithNative() {
        // Because the check runs on each resume, a change in default status between resumes is
        // picked up at the next resume.
        this.mStateController.requestState(this.mStateCallback);
    }
}
