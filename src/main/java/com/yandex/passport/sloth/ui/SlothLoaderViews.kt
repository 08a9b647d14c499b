package com.yandex.passport.sloth.ui

import com.galraro.visum.add
import com.galraro.visum.ui.ViewBuilder
import com.yandex.passport.common.ui.view.CommonSpinner
import com.yandex.passport.common.ui.view.LottieAnimationViewBuilder

/** A Lottie loader view set up by [block]. */
inline fun ViewBuilder.lottieProgressBar(block: LottieAnimationViewBuilder.() -> Unit = {}): LottieAnimationViewBuilder =
    add(LottieAnimationViewBuilder(ctx), block)

/** The common endless spinner set up by [block]. */
inline fun ViewBuilder.commonSpinner(block: CommonSpinner.() -> Unit = {}): CommonSpinner = add(CommonSpinner(ctx), block)
