/*
 * Action for an orientation change, keyed by an Android Configuration orientation constant.
 * Portrait maps to action id 17 and landscape to 10, and both have shared prebuilt instances.
 */
package com.yandex.browser.inside.controller;

import android.content.res.Configuration;

public final class InsideEvent$OrientationChanged implements InsideAction {

    public static final InsideEvent$OrientationChanged EVENT_TO_PORTRAIT =
            new InsideEvent$OrientationChanged(Configuration.ORIENTATION_PORTRAIT);

    public static final InsideEvent$OrientationChanged EVENT_TO_LANDSCAPE =
            new InsideEvent$OrientationChanged(Configuration.ORIENTATION_LANDSCAPE);

    public final int orientation;

    public InsideEvent$OrientationChanged(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public int getActionId() {
        switch (orientation) {
            case Configuration.ORIENTATION_PORTRAIT: return 17;
            case Configuration.ORIENTATION_LANDSCAPE: return 10;
        }
        // Any other value, such as ORIENTATION_UNDEFINED, matches no case and gets -1 rather than
        // an action id.
        return -1;
    }
}
