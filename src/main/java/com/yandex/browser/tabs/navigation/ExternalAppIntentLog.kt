package com.yandex.browser.tabs.navigation

import android.content.pm.ResolveInfo
import android.net.Uri
import coil.size.Dimension
import com.galraro.time.wrap
import com.yandex.alice.io.sdk.IOSdkClientConnection
import com.yandex.browser.base.utils.YandexTldUtils
import com.yandex.browser.net.YandexCookieAwareDispatcher
import com.yandex.browser.report.YandexBrowserReportManager
import com.yandex.report.ReportManager
import java.util.stream.Collectors
import java.util.stream.Stream

// The external-app intent log, moved out of the merged com.yandex.bricks.Hooks (bodies unchanged);
// ExternalAppController is its only caller.

fun logSendIntent(
    uriToOpen: Uri?,
    possibleTargets: MutableList<ResolveInfo?>?,
    referrer: String?,
    result: Boolean,
    callerPackageName: String?,
    aliceSourceUrl: String?,
    cookieAwareDispatcher: YandexCookieAwareDispatcher?,
    incognito: Boolean,
) {
    val attrs = HashMap<String, String>()

    // In incognito, uri, referrer and source url are logged only as "incognito", the target
    // list is empty and the caller package is never added.
    attrs["uri"] = if (incognito) "incognito" else uriToOpen.toString()
    if (referrer != null) {
        attrs["referrer"] = if (incognito) "incognito" else referrer
    }
    if (aliceSourceUrl != null) {
        attrs["source_url"] = if (incognito) "incognito" else aliceSourceUrl
    }

    val targets = if (incognito) {
        listOf()
    } else {
        // possibleTargets and each entry must be non-null here, or this throws. An entry
        // without activityInfo or package name counts as "(unknown package)".
        mutableListOf<String>().also { targets: MutableList<String> ->
            possibleTargets!!.forEach { target ->
                val targetSrc = target!!.activityInfo
                val targetHost = targetSrc?.packageName

                if (targetSrc == null || targetHost == null) {
                    targets.add("(unknown package)")
                } else {
                    targets.add(targetHost)
                }
            }
        }
    }

    // Logged in List.toString form, e.g. "[a, b]". A null uri was logged above as "null".
    attrs["list"] = targets.toString()
    attrs["intercept result"] = result.toString()

    if (!incognito && callerPackageName != null && Dimension.otherAppsLogsAllowed()) {
        attrs["intercept package"] = callerPackageName
    }

    if (cookieAwareDispatcher != null) {
        logSendIntentWithCookie(attrs, cookieAwareDispatcher)
    } else {
        logSendIntentWithoutCookie(attrs)
    }
}

private fun logSendIntentWithCookie(
    attrs: Map<String, String>,
    cookieAwareDispatcher: YandexCookieAwareDispatcher,
) {
    // Every country TLD plus "com", without duplicates. Example: "ru" and "kz" give portal.ru,
    // portal.kz, portal.com.
    val allTldsList =
        Stream.concat(YandexTldUtils.tldConfig.countryTlds.values.stream(), Stream.of("com"))
            .distinct()
            .map { tld: String -> "portal.$tld" }
            .collect(Collectors.toList())

    val cookies = arrayOf(YandexCookieAwareDispatcher.YandexCookie.I)

    // The event is logged in the dispatch callback, so it goes out only after the cookie
    // dispatch runs.
    val callback = wrap { _: Any? ->
        ReportManager.getReporter("main").logEvent("external app intent", attrs)
    }

    val cookieHelperFactory = cookieAwareDispatcher.cookieHelperFactory
    val connection = IOSdkClientConnection(cookieHelperFactory.mBrowserLoadingController)
    val cookieConnection = IOSdkClientConnection(connection, cookieHelperFactory)
    val dispatch = Runnable {
        cookieAwareDispatcher.dispatch(allTldsList, cookies, callback)
    }
    // The dispatch runs inside cookieConnection, which itself runs inside connection.
    connection.execute {
        cookieConnection.execute(dispatch)
    }
}

private fun logSendIntentWithoutCookie(attrs: Map<String, String>) {
    // Loads YandexBrowserReportManager before reporting.
    YandexBrowserReportManager.sExperimentsWrapper
    ReportManager.getReporter("main").logEvent("external app intent", attrs)
}
