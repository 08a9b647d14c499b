/*
 * Per-group gaps, corner radius and line mode; the short constructor sets only the top gap and the
 * radius.
 */
package com.yandex.suggest.richview.decorations

data class DecorationParams(
  @JvmField val topOffset: Int,
  @JvmField val bottomOffset: Int,
  @JvmField val radius: Float?,
  @JvmField val lineDivider: LineDividerMode) {

  constructor(offset: Int, radius: Float?):
    this(offset, 0, radius, LineDividerMode.NONE)
}
