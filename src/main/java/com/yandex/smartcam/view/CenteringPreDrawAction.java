package com.yandex.smartcam.view;

import android.view.View;

import com.yandex.smartcam.menu.MenuItemMultiBinder;

/**
 * Centers a newly registered view once, before its next draw: the view's layout updater runs with
 * the sheet's current top, as the sheet callback's onSlide does while the sheet moves. The view is
 * already held by the updater.
 */
public final class CenteringPreDrawAction implements Runnable {
    public final MenuItemMultiBinder layoutUpdater;
    public final SmartCameraBottomSheetCenteringController controller;

    public CenteringPreDrawAction(View view, MenuItemMultiBinder layoutUpdater, SmartCameraBottomSheetCenteringController controller) {
        this.layoutUpdater = layoutUpdater;
        this.controller = controller;
    }

    @Override
    public final void run() {
        layoutUpdater.invoke(controller.getBsView().getTop());
    }
}
