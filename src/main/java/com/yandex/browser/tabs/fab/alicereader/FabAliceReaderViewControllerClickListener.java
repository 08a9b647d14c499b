/*
 * Handles clicks on the Alice reader button by asking the education mode controller to collapse
 * it. The collapse gets a runnable built around the controller's current view delegate, and every
 * listener id takes the same path.
 */
package com.yandex.browser.tabs.fab.alicereader;

import android.view.View;

import com.yandex.browser.pip.PipVideoOverlayHolderImpl$1;
import com.yandex.browser.tabs.TabLoadHandlerRunnable;

public final class FabAliceReaderViewControllerClickListener implements View.OnClickListener {
    public final int mListenerId;
    public final FabAliceReaderViewController mController;

    public FabAliceReaderViewControllerClickListener(FabAliceReaderViewController controller, int listenerId) {
        mListenerId = listenerId;
        mController = controller;
    }

    @Override
    public final void onClick(View view) {
        switch (mListenerId) {
            case 0: {
                FabAliceReaderViewController controller = mController;
                PipVideoOverlayHolderImpl$1 viewDelegate = controller.mViewDelegate;
                // Without a view delegate the click is ignored. The delegate is read at click
                // time, so a delegate set after the listener was created still takes effect.
                if (viewDelegate != null) {
                    controller.mEducationModeController.collapseFab(new TabLoadHandlerRunnable(viewDelegate, 8));
                }
                return;
            }
            default: {
                FabAliceReaderViewController controller = mController;
                PipVideoOverlayHolderImpl$1 viewDelegate = controller.mViewDelegate;
                if (viewDelegate != null) {
                    controller.mEducationModeController.collapseFab(new TabLoadHandlerRunnable(viewDelegate, 8));
                }
                return;
            }
        }
    }
}
