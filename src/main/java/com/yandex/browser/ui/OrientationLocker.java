package com.yandex.browser.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

/**
 * Applies OrientationController's lock to the activity: a configuration orientation (portrait 1,
 * landscape 2) fixes the screen to it, 0 gives the orientation back to the system.
 */
public final class OrientationLocker {
    public final Activity mActivity;

    public OrientationLocker(Activity activity) {
        mActivity = activity;
    }

    public final void doLock(int orientation) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }
}
