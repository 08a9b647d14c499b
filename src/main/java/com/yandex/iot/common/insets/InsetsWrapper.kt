package com.yandex.iot.common.insets

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class InsetsWrapper(
    val scope: LifecycleCoroutineScope,
) {
    /**
     * replay = 1 gives late subscribers the last emitted insets, which may be null.
     */
    val insetsStateFlow = MutableSharedFlow<Insets?>(replay = 1)
    val imeInsetsStateFlow = MutableSharedFlow<Insets?>(replay = 1)

    /**
     * Publishes the bars' and cutout's insets (type mask 647), then the same with the keyboard
     * (655), and hands the insets on unchanged.
     */
    fun dispatchApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        scope.launch {
            insetsStateFlow.emit(insets.getInsets(647))
            imeInsetsStateFlow.emit(insets.getInsets(655))
        }
        return insets
    }
}
