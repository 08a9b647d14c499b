package com.yandex.quark.speechmode.internal.view

import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import com.galraro.cookies.stringResource
import com.yandex.smartcamera.compose.kit.LocalColors
import com.yandex.smartcamera.multimodal.view.InfiniteAnimatingIcon
import com.yandex.yazeka.R

private val speechButtonIcon: @Composable AnimatedContentScope.(Boolean) -> Unit = { isActive ->
    if (isActive) {
        val tint = LocalColors.current.textAndIconsPrimary
        InfiniteAnimatingIcon(
            stringResource(R.string.smartcamera_multimodal_search_speech_button_a11y),
            Modifier,
            tint,
        )
    } else {
        val painter = painterResource(R.drawable.smartcamera_multimodal_voice_empty)
        val tint = LocalColors.current.textAndIconsTertiary
        Icon(
            painter,
            stringResource(R.string.smartcamera_multimodal_search_speech_button_a11y),
            tint = tint,
        )
    }
}

/**
 * A four-argument function chosen by classId: 0 maps window insets onto margins, and the other ids
 * forward to the speech button's composable icon.
 */
class SpeechModeViewControllerImplExternalSyntheticLambda9(private val classId: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (classId) {
        0 -> {
            val view = p1 as View
            val windowInsets = p2 as WindowInsetsCompat
            // p3 is not read here. Only the initial margins in p4 are used, and the left and right
            // margins stay as they are.
            val initialMargins = p4 as Insets
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            // Vertical margins are rebuilt from the initial values, not added to the current ones,
            // so repeated insets passes don't accumulate. With initial top 8 and inset top 24,
            // every pass gives 32.
            params.setMargins(
                /* left = */ params.leftMargin,
                /* top = */ initialMargins.top + windowInsets.getInsets(519).top,
                /* right = */ params.rightMargin,
                /* bottom = */ initialMargins.bottom + windowInsets.getInsets(519).bottom,
            )
            // Setting layoutParams again makes the view lay out with the new margins.
            view.layoutParams = params
            Unit
        }
        // Composable lambdas take the composer and its change flags as the trailing two arguments
        // Kind 1 (a chat shimmer list item, whose ChatShimmerItem is in no file) is cut: no file
        // creates it.
        else -> (speechButtonIcon as (Any?, Any?, Any?, Any?) -> Any?).invoke(p1, p2, p3, p4)
    }
}
