/*
 * Declares one callback that hands touch events on the replacing view to an implementation.
 */
package com.yandex.browser.utils.contextmenuenforcer;

import android.view.MotionEvent;

public interface ContextMenuEnforcer {
    void onReplacingViewTouched(MotionEvent event);
}
