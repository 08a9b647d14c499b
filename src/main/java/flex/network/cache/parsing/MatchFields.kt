/*
 * Holds two serializable lists of key names, plus a private helper that splits a comma-separated
 * header value into trimmed parts.
 */
package flex.network.cache.parsing

import flex.network.cache.model.Headers
import kotlinx.serialization.Serializable

@Serializable
data class MatchFields(val queryParamsKeys: List<String>, val appStateKeys: List<String>) {

  companion object {
    private fun getSplittedHeaderValue(headers: Headers, item: String): List<String> {
      // A missing header gives an empty list, and "a, b" gives ["a", "b"].
      return headers[item]?.split(',')?.map { it.trim() }.orEmpty()
    }
  }
}
