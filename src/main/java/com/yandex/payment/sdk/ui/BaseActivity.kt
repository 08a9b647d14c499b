package com.yandex.payment.sdk.ui

import androidx.appcompat.app.AppCompatActivity

/** Base of the payment SDK's screens. */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * The app's activity that shows the Google Pay sheet for the SDK; the SDK's component holds it
     * (null when the app set no Google Pay).
     */
    interface GooglePayActivityHandler
}
