/*
 * Holds one publicly assignable Lottie network cache field, null until something assigns it.
 */
package com.yandex.divpro.lottie;

import com.yandex.div.lottie.DivLottieNetworkCache;

public final class DivProLottieImpl {

    public DivLottieNetworkCache lottieCache;

}
