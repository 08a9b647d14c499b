package com.yandex.suggest.composite.swyt.position

import com.yandex.suggest.UrlConverter

/**
 * Check that WYT suggest has any suggest, that It could be under user's typed text
 */
abstract class SwytUnderWordPositionStrategy(@JvmField val urlConverter: UrlConverter) : SwytSuggestPositionStrategy
