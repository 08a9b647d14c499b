@file:JvmName("TimeKt")
@file:JvmMultifileClass

package com.galraro.time

import androidx.core.util.Consumer
import com.yandex.browser.base.utils.`Functions$wrap$1`
import com.yandex.browser.base.utils.`Functions$wrap$3`

/** The consumer as a Kotlin function of one argument (the bound reference's body 0). */
fun wrap(consumer: Consumer<*>): `Functions$wrap$1` =
    `Functions$wrap$1`(1, consumer, Consumer::class.java, "accept", "accept(Ljava/lang/Object;)V", 0, 0)

/** The runnable as a Kotlin function of no arguments (the bound reference's body 0). */
fun wrap(runnable: Runnable): `Functions$wrap$3` =
    `Functions$wrap$3`(0, runnable, Runnable::class.java, "run", "run()V", 0, 0)
