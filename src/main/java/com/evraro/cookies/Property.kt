package com.evraro.cookies

import android.net.Uri
import java.net.IDN
import com.yandex.payment.sdk.core.data.PaymentMethodsFilter
import kotlin.reflect.KProperty0
import org.json.JSONArray
import org.json.JSONObject

/** [url] with its host shown in Unicode rather than punycode; unchanged when it has no host. */
fun decodeIDN(url: String): String {
    val host = Uri.parse(url).host ?: return url
    val unicodeHost = try {
        IDN.toUnicode(host, IDN.ALLOW_UNASSIGNED)
    } catch (e: IllegalArgumentException) {
        return url
    }
    return if (unicodeHost == host) url else url.replaceFirst(host, unicodeHost)
}

/** This object as the only element of an array. */
fun JSONObject.wrapToArray(): JSONArray = JSONArray().put(this)

/** The string under [key] in [json], or "" when there is none. */
fun getStringOrEmpty(key: String, json: JSONObject?): String = json?.optString(key).orEmpty()

/** The property's value; a missing value is an illegal argument naming the property. */
fun <T : Any> getOrIllegalArg(property: KProperty0<T?>): T =
    requireNotNull(property.get()) { "${property.name} is required" }

/** This filter with saved SBP tokens shown wherever SBP payments are. */
fun PaymentMethodsFilter.adjustedWithShowSbpTokens(): PaymentMethodsFilter =
    copy(isSbpTokenAvailable = isSbpTokenAvailable || isSBPAvailable)
