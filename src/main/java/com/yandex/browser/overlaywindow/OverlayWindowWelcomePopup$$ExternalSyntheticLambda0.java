/*
 * Serves as both the inflate listener and the dismiss callback for an OverlayWindowWelcomePopup.
 * When the popup view inflates, it builds the Cell for the permission window and stores it on the
 * popup. When a dismiss is requested, it forwards the reason to the popup's view controller.
 */
package com.yandex.browser.overlaywindow;

import android.app.Activity;
import android.view.View;

import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.popup.PopupViewController;
import com.yandex.browser.popup.PopupWindow;

import ru.yandex.searchlib.search.Cell;

public final class OverlayWindowWelcomePopup$$ExternalSyntheticLambda0 implements PopupWindow.OnInflateListener, OverlayWindowPermissionUiController$OnDismissCallback {
    public final OverlayWindowWelcomePopup popup;

    public OverlayWindowWelcomePopup$$ExternalSyntheticLambda0(OverlayWindowWelcomePopup overlayWindowWelcomePopup) {
        popup = overlayWindowWelcomePopup;
    }

    @Override // com.yandex.browser.popup.PopupWindow.OnInflateListener
    public final void onViewInflated(View view) {
        OverlayWindowWelcomePopup overlayWindowWelcomePopup = popup;
        int requestingFeature = overlayWindowWelcomePopup.requestingFeature();
        Activity activity = overlayWindowWelcomePopup.mActivity;
        WebSearcher webSearcher = new WebSearcher(view);
        OverlayWindowPopupLayout layout = overlayWindowWelcomePopup.getLayout();
        // A fresh instance bound to the same popup is passed in as the Cell's dismiss callback.
        OverlayWindowWelcomePopup$$ExternalSyntheticLambda0 dismissCallback = new OverlayWindowWelcomePopup$$ExternalSyntheticLambda0(overlayWindowWelcomePopup);
        // A new Cell is built on every inflation, replacing any earlier one stored on the popup.
        overlayWindowWelcomePopup.mOverlayWindowPermissionUiController = new Cell(1, requestingFeature, activity, webSearcher, layout, dismissCallback);
    }

    @Override // com.yandex.browser.overlaywindow.OverlayWindowPermissionUiController$OnDismissCallback
    public final void onDismiss(int i) {
        OverlayWindowWelcomePopup overlayWindowWelcomePopup = popup;
        PopupViewController viewController = overlayWindowWelcomePopup.mViewController;
        // Skips the call when show() has never set a controller or the popup is no longer showing,
        // so a late or repeated dismiss does nothing.
        if (viewController != null && viewController.isShowing()) {
            overlayWindowWelcomePopup.mViewController.dismissAndNotify(i);
        }
    }
}
