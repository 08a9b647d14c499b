/*
 * Holds a request string with its left and right context strings.
 */
package com.yandex.browser.contextsearch

internal data class BottomSheetContext(
  public val request: String,
  public val leftContext: String,
  public val rightContext: String,
)
