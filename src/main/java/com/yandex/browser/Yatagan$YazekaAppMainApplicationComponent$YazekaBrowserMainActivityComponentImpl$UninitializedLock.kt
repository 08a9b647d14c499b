package com.yandex.browser

/**
 * Marks a field of the browser activity component whose value is not built yet; the same object
 * is the monitor that guards building it.
 */
class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock`
