/*
 * Gathers identity, environment and app-state values for a feedback report and packs them into one
 * FeedbackInfo. createFeedbackInfo reads the injected providers and global flags in one pass and
 * replaces absent or null sources with empty strings or "unknown". It calls getProductSuffix
 * twice, once for the user agent and once for the product name. Optional dependencies may not be
 * bound, so each one is checked before use, and the caller supplies only the star count, autofill
 * data and template text.
 */
package com.yandex.feedback.content

import J.N
import android.app.Activity
import android.os.Build
import com.google.mlkit.common.internal.zzfApp as zzf
import com.yandex.browser.BrowserProcessType
import com.yandex.browser.BuildConfig
import com.yandex.browser.autofill.AutofillStatistics
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.id.DeviceIdProvider
import com.yandex.browser.id.UuidProvider
import com.yandex.browser.kidsmode.KidsModeFacade
import com.yandex.browser.lib.SearchAppApplicationInfo
import com.yandex.browser.lib.app.commons.bridges.AppBridges
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.utils.getDeviceIdOverride
import com.yandex.browser.utils.getUUIDOverride
import com.yandex.experiments.ExperimentIdsProvider
import com.yandex.feedback.network.ProductChannel
import com.yandex.feedback.url.FeedbackActiveUrlController
import com.yandex.lib.listvideoplayer.ListVideoPlayerManagerImpl
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import org.chromium.chrome.browser.yandex.ExternalCache
import org.chromium.ui.accessibility.AccessibilityState

class FeedbackInfoFactory(
    val context: Activity,
    val uuidProvider: UuidProvider,
    val deviceIdProvider: DeviceIdProvider,
    val browserLoadingController: BrowserLoadingController,
    val kidsModeFacade: Optional<KidsModeFacade>,
    secondaryApplicationInfoProvider: zzf,
    val applicationInfoProvider: zzf,
    val experimentIdsProvider: Optional<ExperimentIdsProvider>,
    val feedbackActiveUrlController: Optional<FeedbackActiveUrlController>,
    val playerManager: Optional<ListVideoPlayerManagerImpl>,
) {

    /**
     * Each call builds a fresh FeedbackInfo, and the defaults let callers pass only what their
     * form collected; a plain call reports zero stars and an empty autofill list.
     */
    fun createFeedbackInfo(
        numStars: Int = 0,
        autofillProblems: List<*> = emptyList<Any>(),
        autofillStatistics: AutofillStatistics? = null,
        templateInputText: String? = null,
    ): FeedbackInfo {
        // An override wins over the provider, and a null from both leaves an empty string rather
        // than null; the device id on the next line follows the same order.
        val uuid = getUUIDOverride() ?: uuidProvider.getUuid() ?: ""
        val deviceId = getDeviceIdOverride() ?: deviceIdProvider.getDeviceId() ?: ""
        // getProductSuffix already starts with a space, so the product token follows two spaces;
        // for a package that matches nothing, the suffix is a lone space, giving "  /" before the
        // version.
        val userAgent = "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL})" +
            " AppleWebKit/537.36 (KHTML, like Gecko)" +
            " " + getProductSuffix() + "/" + AppBridges.INSTANCE.mBuildConfig.versionName +
            " Mobile Safari/537.36"
        var tabViewHierarchy = ""
        // The hierarchy is read only once the browser process is ready; otherwise, or when the
        // result is null, the field stays empty.
        if (browserLoadingController.isBrowserProcessReady()) {
            tabViewHierarchy = N.MaJdjS4o() as String? ?: ""
        }
        // Outside the MAIN process this field is left empty; inside it, the on/off text follows
        // ExternalCache.sExternalCacheActive.
        val adBlockEnabled = if (BrowserProcessType.getBrowserProcessType() == "MAIN") {
            context.getString(
                if (ExternalCache.sExternalCacheActive) {
                    R.string.bro_feedback_setting_on
                } else {
                    R.string.bro_feedback_setting_off
                }
            )
        } else {
            ""
        }
        // Empty when no kids mode facade is bound, otherwise the localized on/off text for its
        // enabled flag.
        val kidsModeState = kidsModeFacade.value?.let { kidsModeFacade ->
            context.getString(
                if (kidsModeFacade.enabled) {
                    R.string.bro_feedback_setting_on
                } else {
                    R.string.bro_feedback_setting_off
                }
            )
        } ?: ""

        val experimentFlags = Features.CORPORATE_BROWSER_TESTING_FEATURE.isEnabled.toString()
        val screenReaderEnabled = context.getString(
            if (AccessibilityState.isAccessibilityEnabled()) {
                R.string.bro_feedback_setting_on
            } else {
                R.string.bro_feedback_setting_off
            }
        )
        val locale = ConfigCore.getLanguageTag(context, ConfigCore.getCountryCode())

        zzf.getApplicationInfo()
        val applicationId = SearchAppApplicationInfo.applicationId
        val versionName = AppBridges.INSTANCE.mBuildConfig.versionName
        val productName = getProductSuffix()
        Config.isBrowser()
        // Tags 0, 1, 2 and 4 map to their channels; 3 and any other value fall through to STABLE.
        val releaseChannel = when (Config.sConfigCore.versionTag) {
            0 -> ProductChannel.ALPHA
            1 -> ProductChannel.BETA
            2 -> ProductChannel.CANARY
            4 -> ProductChannel.BROTEAM
            else -> ProductChannel.STABLE
        }

        val mainAppsIds = experimentIdsProvider.value?.get() ?: ""
        // The checks run in order, so an NTP that is also incognito reports "ntp"; a null or empty
        // URL, or a missing controller, gives "unknown".
        val detectedUrl: String = feedbackActiveUrlController.let { optional ->
            if (optional.isPresent) {
                val controller = optional.get()
                when {
                    controller.isNtpOpened -> "ntp"
                    controller.isIncognito -> "incognito"
                    else -> controller.url.takeIf { !it.isNullOrEmpty() } ?: "unknown"
                }
            } else {
                "unknown"
            }
        }
        // The player report is requested only when Config.isYazekaApp() holds and a player manager
        // is bound; a null report becomes an empty string.
        val developmentServicesReport = if (Config.isYazekaApp() && playerManager.isPresent) {
            playerManager.get().sendDebugReport() ?: ""
        } else {
            ""
        }

        // The arguments are positional, so their order must match the FeedbackInfo constructor;
        // the literal empty string fills the slot between detectedUrl and the development report.
        return FeedbackInfo(
            uuid,
            deviceId,
            userAgent,
            tabViewHierarchy,
            adBlockEnabled,
            numStars,
            kidsModeState,
            experimentFlags,
            screenReaderEnabled,
            locale,
            versionName,
            productName,
            releaseChannel,
            autofillProblems,
            autofillStatistics,
            mainAppsIds,
            templateInputText,
            detectedUrl,
            "",
            developmentServicesReport,
        )
    }

    /**
     * Returns a leading space, then a label chosen from the package name, then " (beta)" or "
     * (alpha)" for the listed prerelease packages; an unmatched package yields just " ".
     */
    fun getProductSuffix(): String {
        val packageName = context.packageName
        return " " + when {
            BuildConfig.isBrowser(packageName) -> "YaBrowser"
            BuildConfig.isStart(packageName) -> "YandexSearch"
            BuildConfig.isSearchApp(packageName) -> "YaSearchApp"
            packageName == "com.yandex.yazeka" -> "Yazeka"
            else -> ""
        } + if (packageName == "ru.yandex.searchplugin.beta") {
            " (beta)"
        } else if (packageName == "com.yandex.browser.beta") {
            " (beta)"
        } else if (packageName == "com.yandex.searchapp.beta") {
            " (beta)"
        } else if (packageName == "com.yandex.browser.alpha") {
            " (alpha)"
        } else {
            ""
        }
    }
}
