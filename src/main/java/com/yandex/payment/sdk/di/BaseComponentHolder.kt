/*
 * Holds one shared payment component, built from payer, merchant, settings, environment, logging
 * mode and Google Pay handler, and cached in a static field together with the client application
 * key it was built for. getInstance works under a lock: it returns the cached component while the
 * key matches and otherwise builds a new one through buildComponent. buildComponent returns the
 * component and also stores it as the cached one. A matching key reuses the component even when
 * the other arguments differ.
 */
package com.yandex.payment.sdk.di

import android.content.Context
import com.yandex.payment.sdk.core.data.ConsoleLoggingMode
import com.yandex.payment.sdk.core.data.Merchant
import com.yandex.payment.sdk.core.data.Payer
import com.yandex.payment.sdk.core.data.PaymentSdkEnvironment
import com.yandex.payment.sdk.model.data.AdditionalSettings
import com.yandex.payment.sdk.ui.BaseActivity.GooglePayActivityHandler
import yads.ComponentModule

object BaseComponentHolder {

    /**
     * Client application key of the cached component. It is null before any build and after a
     * build with a null key, and two null keys count as matching.
     */
    @JvmField
    @Volatile
    var key: String? = null

    @JvmField
    @Volatile
    var baseComponent: `DaggerBaseComponent$BaseComponentImpl`? = null

    fun getInstance(
        context: Context,
        payer: Payer,
        merchant: Merchant,
        additionalSettings: AdditionalSettings,
        environment: PaymentSdkEnvironment,
        clientApplicationKey: String?,
        consoleLoggingMode: ConsoleLoggingMode,
        googlePayActivityHandler: GooglePayActivityHandler?
    ): `DaggerBaseComponent$BaseComponentImpl`? {
        // The lock makes the check, the key update and the build one step, so two threads cannot
        // both build for the same key.
        synchronized(this) {
            return if (baseComponent == null) {
                key = clientApplicationKey
                buildComponent(
                    context,
                    payer,
                    merchant,
                    additionalSettings,
                    environment,
                    clientApplicationKey,
                    consoleLoggingMode,
                    googlePayActivityHandler
                )
            } else {
                // The cached component is reused only while the key stays the same
                val componentToReuse =
                    baseComponent?.takeIf { key == clientApplicationKey }
                        ?: run {
                            // Example: after a build with key "a", a call with "a" returns the
                            // same component. A call with "b" lands here, records "b" and replaces
                            // the cached component.
                            key = clientApplicationKey
                            buildComponent(
                                context,
                                payer,
                                merchant,
                                additionalSettings,
                                environment,
                                clientApplicationKey,
                                consoleLoggingMode,
                                googlePayActivityHandler
                            )
                        }
                componentToReuse
            }
        }
    }

    @JvmStatic
    fun buildComponent(
        context: Context,
        payer: Payer,
        merchant: Merchant,
        additionalSettings: AdditionalSettings,
        environment: PaymentSdkEnvironment,
        clientApplicationKey: String?,
        consoleLoggingMode: ConsoleLoggingMode,
        googlePayActivityHandler: GooglePayActivityHandler?
    ): `DaggerBaseComponent$BaseComponentImpl` {
        // The module gets the application context rather than the passed one. The also block
        // writes the result into baseComponent without touching key, so a direct call here leaves
        // key as it was.
        return `DaggerBaseComponent$BaseComponentImpl`(
            ComponentModule(
                context.applicationContext,
                payer,
                clientApplicationKey,
                merchant,
                additionalSettings,
                googlePayActivityHandler,
                environment,
                consoleLoggingMode,
                3
            )
        ).also { baseComponent = it }
    }
}
