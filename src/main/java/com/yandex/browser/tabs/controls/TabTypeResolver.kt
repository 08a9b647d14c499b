@file:JvmName("TabTypeResolver")

package com.yandex.browser.tabs.controls

import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.NativePretendingSitesUrlHelper
import com.yandex.browser.config.NeuroTranslatorTabUrlHelper
import com.yandex.browser.config.SectionsTabUrlHelper
import com.yandex.browser.neuroeditor.PromptModeActiveStateTabHelper
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.ITitle
import com.yandex.browser.tabs.books.tab.BooksTabController
import com.yandex.browser.tabs.bookviewer.BookViewerTabController
import com.yandex.browser.tabs.controls.`TabTypeController$TabType` as TabType
import com.yandex.browser.tabs.pdfviewer.PdfViewerTabController
import com.yandex.browser.tabs.translate.TranslateTabController
import com.yandex.browser.tabs.turboapps.TurboAppTabController
import com.yandex.browser.yazeka.YazekaUriUtils
import org.chromium.chrome.browser.yandex.WebVerticalsUtils
import org.chromium.content.browser.webcontents.WebContentsImpl

// The tab type resolution, moved whole from androidx.camera.core.LoggerApp (the merged class it
// stood in), so its callers no longer wait on that class's other roles.

/**
 * Turbo apps come first, then the two feature-gated URL patterns, then isAliceUrl. Null or
 * blank URLs skip the pattern checks.
 */
fun resolveTabType(title: ITitle): TabType {
    if (title.isTurboApp) return TabType.TURBOAPP
    val url = title.getUrl()
    if (url != null && !url.isBlank() && Features.RHYTHM_PRETENDING_TO_BE_NATIVE.isEnabled()
        && (NativePretendingSitesUrlHelper.`rhythmRegexp$delegate` as Lazy<Regex>).value.matches(url)) {
        return TabType.RHYTHM
    }
    val url2 = title.getUrl()
    if (url2 != null && !url2.isBlank() && Features.MARKET_PRETENDING_TO_BE_NATIVE.isEnabled()
        && (NativePretendingSitesUrlHelper.`marketRegexp$delegate` as Lazy<Regex>).value.matches(url2)) {
        return TabType.MARKET
    }
    return if (NativePretendingSitesUrlHelper.isAliceUrl(title.getUrl())) TabType.ALICE else TabType.DEFAULT
}

/**
 * Checks run in priority order and the first match wins, so moving one changes the type a
 * tab gets. Tabs that match nothing fall through to the title-based overload.
 */
fun resolveTabType(controller: BaseTabController?): TabType {
    if (controller == null) return TabType.DEFAULT
    val chromiumTab = controller.getChromiumTab()
    val webContents = chromiumTab?.getWebContents()
    if (controller is TurboAppTabController) return TabType.TURBOAPP
    if (controller is TranslateTabController) return TabType.TRANSLATE
    if (controller is BooksTabController) return TabType.BOOKS
    // These three types need the app check in Config to pass and a chromium tab to exist.
    if (Config.isYazekaApp() && chromiumTab != null && YazekaUriUtils.isYazekaChatUri(controller.getTitle().getUrl())
    ) {
        return TabType.YAZEKA_CHAT
    }
    if (Config.isYazekaApp() && chromiumTab != null && YazekaUriUtils.isYazekaNestedPageUri(
            controller.getTitle().getUrl()
        )
    ) {
        return TabType.YAZEKA_NESTED_PAGE
    }
    if (Config.isYazekaApp() && chromiumTab != null && (YazekaUriUtils.isYazekaChatVertical(
            controller
        ) || YazekaUriUtils.isYazekaVerticalUri(
            controller.getTitle().getUrl()
        ))
    ) {
        return TabType.YAZEKA_VERTICAL
    }
    if (controller is BookViewerTabController) return TabType.BOOK_VIEWER
    if (controller is PdfViewerTabController) return TabType.PDF_VIEWER
    val sectionsFeature = Features.SECTIONS
    if (sectionsFeature.isEnabled()) {
        val url = controller.getTitle().getUrl()
        if (url.length != 0 && !sectionsFeature.isDisabled()
            && (SectionsTabUrlHelper.`interceptUrlRegexp$delegate` as Lazy<Regex>).value.matches(url)) {
            return TabType.SECTIONS
        }
    }
    val weatherFeature = Features.ZERO_WEATHER_PRERENDER_AND_ANIMATE
    if (weatherFeature.isEnabled() && chromiumTab != null) {
        val spec = chromiumTab.getUrl().spec
        // The weather type needs the "hide_omni_on_sections" param set, plus a URL equal
        // to "zero_weather_url" or one accepted by UrlUtils.
        if (ConfigCore.getParam(weatherFeature, "hide_omni_on_sections", false)
            && (ConfigCore.getParam(weatherFeature, "zero_weather_url", "") == spec
                || UrlUtils.isYandexWeatherFromNtp(spec))) {
            return TabType.WEATHER_SECTIONS
        }
    }
    if (NativePretendingSitesUrlHelper.isAliceUrl(controller.getTitle().getUrl())) {
        return TabType.ALICE
    }
    if (WebVerticalsUtils.isWebVertical(webContents)) {
        return TabType.SERP
    }
    if (ConfigCore.isUrlMatches(controller.getUrl())) {
        // Without web contents, a URL match alone means editor. With web contents, the
        // helper's flag decides.
        if (webContents == null) return TabType.EDITOR
        val webContentsImpl = webContents as WebContentsImpl
        // Looks up the prompt mode helper, attaching a new one if absent
        var tabHelper: PromptModeActiveStateTabHelper? = null
        // Reading the helper attaches a new one when none exists, so this check changes
        // the web contents' user data. Uninitialized web contents give no helper and fall
        // through.
        if (webContentsImpl.mInitialized) {
            val userDataHost = webContentsImpl.getUserDataHost()
            if (userDataHost != null) {
                val userData = userDataHost.getUserData(PromptModeActiveStateTabHelper::class.java)
                    ?: userDataHost.setUserData(PromptModeActiveStateTabHelper::class.java, PromptModeActiveStateTabHelper(0))
                tabHelper = PromptModeActiveStateTabHelper::class.java.cast(userData)
            } else {
                org.chromium.base.Log.d("WebContentsImpl", "UserDataHost can't be found")
            }
        }
        if (tabHelper != null && tabHelper.mObject == true) {
            return TabType.EDITOR
        }
    }
    if (NeuroTranslatorTabUrlHelper.isUrlMatches(controller.getUrl())) {
        // Same rule as the editor check, for the translator URL.
        if (webContents == null) return TabType.NEURO_TRANSLATOR
        val webContentsImpl = webContents as WebContentsImpl
        var tabHelper: PromptModeActiveStateTabHelper? = null
        if (webContentsImpl.mInitialized) {
            val userDataHost = webContentsImpl.getUserDataHost()
            if (userDataHost == null) {
                org.chromium.base.Log.d("WebContentsImpl", "UserDataHost can't be found")
            } else {
                val userData = userDataHost.getUserData(PromptModeActiveStateTabHelper::class.java)
                    ?: userDataHost.setUserData(PromptModeActiveStateTabHelper::class.java, PromptModeActiveStateTabHelper(0))
                tabHelper = PromptModeActiveStateTabHelper::class.java.cast(userData)
            }
        }
        if (tabHelper != null && tabHelper.mObject == true) {
            return TabType.NEURO_TRANSLATOR
        }
    }
    return resolveTabType(controller.getTitle())
}
