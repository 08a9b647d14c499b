/*
 * Keeps service promo state across launches in a private preferences file and exposes the
 * resulting importance through LiveData. The constructor reads the not-promoted set, a
 * delimiter-serialized importance map and the promo info, then posts a task with the data provider
 * to the UI thread. `cacheNotPromotedServicesAndImportance` writes the set and map back with the
 * same delimiters the constructor parses, so the two must change together. It only fills the
 * caller's editor; the caller must apply or commit it.
 */
package ru.yandex.searchplugin.services.promo

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.yandex.pay.base.api.YPay
import ru.yandex.searchplugin.morda.MordaModuleLambda1
import ru.yandex.searchplugin.morda.data.MordaDataProvider
import ru.yandex.searchplugin.utils.SerializationUtils
import java.util.regex.Pattern

class DivServicesPromoController(
    context: Context,
    sidebarProvider: MordaDataProvider
) {

    /**
     * Built only when all three of its preference keys are present.
     */
    data class PromoInfo(
        val promotableServices: Set<String>,
        val noMorePromosUri: Uri,
        val shortcutCardId: String
    )

    @JvmField
    val sharedPrefs: SharedPreferences =
        context.getSharedPreferences("services_promo_preferences", Context.MODE_PRIVATE)
    @JvmField
    var promoInfo: PromoInfo?
    @JvmField
    var notPromotedServices: Set<String>?
    @JvmField
    var servicesToImportance: LinkedHashMap<String, Int>
    @JvmField
    val _importanceLiveData: MutableLiveData<Int>
    @JvmField
    val _needHandleNoMorePromosUriLiveData: MutableLiveData<Boolean>

    init {
        // Достаём информацию из prefs, если она есть.
        notPromotedServices = sharedPrefs.getStringSet("not_promoted_services", null)
        /**
         * This is true only when the stored set exists and is empty. A missing set gives null, and
         * so false.
         */
        _needHandleNoMorePromosUriLiveData = MutableLiveData(notPromotedServices?.isEmpty() == true)

        val importanceString = sharedPrefs.getString("importance_services", null)
        val importanceMap: Map<String, String> = if (importanceString == null) {
            emptyMap()
        } else {
            // Разбиение как у String.split в Java: разделитель — регулярное выражение, пустые хвосты отбрасываются.
            val pairs = Pattern.compile(SerializationUtils.MAP_KEY_VALUE_PAIR_DELIMITER).split(importanceString)
            // The writer ends every pair with the pair delimiter. Trailing empty strings are
            // dropped here, so that final delimiter adds no blank entry, as long as the delimiter
            // matches itself as a regex.
            if (pairs.isEmpty()) {
                emptyMap()
            } else {
                val map = ArrayMap<String, String>(pairs.size)
                for (pair in pairs) {
                    val entry = Pattern.compile(SerializationUtils.MAP_KEY_VALUE_DELIMITER).split(pair)
                    // A pair with no key/value delimiter keeps an empty value, which becomes -1
                    // below. Anything after a second delimiter is ignored.
                    if (entry.size == 1) {
                        map[entry[0]] = ""
                    } else {
                        map[entry[0]] = entry[1]
                    }
                }
                map
            }
        }

        servicesToImportance = LinkedHashMap()
        for ((key, value) in importanceMap) {
            // Values that are not integers, such as an empty string, are stored as -1 rather than
            // failing construction.
            servicesToImportance[key] = value.toIntOrNull() ?: -1
        }

        _importanceLiveData = MutableLiveData(getImportance())

        val promotableServices: Set<String>? = sharedPrefs.getStringSet("promotable_services", null)
        val noMorePromosUriString = sharedPrefs.getString("no_more_promos_uri", null)
        val noMorePromosUri = if (noMorePromosUriString == null) null else Uri.parse(noMorePromosUriString)
        val shortcutCardId = sharedPrefs.getString("shortcut_card_id", null)
        promoInfo = if (promotableServices == null || noMorePromosUri == null || shortcutCardId == null) {
            null
        } else {
            PromoInfo(promotableServices, noMorePromosUri, shortcutCardId)
        }

        YPay.runOnUiThread(MordaModuleLambda1(13, sidebarProvider, this), 7)
    }

    fun cacheNotPromotedServicesAndImportance(editor: SharedPreferences.Editor) {
        editor.putStringSet("not_promoted_services", notPromotedServices)
        // An empty map is written as null, which removes the key. The next read then sees no
        // string and rebuilds an empty map. Two services with importances 3 and -1 are written as
        // each key, the key/value delimiter, the value and the pair delimiter, in map order.
        editor.putString("importance_services", servicesToImportance.mapValues { it.value.toString() }.run {
            if (isEmpty()) {
                null
            } else {
                val builder = StringBuilder()
                for ((key, value) in this) {
                    builder.append(key)
                    builder.append(SerializationUtils.MAP_KEY_VALUE_DELIMITER)
                    builder.append(value)
                    builder.append(SerializationUtils.MAP_KEY_VALUE_PAIR_DELIMITER)
                }
                builder.toString()
            }
        })
    }

    /**
     * This returns the highest stored importance. For example, importances 2 and 5 give 5. With no
     * entries, it returns 0 if there are services that were not promoted, and -1 if that set is
     * null or empty.
     */
    fun getImportance(): Int {
        val maxImportance = servicesToImportance.maxByOrNull { it.value }?.value
        return if (maxImportance != null) {
            maxImportance
        } else {
            if (notPromotedServices.isNullOrEmpty()) {
                -1
            } else {
                0
            }
        }
    }

}
