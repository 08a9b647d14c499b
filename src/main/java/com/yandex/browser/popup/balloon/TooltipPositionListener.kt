/*
 * Pairs a tooltip view controller with an integer class id.
 */
package com.yandex.browser.popup.balloon

import com.yandex.browser.popup.balloon.tooltip.TooltipViewController

class TooltipPositionListener(val tooltipViewController: TooltipViewController, val classId: Int)
