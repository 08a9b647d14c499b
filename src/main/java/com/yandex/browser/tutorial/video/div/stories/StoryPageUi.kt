/*
 * Pairs a tutorial story page with the Div2View that renders it.
 */
package com.yandex.browser.tutorial.video.div.stories

import com.yandex.browser.tutorial.video.div.pages.DivStoryPage
import com.yandex.div.core.view2.Div2View

internal data class StoryPageUi(
    val page: DivStoryPage,
    val view: Div2View,
)
