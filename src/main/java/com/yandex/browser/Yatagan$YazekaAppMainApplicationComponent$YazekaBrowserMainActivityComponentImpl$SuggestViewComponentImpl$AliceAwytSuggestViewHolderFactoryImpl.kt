package com.yandex.browser

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SuggestViewComponentImpl` as SuggestViewComponentImpl

/**
 * Keeps the suggest view component it was created with; declares no members.
 */
class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SuggestViewComponentImpl$AliceAwytSuggestViewHolderFactoryImpl`(
    private val component: SuggestViewComponentImpl,
)
