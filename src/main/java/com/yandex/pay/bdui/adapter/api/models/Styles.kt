package com.yandex.pay.bdui.adapter.api.models

import android.graphics.Typeface

import com.yandex.yazeka.R

/**
 * Typefaces for BDUI library.
 *
 * @param regularTypeface Regular typeface.
 * @param mediumTypeface Medium typeface.
 * @param boldTypeface Bold typeface.
 */
data class Styles(
    val regularTypeface: Typeface?,
    val mediumTypeface: Typeface?,
    val boldTypeface: Typeface?,
) {
    /**
     * Not a constructor property, so the generated equals compares only the three typefaces.
     */
    val themeId = R.style.YPayBduiTextAppearance

    // The theme is constant, so it takes part in hashCode and toString but not in equals.
    override fun hashCode(): Int {
        // Hashing a constant keeps hashes equal whenever equals holds.
        var result = themeId.hashCode()
        result = 31 * result + (regularTypeface?.hashCode() ?: 0)
        result = 31 * result + (mediumTypeface?.hashCode() ?: 0)
        result = 31 * result + (boldTypeface?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Styles(themeId=$themeId, regularTypeface=$regularTypeface, mediumTypeface=$mediumTypeface, " +
            "boldTypeface=$boldTypeface)"
}
