@file:JvmName("TimeKt")
@file:JvmMultifileClass

package com.galraro.time

import androidx.core.util.Consumer

/** The consumer as a Kotlin function of one argument: invoking it hands the argument to accept. */
@Suppress("UNCHECKED_CAST")
fun wrap(consumer: Consumer<*>): (Any?) -> Unit = { (consumer as Consumer<Any?>).accept(it) }

/** The runnable as a Kotlin function of no arguments: invoking it runs the runnable. */
fun wrap(runnable: Runnable): () -> Unit = { runnable.run() }
