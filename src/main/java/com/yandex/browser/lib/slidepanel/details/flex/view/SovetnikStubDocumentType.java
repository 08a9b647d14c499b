/*
 * Lists eleven kinds of stub document for the details view. Declaration order fixes each
 * constant's ordinal.
 */
package com.yandex.browser.lib.slidepanel.details.flex.view;

public enum SovetnikStubDocumentType {
    DEFAULT,
    SPLIT,
    ECOM,
    PRO_SUBSCRIPTION_PROMO_CHECKOUT,
    ECOM_REVIEWS,
    PROTECT,
    FEED_PRODUCT_DETAILS,
    FEED_RYTHM_CARD_ONE_PRODUCT,
    FEED_RYTHM_CARD_TWO_PRODUCTS,
    FEED_RYTHM_CARD_MANY_PRODUCTS,
    PLUS
}
