package com.yandex.browser.base.compat

/**
 * Kinds of haptic feedback. Vibrator maps each to a platform effect by ordinal, so the order is
 * fixed: tick, click (the default), heavy click, double click.
 */
enum class Vibe {
    TICK,
    DEFAULT,
    HEAVY_CLICK,
    DOUBLE_CLICK,
}
