@file:JvmName("AutofillServiceStateHelper")

package com.yandex.browser.autofill.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.autofill.AutofillManager
import com.yandex.browser.config.Features

/** Whether the system has the autofill service API at all. */
fun isServiceSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

/** Whether the app offers its own autofill service: the system has the API and the feature is on. */
fun shouldRegisterClasses(): Boolean = isServiceSupported() && Features.AUTOFILL_SERVICE.isEnabled()

/** Whether the user has chosen the app's service as the system autofill service. */
fun isServiceEnabled(context: Context): Boolean =
    shouldRegisterClasses() &&
        context.getSystemService(AutofillManager::class.java)?.hasEnabledAutofillServices() == true

/** Asks the system to make the app's service the autofill service; the request names this app's package. */
fun getAutoFillIntent(activity: Activity): Intent =
    Intent(Settings.ACTION_REQUEST_SET_AUTOFILL_SERVICE, Uri.parse("package:" + activity.packageName))
