/*
 * Holds the page info balloon state that the other classes here read and change: the current
 * balloon, its RecyclerView root, a lazily built popup window and a list of BalloonListener
 * observers. The constructor wires collaborators, subscribes to orientation changes and hands one
 * action listener to every protect feature. moveAndResizeBalloonIfNeeded recomputes the balloon
 * width from the orientation and pushes it to the popup. BalloonLifecycleListener fills and clears
 * mBalloonRootView, and the delayed Runnable clears mCurrentBalloon.
 */
package com.yandex.browser.protect;

import android.app.Activity;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.config.Config;
import com.yandex.browser.menu.MenuPosition;
import com.yandex.browser.pip.PipVideoOverlayHolderImpl$1;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.protect.feature.ProtectFeature;
import com.yandex.browser.protect.feature.ProtectFeatureRepository;
import com.yandex.browser.report.realtime.internal.RTMLibRTReporter$$ExternalSyntheticLambda0;
import com.yandex.browser.rtm.android.JvmNetwork;
import com.yandex.browser.tabs.TitleHolder;
import com.yandex.browser.ui.OrientationController;
import com.yandex.browser.utils.DisplayInfo;
import com.yandex.experiments.StudyLazySupplier;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import org.chromium.base.ObserverList;

import ru.yandex.mt.fonts.MtUiFontHelper;

public final class PageInfoController implements TabDependenciesCreate, Observable {
    public RTMLibRTReporter$$ExternalSyntheticLambda0 mPolicyObserver;
    /**
     * moveAndResizeBalloonIfNeeded branches on whether this is non-null; the delayed Runnable
     * posted from onDismiss sets it back to null.
     */
    public MtUiFontHelper mCurrentBalloon;
    public RecyclerView mBalloonRootView;
    public final Activity mActivity;
    public final Optional mProtectSlidePanelLauncher;
    public final DisplayInfo mDisplayInfo;
    public final TitleHolder mTitleHolder;
    public final Lazy mPageInfoPopupClosers;
    public final Lazy mViewController;
    public final Lazy mPageInfoViewContentProvider;
    public final PageInfoPopupWindowFactory mPageInfoPopupWindowFactory;
    public final Lazy mProtectReportManager;
    public final Optional mCorporatePoliciesApiFacade;
    public final OrientationController mOrientationController;
    public String mCurrentAdCounterPromoMode = "no";
    /**
     * The no-argument Handler binds to the looper of the thread that builds the controller, so the
     * delayed clear from onDismiss runs on that thread.
     */
    public final Handler mHandler = new Handler();
    public final ObserverList mListeners = new ObserverList();
    public final LazyProvider mPopupWindow;
    public final PageInfoItemChangeListener mItemChangeListener;
    public final JvmNetwork mHelpClickListener;

    public PageInfoController(BaseBrowserActivity activity, Optional protectSlidePanelLauncher, OrientationController orientationController, DisplayInfo displayInfo, TitleHolder titleHolder, ProtectFeatureRepository protectFeatureRepository, Lazy viewController, Lazy pageInfoPopupClosers, Lazy pageInfoViewContentProvider, Lazy protectReportManager, PageInfoPopupWindowFactory pageInfoPopupWindowFactory) {
        StudyLazySupplier popupWindowSupplier = new StudyLazySupplier(this, 10);
        // The popup window is only built on first get(), which lets moveAndResizeBalloonIfNeeded
        // leave it unbuilt while no balloon is current.
        this.mPopupWindow = LazyProvider.lazy(popupWindowSupplier);
        this.mItemChangeListener = new PageInfoItemChangeListener(this);
        this.mHelpClickListener = new JvmNetwork(this);
        this.mActivity = activity;
        this.mProtectSlidePanelLauncher = protectSlidePanelLauncher;
        this.mDisplayInfo = displayInfo;
        this.mTitleHolder = titleHolder;
        this.mPageInfoPopupClosers = pageInfoPopupClosers;
        this.mViewController = viewController;
        this.mPageInfoViewContentProvider = pageInfoViewContentProvider;
        this.mPageInfoPopupWindowFactory = pageInfoPopupWindowFactory;
        this.mProtectReportManager = protectReportManager;
        this.mCorporatePoliciesApiFacade = Optional.Empty;
        this.mOrientationController = orientationController;
        orientationController.addOrientationChangeListener(new PageInfoOrientationListener(this), true);
        PipVideoOverlayHolderImpl$1 actionListener = new PipVideoOverlayHolderImpl$1(this);
        // Every feature in the repository gets the same listener instance, built with this
        // controller, so actions from any feature reach it.
        for (ProtectFeature protectFeature : protectFeatureRepository.mFeatures) {
            protectFeature.setActionListener(actionListener);
        }
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void addObserver(Object obj) {
        // Only BalloonListener instances are accepted; any other object fails the cast with a
        // ClassCastException.
        this.mListeners.addObserver((PageInfoController$BalloonListener) obj);
    }

    /**
     * Returns -1 in portrait and otherwise the bro_page_info_width dimension in pixels; it depends
     * on orientation, so each resize calls it again instead of caching a value.
     */
    public final int getBalloonWidth() {
        Config.isBrowser();
        if (this.mOrientationController.isPortrait()) {
            return -1;
        }
        return this.mActivity.getResources().getDimensionPixelSize(R.dimen.bro_page_info_width);
    }

    public final void moveAndResizeBalloonIfNeeded() {
        MtUiFontHelper mtUiFontHelper = this.mCurrentBalloon;
        LazyProvider popupWindowProvider = this.mPopupWindow;
        // With a current balloon, the popup is moved to the stored anchor and x/y offsets and
        // sized for the current orientation; get() here builds the popup if it does not exist yet.
        if (mtUiFontHelper != null) {
            PopupWindow popupWindow = (PopupWindow) popupWindowProvider.get();
            MenuPosition popupLocation = (MenuPosition) this.mCurrentBalloon.yandexSansCondMediumTypeface$delegate;
            popupWindow.update(popupLocation.anchor, popupLocation.x, popupLocation.y, getBalloonWidth(), -2);
            return;
        }
        // Without a balloon, sizes are only written into a popup that already exists, so a resize
        // never forces the popup to be built.
        if (popupWindowProvider.isCreated()) {
            PopupWindow popupWindow = (PopupWindow) popupWindowProvider.get();
            popupWindow.mWidth = getBalloonWidth();
            popupWindow.mHeight = -2;
        }
    }

    @Override // com.yandex.browser.bootstrap.TabDependenciesCreate
    public final void onTabDependenciesCreate() {
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void removeObserver(Object obj) {
        this.mListeners.removeObserver((PageInfoController$BalloonListener) obj);
    }
}
