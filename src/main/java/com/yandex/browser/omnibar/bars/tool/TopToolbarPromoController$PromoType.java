/*
 * Three promo kinds for the top toolbar, NONE among them.
 */
package com.yandex.browser.omnibar.bars.tool;

public enum TopToolbarPromoController$PromoType {
    TAB_MANAGER_DISPLAY,
    SYNC,
    NONE;

    TopToolbarPromoController$PromoType() {
    }
}
