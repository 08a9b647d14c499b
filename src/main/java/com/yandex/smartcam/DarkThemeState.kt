/*
 * Wraps theme observation in cold flows. Each collector registers its own observer, and that
 * observer is removed when collection is cancelled.
 */
package com.yandex.smartcam

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

public fun ThemeProvider.darkThemeState(): Flow<Boolean> = callbackFlow {
    val observer = DarkThemeObserver(this, 0)
    // The current value is sent before the observer is registered, so a collector gets a value at
    // once, even if no change ever happens.
    trySend(isDarkTheme)
    addThemeChangedObserver(observer)
    awaitClose { removeThemeChangedObserver(observer) }
}

/**
 * Unlike darkThemeState, this flow sends no initial value and emits only when the theme changes.
 */
public fun ThemeProvider.darkThemeStateChanges(): Flow<Unit> = callbackFlow {
    val observer = DarkThemeObserver(this, 1)
    addThemeChangedObserver(observer)
    awaitClose { removeThemeChangedObserver(observer) }
}
