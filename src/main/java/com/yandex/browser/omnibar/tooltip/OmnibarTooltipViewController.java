/*
 * Contract for showing and hiding omnibar tooltips and for reporting which target's tooltip is
 * shown.
 */
package com.yandex.browser.omnibar.tooltip;

public interface OmnibarTooltipViewController {
    int getShownTooltipTarget();

    void hideTooltip();

    void showTooltip(OmnibarTooltipData omnibarTooltipData);
}
