package com.yandex.browser.omnibar.bars.address.tray.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Кастомная вью для отображения иконок в трее.
 */
class CustomTrayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
