/*
 * Wraps a URL string whose equality depends on the URL alone; the hash adds a constant zero term
 * and the text form always reports index 0.
 */
package ru.yandex.video.player.baseurls

class BaseUrl(@JvmField val url: String) {

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else when (other) {
            is BaseUrl -> this.url == other.url
            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result
        result += 0.hashCode()
        return result
    }

    override fun toString(): String {
        return "BaseUrl(url=" + url + ", index=0)"
    }
}
