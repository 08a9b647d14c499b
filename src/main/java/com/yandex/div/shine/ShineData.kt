package com.yandex.div.shine

import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionList
import com.yandex.div2.DivAction

/** The params of the "shine" extension of an image, as expressions; [mask] is the image's tint. */
internal class ShineData(
    val isEnabled: Expression<Boolean>,
    val angle: Expression<Double>,
    val duration: Expression<Long>,
    val colors: ExpressionList<Int>,
    val locations: ExpressionList<Double>,
    val cycleCount: Expression<Long>,
    val repeatDelay: Expression<Long>,
    val startDelay: Expression<Long>,
    val onCycleStartActions: List<DivAction>,
    val mask: Expression<Int>?,
)
