@file:JvmName("JsonAppKt")
@file:JvmMultifileClass

package kotlinx.serialization.json

import android.graphics.Color
import androidx.annotation.ColorInt
import kotlin.math.pow

fun calculateLuminance(@ColorInt color: Int): Double {
    // Each channel is scaled to 0..1 and raised to 2.4, and alpha is ignored. The weights add up
    // to about 1, so white gives about 1.0 and black gives 0.0.
    return (0.2126729 * Math.pow(
        Color.red(color).toDouble() / 255.0,
        2.4
    )) + (0.7151522 * Math.pow(
        Color.green(color).toDouble() / 255.0,
        2.4
    )) + (0.072175 * Math.pow(
        Color.blue(color).toDouble() / 255.0,
        2.4
    ))
}

fun calculateContrast(
    @ColorInt colorBackground: Int,
    @ColorInt colorText: Int
): Double {
    var luminanceBg = calculateLuminance(colorBackground)
    var luminanceText = calculateLuminance(colorText)
    // Luminances at or below 0.022 are raised by (0.022 - Y)^1.414, so pure black (0) becomes
    // about 0.0045 and never reaches pow() as zero.
    if (luminanceBg <= 0.022) {
        luminanceBg += (0.022 - luminanceBg).pow(1.414)
    }
    if (luminanceText <= 0.022) {
        luminanceText += (0.022 - luminanceText).pow(1.414)
    }
    // Colors this close in luminance count as no contrast, whatever their order.
    if (Math.abs(luminanceText - luminanceBg) < 5.0E-4) {
        return 0.0
    }
    // The sign shows polarity: positive when the text is lighter than the background, negative
    // when darker. White text on black gives 1.14 * (1 - 0.0045^0.57) ≈ 1.087, so about (1.087 -
    // 0.027) * 100 ≈ 106.
    return if (luminanceText > luminanceBg) {
        val factor = 1.14 * (luminanceText.pow(0.56) - luminanceBg.pow(0.57))
        // Results under 0.1 are zeroed rather than offset, so small positive values never come
        // out.
        if (factor < 0.1) 0.0 else (factor - 0.027) * 100.0
    } else {
        val number = 1.14 * (luminanceText.pow(0.65) - luminanceBg.pow(0.62))
        // This mirrors the lighter-text branch: anything above -0.1 becomes 0.0.
        if (number > -0.1) 0.0 else (number + 0.027) * 100.0
    }
}
