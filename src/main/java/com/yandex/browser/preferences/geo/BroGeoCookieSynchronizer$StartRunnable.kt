package com.yandex.browser.preferences.geo

import androidx.lifecycle.`Transformations$$ExternalSyntheticLambda2`
import com.yandex.browser.portal.auth.impl.CookieResultCallback
import com.yandex.browser.portal.auth.impl.PortalUrlsProviderImpl

/**
 * Starts [BroGeoCookieSynchronizer]'s cookie reads and subscriptions on the UI thread.
 * Moved out of PopupWindow$$ExternalSyntheticLambda2 (kind 12).
 */
class `BroGeoCookieSynchronizer$StartRunnable`(private val target: BroGeoCookieSynchronizer) : Runnable {
  override fun run() {
    val target = target as BroGeoCookieSynchronizer
    val cookieHelperFactory = target.cookieHelperFactory
    val dispatcherAccess = target.dispatcherAccess
    val yCookiesHelperProvider = target.yCookiesHelperProvider
    // This may return null. Then the yandex_gid read is skipped and cookieHelper is not
    // replaced, but the ygu read and the subscription below still run.
    val cookieHelper = cookieHelperFactory.makeCookieHelperSafely()
    if (cookieHelper != null) {
      target.cookieHelper = cookieHelper
      val geoSettingsManager = target.geoSettingsManager.get()
      cookieHelper.getCookie(
        (target.portalUrlsProvider.get() as PortalUrlsProviderImpl).yandexPortalUrl,
        "yandex_gid",
        CookieResultCallback(
          `Transformations$$ExternalSyntheticLambda2`(geoSettingsManager, target, cookieHelper, 18),
          4,
        ),
      )
    }
    val yCookieHelper = yCookiesHelperProvider.yCookieHelper
    if (yCookieHelper != null) {
      yCookieHelper.getCookie(
        BroGeoCookieSynchronizer.YguSubcookieCallback(
          target,
          target,
        ),
        "ygu",
      )
    }
    // The helper is read again. If it is null, yCookieSubscription is set to null rather than
    // left as it was.
    val yCookieHelperForSubscription = yCookiesHelperProvider.yCookieHelper
    target.yCookieSubscription =
      yCookieHelperForSubscription?.observeCookieChanges(
        target.yCookieDomain,
        target.yCookieObserver,
      )

    dispatcherAccess.addObserver(
      BroGeoCookieSynchronizer.YandexRidObserver(target,
        `BroGeoCookieSynchronizer$CookieChangedAction`(target),
      ),
    )
    // The observer is registered before start() is called, so it is in place when dispatching
    // begins.
    dispatcherAccess.start()
  }
}
