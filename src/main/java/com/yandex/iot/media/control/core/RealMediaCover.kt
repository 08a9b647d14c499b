package com.yandex.iot.media.control.core

internal class RealMediaCover(
  val id: String,
  val item: MediaCoverItem
) : MediaCover {
  /**
   * Covers match only when both id and item match.
   */
  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is RealMediaCover -> false
    else -> true
      && this.id == other.id
      && this.item == other.item
  }

  /**
   * Uses the same two fields as equals, so equal covers always hash equally.
   */
  override fun hashCode(): Int = 31 * id.hashCode() + item.hashCode()

  override fun toString(): String = "RealMediaCover(id=$id, item=$item)"
}
