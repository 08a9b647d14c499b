package com.yandex.iot.common.insets

import androidx.lifecycle.LifecycleCoroutineScopeImpl
import kotlinx.coroutines.flow.MutableSharedFlow

class InsetsWrapper(
    val scope: LifecycleCoroutineScopeImpl,
) {
    /**
     * replay = 1 gives late subscribers the last emitted insets, which may be null.
     */
    val insetsStateFlow = MutableSharedFlow<Insets?>(replay = 1)
    val imeInsetsStateFlow = MutableSharedFlow<Insets?>(replay = 1)
}
