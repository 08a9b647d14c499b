package com.yandex.pay.token.presentation.features.paymentflow

import androidx.webkit.WebViewFeature

/**
 * Nothing chosen yet. The first selection moves to Data and sends PayFormReady.
 */
object `PaymentViewModel$CurrentUserPaymentMethod$None` : WebViewFeature()
