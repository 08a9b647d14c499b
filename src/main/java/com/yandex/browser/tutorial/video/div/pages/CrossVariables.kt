/*
 * Groups three variable providers, a11y, color and preview, each with a preset default, and gives
 * them value semantics. equals, hashCode and toString all work over the same three fields. Two
 * instances are equal exactly when their providers are equal pairwise, so a default-constructed
 * instance equals any other default-constructed one as long as the provider types compare by
 * value.
 */
package com.yandex.browser.tutorial.video.div.pages

import com.yandex.yazeka.R

/**
 * Every parameter has a default, so CrossVariables() yields the preset providers. a11y is typed as
 * the concrete `VarProvider$ColorResource`, while color and preview accept any VarProvider.
 */
class CrossVariables(
    @JvmField val a11y: `VarProvider$ColorResource` =
        `VarProvider$ColorResource`(R.string.close_tutorial_accessibility_description, 1),
    @JvmField val color: VarProvider =
        `VarProvider$ColorResource`(R.color.bro_tutorial_close_button_color, 0),
    @JvmField val preview: VarProvider =
        `VarProvider$Url`(
            "iVBORw0KGgoAAAANSUhEUgAAAD0AAAA9CAYAAAAeYmHpAAAACXBIWXMAACxLAAAsSwGlPZapAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAKCSURBVHgB7duvUsNAEAbwhQwGLGgMBoVAw5Ng4SHQwEOA5jUwaDQegSkCVc19dHZmJ21y/3a3dwPfzIqWy11/kzRDNg3Rf/5Gdkavj0JdhzoOtR/qPdRTqAX1mbHnLdTzzmjAbajDDRs/hnqlvgIoPPuj95eDeHEV6nRigvNQ9qE+qI9MgZG93dHAudyEuqD2Mwf+jURPDhJpHR4FI/Lwxnf6hOJp9VBPAiMS/Ukr0AHF0xo8GUyjE9mSVqf03uBZ4FD3w4Y3e4Jng0N9DBN/7AFeBMaLYWZQy/BiMDJEBrcIrwIjQ8JGLcGrwUgMzRu3AFcBIylonmSbcDUwkormybYBVwUjOWie1BOuDkZy0Ty5B9wEjJSgeRFLuBkYKUXzYhZwUzBSg+ZFNeHmYKQWzYtrwF3AiAaaP0QN3A2MaKGJyuHoyLqBidb73hpBCxmIo8TxgLiBEc09zcnd43sJY9TAiAUayYXH5lIDI1ZoRAOuDkYs0UgN3ASMWKORErgZGNklnxxQ3p7G2Tx2m6k4Hns65x8PGbPWkzW6FMwxgVuia8EcdbgVWgvMUYVboHMvHr7JudmojS65Wnoh52ajJrr08tC9y6qFrr0edoVroLUaAG7wWrR2x8MFXoO2avGYw0vR1j0tU3gJ2quJZwbPRbt2LckInoP2Bsu5VOGp6G2B5Zxq8BT0tsFybhV4DN0KWK5RDZ9DtwaWa1XBp9CtguWaxfBN6NbBcu0i+BjdC1h+hmz4+BmOO+oHLJN101DuafxqP6XX3BoYydrjstl/TvG0CObg+/pACY9TSfQyMrZlMCcJLg/vM9r8TBbSA5gTPdQlGk/bXdL6TfKewJw5+OIHoCtH3xNAxVYAAAAASUVORK5CYII=",
            1,
        ),
) {
    /**
     * Relies on each provider's own equals and checks the fields in declaration order, returning
     * false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CrossVariables) return false
        if (a11y != other.a11y) return false
        if (color != other.color) return false
        if (preview != other.preview) return false
        return true
    }

    /**
     * Combines the three field hashes with multiplier 31, matching the fields compared in equals.
     */
    override fun hashCode(): Int {
        var result = a11y.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + preview.hashCode()
        return result
    }

    override fun toString(): String {
        return "CrossVariables(a11y=$a11y, color=$color, preview=$preview)"
    }
}
