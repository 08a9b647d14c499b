/*
 * Adds small Compose Modifier shortcuts for sizing and clipping, clicks without visual indication,
 * keeping focused elements on screen and masking sensitive content.
 */
package com.yandex.auth.authenticator.library.ui.utils

import android.os.Build

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Size is applied before clip, so the circle's diameter equals size.
 */
fun Modifier.circleOfSize(size: Dp) = this then Modifier.size(size).clip(CircleShape)

fun Modifier.noEffectClickable(onClick: () -> Unit) = composed {
    // remember keeps one interaction source across recompositions of this composed modifier. The
    // null indication below means presses draw no ripple.
    val source = remember { MutableInteractionSource() }
    Modifier.clickable(source, null, onClick = onClick)
}

fun Modifier.scrollOnFocus(
    coroutineScope: CoroutineScope,
    bringIntoViewRequester: BringIntoViewRequester
) = onFocusEvent { event ->
    if (event.isFocused) {
        // bringIntoView suspends, so it is launched on the caller's scope on every focus gain. The
        // null argument asks for the whole element's bounds.
        coroutineScope.launch {
            bringIntoViewRequester.bringIntoView(null)
        }
    }
}

// Blur is only supported above Android 11; older versions hide the content completely
fun Modifier.sensitive(shouldHide: Boolean) =
    then(
        if (shouldHide) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R)
                // Unbounded edge treatment lets the blur spread past the element's bounds. Alpha 0
                // hides the content but keeps its layout space.
                Modifier.blur(16.dp, BlurredEdgeTreatment.Unbounded) else Modifier.alpha(0f)
        } else {
            // The empty Modifier leaves the chain unchanged when nothing should be hidden.
            Modifier
        }
    )
