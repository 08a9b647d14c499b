package com.yandex.browser.divtooltips.internal

/**
 * Opens the shown-tooltips preferences on first use; moved out of
 * com.yandex.browser.config.DeferredFunction (kind 17).
 */
class `ShownDivTooltipsStorage$Preferences`(private val receiver: ShownDivTooltipsStorage) : Function0<Any?> {
    // Mode 0 is Context.MODE_PRIVATE.
    override fun invoke(): Any? = receiver.context.getSharedPreferences("div_tooltips_preferences", 0)
}
