/*
 * Frame layout that hosts a tab's content view. On touch-down (action 0) it hides the find-in-page
 * keyboard, and it records every touch event and its time in the owning controller before normal
 * dispatch.
 */
package com.yandex.browser.tabs;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class WebTabController$TabFrameLayout
extends FrameLayout {
    public final WebTabController webTabController;

    public WebTabController$TabFrameLayout(WebTabController webTabController, Context context) {
        super(context);
        this.webTabController = webTabController;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == 0) {
            this.webTabController.mFindInPageController.hideKeyboard();
        }
        this.webTabController.mLastTouchEvent = motionEvent;
        this.webTabController.mLastTouchEventTime = motionEvent.getEventTime();
        return super.dispatchTouchEvent(motionEvent);
    }
}
