package com.yandex.smartcamera.stories

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.FloatState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp

/**
 * Waits for a press and its release, consuming both. A short tap that stays within the touch slop
 * is reported to [onClicked] with `true` for the left half of the container; anything else to [onReleased].
 */
internal suspend fun AwaitPointerEventScope.awaitStoriesTap(
    touchSlopSquared: Float,
    onClicked: (Boolean) -> Unit,
    onReleased: () -> Unit,
    onPressed: () -> Unit,
    containerWidth: FloatState
) {
    with(awaitFirstDown()) {
        val uptimeMillis = uptimeMillis
        val pointerInputChange = position
        // Consuming the down keeps other pointer handlers from acting on this press.
        consume()
        onPressed()
        while (true) {
            val nextTap = awaitPointerEvent(PointerEventPass.Main)
            // Waits until every pointer is up, but only the first change is judged.
            if (nextTap.changes.all(PointerInputChange::changedToUp)) {
                val change = nextTap.changes[0]
                change.consume()
                val diff = change.position - pointerInputChange
                // A tap must end within 300 ms and stay inside the slop; squared distances avoid a
                // square root.
                if (
                    change.uptimeMillis - uptimeMillis < 300 &&
                    diff.x * diff.x + diff.y * diff.y < touchSlopSquared
                ) {
                    // Passes true when the release is on the left half of the container.
                    onClicked(change.position.x < containerWidth.floatValue * 0.5f)
                } else {
                    onReleased()
                }
                break
            }
        }
    }
}
