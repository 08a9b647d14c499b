/*
 * Collects independent top-level helpers: building a multipart form-data part, building a pending
 * intent for a widget tap, computing planar distance, picking a store service component, fetching
 * dependency-injection components and reading a weather fragment from a GraphQL response. The only
 * internal call path is createFormData passing the field and file names through
 * appendQuotedString. Both component getters read moduleComponentProvider.
 */
@file:JvmName("TuplesAppKt")

package kotlin

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import androidx.camera.core.LoggerApp
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.yandex.browser.MainApplicationComponent
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.YazekaAppMainApplicationComponent
import com.yandex.browser.di.`Yatagan$MainProcApplicationStartComponent`
import io.ktor.util.Attributes
import kotlin.math.pow
import kotlin.math.sqrt
import okhttp3.Headers
import okhttp3.MultipartBody
import okhttp3.RequestBody
import ru.yandex.common.clid.AppEntryPoint
import ru.yandex.common.clid.AppEntryPointWrapper
import ru.yandex.common.clid.`AppEntryPointWrapper$Type`
import ru.yandex.weatherlib.graphql.api.model.fragment.WeatherFragment
import ru.yandex.weatherlib.graphql.api.model.fragment.WeatherFragmentReader
import splitties.init.moduleComponentProvider

fun Attributes(): Attributes {
    return Attributes(true)
}

/**
 * The header value is form-data; name="..." with an optional filename, and a null filename drops
 * that parameter. For name avatar and filename a.png it reads form-data; name="avatar";
 * filename="a.png".
 */
fun createFormData(name: String, filename: String?, body: RequestBody): MultipartBody.Part? {
    val disposition = StringBuilder().apply {
        append("form-data; name=")
        val type = MultipartBody.MIXED
        appendQuotedString(name)

        if (filename != null) {
            append("; filename=")
            appendQuotedString(filename)
        }
    }.toString()
    val headerBuilder = Headers.Builder()
    // addUnsafeNonAscii lets non-ASCII characters in the names pass into the header instead of
    // being rejected by the builder's usual validation.
    headerBuilder.addUnsafeNonAscii("Content-Disposition", disposition)

    val headers = headerBuilder.build()
    return if (headers["Content-Type"] != null) {
        null.also { throw kotlin.IllegalArgumentException("Unexpected header: Content-Type") }
    } else {
        if (headers["Content-Length"] != null) {
            null.also { throw kotlin.IllegalArgumentException("Unexpected header: Content-Length") }
        } else MultipartBody.Part.create(headers, body)
    }
}

fun createWidgetOmniboxIntent(
    context: Context,
    source: String?,
    type: Int,
    widgetName: String?,
    widgetId: Int,
    rawIntentSource: String?
): PendingIntent {
    // Type 3 sets isAlice, 2 isSuggest, 8 isVoice and 9 isImageSearch; any other value adds no
    // mode flag to the URI or the bundle.
    val isAlice = type == 3
    val isSuggest = type == 2
    val isVoice = type == 8
    val isImageSearch = type == 9
    val builder = Uri.Builder()
    builder.scheme("appwidget")
    builder.authority(context.packageName)
    if (!TextUtils.isEmpty(source)) {
        builder.appendPath(source)
    }
    // Both voice and isAlice add voice=true, and only suggest adds suggest=true.
    if (isVoice or isAlice) {
        builder.appendQueryParameter("voice", "true")
    } else if (isSuggest) {
        builder.appendQueryParameter("suggest", "true")
    }
    val uri = builder.build()
    val bundle = Bundle()
    bundle.putString("ARG_SOURCE_SCOPE", "WIDGET")
    bundle.putString("ARG_WIDGET_SIZE", source)
    bundle.putBoolean("ARG_RESET_MORDA", true)
    bundle.putInt("ARG_RESET_MORDA_TYPE", type)
    if (isAlice) {
        bundle.putBoolean("ARG_REQUEST_ALICE", true)
    } else if (isSuggest) {
        bundle.putBoolean("ARG_REQUEST_SUGGEST_VIEW", true)
    } else if (isVoice) {
        bundle.putBoolean("ARG_REQUEST_VOICE_SEARCH", true)
    } else if (isImageSearch) {
        bundle.putBoolean("REQUEST_IMAGE_SEARG_REQUEST_IMAGE_SEARCH", true)
    }
    if (bundle.getBoolean("ARG_REQUEST_SUGGEST_VIEW")) {
        bundle.getString("ARG_SOURCE_SCOPE")
    }
    val intent =
        Intent(context, YandexBrowserMainActivity::class.java)
            .putExtra("ybma_intent_source", "SearchAppHost_LaunchIntent")
            .setAction("ru.yandex.searchplugin.ACTION_MORDA")
            .putExtra("EXTRA_TARGET_INTENT", null as Parcelable?)
            .putExtra("EXTRA_MORDA_DATA_BUNDLE", bundle)
            .setData(uri)
    // widgetName!! throws NullPointerException when the widget name is null, so callers must pass
    // one.
    AppEntryPointWrapper(
        AppEntryPoint.widget(widgetName!!, widgetId),
        `AppEntryPointWrapper$Type`.WIDGET,
        rawIntentSource
    ).saveToIntent(intent)
    intent.addFlags(67108864)
    intent.putExtra("EXTRA_MORDA_AWAKE_FORBIDDEN", true)
    // The request code is type plus widgetId, so type 3 with widgetId 10 gives 13.
    return LoggerApp.getActivity(context, type + widgetId, intent, 134217728)
}

/**
 * Euclidean distance: for (0,0) and (3,4) the squared differences 9 and 16 sum to 25, giving 5.
 */
fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
    return sqrt(
        (x1 - x2).toDouble().pow(2f.toDouble()).toFloat() +
            (y1 - y2).toDouble().pow(2f.toDouble()).toFloat()
    )
}

fun findRuStoreServiceComponentName(resolveInfo: List<ResolveInfo>): ComponentName? {
    // associateBy keeps the last ResolveInfo for a repeated package name, so duplicates collapse
    // to one entry per package.
    val associateBy = resolveInfo.associateBy { it.serviceInfo.packageName }

    // The QA build of the store takes precedence over the release one
    val info = associateBy["ru.vk.store.qa"]
        ?: associateBy["ru.vk.store"]

    // Returns null when neither package is among the resolved services, including for an empty
    // list.
    return if (info != null) {
        val serviceInfo = info.serviceInfo
        ComponentName(serviceInfo.packageName, serviceInfo.name)
    } else {
        null
    }
}

fun getApplicationComponent(): YazekaAppMainApplicationComponent {
    return moduleComponentProvider.applicationComponent
}

fun getApplicationStartComponent(): `Yatagan$MainProcApplicationStartComponent` {
    // The cast throws ClassCastException if the provider yields a different component type.
    return moduleComponentProvider.mStartComponentProvider.get() as `Yatagan$MainProcApplicationStartComponent`
}

/**
 * Reads RESPONSE_FIELDS entries 0 to 5 in order and passes them positionally to the constructor. A
 * null string, update time, warnings list or warning element throws at its !!, and a null
 * location, now or forecast fails at its cast.
 */
fun invoke(reader: ResponseReader): WeatherFragment? {
    val propArray = WeatherFragment.RESPONSE_FIELDS
    val _locationProp = propArray[1]
    val _nowProp = propArray[2]
    val _forecastProp = propArray[3]
    val _updateTimeProp = propArray[4]
    val _warningsProp = propArray[5]
    return WeatherFragment(
        reader.readString(propArray[0])!!,
        reader.readObject(_locationProp, WeatherFragmentReader.READER_18) as WeatherFragment.Location,
        reader.readObject(_nowProp, WeatherFragmentReader.READER_0) as WeatherFragment.Now,
        reader.readObject(_forecastProp, WeatherFragmentReader.READER_17) as WeatherFragment.Forecast,
        reader.readCustomType<Any>(_updateTimeProp as ResponseField.CustomTypeField)!!,
        ArrayList(reader.readList(_warningsProp, WeatherFragmentReader.READER_20)!!.map { it!! as WeatherFragment.Warning })
    )
}

/**
 * Percent-escapes line feed, carriage return and double quote, so the value cannot close the
 * quotes or begin a new header line. For example, a"b becomes "a%22b".
 */
private fun StringBuilder.appendQuotedString(key: String) {
    append('"')
    for (ch in key) {
        when (ch) {
            '\n' -> append("%0A")
            '\r' -> append("%0D")
            '"' -> append("%22")
            else -> append(ch)
        }
    }
    append('"')
}

/**
 * Infix Pair builder, so 1 to "a" yields Pair(1, "a").
 */
infix fun <A, B> A.to(that: B): Pair<A, B> = Pair(this, that)

/**
 * Volatile makes a write on one thread visible to reads on others, and JvmField exposes it as a
 * plain static field with no accessors.
 */
@Volatile
@JvmField
var sProvider: MainApplicationComponent? = null
