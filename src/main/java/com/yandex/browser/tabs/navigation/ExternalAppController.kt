/*
 * Decides whether a page navigation should stay in the browser, be handed back to the browser's
 * own intent handling, or launch another application. tryOverrideNavigation is the entry point. It
 * filters content and file deeplinks, lets two URL processors rewrite or veto the navigation, then
 * builds an ExternalNavigationResolveInfo whose status selects one path: stay, store the data for
 * a later decision, launch a chosen package, or hand off to trySendIntent. trySendIntent routes
 * internal schemes to the IntentHandler, follows browser_fallback_url and market fallbacks, and
 * otherwise calls trySendExternalBrowserIntent or trySendExternalIntent. trySendExternalIntent is
 * where activities are actually started, logged and reported to the start observers. The companion
 * object holds the shared OverrideResult instances and the helpers that normalize schemes,
 * sanitize intents, decorate outgoing intents and build market intents.
 */
package com.yandex.browser.tabs.navigation

import J.N
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Parcelable
import android.provider.Browser
import android.text.TextUtils
import androidx.collection.ArraySet
import androidx.room.util.DBUtilApp
import com.yandex.auth.browser.YandexAuthUriHandler
import com.yandex.browser.base.utils.Patterns
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.config.BroMapiFeature
import com.yandex.browser.config.Config
import com.yandex.browser.config.Feature
import com.yandex.browser.config.Features
import com.yandex.browser.lib.LibBroStatics
import com.yandex.browser.lib.SearchAppApplicationInfo
import com.yandex.browser.lib.messenger.wrapper.MessengerApiWrapper
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.lib.tab.params.group.TabGroupSerializationException
import com.yandex.browser.navigation.intenthandler.IntentHandler
import com.yandex.browser.navigation.intenthandler.UnsafeDeeplinkHandler
import com.yandex.browser.net.YandexCookieAwareDispatcher
import com.yandex.browser.overlaywindow.FabPopupLayout
import com.yandex.browser.speech.alice.activation.AliceDialogIntentHandler
import com.yandex.browser.sync.signin.portal.PortalUrlUtils
import com.yandex.browser.tabs.navigation.external.ApplinkExternalAppPolicy
import com.yandex.browser.tabs.navigation.external.ExternalAppNavigationProcessor
import com.yandex.browser.tabs.navigation.external.ExternalIntentUrlProcessor
import com.yandex.browser.tabs.navigation.external.ExternalNavigationResolveInfo
import com.yandex.browser.tabs.navigation.external.ExternalNavigationStorage
import com.yandex.browser.tabs.navigation.external.infobar.applinks.ExternalNavigationData
import com.yandex.browser.utils.getPlayMarketIntent
import com.yandex.browser.utils.isGooglePlayInstallUri
import com.yandex.browser.utils.isGooglePlayUri
import com.yandex.browser.utils.makeInternalViewIntent
import com.yandex.browser.utils.sCanGooglePlayIntentBeHandled
import com.yandex.iot.alice.di.AliceModule
import com.yandex.report.ReportManager
import com.yandex.suggest.navigation.SuggestIntentHandler
import com.yandex.yatagan.Optional
import java.net.URISyntaxException
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider
import org.chromium.base.ApplicationState
import org.chromium.base.ApplicationStatus
import org.chromium.content_public.browser.LoadUrlParams
import org.chromium.content_public.common.Referrer
import org.chromium.ui.base.PageTransition
import ru.yandex.searchplugin.utils.AppRuntimeInfoImpl

/**
 * Collaborators are injected. Each Optional dependency (market starter, navigation storage, app
 * URI processor) is checked with isPresent before it is used, so when one is absent only that step
 * is skipped.
 */
class ExternalAppController @Inject constructor(
    val mExternalAppStartObservers: ExternalAppStartObservers,
    val mExternalAppPolicy: ApplinkExternalAppPolicy,
    val mFlavorUriHandler: SearchAppFlavorUriHandler,
    val mBroMessenger: MessengerApiWrapper,
    val mPlayMarketStarter: Optional<SearchAppPlayMarketStarter>,
    layout: FabPopupLayout,
    val mExternalNavigationStorage: Optional<ExternalNavigationStorage>,
    val mExternalAppUriProcessor: Optional<ExternalAppNavigationProcessor>,
    val mExternalIntentUrlProcessor: ExternalIntentUrlProcessor,
    val mBlockVulnerableNavigationFeature: BroMapiFeature,
    val mUnsafeDeeplinkHandler: Provider<UnsafeDeeplinkHandler>,
    module: AliceModule,
    val mYandexCookieAwareDispatcher: YandexCookieAwareDispatcher
) {
    /**
     * Returns NO_OVERRIDE when the page should load normally. Returns one of the companion's
     * override results when an intent was dispatched, a dialog was shown or the navigation was
     * consumed. Returns OverrideResult(true, null) when a content or file deeplink is filtered
     * out.
     */
    fun tryOverrideNavigation(
        activity: Activity,
        intentHandler: IntentHandler,
        params: ExternalNavigationParams
    ): OverrideResult? {
        // POST navigations are never overridden. None of the checks below run for them.
        if (params.isPost) {
            return OverrideResult.NO_OVERRIDE
        }
        val referrerUrl = params.referrerUrl
        val tabGroupId = params.tabGroupId
        val url = params.url
        val uri = normalizeScheme(Uri.parse(url))
        val sourceUrl = params.sourceUrl
        val applicationId = activity.packageName
        // With this feature on, intent: URLs are parsed and any other URL is wrapped in a VIEW
        // intent. This is done only to inspect the scheme of the data the navigation would
        // deliver.
        if (mBlockVulnerableNavigationFeature.isEnabled) {
            val uriString = uri.toString()
            val parsedIntent: Intent = if (uriString.startsWith("intent://")) {
                try {
                    Intent.parseUri(uriString, Intent.URI_INTENT_SCHEME)
                } catch (ignored: Exception) {
                    // Reports go only to non-incognito tabs. A null tabGroupId also suppresses the
                    // report.
                    if (tabGroupId != null && !tabGroupId.isIncognito) {
                        ReportManager.getReporter("main").logEvent(
                            "app nav corrupted navigation intent", "url", url
                        )
                    }
                    // An intent URL that cannot be parsed is left to the page, which loads it
                    // normally.
                    return OverrideResult.NO_OVERRIDE
                }
            } else {
                Intent(Intent.ACTION_VIEW)
                    .setData(uri)
            }
            val intentData = parsedIntent.data
            // The content check falls back to the raw URI's scheme when the parsed intent carries
            // no data. The file check has no fallback, so it is false whenever the data is null.
            val isContentUri = if (intentData != null) {
                "content".equals(intentData.scheme, ignoreCase = true)
            } else {
                "content".equals(uri.scheme, ignoreCase = true)
            }
            val isFileUri = intentData?.scheme?.equals("file", ignoreCase = true) == true
            if (isContentUri || isFileUri) {
                if (tabGroupId != null && !tabGroupId.isIncognito) {
                    ReportManager.getReporter("main").logEvent(
                        "app nav deeplink filtered", "url", url
                    )
                }
                // Consumes the navigation without launching anything and without load parameters,
                // so neither the page nor an external app opens the content or file target.
                return OverrideResult(true, null)
            }
        }

        // The optional processor runs first. shouldNotOverride takes priority over a new URL. A
        // new URL is reopened in the browser through the intent from makeInternalViewIntent. When
        // neither applies, processing continues.
        if (mExternalAppUriProcessor.isPresent) {
            val result = mExternalAppUriProcessor.get().process(params)
            val newUrl = result.newUrl
            when {
                result.shouldNotOverride -> {
                    return OverrideResult.NO_OVERRIDE
                }
                newUrl != null -> {
                    intentHandler.onNewIntent(makeInternalViewIntent(activity, newUrl))
                    return OVERRIDE_WITH_INTENT
                }
            }
        }

        // Applies the same contract as above to the always-present intent URL processor, after the
        // optional one has declined to act.
        val urlOverrideResult = mExternalIntentUrlProcessor.process(params)
        val processedUrl = urlOverrideResult.newUrl
        when {
            urlOverrideResult.shouldNotOverride -> {
                return OverrideResult.NO_OVERRIDE
            }
            processedUrl != null -> {
                intentHandler.onNewIntent(makeInternalViewIntent(activity, processedUrl))
                return OVERRIDE_WITH_INTENT
            }
        }

        val scheme = uri.scheme
        // External apps are considered only for foreground navigations that are not about:blank,
        // not chrome: URLs, not in background tabs and not from an external-app-blocking tab.
        // Every other navigation ends at the final NO_OVERRIDE.
        if ("about:blank" != url && "chrome" != scheme &&
            !params.isBackgroundTabNavigation &&
            ApplicationStatus.getStateForApplication() == ApplicationState.HAS_RUNNING_ACTIVITIES &&
            !params.isFromExternalAppBlockingTab
        ) {
            val application = mExternalAppPolicy.application
            val flavorUriHandler = mExternalAppPolicy.flavorUriHandler
            val appRuntimeInfo = flavorUriHandler.appRuntimeInfo.get()
            val userPreferencesManager = flavorUriHandler.userPreferencesManager.get()
            val deviceManufacturer = AppRuntimeInfoImpl.getDeviceManufacturer()
            // The branches are tried in order and the first match decides. The manufacturer values
            // 1 or 2 together with the external-browser preference, non-http(s) URLs, and passport
            // URLs are all allowed outright.
            val externalAppResolveInfo: ExternalNavigationResolveInfo = if (
                (deviceManufacturer == 1 || deviceManufacturer == 2) &&
                userPreferencesManager.isExternalBrowserEnabled()
            ) {
                ExternalNavigationResolveInfo.ALWAYS
            } else if (!UrlUtils.hasHttpOrHttpsScheme(url)) {
                ExternalNavigationResolveInfo.ALWAYS
            } else if (Patterns.PASSPORT_YX_URL_PATTERN.matcher(url).matches()) {
                ExternalNavigationResolveInfo.ALWAYS
            } else if (!(mExternalAppPolicy.preferencesManager.externalAppNav.retrieve() as Boolean)) {
                if (!referrerUrl.isNullOrEmpty() &&
                    referrerUrl.startsWith("https://browser.example/s/cashback-offers")
                ) {
                    ExternalNavigationResolveInfo.BLOCKED
                } else {
                    val handlersIntent = sanitizedIntentFromUrl(url)
                    if (handlersIntent == null) {
                        ExternalNavigationResolveInfo.BLOCKED
                    } else {
                        // Resolves with MATCH_DEFAULT_ONLY. A RuntimeException from the package
                        // manager is treated like having no handlers, which blocks the navigation.
                        val handlers: List<ResolveInfo>? = try {
                            application.packageManager.queryIntentActivities(
                                handlersIntent, PackageManager.MATCH_DEFAULT_ONLY
                            )
                        } catch (ignored: RuntimeException) {
                            null
                        }
                        // Any handler that is not banned allows leaving the browser
                        if (handlers != null &&
                            handlers.any { !mExternalAppPolicy.isBannedApplication(it.activityInfo.packageName) }
                        ) {
                            ExternalNavigationResolveInfo.ALWAYS
                        } else {
                            ExternalNavigationResolveInfo.BLOCKED
                        }
                    }
                }
            } else {
                // With the preference on, every handler is scored and the best-scoring ones are
                // kept. URLs lacking either a host or a path skip scoring and resolve to ALWAYS.
                val hostWithPath = UrlUtils.getHostWithPath(url)
                if (hostWithPath.first != null && hostWithPath.second != null) {
                    val host = UrlUtils.getHostWithPath(url).first as String
                    // The run block lets each early exit below yield its resolve info through
                    // return@run instead of returning from the method.
                    run {
                        if (referrerUrl != null) {
                            val isYandexMaps =
                                if (TextUtils.isEmpty(url)) false else UrlUtils.isYandexMaps(Uri.parse(url))
                            val referrerHost = UrlUtils.getRawHostForUri(referrerUrl)
                            // Navigation within the same host stays in the browser
                            if (!isYandexMaps && TextUtils.equals(referrerHost, host)) {
                                return@run ExternalNavigationResolveInfo.BLOCKED
                            }
                        }
                        val sourceReferrer = referrerUrl ?: ""
                        val isIncognitoTab = tabGroupId != null && tabGroupId.isIncognito
                        // Before the browser process is ready, no scoring is possible. The
                        // policy's default is used with no preferred package and no handlers.
                        if (!mExternalAppPolicy.browserLoadingController.isBrowserProcessReady()) {
                            return@run mExternalAppPolicy.defaultResolveInfo(host, null, emptyList(), isIncognitoTab)
                        }
                        val handlersIntent = sanitizedIntentFromUrl(url)
                            ?: return@run ExternalNavigationResolveInfo.BLOCKED
                        val handlers: List<ResolveInfo>? = try {
                            application.packageManager.queryIntentActivities(
                                handlersIntent, PackageManager.MATCH_DEFAULT_ONLY
                            )
                        } catch (ignored: RuntimeException) {
                            null
                        }
                        if (handlers.isNullOrEmpty()) {
                            return@run mExternalAppPolicy.defaultResolveInfo(host, null, emptyList(), isIncognitoTab)
                        }
                        // packages is a set and preferredHandlers a list, both holding the
                        // handlers tied at bestStatus. bestStatus starts at -1 for user-initiated
                        // navigations, so handlers scored -1 can still be collected. Otherwise it
                        // starts at 0, and only scores of 1 or 2 count.
                        var packages = ArraySet<String>(0)
                        var preferredHandlers = ArrayList<ResolveInfo>()
                        var bestStatus = if (params.isUserInitiated) -1 else 0
                        for (handlerInfo in handlers) {
                            // Handlers without a package name are skipped.
                            val packageName = handlerInfo.activityInfo.packageName ?: continue
                            val pageTransition = params.pageTransition
                            val persistence = mExternalAppPolicy.externalApplinksPersistence
                            val appStatus: Int = run status@{
                                if (mExternalAppPolicy.isBannedApplication(packageName)) {
                                    return@status 0
                                }
                                // Probes whether the candidate package answers a browsable http
                                // VIEW intent. Any package that resolves one is treated as a
                                // browser and scored 0.
                                val browserCheckIntent = Intent()
                                    .setAction(Intent.ACTION_VIEW)
                                    .addCategory(Intent.CATEGORY_BROWSABLE)
                                    .setData(Uri.fromParts("http", "", null))
                                    .setPackage(packageName)
                                val browserInfo = application.packageManager.resolveActivity(browserCheckIntent, 983040)
                                // Other browsers never take over the navigation
                                if (browserInfo?.activityInfo != null) {
                                    return@status 0
                                }
                                var status = N.MclkOZi9(url, sourceReferrer, packageName, pageTransition)
                                // The native status is mapped as follows. 0 stays 0. 2 becomes 0
                                // if the saved choice for this host is 0, and stays 2 otherwise. 1
                                // and -1 fall through to the saved-choice check. Any other value
                                // throws IllegalStateException through error().
                                if (status != -1) {
                                    if (status == 0) {
                                        return@status 0
                                    }
                                    if (status != 1) {
                                        if (status == 2) {
                                            return@status if (persistence.preferences.getInt(host, -1) == 0) 0 else 2
                                        }
                                        error("Unknown status: $status ")
                                    }
                                }
                                // The user's saved choice for this host overrides the native status
                                val savedChoice = persistence.preferences.getInt(host, -1)
                                if (savedChoice == 0) {
                                    status = 0
                                } else if (savedChoice == 2 && !isIncognitoTab) {
                                    status = 2
                                }
                                status
                            }
                            // A score of 0 never counts. A higher score resets the collected set
                            // to this handler, and an equal score is appended. Example: A scores
                            // 1, B scores 2, C scores 2, giving bestStatus 2 with handlers B and
                            // C.
                            if (appStatus != 0) {
                                if (appStatus > bestStatus) {
                                    packages = ArraySet(0)
                                    packages.add(packageName)
                                    preferredHandlers = ArrayList()
                                    preferredHandlers.add(handlerInfo)
                                    bestStatus = appStatus
                                    continue
                                }
                                if (appStatus == bestStatus) {
                                    packages.add(packageName)
                                    preferredHandlers.add(handlerInfo)
                                }
                            }
                        }
                        // A preferred package exists only when exactly one distinct package
                        // remains. Several activities from the same package still count as one,
                        // because the ArraySet removes duplicates.
                        val preferredPackage = if (packages.size == 1) packages.valueAt(0) else null
                        // bestStatus stays -1 only for user-initiated navigations. It is blocked
                        // when nothing was collected and left to the policy default when only -1
                        // scores were collected.
                        if (bestStatus == -1) {
                            if (preferredHandlers.isEmpty()) {
                                ExternalNavigationResolveInfo.BLOCKED
                            } else {
                                mExternalAppPolicy.defaultResolveInfo(
                                    host, preferredPackage, preferredHandlers, isIncognitoTab
                                )
                            }
                        } else {
                            var resolveInfo = ExternalNavigationResolveInfo(bestStatus, preferredPackage, preferredHandlers)
                            val feature: Feature = Features.EXTERNAL_APPLINKS
                            val confirmViaSnackbar =
                                if (feature.isEnabled) feature.getBooleanParam("confirm_via_snackbar") else false
                            // Status 1 survives only if the EXTERNAL_APPLINKS feature enables
                            // confirm_via_snackbar. Otherwise it is replaced by BLOCKED.
                            if (bestStatus == 1 && !confirmViaSnackbar) {
                                resolveInfo = ExternalNavigationResolveInfo.BLOCKED
                            }
                            resolveInfo
                        }
                    }
                } else {
                    DBUtilApp.assertsAreIgnored()
                    ExternalNavigationResolveInfo.ALWAYS
                }
            }

            // Dispatch on the status. 0 logs an unsent intent and stays. 1 stores the navigation
            // data and stays. 2 launches the chosen handlers for web URLs. Every other status, and
            // any status-2 launch that did not happen, continues to trySendIntent.
            val status = externalAppResolveInfo.status
            val isIncognito: Boolean = tabGroupId != null && tabGroupId.isIncognito
            // The referrer used for reporting is the literal "incognito" in incognito tabs, so the
            // real referrer is not logged there.
            val referrer = if (isIncognito) "incognito" else referrerUrl
            if (status == 0) {
                // In incognito, the URI is replaced by Uri.EMPTY and the source URL and cookie
                // dispatcher by null before logging.
                logSendIntent(
                    if (isIncognito) Uri.EMPTY else uri,
                    externalAppResolveInfo.resolveInfos as MutableList<ResolveInfo?>,
                    referrer,
                    false,
                    null,
                    if (isIncognito) null else sourceUrl,
                    if (isIncognito) null else mYandexCookieAwareDispatcher,
                    isIncognito
                )
                return OverrideResult.NO_OVERRIDE
            }
            // The URL is sanitized again. If it cannot be parsed, every launch path is skipped and
            // the navigation loads normally.
            val intent = sanitizedIntentFromUrl(url)
            if (intent != null) {
                // Applies the page's referrer policy to the referrer passed to the external app
                val webReferrerPolicy = params.webReferrerPolicy
                // The page's referrer policy trims the referrer handed to the app. 3 drops it. 0
                // keeps it. 4 reduces it to scheme and host through Uri.fromParts. Any other value
                // drops an https referrer when the target scheme differs and keeps it otherwise. A
                // parse failure drops it.
                val fixedReferrerUrl: String? = if (referrerUrl == null || 3 == webReferrerPolicy) {
                    null
                } else if (webReferrerPolicy == 0) {
                    referrerUrl
                } else {
                    try {
                        val referrerUri = normalizeScheme(Uri.parse(referrerUrl))
                        if (4 == webReferrerPolicy) {
                            val referrerScheme = referrerUri.scheme
                            val referrerHost = referrerUri.host
                            if (referrerScheme == null || referrerHost == null) {
                                null
                            } else {
                                Uri.fromParts(referrerScheme, referrerHost, null).toString()
                            }
                        } else if (!TextUtils.equals(uri.scheme, referrerUri.scheme) && "https" == referrerUri.scheme) {
                            null
                        } else {
                            referrerUrl
                        }
                    } catch (e: Exception) {
                        null
                    }
                }
                // The intent is pinned to the single preferred package when there is one. Only the
                // copy, finalIntent, gets decorated, so the fallback call to trySendIntent below
                // receives the undecorated intent.
                if (status == 2) {
                    externalAppResolveInfo.preferredPackage?.let { preferredPackage ->
                        intent.setPackage(preferredPackage)
                    }
                    val finalIntent = Intent(intent)
                    decorateExternalIntent(
                        finalIntent, applicationId, fixedReferrerUrl, tabGroupId, params.tabId
                    )
                    // Only http and https URLs are launched here. Other schemes, and launches that
                    // fail, continue to trySendIntent.
                    if (UrlUtils.hasHttpOrHttpsScheme(url)) {
                        val resolveInfo = externalAppResolveInfo.resolveInfos
                        // In incognito with the dialog feature on, the launch is deferred to the
                        // dialog's click listener and the navigation stays in the app for now.
                        if (isIncognito && Features.DIALOG_IN_INCOGNITO.isEnabled) {
                            AliceModule.createAndShowAnotherAppDialog(
                                DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                                    trySendExternalIntent(
                                        activity, finalIntent, referrer, uri, resolveInfo, true, sourceUrl
                                    )
                                }
                            )
                            return NOT_OVERRIDE_STAYED_WITHIN_APP
                        }
                        if (trySendExternalIntent(
                                activity, finalIntent, referrer, uri, resolveInfo, isIncognito, sourceUrl
                            )
                        ) {
                            return OVERRIDE_WITH_INTENT
                        }
                    }
                } else if (status == 1) {
                    // Status 1 does not launch anything. It stores the navigation data in the
                    // storage when the storage is present, and the page loads normally either way.
                    if (mExternalNavigationStorage.isPresent) {
                        val storage = mExternalNavigationStorage.get()
                        val data = ExternalNavigationData(
                            externalAppResolveInfo,
                            uri.toString(),
                            params.tabId,
                            fixedReferrerUrl,
                            sourceUrl
                        )
                        storage.externalNavigationData = data
                    }
                    return OverrideResult.NO_OVERRIDE
                }
                // Passes both referrers on: the policy-filtered one is attached to the intent, and
                // the reporting one goes to the logs.
                return trySendIntent(
                    activity,
                    intent,
                    intentHandler,
                    uri,
                    sourceUrl,
                    fixedReferrerUrl,
                    referrer,
                    params.tabId,
                    params.tabGroupId,
                    params.isUserInitiated
                )
            }
        }
        return OverrideResult.NO_OVERRIDE
    }

    /**
     * For web URLs that some app can handle. If handlers exist but none has a redirect-style
     * filter, it returns NO_OVERRIDE without launching. Otherwise it launches, wrapping the intent
     * in a chooser that also offers this browser, unless that wrapping is suppressed.
     */
    fun trySendExternalBrowserIntent(
        context: Context,
        applicationId: String,
        intent: Intent,
        referrer: String?,
        uri: Uri,
        availableHandlers: List<ResolveInfo>,
        tabGroupId: TabGroupId?,
        sourceUrl: String?
    ): OverrideResult {
        var finalIntent = intent
        var result = OverrideResult.NO_OVERRIDE
        var blockSendIntent = false
        if (!availableHandlers.isEmpty()) {
            var shouldUseChooser = false
            for (info in availableHandlers) {
                val isThisOurBrowser =
                    applicationId == info.activityInfo.applicationInfo.packageName
                // A handler counts as a redirect when info.match shares bits with
                // MATCH_CATEGORY_PATH and its resolved filter names an authority whose host is not
                // "*". This needs the GET_RESOLVED_FILTER query made in trySendIntent.
                val redirect =
                    (info.match and IntentFilter.MATCH_CATEGORY_PATH) != 0 &&
                            info.filter?.authoritiesIterator()?.asSequence()
                                ?.any { "*" != it.host } == true
                if (redirect) {
                    shouldUseChooser = true
                }
                if (isThisOurBrowser) {
                    // When this application is among the handlers, the chooser wrapping is skipped
                    // and the plain intent is launched.
                    blockSendIntent = true
                }
            }
            if (!shouldUseChooser) {
                return result
            }
        }

        // Checked once whether Google Play can handle market intents
        var canHandleMarketIntent = false
        if (uri.isGooglePlayUri()) {
            try {
                // The Google Play capability is cached in sCanGooglePlayIntentBeHandled, and the
                // package query runs only while that value is null.
                if (sCanGooglePlayIntentBeHandled == null) {
                    val marketIntent = getPlayMarketIntent(
                        context,
                        Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
                    )
                    val list = context.packageManager.queryIntentActivities(marketIntent, 0)
                    // The cache is set to false before scanning, and becomes true only if
                    // com.android.vending is among the activities resolving the market intent. A
                    // RuntimeException leaves canHandleMarketIntent false.
                    sCanGooglePlayIntentBeHandled = false
                    for (info in list) {
                        if ("com.android.vending" == info.activityInfo.packageName) {
                            sCanGooglePlayIntentBeHandled = true
                            break
                        }
                    }
                }
                if (sCanGooglePlayIntentBeHandled == true) {
                    canHandleMarketIntent = true
                }
            } catch (e: RuntimeException) {
            }
        }
        val isPortalAppLink = PortalUrlUtils.APP_LINK_REGEX.matcher(uri.toString()).matches()

        // The chooser shows the original intent and adds an explicit intent to this app's entry
        // activity as an initial choice. Google Play URIs that Play can handle, portal app links,
        // and intents this app already handles skip the chooser.
        if (!canHandleMarketIntent && !isPortalAppLink && !blockSendIntent) {
            val browserIntent = Intent(intent).apply {
                component = ComponentName(context, LibBroStatics.getEntryActivityClass())
            }
            finalIntent = Intent(Intent.ACTION_CHOOSER).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(Intent.EXTRA_INTENT, intent)
                putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf<Parcelable>(browserIntent))
            }
        }
        // The result is an override only when the activity actually started. A failed launch
        // returns NO_OVERRIDE, so the page loads in the browser.
        if (trySendExternalIntent(
                context,
                finalIntent,
                referrer,
                uri,
                availableHandlers,
                tabGroupId != null && tabGroupId.isIncognito,
                sourceUrl
            )
        ) {
            result = OVERRIDE_WITH_INTENT
        }
        return result
    }

    /**
     * Returns whether startActivity succeeded. SecurityException and ActivityNotFoundException
     * count as failure. Every attempt is logged, and observers are notified only on success.
     */
    fun trySendExternalIntent(
        context: Context,
        intent: Intent,
        referrer: String?,
        uri: Uri,
        availableHandlers: List<ResolveInfo>,
        isIncognito: Boolean,
        sourceUrl: String?
    ): Boolean {
        var success = false
        // The intent is marked with the "logged_extra_intent" extra before it is started, whether
        // or not the start succeeds.
        intent.putExtra("logged_extra_intent", true)
        try {
            context.startActivity(intent)
            success = true
        } catch (ignored: SecurityException) {
        } catch (ignored: ActivityNotFoundException) {
        }

        // As in tryOverrideNavigation, incognito attempts log Uri.EMPTY and no source URL or
        // dispatcher. The target package is read after the start, from the intent that was
        // actually sent.
        logSendIntent(
            if (isIncognito) Uri.EMPTY else uri,
            availableHandlers as MutableList<ResolveInfo?>,
            referrer,
            success,
            intent.getPackage(),
            if (isIncognito) null else sourceUrl,
            if (isIncognito) null else mYandexCookieAwareDispatcher,
            isIncognito
        )

        if (success) {
            // Each registered observer is cast to ExternalAppStartObserver and receives the
            // started intent.
            for (observer in mExternalAppStartObservers.mExternalAppStartObservers) {
                (observer as ExternalAppStartObserver).onExternalAppStart(intent)
            }
        }
        return success
    }

    /**
     * Runs an ordered chain of checks, and the first one that applies returns. Any exception
     * thrown inside the chain is caught at the end and yields NO_OVERRIDE. Nested
     * browser_fallback_url values cause this method to call itself once per level.
     */
    fun trySendIntent(
        context: Context,
        originalIntent: Intent,
        intentHandler: IntentHandler,
        uri: Uri,
        sourceUrl: String?,
        referrerUrl: String?,
        referrer: String?,
        tabId: UUID?,
        tabGroupId: TabGroupId?,
        isUserInitiated: Boolean
    ): OverrideResult? {
        var result = OverrideResult.NO_OVERRIDE
        var targetIntent = originalIntent
        try {
            val packageManager = context.packageManager
            val applicationId: String = context.packageName
            val scheme = originalIntent.scheme
            // The open-url scheme and this app's own deeplink schemes must pass
            // UnsafeDeeplinkHandler. A rejected intent leaves the page to load normally.
            if (scheme != null && ("yandexbrowser-open-url" == scheme || isSearchAppUriScheme(scheme))) {
                if (!mUnsafeDeeplinkHandler.get().isIntentSafeToHandle(originalIntent, sourceUrl)) {
                    return result
                }
            }
            // Handles web or open-url intents that resolve to one of this app's own activities
            // with the class-name prefix checked here. They are blocked when BLOCK_INTENTS_TO_SELF
            // is on. Browser URLs load in the page. Anything else is re-dispatched as a new tab in
            // the same tab group.
            if (scheme != null && (isBrowserScheme(scheme) || "yandexbrowser-open-url" == scheme)) {
                val resolveInfo = packageManager.resolveActivity(originalIntent, 0)
                if (resolveInfo != null && applicationId == resolveInfo.activityInfo.applicationInfo.packageName) {
                    val className = resolveInfo.activityInfo.name
                    if (className.startsWith("com.yandex.browser")) {
                        if (Features.BLOCK_INTENTS_TO_SELF.isEnabled) {
                            return OVERRIDE_BLOCK_NAVIGATION
                        } else if (isBrowserUrl(uri)) {
                            return result
                        } else {
                            originalIntent.putExtra(Browser.EXTRA_CREATE_NEW_TAB, true)
                            originalIntent.putExtra(Browser.EXTRA_APPLICATION_ID, applicationId)
                            // A TabGroupSerializationException here is not caught locally. The
                            // outer catch turns it into NO_OVERRIDE.
                            if (tabGroupId != null) {
                                originalIntent.putExtra(
                                    "com.yandex.browser.extras.OPEN_IN_TAB_GROUP", tabGroupId.serialize()
                                )
                            }
                            if (sourceUrl != null) {
                                originalIntent.putExtra("SOURCE_URL", sourceUrl)
                            }
                            intentHandler.onNewIntent(originalIntent)
                            return OVERRIDE_WITH_INTENT
                        }
                    }
                }
            }

            // The checks from here on hand internal intents to the IntentHandler instead of the
            // system. UI-interaction intents get their own result, and the rest report
            // OVERRIDE_WITH_INTENT.
            if (IntentNavigationHandler.isUiInteractionIntent(originalIntent)) {
                intentHandler.onNewIntent(originalIntent)
                return OVERRIDE_WITH_UI_INTERACTION
            }

            if (AliceDialogIntentHandler.isAliceIntentScheme(originalIntent)) {
                // let Alice SDK handle an intent
                intentHandler.onNewIntent(originalIntent)
                return OVERRIDE_WITH_INTENT
            }

            if (mBroMessenger.shouldHandle(originalIntent)) {
                intentHandler.onNewIntent(originalIntent)
                return OVERRIDE_WITH_INTENT
            }
            if (YandexAuthUriHandler.isYandexAuthIntent(originalIntent)) {
                intentHandler.onNewIntent(originalIntent)
                return OVERRIDE_WITH_INTENT
            }
            val intentUri = originalIntent.data
            // The yandex scheme is routed internally only when the TURBO_APPS feature uses its
            // container.
            if (Features.TURBO_APPS.shouldUseContainer() &&
                intentUri != null && "yandex" == intentUri.scheme) {
                intentHandler.onNewIntent(originalIntent)
                return OVERRIDE_WITH_INTENT
            }
            if (Intent.ACTION_VIEW ==
                originalIntent.action && "native" ==
                originalIntent.data?.scheme
            ) {
                intentHandler.onNewIntent(originalIntent)
                return OVERRIDE_WITH_INTENT
            }
            // This check only asserts and never returns, so personal-data-manager intents continue
            // through the remaining checks.
            if ("personal-data-manager" == originalIntent.scheme) {
                assert(Config.isBrowser())
            }
            if ("tab-action" ==
                originalIntent.data?.scheme
            ) {
                intentHandler.onNewIntent(originalIntent)
                return OVERRIDE_WITH_INTENT
            }
            if ("tab-list" ==
                originalIntent.data?.scheme
            ) {
                intentHandler.onNewIntent(originalIntent)
                return OVERRIDE_WITH_INTENT
            }
            // The context-alice scheme is routed internally only when
            // isYandexPortalServiceUrlForTld accepts the source URL.
            if (UrlUtils.isYandexPortalServiceUrlForTld(sourceUrl, "") &&
                "context-alice" == originalIntent.data?.scheme
            ) {
                intentHandler.onNewIntent(originalIntent)
                return OVERRIDE_WITH_INTENT
            }
            if ("navigate-back" ==
                originalIntent.data?.scheme
            ) {
                intentHandler.onNewIntent(originalIntent)
                return OVERRIDE_WITH_INTENT
            }
            if (SuggestIntentHandler.canHandleIntent(originalIntent)) {
                intentHandler.onNewIntent(originalIntent)
                return OVERRIDE_WITH_INTENT
            }
            if ("profile" ==
                originalIntent.data?.scheme
            ) {
                intentHandler.onNewIntent(originalIntent)
                return OVERRIDE_WITH_INTENT
            }
            // FabPopupLayout gets a chance to take the intent. Any non-null result from it ends
            // the chain.
            var overrideResult: OverrideResult? = FabPopupLayout.override(intentHandler, originalIntent)
            if (overrideResult != null) {
                return overrideResult
            }
            // GET_RESOLVED_FILTER makes each ResolveInfo carry its matched filter, which
            // trySendExternalBrowserIntent inspects for authorities.
            val availableHandlers = packageManager.queryIntentActivities(
                originalIntent,
                PackageManager.GET_RESOLVED_FILTER
            )
            val isIncognito = tabGroupId != null && tabGroupId.isIncognito
            // The flavor-specific handler runs only with an Activity context. Any non-null result
            // from it ends the chain.
            if (context is Activity) {
                overrideResult = mFlavorUriHandler.handleUri(
                    context,
                    uri,
                    availableHandlers,
                    isIncognito,
                    scheme
                )
            }
            if (overrideResult != null) {
                return overrideResult
            }
            // No installed handler exists, so the intent's browser_fallback_url and package are
            // tried in turn.
            if (availableHandlers.isEmpty()) {
                val fallbackUrl = originalIntent.getStringExtra("browser_fallback_url")
                if (!fallbackUrl.isNullOrEmpty()) {
                    // Overlong fallback URLs are never matched
                    val isWebOrIntentUri = if (fallbackUrl.length > 8192) {
                        false
                    } else {
                        try {
                            Patterns.WEB_OR_INTENT_URL.matcher(fallbackUrl).matches()
                        } catch (ignored: RuntimeException) {
                            false
                        }
                    }
                    if (isWebOrIntentUri) {
                        val fallbackUri = Uri.parse(fallbackUrl)
                        // A Google Play install link as the fallback is opened through a market
                        // intent first. The fallback only loads as a page if that launch fails.
                        val isGoogleMarketUrl = fallbackUri.isGooglePlayInstallUri()
                        if (isGoogleMarketUrl &&
                            trySendExternalIntent(
                                context,
                                getPlayMarketIntent(context, fallbackUri),
                                referrer,
                                fallbackUri,
                                listOf(),
                                isIncognito,
                                sourceUrl
                            )
                        ) {
                            return OVERRIDE_WITH_INTENT
                        }
                        // The caller receives load parameters for a LINK transition that carry the
                        // original referrer, and loads the fallback URL in the tab itself.
                        val fallbackParams = LoadUrlParams(fallbackUrl, PageTransition.LINK)
                        if (!TextUtils.isEmpty(referrerUrl)) {
                            fallbackParams.mReferrer = Referrer(referrerUrl, 0)
                        }
                        // If this is a web url, return the result back to the caller.
                        // A fallback url with a fallback url of its own is treated as a deeplink instead.
                        if (!fallbackUrl.contains("browser_fallback_url")) {
                            return OverrideResult(true, fallbackParams)
                        }
                    }
                    if (fallbackUrl.contains("browser_fallback_url")) {
                        val fallbackIntent = Intent.parseUri(fallbackUrl, Intent.URI_INTENT_SCHEME)
                        originalIntent.putExtra(
                            "browser_fallback_url",
                            fallbackIntent.getStringExtra("browser_fallback_url")
                        )
                        return trySendIntent(
                            context,
                            originalIntent,
                            intentHandler,
                            uri,
                            sourceUrl,
                            referrerUrl,
                            referrer,
                            tabId,
                            tabGroupId,
                            isUserInitiated
                        )
                    }
                }
                // With no handler and no target package there is nothing left to try, and the page
                // loads normally.
                if (originalIntent.getPackage() == null) {
                    return result
                }
                // The target becomes a market intent for the package, which is offered in the
                // popup first when the starter is present. If the popup does not take it, it is
                // launched normally below.
                targetIntent = getGooglePlayIntent(originalIntent)
                if (mPlayMarketStarter.isPresent && context is Activity &&
                    mPlayMarketStarter.get().tryOpenMarketInPopup(context, targetIntent)
                ) {
                    return OVERRIDE_WITH_INTENT
                }
            }
            // Decoration happens before routing, so web URLs, the incognito dialog and the direct
            // launch all send the decorated intent.
            decorateExternalIntent(targetIntent, applicationId, referrerUrl, tabGroupId, tabId)
            if (isBrowserUrl(uri)) {
                return trySendExternalBrowserIntent(
                    context,
                    applicationId,
                    targetIntent,
                    referrer,
                    uri,
                    availableHandlers,
                    tabGroupId,
                    sourceUrl
                )
            }
            // As in tryOverrideNavigation, incognito launches wait for the dialog, and the
            // navigation stays in the app meanwhile.
            if (isIncognito && Features.DIALOG_IN_INCOGNITO.isEnabled) {
                val dialogIntent = targetIntent
                AliceModule.createAndShowAnotherAppDialog(
                    DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                        trySendExternalIntent(
                            context, dialogIntent, referrer, uri, availableHandlers, true, sourceUrl
                        )
                    }
                )
                return NOT_OVERRIDE_STAYED_WITHIN_APP
            }
            if (trySendExternalIntent(context, targetIntent, referrer, uri, availableHandlers, isIncognito, sourceUrl)) {
                result = OVERRIDE_WITH_INTENT
            }
            return result
        } catch (ignored: ActivityNotFoundException) {
        } catch (ignored: Exception) {
        }

        return result
    }

    companion object {
        /**
         * The base URI for market intents. getGooglePlayIntent appends the id and referrer query
         * parameters to it.
         */
        @JvmField
        val MARKET_URI: Uri = Uri.parse("market://details")

        @JvmField
        val OVERRIDE_WITH_INTENT = OverrideResult(true, null)

        @JvmField
        val OVERRIDE_BLOCK_NAVIGATION = OverrideResult(true, null)

        @JvmField
        val OVERRIDE_WITH_UI_INTERACTION = OverrideResult()

        @JvmField
        val NOT_OVERRIDE_STAYED_WITHIN_APP = OverrideResult(null, false, false, true, false)

        @JvmStatic
        fun isBrowserUrl(uri: Uri): Boolean {
            val scheme = uri.scheme
            return isBrowserScheme(scheme) || "content" == scheme &&
                    uri.authority?.startsWith("com.yandex.browser") == true
        }

        @JvmStatic
        fun isBrowserScheme(scheme: String?): Boolean {
            return "http" == scheme ||
                    "https" == scheme ||
                    "ftp" == scheme ||
                    "blob" == scheme
        }

        @JvmStatic
        fun getGooglePlayIntent(originalIntent: Intent): Intent {
            var pkgName: String = originalIntent.getPackage()!!
            val packageExtrasStart = pkgName.indexOf("&")
            var referrer: String? = null
            if (packageExtrasStart != -1) {
                pkgName = pkgName.substring(0, packageExtrasStart)
                val extras = originalIntent.getPackage()!!.substring(packageExtrasStart + 1).split("&")
                for (extra in extras) {
                    val referrerStart = extra.indexOf("referrer=")
                    if (referrerStart != -1) {
                        referrer = extra.substring(referrerStart + "referrer=".length)
                    }
                }
            }
            var marketReferrer: String?
            val applicationId: String = LibBroStatics.getApplicationInfo().let { SearchAppApplicationInfo.applicationId }
            try {
                marketReferrer = originalIntent.getStringExtra("market_referrer")
            } catch (e: RuntimeException) {
                marketReferrer = null
            }
            // The market URI's referrer comes from the decoded market_referrer extra, or from this
            // application's id when that extra is empty. It is independent of the referrer taken
            // from the package string.
            val googlePlayReferrer =
                if (!TextUtils.isEmpty(marketReferrer)) marketReferrer else applicationId
            val marketUri = MARKET_URI.buildUpon()
                .appendQueryParameter("id", pkgName)
                .appendQueryParameter("referrer", Uri.decode(googlePlayReferrer))
                .build()
            val intent = Intent(Intent.ACTION_VIEW, marketUri)
            if (referrer != null) {
                intent.putExtra("com.android.referrer", referrer)
            }
            return intent
        }

        @JvmStatic
        fun decorateExternalIntent(
            intent: Intent,
            applicationId: String?,
            referrer: String?,
            tabGroupId: TabGroupId?,
            tabId: UUID?
        ) {
            val scheme = intent.scheme
            if (scheme != null && isBrowserScheme(scheme)) {
                intent.putExtra(Browser.EXTRA_CREATE_NEW_TAB, true)
            }
            intent.putExtra(Browser.EXTRA_APPLICATION_ID, applicationId)
            if (!intent.hasExtra("com.android.referrer") && !TextUtils.isEmpty(referrer)) {
                intent.putExtra("com.android.referrer", referrer)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A tab group that fails to serialize is left off the intent without an error.
            // parent_tab_id is always put, even when tabId is null.
            if (tabGroupId != null) {
                try {
                    intent.putExtra(
                        "com.yandex.browser.extras.OPEN_IN_TAB_GROUP", tabGroupId.serialize()
                    )
                } catch (ignored: TabGroupSerializationException) {
                }
            }
            intent.putExtra("parent_tab_id", tabId)
        }

        @JvmStatic
        fun isSearchAppUriScheme(scheme: String): Boolean {
            val deeplinkScheme = Config.appDeeplinkScheme()
            if (deeplinkScheme != null) {
                return deeplinkScheme == scheme
            }
            assert(Config.isSearchApp())
            return "yandex-app-open" == scheme || "ya-search-app-open" == scheme
        }

        /**
         * Transforms URI scheme to lowercase.
         */
        @JvmStatic
        fun normalizeScheme(uri: Uri): Uri {
            val scheme = uri.scheme
            if (scheme != null) {
                val lowerCasedScheme = scheme.lowercase(Locale.US)
                if (scheme != lowerCasedScheme) {
                    return uri.buildUpon().scheme(lowerCasedScheme).build()
                }
            }
            return uri
        }

        @JvmStatic
        fun sanitizedIntentFromUrl(url: String): Intent? {
            val intent: Intent
            intent = try {
                Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            } catch (ignored: URISyntaxException) {
                return null
            }
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            val selector = intent.selector
            if (selector != null) {
                selector.addCategory(Intent.CATEGORY_BROWSABLE)
                selector.component = null
                intent.selector = selector
            }
            return intent
        }
    }
}
