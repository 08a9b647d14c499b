/*
 * Waits 100 ms, then runs the held action if it is still set, and clears the holder.
 */
package com.yandex.browser.lib.slidepanel.teaser.view

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun aliceInvokeByTimeout(actionToInvoke: Ref.ObjectRef<() -> Unit>) {
    delay(100)

    actionToInvoke.element?.invoke()
    actionToInvoke.element = null
}
