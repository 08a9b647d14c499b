package com.yandex.browser.smartcamera

import kotlin.coroutines.Continuation

/**
 * The combine function of the dark theme and incognito flows that the voice input (kind 1) and
 * attachments (kind 2) themes collect: both kinds give dark when either flow is on. It returns at
 * once and never suspends.
 */
class `SmartCameraLoginController$loginState$1`(
    arity: Int,
    completion: Continuation<*>?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(darkTheme: Any?, incognito: Any?, continuation: Any?): Any =
        (darkTheme as Boolean) setOr (incognito as Boolean)
}
