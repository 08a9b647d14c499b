/*
 * Builds the intent for passport's experiments screen; the result may be null.
 */
package com.yandex.auth.browser.api

import android.content.Context
import android.content.Intent

/** Passport's debug screens. */
interface PassportApiDebugFacade {
    fun createPassportExperimentsIntent(context: Context): Intent?
}
