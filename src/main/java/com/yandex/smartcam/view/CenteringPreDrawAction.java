package com.yandex.smartcam.view;

import android.view.View;

/**
 * Centers a newly registered view once, before its next draw: the view's layout updater runs with
 * the sheet's current top, as the sheet callback's onSlide does while the sheet moves. The view is
 * already held by the updater.
 */
public final class CenteringPreDrawAction implements Runnable {
    public final CenteringLayoutUpdater layoutUpdater;
    public final SmartCameraBottomSheetCenteringController controller;

    public CenteringPreDrawAction(View view, CenteringLayoutUpdater layoutUpdater, SmartCameraBottomSheetCenteringController controller) {
        this.layoutUpdater = layoutUpdater;
        this.controller = controller;
    }

    @Override
    public final void run() {
        layoutUpdater.invoke(controller.getBsView().getTop());
    }
}
