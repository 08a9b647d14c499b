/*
 * Bundles many small deferred tasks into one Runnable: the constructor stores a target object and
 * an integer kind, and run() switches on the kind, casts the target to the type that kind expects
 * and performs that task. The tasks share no state beyond their targets. Some of them schedule
 * further instances of this class: kind 23 reposts itself, and kind 22 posts an instance stored on
 * its handler. A kind paired with a target of the wrong type fails with a ClassCastException only
 * when run() executes. Any kind without its own case is treated as a popup dismissal.
 */
package com.yandex.browser.tabs;

import kotlinx.coroutines.flow.MutableStateFlow;
import J.N;

import android.os.SystemClock;
import android.view.View;

import com.google.zxing.common.DecoderResult;
import com.yandex.browser.base.utils.ActivityHandler;
import com.yandex.browser.base.utils.async.CancelableRunnable;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.newfavorites.NavigationWaiter;
import com.yandex.browser.pip.PipVideoOverlayHolderImpl$1;
import com.yandex.browser.popup.PopupViewController;
import com.yandex.browser.push.fcm.PushTokenHistograms;
import com.yandex.browser.sync.signin.portal.PortalAutoSigninController;
import com.yandex.browser.tabgroups.bookmarks.BookmarksFragment;
import com.yandex.browser.tabgroups.history.HeaderedListView;
import com.yandex.browser.tabgroups.history.HistoryAdapter;
import com.yandex.browser.tabgroups.history.HistoryDeleteController;
import com.yandex.browser.tablist.view.grid.folder.TabFolderBottomSheetFragment;
import com.yandex.browser.tabs.alicereader.AliceReaderController;
import com.yandex.browser.tabs.fab.ShowHideHelper;
import com.yandex.browser.tabs.fab.scroll.FabScrollController;
import com.yandex.browser.tabs.fab.translator.DropFabResultHelper;
import com.yandex.browser.tabs.fab.translator.FabTranslatorController;
import com.yandex.browser.tabs.fab.translator.FabTranslatorViewController;
import com.yandex.browser.tabs.fab.translator.FabTranslatorViewController$ClickListener;
import com.yandex.browser.tabs.fab.translator.ShowFabRule;
import com.yandex.browser.tabs.moderntranslator.ModernTranslateTabController;
import com.yandex.browser.tabs.moderntranslator.TranslatorUIDelegate;
import com.yandex.browser.tabs.navigation.external.infobar.applinks.ExternalApplinksInfoBarController;
import com.yandex.browser.tabs.navigation.external.infobar.ussd.ExternalUSSDInfoBarController;
import com.yandex.browser.tabs.tablist.OfflineInfoHelper;
import com.yandex.browser.tabs.tablist.TabListTabLoadingHandler;
import com.yandex.browser.tabs.tablist.TabListTabLoadingHandler$FrameObserver;
import com.yandex.browser.tabs.turboapps.TurboAppReportingDelegate;
import com.yandex.browser.tabs.turboapps.TurboAppSessionInfo;
import com.yandex.browser.tabs.turboapps.TurboAppTabController;
import com.yandex.browser.taptosearch.TapToSearchState;
import com.yandex.browser.taptosearch.TapToSearchTabHelper;
import com.yandex.browser.theme.dark.DarkThemeStateControllerImpl;
import com.yandex.div.DivAction;
import com.yandex.pay.base.api.YPay;
import com.yandex.report.ReportManager;
import com.yandex.wordtranslation.presentation.WordTranslationLogic;

import org.chromium.base.Log;
import org.chromium.components.infobars.InfoBar;
import org.chromium.content_public.browser.WebContents;

import melvirix.render.Measures;

import ru.yandex.searchplugin.tabs.TabCloseTracker;

public final class TabLoadHandlerRunnable implements Runnable {

    /**
     * Selects the task in run() and fixes the type the target must have.
     */
    public final int classId;
    public final Object target;

    /**
     * Nothing is checked here; a mismatch between kind and target surfaces only at the cast in
     * run().
     */
    public TabLoadHandlerRunnable(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.classId;
        Object obj = this.target;
        switch (i) {
            // Drains queued tab loads, or registers for browser readiness if the process is still
            // not up.
            case 0:
                ((TabLoadHandler) obj).startDelayedLoads();
                return;
            case 1:
                ((PortalAutoSigninController) obj).updateAuthentication(3);
                return;
            case 2:
                ((BookmarksFragment) obj).update();
                return;
            case 3:
                HeaderedListView headeredListView = (HeaderedListView) obj;
                // The floating view is read before the adapter check, so it is hidden even when
                // the adapter is null.
                View headerView = headeredListView.mFloatingView;
                HistoryAdapter historyAdapter = headeredListView.mAdapter;
                // The floating header shows only with a non-null adapter holding more than two
                // groups; otherwise it is set to GONE (8).
                if (historyAdapter != null && historyAdapter.getGroupCount() > 2) {
                    headerView.setVisibility(0);
                    HistoryAdapter historyAdapter2 = headeredListView.mAdapter;
                    // Clamps the first visible row to the last group index, e.g. 5 groups with
                    // first visible position 7 gives min(4, 7) = 4.
                    int min = Math.min(historyAdapter2.getGroupCount() - 1, headeredListView.mListView.getFirstVisiblePosition());
                    headeredListView.updateFloatingView(min);
                    return;
                }
                headerView.setVisibility(8);
                return;
            case 4:
                ((HistoryDeleteController) obj).historyDataController.checkHistoryWiped();
                return;
            case 5:
                TabFolderBottomSheetFragment tabFolderBottomSheetFragment = (TabFolderBottomSheetFragment) obj;
                // BottomSheetBehavior state 4 is collapsed and 3 is expanded, chosen by the
                // fragment's startCollapsed flag.
                tabFolderBottomSheetFragment.getBottomSheetBehavior$1().setState(tabFolderBottomSheetFragment.startCollapsed ? 4 : 3);
                return;
            case 6:
                BaseAndroidViewsTabController baseAndroidViewsTabController = (BaseAndroidViewsTabController) obj;
                // A destroyed controller gets no callbacks. Otherwise listeners see a start
                // immediately followed by a finish with progress already at 100, so a view without
                // real progress still completes a full loading cycle.
                if (!baseAndroidViewsTabController.mIsDestroyed) {
                    Measures measures = new Measures((char) 0, 17);
                    measures.setProgress(100);
                    baseAndroidViewsTabController.mLoadingProgressListener.onLoadingProgressStart(measures);
                    baseAndroidViewsTabController.mLoadingProgressListener.onLoadingProgressFinish(measures);
                    return;
                }
                return;
            case 7:
                AliceReaderController aliceReaderController = (AliceReaderController) obj;
                // The delegate is reset before the voice reader connection is dropped.
                aliceReaderController.mDelegate.reset();
                aliceReaderController.mBroVoiceReaderManagerWrapper.disconnect();
                return;
            case 8:
                ((AliceReaderController) ((PipVideoOverlayHolderImpl$1) obj).this$0).mState.click();
                return;
            case 9:
                ((ShowHideHelper) obj).hideFab();
                return;
            case 10:
                // The waiter's onLoad field holds the scroll controller.
                FabScrollController fabScrollController = (FabScrollController) ((NavigationWaiter) obj).onLoad;
                fabScrollController.showFab();
                // Clearing the task field after showing the button records that no scroll-down
                // task is pending any more.
                fabScrollController.mShowScrollDownFabTask = null;
                return;
            case 11:
                ((ShowFabRule) obj).resetPersistentCounter();
                return;
            case 12:
                DropFabResultHelper dropFabResultHelper = (DropFabResultHelper) obj;
                // Stores false for the page-translation offer preference, then restarts the show
                // rule's persistent counter.
                dropFabResultHelper.mPreferenceHolders.offerPageTranslation.store(Boolean.FALSE);
                dropFabResultHelper.mShowFabRule.resetPersistentCounter();
                return;
            case 13:
                PushTokenHistograms pushTokenHistograms = ((FabTranslatorViewController$ClickListener) obj).controller.mDelegate;
                // A missing delegate, or a missing native translator delegate, means the click
                // does nothing.
                if (pushTokenHistograms != null) {
                    FabTranslatorController fabTranslatorController = (FabTranslatorController) pushTokenHistograms.histograms;
                                TranslatorUIDelegate translatorUIDelegate = fabTranslatorController.mTranslateTabBinding.mTranslatorDelegate;
                                if (translatorUIDelegate != null && N.M5MAP_8w(translatorUIDelegate.mNativeTranslatorUIDelegate, translatorUIDelegate)) {
                                    long nativeDelegate = translatorUIDelegate.mNativeTranslatorUIDelegate;
                                    int translateState = N.M7zp_mB$(nativeDelegate, translatorUIDelegate);

                                    // State 0 advances the education counter and resets the show
                                    // counter if a drop helper exists; state 2 takes a single
                                    // other call; any other state does nothing.
                                    if (translateState == 0) {
                                        N.M4dpWrid(translatorUIDelegate.mNativeTranslatorUIDelegate, translatorUIDelegate);
                                        FabTranslatorViewController fabTranslatorViewController = fabTranslatorController.mFabTranslatorViewController;
                                        DecoderResult decoderResult = fabTranslatorViewController.mEducationModeController;
                                        String prefKey = decoderResult.ecLevel;
                                        // The prefix increment updates the field first, so the
                                        // stored value is the new count, e.g. 2 becomes 3 in both
                                        // the field and the preference under the ecLevel key.
                                        CommonPreferences.setInt(++decoderResult.symbologyModifier, prefKey);
                                        // The drop helper sits in a holder whose value may be
                                        // unset; only a set helper has its counter reset.
                                        Object dropResultHelper = fabTranslatorViewController.mDropResultHelper.value;
                                        if (dropResultHelper != null) ((DropFabResultHelper) dropResultHelper).mShowFabRule.resetPersistentCounter();
                                    } else if (translateState == 2) {
                                        N.MYM2KdTT(translatorUIDelegate.mNativeTranslatorUIDelegate, translatorUIDelegate);
                                    }
                                }
                }
                return;
            case 14:
                ModernTranslateTabController modernTranslateTabController = (ModernTranslateTabController) obj;
                Log.assertNotEquals(modernTranslateTabController.mNativeModernTranslateTabController, "Native is not initialized");
                N.MK7SQBk6(modernTranslateTabController.mNativeModernTranslateTabController, true, true, 0);
                return;
            case 15:
                TabCloseTracker tabCloseTracker = (TabCloseTracker) obj;
                ((TabChainTracker) tabCloseTracker.dialogIdProvider).mCancelables.clear();
                tabCloseTracker.silentMode = false;
                return;
            case 16:
                ExternalApplinksInfoBarController externalApplinksInfoBarController = (ExternalApplinksInfoBarController) obj;
                InfoBar infoBar2 = externalApplinksInfoBarController.currentInfoBar;
                // Dismissing and nulling the field lets a second run find nothing and return
                // without effect.
                if (infoBar2 != null) {
                    infoBar2.dismissJavaOnlyInfoBar();
                    externalApplinksInfoBarController.currentInfoBar = null;
                    return;
                }
                return;
            case 17:
                ExternalUSSDInfoBarController externalUSSDInfoBarController = (ExternalUSSDInfoBarController) obj;
                InfoBar infoBar3 = externalUSSDInfoBarController.currentInfoBar;
                // Same pattern for the USSD info bar: no current bar means nothing to dismiss.
                if (infoBar3 != null) {
                    infoBar3.dismissJavaOnlyInfoBar();
                    externalUSSDInfoBarController.currentInfoBar = null;
                    return;
                }
                return;
            // Kind 18 (a protect-state update through QrActivityModule.getProtectConnectionType(), which no file has) is created by no file: cut.
            case 19:
                OfflineInfoHelper offlineInfoHelper = (OfflineInfoHelper) obj;
                // Recomputes ready statuses from the helper's own tab lists.
                offlineInfoHelper.updateReadyStatuses(offlineInfoHelper.mTabLists);
                return;
            // Kind 20 (a context-menu reset read from SafePdfLoader.delegate, which no file has) is created by no file: cut.
            case 21:
                ((TabListTabLoadingHandler) obj).finishWaitingForTab();
                return;
            case 22:
                TabListTabLoadingHandler$FrameObserver tabListTabLoadingHandler$FrameObserver = (TabListTabLoadingHandler$FrameObserver) obj;
                TabListTabLoadingHandler iotSdkDependencies = tabListTabLoadingHandler$FrameObserver.owner;
                // A destroyed frame observer posts nothing; otherwise the handler's stored
                // runnable is posted on the activity's handler.
                if (!tabListTabLoadingHandler$FrameObserver.mDestroyed) {
                    ((ActivityHandler) iotSdkDependencies.idProvider).getHandler().post((TabLoadHandlerRunnable) iotSdkDependencies.systemBarColorRequestHandler);
                    return;
                }
                return;
            case 23:
                DivAction divAction = (DivAction) obj;
                TabListTabLoadingHandler iotSdkDependencies2 = (TabListTabLoadingHandler) divAction.url;
                BaseTabController baseTabController = (BaseTabController) iotSdkDependencies2.aliceLanguage;
                // With no tab controller the task ends without finishing the wait or scheduling
                // another check.
                if (baseTabController != null) {
                    ChromiumTab chromiumTab = baseTabController.getChromiumTab();
                    WebContents webContents = null;
                    // Destroyed web contents are treated as absent, which counts as not loading.
                    if (chromiumTab != null && (webContents = chromiumTab.getWebContents()) != null && webContents.isDestroyed()) {
                        webContents = null;
                    }
                    // Polling: while the page still loads, any earlier scheduled check is
                    // cancelled and this same task is scheduled again in 5000 ms; e.g. still
                    // loading at 0 s and 5 s but done by 10 s ends the wait at the 10 s check.
                    if (webContents != null && webContents.isLoading()) {
                        CancelableRunnable cancelableRunnable = (CancelableRunnable) divAction.logId;
                        if (cancelableRunnable != null) {
                            cancelableRunnable.mRunnable = null;
                            divAction.logId = null;
                        }
                        // Each reschedule wraps a new kind-23 instance on the same target and
                        // keeps it in logId, so the next run can cancel it.
                        CancelableRunnable cancelableRunnable2 = new CancelableRunnable(new TabLoadHandlerRunnable(divAction, 23));
                        divAction.logId = cancelableRunnable2;
                        YPay.postOnUiThreadDelayed(cancelableRunnable2, 5000L);
                        return;
                    }
                    SystemClock.uptimeMillis();
                    // The page is no longer loading, so waiting for the tab ends.
                    iotSdkDependencies2.finishWaitingForTab();
                    return;
                }
                return;
            case 24:
                TurboAppReportingDelegate turboAppReportingDelegate = (TurboAppReportingDelegate) obj;
                turboAppReportingDelegate.mRemoveListenerRunnable = TurboAppReportingDelegate.NOOP_RUNNABLE;
                turboAppReportingDelegate.mSystemTimeProvider.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                TurboAppSessionInfo appLaunchInfo = turboAppReportingDelegate.mTurboAppSessionInfo;
                // Foreground session info wins. Without it, background info is used; it is created
                // once, with source none and the controller's base and original target URLs, and
                // reused on later runs.
                if (appLaunchInfo == null && turboAppReportingDelegate.mBackgroundSessionInfo == null) {
                    TurboAppTabController turboAppTabController = turboAppReportingDelegate.mController;
                    turboAppReportingDelegate.mBackgroundSessionInfo = new TurboAppSessionInfo("none", turboAppTabController.mBaseUrl, null, turboAppTabController.mOriginalTargetUrl);
                }
                if (appLaunchInfo == null) {
                    appLaunchInfo = turboAppReportingDelegate.mBackgroundSessionInfo;
                }
                // Event parameters come from the chosen session info and the current wall-clock
                // time read just above.
                ReportManager.getReporter("main").logEvent("activity opened", TurboAppReportingDelegate.createParamsFromSessionInfo(appLaunchInfo, currentTimeMillis));
                return;
            // Kind 25 (the video-translate info bar queue over the obfuscated yads.b41, which no file has) is created by no file: cut.
            case 26:
                WordTranslationLogic wordTranslationLogic = (WordTranslationLogic) obj;
                // Moves the popup to the vertical position the logic recomputes at run time.
                wordTranslationLogic.view.updatePositionY(wordTranslationLogic.calculatePopupY());
                return;
            case 27:
                TapToSearchTabHelper tapToSearchTabHelper = (TapToSearchTabHelper) obj;
                WebContents webContents2 = tapToSearchTabHelper.webContents;
                // Only live web contents are touched, and a long tap already recognized is left as
                // is; otherwise the state becomes a short tap and text around the caret is
                // selected.
                if (!webContents2.isDestroyed()) {
                    MutableStateFlow stateFlowImpl = (MutableStateFlow) tapToSearchTabHelper.stateController.other;
                    if (stateFlowImpl.getValue() != TapToSearchState.LongTapRecognized) {
                        stateFlowImpl.setValue(TapToSearchState.TapRecognized);
                        webContents2.selectAroundCaret();
                        return;
                    }
                    return;
                }
                return;
            case 28:
                DarkThemeStateControllerImpl darkThemeStateControllerImpl = (DarkThemeStateControllerImpl) obj;
                // Persists the controller's current state to its preference.
                darkThemeStateControllerImpl.darkThemeStatePref.store(darkThemeStateControllerImpl.state);
                return;
            default:
                ((PopupViewController) obj).dismissAndNotify(0);
                return;
        }
    }
}
