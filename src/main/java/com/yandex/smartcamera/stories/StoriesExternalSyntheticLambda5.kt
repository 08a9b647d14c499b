/*
 * Wraps a Compose State as a one-argument function. Depending on classId, it reads one indicator's
 * progress, sets focus semantics on a receiver, returns an IntOffset, or sets a graphics layer's
 * rotation.
 */
package com.yandex.smartcamera.stories

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.focused
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.unit.IntOffset

public final /* synthetic */ class StoriesExternalSyntheticLambda5(
    private val state: State<*>, private val classId: Int) : (Any?) -> Any? {

    // classId selects which captured lambda body runs
    override fun invoke(it: Any?): Any? {
        return when (this.classId) {
            // The argument is used as an Int index into indicatorsProgress, and the entry is
            // converted to Float.
            0 -> ((this.state.value as StoriesUiState).indicatorsProgress[it as Int] as Number).toFloat()
            1 -> {
                (it as SemanticsPropertyReceiver).focused = this.state.value as Boolean
                Unit
            }
            2 -> {
                val receiver = it as SemanticsPropertyReceiver
                receiver.focused = this.state.value as Boolean
                // Case 2 differs from case 1 only in that it also marks the node as a heading.
                receiver.heading()
                Unit
            }
            3 -> this.state.value as IntOffset
            else -> {
                (it as GraphicsLayerScope).rotationZ = (this.state.value as Number).toFloat()
                Unit
            }
        }
    }
}
