/*
 * Builds two Material typography scales for the PDF viewer's Compose UI, each from one
 * three-weight font family and five centred text styles placed into Typography slots. The two
 * scales share sizes, line heights and slot mapping and differ only in the weights of button and
 * caption.
 */
package com.yandex.browser.pdf.ui.compose.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.pdf.util.PreconditionsApp
import com.yandex.yazeka.R

/**
 * The run block runs once, when this top-level property is initialized, and its last expression,
 * the Typography call, becomes the value.
 */
val PdfViewerSearchAppTypography: Typography = run {
    val fontFamily = FontFamily(
        Font(R.font.ys_text_regular, FontWeight.Normal),
        Font(R.font.ys_text_medium, FontWeight.Medium),
        Font(R.font.ys_text_bold, FontWeight.Bold)
    )
    // Local names do not match the slots they fill: this 16 sp style becomes button below, and it
    // is identical to bodyLarge.
    val displayLarge = TextStyle(
        fontSize = PreconditionsApp.getSp(16),
        fontWeight = FontWeight.Normal,
        letterSpacing = PreconditionsApp.getSp(0),
        textAlign = TextAlign.Center,
        lineHeight = PreconditionsApp.getSp(20)
    )
    // Fills body1, so default body text is 18 sp, larger than body2's 16 sp.
    val displayMedium = TextStyle(
        fontSize = PreconditionsApp.getSp(18),
        fontWeight = FontWeight.Normal,
        letterSpacing = PreconditionsApp.getSp(0),
        textAlign = TextAlign.Center,
        lineHeight = PreconditionsApp.getSp(22)
    )
    val bodyLarge = TextStyle(
        fontSize = PreconditionsApp.getSp(16),
        fontWeight = FontWeight.Normal,
        letterSpacing = PreconditionsApp.getSp(0),
        textAlign = TextAlign.Center,
        lineHeight = PreconditionsApp.getSp(20)
    )
    val headlineMedium = TextStyle(
        fontSize = PreconditionsApp.getSp(20),
        fontWeight = FontWeight.Bold,
        letterSpacing = PreconditionsApp.getSp(0),
        textAlign = TextAlign.Center,
        lineHeight = PreconditionsApp.getSp(24)
    )
    // Every style keeps line height exactly 4 above font size, e.g. 12 gives 16 here and 20 gives
    // 24 for h6; keep that gap when changing a size.
    val labelSmall = TextStyle(
        fontSize = PreconditionsApp.getSp(12),
        fontWeight = FontWeight.Normal,
        letterSpacing = PreconditionsApp.getSp(0),
        textAlign = TextAlign.Center,
        lineHeight = PreconditionsApp.getSp(16)
    )
    // Slots not passed keep Material's default styles, and defaultFontFamily is applied to each
    // style that sets no family of its own, which is how these styles get the fonts above.
    Typography(
        defaultFontFamily = fontFamily,
        h6 = headlineMedium,
        body1 = displayMedium,
        body2 = bodyLarge,
        button = displayLarge,
        caption = labelSmall
    )
}

// Same scale with medium weight for button and caption styles.
private val PdfViewerMediumTypography: Typography = run {
    val fontFamily = FontFamily(
        Font(R.font.ys_text_regular, FontWeight.Normal),
        Font(R.font.ys_text_medium, FontWeight.Medium),
        Font(R.font.ys_text_bold, FontWeight.Bold)
    )
    // This Medium weight is what separates this scale from the public one; the Medium font in the
    // family above serves it.
    val buttonStyle = TextStyle(
        fontSize = PreconditionsApp.getSp(16),
        fontWeight = FontWeight.Medium,
        letterSpacing = PreconditionsApp.getSp(0),
        textAlign = TextAlign.Center,
        lineHeight = PreconditionsApp.getSp(20)
    )
    val body1Style = TextStyle(
        fontSize = PreconditionsApp.getSp(18),
        fontWeight = FontWeight.Normal,
        letterSpacing = PreconditionsApp.getSp(0),
        textAlign = TextAlign.Center,
        lineHeight = PreconditionsApp.getSp(22)
    )
    val body2Style = TextStyle(
        fontSize = PreconditionsApp.getSp(16),
        fontWeight = FontWeight.Normal,
        letterSpacing = PreconditionsApp.getSp(0),
        textAlign = TextAlign.Center,
        lineHeight = PreconditionsApp.getSp(20)
    )
    val h6Style = TextStyle(
        fontSize = PreconditionsApp.getSp(20),
        fontWeight = FontWeight.Bold,
        letterSpacing = PreconditionsApp.getSp(0),
        textAlign = TextAlign.Center,
        lineHeight = PreconditionsApp.getSp(24)
    )
    // Caption is the other Medium-weight style; body1, body2 and h6 match the public scale
    // exactly.
    val captionStyle = TextStyle(
        fontSize = PreconditionsApp.getSp(12),
        fontWeight = FontWeight.Medium,
        letterSpacing = PreconditionsApp.getSp(0),
        textAlign = TextAlign.Center,
        lineHeight = PreconditionsApp.getSp(16)
    )
    // Uses the same slot mapping as the public scale, so swapping one scale for the other changes
    // only button and caption weight.
    Typography(
        defaultFontFamily = fontFamily,
        h6 = h6Style,
        body1 = body1Style,
        body2 = body2Style,
        button = buttonStyle,
        caption = captionStyle
    )
}
