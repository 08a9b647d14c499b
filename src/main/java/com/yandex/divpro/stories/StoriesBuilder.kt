/*
 * Converts each chain of DivData into StoriesSlide objects, keeping both chain order and slide
 * order.
 */
package com.yandex.divpro.stories

import com.yandex.div2.DivData

class StoriesBuilder(
  iot: List<List<DivData>>,
  statbox: DivStoriesViewController
) {

  val stories = iot.map { group ->
    group.map { data -> StoriesSlide(data) }
  }
}
