/*
 * Gives one call surface over a single stored object whose real type varies: a dialog builder, a
 * footer view binding, tab switcher and screen history state, icon and swipe dispatchers, auth
 * responders and others. Which constructor built the instance decides which methods work, and any
 * method whose cast does not match throws ClassCastException. Apart from that reference the class
 * holds no state, so every change lands in the wrapped object. The tab switcher callbacks work as
 * start and finish pairs, where each start sets a timing flag that the matching finish consumes.
 * The screen history methods add nodes to a chain kept in ScreenStorage and log each move.
 */
package com.yandex.browser.utils

import com.yandex.browser.perf.MiscHelpers
import android.content.Context
import android.content.DialogInterface
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import coil.util._Collections

import com.yandex.alicekit.core.cloud2.BrickLifecycleController
import com.yandex.auth.browser.api.result.PassportTurboAppJwtTokenInfo
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.utils.Callback
import com.yandex.browser.base.utils.SingleIteratorObserverList
import com.yandex.browser.books.databinding.BooksLibraryBinding
import com.yandex.browser.books.tts.`PlayerSpeed$EnumUnboxingLocalUtility`
import com.yandex.browser.config.Config
import com.yandex.browser.fonts.TypefaceUtils
import com.yandex.browser.histogram.RecordHistogramProxyImpl
import com.yandex.browser.incognito.IncognitoStateHelperImpl
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.linklibrary.LinkLibraryTabsController
import com.yandex.browser.omnibar.bars.address.tray.icons.SimpleTrayIcon
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIcon
import com.yandex.browser.protect.icons.DispatchedProtectIcon
import com.yandex.browser.protect.icons.SimpleProtectIcon
import com.yandex.browser.report.reporter.changescreen.HistoryNode
import com.yandex.browser.report.reporter.changescreen.ScreenStorage
import com.yandex.browser.speech.alice.cloud.second.BrickLifecycleControllerFactory
import com.yandex.browser.speech.alice.cloud.second.CustomBrickLifecycleController
import com.yandex.browser.standalonecloud.StandaloneCloudSessionLifecycleOwner
import com.yandex.browser.tabgroups.history.HistoryDataController
import com.yandex.browser.tablist.view.grid.folder.TabFolderFooterBinding
import com.yandex.browser.tabs.CloseTabParams
import com.yandex.browser.tabs.TabSwitcherActivationDispatcher
import com.yandex.browser.tabs.fab.Fab
import com.yandex.browser.tabs.fab.alicereader.FabAliceReaderViewProvider
import com.yandex.browser.tabs.nativeui.BaseSwipeGestureDetector
import com.yandex.browser.tabs.nativeui.NativeUiDeps
import com.yandex.browser.tabs.tablist.TabListController
import com.yandex.browser.tabs.tablist.TabSwitcherHistogramRunnable
import com.yandex.browser.tabs.tablist.TabListReportHelper
import com.yandex.browser.tabs.turboapps.TurboAppTabController
import com.yandex.browser.totalsync.TotalSyncCoordinator
import com.yandex.browser.turboapps.api.mojom.AuthError
import com.yandex.browser.videotranslate.configurator.subtitles.SubtitlesBlockViewModel
import com.yandex.chatlist.toDomain
import com.yandex.chatlist.data.models.entity.ChatFilterEntity
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$ChatListRootComponentImpl$FiltersStorage`
import com.yandex.io.shared.SafeAudioTrackWrapper
import com.yandex.ioc.LifecycleCallbackDispatcher
import com.yandex.report.ReportBundle
import com.yandex.report.ReportManager
import com.yandex.util.Icons
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import com.yandex.yazeka.chatlist.api.domain.model.ChatFilterDomainModel


import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.MutableStateFlow

import org.chromium.base.SafeAlertDialog

import com.yandex.browser.preferences.websitenotifications.`WebsiteNotificationPermissionFetcher$ResultsCallback`
import com.yandex.browser.tabs.`TabSwitcherActivationDispatcher$ActivationDeactivationListener`
import com.yandex.browser.tabs.nativeui.`BaseSwipeGestureDetector$Listener`
import com.yandex.browser.turboapps.api.mojom.`AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder`
import com.yandex.browser.videotranslate.configurator.subtitles.`SubtitlesDelegate$State`
import com.yandex.ioc.`LifecycleCallbackDispatcher$Listener`
import ru.yandex.searchplugin.notifications.utils.`NotificationLifecycleLoggerProvider$NotificationLifecycleLogger`


// Wraps one of several unrelated objects; each member casts it to the type it works with.
class AlertDialogBuilder(@JvmField val alertDialogBuilder: Any?) : TrayIcon.IconStatusListener,
    `NotificationLifecycleLoggerProvider$NotificationLifecycleLogger`,
    `WebsiteNotificationPermissionFetcher$ResultsCallback`, BrickLifecycleControllerFactory,
    LifecycleCallbackDispatcher, TabFolderFooterBinding, Fab, `BaseSwipeGestureDetector$Listener`,
    Callback.WithOneArgAndError<Any?, Any>, `DiskUsageUtils$MeasureReference` {
  constructor() : this(SingleIteratorObserverList<Any>())

  /**
   * Wraps a new AlertDialog.Builder, which makes the dialog methods usable: setMessage,
   * setRawMessage, setTitle, the two button setters and createSafeDialog.
   */
  constructor(context: Context) : this(AlertDialog.Builder(context))

  // Upcast so that the primary constructor is chosen.
  constructor(function: Function0<*>) : this(function as Any)

  /**
   * Same as the Context constructor, but the builder gets the given theme resource.
   */
  constructor(context: Context, themeResId: Int) : this(AlertDialog.Builder(context, themeResId))

  /**
   * Inflates the footer when the object is built, so a layout with a required child missing fails
   * here with NullPointerException. The footer view getters and setTextAndIconsColor are not
   * reached in that case.
   */
  constructor(activity: YandexBrowserMainActivity) : this(inflateFooter(activity))

  /**
   * Each call returns a new controller built on the wrapped LifecycleOwner, so callers do not
   * share one controller.
   */
  override fun create(): BrickLifecycleController {
    return CustomBrickLifecycleController(alertDialogBuilder as LifecycleOwner)
  }

  /**
   * Resolves the string through the builder's context and passes it to setMessage(CharSequence),
   * so resource text gets the same font styling as literal text. An unknown id throws
   * Resources.NotFoundException.
   */
  fun setMessage(messageId: Int): AlertDialogBuilder {
    setMessage((alertDialogBuilder as AlertDialog.Builder).context.resources.getString(messageId))
    return this
  }

  /**
   * Returns true only when Config allows sync UI and both runtime conditions, canShowPopup and
   * canShowPopupForEcomDetails, are true. If any one of them is false, the result is false.
   */
  fun canShowPopup(): Boolean {
    val coordinator: TotalSyncCoordinator = alertDialogBuilder as TotalSyncCoordinator
    val corporatePoliciesApiFacade = coordinator.mCorporatePoliciesApiFacade
    if (corporatePoliciesApiFacade.isPresent) {
      throw `PlayerSpeed$EnumUnboxingLocalUtility`.optionalCastError(corporatePoliciesApiFacade)
    }
    // Config is checked first, so the coordinator's runtime conditions are only read when sync UI
    // may be shown at all.
    if (Config.canShowSyncUi()) {
      val cond = coordinator.mSyncRuntimeConditions
      if (cond.canShowPopup && cond.canShowPopupForEcomDetails) {
        return true
      }
    }
    return false
  }

  override fun logNotificationSettingsChangedEvent(
    source: String,
    channelId: String,
    enabled: Boolean,
  ) {
    // Builds a new bundle on each call and never reads the wrapped object, so this works whatever
    // was wrapped. The boolean is logged as the string "true" or "false".
    val params: ReportBundle = ReportBundle()
    params.put("channel id", channelId)
    params.put("source", source)
    params.put("enabled", enabled.toString())
    ReportManager.getReporter("main").logEvent("settings push topics channel changed", params)
  }

  /**
   * Writes only the two list sizes into the wrapped bundle and logs nothing itself. For example, 3
   * allowed sites and 0 blocked sites store "3" and "0".
   */
  override fun onRequestCompleted(allowed: ArrayList<*>, blocked: ArrayList<*>) {
    val bundle = this.alertDialogBuilder as ReportBundle
    bundle.put("web push allowed", allowed.size.toString())
    bundle.put("web push blocked", blocked.size.toString())
  }

  /**
   * Each footer getter casts one binding field to the view type the footer expects. A binding that
   * holds other view types throws ClassCastException on first access.
   */
  override val addTab: View
    get() = (alertDialogBuilder as BooksLibraryBinding).booksLibraryRoot as ImageView

  override val closeAll: View
    get() = (alertDialogBuilder as BooksLibraryBinding).emptyLibraryStub as TextView

  override val done: TextView
    get() = (alertDialogBuilder as BooksLibraryBinding).readerBottomBarPlayer as TextView

  override val excludeRegion: TextView
    get() = (alertDialogBuilder as BooksLibraryBinding).topToolbarRootStub as TextView

  override val mainButtonsGroup: ConstraintLayout
    get() = (alertDialogBuilder as BooksLibraryBinding).libraryRoot as ConstraintLayout

  override val root: FrameLayout
    get() = (alertDialogBuilder as BooksLibraryBinding).rootView as FrameLayout

  /**
   * Uses the provider's runtime class, so a subclass reports its own class and not the declared
   * type.
   */
  override fun getFabClass(): Class<out Any> {
    return (alertDialogBuilder as FabAliceReaderViewProvider).javaClass
  }

  override fun getView(): View {
    return (alertDialogBuilder as FabAliceReaderViewProvider).view
  }

  /**
   * RESUMED is the highest lifecycle state, so this is true only while the registry is exactly
   * RESUMED. STARTED and every lower state give false.
   */
  override fun isResumed(): Boolean {
    return (alertDialogBuilder as StandaloneCloudSessionLifecycleOwner).lifecycleRegistry.currentState.isAtLeast(
        Lifecycle.State.RESUMED)
  }

  /**
   * For ENABLED, subtitles are restored from the last language info and that language is published
   * before the state. Observers of mutableState therefore see the current language already
   * updated. Any other state only publishes the state and leaves the language as it was.
   */
  fun onStateChanged(state: `SubtitlesDelegate$State`) {
    val viewModel = alertDialogBuilder as SubtitlesBlockViewModel
    if (state == `SubtitlesDelegate$State`.ENABLED) {
      val mutableCurrentLanguage = viewModel.mutableCurrentLanguage
      val translationController = viewModel.delegate
      translationController.tryRestoreSubtitles(translationController.mLastSubtitlesLanguageInfo)
      mutableCurrentLanguage.value = translationController.mLastSubtitlesLanguageInfo.mLanguageData
    }
    viewModel.mutableState.value = state
  }

  /**
   * Registration is ignored: no listener is stored, so none is ever called back.
   */
  override fun addListener(listener: `LifecycleCallbackDispatcher$Listener`) {
  }

  /**
   * Clears the task callback first, so nothing reaches it after cancel. Next it cancels the
   * pending history count callback and unsubscribes from HistoryDataController. The task itself is
   * cancelled last, with false.
   */
  override fun cancel() {
    val task = alertDialogBuilder as `DiskUsageUtils$AsyncMeasurementTask`
    task.mCallback = null
    val historyCountCallback = task.mHistoryCountCallback
    val callback = historyCountCallback.mCallback
    // The null check lets cancel run more than once: the second call finds the callback already
    // cleared and skips it.
    if (callback != null) {
      callback.cancel()
      historyCountCallback.mCallback = null
    }
    (historyCountCallback.mTask.mDiskUsageUtils.mHistoryDataController.get() as HistoryDataController)
        .unsubscribe(historyCountCallback)
    task.cancel(false)
  }

  /**
   * A wow view dragged into its closed state closes the tab as a swipe close: type 2, reported
   * with close source 5.
   */
  fun onDragCloseStarted() = closeTab(2)

  /**
   * The link library controller gets the first chance to take over the close, then Alice
   * activation. The first one that returns true consumes the close and no tab close is requested.
   * Otherwise a visible tab is closed with params picked from the ordinal: 0 gives closeButton(),
   * 1 gives CloseTabParams(5), 2 gives CloseTabParams(0), and any other value gives
   * CloseTabParams(6).
   */
  fun closeTab(tabCloseReason: Int) {
    val turboAppTabController = alertDialogBuilder as TurboAppTabController
    if ((turboAppTabController.mLinkLibraryTabsController.get() as LinkLibraryTabsController).tryResumeOnTabClose()) {
      return
    }
    if (turboAppTabController.mAliceActivationController.tryActivateOnTabClose()) {
      return
    }
    // A hidden controller requests no close, even when neither handler took over.
    if (!turboAppTabController.mIsHidden) {
      val closeParams: CloseTabParams = when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(tabCloseReason)) {
        0 -> CloseTabParams.closeButton()
        1 -> CloseTabParams(5)
        2 -> CloseTabParams(0)
        else -> CloseTabParams(6)
      }
      turboAppTabController.requestClose(closeParams)
    }
  }

  /**
   * Each call creates a new dialog from the builder's current settings and wraps it in
   * SafeAlertDialog with 0 as the second argument.
   */
  fun createSafeDialog(): SafeAlertDialog {
    val dialog = (alertDialogBuilder as AlertDialog.Builder).create()
    return SafeAlertDialog(dialog, 0)
  }

  // getTutorialPagePresets moved to com.yandex.browser.tutorial.di.TutorialPagePresetFactory.

  fun onActivateFinished() {
    // Logs "tab manager opened" only when the last cycle ended in deactivation, so two activations
    // with no deactivation between them log once. The source then falls back to "other", so a
    // later open that does not set a source reports "other".
    val tabListController = alertDialogBuilder as TabListController
    val reportHelper: TabListReportHelper = tabListController.mReportHelper.get() as TabListReportHelper
    if (reportHelper.mWasDeactivated) {
      val tabsManagerReporter = reportHelper.mTabsManagerReporter
      val tabCount = reportHelper.mTabModel.tabCount()
      val params = HashMap<String, String>()
      params["tabs count"] = tabCount.toString()
      params["source"] = tabsManagerReporter.mTabsManagerOpenedSource
      ReportManager.getReporter("main").logEvent("tab manager opened", params)
      tabsManagerReporter.mTabsManagerOpenedSource = "other"
    }
    // Reason 3 matches no branch in onDeactivateFinished. A deactivation that finishes before a
    // reason is set therefore logs no close event.
    reportHelper.mInitialTab = reportHelper.mActiveTab.value
    reportHelper.mDeactivationReason = 3
    reportHelper.mWasDeactivated = false
    val histogramHelper = reportHelper.mHistogramHepler
    val animatingTransition: Boolean = reportHelper.mAnimatingTransition
    val histograms = histogramHelper.histograms
    // Animation timing is only closed when the transition was animated, matching the start call in
    // onActivateStarted.
    if (animatingTransition) {
      histograms.tabSwitcherShowAnimation.onAnimationEnd()
    }
    val tabSwitcherShown = histograms.tabSwitcherShown
    // The finish timestamp is stored only if onActivateStarted armed the flag, so a finish with no
    // recorded start leaves the timing unchanged.
    if (tabSwitcherShown.mExpectingAnimationFinished) {
      tabSwitcherShown.mAnimationFinishedTimestampMillis = SystemClock.uptimeMillis()
      tabSwitcherShown.mIsAnimationFinished = true
      tabSwitcherShown.mExpectingAnimationFinished = false
    }
    // Posted rather than run inline, so the histogram work runs on the helper's handler after this
    // callback returns. The 0 here pairs with the 1 posted by onDeactivateFinished.
    histogramHelper.handler.post(TabSwitcherHistogramRunnable(histogramHelper, 0))
    // Listeners are told last, after the report helper and histogram state are already updated.
    val iterator = tabListController.mTabSwitcherActivationDispatcher.mListeners.iterator()
    while (iterator.hasNext()) {
      (iterator.next() as `TabSwitcherActivationDispatcher$ActivationDeactivationListener`).activationFinished()
    }
  }

  /**
   * Measures the time from the button click to the animation start. For example, a click at 1000
   * ms uptime and a start at 1120 ms record 120 ms.
   */
  fun onActivateStarted() {
    val tabListController = alertDialogBuilder as TabListController
    val reportHelper: TabListReportHelper = tabListController.mReportHelper.get() as TabListReportHelper
    val histogramHelper = reportHelper.mHistogramHepler
    val animatingTransition: Boolean = reportHelper.mAnimatingTransition
    val histograms = histogramHelper.histograms
    if (animatingTransition) {
      histograms.tabSwitcherShowAnimation.onAnimationStart()
    }
    val tabSwitcherShown = histograms.tabSwitcherShown
    if (tabSwitcherShown.mExpectingAnimationStarted) {
      tabSwitcherShown.mRecordHistogramProxy.recordTimesHistogram(
          "ABRO.TabSwitcherShown.ButtonClickedToAnimationStarted",
          SystemClock.uptimeMillis() - tabSwitcherShown.mButtonClickTimestampMillis,
          TimeUnit.MILLISECONDS)
      // The flags switch so that only the first start after a click is recorded, and the finish
      // time is stored only after this point.
      tabSwitcherShown.mExpectingAnimationFinished = true
      tabSwitcherShown.mExpectingAnimationStarted = false
    }
    val iterator = tabListController.mTabSwitcherActivationDispatcher.mListeners.iterator()
    while (iterator.hasNext()) {
      (iterator.next() as `TabSwitcherActivationDispatcher$ActivationDeactivationListener`).activationStarted()
    }
  }

  /**
   * Logs the close method from mDeactivationReason: 0 is "press Back", and 1 and 2 are "press
   * Tab". Reason 2 first reports the pending switch to a chosen tab. Any other reason, including
   * the 3 set on activation, logs nothing. The whole block is skipped when mWasDeactivated is
   * already true, so a repeated finish does not log twice.
   */
  fun onDeactivateFinished() {
    val tabListController = alertDialogBuilder as TabListController
    val reportHelper: TabListReportHelper = tabListController.mReportHelper.get() as TabListReportHelper
    if (!reportHelper.mWasDeactivated) {
      when (reportHelper.mDeactivationReason) {
        0 -> ReportManager.getReporter("main").logEvent("tab manager closed", "method", "press Back")
        1 -> ReportManager.getReporter("main").logEvent("tab manager closed", "method", "press Tab")
        2 -> {
          val tabSwitchToInfo = reportHelper.mTabSwitchToInfo
          if (tabSwitchToInfo != null) {
            reportHelper.mTabReporter.reportSwitched("tab manager", tabSwitchToInfo.tabIndex,
                tabSwitchToInfo.url, tabSwitchToInfo.tabId,
                tabSwitchToInfo.tabNumberInHistory, tabSwitchToInfo.isIncognitoTab,
                tabSwitchToInfo.tabGroupsId, tabSwitchToInfo.folderId)
            // Cleared after reporting, so the same switch is never reported twice.
            reportHelper.mTabSwitchToInfo = null
          }
          ReportManager.getReporter("main").logEvent("tab manager closed", "method", "press Tab")
        }
      }
    }
    // Setting mWasDeactivated lets the next onActivateFinished log a new opening.
    reportHelper.mInitialTab = null
    reportHelper.mDeactivationReason = 3
    reportHelper.mWasDeactivated = true
    val histogramHelper = reportHelper.mHistogramHepler
    val animatingTransition: Boolean = reportHelper.mAnimatingTransition
    val histograms = histogramHelper.histograms
    if (animatingTransition) {
      histograms.tabSwitcherHideAnimation.onAnimationEnd()
    }
    val tabSwitcherHidden = histograms.tabSwitcherHidden
    if (tabSwitcherHidden.mExpectingAnimationFinished) {
      tabSwitcherHidden.mAnimationFinishedTimestampMillis = SystemClock.uptimeMillis()
      tabSwitcherHidden.mIsAnimationFinished = true
      tabSwitcherHidden.mExpectingAnimationFinished = false
    }
    // Posted the same way as in onActivateFinished, with 1 in place of 0.
    histogramHelper.handler.post(TabSwitcherHistogramRunnable(histogramHelper, 1))
    val iterator = tabListController.mTabSwitcherActivationDispatcher.mListeners.iterator()
    while (iterator.hasNext()) {
      (iterator.next() as `TabSwitcherActivationDispatcher$ActivationDeactivationListener`).deactivationFinished()
    }
  }

  /**
   * Cancels any open context menu first, so it does not stay open after the switcher starts to
   * hide.
   */
  fun onDeactivateStarted() {
    val tabListController = alertDialogBuilder as TabListController
    val contextMenu = tabListController.mContextMenu
    if (contextMenu != null) {
      contextMenu.cancel()
    }
    val reportHelper = tabListController.mReportHelper.get() as TabListReportHelper
    val histogramHelper = reportHelper.mHistogramHepler
    val animatingTransition: Boolean = reportHelper.mAnimatingTransition
    val histograms = histogramHelper.histograms
    val tabSwitcherHidden = histograms.tabSwitcherHidden
    // Unlike onActivateStarted, the elapsed time is recorded here before the animation start call.
    // It runs from the moment the tab switcher was left.
    if (tabSwitcherHidden.mExpectingAnimationStarted) {
      (tabSwitcherHidden.mRecordHistogramProxy as RecordHistogramProxyImpl).recordTimesHistogram(
          "ABRO.TabSwitcherHidden.TabSwitcherLeftToAnimationStarted",
          SystemClock.uptimeMillis() - tabSwitcherHidden.mTabSwitcherLeftTimestampMillis,
          TimeUnit.MILLISECONDS)
      tabSwitcherHidden.mExpectingAnimationFinished = true
      tabSwitcherHidden.mExpectingAnimationStarted = false
    }
    if (animatingTransition) {
      histograms.tabSwitcherHideAnimation.onAnimationStart()
    }
    val iterator = tabListController.mTabSwitcherActivationDispatcher.mListeners.iterator()
    while (iterator.hasNext()) {
      (iterator.next() as `TabSwitcherActivationDispatcher$ActivationDeactivationListener`).deactivationStarted()
    }
  }

  /**
   * Moves the icon to the front of visibleCandidates unless it is already there. For example, [A,
   * B, C] with C invalidated becomes [C, A, B]. updateDelegate runs even when the order did not
   * change.
   */
  override fun onInvalidateRequest(trayIcon: SimpleTrayIcon) {
    val dispatchedIcon = alertDialogBuilder as DispatchedProtectIcon
    val protectIcon = trayIcon as SimpleProtectIcon
    val visibleCandidates = dispatchedIcon.visibleCandidates
    val index = visibleCandidates.indexOf(protectIcon)
    if (index != 0) {
      visibleCandidates.removeAt(index)
      visibleCandidates.add(0, protectIcon)
    }
    dispatchedIcon.updateDelegate()
  }

  /**
   * Forwards the error with a null token, so the responder receives either an error or a token,
   * never both.
   */
  override fun onError(error: Any) {
    val authError = error as AuthError
    (alertDialogBuilder as `AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder`)
        .call(authError, null as String?)
  }

  /**
   * The delegate is updated only when the icon was actually in the list, so hiding an icon that is
   * not shown does nothing.
   */
  override fun onHideRequest(trayIcon: SimpleTrayIcon) {
    val dispatchedIcon = alertDialogBuilder as DispatchedProtectIcon
    val protectIcon = trayIcon as SimpleProtectIcon
    val removed = dispatchedIcon.visibleCandidates.remove(protectIcon)
    if (removed) {
      dispatchedIcon.updateDelegate()
    }
  }

  /**
   * New icons go to the front, so [A, B] becomes [C, A, B] when C is shown. A repeated show finds
   * C already present and changes nothing, not even its position.
   */
  override fun onShowRequest(trayIcon: SimpleTrayIcon) {
    val dispatchedIcon = alertDialogBuilder as DispatchedProtectIcon
    val protectIcon = trayIcon as SimpleProtectIcon
    val contains = dispatchedIcon.visibleCandidates.contains(protectIcon)
    if (!contains) {
      dispatchedIcon.visibleCandidates.add(0, protectIcon)
      dispatchedIcon.updateDelegate()
    }
  }

  /**
   * A null result gives call(null, null); otherwise the token value is passed with a null error.
   */
  override fun onSuccess(result: Any?) {
    val responder = alertDialogBuilder as `AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder`
    val jwtTokenInfo = result as PassportTurboAppJwtTokenInfo?
    responder.call(null, if (jwtTokenInfo == null) null else jwtTokenInfo.value)
  }

  /**
   * The four swipe callbacks forward to swipeController unchanged, including the Boolean results
   * of left and right swipes.
   */
  override fun onSwipeEnded(fromViewId: Int) {
    (alertDialogBuilder as NativeUiDeps).swipeController.onSwipeEnded(fromViewId)
  }

  override fun onSwipeLeft(fromViewId: Int): Boolean {
    return (alertDialogBuilder as NativeUiDeps).swipeController.onSwipeLeft(fromViewId)
  }

  /**
   * Despite their names, both Float arguments are passed through unchanged as progress values.
   */
  override fun onSwipeProgress(fromViewId: Float, toViewId: Float) {
    (alertDialogBuilder as NativeUiDeps).swipeController.onSwipeProgress(fromViewId, toViewId)
  }

  override fun onSwipeRight(fromViewId: Int): Boolean {
    return (alertDialogBuilder as NativeUiDeps).swipeController.onSwipeRight(fromViewId)
  }

  /**
   * Three text views take the color resource as text color. The image view gets a color filter
   * resolved from the same resource, so all four controls change together.
   */
  override fun setTextAndIconsColor(colorId: Int) {
    val binding = alertDialogBuilder as BooksLibraryBinding
    _Collections.setTextColorRes(binding.emptyLibraryStub as TextView, colorId)
    _Collections.setTextColorRes(binding.readerBottomBarPlayer as TextView, colorId)
    val addTabButton = binding.booksLibraryRoot as ImageView
    addTabButton.setColorFilter(_Collections.color(colorId, addTabButton))
    _Collections.setTextColorRes(binding.topToolbarRootStub as TextView, colorId)
  }

  /**
   * Returns false when the Optional is empty; the helper is read only if one is present.
   */
  fun isIncognito(): Boolean {
    val incognitoStateHelper = alertDialogBuilder as Optional<*>
    return incognitoStateHelper.isPresent &&
        (incognitoStateHelper.get() as IncognitoStateHelperImpl).isIncognito
  }

  /**
   * Picks the first entity whose id equals filterId. A null list or no match stores null, which
   * clears the active filter. compareAndSet retries the loop when another writer changed the value
   * in between, and the list is read again on each try, so the stored entity matches a list seen
   * during that attempt.
   */
  fun setActiveFilter(filterId: String?) {
    val filters = (alertDialogBuilder as SafeAudioTrackWrapper).delegate as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$ChatListRootComponentImpl$FiltersStorage`
    @Suppress("UNCHECKED_CAST")
    val activeFilter = filters.value as MutableStateFlow<Any?>
    do {
      val current = activeFilter.value
      val chatFilters = (filters.type as MutableStateFlow<*>).value as List<*>?
      var chatFilterEntity: ChatFilterEntity? = null
      if (chatFilters != null) {
        for (element in chatFilters) {
          if ((element as ChatFilterEntity).id == filterId) {
            chatFilterEntity = element
            break
          }
        }
      }
    } while (!activeFilter.compareAndSet(current, chatFilterEntity))
  }

  /**
   * Maps the stored entity to its domain model; when no filter is active the result is null.
   */
  fun getActiveFilter(): ChatFilterDomainModel? {
    val filters = (alertDialogBuilder as SafeAudioTrackWrapper).delegate as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$ChatListRootComponentImpl$FiltersStorage`
    val chatFilterEntity = (filters.value as MutableStateFlow<*>).value as ChatFilterEntity?
    return chatFilterEntity?.toDomain()
  }

  /**
   * Null goes straight through and clears the message. Other text is styled with the font from
   * R.style.AlertDialog before it is set.
   */
  fun setMessage(message: CharSequence?) {
    if (message == null) {
      setRawMessage(null)
      return
    }
    setRawMessage(TypefaceUtils.getString(message,
        TypefaceUtils.getFontFromStyle((alertDialogBuilder as AlertDialog.Builder).context, R.style.AlertDialog)))
  }

  /**
   * Sets the text as given, without the font styling that setMessage adds.
   */
  fun setRawMessage(message: CharSequence?) {
    (alertDialogBuilder as AlertDialog.Builder).setMessage(message)
  }

  /**
   * The title gets the same R.style.AlertDialog font as setMessage. Returns this so calls can be
   * chained.
   */
  fun setTitle(titleId: Int): AlertDialogBuilder {
    val builder = alertDialogBuilder as AlertDialog.Builder
    val title: String? = builder.context.resources.getString(titleId)
    if (title == null) {
      builder.setTitle(null)
      return this
    }
    builder.setTitle(TypefaceUtils.getString(title,
        TypefaceUtils.getFontFromStyle(builder.context, R.style.AlertDialog)))
    return this
  }

  /**
   * The text comes from a string resource. A null listener is allowed, and clicking still
   * dismisses the dialog, as AlertDialog does by default.
   */
  fun setPositiveButton(textId: Int, listener: DialogInterface.OnClickListener?): AlertDialogBuilder {
    (alertDialogBuilder as AlertDialog.Builder).setPositiveButton(textId, listener)
    return this
  }

  fun setNegativeButton(textId: Int, listener: DialogInterface.OnClickListener?): AlertDialogBuilder {
    (alertDialogBuilder as AlertDialog.Builder).setNegativeButton(textId, listener)
    return this
  }

  /**
   * Runs only when the screen differs from the current one: it adds a node pointing back to the
   * current node, then logs in the Yazeka app. A missing or 0 previous screen is reported as 1.
   * For example, current 4 and a call with 7 log from the name of 4 to the name of 7. Calling
   * again with 7 does nothing.
   */
  fun reportScreenChanging(screen: Int) {
    val screenStorage = alertDialogBuilder as ScreenStorage
    val currentNode: HistoryNode = screenStorage.currentNode
    val currentScreen = currentNode.screen
    if (currentScreen != screen) {
      if (currentScreen != screen) {
        screenStorage.currentNode = HistoryNode(screen, currentNode)
      }
      if (Config.isYazekaApp()) {
        val node = screenStorage.currentNode
        val prevNode = node.previous
        var screenNumberPrev = prevNode?.screen ?: 1
        if (screenNumberPrev == 0) {
          screenNumberPrev = 1
        }
        val screenNumber = node.screen
        val params: MutableMap<String, String> = LinkedHashMap()
        params["screen_from"] = MiscHelpers.getMetricsName(screenNumberPrev)
        params["screen_to"] = MiscHelpers.getMetricsName(screenNumber)
        ReportManager.getReporter("main").logEvent("screen_changing", params)
      }
    }
  }

  /**
   * Going back adds a new node for the previous screen instead of removing one, so the chain
   * grows: from 2←5, going back gives 2←5←2 and logs 5 to 2. With no previous node nothing is
   * added, but the Yazeka app still logs, from 1 to the current screen.
   */
  fun goBackFromCurrentScreen() {
    val screenStorage = alertDialogBuilder as ScreenStorage
    val currentNode = screenStorage.currentNode
    val previous = currentNode.previous
    if (previous != null) {
      val previousScreen = previous.screen
      screenStorage.currentNode = HistoryNode(previousScreen, currentNode)
    }
    if (Config.isYazekaApp()) {
      val nextNode = screenStorage.currentNode
      val prevNode = nextNode.previous
      var screenNumberPrev = prevNode?.screen ?: 1
      if (screenNumberPrev == 0) {
        screenNumberPrev = 1
      }
      val screenNumber = nextNode.screen
      val params: MutableMap<String, String> = LinkedHashMap()
      params["screen_from"] = MiscHelpers.getMetricsName(screenNumberPrev)
      params["screen_to"] = MiscHelpers.getMetricsName(screenNumber)
      ReportManager.getReporter("main").logEvent("screen_changing", params)
    }
  }

  companion object {
    // wrapWithTheme moved with getTutorialPagePresets (its only caller).

    private fun inflateFooter(activity: YandexBrowserMainActivity): BooksLibraryBinding {
      // Inflates with no parent and checks each required child in order. missingId always names
      // the view being checked, so the exception names the first missing one. For example, if the
      // add and close buttons are found but the done button is not, the message names
      // tab_folder_done_button.
      val view = activity.layoutInflater.inflate(R.layout.tab_folder_bottom_sheet_footer, null, false)
      var missingId = R.id.tab_folder_add_tab_button
      val addTabButton = Icons.findChildViewById(R.id.tab_folder_add_tab_button, view) as ImageView?
      if (addTabButton != null) {
        missingId = R.id.tab_folder_close_all_button
        val closeAllButton = Icons.findChildViewById(R.id.tab_folder_close_all_button, view) as TextView?
        if (closeAllButton != null) {
          missingId = R.id.tab_folder_done_button
          val doneButton = Icons.findChildViewById(R.id.tab_folder_done_button, view) as TextView?
          if (doneButton != null) {
            missingId = R.id.tab_folder_exclude_from_folder_region
            val excludeRegion = Icons.findChildViewById(R.id.tab_folder_exclude_from_folder_region,
                view) as TextView?
            if (excludeRegion != null) {
              // The root is cast only after the four child views are found. A layout root that is
              // not a FrameLayout throws ClassCastException here, not the NullPointerException
              // below.
              val root = view as FrameLayout
              missingId = R.id.tab_folder_footer_group
              val footerGroup = Icons.findChildViewById(R.id.tab_folder_footer_group, view) as ConstraintLayout?
              if (footerGroup != null) {
                return BooksLibraryBinding(root, addTabButton, closeAllButton, doneButton, excludeRegion,
                    footerGroup, 2)
              }
            }
          }
        }
      }
      throw NullPointerException("Missing required view with ID: "
          .plus(view.resources.getResourceName(missingId)))
    }
  }
}
