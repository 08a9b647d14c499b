/*
 * Pairs one DivData with a shown callback that defaults to doing nothing.
 */
package com.yandex.divpro.stories

import com.yandex.div2.DivData

data class StoriesSlide(val data: DivData, val shownCallback: () -> Unit = {})
