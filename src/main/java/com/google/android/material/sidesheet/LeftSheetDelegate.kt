package com.google.android.material.sidesheet

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import java.util.concurrent.Executor
import kotlin.math.roundToInt
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared helpers: typed reads and writes of JSON fields, dp and sp conversions, and a few view and
 * context lookups. A read of a required field throws JSONException when the field is missing, null
 * or of another type; an optional read gives null for a missing or null field.
 */
object LeftSheetDelegateApp {

    @JvmStatic
    @Throws(JSONException::class)
    fun readString(key: String, json: JSONObject): String? =
        if (json.isNull(key)) null else json.getString(key)

    @JvmStatic
    fun readNonNullString(key: String, json: JSONObject): String =
        readString(key, json) ?: throw JSONException("Missing value for '$key'")

    @JvmStatic
    @Throws(JSONException::class)
    fun readInteger(key: String, json: JSONObject): Int? =
        if (json.isNull(key)) null else json.getInt(key)

    @JvmStatic
    fun readNonNullInteger(key: String, json: JSONObject): Int =
        readInteger(key, json) ?: throw JSONException("Missing value for '$key'")

    /** 0 reads as false and any other number as true. */
    @JvmStatic
    @Throws(JSONException::class)
    fun readIntegerAsBoolean(key: String, json: JSONObject): Boolean? = readInteger(key, json)?.let { it != 0 }

    @JvmStatic
    @Throws(JSONException::class)
    fun readDouble(key: String, json: JSONObject): Double? =
        if (json.isNull(key)) null else json.getDouble(key)

    @JvmStatic
    @Throws(JSONException::class)
    fun readUri(key: String, json: JSONObject): Uri? = readString(key, json)?.let(Uri::parse)

    @JvmStatic
    fun readNonNullUri(key: String, json: JSONObject): Uri = Uri.parse(readNonNullString(key, json))

    /** A colour written as #RRGGBB or #AARRGGBB. */
    @JvmStatic
    fun readNonNullColor(key: String, json: JSONObject): Int {
        val value = readNonNullString(key, json)
        return try {
            Color.parseColor(value)
        } catch (e: IllegalArgumentException) {
            throw JSONException("Invalid color value '$value' for key '$key'")
        }
    }

    @JvmStatic
    fun getNonNullObject(key: String, json: JSONObject): JSONObject = json.getJSONObject(key)

    @JvmStatic
    fun getNonNullArray(key: String, json: JSONObject): JSONArray = json.getJSONArray(key)

    /** A null value writes nothing; a Uri is written as its text and a collection as an array. */
    @JvmStatic
    fun write(json: JSONObject, key: String, value: Any?) {
        when (value) {
            null -> Unit
            is Uri -> json.put(key, value.toString())
            is Collection<*> -> json.put(key, JSONArray(value))
            else -> json.put(key, value)
        }
    }

    /** Writes the colour as #AARRGGBB, which [readNonNullColor] reads back. */
    @JvmStatic
    fun writeColor(json: JSONObject, key: String, color: Int) {
        json.put(key, String.format("#%08X", color))
    }

    /** The link's query parameter, or null for an opaque link (whose query can't be read). */
    @JvmStatic
    fun getQueryParameterSafe_f_rP_lE(link: String, key: String): String? =
        Uri.parse(link).let { if (it.isOpaque) null else it.getQueryParameter(key) }

    @JvmStatic
    fun dpToPxF(value: Number?, metrics: DisplayMetrics): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value?.toFloat() ?: 0f, metrics)

    @JvmStatic
    fun dpToPx(value: Number?, metrics: DisplayMetrics): Int = dpToPxF(value, metrics).roundToInt()

    @JvmStatic
    fun spToPxF(value: Number?, metrics: DisplayMetrics): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value?.toFloat() ?: 0f, metrics)

    @JvmStatic
    fun spToPx(value: Number?, metrics: DisplayMetrics): Int = spToPxF(value, metrics).roundToInt()

    /** Runs each task at once on the calling thread. */
    @JvmStatic
    fun directExecutor(): Executor = Executor { it.run() }

    @JvmStatic
    fun getAvailableWidth(view: View): Int = view.width - view.paddingLeft - view.paddingRight

    @JvmStatic
    fun getAvailableHeight(view: View): Int = view.height - view.paddingTop - view.paddingBottom

    /** The activity that the context wraps, looking through context wrappers. */
    @JvmStatic
    fun getActivity(context: Context): Activity {
        var current: Context = context
        while (current !is Activity) {
            current = (current as? ContextWrapper)?.baseContext
                ?: throw IllegalArgumentException("Context $context does not belong to an activity")
        }
        return current
    }

    /** False when the system animator duration scale is switched off. */
    @JvmStatic
    fun areAnimationsEnabled(context: Context): Boolean =
        Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f

    /**
     * The popup action a report names for a dismiss source, as the pay sticky-button popup reports
     * them: 0 cross, 1 back, 2 button, 3 outbound tap; any other source (4: hidden by code or by the
     * popup queue) reads as "hidden".
     */
    @JvmStatic
    fun getPopupActionFromDismissSource(source: Int): String = when (source) {
        0 -> "cross pressed"
        1 -> "back pressed"
        2 -> "button pressed"
        3 -> "outbound tap"
        else -> "hidden"
    }
}
