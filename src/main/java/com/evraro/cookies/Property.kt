@file:JvmName("PropertyKt")
@file:JvmMultifileClass

package com.evraro.cookies

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.widget.ImageView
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

/** A locked preference shows the administrator's message in place of its own summary. */
fun shouldReplaceSummaryIfLocked(locked: Boolean): Boolean = locked

/** Draws [view] as it is laid out now into a bitmap and shows that bitmap in [imageView]. */
fun drawAndSet(view: View, imageView: ImageView) {
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    imageView.setImageBitmap(bitmap)
}
