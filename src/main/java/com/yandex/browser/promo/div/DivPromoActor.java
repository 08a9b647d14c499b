/*
 * Promo display targets; each gets its own show-count preference key.
 */
package com.yandex.browser.promo.div;

public enum DivPromoActor {
    POPUP, DIV_CARD
}
