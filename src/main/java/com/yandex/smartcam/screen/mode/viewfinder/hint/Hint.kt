/*
 * Defines the closed set of hint models a viewfinder can show: plain text with a tail flag, text
 * with a labelled button, and single-line text with an icon button.
 */
package com.yandex.smartcam.screen.mode.viewfinder.hint

import androidx.annotation.DrawableRes

import com.yandex.yazeka.R

sealed interface Hint {
    /**
     * TextWithButton and TextWithIconButtonSingleLine default this to an empty Runnable; Text must
     * supply one.
     */
    val onShown: Runnable

    abstract class Button : Hint {
        abstract val onClickListener: () -> Unit
    }

    data class Text(
        val text: String,
        val hasTail: Boolean,
        override val onShown: Runnable,
    ) : Hint

    data class TextWithButton(
        val text: String,
        val buttonText: String,
        val onClick: () -> Unit,
        override val onShown: Runnable = Runnable {},
    ) : Hint

    data class TextWithIconButtonSingleLine(
        val text: String,
        @DrawableRes
        val icon: Int = R.drawable.smartcamera_multimodal_search_hint_close,
        val onTextClick: () -> Unit,
        val onButtonClick: () -> Unit,
        val buttonContentDescription: String?,
        val contentDescription: String?,
        val actionDescription: String?,
        override val onShown: Runnable = Runnable {},
    ) : Hint

}
