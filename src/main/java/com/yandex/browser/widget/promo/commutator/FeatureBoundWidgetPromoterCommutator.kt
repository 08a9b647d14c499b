/*
 * Exposes the settings of an XiaomiWidgetPromoFeature as a WidgetPromoterCommutator. Each getter
 * reads its value straight from the feature's parameters on every call, and waveParameters builds
 * a fresh WidgetPromoterWaveParameters each time.
 */
package com.yandex.browser.widget.promo.commutator

import com.yandex.browser.config.XiaomiWidgetPromoFeature
import com.yandex.browser.config.getLongParam
import com.yandex.browser.config.getParam
import com.yandex.browser.widget.promo.WidgetSpec
import com.yandex.browser.widget.promo.waver.WidgetPromoterWaveParameters

class FeatureBoundWidgetPromoterCommutator(
    val feature: XiaomiWidgetPromoFeature
) : WidgetPromoterCommutator {

    override fun isEnabled(): Boolean = feature.isEnabled()

    override fun getClid(): String = feature.getParam("clid", "")

    override fun getNextRepeatedPromotionTimeMs(): Long = feature.getLongParam("next_repeated_promotion_time_ms")

    override fun getSecondRepeatedPromotionTimeMs(): Long = feature.getLongParam("second_repeated_promotion_time_ms")

    override fun waveParameters() = WidgetPromoterWaveParameters(
        feature.getParam("wave", 0),
        feature.getLongParam("wave_elapsed_ms")
    )

    /**
     * getId, canPromoteWidget and promoteWidget always throw UnsupportedOperationException, so a
     * subclass has to override all three before any promotion runs through it.
     */
    override fun getId(): Int = throw UnsupportedOperationException("Override me!")

    override fun canPromoteWidget(spec: WidgetSpec): Any = throw UnsupportedOperationException("Override me!")

    override fun promoteWidget(spec: WidgetSpec): PromoteResultCode {
        throw UnsupportedOperationException("Override me!")
    }
}
