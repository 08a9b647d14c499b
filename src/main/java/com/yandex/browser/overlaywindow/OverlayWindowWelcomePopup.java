/*
 * Base for popups that explain an overlay-window permission before it is requested. show()
 * proceeds only when popups are not disabled, the caller's flag is false and the subclass's
 * haveToShow() agrees. It then shows the view controller, locks orientation and starts watching
 * the disable-popups setting. The inflate listener set in onViewControllerCreated builds the
 * permission Cell. onDismissed releases the lock, reports back-press closes and notifies the PiP
 * dismiss observers. Subclasses supply the layout, the feature code and the show condition.
 */
package com.yandex.browser.overlaywindow;

import android.app.Activity;

import com.yandex.browser.report.reporter.OverlayWindowReporter;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.pip.PipPermissionPopup;
import com.yandex.browser.pip.PipVideoPermissionHelper;
import com.yandex.browser.pip.PipVideoPermissionHelper$dismissObserver$1;
import com.yandex.browser.popup.InstantPopup;
import com.yandex.browser.popup.PopupViewController;
import com.yandex.browser.popup.PopupViewControllerFactory;
import com.yandex.browser.popup.PopupViewParams;
import com.yandex.browser.popup.div.DivPopupDisablePopupsChangeListener;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.ui.OrientationController;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yazeka.R;

import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

import ru.yandex.searchlib.search.Cell;
import ru.yandex.searchplugin.onboarding.DisablePopupsHelper;

public abstract class OverlayWindowWelcomePopup extends InstantPopup implements ActivityDestroy {
    public final Activity mActivity;
    public final DivPopupDisablePopupsChangeListener mDisablePopupsChangeListener;
    public final DisablePopupsHelper mDisablePopupsHelper;
    public final OrientationController mOrientationController;
    /**
     * Null until the popup view has been inflated; onDismissed checks for this before logging.
     */
    public Cell mOverlayWindowPermissionUiController;
    public final ObserverList mObservers = new ObserverList();
    /**
     * Set by show() and stays null if show() never gets past its early checks.
     */
    public PopupViewController mViewController;

    public OverlayWindowWelcomePopup(Activity activity, PopupViewControllerFactory popupViewControllerFactory, Activator activator, OrientationController orientationController, ActivityCallbackDispatcher activityCallbackDispatcher, DisablePopupsHelper disablePopupsHelper, int i) {
        // The constructor's int becomes the first PopupViewParams value; FabWelcomePopup passes
        // its layout resource here.
        super(popupViewControllerFactory, activator, new PopupViewParams(i, -1, -1, -1, -1, R.style.AnimationFade, 1, false, true, null, null));
        this.mDisablePopupsChangeListener = new DivPopupDisablePopupsChangeListener(this, 1);
        this.mActivity = activity;
        this.mOrientationController = orientationController;
        this.mDisablePopupsHelper = disablePopupsHelper;
        // Registers this popup with the dispatcher so that onActivityDestroy can be delivered to
        // it.
        activityCallbackDispatcher.addListener(this);
    }

    public abstract OverlayWindowPopupLayout getLayout();

    public abstract boolean haveToShow();

    @Override
    public final void onActivityDestroy() {
        // Undoes the addObserver call made in show() when the popup became visible.
        this.mDisablePopupsHelper.removeObserver(this.mDisablePopupsChangeListener);
    }

    @Override
    public final void onDismissed(int i, String str) {
        Cell cell = this.mOverlayWindowPermissionUiController;
        // Only reason 1 is logged, as a back press, using the Cell's cellId and lac; before
        // inflation there is no Cell and nothing is logged.
        if (cell != null && i == 1) {
            OverlayWindowReporter.logOverlayWindowPermissionWindowClosed(cell.cellId, cell.lac, "back pressed");
        }
        // Releases the lock taken with the same key 22 in show().
        this.mOrientationController.unlock(22);
        Iterator it = this.mObservers.iterator();
        while (((ObserverList$ObserverListIterator) it).hasNext()) {
            PipVideoPermissionHelper$dismissObserver$1 observer = (PipVideoPermissionHelper$dismissObserver$1) it.next();
            PipVideoPermissionHelper pipVideoPermissionHelper = observer.this$0;
            // Reason 2 stores true in pipNonFullscreenEnabled through each observer's helper.
            if (2 == i) {
                ((PreferencesManager) pipVideoPermissionHelper.preferencesManager.get()).pipNonFullscreenEnabled.store(Boolean.TRUE);
            }
            // Each observer is then added to the observer list of the PipPermissionPopup obtained
            // from its helper.
            Object obj = pipVideoPermissionHelper.popup.get();
            ((PipPermissionPopup) obj).mObservers.addObserver(observer);
        }
    }

    @Override
    public final void onViewControllerCreated(PopupViewController popupViewController) {
        popupViewController.mOnInflateListener = new OverlayWindowWelcomePopup$$ExternalSyntheticLambda0(this);
    }

    public abstract int requestingFeature();

    @Override
    public final boolean show(boolean z) {
        // These checks run before haveToShow(), so a disabled state or a true argument leaves the
        // subclass's flags unconsumed.
        if (this.mDisablePopupsHelper._isDisabled || z || !haveToShow()) {
            return false;
        }
        this.mViewController = getViewControllerLazy();
        // showPopup is called only when nothing is already showing or pending, so repeated show()
        // calls do not show the popup twice.
        if (!this.mViewController.isShowingOrPending()) {
            this.mViewController.showPopup();
        }
        // Checked again after showPopup because the request may not have taken effect. The lock
        // and the disable-popups observer are added only when it did, which matches the unlock in
        // onDismissed.
        boolean isShowingOrPending = this.mViewController.isShowingOrPending();
        if (isShowingOrPending) {
            this.mOrientationController.lock(22, 1);
            DivPopupDisablePopupsChangeListener listener = this.mDisablePopupsChangeListener;
            DisablePopupsHelper disablePopupsHelper = this.mDisablePopupsHelper;
            disablePopupsHelper.observers.addObserver(listener);
        }
        return isShowingOrPending;
    }
}
