/*
 * Collects top-level Android helpers under one JVM class: building and resolving intents for
 * viewing files, opening app stores, wrapping and unwrapping deeplinks and sharing text, plus
 * date, size and battery formatting and a few coroutine and histogram bridges. Most functions are
 * independent, but some form chains: the file overload of makeViewIntent converts a path to a URI
 * and hands off to the URI overload, and dumpExtras goes into dumpBundle, which recurses with
 * dumpObject through nested bundles, arrays and collections. getFormattedTitleDate relies on
 * isSameDay. The only shared mutable state shown is top-level vars such as
 * sCanGooglePlayIntentBeHandled, which canGooglePlayPopupIntentBeHandled rewrites on each
 * successful check.
 */
@file:JvmName("DaggerKt")
@file:JvmMultifileClass

package com.yandex.browser.utils

import com.yandex.browser.report.MainReporter

import J.N
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.BatteryManager
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import com.galraro.slab.SlabHooks
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.yandex.browser.base.utils.TypeUtil
import com.yandex.browser.base.utils.async.PrefetchResult
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.Config
import com.yandex.browser.histogram.RecordHistogramProxyImpl
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.images.ImagesLogger
import com.yandex.report.ReportManager
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resumeWithException
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.math.floor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.StateFlow
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.internal.connection.RealCall
import org.chromium.base.CommandLine
import org.chromium.base.Log
import org.chromium.chrome.browser.download.MimeUtils
import org.chromium.content_public.browser.LoadUrlParams
import org.chromium.url.Origin
import org.json.JSONArray
import org.json.JSONObject
import ru.rustore.sdk.pushclient.RuStorePushClient
import org.chromium.content_public.common.Referrer

/**
 * Schemes accepted by isDownloadSupportedForScheme; the match is exact and case-sensitive, so
 * "HTTP" is rejected.
 */
val sSupportedSchemes = arrayOf("data", "http", "https")

var overrideState = -1

var sContext: Application? = null

var sFullParamName: String? = null

// applicationContext, makeInternalViewIntent and tryStartActivityNewTask stand in
// DaggerKtActivities.kt (same JvmName).

// getMainProcessPID and killAllBrowserProcesses stand in DaggerKtProcesses.kt (same JvmName).

fun makeViewIntent(context: Context, filePath: String, mimeType: String): Intent {
    // Prefers a content URI for the file and falls back to a file URI when none can be made; each
    // failure path is reported but never thrown.
    val file = File(filePath)
    var uri: Uri? = null
    try {
        uri = Log.getContentUriFromFile(file)
        if (uri == null) {
            MainReporter.logError("ABRO-29342", "ContentUriUtils is not initialized", null)
        } else if (!"content".equals(uri.scheme, ignoreCase = true)) {
            MainReporter.logError("ABRO-29342", "Unexpected uri scheme: " + uri.scheme, null)
        }
    } catch (e: IllegalArgumentException) {
        MainReporter.logError("ABRO-29342", "Failed to share the file via FileProvider", e)
    }
    // When uri is null, either from a failed lookup or a thrown exception, Uri.fromFile is used,
    // and the path doubles as the content-disposition hint for MIME remapping.
    return makeViewIntent(context, uri ?: Uri.fromFile(file), filePath, mimeType)
}

fun makeViewIntent(
    context: Context,
    uri: Uri,
    contentDisposition: String?,
    mimeType: String?
): Intent {
    // normalizeMimeType lowercases the type and drops parameters, so "Text/HTML; charset=utf-8"
    // becomes "text/html" before the generic-type remapping looks at the URL and disposition.
    val mimeFromServer = Intent.normalizeMimeType(mimeType)
    val correctedMimeType = MimeUtils.remapGenericMimeType(mimeFromServer, uri.toString(), contentDisposition)

    val intent = Intent(Intent.ACTION_VIEW)
    // Without a usable type only the data is set, which lets the system pick a handler from the
    // URI alone.
    if (TextUtils.isEmpty(correctedMimeType)) {
        intent.data = uri
    } else {
        intent.setDataAndType(uri, correctedMimeType)
    }

    intent.apply {
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    try {
        // Read access is granted to every package that resolves the intent, so whichever handler
        // ends up opening it can read a content URI; any failure here is swallowed and the intent
        // is still returned.
        val resInfoList = context.packageManager.queryIntentActivities(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        for (info in resInfoList) {
            val packageName = info.activityInfo.packageName
            context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    } catch (exception: Exception) {
    }
    return intent
}

/**
 * Null until canGooglePlayPopupIntentBeHandled first succeeds; afterwards it holds the result of
 * the latest successful check.
 */
var sCanGooglePlayIntentBeHandled: Boolean? = null

fun restartApplication(context: Context) {
    // Logs are flushed first because System.exit below ends the process without further reporting.
    ReportManager.getReporter("main").flushLogging()
    val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
    // Throws a NullPointerException if the package has no launcher activity.
    val componentName = launchIntent!!.getComponent()
    val restartIntent = Intent.makeRestartActivityTask(componentName)
    context.startActivity(restartIntent)
    System.exit(0)
}

/**
 * Turns an intent: URI into an Intent that only browsable activities can receive; component is
 * cleared on both the intent and its selector, so neither can be aimed at a specific activity.
 */
fun parseIntent(uri: Uri): Intent {
    val intent = Intent.parseUri(uri.toString(), 0)
    intent.addCategory(Intent.CATEGORY_BROWSABLE)
    intent.component = null
    intent.selector?.let { selector ->
        selector.addCategory(Intent.CATEGORY_BROWSABLE)
        selector.component = null
    }
    // Removes the four URI-grant flags so a parsed intent cannot pass read, write, persistable or
    // prefix grants to whatever handles it.
    intent.flags = intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
            Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return intent
}

/**
 * Scans every installed package; true if either Play Store package name is present.
 */
fun isGooglePlayMarketInstalled(context: Context): Boolean =
    context.packageManager.getInstalledPackages(0).any {
        val packageName = it!!.packageName
        packageName == "com.google.market" || packageName == "com.android.vending"
    }

fun isHuaweiMarketInstalled(context: Context): Boolean =
    context.packageManager.getInstalledPackages(0).any {
        val packageName = it!!.packageName
        packageName == "com.huawei.appmarket"
    }

fun isBrowserEnabledInCurrentApp(context: Context): Boolean {
    // Resolves a browsable VIEW intent limited to this package; a null result means no enabled
    // activity here accepts https links.
    val browserIntent = Intent(Intent.ACTION_VIEW)
    browserIntent.setPackage(context.packageName)
    browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
    val stubUrl = "https://browser.example"
    browserIntent.setData(Uri.parse(stubUrl))
    val packageManager = context.packageManager
    val resolveInfo = packageManager.resolveActivity(browserIntent, 0)
    return resolveInfo != null && resolveInfo.activityInfo != null
}

fun isGooglePlayServicesAvailable(context: Context): Boolean =
    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

fun openYandexAppsMarketPage(activity: FragmentActivity) {
    // Store apps are tried in a fixed order, and the web page is only opened, through the in-app
    // view intent, when no store app is installed or the store intent fails to start.
    val openedInMarket = if (isGooglePlayMarketInstalled(activity)) {
        tryStartActivityNewTask(activity, MarketUtils.YandexAppsStorePageIntents.MARKET_INTENT)
    } else if (isHuaweiMarketInstalled(activity)) {
        tryStartActivityNewTask(activity, MarketUtils.YandexAppsStorePageIntents.HUAWEI_MARKET_INTENT_YANDEX)
    } else {
        false
    }
    if (!openedInMarket) {
        val target = makeInternalViewIntent(activity, "https://play.google.com/store/apps/dev?id=DEVELOPER_ID")
        tryStartActivityNewTask(activity, target)
    }
}


/**
 * Matches Play hosts by authority, or any URI with the market scheme.
 */
fun Uri.isGooglePlayUri() =
    "play.google.com" == authority || "market.android.com" == authority ||
            "market" == scheme

fun Uri.isGooglePlayInstallUri() =
    isGooglePlayUri() && (path?.contains("details") ?: false ||
            "details" == authority)

fun getLauncherIntent(context: Context, launchIntentAction: String?): Intent? =
    try {
        if (TextUtils.isEmpty(null)) {
            context.packageManager.getLaunchIntentForPackage(launchIntentAction)
        } else {
            val manager = context.packageManager
            val iLaunch = Intent(Intent.ACTION_MAIN)
                .setPackage(launchIntentAction)
                .setClassName(launchIntentAction, null)
                .addCategory(Intent.CATEGORY_LAUNCHER)

            val apps = manager.queryIntentActivities(iLaunch, 0) ?: null
            if (!apps.isNullOrEmpty()) {
                iLaunch
            } else {
                context.packageManager.getLaunchIntentForPackage(launchIntentAction)
            }
        }
    } catch (e: RuntimeException) {
        // Package-manager runtime errors give null rather than propagating to the caller.
        null
    }

fun openGooglePlayInPopup(activity: Activity, uri: Uri) {
    // Targets the store's deeplink activity explicitly; the callerId and overlay extras ask it to
    // show as an overlay over the calling activity, and the result comes back through
    // onActivityResult.
    val intent = Intent(Intent.ACTION_VIEW).apply {
        setPackage("com.android.vending")
        setComponent(ComponentName("com.android.vending", "com.google.android.finsky.activities.MarketDeepLinkHandlerActivity"))
        putExtra("callerId", activity.getPackageName())
        putExtra("overlay", true)
        setData(uri)
    }
    activity.startActivityForResult(intent, 0x409)
}

/**
 * Same explicit overlay intent as openGooglePlayInPopup, built for a package's details page
 * without starting it.
 */
fun getPlayMarketPopupIntent(context: Context, packageName: String): Intent {
    val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
    val intent = Intent(Intent.ACTION_VIEW)
    intent.setPackage("com.android.vending")
    intent.setComponent(ComponentName("com.android.vending", "com.google.android.finsky.activities.MarketDeepLinkHandlerActivity"))
    intent.putExtra("callerId", context.packageName)
    intent.putExtra("overlay", true)
    intent.setData(uri)
    return intent
}

fun canGooglePlayPopupIntentBeHandled(activity: Activity): Boolean {
    try {
        // Probes with this app's own details page; only a resolving activity from the store
        // package counts, so another app answering the same URL does not.
        val resolveInfoList = activity.packageManager.queryIntentActivities(
            getPlayMarketPopupIntent(activity, activity.packageName),
            0
        )
        sCanGooglePlayIntentBeHandled = false
        for (info in resolveInfoList) {
            if ("com.android.vending" == info.activityInfo.packageName) {
                sCanGooglePlayIntentBeHandled = true
                break
            }
        }
        // A RuntimeException skips the cache write, so the cached value keeps the previous result
        // while false is returned.
        return sCanGooglePlayIntentBeHandled!!
    } catch (ignored: RuntimeException) {
        return false
    }
}

// Uri.replaceClid and joinHeaders stand in DaggerKtUris.kt (same JvmName).

fun isWhoCallsDeeplinkIntent(intent: Intent?): Boolean =
    intent?.run {
        val scheme = intent.scheme
        Config.isSearchApp()

        if ("ya-search-app-open" == scheme && "yandex-app-open" == scheme) {
            val deeplink = intent.data?.getQueryParameter("uri")
            deeplink?.run{ deeplink.startsWith("whocalls://")
            } ?: false
        } else false
    } ?: false

// getDeviceIdOverride() and getUUIDOverride() stand in DaggerKtUuid.kt (same JvmName).

// The permanent settings map (sKeyValueMap, getString, getInt, putString, setDirty) stands in
// DaggerKtSettings.kt (same JvmName).

fun getFormattedTitleDate(
    context: Context,
    timestamp: Long,
    timeForToday: Boolean
): String {
    // Only the calendar fields of the current time zone are compared, so "today" means the same
    // local calendar day, not the last 24 hours.
    val calNew = GregorianCalendar().apply {
        timeInMillis = timestamp
    }
    val builder = StringBuilder(30)

    val calToday = GregorianCalendar()
    val isToday = isSameDay(calNew, calToday)
    // isToday must be computed before this shift, because calToday is moved back one day in place
    // to test for yesterday.
    calToday.add(Calendar.DATE, -1)
    val isYesterday = isSameDay(calNew, calToday)

    if (isToday || isYesterday) {
        builder.append(
            if (isToday) {
                context.getString(R.string.bro_history_today)
            } else {
                context.getString(R.string.bro_history_yesterday)
            }
        )
        // The flag applies to yesterday as well: with it set, a timestamp from yesterday renders
        // as the yesterday label plus ", 5 March".
        if (timeForToday) {
            builder.append(", ")
            builder.append(
                SimpleDateFormat("d MMMM", ImagesLogger.getAllowedLocale()).format(Date(timestamp))
            )
        }
    } else {
        builder.append(
            SimpleDateFormat("d MMMM", ImagesLogger.getAllowedLocale()).format(Date(timestamp))
        )
    }
    return builder.toString()
}

fun isSameDay(a: GregorianCalendar, b: GregorianCalendar): Boolean {
    // The era is compared so that years on either side of the era boundary cannot match; each
    // calendar is read in its own time zone.
    return a.get(Calendar.ERA) == b.get(Calendar.ERA) && a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
            a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a.get(Calendar.DAY_OF_MONTH) == b.get(Calendar.DAY_OF_MONTH)
}

suspend fun RealCall.await(): Response {
    // Bridges OkHttp's callback API into a cancellable suspend call; as usual with OkHttp, the
    // resumed Response belongs to the caller, who must close it.
    return suspendCancellableCoroutine { continuation ->
        enqueue(
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // After coroutine cancellation the failure, usually the cancellation-induced
                    // IOException, is dropped rather than resuming an already cancelled
                    // continuation.
                    if (!continuation.isCancelled) {
                        continuation.resumeWithException(e)
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    continuation.resume(response, null)
                }
            })

        // Cancelling the coroutine cancels the HTTP call; any throwable from cancel is ignored so
        // the cancellation path itself cannot fail.
        continuation.invokeOnCancellation {
            try {
                cancel()
            } catch (ex: Throwable) {
            }
        }
    }
}

/**
 * Serializes each bundle entry through dumpObject into a JSON object of strings; nested bundles
 * come back as JSON text stored as a string value, not as nested objects.
 */
@Throws(`IntentUtils$ExtraDumpException`::class)
fun dumpBundle(bundle: Bundle?): String {
    if (bundle == null) {
        return ""
    }
    try {
        val map = hashMapOf<String, String>()
        for (key in bundle.keySet()) {
            map[key] = dumpObject(bundle.get(key))
        }
        return JSONObject(map as Map<*, *>).toString()
    } catch (e: Exception) {
        // Any failure, including one thrown from a nested dumpObject, is collapsed into this
        // single exception type.
        throw `IntentUtils$ExtraDumpException`()
    }
}

/**
 * Null intent gives "no data", missing extras give the empty string from dumpBundle, and any dump
 * failure gives "error".
 */
fun dumpExtras(intent: Intent?): String {
    if (intent == null) {
        return "no data"
    }
    val extras = intent.extras
    return try {
        dumpBundle(extras)
    } catch (e: `IntentUtils$ExtraDumpException`) {
        "error"
    }
}

// isLauncherIntent, isViewIntent, isProcessTextIntent and isWebSearchIntent stand in DaggerKtIntents.kt
// (same JvmName).


fun isAssistIntent(intent: Intent?): Boolean {
    return intent != null && Intent.ACTION_ASSIST == intent.action
}

fun internalWrapToSearchAppScheme(uri: String): Uri.Builder {
    // The configured deeplink scheme wins; otherwise a fixed fallback scheme is used, and the
    // isSearchApp result is not used in choosing it.
    val scheme = run {
        if (Config.appDeeplinkScheme() != null) {
            Config.appDeeplinkScheme()
        } else {
            Config.isSearchApp()
            "yandex-app-open"
        }
    }
    // Produces "<scheme>://?uri=<encoded uri>"; the empty authority keeps the "//" so the query
    // parses as expected.
    return Uri.Builder()
            .scheme(scheme)
            .authority("")
            .appendQueryParameter("uri", uri)
}

@JvmName("unwrapSpecificAppSchemeOf")
fun Uri.unwrapSpecificAppScheme(): String? = unwrapSpecificAppScheme(this)

fun unwrapSpecificAppScheme(intent: Uri): String? {
    // With a configured scheme only that exact scheme is accepted; without one, either of the two
    // fixed schemes is.
    val isAppScheme = run {
        if (Config.appDeeplinkScheme() != null) {
            val appScheme = Config.appDeeplinkScheme()
            appScheme != null && appScheme == intent.scheme
        } else {
            Config.isSearchApp()
            "yandex-app-open" == intent.scheme || "ya-search-app-open" == intent.scheme
        }
    }
    if (isAppScheme) {
        // The "url" parameter takes precedence, and "uri" is read only when "url" is absent; a
        // matching scheme with neither yields null.
        var uri = intent.getQueryParameter("url")
        if (uri == null) {
            uri = intent.getQueryParameter("uri")
        }
        return uri
    }
    return null
}

fun getCurrent(batteryStatus: Intent?): BatteryStatus {
    if (batteryStatus == null) {
        return BatteryStatus.DEFAULT
    }
    // EXTRA_PLUGGED is 0 on battery and a nonzero source code when plugged, and -1 here means the
    // extra was absent.
    val plugged = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
    val isPlugged = plugged != -1 && plugged != 0

    val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
    val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
    // Integer percentage: level 45 with scale 50 gives 100 * 45 / 50 = 90.
    val levelPercent = 100 * level / scale

    val elapsedRealtime = SystemClock.elapsedRealtime()
    // Out-of-range results, such as -1 from a missing level with scale 100, are reported as 100.
    val levelPercentChecked = if (levelPercent in 0..100) levelPercent else 100
    return BatteryStatus(elapsedRealtime, levelPercentChecked, isPlugged)
}

fun getPlayMarketIntent(context: Context, uri: Uri): Intent {
    val intent = Intent(Intent.ACTION_VIEW).setData(uri)
    var playStoreAppComponent: ComponentName? = null
    try {
        val packageManager = context.packageManager
        val playMarketIntent = Intent(Intent.ACTION_VIEW, uri)
        // A default resolution to the "android" package means the system chooser would appear, so
        // it is treated as unresolved.
        val resolveInfo = packageManager.resolveActivity(
                playMarketIntent,
                PackageManager.MATCH_DEFAULT_ONLY
        )
                .let { info ->
                    when (info?.activityInfo?.packageName) {
                        "android" -> null
                        else -> info
                    }
                }
        // Second try: the first store-package activity whose class is under com.google.android.
        val resolvedPlayMarketResolveInfo = resolveInfo ?: run {
            val resolveInfoList = packageManager.queryIntentActivities(
                    playMarketIntent,
                    0
            )
            resolveInfoList.firstOrNull {
                "com.android.vending" == it.activityInfo.packageName && it.activityInfo.name.startsWith("com.google.android")
            }
        }
        // Last try: any activity in the store package.
        val finalResolveInfo = resolvedPlayMarketResolveInfo ?: run {
            val resolveInfoList = packageManager.queryIntentActivities(
                    playMarketIntent,
                    0
            )
            resolveInfoList.firstOrNull {
                "com.android.vending" == it.activityInfo.packageName
            }
        }
        if (finalResolveInfo != null) {
            val activityInfo = finalResolveInfo.activityInfo
            playStoreAppComponent = ComponentName(activityInfo.packageName, activityInfo.name)
        }
    } catch (ignored: RuntimeException) {
    }
    // Only when a store activity was found is the intent made explicit; otherwise, including after
    // a package-manager error, it stays an implicit VIEW intent.
    if (playStoreAppComponent != null) {
        intent.setClassName(playStoreAppComponent.packageName, playStoreAppComponent.className)
    }
    return intent
}

fun openGooglePlayInPopup(activity: Activity, intent: Intent) {
    // Mutates and starts the caller's intent; setFlags(0) drops any flags it already carried.
    val finalIntent: Intent = intent.apply {
        setPackage("com.android.vending")
        setComponent(ComponentName("com.android.vending", "com.google.android.finsky.activities.MarketDeepLinkHandlerActivity"))
        setFlags(0)
        putExtra("callerId", activity.packageName)
        putExtra("overlay", true)
    }
    activity.startActivityForResult(finalIntent, 0x409)
}

// changeColor moved, unchanged, to the DaggerKtColors.kt part of this facade.

fun <T> collect(flow: StateFlow<T>, scope: CoroutineScope, consumer: Consumer<T>) {
    // StateFlow never completes, so collection runs until the scope is cancelled, and each value
    // is delivered on the scope's dispatcher.
    scope.launch {
        flow.collect { consumer.accept(it) }
    }
}

fun Context.convertToMbAndFormat(sizeInBytes: Long): String {
    val nbsp = '\u00A0'.toString()
    // Bytes are truncated to whole kilobytes: 500000 bytes give 488 KB, and anything under 10 KB
    // shows as 0.
    val sizeInKB = sizeInBytes / 1024
    return when {
        sizeInKB < 10 -> "0" + nbsp + getString(R.string.bro_menu_turbo_kb_suffix)
        sizeInKB == 0L -> "<1" + nbsp + getString(R.string.bro_menu_turbo_kb_suffix)
        sizeInKB < 1024 -> "" + sizeInKB + nbsp + getString(R.string.bro_menu_turbo_kb_suffix)
        else -> { // bytes to MB
            // Rounds down to one decimal: 1536 KB gives 1536 / 1024 = 1.5, floor(15) = 15, then 15
            // / 10.0 = "1.5" with the MB suffix.
            val round = floor(10 * (1.0 * sizeInKB / 1024)).toLong()
            return "" + (round / 10.0) + nbsp + getString(R.string.bro_menu_turbo_mb_suffix)
        }
    }
}

@Throws(`IntentUtils$ExtraDumpException`::class)
fun dumpObject(data: Any?): String {
    if (data == null) {
        return "null"
    }
    if (data is String) {
        return data
    }
    if (data is Bundle) {
        return dumpBundle(data)
    }
    val dataClass = data.javaClass
    if (dataClass.isArray) {
        if (!dataClass.isArray) {
            return "not array"
        }
        // Primitive arrays are read by reflection because they cannot be cast to Array<*>;
        // elements are boxed and stringified.
        val isPrimitiveElementType = dataClass.getComponentType().isPrimitive()
        if (isPrimitiveElementType) {
            val size = java.lang.reflect.Array.getLength(data)
            // Arrays longer than 64 are summarized, e.g. an int array of 100 gives "Array of int,
            // size=100".
            if (size > MAX_OBJECTS_COUNT) {
                return String.format(Locale.getDefault(), ARRAY_TEMPLATE, data.javaClass.getComponentType().getSimpleName(), size)
            }
            val arrayList = ArrayList<String>()
            for (i in 0 until size) {
                val element = java.lang.reflect.Array.get(data, i)
                arrayList.add(element.toString())
            }
            return JSONArray(arrayList).toString()
        }
        val array = data as Array<*>
        val size = array.size
        if (size > MAX_OBJECTS_COUNT) {
            return String.format(Locale.getDefault(), ARRAY_TEMPLATE, array.javaClass.getComponentType().getSimpleName(), size)
        }
        val arrayList = ArrayList<String>()
        for (i in 0 until size) {
            // Object-array elements are dumped recursively, so nested bundles or arrays inside
            // them are expanded too.
            arrayList.add(dumpObject(array[i]))
        }
        return JSONArray(arrayList).toString()
    } else if (data is Collection<*>) {
        val collection = data as Collection<*>
        if (collection.size > MAX_OBJECTS_COUNT) {
            // Collections longer than 64 become a size summary, e.g. "Collection of size 100";
            // shorter ones are dumped element by element.
            return String.format(Locale.getDefault(), COLLECTION_TEMPLATE, collection.size)
        }
        val list = ArrayList<String>()
        for (item in collection) {
            list.add(dumpObject(item))
        }

        return JSONArray(list).toString()
    } else if ((!dataClass.isPrimitive && !TypeUtil.WRAPPER_TYPES.contains(dataClass)) && (data is Parcelable || data is Serializable)) {
        return DATA_IS_RAW
    }
    return data.toString()
}

private const val MAX_OBJECTS_COUNT = 64
private const val ARRAY_TEMPLATE = "Array of %s, size=%d"
private const val COLLECTION_TEMPLATE = "Collection of size %d"
private const val DATA_IS_RAW = "raw data"

fun Uri?.isDownloadSupportedForScheme(): Boolean {
    // Null receivers and URIs without a scheme are unsupported.
    val scheme = this?.scheme ?: return false
    return sSupportedSchemes.contains(scheme)
}

fun isDownloadableMediaFormat(url: String?): Boolean {
    if (TextUtils.isEmpty(url)) {
        return false
    }
    val path = Uri.parse(url)?.path ?: return false
    // Lowercased with a fixed locale so ".M3U8" also matches; only the path is checked, so a query
    // string such as "?f=.m3u8" does not.
    return !path.lowercase(Locale.US).endsWith(".m3u8")
}

fun getPassportRuStorePushToken(): String =
    try {
        // Uninitialized client and every other failure, including the timed wait for the token,
        // end in the catch, which logs and returns an empty string.
        if (!RuStorePushClient.isInitialized) {
            throw IllegalStateException("RuStorePushClient.init() must be called before accessing its methods.")
        }
        RuStorePushClient.getToken().await(30L)
    } catch (exception: Exception) {
        ReportManager.getReporter("main").logError("Failed to get rustore push token in passport", exception)
        ""
    }

fun browserIntent(): Intent =
    Intent().setAction(Intent.ACTION_VIEW)
        .addCategory(Intent.CATEGORY_BROWSABLE)
        .setData(Uri.fromParts("http", "", null))

// assertAnyOf moved, body unchanged, to its own facade AssertAnyOf.kt.

fun empty() = ExternalOptional(Optional.Empty)

/**
 * Unwraps twice: the Optional's value, then the Lazy it holds.
 */
fun <T> Optional<out Lazy<T>>.unwrap(): T = get().get()

fun Calendar.truncateToDays(): Calendar {
    // Works on a clone so the receiver is untouched; the time zone is kept, so the result is local
    // midnight of the same day.
    val truncated = clone() as Calendar
    truncated.set(Calendar.MILLISECOND, 0)
    truncated.set(Calendar.SECOND, 0)
    truncated.set(Calendar.MINUTE, 0)
    truncated.set(Calendar.HOUR_OF_DAY, 0)
    return truncated
}

fun recordResultHistograms(histograms: RecordHistogramProxyImpl, jobName: String, result: PrefetchResult) {
    val jobDurationName = "ABRO.Prefetcher.$jobName.JobDuration"
    val unit = TimeUnit.MILLISECONDS
    // Nanosecond timings are divided down to milliseconds with truncation, e.g. 2,500,000 ns
    // becomes 2 ms; names follow "ABRO.Prefetcher.<job>.<metric>".
    histograms.recordCustomTimesHistogram(100, result.computeTimeNs / 1000000L, 1L, 500L, jobDurationName, unit)
    val loadStatusName = "ABRO.Prefetcher.$jobName.LoadStatus"
    histograms.recordEnumeratedHistogram(result.status, 3, loadStatusName)
    val awaitDurationName = "ABRO.Prefetcher.$jobName.AwaitDuration"
    histograms.recordCustomTimesHistogram(100, result.awaitTimeNs / 1000000L, 1L, 500L, awaitDurationName, unit)
}

fun shareUrl(context: Context, url: String?) {
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.putExtra(Intent.EXTRA_TEXT, url)
    intent.type = "text/plain"
    // Always goes through the system chooser, with no title; a null url is put as a null text
    // extra.
    context.startActivity(Intent.createChooser(intent, null))
}

fun sizeOfFile(file: File, depth: Int): Long {
    // Missing paths count as 0 and plain files as their length; directories are summed
    // recursively.
    if (!file.exists()) {
        return 0L
    }
    if (!file.isDirectory) {
        return file.length()
    }
    val nextDepth = depth + 1
    // Recursion stops at depth 100, and anything deeper counts as 0, so starting from depth 0 the
    // limit is reached 99 directories down.
    if (nextDepth >= 100) {
        file.absolutePath
        return 0L
    }
    var children: Array<String>? = null
    try {
        // Symlinked directories are not listed and so count as 0, which keeps linked trees from
        // being counted twice or looping.
        if (!SlabHooks.isSymlink(file)) {
            children = file.list()
        }
    } catch (ignored: IOException) {
    }
    // An unreadable directory, a symlink or an I/O error all leave children null, giving 0.
    if (children == null) {
        return 0L
    }
    var size = 0L
    for (child in children) {
        size += sizeOfFile(File(file, child), nextDepth)
    }
    return size
}

fun transform(params: LoadUriParams): LoadUrlParams? {
    // If the string returned here is null or empty, no load parameters are built.
    val url = N.MQbcoW_j(params.mTarget.toString()) as String?
    if (TextUtils.isEmpty(url)) {
        return null
    }
    val loadUrlParams = LoadUrlParams(url, 0)
    loadUrlParams.mTransitionType = params.mTransitionType
    loadUrlParams.mExtendedTransition = params.mExtendedTransition
    // The referrer and its policy are packed into one Referrer object.
    loadUrlParams.mReferrer = Referrer(params.mReferrer, params.mReferrerPolicy)
    loadUrlParams.mClientId = params.mClientId
    loadUrlParams.mSearchQuery = params.mSearchQuery
    loadUrlParams.mShouldNavigate = params.mShouldNavigate
    loadUrlParams.mSource = params.mSource
    // Extra headers are joined with newline separators into a single verbatim header string.
    loadUrlParams.mVerbatimHeaders = joinHeaders("\n", Collections.unmodifiableMap(params.mExtraHeaders))
    loadUrlParams.mIsFromOfflineTab = params.mIsFromOfflineTab
    loadUrlParams.mInputStartTimestamp = params.mInputStartUpTimeTimestamp
    // A user-agent override is recorded as option 2 only when requested; otherwise the field keeps
    // its LoadUrlParams default.
    if (params.mIsOverridingUserAgent) {
        loadUrlParams.mUaOverrideOption = 2
    }
    loadUrlParams.mUserAgentOverrideParams = params.mUserAgentOverrideParams
    loadUrlParams.mShouldClearHistoryList = params.mShouldClearHistoryList
    loadUrlParams.mShouldReplaceCurrentEntry = params.mShouldReplaceEntry
    // The initiator origin is set only for navigations that came from an intent.
    if (params.mTransitionFromIntent) {
        loadUrlParams.mInitiatorOrigin = N.MWkeKQbk() as Origin
    }
    return loadUrlParams
}
