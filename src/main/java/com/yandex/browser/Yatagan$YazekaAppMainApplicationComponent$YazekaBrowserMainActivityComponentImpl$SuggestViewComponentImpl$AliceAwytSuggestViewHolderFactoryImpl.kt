package com.yandex.browser

/**
 * Keeps the suggest view component it was created with; declares no members.
 */
class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SuggestViewComponentImpl$AliceAwytSuggestViewHolderFactoryImpl`(
    private val component: SuggestViewComponentImpl,
)
