/*
 * Defines a Material typography whose default font family maps normal, medium and bold weights to
 * three bundled font resources.
 */
package com.yandex.browser.lib.alice.nativetabstubs.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.yandex.yazeka.R

/**
 * Only defaultFontFamily is set, so every built-in text style keeps its Material size and spacing
 * but draws with these fonts.
 */
val AlicePageStubTypography = Typography(
    defaultFontFamily = FontFamily(
        Font(
            resId = R.font.ys_text_regular,
            weight = FontWeight.Normal
        ),
        Font(
            resId = R.font.ys_text_medium,
            weight = FontWeight.Medium
        ),
        Font(
            resId = R.font.ys_text_bold,
            weight = FontWeight.Bold
        )
    )
)
