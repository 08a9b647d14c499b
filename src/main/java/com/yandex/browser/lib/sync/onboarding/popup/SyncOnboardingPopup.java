/*
 * Shows the sync onboarding popup through a DeferredShowPopup interface and keeps its state in a
 * shared PopupUi object. show() first hands the UI a hide callback, turns off edge-to-edge mode,
 * applies status and navigation bar color overrides and starts a critical section once. It then
 * builds a PopupWindow only when the activity is resumed and every optional dependency is present.
 * If a window is built, it is shown and recorded on the UI, orientation is locked and observers
 * are attached; isShowing() and hide() read and act on that same UI state.
 */
package com.yandex.browser.lib.sync.onboarding.popup;

import android.app.Activity;
import android.view.View;

import androidx.compose.runtime.Pending$keyMap$2;

import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.browser.bar.NavigationBarColorOverride;
import com.yandex.browser.bar.NavigationBarColorSource;
import com.yandex.browser.base.ui.StatusBarColorOverride;
import com.yandex.browser.base.ui.StatusBarColorSource;
import com.yandex.browser.base.ui.StatusBarManager;
import com.yandex.browser.crashreports.MainReporterInstance$$ExternalSyntheticLambda0;
import com.yandex.browser.datausage.DataUsageStorage;
import com.yandex.browser.dialogtracking.DialogFragmentTracker;
import com.yandex.browser.lib.ProductSpecificBindingsModule$$ExternalSyntheticLambda1;
import com.yandex.browser.lib.sync.onboarding.SyncReporter;
import com.yandex.browser.lib.sync.onboarding.SyncViewController;
import com.yandex.browser.lib.sync.onboarding.SyncViewControllerDelegate;
import com.yandex.browser.lib.sync.onboarding.SyncViewFactory;
import com.yandex.browser.navigation.intenthandler.welcome.WelcomeIntervalControllerImpl;
import com.yandex.browser.newfavorites.WebViewActivityDestroy;
import com.yandex.browser.popup.DeferredShowPopup;
import com.yandex.browser.popup.DeferredShowPopup$StatusCallback;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.popup.PopupWindowFactory;
import com.yandex.browser.popup.div.DivPopupUi$dialogObserver$1;
import com.yandex.browser.sync.onboarding.CriticalSectionHelperImpl$EndRunnable;
import com.yandex.browser.sync.onboarding.CriticalSectionHelperImpl;
import com.yandex.browser.sync.onboarding.SyncOnboardingClient;
import com.yandex.browser.sync.onboarding.SyncOnboardingPassportFacadeImpl;
import com.yandex.browser.ui.NavigationBarManagerImpl;
import com.yandex.browser.ui.OrientationController;
import com.yandex.browser.ui.StatusBarManagerImpl;
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutEdge2EdgeAdapterImpl;
import com.yandex.browser.utils.FullyGesturalSystemNavigationMonitor;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import org.chromium.base.ApplicationStatus;
import org.chromium.base.ObserverList;

import ru.yandex.searchplugin.idle.CriticalSectionsHolderSearchApp;

public final class SyncOnboardingPopup implements DeferredShowPopup {
    /**
     * Set by setStickyStatusCallback and cleared by removeStatusCallback; nothing in this class
     * calls it other than the immediate delivery in setStickyStatusCallback.
     */
    public DeferredShowPopup$StatusCallback callback;

    /**
     * Zero means no deferred status has been obtained yet; any other value is passed to a callback
     * as soon as one is set.
     */
    public int status;

    public final PopupUi ui;
    public final StatusBarManager statusBarManager;
    public final NavigationBarManagerImpl navigationBarManager;
    public final Optional criticalSectionHelper;
    public final Optional edge2EdgeAdapter;

    /**
     * Built once per instance and handed to the UI on every show(), so every show uses the same
     * hide callback object.
     */
    public final Pending$keyMap$2 hideCallback;

    public final ObserverList<Runnable> dismissListeners;

    public SyncOnboardingPopup(
            ActivityCallbackDispatcher activityCallbackDispatcher,
            PopupUi ui,
            StatusBarManagerImpl statusBarManager,
            NavigationBarManagerImpl navigationBarManager,
            Optional criticalSectionHelper,
            Optional edge2EdgeAdapter) {
        this.ui = ui;
        this.statusBarManager = statusBarManager;
        this.navigationBarManager = navigationBarManager;
        this.criticalSectionHelper = criticalSectionHelper;
        this.edge2EdgeAdapter = edge2EdgeAdapter;
        hideCallback = new Pending$keyMap$2(this, 1);
        dismissListeners = new ObserverList<>();

        // Each constructed popup adds one listener to the dispatcher at construction time.
        activityCallbackDispatcher.addListener(new WebViewActivityDestroy(this, 5));
    }

    @Override
    public void addOnDismissListener(Runnable listener) {
        dismissListeners.addObserver(listener);
    }

    @Override
    public int getCurrentStatus() {
        return status;
    }

    @Override
    public String getIdentifier() {
        return "SyncOnboardingPopup";
    }

    @Override
    public void hide(String reason) {
        // The reason string is ignored; hiding is delegated entirely to the UI.
        ui.hide$popup();
    }

    @Override
    public boolean isShowing() {
        // ui.popupWindow is assigned only at the end of a successful show(), after showAtLocation,
        // so this stays false while show() returns early.
        return ui.popupWindow != null;
    }

    @Override
    public void removeStatusCallback() {
        callback = null;
    }

    @Override
    public void setStickyStatusCallback(DeferredShowPopup$StatusCallback callback) {
        this.callback = callback;
        int status = this.status;
        if (status != 0) {
            // Makes the callback sticky: a status obtained before registration is delivered at
            // once instead of being lost.
            callback.onDeferredStatusObtained(status);
        }
    }

    @Override
    public void show() {
        PopupWindow popupWindow;
        Activity activity = (Activity) ui.activity;
        Optional delegate = (Optional) ui.delegate;
        // Assigned before any check, so the UI holds this callback even when no window ends up
        // being shown.
        ui.hideCallback = hideCallback;

        // The edge-to-edge change and the bar overrides below run before the activity-state and
        // dependency checks, so they take effect even when show() returns without a window.
        Object edge2EdgeAdapter = this.edge2EdgeAdapter.value;
        if (edge2EdgeAdapter != null) {
            ((PhoneRootLayoutEdge2EdgeAdapterImpl) edge2EdgeAdapter).changeEdge2EdgeMode(false);
        }

        SyncViewControllerDelegate statusBarDelegate = (SyncViewControllerDelegate) delegate.value;
        // The delegate supplies a color resource id that is resolved through the activity; with no
        // delegate the color stays null and no override is put.
        Integer statusBarColor = statusBarDelegate != null ? activity.getColor(statusBarDelegate.getStatusBarColor().intValue()) : null;
        if (statusBarColor != null) {
            StatusBarColorOverride override = new StatusBarColorOverride(statusBarColor);
            statusBarManager.putOverride(0, StatusBarColorSource.POPUP, override);
        }

        SyncViewControllerDelegate navigationBarDelegate = (SyncViewControllerDelegate) delegate.value;
        Integer navigationBarColor = navigationBarDelegate != null ? activity.getColor(navigationBarDelegate.getNavigationBarColor().intValue()) : null;
        if (navigationBarColor != null) {
            // The second argument is true when CommonKt.isDarkColor reports the color as not dark,
            // and false when it does.
            NavigationBarColorOverride override = new NavigationBarColorOverride(navigationBarColor, !CommonKt.isDarkColor(navigationBarColor), null, false);
            navigationBarManager.putOverride(0, NavigationBarColorSource.POPUP, override);
        }

        Object criticalSectionHelperValue = this.criticalSectionHelper.value;
        if (criticalSectionHelperValue != null) {
            CriticalSectionHelperImpl criticalSectionHelper = (CriticalSectionHelperImpl) criticalSectionHelperValue;
            int id = criticalSectionHelper.id;
            // Sections are started only once; a delayed task follows after 30 seconds.
            if (!criticalSectionHelper.started) {
                criticalSectionHelper.criticalSectionsManager.startSection(id);
                Object holder = criticalSectionHelper.criticalSectionsHolderSearchApp.value;
                if (holder != null) {
                    ((CriticalSectionsHolderSearchApp) holder).startSection(id);
                }
                criticalSectionHelper.activityHandler.getHandler()
                        .postDelayed(new CriticalSectionHelperImpl$EndRunnable(criticalSectionHelper), 30000L);
                // Set after the delayed task is posted, so a later show() skips the whole block.
                criticalSectionHelper.started = true;
            }
        }
        // 3 is the resumed activity state.
        if (ApplicationStatus.getStateForActivity(activity) == 3
                && delegate.isPresent()) {
            // Stays null unless the passport facade, delegate, sync reporter and sync client are
            // all present; a missing one leaves popupWindow null and show() returns.
            PopupWindow heldPopupWindow = null;

            SyncOnboardingPassportFacadeImpl passportFacade = (SyncOnboardingPassportFacadeImpl) ((Optional) ui.passportFacade).value;
            if (passportFacade != null) {
                SyncViewControllerDelegate viewControllerDelegate = (SyncViewControllerDelegate) delegate.value;
                if (viewControllerDelegate != null) {
                    SyncReporter syncReporter = (SyncReporter) ((Optional) ui.syncReporter).value;
                    if (syncReporter != null) {
                        SyncOnboardingClient syncClient = (SyncOnboardingClient) ((Optional) ui.syncClient).value;
                        if (syncClient != null) {
                            PopupWindowFactory popupWindowFactory = (PopupWindowFactory) ui.popupWindowFactory;
                            PopupWindow candidate = new PopupWindow(popupWindowFactory.mActivity,
                                    popupWindowFactory.mPopupWindowsTracker,
                                    popupWindowFactory.mRootLayoutDimensions, false);
                            // The window is touch modal and inflates the sync popup container
                            // layout as its content.
                            candidate.mTouchModal = true;
                            candidate.mContentLayout = R.layout.sync_popup_container;
                            // The sync view is created with a null parent and is passed both to
                            // the view controller and to the window's inflater listener.
                            View view = ((SyncViewFactory) ui.syncViewFactory).createView(
                                    activity.getLayoutInflater(), null);
                            // The controller is stored on the UI before the window is shown,
                            // because the accessibility step below reads its title binding from
                            // ui.syncViewController.
                            ui.syncViewController = new SyncViewController(
                                    new DataUsageStorage(ui),
                                    view, passportFacade, syncClient,
                                    2,
                                    (ProductSpecificBindingsModule$$ExternalSyntheticLambda1) ui.imageManagerProvider,
                                    syncReporter,
                                    viewControllerDelegate,
                                    (FullyGesturalSystemNavigationMonitor) ui.fullyGesturalSystemNavigationMonitor,
                                        /* syncEnabled= */ true);
                            candidate.mOnInflaterListener = new PopupUi$$ExternalSyntheticLambda0(view);
                            candidate.mWidth = -1;
                            candidate.mHeight = -1;
                            // With this flag set, the window inflates its content again when its
                            // height changes, and the inflater listener receives the same view.
                            candidate.mReinflateOnHeightChanges = true;
                            // The dismiss listener is built from the shared UI object, so
                            // dismissal is handled through the same state that hide() and
                            // isShowing() use.
                            candidate.mOnDismissListener = new MainReporterInstance$$ExternalSyntheticLambda0(ui, 24);
                            heldPopupWindow = candidate;
                        }
                    }
                }
            }
            popupWindow = heldPopupWindow;
        } else {
            popupWindow = null;
        }

        // Reached with null when the activity is not resumed, no delegate is present or any
        // dependency is missing; nothing below runs in that case.
        boolean success = popupWindow != null;
        if (!success) {
            return;
        }
        popupWindow.showAtLocation(0, 0, 0);
        SyncViewController syncViewController = (SyncViewController) ui.syncViewController;
        // Accessibility focus goes to the title once it is attached, so screen readers start on
        // the popup heading.
        if (syncViewController != null) {
            AccessibilityUtils.gainAccessibilityFocusWhenAttached(
                    syncViewController.syncViewBindings.getLayoutBinding().getTitle());
        }

        ((OrientationController) ui.orientationController).lock(2, 1);
        // Recording the window here is what makes isShowing() return true from this point on.
        ui.popupWindow = popupWindow;
        ((DialogFragmentTracker) ui.dialogFragmentTracker)
                .addObserver((DivPopupUi$dialogObserver$1) ui.dialogObserver);
        // The interval controller is optional; when it is present it is told about this show with
        // false as its argument.
        Object welcomeIntervalController = ((Optional) ui.intervalController).value;
        if (welcomeIntervalController != null) {
            ((WelcomeIntervalControllerImpl) welcomeIntervalController).onShow(false);
        }
    }
}
