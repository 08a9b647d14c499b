/*
 * Reports whether the activity's window is open flat or folded, as a read-only state flow. The
 * first value is worked out when the object is built, from the current window layout or, on older
 * vendor API levels, from the smallest screen width. An init block then collects layout updates in
 * the given scope and writes each one into the state.
 */
package com.yandex.browser.foldable

import android.app.Activity
import androidx.window.WindowSdkExtensions
import androidx.window.core.ExtensionsUtil
import androidx.window.layout.HardwareFoldingFeature
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import com.yandex.browser.kotlin.ActivityCoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

class FoldStateController(
    activity: Activity,
    scope: ActivityCoroutineScope,
    windowInfoTracker: WindowInfoTracker,
) {
    internal val _foldState = MutableStateFlow(
        when {
            // From vendor API level 9, the current layout is read directly. Construction throws if
            // the reported extension version is below 9.
            ExtensionsUtil.safeVendorApiLevel >= 9 -> {
                val tracker = WindowInfoTracker.getOrCreate(activity)
                val extensionVersion = WindowSdkExtensions.getInstance().extensionVersion
                if (extensionVersion < 9) {
                    throw UnsupportedOperationException(
                        "This API requires extension version 9, but the device is on $extensionVersion",
                    )
                }
                getFoldStateFromLayoutInfo(
                    tracker.getCurrentWindowLayoutInfo(activity),
                )
            }

            // Without window extensions level 9 the state is guessed from the smallest screen width
            else -> when {
                // For example, a smallest width of 600 gives OPEN_FLAT and 599 gives FOLDED.
                FoldableDevicesHelper.getCurrentSmallestScreenWidthAllowingFallback(activity) >= 600 -> FoldState.OPEN_FLAT
                else -> FoldState.FOLDED
            }
        },
    )
    val foldState = _foldState.asStateFlow()

    init {
        // Each emitted layout replaces the first value, whichever branch produced it.
        scope.launch {
            WindowInfoTracker.getOrCreate(activity).windowLayoutInfo(activity)
                .map { getFoldStateFromLayoutInfo(it) }
                .collect(_foldState)
        }
    }

    companion object {
        internal fun getFoldStateFromLayoutInfo(layoutInfo: WindowLayoutInfo): FoldState =
            when {
                // Any hardware folding feature counts as OPEN_FLAT, whatever its own state.
                layoutInfo.displayFeatures.any { it is HardwareFoldingFeature } -> FoldState.OPEN_FLAT
                else -> FoldState.FOLDED
            }
    }
}
