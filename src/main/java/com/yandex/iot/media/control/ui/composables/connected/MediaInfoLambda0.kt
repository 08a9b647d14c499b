/*
 * Packs three unrelated callbacks into one two-argument function: each public constructor fixes
 * classId, which picks the branch, and stores its captured values in first and second. Id 0
 * forwards a modifier and a metadata flow to FailReason.MediaInfo_6a0pyJM, id 1 turns a drag delta
 * into a launched update of an animatable, and id 2 draws a themed icon. What the two invoke
 * arguments mean depends on the branch.
 */
package com.yandex.iot.media.control.ui.composables.connected

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconKt
import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import com.yandex.divpro.FailReason
import com.yandex.iot.qr_multiple.ui.ui.components.ZoomSwitcherLambda
import com.yandex.yazeka.browsercontrols.common.theme.LocalBrowserControlsThemeColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MediaInfoLambda0 private constructor(
    val classId: Int,
    val first: Any?,
    val second: Any?,
    val size: Float,
) : Function2<Any?, Any?, Unit> {
    constructor(modifier: Modifier, metadata: StateFlow<*>, size: Float, changed: Int) : this(classId = 0, first = modifier, second = metadata, size = size)
    constructor(coverElevation: Animatable<Float, *>, size: Float, scope: CoroutineScope) : this(classId = 1, first = coverElevation, second = scope, size = size)
    constructor(size: Float, painter: Painter, contentDescription: String) : this(classId = 2, first = painter, second = contentDescription, size = size)

    override fun invoke(composerOrChange: Any?, flagsOrDelta: Any?) {
        when (classId) {
            // The composer comes in as the first argument, and the changed flags passed on are
            // always updateChangedFlags(1), never a value from the caller.
            0 -> FailReason.MediaInfo_6a0pyJM(first as Modifier, second as StateFlow<*>, size, composerOrChange as Composer, AnchoredGroupPathApp.updateChangedFlags(1))
            1 -> {
                // The delta is subtracted, so a positive delta lowers the value: with value 10 and
                // size 8, delta 4 gives 6, while delta -5 gives 15, which is clamped to 8.
                val animatable = first as Animatable<Float, *>
                // keep the dragged value within [0, size]
                val coerceIn = (animatable.value - (flagsOrDelta as Float)).coerceIn(0.0f, size)
                (second as CoroutineScope).launch(block = ZoomSwitcherLambda(animatable, coerceIn, null, 2))
            }
            else -> {
                val painter = first as Painter
                val contentDescription = second as String
                val changed = flagsOrDelta as Int
                val composer = composerOrChange as ComposerImpl
                // Under Compose's changed-flag convention, low bits equal to 2 mean the inputs are
                // unchanged; in that case, unless skipping is disallowed, skipToGroupEnd keeps the
                // previous output.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val textAndIconPrimary = composer.consume(LocalBrowserControlsThemeColors).textAndIconPrimary
                    IconKt.Icon_ww6aTOc_3(painter, contentDescription, Modifier.padding(Dp(size)), textAndIconPrimary, composer, 0, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
