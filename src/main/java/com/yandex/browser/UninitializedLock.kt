package com.yandex.browser

/**
 * Declares no members and no constructor parameters.
 * Has no state or members; instances can be told apart only by identity.
 */
class `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`
