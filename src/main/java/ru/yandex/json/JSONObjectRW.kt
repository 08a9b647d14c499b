/*
 * Gathers standalone helpers that share no state and need no call order. They handle Compose
 * theming, bit manipulation, map entry lookup, log labels for widget classes, lenient reads of
 * JSON fields, and turning content Uris into file paths.
 */
@file:JvmName("JSONObjectRW")

package ru.yandex.json

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import androidx.compose.runtime.Composable
import java.util.regex.Pattern
import org.chromium.base.ContentUriUtils
import org.chromium.ui.base.SPenSupport
import org.json.JSONException
import org.json.JSONObject
import ru.yandex.mt.compose.components.YandexTheme
import ru.yandex.mt.ui.dict.wordinflection.WordInflectionPronounRomanianUiLambda
import ru.yandex.mt.word_dictionary.models.`WordInflectionRomanian$Pronoun`
import ru.yandex.searchlib.widget.ext.WidgetExt
import ru.yandex.searchlib.widget.ext.WidgetExtSearchLine
import ru.yandex.searchlib.widget.ext.WidgetExtWeather
import ru.yandex.searchplugin.BigWidget
import ru.yandex.searchplugin.ResizeWidget
import ru.yandex.searchplugin.SmallWidget
import ru.yandex.searchplugin.VoiceSearchWidget
import ru.yandex.searchplugin.Widget

@Composable
fun WordInflectionPronounRomanianUi(
    pronoun: `WordInflectionRomanian$Pronoun`,
    alpha: Function<*>,
) {
    // Runs the composable returned by WordInflectionPronounRomanianUiLambda inside YandexTheme.
    // The trailing () invokes that result within the theme's scope.
    YandexTheme {
        // The caller must pass a callback that takes one String, since the unchecked cast cannot
        // verify the parameter type.
        @Suppress("UNCHECKED_CAST")
        WordInflectionPronounRomanianUiLambda(pronoun, alpha as (String) -> Unit)()
    }
}

/**
 * Swaps each bit selected by mask with the bit shift places above it. For example, with shift=1,
 * value=0b10 and mask=0b01, the masked difference is 1 and the result is 1 xor 2 xor 2 = 0b01.
 */
fun bitPermuteStep(shift: Int, value: Long, mask: Long): Long {
    var type: Long = ((value ushr shift) xor value) and mask
    return type xor (type shl shift) xor value
}

/**
 * get returns null both for a missing key and for a key mapped to null. containsKey is consulted
 * only in the null case, so the two stay distinct.
 */
fun <K, V> AbstractMutableMap<K, V>.containsEntry(entry: Map.Entry<K, V>): Boolean {
    val ourValue = get(entry.key)
    return if (ourValue != null) {
        ourValue == entry.value
    } else {
        entry.value == null && containsKey(entry.key)
    }
}

// decode(CharsetDecoder, Input): a dead copy of a library function that no file calls; cut.

fun getNameForLogs(className: String): String {
    // Known widget classes map to size labels for logging, and any other class name is returned
    // unchanged.
    return when (className) {
        VoiceSearchWidget::class.java.name -> "1x1"
        SmallWidget::class.java.name -> "2x1"
        Widget::class.java.name -> "4x1"
        ResizeWidget::class.java.name -> "4x1+"
        BigWidget::class.java.name -> "4x4"
        WidgetExt::class.java.name -> "searchlib_4x2"
        WidgetExtWeather::class.java.name -> "searchlib_weather"
        WidgetExtSearchLine::class.java.name -> "searchlib_4x1"
        "ru.yandex.searchplugin.widgets.weather.WeatherNowcastWidget" -> "weather_nowcast_4x2"
        else -> className
    }
}

@Throws(JSONException::class)
fun readInteger(key: String, json: JSONObject): Int? {
    // Both a missing key and an explicit JSON null give null rather than an error.
    val rawValue = json.opt(key) ?: return null
    if (rawValue === JSONObject.NULL) {
        return null
    }
    if (rawValue !is Number) {
        throw JSONException("Expected number, got $rawValue")
    }
    // Fractional numbers are truncated, so 3.9 reads as 3.
    return rawValue.toInt()
}

fun readString(key: String, json: JSONObject): String? {
    val rawValue = json.opt(key) ?: return null
    // Non-string values are stringified, so a stored 5 reads as "5".
    return if (rawValue === JSONObject.NULL) null else rawValue.toString()
}

fun resolveContentUri(context: Context, contentUri: Uri): String? {
    val filePath = (if (DocumentsContract.isDocumentUri(context, contentUri)) {
        // A document id such as "primary:Download/a.txt" becomes the external storage directory
        // plus "/Download/a.txt". Other volumes give "".
        if ("com.android.externalstorage.documents" == contentUri.authority) {
            val split = Pattern.compile(":").split(DocumentsContract.getDocumentId(contentUri))

            if ("primary".equals(split[0], ignoreCase = true)) {
                "${Environment.getExternalStorageDirectory()}/${split[1]}"
            } else {
                ""
            }
        } else if ("com.android.providers.downloads.documents" == contentUri.authority) {
            val split = Pattern.compile(":").split(DocumentsContract.getDocumentId(contentUri))
            // An id such as "raw:/path/file" yields "/path/file" directly.
            if ("raw".equals(split[0], ignoreCase = true)) {
                split[1]
            } else {
                ""
            }
        } else {
            ""
        }
    } else if ("content" == contentUri.scheme) {
        ContentUriUtils.getDisplayName(context, contentUri, MediaStore.MediaColumns.DATA) as String?
    } else {
        null
    })
    // A null or empty path from any branch falls back to the Uri's own string form.
    val isBadPath = TextUtils.isEmpty(filePath)
    return if (isBadPath) contentUri.toString() else filePath

}

// AbrPreferences.toLogAbrPreferences(): no file calls it, and its player ABR classes are in no
// file; cut.

// encodeToImpl(CharsetEncoder, BytePacketBuilder, ...): a dead copy of a library function that no
// file calls; cut.
