/*
 * Groups what the mode switcher works with: the holder's switcher list, the mode list view model,
 * the capture-button provider, a coroutine scope and a lifecycle.
 */
package com.yandex.smartcam.screen.mode.switcher

import androidx.lifecycle.Lifecycle
import com.yandex.smartcam.screen.SmartCameraScreenViewHolder
import com.yandex.smartcam.screen.mode.ScreenV2CaptureButtonProvider
import com.yandex.smartcam.screen.mode.view.SwitcherRecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class SmartCameraModeSwitcherViewControllerV2(
    holder: SmartCameraScreenViewHolder,
    val listViewModel: ModeSwitcherViewModel,
    val screenCaptureButtonProvider: ScreenV2CaptureButtonProvider,
    val coroutineScope: CoroutineScope,
    val lifecycle: Lifecycle
) {
    /**
     * Must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accessibilityState: StateFlow<Boolean>

    val switcherRecyclerView: SwitcherRecyclerView by lazy(LazyThreadSafetyMode.NONE) { holder.switcherRecyclerView as SwitcherRecyclerView }
}
