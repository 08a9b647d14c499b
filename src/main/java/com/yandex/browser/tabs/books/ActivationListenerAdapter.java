/*
 * Routes activator lifecycle callbacks (start, update, change, cancel, finish, deactivation start
 * and finish) to one of many owner objects, chosen by the integer classId given at construction.
 * Each overridden callback switches on classId, casts owner to the type that id expects and
 * applies that owner's reaction, such as toggling flags, showing or hiding views, dismissing
 * popups or logging. Ids a callback does not list fall to the default branch and do nothing. The
 * creator must pair classId and owner correctly, since a mismatched pair throws ClassCastException
 * at the first handled callback. Several ids reuse their start logic on update, fed with the newer
 * ActivationInfo.
 */
package com.yandex.browser.tabs.books;

import android.app.Activity;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import com.yandex.browser.activator.DeactivationResult;
import com.yandex.alice.AliceHost;
import com.yandex.alice.DialogId;
import com.yandex.alice.DialogType;
import com.yandex.alice.ui.cloud2.AliceCloud2BehaviorController;
import com.yandex.alice.ui.cloud2.AliceCloud2Controller;
import com.yandex.android.common.logger.Log;
import com.yandex.browser.activator.ActivationAnimationType;
import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.SimpleActivationListener;
import com.yandex.browser.base.PopupState;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.popup.SimpleDeferredShowPopup;
import com.yandex.browser.progress.phone.PhoneProgressController;
import com.yandex.browser.protect.PageInfoPopupClosers;
import com.yandex.browser.render.PhoneRenderViewVisibilityController;
import com.yandex.browser.report.TabOpenReportManager;
import com.yandex.browser.rt.ActivityRTEnvironmentEnricher;
import com.yandex.browser.rt.ApplicationRTEnvironment;
import com.yandex.browser.search.BrowserSearchUriProviderForMainActivity;
import com.yandex.browser.sentry.panels.PhoneVoiceSearchController;
import com.yandex.browser.setdefault.popup.SetDefaultDeferredShowPopup;
import com.yandex.browser.speech.alice.SpotterController;
import com.yandex.browser.speech.alice.activation.AliceActivationController;
import com.yandex.browser.speech.alice.cloud.AliceCloudIntentHandler;
import com.yandex.browser.speech.alice.cloud.AliceCloudViewVisibilityController;
import com.yandex.browser.speech.alice.cloud.AliceCloudVisibilityControllerCommonDelegate;
import com.yandex.browser.speech.alice.cloud.SearchAppAliceCloudLogger;
import com.yandex.browser.speech.alice.cloud.second.AliceCloudSecondViewController;
import com.yandex.browser.speech.alice.navigation.AliceActiveWebTabHolder;
import com.yandex.browser.standalonecloud.StandaloneCloudScreenResolver;
import com.yandex.browser.subresource.AdHideWithAntishockCounterReportHelper;
import com.yandex.browser.subresource.AdHideWithAntishockCounterReportHelper$TabCounterReportInfo;
import com.yandex.browser.suggest.DefaultSuggestScreenTypeHelper;
import com.yandex.browser.summarization.SummarizationBottomSheetAutoHideController;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.TabChainTracker;
import com.yandex.browser.tabs.TabLoadHandlerRunnable;
import com.yandex.browser.tabs.TabVisibilityController;
import com.yandex.browser.tabs.books.reporting.BooksReporter;
import com.yandex.browser.tabs.books.reporting.BooksTabReporter;
import com.yandex.browser.tabs.books.tab.BooksTabController;
import com.yandex.browser.tabs.nativeui.AccessOrderSwipeListHelper;
import com.yandex.browser.tabs.nativeui.SwipeTabList;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.tabs.navigation.external.infobar.applinks.ExternalApplinksInfoBarController;
import com.yandex.browser.tabs.navigation.external.infobar.ussd.ExternalUSSDInfoBarController;
import com.yandex.browser.tabs.navigation.restoretabs.RecentlyClosedTabsRestorerImpl;
import com.yandex.browser.tabs.search2bro.Search2BroBrowserControlsViewController;
import com.yandex.pay.base.api.YPay;

import java.util.Iterator;

import ru.yandex.searchplugin.navigation.ActiveScreenResolverImpl;
import ru.yandex.searchplugin.tabs.TabCloseTracker;

/** Shared activation listener; classId selects which owner type and behaviour applies. */
public final class ActivationListenerAdapter extends SimpleActivationListener {
  /**
   * Selects the branch in each overridden callback and so fixes which concrete type owner must
   * have.
   */
  public final int classId;
  /**
   * Object the callbacks act on; it is stored untyped and cast per branch, so nothing at compile
   * time ties it to classId.
   */
  public final Object owner;
  /**
   * Owner comes first and the id second; the pair is not checked here, only at the first callback
   * that casts owner.
   */
  public ActivationListenerAdapter(Object owner, int i) {
    super();
    this.classId = i;
    this.owner = owner;
  }
  @Override
  public void onActivationCancel() {
    // Cancel reverses start state for several ids: id 1 allows progress again, id 18 uncovers the
    // tab and id 28 clears the active flag.
    switch (classId) {
      case 1:
        PhoneProgressController phoneProgressController = (PhoneProgressController) owner;
        // Uses the same reason 1 that onActivationStart passes to forbidVisibilityFor, so the
        // forbid and the allow pair up.
        phoneProgressController.allowVisibilityFor(1);
        return;
      case 3:
        PhoneRenderViewVisibilityController phoneRenderViewVisibilityController = (PhoneRenderViewVisibilityController) owner;
        // If reason 0 had hidden the render view (as finish and update do), it is shown again;
        // otherwise the content is unfrozen, but only while instant SERP is off.
        if (phoneRenderViewVisibilityController.mHiddenBy.get(0)) {
          phoneRenderViewVisibilityController.showFor(0);
        } else if (!phoneRenderViewVisibilityController.mInstantSerpEnabled) {
          phoneRenderViewVisibilityController.mRenderView.unfreezeContent();
        }
        return;
      case 4:
        TabOpenReportManager tabOpenReportManager = (TabOpenReportManager) owner;
        // Drops any open method that onActivationStart recorded for this activation.
        tabOpenReportManager.mTabOpenMethod = null;
        return;
      case 5:
        ActivityRTEnvironmentEnricher activityRTEnvironmentEnricher = (ActivityRTEnvironmentEnricher) owner;
        // Marks the enricher inactive and re-reports the active tab; a null holder passes null,
        // otherwise only the holder's non-incognito value is passed on.
        activityRTEnvironmentEnricher.isActive = false;
        ActiveTabHolder activeTabHolder = (ActiveTabHolder) activityRTEnvironmentEnricher.activeTab.value;
        activityRTEnvironmentEnricher.updateActiveTab(activeTabHolder != null ? activeTabHolder.getNotIncognitoValue() : null);
        return;
      case 15:
        DefaultSuggestScreenTypeHelper defaultSuggestScreenTypeHelper = (DefaultSuggestScreenTypeHelper) owner;
        // The same call runs on finish and deactivation finish; whether anything is notified is
        // left to the helper.
        defaultSuggestScreenTypeHelper.notifyScreenChangedIfNeeded();
        return;
      case 18:
        TabVisibilityController tabVisibilityController = (TabVisibilityController) owner;
        // Clears the covered flag and then asks the controller to show the tab; deactivation start
        // and finish run the same pair.
        tabVisibilityController.mIsTabCovered = false;
        tabVisibilityController.tryShow();
        return;
      // Id 20 (the feedback popup's fab block, UserFeedbackPopup$1) is created by no file and its class is in no file: cut.
      case 28:
        Search2BroBrowserControlsViewController search2BroBrowserControlsViewController = (Search2BroBrowserControlsViewController) owner;
        // While the keyboard is shown the controls are left as they are; start, by contrast,
        // updates them unconditionally.
        search2BroBrowserControlsViewController.mIsActive = false;
        if (!search2BroBrowserControlsViewController.mIsKeyboardShown) {
          search2BroBrowserControlsViewController.updateControlsVisibility();
        }
        return;
      default:
        return;
    }
  }

  /**
   * Within this class it is called only from the id 11 branches of start and update, and it casts
   * owner to AliceCloudViewVisibilityController whatever classId is. Nothing happens unless the
   * cloud view is shown. Flag 1024 logs end reason 7 and hides the view; otherwise flag 134217728,
   * or flags 2147483648 and 8388608 together, replace an open skill dialog with a new dialog of
   * type ALICE.
   */
  public void onActivationChanged(ActivationInfo activationInfo) {
    AliceCloudViewVisibilityController aliceCloudViewVisibilityController = (AliceCloudViewVisibilityController) owner;
    AliceCloudVisibilityControllerCommonDelegate delegate = aliceCloudViewVisibilityController.delegate;
    if (delegate.isShown()) {
      // Tested first and followed by a return, so when both the hide flag and a swap flag are set
      // the view is hidden and no swap happens.
      if (activationInfo.isActionEnabled(1024L)) {
        ((SearchAppAliceCloudLogger) aliceCloudViewVisibilityController.aliceCloudLogger.get()).logCloudModeEnded(7);
        aliceCloudViewVisibilityController.hide(false);
        return;
      }
      // For example, 2147483648 and 8388608 both set enter the swap, while 2147483648 alone does
      // not.
      if (activationInfo.isActionEnabled(134217728L)
          || (activationInfo.isActionEnabled(2147483648L) && activationInfo.isActionEnabled(8388608L))) {
        AliceCloudSecondViewController currentController = delegate.controller;
        if (currentController != null) {
          AliceHost dialogIdProvider = currentController.dialogIdProvider;
          // Only a dialog whose id provider reports a skill id is replaced; a null controller, a
          // null provider or a non-skill id leaves the dialog untouched.
          if (dialogIdProvider != null && dialogIdProvider.isSkillId()) {
            // Reads the same delegate.controller field that was checked just above, then tears it
            // down.
            AliceCloudSecondViewController skillController = delegate.controller;
            if (skillController != null) {
              // Replace the skill dialog with a fresh Alice dialog.
              skillController.controller.animationsFactory.animateContentChanges();
              skillController.onPause();
              delegate.destroyController(false);
              // The controller returned here, not the destroyed one, is used for every remaining
              // step.
              AliceCloudSecondViewController aliceController = delegate.ensureController(
                  new AliceCloudIntentHandler(new AliceHost(new DialogId(DialogType.ALICE, null)), null));
              AliceCloud2Controller cloudController = aliceController.controller;
              PopupState pendingDirectivesHandler = cloudController.pendingDirectivesHandler;
              // Prepares the new sheet with onBeforeShow(null), then shows the root and sets the
              // bottom sheet to internal state 4.
              aliceController.commonDelegate.onBeforeShow(null);
              AliceCloud2BehaviorController behaviorController = cloudController.behaviorController;
              behaviorController.showRoot();
              behaviorController.bottomSheetBehavior.setStateInternal(4);
              if (aliceController.lifecycleDispatcher.isResumed()) {
                aliceController.aliceEngine.onResume();
              }
              // Greetings and recognition start only when the provider reports an ALICE id; the
              // scrollable content is reset first, then greetings are loaded and recognition is
              // tried.
              if (aliceController.dialogIdProvider.isAliceId()) {
                cloudController.scrollableContentItem.reset();
                aliceController.loadGreetings();
                aliceController.tryStartRecognitionInternal();
              }
            }
          }
        }
      }
    }
  }

  @Override
  public void onActivationStart(ActivationInfo activationInfo) {
    // Most branches read the incoming ActivationInfo, testing single action flags through
    // isActionEnabled; several ids set state here that cancel or deactivation finish later undo.
    switch (classId) {
      case 0:
        BooksReopener booksReopener = (BooksReopener) owner;
        // Clears the reopen target whenever any activation starts.
        booksReopener.targetToReopen = null;
        return;
      case 1:
        PhoneProgressController phoneProgressController = (PhoneProgressController) owner;
        // Forbids progress visibility for reason 1; cancel and deactivation finish allow it again
        // with the same reason.
        phoneProgressController.forbidVisibilityFor(1);
        return;
      case 2:
        PageInfoPopupClosers pageInfoPopupClosers = (PageInfoPopupClosers) owner;
        pageInfoPopupClosers.dismissIfNonnull();
        return;
      case 3:
        PhoneRenderViewVisibilityController phoneRenderViewVisibilityController = (PhoneRenderViewVisibilityController) owner;
        // The controller decides from the info whether to freeze; cancel and deactivation finish
        // later show or unfreeze the view.
        phoneRenderViewVisibilityController.freezeContentIfNeeded(activationInfo);
        return;
      case 4:
        TabOpenReportManager tabOpenReportManager = (TabOpenReportManager) owner;
        // Only activations with flag 1 are attributed to the new-tab screen; any other activation
        // keeps whatever method was already set.
        if (activationInfo.isActionEnabled(1L)) {
          tabOpenReportManager.setTabOpenMethod("newtab screen");
        }
        return;
      case 5:
        ActivityRTEnvironmentEnricher activityRTEnvironmentEnricher = (ActivityRTEnvironmentEnricher) owner;
        activityRTEnvironmentEnricher.isActive = true;
        ApplicationRTEnvironment rtEnvironment = activityRTEnvironmentEnricher.rtEnvironment;
        Activity applicationActivity = activityRTEnvironmentEnricher.activity;
        String str = PendingValue$$ExternalSyntheticOutline0.m("activator:", activationInfo.mEntry.name());
        // The scp entry is written only when this enricher's activity is the last resumed one, so
        // a background activity never overwrites it.
        if (rtEnvironment.lastResumedActivity == applicationActivity) {
          rtEnvironment.environment.put("scp", str);
        } else if (Log.isEnabled()) {
          applicationActivity.getLocalClassName();
        }
        return;
      case 6:
        BrowserSearchUriProviderForMainActivity browserSearchUriProviderForMainActivity = (BrowserSearchUriProviderForMainActivity) owner;
        // Start and update both pass the current info, so the search source follows the latest
        // activation.
        browserSearchUriProviderForMainActivity.updateSearchSource(activationInfo);
        return;
      case 8:
        SimpleDeferredShowPopup setDefaultDeferredShowPopup = (SetDefaultDeferredShowPopup) owner;
        // When the static forbidByActivator check rejects this activation, the deferred popup is
        // told it was rejected.
        if (SetDefaultDeferredShowPopup.forbidByActivator(activationInfo)) {
          setDefaultDeferredShowPopup.notifyRejected();
        }
        return;
      case 9:
        updateIsInImageSearch(activationInfo);
        return;
      case 10:
        AliceActivationController aliceActivationController = (AliceActivationController) owner;
        // Clears the tracker's pending cancelables only when flags 8388608 and 262144 are both
        // clear and the activation is not on the current tab; any one of the three keeps them.
        if (!activationInfo.isActionEnabled(8388608L) && !activationInfo.isActionEnabled(262144L) && !activationInfo.isCurrentTab()) {
          aliceActivationController.mAliceTabsTracker.mCancelables.clear();
        }
        return;
      case 11:
        onActivationChanged(activationInfo);
        return;
      case 13:
        StandaloneCloudScreenResolver standaloneCloudScreenResolver = (StandaloneCloudScreenResolver) owner;
        // isNtp stays true for the whole activation and is set back to false on deactivation
        // finish.
        standaloneCloudScreenResolver.isNtp = true;
        return;
      case 14:
        AdHideWithAntishockCounterReportHelper adHideWithAntishockCounterReportHelper = (AdHideWithAntishockCounterReportHelper) owner;
        // The shown flag is set before tryReport, which returns a string or null. A non-null
        // result is stored on the shown tab's TabCounterReportInfo, which is created and put in
        // the tab's user data map on first use so later reports reuse that instance.
        adHideWithAntishockCounterReportHelper.mSentryShown = true;
        String str2 = adHideWithAntishockCounterReportHelper.tryReport();
        BaseTabController tabController = adHideWithAntishockCounterReportHelper.mShownTabController;
        if (tabController != null && str2 != null) {
          Class<AdHideWithAntishockCounterReportHelper$TabCounterReportInfo> promcounterinfo = AdHideWithAntishockCounterReportHelper$TabCounterReportInfo.class;
          AdHideWithAntishockCounterReportHelper$TabCounterReportInfo tabCounterReportInfo = (AdHideWithAntishockCounterReportHelper$TabCounterReportInfo) tabController.mUserDataMap.get(promcounterinfo);
          if (tabCounterReportInfo == null) {
            tabCounterReportInfo = new AdHideWithAntishockCounterReportHelper$TabCounterReportInfo();
            tabController.storeUserData(promcounterinfo, tabCounterReportInfo);
          }
          tabCounterReportInfo.urlReportedOnHide = str2;
        }
        return;
      case 16:
        SummarizationBottomSheetAutoHideController summarizationBottomSheetAutoHideController = (SummarizationBottomSheetAutoHideController) owner;
        // Hides the summarization sheet with reason 4 on every activation start.
        summarizationBottomSheetAutoHideController.stateModel.hide(4);
        return;
      // Id 17 (the camera's small popup dismisser) is created by no file and reads a field CameraApi lacks: cut.
      case 18:
        TabVisibilityController tabVisibilityController = (TabVisibilityController) owner;
        // A transparent activation uncovers and shows the tab. An opaque one marks the tab covered
        // and hides it, except when flag 34359738368 is set: then the tab is flagged covered but
        // tryHide is skipped.
        if (activationInfo.isTransparent()) {
          tabVisibilityController.mIsTabCovered = false;
          tabVisibilityController.tryShow();
        } else {
          tabVisibilityController.mIsTabCovered = true;
          // The ternary maps the flag to an animation type and compares it back, which amounts to
          // hiding only when the flag is clear.
          if ((activationInfo.isActionEnabled(34359738368L) ? ActivationAnimationType.ALICE_FROM_BOTTOM : ActivationAnimationType.DEFAULT) != ActivationAnimationType.ALICE_FROM_BOTTOM) {
            tabVisibilityController.tryHide(0);
          }
        }
        return;
      case 19:
        BooksTabReporter booksTabReporter = (BooksTabReporter) owner;
        // Logs a library close from the home button only when flag 536870912 is set, the active
        // tab holds a BooksTabController and reader-as-tab is off. activeTab.get() is dereferenced
        // directly, so this branch requires a non-null holder.
        if (activationInfo.isActionEnabled(536870912L) && (((ActiveTabHolder) booksTabReporter.activeTab.get()).value instanceof BooksTabController) && !booksTabReporter.feature.isReaderAsTab()) {
          booksTabReporter.reporter.getClass();
          BooksReporter.getReporter().logEvent("bookreader lib close", "from", "home button");
        }
        return;
      // Id 20 (the feedback popup's fab block, UserFeedbackPopup$1) is created by no file and its class is in no file: cut.
      case 23:
        TabCloseTracker tabCloseTracker = (TabCloseTracker) owner;
        // When flag 262144 is clear and the activation is not on the current tab, a
        // TabLoadHandlerRunnable built from the tracker with id 15 is posted to the UI thread,
        // with 7 as the second argument.
        if (!activationInfo.isActionEnabled(262144L) && !activationInfo.isCurrentTab()) {
          YPay.postOnUiThread(new TabLoadHandlerRunnable(tabCloseTracker, 15), 7);
        }
        return;
      // Id 24 (SerpWebTabHolder) is created by no file and ties this listener to a file with errors of its own: cut.
      case 25:
        ExternalApplinksInfoBarController externalApplinksInfoBarController = (ExternalApplinksInfoBarController) owner;
        // Ids 25 and 26 each dismiss their info bar on any activation start; the check for an open
        // bar is left to the controller.
        externalApplinksInfoBarController.maybeDismissInfoBar();
        return;
      case 26:
        ((ExternalUSSDInfoBarController) owner).maybeDismissInfoBar();
        return;
      case 27:
        RecentlyClosedTabsRestorerImpl recentlyClosedTabsRestorerImpl = (RecentlyClosedTabsRestorerImpl) owner;
        // Hidden tabs are closed only with flag 1 set and flag 8192 clear; for example, flags 1
        // and 8192 together keep them.
        if (!activationInfo.isActionEnabled(8192L) && activationInfo.isActionEnabled(1L)) {
          recentlyClosedTabsRestorerImpl.closeAllHiddenTabs();
        }
        return;
      case 28:
        Search2BroBrowserControlsViewController search2BroBrowserControlsViewController = (Search2BroBrowserControlsViewController) owner;
        // Unlike cancel and deactivation finish, start updates the controls even while the
        // keyboard is shown.
        search2BroBrowserControlsViewController.mIsActive = true;
        search2BroBrowserControlsViewController.updateControlsVisibility();
        return;
      case 29:
        PopupWindow popupWindow = (PopupWindow) owner;
        // Any activation start dismisses this popup, passing false.
        popupWindow.dismiss(false);
        return;
      default:
        return;
    }
  }
  @Override
  public void onActivationFinish() {
    // No ActivationInfo is passed here, so branches that need it read it from the owner's
    // activator.
    switch (classId) {
      case 3:
        PhoneRenderViewVisibilityController phoneRenderViewVisibilityController = (PhoneRenderViewVisibilityController) owner;
        // A transparent activation keeps the render view; an opaque one hides it for reason 0,
        // which cancel, deactivation start and deactivation finish later undo.
        if (!phoneRenderViewVisibilityController.mActivator.provideActivationInfo().isTransparent()) {
          phoneRenderViewVisibilityController.hideFor(0);
        }
        return;
      case 9:
        SpotterController spotterController = (SpotterController) owner;
        // Deactivation finish sets the flag back to false; both recompute the spotting state.
        spotterController.mSentryActivated = true;
        spotterController.updateSpottingState();
        return;
      case 15:
        DefaultSuggestScreenTypeHelper defaultSuggestScreenTypeHelper = (DefaultSuggestScreenTypeHelper) owner;
        defaultSuggestScreenTypeHelper.notifyScreenChangedIfNeeded();
        return;
      case 18:
        TabVisibilityController tabVisibilityController = (TabVisibilityController) owner;
        // Hides the tab without the transparency or animation-flag checks that start and update
        // apply.
        tabVisibilityController.tryHide(0);
        return;
      case 21:
        AccessOrderSwipeListHelper accessOrderSwipeListHelper = (AccessOrderSwipeListHelper) owner;
        // Sets activeTabIndex to -1 on every SwipeTabList in the map; with an empty map the loop
        // returns at once.
        Iterator it = accessOrderSwipeListHelper.mSwipeTabMap.swipeListMap.values().iterator();
        while (true) {
          if (!it.hasNext()) {
            return;
          }
          SwipeTabList swipeTabList = (SwipeTabList) it.next();
          swipeTabList.activeTabIndex = -1;
        }
      case 22:
        ActiveScreenResolverImpl activeScreenResolverImpl = (ActiveScreenResolverImpl) owner;
        // Id 22 notifies on both finish and deactivation finish.
        activeScreenResolverImpl.notifyScreenChanged();
        return;
      default:
        return;
    }
  }
  @Override
  public void onActivationUpdate(ActivationInfo activationInfo, ActivationInfo activationInfo1) {
    // The first argument is read by no branch; each one uses the second, activationInfo1, and
    // several reuse the matching start logic with it.
    switch (classId) {
      case 3:
        PhoneRenderViewVisibilityController phoneRenderViewVisibilityController = (PhoneRenderViewVisibilityController) owner;
        if (!phoneRenderViewVisibilityController.mActivator.provideActivationInfo().isTransparent()) {
          phoneRenderViewVisibilityController.hideFor(0);
        } else if (phoneRenderViewVisibilityController.mInstantSerpEnabled && activationInfo1.isActionEnabled(1099511627776L)) {
          phoneRenderViewVisibilityController.showFor(0);
        }
        return;
      case 4:
        // Re-runs the start handler, so a new flag 1 sets the open method again, and without it
        // the earlier method is kept.
        onActivationStart(activationInfo1);
        return;
      case 6:
        BrowserSearchUriProviderForMainActivity browserSearchUriProviderForMainActivity = (BrowserSearchUriProviderForMainActivity) owner;
        browserSearchUriProviderForMainActivity.updateSearchSource(activationInfo1);
        return;
      case 9:
        updateIsInImageSearch(activationInfo1);
        return;
      case 10:
        activationInfo1.isActionEnabled(16777216L);
        return;
      case 11:
        onActivationChanged(activationInfo1);
        return;
      case 18:
        TabVisibilityController tabVisibilityController = (TabVisibilityController) owner;
        // Same covered and hide rule as in onActivationStart, applied to the new info.
        if (activationInfo1.isTransparent()) {
          tabVisibilityController.mIsTabCovered = false;
          tabVisibilityController.tryShow();
        } else {
          tabVisibilityController.mIsTabCovered = true;
          if ((activationInfo1.isActionEnabled(34359738368L) ? ActivationAnimationType.ALICE_FROM_BOTTOM : ActivationAnimationType.DEFAULT) != ActivationAnimationType.ALICE_FROM_BOTTOM) {
            tabVisibilityController.tryHide(0);
          }
        }
        return;
      default:
        return;
    }
  }

  /**
   * Called for id 9 from start and update, so owner must be a SpotterController. Either flag
   * 274877906944 or 4398046511104 counts as image search. The state is recomputed only when the
   * value flips: two updates in a row that both carry a flag call updateSpottingState once.
   */
  public void updateIsInImageSearch(ActivationInfo activationInfo) {
    boolean isInImageSearch = false;
    if (activationInfo.isActionEnabled(274877906944L) || activationInfo.isActionEnabled(4398046511104L)) {
      isInImageSearch = true;
    }
    SpotterController controller = (SpotterController) owner;
    if (controller.mIsInImageSearch != isInImageSearch) {
      controller.mIsInImageSearch = isInImageSearch;
      controller.updateSpottingState();
    }
  }

  @Override
  public void onDeactivationStart(DeactivationResult parser) {
    switch (classId) {
      case 3:
        PhoneRenderViewVisibilityController phoneRenderViewVisibilityController = (PhoneRenderViewVisibilityController) owner;
        // Shows the render view as soon as deactivation begins if reason 0 had hidden it;
        // deactivation finish repeats the same check.
        if (phoneRenderViewVisibilityController.mHiddenBy.get(0)) {
          phoneRenderViewVisibilityController.showFor(0);
        }
        return;
      case 7:
        PhoneVoiceSearchController phoneVoiceSearchController = (PhoneVoiceSearchController) owner;
        // Any deactivation start dismisses voice search.
        phoneVoiceSearchController.dismissVoiceSearch();
        return;
      case 18:
        TabVisibilityController tabVisibilityController = (TabVisibilityController) owner;
        tabVisibilityController.mIsTabCovered = false;
        tabVisibilityController.tryShow();
        return;
      case 23:
        TabCloseTracker tabCloseTracker = (TabCloseTracker) owner;
        // dialogIdProvider is cast to TabChainTracker; while it is tracking, the close tracker
        // switches to silent mode.
        if (((TabChainTracker) tabCloseTracker.dialogIdProvider).isTracking()) {
          tabCloseTracker.silentMode = true;
        }
        return;
      case 27:
        RecentlyClosedTabsRestorerImpl recentlyClosedTabsRestorerImpl = (RecentlyClosedTabsRestorerImpl) owner;
        // Hidden tabs survive only when the source is 16 and the tab manager still holds tabs;
        // source 16 with zero tabs, or any other source, closes them.
        if (parser.source != 16 || recentlyClosedTabsRestorerImpl.tabsInTabManagerCount() <= 0) {
          recentlyClosedTabsRestorerImpl.closeAllHiddenTabs();
        }
        return;
      default:
        return;
    }
  }
  @Override
  public void onDeactivationFinish() {
    // Mostly reverses start state: id 1 allows progress, id 5 marks the enricher inactive, id 13
    // clears isNtp, id 14 clears the shown flag and id 28 clears the active flag.
    switch (classId) {
      case 1:
        PhoneProgressController phoneProgressController = (PhoneProgressController) owner;
        phoneProgressController.allowVisibilityFor(1);
        return;
      case 3:
        PhoneRenderViewVisibilityController phoneRenderViewVisibilityController = (PhoneRenderViewVisibilityController) owner;
        if (phoneRenderViewVisibilityController.mHiddenBy.get(0)) {
          phoneRenderViewVisibilityController.showFor(0);
        } else if (!phoneRenderViewVisibilityController.mInstantSerpEnabled) {
          phoneRenderViewVisibilityController.mRenderView.unfreezeContent();
        }
        return;
      case 4:
        TabOpenReportManager tabOpenReportManager = (TabOpenReportManager) owner;
        tabOpenReportManager.mTabOpenMethod = null;
        return;
      case 5:
        ActivityRTEnvironmentEnricher activityRTEnvironmentEnricher = (ActivityRTEnvironmentEnricher) owner;
        activityRTEnvironmentEnricher.isActive = false;
        ActiveTabHolder activeTabHolder = (ActiveTabHolder) activityRTEnvironmentEnricher.activeTab.value;
        activityRTEnvironmentEnricher.updateActiveTab(activeTabHolder != null ? activeTabHolder.getNotIncognitoValue() : null);
        return;
      case 9:
        SpotterController spotterController = (SpotterController) owner;
        spotterController.mSentryActivated = false;
        spotterController.updateSpottingState();
        return;
      case 12:
        // Id 12 reacts only at this point, through the static accessor that takes the holder.
        AliceActiveWebTabHolder._access$onVisibleTabChanged((AliceActiveWebTabHolder) owner);
        return;
      case 13:
        StandaloneCloudScreenResolver standaloneCloudScreenResolver = (StandaloneCloudScreenResolver) owner;
        standaloneCloudScreenResolver.isNtp = false;
        return;
      case 14:
        AdHideWithAntishockCounterReportHelper adHideWithAntishockCounterReportHelper = (AdHideWithAntishockCounterReportHelper) owner;
        // The flag is cleared before the update is posted, so the posted callback sees it as
        // false.
        adHideWithAntishockCounterReportHelper.mSentryShown = false;
        adHideWithAntishockCounterReportHelper.postUpdateCallback();
        return;
      case 15:
        DefaultSuggestScreenTypeHelper defaultSuggestScreenTypeHelper = (DefaultSuggestScreenTypeHelper) owner;
        defaultSuggestScreenTypeHelper.notifyScreenChangedIfNeeded();
        return;
      case 18:
        TabVisibilityController tabVisibilityController = (TabVisibilityController) owner;
        tabVisibilityController.mIsTabCovered = false;
        tabVisibilityController.tryShow();
        return;
      // Id 20 (the feedback popup's fab block, UserFeedbackPopup$1) is created by no file and its class is in no file: cut.
      case 22:
        ActiveScreenResolverImpl activeScreenResolverImpl = (ActiveScreenResolverImpl) owner;
        activeScreenResolverImpl.notifyScreenChanged();
        return;
      case 28:
        Search2BroBrowserControlsViewController search2BroBrowserControlsViewController = (Search2BroBrowserControlsViewController) owner;
        search2BroBrowserControlsViewController.mIsActive = false;
        if (!search2BroBrowserControlsViewController.mIsKeyboardShown) {
          search2BroBrowserControlsViewController.updateControlsVisibility();
        }
        return;
      default:
        return;
    }
  }
}
