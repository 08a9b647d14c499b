/*
 * Supplies one of three values, chosen by $id, to the lazy properties of
 * SmartCameraBottomSheetCenteringController. Id 0 finds the sheet view from the controller's
 * container. Id 1 returns that view's parent. Any other id returns the sheet's
 * BottomSheetBehavior.
 */
package com.yandex.smartcam.view;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.functions.Function0;

public final class CenteringControllerSupplier implements Function0 {
    public final int $id;
    public final SmartCameraBottomSheetCenteringController controller;

    public CenteringControllerSupplier(SmartCameraBottomSheetCenteringController controller, int id) {
        this.$id = id;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch ($id) {
            case 0:
                return SmartCameraBottomSheetCenteringController.findBsView(controller.container);
            case 1:
                // Ids 1 and 2 go through getBsView, so they resolve the id-0 value first. The cast
                // throws ClassCastException if the sheet's parent is not a CoordinatorLayout.
                return (CoordinatorLayout) controller.getBsView().getParent();
            default:
                return BottomSheetBehavior.from(controller.getBsView());
        }
    }

}
