package com.yandex.browser.lib.morda.feed.ads

import com.yandex.mobile.ads.nativeads.NativeAd

/** The outcome of taking a prefetched ad for a feed post from the ads queue. */
sealed class AdReadyFromQueueResult {
    class Success(val nativeAd: NativeAd) : AdReadyFromQueueResult()

    class Failure(val reason: FailureReason) : AdReadyFromQueueResult()
}
