/*
 * Outline that rounds only chosen edges; after changing its mutable fields, callers must
 * invalidate the outline.
 */
package com.yandex.suggest.richview.decorations

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundOutlineProvider(
  @JvmField var outlineRadius: Float,
  @JvmField var roundMode: RoundMode) : ViewOutlineProvider() {

  override fun getOutline(view: View, outline: Outline) {
    val round = if (roundMode == RoundMode.NONE) 0f else outlineRadius
    // The rect overhangs an unrounded edge by the radius so its corners fall outside the view,
    // e.g. height 100, radius 16 and TOP give 0 to 116; NONE has radius 0 and stays 0 to height.
    val y1 = -when (roundMode) {
      RoundMode.TOP -> 0
      RoundMode.BOTTOM -> round.toInt()
      RoundMode.ALL -> 0
      RoundMode.NONE -> round.toInt()
    }
    val y2 = view.height + when (roundMode) {
      RoundMode.TOP -> round.toInt()
      RoundMode.BOTTOM -> 0
      RoundMode.ALL -> 0
      RoundMode.NONE -> round.toInt()
    }
    val round2 = if (roundMode == RoundMode.NONE) 0f else outlineRadius

    outline.setRoundRect(0, y1, view.width, y2, round2)
  }

  enum class RoundMode {
    TOP,
    BOTTOM,
    ALL,
    NONE
  }

}
