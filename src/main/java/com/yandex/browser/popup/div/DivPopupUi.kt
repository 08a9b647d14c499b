/*
 * Tears down a div-rendered popup, reports that it closed, and reacts to activity pause and
 * resume, visible dialogs and offline changes. dismissPopup is the single teardown path: hide
 * calls it either at once or after a 300 ms fade or slide of the popup background, and the dialog
 * and offline observers call it directly. popupWindow, divView and the dataHolder fields are
 * shared state that dismissPopup resets before it runs hideCallback.
 */
package com.yandex.browser.popup.div

import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.Observer

import com.yandex.browser.BrowserKeyboardController
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.config.DivWelcomeFeature
import com.yandex.browser.dialogtracking.DialogFragmentTracker
import com.yandex.browser.navigation.intenthandler.welcome.DivWelcomeSafeAreaVariableController
import com.yandex.browser.navigation.intenthandler.welcome.MordaWelcomeHistogramRecorder
import com.yandex.browser.popup.InstallLanguageDivPopupOfflineUpdater
import com.yandex.browser.popup.PopupWindow
import com.yandex.browser.popup.PopupWindowFactory
import com.yandex.browser.ui.OrientationController
import com.yandex.browser.lib.morda_div_theme.DivThemeController
import com.yandex.browser.ui.insets.SystemBarViewAttachListener
import com.yandex.div.core.Div2Context
import com.yandex.div.core.view2.Div2View
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityPauseResume
import com.yandex.report.ReportBundle
import com.yandex.report.ReportManager
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

import javax.inject.Provider

import melvirix.parser.Parser

class DivPopupUi(
  internal val activity: YandexBrowserMainActivity,
  val activityCallbackDispatcher: ActivityCallbackDispatcher,
  val divThemeController: Provider<DivThemeController>,
  val popupWindowFactory: PopupWindowFactory,
  val dialogFragmentTracker: DialogFragmentTracker,
  val orientationController: OrientationController,
  val intervalController: Optional<*>,
  internal val histogramRecorder: Optional<MordaWelcomeHistogramRecorder>,
  val divWelcomeFeature: DivWelcomeFeature,
  parser: Parser,
  val flexDiv2Context: Optional<Div2Context>,
  val mordaDiv2Context: Provider<Div2Context>,
  private val dataHolder: DivPopupDataHolder,
  val installLanguageDivPopupOfflineUpdater: InstallLanguageDivPopupOfflineUpdater,
  private val safeAreaVariableController: DivWelcomeSafeAreaVariableController,
  internal val keyboardController: BrowserKeyboardController
) : ActivityPauseResume {

  /**
   * Non-null while a popup exists; the dialog observer checks it before dismissing.
   */
  internal var popupWindow: PopupWindow? = null
  internal var divView: Div2View? = null
  // -1 while the popup has not been shown
  private var openTime: Long = -1

  /**
   * Pending show action; onActivityPause removes it from handler so it does not run while the
   * activity is paused.
   */
  internal var showPopupRunnable: Runnable? = null
  val handler: Handler = Handler(Looper.getMainLooper())
  val dialogObserver = object : DialogFragmentTracker.Observer {
    override fun onShowingStatusChanged(dialogFragment: Any) = Unit
    // A dialog becoming visible while a popup exists closes the popup with reason "one dialog";
    // dismissPopup detaches this observer again.
    override fun hasVisibleDialog(hasVisibleDialog: Boolean) {
      if (hasVisibleDialog && popupWindow != null) {
        dismissPopup("one dialog")
      }
    }
  }
  internal val windowAttachListener = SystemBarViewAttachListener(this, 13)

  var needPostRunnable: Boolean = true

  var hideCallback: (() -> Unit)? = null

  init {
    activityCallbackDispatcher.addListener(this)
    // Acts only on a showing popup: it dismisses when the value is true, or on any emission at all
    // when isDismissInet is set, including one reporting online.
    val offlineObserver = Observer<Boolean> {
      if (popupWindow?.isShowing() == true && (it || divWelcomeFeature.isDismissInet())) {
        dismissPopup("offline")
      }
    }
    installLanguageDivPopupOfflineUpdater.isOffline.observeForever(offlineObserver)
  }

  /**
   * Can be called with no popup: the window steps are skipped, but the data holder is still reset
   * and hideCallback still runs. Because promoId is cleared, a second call sends no report.
   */
  fun dismissPopup(reason: String) {
    popupWindow?.let {
      it.dismiss(false)
      orientationController.unlock(23)
      it.mOnDismissListener = null
    }
    val promoId = dataHolder.promoId
    val uiMode = dataHolder.uiMode
    // The close event is logged only when both the promo id and the ui mode are known.
    if (promoId != null && uiMode != null) {
      // Whole seconds since opening, truncated by integer division, so 4500 ms gives 4; -1 is
      // reported while openTime is unset.
      val showTime = if (openTime != -1L) (System.currentTimeMillis() - openTime) / 1000 else -1L
      val bundle = ReportBundle().apply {
        put("promo id", promoId)
        put("reason", reason)
        put("ui mode", uiMode)
        put("show time in sec", showTime.toString())
      }
      ReportManager.getReporter("main").logEvent(
        "div popup closed",
        bundle
      )
    }
    // State is cleared before hideCallback, so the callback already sees no popup and visibility
    // false.
    popupWindow = null
    dataHolder.promoId = null
    dataHolder.targetButton = null
    dataHolder.uiMode = null
    dataHolder.visibilityInternal.value = false
    // The view is cleaned up before the reference is dropped.
    divView?.cleanup()
    divView = null
    dialogFragmentTracker.removeObserver(dialogObserver)
    hideCallback?.invoke()
  }

  @Suppress("WeakerAccess")
  internal fun hide(reason: String, animationType: DivPopupAnimation) {
    // Without a window or content view there is nothing to animate, so the popup is torn down at
    // once.
    val contentView = popupWindow?.mContentView ?: run {
      dismissPopup(reason)
      return
    }
    when (animationType) {
      `DivPopupAnimation$None`.INSTANCE -> dismissPopup(reason)
      `DivPopupAnimation$Fade`.INSTANCE, `DivPopupAnimation$Slide`.INSTANCE -> {
        val popupView = contentView.findViewById<View>(R.id.bro_sentry_popup_top_backround)
        val hideUiRunnable = {
          dismissPopup(reason)
        }
        // Cancelling stops a running animation first, and ViewPropertyAnimator skips withEndAction
        // on cancel, so only this hide's end action dismisses the popup.
        popupView.animate().cancel()
        when (animationType) {
          `DivPopupAnimation$Fade`.INSTANCE -> popupView.animate().alpha(0f).setDuration(300).setInterpolator(
              FastOutSlowInInterpolator()
            ).withEndAction(hideUiRunnable).start()
          // Slides the background right by its own width, for example 1080 px, over 300 ms, then
          // dismisses.
          `DivPopupAnimation$Slide`.INSTANCE -> popupView.animate().translationX(popupView.width.toFloat())
            .setDuration(300).setInterpolator(FastOutSlowInInterpolator())
            .withEndAction(hideUiRunnable).start()
          else -> Unit
        }
      }
    }
  }

  /**
   * Pausing turns off media in the div through the string variable "false" and drops any pending
   * show runnable.
   */
  override fun onActivityPause() {
    divView?.setVariable(CAN_PLAY_MEDIA_KEY, false.toString())
    showPopupRunnable?.let {
      handler.removeCallbacks(it)
    }
    popupWindow?.updateAnimationStyle(0)
  }

  /**
   * Only media is turned back on here; a show runnable removed on pause is not posted again.
   */
  override fun onActivityResume() {
    divView?.setVariable(CAN_PLAY_MEDIA_KEY, true.toString())
  }

  companion object {
    private const val CAN_PLAY_MEDIA_KEY = "can_play_media"
  }
}
