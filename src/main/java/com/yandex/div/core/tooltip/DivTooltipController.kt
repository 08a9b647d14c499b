package com.yandex.div.core.tooltip

/**
 * Keeps the tooltips on screen by their id and takes them down.
 */
class DivTooltipController {
    val tooltips: MutableMap<String, TooltipData> = LinkedHashMap()

    fun dismissTooltip(tooltip: TooltipData) {
        tooltip.popupWindow.dismiss()
    }

    fun hideTooltip(id: String) {
        tooltips.remove(id)?.let { dismissTooltip(it) }
    }
}
