/*
 * Holds what a picture-in-picture permission helper works with: the activity, two lazily provided
 * dependencies, and one dismiss observer built in the constructor around this helper.
 */
package com.yandex.browser.pip;

import android.app.Activity;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.yatagan.Lazy;

public final class PipVideoPermissionHelper {
    public final Activity activity;
    public final Lazy popup;
    public final Lazy preferencesManager;
    public final PipVideoPermissionHelper$dismissObserver$1 dismissObserver;

    public PipVideoPermissionHelper(BaseBrowserActivity activity, Lazy popup, Lazy preferencesManager) {
        this.activity = activity;
        this.popup = popup;
        this.preferencesManager = preferencesManager;
        // The observer is handed this helper, so each helper owns its own observer.
        this.dismissObserver = new PipVideoPermissionHelper$dismissObserver$1(this);
    }
}
