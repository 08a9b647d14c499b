package com.yandex.browser.passman.cardman.cardlist.personaldata.cashback.balance

import androidx.core.util.Consumer
import com.yandex.browser.net.SimpleUrlLoader.Builder

/**
 * Hands a new URL loader builder for [second] (the balance API URL) to [first], the model's
 * callback; BalanceAccountObserver queues it on the loader factory's after-native executor. Moved,
 * body unchanged, out of PopupWindow$2$$ExternalSyntheticLambda0 (kind 12).
 */
class `BalanceAccountObserver$LoadRunnable`(val first: Any?, val second: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        (first as Consumer<Builder>).accept(Builder(second as String?))
    }
}
