/*
 * Supplies int values for a feedback layout's description and secondary button text.
 */
package com.yandex.browser.rating;

public interface RateUsFeedbackInfoBarLayout {
    int getDescription();

    int getSecondaryButtonText();
}
