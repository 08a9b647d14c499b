/*
 * Builds the header shown at the top of the omnibar menu (title, description line, icon and two
 * button flags) from the active tab, the protect status, site reviews and the menu trigger point.
 * createViewModel recomputes everything on each call, but it also updates a small icon cache
 * (currentUrl, currentDrawable) and the favicon job and last icon held by TabIconHelper. A missing
 * favicon is loaded asynchronously: that call returns the default icon, and the loaded icon can
 * only appear when createViewModel is called again. Observers added here are called whenever the
 * website reviews controller reports a change, so they can request a fresh view model.
 */
package com.yandex.browser.omnibar.menu.widgets.header

import J.N

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.BidiFormatter
import android.text.TextDirectionHeuristics
import android.util.Pair

import androidx.core.view.convertDpToPixels
import androidx.core.content.ContextCompat

import com.yandex.android.common.logger.Log
import com.yandex.android.websearch.net.DefaultNetworkStateProvider
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.activator.ActivationEntry
import com.yandex.browser.activator.Activator
import com.yandex.browser.base.utils.Observable
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.commonmenu.widgets.header.HeaderWidgetModelViewModel
import com.yandex.browser.commonmenu.widgets.header.MenuHeaderIconType
import com.yandex.browser.config.BroMapiFeature
import com.yandex.browser.config.Config
import com.yandex.browser.config.Features
import com.yandex.browser.config.di.isDivMenuEnabled
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController
import com.yandex.browser.menu.BrowserMenuTabProvider
import com.yandex.browser.protect.menu.ProtectMenuClickDelegate
import com.yandex.browser.protect.status.ProtectStatus
import com.yandex.browser.protect.status.ProtectStatusObservable
import com.yandex.browser.startup.BarrierHolder
import com.yandex.browser.startup.XmlStartupInfoParser
import com.yandex.browser.tabs.TabIconHelper
import com.yandex.browser.tabs.turboapps.TurboAppSplashDataProvider
import com.yandex.browser.tabs.turboapps.TurboAppTabController
import com.yandex.browser.website.reviews.WebsiteReviewsController
import com.yandex.images.ImagesLogger
import com.yandex.omnibarmenu.MenuConfiguration
import com.yandex.omnibarmenu.sliding.MenuTriggerPointController
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

import org.chromium.base.ObserverList
import com.yandex.browser.commonmenu.widgets.header.`MenuHeaderIconType$Custom`
import com.yandex.browser.commonmenu.widgets.header.`MenuHeaderIconType$Default`

/**
 * Separator between the formatted rating and the review-count text; the two sides swap order in
 * right-to-left layouts.
 */
private const val BULLET_SHAG = " • "

/**
 * Acts as an Observable of no-argument callbacks, forwarding change notifications from the
 * optional WebsiteReviewsController.
 */
open class MobileMenuHeaderWidgetModel(
    private val activity: YandexBrowserMainActivity,
    private val menuTabProvider: BrowserMenuTabProvider,
    @JvmField val protectMenuClickDelegate: ProtectMenuClickDelegate,
    private val websiteReviewsController: Optional<WebsiteReviewsController>,
    private val menuTriggerPointController: MenuTriggerPointController,
    @JvmField val commonMenuReportManager: Optional<*>,
    private val visitedReviews: Optional<*>,
    private val tabIconHelper: TabIconHelper,
    private val openSettingsRouter: BarrierHolder,
    private val turboAppSplashDataProvider: Optional<TurboAppSplashDataProvider>,
    private val activator: Lazy<Any>,
    private val activeTabGroupId: ActiveTabGroupController,
    @JvmField val exitIncognitoConfirmation: Lazy<Any>,
    parser: XmlStartupInfoParser,
    private val protectStatus: ProtectStatusObservable,
    private val siteReviewsSlidePanelController: Optional<*>,
    private val networkStateProvider: DefaultNetworkStateProvider,
    feature: BroMapiFeature
): Observable<() -> Unit> {

    /**
     * Read once at construction; the settings button also needs trigger point 0, see showSettings
     * below.
     */
    private val settingsEnabled = feature.isColorItemsBlockEnabled
    private val resources = activity.resources
    private val observers = ObserverList<() -> Unit>()

    // Notifies the menu observers when the site reviews change
    private val listener: () -> Unit = {
        for (observer in observers) {
            observer()
        }
    }

    // Why not we get it from the browser?
    private val appName by lazy {
        // The first-letter resource is prepended only when non-empty; with an empty first-letter
        // string the name is just the remainder string.
        val firstChar = resources.getString(R.string.bro_about_app_name_first_letter_char)
        if (firstChar.isNotEmpty()) {
            firstChar + resources.getString(R.string.bro_about_app_name_remainder_full)

        } else {
            resources.getString(R.string.bro_about_app_name_remainder_full)
        }
    }

    private val appVersion by lazy {
        // Used as the description whenever the menu is opened from a non-zero trigger point and
        // the div menu is off.
        resources.getString(R.string.bro_common_menu_app_version, "25.12.7")
    }

    private val incognitoDescription by lazy {
        resources.getString(R.string.bro_common_menu_header_incognito)
    }

    private val extensionsTitle by lazy {
        resources.getString(R.string.bro_common_menu_extensions_title)
    }


    /**
     * Header icon for every non-zero trigger point.
     */
    private val appDrawable by lazy { ContextCompat.getDrawable(activity, R.mipmap.app_icon) }

    /**
     * 32 dp in pixels, passed as the requested favicon size; at a density of 3.0 this is 96 px.
     */
    private val iconSize = convertDpToPixels(activity, 32).toInt()

    private val defaultDrawable by lazy { ContextCompat.getDrawable(activity, R.drawable.bro_common_menu_print) }
    private val extensionsDrawable by lazy { ContextCompat.getDrawable(activity, R.drawable.bro_common_menu_extensions) }
    /**
     * Because this is true, the protect icons below depend only on the protect status and the
     * PROTECT_REDESIGN_2025 feature.
     */
    val isNotificationsDisabled = true
    // TODO: get rid of all these states, it's over-complicated
    private var currentUrl = null as String?
    private var currentDrawable = null as Drawable?
    private val phishingDrawable by lazy {
        ContextCompat.getDrawable(activity, R.drawable.bro_common_menu_phishing)
    }

    private val httpsErrorDrawable by lazy {
        ContextCompat.getDrawable(activity, R.drawable.bro_common_menu_https_error)
    }

    private val errorDrawable by lazy {
        ContextCompat.getDrawable(activity, R.drawable.bro_common_menu_error_favicon)
    }

    internal var menuConfiguration: MenuConfiguration? = null

    /**
     * Registration happens once at construction, so observers added later still receive every
     * reviews change; nothing is registered when the controller is absent.
     */
    init {
        websiteReviewsController.ifPresent {
            it.listeners.addObserver(listener)
        }
    }

    override fun addObserver(observer: () -> Unit) {
        observers.addObserver(observer)
    }

    /**
     * Title precedence: a non-zero trigger point without the div menu gives the app name, a turbo
     * app gives its title (or empty), otherwise the active tab decides.
     */
    fun createViewModel(): HeaderWidgetModelViewModel {
        val useDivMenu = isDivMenuEnabled

        val text: String
        if (!useDivMenu && menuTriggerPointController.triggerPoint != 0) {
            text = appName
        } else if (isTurboApp) {
            val turboAppTab = turboAppTabController
            text = turboAppTab?.turboAppTitle ?: ""
        } else {
            text = menuTabProvider.activeTabForMenu?.let { tab ->
                when {
                    // The extensions page gets a fixed title; otherwise the web contents result is
                    // used, falling back to the tab's tabHost passed through trimWwwFromHostForUi.
                    // An empty string is the final fallback.
                    UrlUtils.isBrowserExtensionsTuneUrl(tab.url) -> extensionsTitle
                    else -> tab.webContents?.let { N.McdNEDy5(it) as String? } ?: tab.title?.tabHost?.let { tabHost ->
                        UrlUtils.trimWwwFromHostForUi(tabHost)
                    }?.let {
                        val bidiFormatter = BidiFormatter.getInstance()
                        // Only the host fallback is wrapped: the LTR heuristic with isolation adds
                        // directional marks so a hostname keeps its left-to-right order inside
                        // right-to-left text.
                        bidiFormatter.unicodeWrap(it, TextDirectionHeuristics.LTR, true)
                    } ?: ""
                }
            } ?: ""
        }

        val description: String

        // Description precedence: Yazeka builds show the raw URL, then the trigger-point case,
        // then incognito text, then reviews, else empty.
        if (Config.isYazekaApp()) {
            description = menuTabProvider.activeTabForMenu?.url ?: ""
        } else if (!isDivMenuEnabled && menuTriggerPointController.triggerPoint != 0) {
            description = appVersion
        } else {
            description = when {
                menuTabProvider.activeTabForMenu?.isIncognito == true -> incognitoDescription
                // The reviews line needs a present controller, shouldShowReviewsIcon() and a
                // non-null count; a count of 0 produces the no-reviews string instead of the
                // plural.
                websiteReviewsController.isPresent && websiteReviewsController.get().shouldShowReviewsIcon() &&
                        websiteReviewsController.get().reviewsCount != null -> {
                    val reviewsCount = websiteReviewsController.get().reviewsCount ?: 0
                    val reviewTitle = when {
                        // The count is both the plural quantity and the format argument, e.g. 12
                        // selects the "other" form filled with 12.
                        reviewsCount > 0 -> resources.getQuantityString(R.plurals.bro_common_menu_reviews_plural, reviewsCount, reviewsCount)
                        else -> resources.getString(R.string.bro_common_menu_no_reviews)
                    }
                    val rating = websiteReviewsController.get().rating
                    when {
                        rating != null -> {
                            // Uses the default locale with one decimal, so a rating of 4.56
                            // becomes "4.6" (or "4,6" in comma locales), giving "4.6 • 12 …" in
                            // LTR and the reverse order in RTL.
                            String.format("%.1f", rating.toFloat()).let {
                                if (ImagesLogger.isRightToLeftLayout()) "$reviewTitle$BULLET_SHAG$it" else "$it$BULLET_SHAG$reviewTitle"
                            }
                        }

                        else -> reviewTitle
                    }
                }

                else -> ""
            }
        }

        // Both flags read the same last status, so at most one of them is true.
        val safeBrowsing = when (protectStatus.mLastProtectStatus) {
            ProtectStatus.MOBILE_SUBSCRIPTIONS, ProtectStatus.SAFE_BROWSING -> true
            else -> false
        }

        val noSecurity = when (protectStatus.mLastProtectStatus) {
            ProtectStatus.SECURITY_NON_LOCK -> true
            else -> false
        }

        // Only trigger point 0 shows a page-related icon; any other trigger point shows the app
        // icon.
        val icon: MenuHeaderIconType =
            when (menuTriggerPointController.triggerPoint) {
                0 -> {
                    // Protect statuses take priority over the site icon
                    when {
                        // Safe-browsing statuses are checked before the non-lock status and
                        // override any favicon.
                        safeBrowsing && isNotificationsDisabled  && Features.PROTECT_REDESIGN_2025.isEnabled -> `MenuHeaderIconType$Custom`(
                            phishingDrawable
                        )

                        noSecurity && isNotificationsDisabled  && Features.PROTECT_REDESIGN_2025.isEnabled -> `MenuHeaderIconType$Custom`(
                            httpsErrorDrawable
                        )

                        else -> {
                            // For a turbo app the base URL is the key, otherwise the active tab
                            // URL; a null key leads to the default icon below.
                            val url: String? = if (isTurboApp) {
                                turboAppTabController?.let {
                                    it.mBaseUrl
                                }
                            } else {
                                menuTabProvider.activeTabForMenu?.url
                            }

                            // Cache hit: the URL matches the last resolved one, so the stored
                            // drawable is reused unless the last favicon is a BitmapDrawable
                            // without a bitmap, which shows the error icon.
                            if (url != null && url == currentUrl) {
                                // Same one
                                val favicon = tabIconHelper.lastIcon?.second
                                if (favicon is BitmapDrawable && (favicon as BitmapDrawable).bitmap == null) {
                                    `MenuHeaderIconType$Default`(errorDrawable)
                                } else {
                                    `MenuHeaderIconType$Custom`(currentDrawable)
                                }
                            } else {
                                // Splash data is looked up only for a non-null URL in a turbo app
                                // when the provider exists.
                                val turboAppTab = if (url != null && isTurboApp && turboAppSplashDataProvider.isPresent) {
                                    turboAppTabController
                                } else {
                                    null
                                }
                                val data = turboAppTab?.let {
                                    turboAppSplashDataProvider.get().getData(it.mBaseUrl)
                                }
                                when {
                                    // No URL: default icon, and the cache is left unchanged.
                                    url == null -> `MenuHeaderIconType$Default`(defaultDrawable)
                                    data != null -> {
                                        // Caches the turbo app's base URL, which equals url here,
                                        // so the next call takes the cache-hit branch.
                                        currentUrl = turboAppTab?.mBaseUrl
                                        currentDrawable = data.icon
                                        `MenuHeaderIconType$Custom`(currentDrawable)
                                    }
                                    // The extensions page gets its own icon without touching the
                                    // cache.
                                    UrlUtils.isBrowserExtensionsTuneUrl(menuTabProvider.activeTabForMenu?.url) -> {
                                        `MenuHeaderIconType$Default`(extensionsDrawable)
                                    }

                                    // currentUrl is cached before the bitmap check, so after an
                                    // error icon the next call with the same URL repeats the
                                    // bitmap check via the cache-hit branch.
                                    tabIconHelper.iconActual -> {
                                        currentUrl = url
                                        val favicon = tabIconHelper.lastIcon?.second
                                        if (favicon is BitmapDrawable && (favicon as BitmapDrawable).bitmap == null) {
                                            `MenuHeaderIconType$Default`(errorDrawable)
                                        } else {
                                            currentDrawable = tabIconHelper.lastIcon?.second
                                            `MenuHeaderIconType$Custom`(currentDrawable)
                                        }
                                    }

                                    else -> {
                                        // No usable icon yet: a load may be started, and the
                                        // default icon is returned for this call either way.
                                        val webContents = menuTabProvider.activeTabForMenu?.webContents
                                        if (webContents != null) {
                                            // The host-and-path pair of the visible URL identifies
                                            // a request; an equal pending pair means the same page
                                            // is already loading, so nothing new starts.
                                            val spec = webContents.visibleUrl.spec
                                            @Suppress("UNCHECKED_CAST")
                                            val hostAndPath = UrlUtils.getHostWithPath(spec) as Pair<String, String>
                                            if (tabIconHelper.pendingJob?.hostAndPath == hostAndPath) {
                                                // The icon for this page is already being loaded
                                                if (Log.isEnabled()) {
                                                    val protocolAndHost = hostAndPath.first
                                                    val path = hostAndPath.second
                                                }
                                            } else {
                                                // The previous request is disposed and cleared
                                                // before a new one replaces it.
                                                tabIconHelper.pendingJob?.disposable?.dispose()
                                                tabIconHelper.pendingJob = null
                                                val fi = webContents.isIncognito
                                                // The incognito flag of the web contents is passed
                                                // through to the loader together with the pixel
                                                // size.
                                                val handle = tabIconHelper.faviconLoader.load(spec, iconSize, fi,
                                                    false
                                                ) { icon ->
                                                    // Results of a replaced request are dropped
                                                    if (tabIconHelper.pendingJob?.hostAndPath == hostAndPath) {
                                                        // A matching result clears the job and stores the
                                                        // icon keyed by its pair; the header is not rebuilt
                                                        // here, so the icon appears on a later
                                                        // createViewModel call.
                                                        tabIconHelper.pendingJob = null
                                                        tabIconHelper.lastIcon = Pair(hostAndPath, BitmapDrawable(tabIconHelper.activity.resources, icon))
                                                    }
                                                }
                                                // The callback accepts a result only while this
                                                // job's pair is the pending one.
                                                tabIconHelper.pendingJob = TabIconHelper.Job(hostAndPath, handle)
                                            }
                                        }
                                        `MenuHeaderIconType$Default`(defaultDrawable)
                                    }

                                }
                            }
                        }
                    }
                }

                else -> `MenuHeaderIconType$Custom`(appDrawable)
            }

        // Settings button requires both the feature flag read at construction and trigger point 0.
        val showSettings: Boolean = settingsEnabled && menuTriggerPointController.triggerPoint == 0
        // The close-incognito button appears only for an incognito active tab in Config.isBrowser
        // builds.
        val showCloseIncognito = menuTabProvider.activeTabForMenu?.isIncognito == true && Config.isBrowser()
        return HeaderWidgetModelViewModel(text, description, icon, showSettings, showCloseIncognito)
    }

    /**
     * Derived on every access from the active tab's web contents; null when there is no active tab
     * or no web contents.
     */
    private val turboAppTabController: TurboAppTabController?
        get() = menuTabProvider.activeTabForMenu
            ?.webContents
            ?.let { TurboAppTabController.fromWebContents(it) }

    /**
     * False when there is no active tab.
     */
    val isTurboApp: Boolean
        get() = menuTabProvider.activeTabForMenu?.isTurboApp ?: false

    /**
     * Resolves the Activator lazily and requests EXIT_INCOGNITO_MODE for the current active tab
     * group id.
     */
    internal fun exitIncognitoMode() {
        (activator.get() as Activator).activate(ActivationEntry.EXIT_INCOGNITO_MODE, activeTabGroupId.value)
    }

    /**
     * Removed observers stop receiving reviews-change notifications; the listener itself stays
     * registered with the reviews controller.
     */
    override fun removeObserver(observer: () -> Unit) {
        observers.removeObserver(observer)
    }
}

/**
 * Confirmation callback HeaderMenuAction hands to ExitIncognitoConfirmation (kind 2, the only one
 * created): leaves incognito mode for the active tab group, as the tab page facade's exit does.
 */
class `MobileMenuHeaderWidgetModel$$ExternalSyntheticLambda1`(
    private val model: MobileMenuHeaderWidgetModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    /**
     * kind is ignored; every instance performs the same exit.
     */
    override fun invoke() = model.exitIncognitoMode()
}
