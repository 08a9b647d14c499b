/*
 * Supplies the secondary button text that PopupTypeRating returns as its cancel button resource.
 */
package com.yandex.browser.rating;

public interface RateUsInfoBarLayout {
    int getSecondaryButtonText();
}
