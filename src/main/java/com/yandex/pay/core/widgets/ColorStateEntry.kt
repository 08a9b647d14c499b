package com.yandex.pay.core.widgets

import androidx.annotation.ColorRes

/** One entry of a colour state list: the colour and the two view states it applies to (negative: state absent). */
internal class ColorStateEntry(
    @ColorRes val colorRes: Int,
    val state1: Int,
    val state2: Int,
)
