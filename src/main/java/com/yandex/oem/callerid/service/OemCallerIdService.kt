/*
 * Exposes caller-ID lookups and call-statistics reporting to other apps through a bound AIDL
 * interface. A client binds and receives one shared binder. Each binder method first checks the
 * calling UID with SecurityHelper before doing any work. Lookups and stats are forwarded to a
 * backend through the Retrofit service of a lazily created CallerIdManager. Results reach the
 * client later through its callback objects, not as return values.
 */
package com.yandex.oem.callerid.service

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.yandex.android.common.logger.Log
import com.yandex.browser.ComponentsUsage
import com.yandex.oem.callerid.ICallStats
import com.yandex.oem.callerid.ICallStatsCallback
import com.yandex.oem.callerid.ICallerIdCallback
import com.yandex.oem.callerid.ICallerIdInfo
import com.yandex.oem.callerid.ICallerIdService
import com.yandex.oem.callerid.api.CallStatsRequest
import com.yandex.oem.callerid.api.CallStatsResponse
import com.yandex.oem.callerid.api.InfoResponse
import com.yandex.oem.callerid.security.SecurityHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.yandex.searchplugin.whocalls.calls.WhoCallsActivity

class OemCallerIdService : Service() {
    
    /**
     * Built on the first lookup or stats call, so binding or onCreate alone creates no API client.
     */
    private val callerIdManager by lazy { CallerIdManager() }

    /**
     * Read once from the package info; orEmpty turns a null versionName into an empty string, so
     * logging and getServiceVersion never see null.
     */
    private val serviceVersion: String by lazy {
        packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
    }
    
    /**
     * onBind hands this same instance to every client, whatever the intent.
     */
    private val binder = OemCallerIdServiceBinder()

    override fun onBind(intent: Intent?): IBinder = binder
    
    override fun onCreate() {
        ComponentsUsage.setComponentsUsed()
        super.onCreate()
        if (Log.isEnabled())
            Log.i("OEM_CALLER_ID", "OemCallerIdService onCreate, version: $serviceVersion")
    }

    inner class OemCallerIdServiceBinder : ICallerIdService.Stub() {
        override fun getServiceVersion(): String {
            // Binder.getCallingUid returns the remote caller's UID only while this IPC call runs;
            // an untrusted caller gets an empty string instead of an exception.
            if (!SecurityHelper.isCallerPackageTrusted(this@OemCallerIdService, Binder.getCallingUid()))
                return ""
            return serviceVersion
        }

        override fun getPrivacyPolicyIntent(packageName: String, className: String): PendingIntent? {
            if (!SecurityHelper.isCallerPackageTrusted(this@OemCallerIdService, Binder.getCallingUid()))
                return null
            val intent = Intent(this@OemCallerIdService, WhoCallsActivity::class.java)
            // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls share one PendingIntent
            // for WhoCallsActivity; FLAG_IMMUTABLE stops the receiving app from filling in or
            // changing the intent.
            return PendingIntent.getActivity(
                this@OemCallerIdService,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        override fun request(phoneNumber: String, callerId: String, did: String, callback: ICallerIdCallback) {
            if (!SecurityHelper.isCallerPackageTrusted(this@OemCallerIdService, Binder.getCallingUid())) {
                // A rejection goes through the callback rather than being thrown, so the client is
                // told either way.
                callback.onError("Unauthorized")
                return
            }

            // Folds the device's first locale into the three languages sent to the backend, for
            // example "de" becomes "en" and "kk" stays "kk".
            val lang = when (resources.configuration.locales[0].language) {
                "ru" -> "ru"
                "kk" -> "kk"
                else -> "en"
            }

            // enqueue returns at once, so this binder call ends before the lookup does; the
            // callback fires later, when the network answers.
            callerIdManager.apiClient.service.getNumberInfo(phoneNumber, lang, callerId, did)
                .enqueue(object : Callback<InfoResponse> {
                    override fun onResponse(call: Call<InfoResponse>, response: Response<InfoResponse>) {
                        val body = response.body()
                        // A 2xx response with no body counts as an error and reports the HTTP
                        // status message.
                        if (response.isSuccessful && body != null) {
                            callback.onSuccess(
                                ICallerIdInfo(body.reqid, body.polarity, body.phonenum, body.description, body.source)
                            )
                        } else {
                            callback.onError(response.message())
                        }
                    }

                    override fun onFailure(call: Call<InfoResponse>, t: Throwable) {
                        // A Throwable without a message is reported as an empty string.
                        callback.onError(t.message.orEmpty())
                    }
                })
        }

        override fun sendCallStats(stats: ICallStats, did: String, callback: ICallStatsCallback) {
            if (!SecurityHelper.isCallerPackageTrusted(this@OemCallerIdService, Binder.getCallingUid())) {
                callback.onError("Unauthorized")
                return
            }

            val infoResult = stats.infoResult
            val request = CallStatsRequest(
                stats.callId,
                infoResult?.let {
                    InfoResponse(it.reqid, it.polarity, it.phonenum, it.description, it.source)
                },
                stats.receiveTimestamp,
                // A non-positive timestamp means the call was never answered
                stats.answeredTimestamp.takeIf { it > 0L },
                stats.endTimestamp,
                stats.rejected,
            )

            callerIdManager.apiClient.service.sendCallStats(request, did)
                .enqueue(object : Callback<CallStatsResponse> {
                    override fun onResponse(call: Call<CallStatsResponse>, response: Response<CallStatsResponse>) {
                        // Only the HTTP status decides success; the CallStatsResponse body is not
                        // read.
                        if (response.isSuccessful) {
                            callback.onSuccess()
                        } else {
                            callback.onError(response.message())
                        }
                    }

                    override fun onFailure(call: Call<CallStatsResponse>, t: Throwable) {
                        callback.onError(t.message.orEmpty())
                    }
                })
        }
    }
}
