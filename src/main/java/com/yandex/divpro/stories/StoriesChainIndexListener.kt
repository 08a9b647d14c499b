package com.yandex.divpro.stories

/**
 * No-op listener for stories chain index changes.
 *
 */
object StoriesChainIndexListener : (Int) -> Unit {
  /**
   * Ignores the index; for callers that do not track which story is open.
   */
  override fun invoke(index: Int) {}
}
