/*
 * Suspends for 100 ms, then invokes the held action if one is set and nulls the holder.
 */
package com.yandex.browser.lib.slidepanel.teaser.view

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun dictInvokeByTimeout(actionToInvoke: Ref.ObjectRef<() -> Unit>) {
    delay(100)

    actionToInvoke.element?.invoke()
    actionToInvoke.element = null
}
