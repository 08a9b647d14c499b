/*
 * Wraps a DivData layout with its Metadata. Identity comes from metadata alone, so two widgets
 * with equal metadata but different layouts compare equal and hash alike.
 */
package com.yandex.divpro

import com.yandex.div2.DivData

public class DivProWidget(
  public val divData: DivData,
  public val metadata: Metadata
) {
  public data class Metadata(
    public val id: String,
    public val placeId: String,
    public val priority: Long,
    public val linkedScreenId: String?,
    public val lastViewedTimestamp: Long?
  )

  // Two widgets are equal when their metadata is equal; divData is not compared.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DivProWidget) return false
    return metadata == other.metadata
  }

  /**
   * Hashes metadata only, so widgets that equals treats as equal always share a hash code.
   */
  override fun hashCode(): Int = metadata.hashCode()

  override fun toString(): String = "DivProWidget(divData=$divData, metadata=$metadata)"
}
