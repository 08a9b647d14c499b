/*
 * Holds the host deny list for the sticky pay button and replaces it from the "pay_sticky_button"
 * server config. isAllowed suspends on initJob until the first onConfigUpdate call. It then checks
 * the given phone, text and uri against each deny entry.
 */
package com.yandex.browser.lib.pay.stickybutton

import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.server_configs.ServerConfigsManager
import com.yandex.browser.server_configs.`ServerConfigsManager$Observer`
import com.yandex.qrscanner.zxing.QrSmsData

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Job

import org.json.JSONException
import org.json.JSONObject

@Singleton
class PayStickyButtonServerConfig @Inject constructor(
    serverConfigsManager: ServerConfigsManager
) : `ServerConfigsManager$Observer` {

    val feature = Features.YANDEX_PAY_STICKY_BUTTON

    @Suppress("SpellCheckingInspection")
    var denyList: Array<QrSmsData> = arrayOf(
        QrSmsData(null, "widget.cloudpayments.ru", null, 1),
        QrSmsData(null, "eda.yandex.ru", null, 1),
        QrSmsData(null, "tips.yandex.ru", null, 1)
    )
    val initJob = Job()

    init {
        serverConfigsManager.addObserver("pay_sticky_button", this)
    }

    suspend fun isAllowed(
        phone: String?,
        text: String?,
        uri: String?
    ): Boolean {
        // Stays suspended until onConfigUpdate has run at least once.
        initJob.join()
        // With the feature param off, everything is allowed and the list is not consulted.
        if (!ConfigCore.getParam(feature, feature.startTimeoutParam, false)) return true
        // An entry denies only when each of its non-null fields equals the matching argument. A
        // null field matches anything, so an entry with only uri set blocks that uri for any phone
        // and text.
        return denyList.none { deny ->
            deny.phoneNumber?.let { it == phone } ?: true
                    && deny.body?.let { it == text } ?: true
                    && deny.uri?.let { it == uri } ?: true
        }
    }

    override fun onConfigUpdate(key: String?, config: JSONObject?) {
        // With a null config or the param off, nothing is parsed and the current list stays.
        if (config != null && ConfigCore.getParam(feature, feature.startTimeoutParam, false)) {
            val parsed = try {
                val denyArray = config.getJSONArray("deny")
                Array(denyArray.length()) { i -> denyArray.getJSONObject(i).toQrSmsData() }
            } catch (e: JSONException) {
                emptyArray()
            } catch (e: ClassCastException) {
                emptyArray()
            }
            // An empty or broken list keeps the current one.
            if (parsed.isNotEmpty()) {
                denyList = parsed
            }
        }
        // Completed on every call, whatever the config held, so waiters in isAllowed are released
        // even when parsing fails.
        initJob.complete()
    }
}
