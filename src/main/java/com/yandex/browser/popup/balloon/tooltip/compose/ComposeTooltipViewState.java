/*
 * Common type for a tooltip's visibility state, implemented by Hidden and Shown.
 */
package com.yandex.browser.popup.balloon.tooltip.compose;

public interface ComposeTooltipViewState {
}
