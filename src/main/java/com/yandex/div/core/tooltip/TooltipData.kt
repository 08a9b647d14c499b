package com.yandex.div.core.tooltip

import android.widget.PopupWindow
import com.yandex.div2.DivTooltip

/**
 * A tooltip on screen: the div that describes it and the popup window that shows it.
 */
class TooltipData(val div: DivTooltip, val popupWindow: PopupWindow)
