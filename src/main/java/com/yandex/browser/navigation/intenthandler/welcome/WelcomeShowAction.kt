/*
 * Deferred action that completes a welcome show for a displayer: type 0 only records the show,
 * while any other type first tries to open the promo through the div handler.
 */
package com.yandex.browser.navigation.intenthandler.welcome

import android.net.Uri
import ru.yandex.json.HomeMapperUtils
import ru.yandex.searchplugin.welcome.WelcomePromoConfig

class WelcomeShowAction(
    private val displayer: WelcomePromoDisplayer,
    private val config: WelcomePromoConfig,
    private val callback: () -> Unit,
    private val type: Int
) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> displayer.markShown(config, callback)
            else -> displayer.openDivWelcome(config, callback)
        }
    }

    /**
     * Performs the same steps in the same order as showWelcome inside tryOpenWelcomeTab.
     */
    private fun WelcomePromoDisplayer.markShown(config: WelcomePromoConfig, callback: () -> Unit) {
        welcomeShownHelper.setShown(config)
        intervalController.onShow(false)
        callback.invoke()
    }

    private fun WelcomePromoDisplayer.openDivWelcome(config: WelcomePromoConfig, callback: () -> Unit) {
        // If tryOpen returns false, nothing else happens; no beacon is sent, the interval is not
        // updated and the callback does not run. Unlike markShown, this path never calls
        // welcomeShownHelper.setShown.
        if (welcomeDivHandler.get().get().tryOpen(config)) {
            HomeMapperUtils.logApplicationStartImpl("ACTION_VIEW", "BROWSER")
            // A beacon is queued only when the config carries an onShowUrl.
            config.onShowUrl?.let { sendBeaconManager.get().addUrl(Uri.parse(it)) }
            intervalController.onShow(false)
            callback.invoke()
        }
    }
}
