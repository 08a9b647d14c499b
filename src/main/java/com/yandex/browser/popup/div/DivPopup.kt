/*
 * Shows a div-rendered popup for the promo that a data controller publishes, acting as one
 * deferred popup among others. Each promo emission is stored in promoModel and passed to
 * DivPopupLambda kind 0, which either registers this popup with an onboarding registry or hands it
 * to ShowPopupManager. A later show() runs show(promoModel), which wires the hide and disable
 * listeners, applies the system bar colors and gives DivPopupUi a runnable that shows the popup.
 * DivPopupUi holds the popup window state that every show and isShowing check reads. openDeeplink
 * builds a promo model from a cached or locally stored card and shows it directly.
 */
package com.yandex.browser.popup.div

import androidx.room.util.DBUtilApp
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.bar.NavigationBarColorOverride
import com.yandex.browser.bar.NavigationBarColorSource
import com.yandex.browser.base.ui.StatusBarColorOverride
import com.yandex.browser.base.ui.StatusBarColorSource
import com.yandex.browser.base.ui.StatusBarManager
import com.yandex.browser.config.Config
import com.yandex.browser.deferredstart.DeferredActivityStart
import com.yandex.browser.perf.MiscHelpers
import com.yandex.browser.popup.DeferredShowPopup
import com.yandex.browser.popup.ShowPopupManager
import com.yandex.browser.promo.div.DivPromoActor
import com.yandex.browser.promo.div.DivPromoPersistenceImpl
import com.yandex.browser.ui.NavigationBarManagerImpl
import com.yandex.browser.ui.StatusBarManagerImpl
import com.yandex.camera.CameraApi
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.morda.div2.Div2CardWrapper
import com.yandex.onboarding.PopupDelaysHandler
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import org.chromium.base.ObserverList
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController
import ru.yandex.searchplugin.onboarding.DisablePopupsHelper
import ru.yandex.searchplugin.popup.div.SearchAppDivPopupActivatorCondition
import com.yandex.browser.popup.`DeferredShowPopup$StatusCallback`

class DivPopup(
    activity: YandexBrowserMainActivity,
    dispatcher: ActivityCallbackDispatcher,
    val divPopupDataController: DivPopupDataControllerImpl,
    val divPopupUi: DivPopupUi,
    val showPopupManager: ShowPopupManager,
    val activatorCondition: SearchAppDivPopupActivatorCondition,
    val mordaDataController: Lazy<Any>,
    val disablePopupsHelper: DisablePopupsHelper,
    val popupDelaysHandler: Optional<PopupDelaysHandler>,
    val featuresOnboardingPopupHandler: Optional<DivPopupFeaturesOnboardingPopupHandler>,
    statusBarManager: StatusBarManagerImpl,
    val navigationBarManager: NavigationBarManagerImpl,
    val divPopupLocalStorage: CameraApi
) : DeferredShowPopup, DeferredActivityStart, ActivityDestroy {

  /**
   * Deferred status for status callbacks; 0 means no status has been obtained, so
   * setStickyStatusCallback delivers nothing for it.
   */
  var status = 0
  var callback: `DeferredShowPopup$StatusCallback`? = null
  /**
   * Latest promo from promoLiveData, set by DivPopupLambda kind 0; a null emission clears it, and
   * show() then does nothing.
   */
  var promoModel: DivPopupPromoModel? = null
  val statusBarManager: StatusBarManager = statusBarManager

  // Called by the popup UI once the popup is hidden.
  val hideCallback: () -> Unit = { for (listener in dismissListeners) listener?.run() }
  /**
   * hideCallback reads this list only when it runs, after construction, so declaring the list
   * below it does no harm; null entries are skipped.
   */
  val dismissListeners = ObserverList<Runnable?>()
  val disablePopupsChangeListener = DivPopupDisablePopupsChangeListener(this, 0)

  init {
    // Registers this object with the activity callback dispatcher; promo observation is bound to
    // the activity lifecycle through LiveData.observe.
    dispatcher.addListener(this)
    val promoLiveData = divPopupDataController.promoLiveData
    val lambda = DivPopupLambda(this, 0)
    promoLiveData.observe(activity) { lambda.invoke(it) }
  }

  override fun show() {
    val promoModel = this.promoModel
    // The show count is recorded only when show(promoModel) returns true, meaning the popup was
    // shown or scheduled. The key comes from the promo id in preparedPromoLiveData's current
    // value, not from promoModel, and uses the POPUP actor.
    if (promoModel != null && show(promoModel)) {
      val promoId = (divPopupDataController.preparedPromoLiveData.value as DivPopupPromoModel).promoId
      val showCountKey = DivPromoPersistenceImpl.getShowCountKey(promoId, DivPromoActor.POPUP)
      MiscHelpers.addToPreference(0, 1, showCountKey, showCountKey)
    }
  }

  override fun hide(reason: String) {
    divPopupUi.hide(reason, `DivPopupAnimation$None`.INSTANCE)
  }

  /**
   * Hides the popup at once; the reason reported is "close".
   */
  fun close() {
    hide("close")
  }

  override fun onActivityDestroy() {
    hide("activity destroyed")
  }

  override fun addOnDismissListener(listener: Runnable) {
    dismissListeners.addObserver(listener)
  }

  override fun removeStatusCallback() {
    callback = null
  }

  override fun setStickyStatusCallback(callback: `DeferredShowPopup$StatusCallback`) {
    this.callback = callback
    val status = this.status
    // Sticky: a callback set after a status was obtained receives it at once; while the status is
    // 0 it receives nothing here.
    if (status != 0) {
      callback.onDeferredStatusObtained(status)
    }
  }

  override fun onDeferredBrowserStart() {
    Config.isBrowser()
  }

  /**
   * Returns true when the popup was shown now or scheduled for window attach. Returns false when a
   * popup window already exists or a show is already pending, so at most one popup is in flight.
   * Calling this directly, as openDeeplink does, skips the show count that show() records and
   * leaves promoModel unchanged.
   */
  fun show(promoModel: DivPopupPromoModel): Boolean {
    divPopupUi.hideCallback = hideCallback
    disablePopupsHelper.observers.addObserver(disablePopupsChangeListener)

    promoModel.systemBarOverrideColor?.let {
      // One override color is applied to both the status bar and the navigation bar under the
      // DIV_WELCOME source.
      val color = it.toInt()
      val statusBarOverride = StatusBarColorOverride(color)
      statusBarManager.putOverride(0, StatusBarColorSource.DIV_WELCOME, statusBarOverride)
      val navigationBarOverride = NavigationBarColorOverride(color)
      navigationBarManager.putOverride(0, NavigationBarColorSource.DIV_WELCOME, navigationBarOverride)
    }
    if (divPopupUi.popupWindow != null) {
      return false
    }
    if (divPopupUi.showPopupRunnable != null) {
      return false
    }
    // Any uiMode other than "fullscreen", null included, sets needPostRunnable to true;
    // "fullscreen" sets it to false.
    divPopupUi.needPostRunnable = "fullscreen" != promoModel.uiMode
    // Stored on divPopupUi, where the pending check above finds it on later calls.
    divPopupUi.showPopupRunnable = Runnable { divPopupUi.showPopup(promoModel) }
    val decorView = divPopupUi.activity.window.decorView
    if (decorView.isAttachedToWindow) {
      divPopupUi.showPopupRunnable?.run()
      return true
    }
    // Postpone showing until the window is attached.
    decorView.addOnAttachStateChangeListener(divPopupUi.windowAttachListener)
    return true
  }

  override fun isShowing(): Boolean {
    // A show that is still waiting for window attach reports false, since only popupWindow is
    // checked.
    return divPopupUi.popupWindow != null
  }

  override fun getIdentifier(): String {
    return "div_popup"
  }

  override fun getCurrentStatus(): Int {
    return status
  }

  /**
   * Takes the card matching template from Morda's cached cards first and from local storage
   * second. Returns the result of show(promoModel), or false when no card data or div data is
   * found.
   */
  fun openDeeplink(
    deeplink: String,
    template: String,
    data: HashMap<String, Any?>?,
    animation: DivPopupAnimation,
  ): Boolean {
    val cardData = (mordaDataController.get() as MordaDataController).cachedData.cardData.let {
      // A cached card matches when its layout element id equals template. A match with null
      // divData makes the whole lookup null, so local storage is not tried.
      val cardWrapper = it.find { card -> template == (card as Div2CardWrapper).mCard.mLayoutElement.id } as? Div2CardWrapper
      val dataToOpen = if (cardWrapper != null) {
        DivPopupLocalStorageCardData(
          cardWrapper.divData ?: return@let null,
          mapOf()
        )
      } else {
        divPopupLocalStorage.getCardData(template)
          .also { localCardData -> if (localCardData == null && !DBUtilApp.assertsAreIgnored()) it.toString() }
      }
      dataToOpen
    }
    val divData = cardData?.divData
    return if (cardData != null && divData != null) {
      // Caller data is laid over the card's variables, so caller keys win: card {a=1} with data
      // {a=2, b=3} gives {a=2, b=3}. Null data leaves the card's variables unchanged.
      val variables = cardData.variables.toMutableMap().also { data?.let(it::putAll) }
      // The deeplink is carried as backendBucketId, with type "deeplink" and priority 0.
      show(
        DivPopupPromoModel(
          promoId = template,
          divData = divData,
          backendPromoId = null,
          priority = 0,
          backendBucketId = deeplink,
          backendPromoType = "deeplink",
          variables = variables,
          animation = animation
        )
      )
    } else {
      DBUtilApp.assertsAreIgnored()
      false
    }
  }
}
