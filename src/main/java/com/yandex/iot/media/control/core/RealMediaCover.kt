package com.yandex.iot.media.control.core

class RealMediaCover(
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

/** The real cover: this one itself, or the one that an async cover's promise resolves to. */
suspend fun MediaCover.awaitReal(): RealMediaCover = when (this) {
  is RealMediaCover -> this
  is AsyncMediaCover -> promise.await() as RealMediaCover
  else -> error("Unsupported cover $this")
}
