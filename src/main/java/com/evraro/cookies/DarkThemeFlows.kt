@file:JvmName("PropertyKt")
@file:JvmMultifileClass

package com.evraro.cookies

import com.yandex.browser.theme.dark.DarkTheme
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Whether the dark theme is on, sent on each change of the theme while the flow is collected
 * (callers take isEnabled() as the value before the first change).
 */
fun asFlow(darkTheme: DarkTheme): Flow<Boolean> = callbackFlow {
    val observer = `PropertyKt$DarkThemeFlowObserver`(this, darkTheme)
    darkTheme.addObserver(observer)
    awaitClose { darkTheme.removeObserver(observer) }
}
