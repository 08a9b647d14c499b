package com.yandex.clid

import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.report.reporter.ReferrerReporter

/**
 * Reads and stores the install referrer once the referrer service is connected (the merged
 * DivSizeTrait's kind 3, moved here beside its only creator, bodies unchanged).
 */
class `PlayInstallReferrerRequester$ReferrerStateListener`(
    @JvmField val type: Any?,
    @JvmField val value: Any?,
) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val obj = type as PlayInstallReferrerRequester
        val str1 = "incorrect_referrer"
        when(responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                val referrerClient = value as InstallReferrerClient
                var text:String = str1
                try {
                    text = referrerClient.installReferrer.installReferrer
                } catch (e1: RemoteException) {
                    text = str1
                } catch (e2: SecurityException) {
                    text = str1
                } catch (e3: NullPointerException) {
                    text = str1
                } finally {
                    referrerClient.endConnection()
                }

                // A failed lookup is marked with the placeholder and is not reported.
                if (str1 == text) {
                    return
                }
                ReferrerReporter.onReferrerReceivedFromLibrary(responseCode, text)
                obj.mReceiver.tryToStoreReferrer(obj.mContext, text, "gpl")
                CommonPreferences.setBoolean(
                    "referrer_received_from_library",
                    true
                )
            }

            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                ReferrerReporter.onReferrerReceivedFromLibrary(
                    responseCode,
                    null
                )
                CommonPreferences.setBoolean(
                    "referrer_not_supported",
                    true
                )
            }

            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                ReferrerReporter.onReferrerReceivedFromLibrary(
                    responseCode,
                    null
                )
            }

            else -> {
            }
        }
    }

    override fun onInstallReferrerServiceDisconnected() {}
}
