/*
 * Shares one Function1 class between two unrelated callbacks. With classId 0 it fills a
 * PlaybackParameters$Builder with explicit start, extra, ad, analytics and audio values plus the
 * source's codec, H.264 and DRM settings. With classId 1 it handles new layout coordinates of a
 * text field: it stores them, refreshes toolbar and handle visibility, reports the focused rect,
 * and pushes layout data to the active input session. The untyped fields are cast back according
 * to classId on every call.
 */
package ru.yandex.video.data

import androidx.collection.`ObjectList$toString$1`
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.notifyFocusedRect
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.platform.WindowInfoImpl
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.view.visibleBounds

import com.galraro.slab.SlabHooks

import kotlin.jvm.internal.Lambda

// One class backs two lambdas; classId selects the body and what each field holds.
class `PlaybackParameters$copy$7` private constructor(
    val startPosition: Any?,
    val disableAudioFromStart: Boolean,
    val additionalParameters: Any?,
    val adParameters: Any?,
    val playerAnalyticsData: Any?,
    val playbackParameters: Any?,
    val classId: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * Creates the playback lambda with classId 0. The private constructor takes its parameters in
     * a different order, so disableAudioFromStart moves to the second slot.
     */
    constructor(
        startPosition0: Long?,
        additionalParameters0: Map<String, String>?,
        adParameters0: AdParameters?,
        playerAnalyticsData0: PlayerAnalyticsData?,
        disableAudioFromStart0: Boolean,
        playbackParameters0: PlaybackParameters,
    ) : this(startPosition0, disableAudioFromStart0, additionalParameters0, adParameters0,
            playerAnalyticsData0, playbackParameters0, 0)

    /**
     * Creates the layout callback with classId 1 by reusing the fields. startPosition holds the
     * state, disableAudioFromStart holds enabled, additionalParameters holds the WindowInfo,
     * adParameters holds the selection manager, playerAnalyticsData holds the value and
     * playbackParameters holds the offset mapping.
     */
    constructor(
        state: LegacyTextFieldState,
        enabled: Boolean,
        resources: WindowInfo,
        selectionManager: TextFieldSelectionManager,
        value: TextFieldValue,
        offsetMapping: OffsetMapping,
    ) : this(state, enabled, resources, selectionManager, value, offsetMapping, 1)

    override fun invoke(p1: Any?): Unit {
        when (classId) {
            0 -> {
                val builder = p1 as `PlaybackParameters$Builder`
                builder.startPosition = startPosition as Long?
                builder.additionalParameters = additionalParameters as Map<String, String>?
                builder.adParameters = adParameters as AdParameters?
                builder.playerAnalyticsData = playerAnalyticsData as PlayerAnalyticsData?
                builder.disableAudioFromStart = disableAudioFromStart
                // In this branch playbackParameters always holds the PlaybackParameters passed to
                // the first constructor, because the primary constructor is private.
                builder.prepareWithoutInitCodecs =
                        (playbackParameters as PlaybackParameters).prepareWithoutInitCodecs
                builder.preferredH264 = (playbackParameters as PlaybackParameters).preferredH264
                builder.drmParameters = (playbackParameters as PlaybackParameters).drmParameters
                return Unit
            }
            else -> {
                val offsetMapping = playbackParameters as OffsetMapping
                val enabled = p1 as LayoutCoordinates
                val value = playerAnalyticsData as TextFieldValue
                val selectionManager = adParameters as TextFieldSelectionManager
                val visualText = startPosition as LegacyTextFieldState
                val showCursorHandle = visualText.`showCursorHandle$delegate`
                // The coordinates are stored before the enabled check, so a disabled field still
                // tracks its latest layout position. Only the handle, toolbar and input updates
                // below are skipped.
                visualText._layoutCoordinates = enabled
                visualText.layoutResult?.innerTextFieldCoordinates = enabled
                if (!disableAudioFromStart) {
                    return Unit
                }
                // In selection mode the floating toolbar is shown only when the state asks for it
                // and the window has focus; otherwise it is hidden. Each handle's visibility comes
                // from SlabHooks.isSelectionHandleInVisibleBound, with true for the start handle
                // and false for the end handle.
                if (visualText.handleState == HandleState.Selection) {
                    if ((visualText.`showFloatingToolbar$delegate` as SnapshotMutableStateImpl<Boolean>).value
                            as Boolean && (additionalParameters as WindowInfoImpl).isWindowFocused) {
                        selectionManager.`showSelectionToolbar$foundation_release`()
                    } else {
                        selectionManager.`hideSelectionToolbar$foundation_release`()
                    }
                    val startHandleInBound0 =
                            SlabHooks.isSelectionHandleInVisibleBound(selectionManager, true)
                    (visualText.`showSelectionHandleStart$delegate` as SnapshotMutableStateImpl<Boolean>).value =
                            startHandleInBound0
                    val endHandleInBound0 =
                            SlabHooks.isSelectionHandleInVisibleBound(selectionManager, false)
                    (visualText.`showSelectionHandleEnd$delegate` as SnapshotMutableStateImpl<Boolean>).value =
                            endHandleInBound0
                    // The cursor handle shows only for a collapsed selection. A range of 3..3
                    // gives true, while 2..5 gives false.
                    val isTextFieldFocused2 = TextRange.getCollapsed_impl(value.selection)
                    (showCursorHandle as SnapshotMutableStateImpl<Boolean>).value = isTextFieldFocused2
                } else {
                    // In cursor mode the cursor handle follows the start handle's in-bound check.
                    // In any other handle state the visibility flags are left unchanged.
                    if (visualText.handleState == HandleState.Cursor) {
                        val startHandleInBound1 =
                                SlabHooks.isSelectionHandleInVisibleBound(selectionManager, true)
                        (showCursorHandle as SnapshotMutableStateImpl<Boolean>).value = startHandleInBound1
                    }
                }
                notifyFocusedRect(
                        visualText, value,
                        offsetMapping
                )
                // Without a layout result there is nothing to send to the input service, so the
                // callback ends here, after the focused rect has already been reported.
                val layoutResult = visualText.layoutResult ?: return Unit
                val value2 = playerAnalyticsData as TextFieldValue
                val inputSession = visualText.inputSession
                // Layout data is sent only while the field has focus and an input session is open.
                // The inner text coordinates must also be attached and the decoration box
                // coordinates must exist; each missing piece ends the callback quietly.
                if (inputSession != null && visualText.hasFocus) {
                    val coordinates = layoutResult.innerTextFieldCoordinates
                    if (coordinates == null || !coordinates.isAttached) {
                        return Unit
                    }
                    val decorationBoxCoords = layoutResult.decorationBoxCoordinates
                    if (decorationBoxCoords == null) {
                        return Unit
                    }
                    val textLayoutResult = layoutResult.value
                    val localToRoot = `ObjectList$toString$1`(coordinates, 17)
                    // Both bounds are measured from the inner text coordinates. globalBounds is
                    // their visible area, and the decoration box bounds are taken relative to them
                    // with clipping off.
                    val globalBounds = coordinates.visibleBounds()
                    val localDecorationBoxBounds = coordinates.localBoundingBoxOf(decorationBoxCoords,
                            false)
                    // Comparing with the service's current session stops a session that has since
                    // been replaced from receiving stale layout updates.
                    if (inputSession.textInputService._currentInputSession.get() == inputSession) {
                        inputSession.platformTextInputService.updateTextLayoutResult(value2,
                                offsetMapping, textLayoutResult, localToRoot, globalBounds,
                                localDecorationBoxBounds)
                    }
                }
                return Unit
            }
        }
    }
}
