package com.yandex.browser.lib.slidepanel.extention.shine

import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionList
import com.yandex.div2.DivAction

/**
 * The "shine_bro" extension params of an image div, as expressions evaluated when the shine
 * config is built. [maxViews] is the cycle count and [tintColor] the image's own tint.
 */
class ShineData(
    val isEnabled: Expression<Boolean>,
    val angle: Expression<Double>,
    val duration: Expression<Long>,
    val colors: ExpressionList<Int>,
    val locations: ExpressionList<Double>,
    val maxViews: Expression<Long>,
    val repeatDelay: Expression<Long>,
    val startDelay: Expression<Long>,
    val onCycleStartActions: List<DivAction>,
    val tintColor: Expression<Int>?,
)
