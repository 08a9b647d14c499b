package com.yandex.pay.token.presentation.features.paymentflow

import androidx.webkit.WebViewFeatureApp

/**
 * Nothing chosen yet. The first selection moves to Data and sends PayFormReady.
 */
object `PaymentViewModel$CurrentUserPaymentMethod$None` : WebViewFeatureApp()
