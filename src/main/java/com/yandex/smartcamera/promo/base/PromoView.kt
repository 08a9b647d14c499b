/*
 * A promo is shown either as a div layout or as a custom view.
 */
package com.yandex.smartcamera.promo.base

sealed class PromoView {
    data class Div(
        val divBaseUrl: String,
        val divId: String,
    ) : PromoView()

    object Custom : PromoView()
}
