/*
 * A media cover image is either a shared stub placeholder or a URL; two UrlCover instances are
 * equal when their url strings match.
 */
package com.yandex.iot.media.control.core

sealed interface MediaCoverItem {
  object StubCover : MediaCoverItem

  class UrlCover(val url: String) : MediaCoverItem {
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is UrlCover -> false
      else -> true
        && this.url == other.url
    }

    override fun hashCode(): Int = this.url.hashCode()

    override fun toString(): String = "UrlCover(url=$url)"
  }
}
