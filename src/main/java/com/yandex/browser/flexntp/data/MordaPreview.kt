/*
 * Pairs a flex Document with an optional string Palette as a value object whose equals and
 * hashCode both cover exactly these two properties.
 */
package com.yandex.browser.flexntp.data

import flex.core.model.Document

import ru.yandex.json.Palette

public class MordaPreview(
  public val document: Document,
  public val palette: Palette<String>?,
) {
  override fun equals(other: kotlin.Any?): kotlin.Boolean {
    return when {
        this === other -> true
        else -> other is MordaPreview &&
                this.document == other.document &&
                this.palette == other.palette
    }
  }

  /**
   * With a null palette the hash is document.hashCode()*31, so a document hash of 7 gives 217.
   */
  override fun hashCode(): kotlin.Int {
    var result = document.hashCode()
    result = result * 31 + (palette?.hashCode() ?: 0)
    return result
  }

  override fun toString(): kotlin.String {
    return "MordaPreview(" +
          "document=" + "$document" + ", " +
          "palette=" + "$palette" +
          ")"
  }
}
