/*
 * Owns at most one OverlaySwipeViewController, building it in startOverlayView and tearing it down
 * in destroyOverlayWindow. startOverlayView wraps the action and swipe listeners in adapters that
 * also hold this holder, then logs "created" with the stored report info. destroyOverlayWindow
 * undoes the controller's attach listener, touch handling, component callbacks and pending delayed
 * work, then fades out the swipe bar. Both methods share mReportInfo and mOverlayViewController,
 * and a null controller means no overlay is active.
 */
package com.yandex.browser.overlaywindow;

import android.app.Application;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.yandex.browser.report.reporter.OverlayWindowReporter;

import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.CardsAccessorySheetViewModel$$ExternalSyntheticLambda2;
import com.yandex.browser.base.utils.HttpFormData;
import com.yandex.browser.div.DivErrorsReporterImpl;
import com.yandex.browser.report.reporter.OverlayWindowReporter$OverlayWindowVideoActionInfoCommon;
import com.yandex.iot.web.di.WebModule;
import com.yandex.overlayview.OverlaySwipeViewController;
import com.yandex.overlayview.OverlaySwipeViewController$1;
import com.yandex.overlayview.OverlaySwipeViewController$OnSwipeListener;
import com.yandex.overlayview.OverlayViewController$OnActionListener;

import java.util.WeakHashMap;

public final class OverlayViewHolder {
    public final Application mAppContext;
    public OverlayWindowReporter$OverlayWindowVideoActionInfoCommon mReportInfo;
    /**
     * Null whenever no overlay is active; startOverlayView does nothing while it is set.
     */
    public OverlaySwipeViewController mOverlayViewController = null;

    public OverlayViewHolder(Application application) {
        this.mAppContext = application;
    }

    public final void destroyOverlayWindow() {
        OverlaySwipeViewController overlaySwipeViewController = this.mOverlayViewController;
        if (overlaySwipeViewController != null) {
            View view = overlaySwipeViewController.mOverlayView;
            // Listeners are removed first, so removing the view below fires no attach-state
            // callback and the view stops passing touches to this controller.
            view.removeOnAttachStateChangeListener(overlaySwipeViewController.mViewAttachListener);
            view.setOnTouchListener(null);
            WeakHashMap weakHashMap = ViewCompat.sViewPropertyAnimatorMap;
            // WindowManager.removeView fails for a view that is not attached, so the view is
            // removed only when it is attached.
            if (view.isAttachedToWindow()) {
                overlaySwipeViewController.mWindowManager.removeView(view);
            }
            overlaySwipeViewController.mApplicationContext.unregisterComponentCallbacks(overlaySwipeViewController.mComponentCallbacks);
            // Pending delayed tasks are cancelled so they cannot run against the torn-down
            // controller.
            overlaySwipeViewController.mDelayedExecutor.cancel();
            overlaySwipeViewController.fadeOutSwipeBar(new OverlaySwipeViewController$1(overlaySwipeViewController, 1));
            this.mOverlayViewController = null;
        }
        // Report info is cleared even when no controller existed.
        this.mReportInfo = null;
    }

    public final void startOverlayView(View view, View secondView, DivErrorsReporterImpl divErrorsReporterImpl, WebModule webModule, OverlayWindowReporter$OverlayWindowVideoActionInfoCommon abstractJsHandler, OverlayViewController$OnActionListener onActionListener, OverlaySwipeViewController$OnSwipeListener onSwipeListener, int mode) {
        // A call while an overlay exists is ignored, together with its new report info and
        // listeners.
        if (this.mOverlayViewController == null) {
            this.mReportInfo = abstractJsHandler;
            HttpFormData httpFormData = new HttpFormData(this, onActionListener, false);
            CardsAccessorySheetViewModel$$ExternalSyntheticLambda2 swipeCallback = new CardsAccessorySheetViewModel$$ExternalSyntheticLambda2(25, this, onSwipeListener);
            Application application = this.mAppContext;
            // mode is passed straight through to the controller.
            this.mOverlayViewController = new OverlaySwipeViewController(application, view, secondView, divErrorsReporterImpl, webModule, httpFormData, swipeCallback, mode);
            OverlayWindowReporter$OverlayWindowVideoActionInfoCommon reportInfo = this.mReportInfo;
            // Null report info still builds the overlay but skips the "created" log.
            if (reportInfo != null) {
                OverlayWindowReporter.logOverlayWindowAction("created", reportInfo);
            }
        }
    }
}
