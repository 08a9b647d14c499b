/*
 * Enumerates two button kinds, ACCEPT and DECLINE, with no other behavior.
 */
package com.yandex.browser.summarization.ui.promo;

public enum SummarizationPromoPopupController$ButtonType {
    ACCEPT,
    DECLINE
}
