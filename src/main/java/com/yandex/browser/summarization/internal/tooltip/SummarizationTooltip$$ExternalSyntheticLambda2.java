/*
 * Keeps a shown summarization tooltip popup in step with its anchor on each pre-draw pass it
 * receives. It reads the popup held by the SummarizationTooltip and the two views and position
 * function held by the anchor object. Depending on whether the checked view is on screen, it
 * either dismisses the popup or moves it and posts a runnable that shows its content.
 */
package com.yandex.browser.summarization.internal.tooltip;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import com.galraro.mvi.Store$wireWith$3;
import com.yandex.android.utils.UiUtils;
import com.yandex.browser.base.ui.view.SafePopupWindow;
import com.yandex.browser.summarization.ui.SummarizationInfoTooltipController$TooltipAnchor;

public final class SummarizationTooltip$$ExternalSyntheticLambda2
implements ViewTreeObserver.OnPreDrawListener {
    public final SummarizationTooltip controller;
    public final SummarizationInfoTooltipController$TooltipAnchor checker;

    public SummarizationTooltip$$ExternalSyntheticLambda2(SummarizationTooltip controller, SummarizationInfoTooltipController$TooltipAnchor checker) {
        this.controller = controller;
        this.checker = checker;
    }

    // Dismisses the tooltip once its anchor is no longer on screen, otherwise moves it along with the anchor.
    @Override
    public final boolean onPreDraw() {
        // With no popup held, nothing is done and drawing still proceeds.
        PopupWindow safePopupWindow = (SafePopupWindow) controller.mCameraIsOpen;
        if (safePopupWindow != null) {
            SummarizationInfoTooltipController$TooltipAnchor cameraStateController = checker;
            View visibilityTracker = (View) cameraStateController.uiHandler;
            View workerHandler = (View) cameraStateController.workerHandler;
            boolean shown = visibilityTracker.isShown();
            // Stays false unless the view is shown, has some unclipped area in window coordinates,
            // and that area overlaps the rectangle from the origin to the screen size; a view
            // scrolled wholly above the screen top gives no overlap, so the popup is dismissed.
            boolean visible = false;
            if (shown) {
                Rect viewRootVisibleRect = new Rect();
                if (visibilityTracker.getGlobalVisibleRect(viewRootVisibleRect)) {
                    Point screenSize = UiUtils.getScreenSize(visibilityTracker.getContext());
                    visible = viewRootVisibleRect.intersect(new Rect(0, 0, screenSize.x, screenSize.y));
                }
            }
            if (!visible) {
                safePopupWindow.dismiss();
            } else if (safePopupWindow.getContentView().isAttachedToWindow()) {
                // The stored function maps the two anchor views to the popup's new x and y
                // position.
                Point point = (Point) ((Store$wireWith$3) cameraStateController.cameraInfoManager)
                        .invoke(workerHandler, (View) cameraStateController.uiHandler);
                safePopupWindow.update(point.x, point.y, -2, -2);
                // Showing the content is posted to run after the current pass rather than done
                // inside the pre-draw callback.
                workerHandler.post(new SummarizationTooltip$ShowContentRunnable(safePopupWindow));
            }
        }
        // True in every branch, so the current frame always draws.
        return true;
    }
}
