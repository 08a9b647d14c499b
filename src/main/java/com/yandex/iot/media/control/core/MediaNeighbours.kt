/*
 * Pairs the optional previous and next media neighbours with value equality, plus a shared NO_ONE
 * instance for having neither.
 */
package com.yandex.iot.media.control.core

class MediaNeighbours(
  val previousOne: MediaNeighbour?,
  val nextOne: MediaNeighbour?
) {
  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is MediaNeighbours -> false
    else -> true
      && previousOne == other.previousOne
      && nextOne == other.nextOne
  }

  /**
   * Hashes only each neighbour's cover; a null neighbour or cover contributes 0 through Kotlin's
   * Any?.hashCode.
   */
  override fun hashCode(): Int = 31 * previousOne?.cover.hashCode() + nextOne?.cover.hashCode()

  override fun toString(): String = "MediaNeighbours(previousOne=$previousOne, nextOne=$nextOne)"

  companion object {
    val NO_ONE = MediaNeighbours(null, null)
  }
}
