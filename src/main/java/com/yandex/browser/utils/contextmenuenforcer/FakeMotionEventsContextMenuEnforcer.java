/*
 * Implements the enforcer and also takes part in activity pause and resume with native. A static
 * initializer queries the long-press timeout once, when the class loads. The touch handler reads
 * the x coordinate only for ACTION_DOWN events, and both activity callbacks are empty.
 */
package com.yandex.browser.utils.contextmenuenforcer;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.yandex.ioc.ActivityPauseResumeWithNative;

public final class FakeMotionEventsContextMenuEnforcer
        implements ContextMenuEnforcer, ActivityPauseResumeWithNative {

    static {
        ViewConfiguration.getLongPressTimeout();
    }

    @Override
    public void onReplacingViewTouched(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            event.getX();
        }
    }

    @Override
    public void onActivityResumeWithNative() {
    }

    @Override
    public void onActivityPauseWithNative() {
    }
}
