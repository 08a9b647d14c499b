/*
 * Sealed root for promo actions; OnPromoShown, PromoCloseClicked and PromoTryClicked implement it.
 */
package com.yandex.smartcamera.search2.freeze.search

sealed interface ComplimentsPromoAction
