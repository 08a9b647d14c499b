package com.yandex.smartcam.screen.history.promo

import com.yandex.smartcam.view.balloon.BalloonPopup
import com.yandex.smartcamera.promo.base.PromoData

/**
 * The history promo balloon's click action (moved, body unchanged, from the merged QuarkImplLambda1
 * kind 9).
 */
class HistoryPromoClickAction(val first: Any?, val second: Any?) : (Any?) -> Any? {

  override fun invoke(argument: Any?): Any? {
    val promo: HistoryPromo = first as HistoryPromo
    val promoData: PromoData = second as PromoData
    val it: BalloonPopup = argument as BalloonPopup
    // Logs the click with an empty second argument, dismisses the balloon only if one is
    // showing, and then activates history.
    promo.promoLogger.logPromoClick(promoData.id, "")
    it.currentBalloon?.dismiss()
    promo.historyActivator.activate()
    return Unit
  }
}
