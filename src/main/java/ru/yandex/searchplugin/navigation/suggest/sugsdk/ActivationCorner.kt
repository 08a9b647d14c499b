package ru.yandex.searchplugin.navigation.suggest.sugsdk

/**
 * Which control opened the suggest: the omnibox itself, voice search or attachments. The callers'
 * unboxed ids 1, 2 and 3 are these constants in this order.
 */
enum class ActivationCorner {
    PRIMARY,
    VOICE,
    IMAGE
}
