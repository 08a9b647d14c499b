/*
 * Holds the Alice button's drawable, position and margin; only position 1 counts as left.
 */
package com.yandex.suggest.omnibox

import android.graphics.drawable.Drawable

data class OmniboxButtonsStyleAttributes(
    val aliceDrawable: Drawable?,
    val alicePosition: Int,
    val aliceMargin: Int
) {
    val aliceIsLeft = (alicePosition == 1)
}
