/*
 * Chooses dividers between item types.
 */
package com.yandex.suggest.richview.decorations

class InTypesDividerItemDecoration(
  @JvmField val enableWordSuggestDividers: Boolean,
  @JvmField val separateInTypes: Set<Int?>,
  orientation: Int
) : DividerItemDecoration(
  enableWordSuggestDividers,
  orientation
) {
  /**
   * True if the flag is set and either type is 0, or if both types are equal and listed in
   * separateInTypes.
   */
  override fun isDrawnBetweenTypes(
    prevType: Int,
    nextType: Int
  ): Boolean =
    enableWordSuggestDividers && (prevType == 0 || nextType == 0) ||
        prevType == nextType && separateInTypes.contains(prevType)
}
