/*
 * Result of a promoter check, exposing the commutator it selected, if there is one.
 */
package com.yandex.browser.widget.promo.checker;

import com.yandex.browser.widget.promo.commutator.WidgetPromoterCommutator;

public interface WidgetPromoterChecker$CheckResult {
    
    WidgetPromoterCommutator getCommutator();
}
