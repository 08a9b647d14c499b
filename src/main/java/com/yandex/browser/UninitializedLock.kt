package com.yandex.browser

/**
 * Declares no members and no constructor parameters.
 */
class `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`
