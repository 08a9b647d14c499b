package com.yandex.browser

/**
 * Keeps the suggest view component it was created with; declares no members.
 */
class AliceAwytSuggestViewHolderFactoryImpl(
    private val component: SuggestViewComponentImpl,
)
