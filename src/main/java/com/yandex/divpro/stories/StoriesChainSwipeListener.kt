package com.yandex.divpro.stories

import com.yandex.divpro.DismissSource

/**
 * No-op listener for stories chain swipes.
 *
 */
object StoriesChainSwipeListener : (DismissSource.Swipe) -> Unit {
  /**
   * Ignores the swipe; for callers whose swipe dismissals need no handling.
   */
  override fun invoke(swipe: DismissSource.Swipe) {}
}
