/*
 * Listener notified of an action and of window moves, with screen size.
 */
package com.yandex.overlayview;

import android.view.WindowManager;

public interface OverlayViewController$OnActionListener {
    void onAction();

    void onMoved(WindowManager.LayoutParams params, int screenWidth, int screenHeight);
}
