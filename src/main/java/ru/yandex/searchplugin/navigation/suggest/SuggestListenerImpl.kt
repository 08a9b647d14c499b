/*
 * Handles what the user does in the suggest list: clicks, inserts into the omnibox, the copy,
 * share, favorite and reload buttons, and the moment suggestions appear. Every method works
 * through the wrapped `outer` controller, reading its tab profile, helpers and flags and calling
 * its openUrl, hideImpl, hide and search methods. A click or insert first goes through logSuggest,
 * which builds a text and a source label for the logs provider. onSuggestForUse then picks a
 * branch by suggest class. onSuggestsShown records histograms, updates footer and background
 * state, and clears outer's new-query flag.
 */
package ru.yandex.searchplugin.navigation.suggest

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.view.View

import com.yandex.browser.lib.histograms.scenarios.ExpectingStage
import com.yandex.alicekit.core.utils.UiThreadHandler
import com.yandex.android.utils.UriUtils
import com.yandex.browser.autocomplete.SetDefaultByClipboardUrlController
import com.yandex.browser.base.utils.ClipboardManagerProvider
import com.yandex.browser.base.utils.doOnDraw
import com.yandex.browser.config.Config
import com.yandex.browser.histogram.RecordHistogramProxyImpl
import com.yandex.browser.histogram.scenarios.SuggestShown
import com.yandex.browser.lib.alice.suggest.AliceAttachmentOptionsUriProvider
import com.yandex.browser.lib.alice.web.AliceWebOpenSource
import com.yandex.browser.lib.alice.web.AliceWebUriHelper
import com.yandex.browser.lib.pay.stickybutton.PayStickyButtonReporter
import com.yandex.browser.tabgroups.history.SuggestLocalHistoryDeleteControllerImpl
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.browser.ui.ActiveTabShareHelperImpl
import com.yandex.browser.utils.Toast
import com.yandex.iot.qr.core.record
import com.yandex.pay.base.api.YPay
import com.yandex.report.ReportManager
import com.yandex.suggest.BrowserSearchUrlResolver
import com.yandex.suggest.SuggestsContainer
import com.yandex.suggest.alice.AliceSuggest
import com.yandex.suggest.clipboard.ClipboardUrlSuggest
import com.yandex.suggest.model.BaseSuggest
import com.yandex.suggest.model.DivSuggest
import com.yandex.suggest.model.FullSuggest
import com.yandex.suggest.model.NavigationSuggest
import com.yandex.suggest.model.SuggestHelper
import com.yandex.suggest.mvp.SuggestPosition
import com.yandex.suggest.omniurl.OmniUrlSuggest
import com.yandex.suggest.richview.view.SuggestRichView
import com.yandex.suggest.searches.HistoryOfSearchesSuggest
import com.yandex.suggest.view.SuggestController
import com.yandex.yazeka.R

import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Provider

import ru.yandex.searchplugin.navigation.suggest.sugsdk.SuggestSdkClient
import ru.yandex.searchplugin.navigation.suggest.sugsdk.TabProfile
import ru.yandex.searchplugin.navigation.suggest.sugsdk.attachoptions.alice.AttachmentOptionsAliceSuggest
import ru.yandex.searchplugin.navigation.suggest.sugsdk.attachoptions.smartcamera.AttachmentOptionsSmartCameraSuggest
import ru.yandex.searchplugin.navigation.suggest.sugsdk.divdata.DivDataSuggest
import ru.yandex.searchplugin.navigation.suggest.sugsdk.featuresuggest.FeatureSuggest
import ru.yandex.searchplugin.navigation.suggest.sugsdk.serpline.SerpLineSuggest
import ru.yandex.searchplugin.navigation.suggest.sugsdk.serpline.SerpLineSuggestButtonsControllerImpl
import ru.yandex.searchplugin.navigation.suggest.sugsdk.smartcamera.SmartCameraAttachImageSuggest
import ru.yandex.searchplugin.navigation.suggest.sugsdk.urlactions.UrlActionsSuggest
import ru.yandex.searchplugin.navigation.suggest.sugsdk.`SuggestSdkClient$ComponentsProviderImpl`

/**
 * Holds no state of its own; every field it reads or writes belongs to `outer`, so changes made
 * here are seen by the controller and its other listeners.
 */
class SuggestListenerImpl(private val outer: SuggestViewSuggestSdkController) : SuggestController.SuggestActionListener {

    /**
     * Builds the logged text and source label from the suggest type and class, then passes them on
     * with the action name. In an incognito profile the text starts as "incognito" instead of the
     * suggest text.
     */
    fun logSuggest(actionType: String, baseSuggest: BaseSuggest) {
        var text: String? = if (!outer.mTabProfile.isIncognito) baseSuggest.mText else "incognito"
        var serverSrc: String? = baseSuggest.mServerSrc
        // Type 1002 is cast to FeatureSuggest and logs its featureId as the text, even in
        // incognito. Type 1003 keeps its own mServerSrc unchanged.
        if (baseSuggest.type == 1002) {
            val featureSuggest = baseSuggest as FeatureSuggest
            serverSrc = featureSuggest.mServerSrc
            //override text to featureId
            text = featureSuggest.featureInfo.featureId
        } else if (baseSuggest.type != 1003) {
            // The checks run in order, so type 0 is labelled "WORD" before any fact, navigation or
            // text check is tried.
            if (baseSuggest.type == 0) {
                serverSrc = "WORD"
            } else if (SuggestHelper.isFactSuggest(baseSuggest)) {
                serverSrc = "FACT"
            } else if (SuggestHelper.isNavigationSuggest(baseSuggest)) {
                // A suggest that SuggestHelper counts as navigation but that is not a
                // NavigationSuggest instance gets "UNKNOWN". Outside incognito, the logged text
                // becomes the suggest URL.
                serverSrc = if (baseSuggest is NavigationSuggest) {
                    val navSuggest = baseSuggest
                    if (!outer.mTabProfile.isIncognito) {
                        text = navSuggest.mUrl.toString()
                    }
                    // Underscores are stripped from the source and the meta type before both are
                    // uppercased. For example, source "a_b" with meta type "site" gives
                    // "NAV_AB_SITE".
                    var navSrcType: String? = baseSuggest.mServerSrc
                    val isReplace: Boolean = navSrcType?.contains("_") ?: false
                    if (isReplace) {
                        navSrcType = navSrcType!!.replace("_", "")
                    }
                    navSrcType = navSrcType?.uppercase(Locale.getDefault())
                    val metaType: String? = navSuggest.meta?.mType
                    "NAV_" + navSrcType + "_" + metaType?.replace("_", "")?.uppercase(Locale.getDefault())
                } else {
                    "UNKNOWN"
                }
            } else if (SuggestHelper.isTextSuggest(baseSuggest)) {
                // The upper-cased server source is appended when present. For example, "web" gives
                // "FULLTEXT_WEB", and a null source gives plain "FULLTEXT".
                serverSrc = "FULLTEXT" + (if (serverSrc != null) "_" + serverSrc!!.uppercase(Locale.getDefault()) else "")
            } else {
                serverSrc = "UNKNOWN"
            }
        }

        // The source type is upper-cased with the default locale, as the other labels are.
        outer.mLogsProvider.logSuggestAction(text, actionType, serverSrc, baseSuggest.mSourceType.uppercase(Locale.getDefault()))
    }

    /**
     * Only a SerpLineSuggest reloads the active tab, reached through the chain of providers below.
     * Any suggest passed here then closes the view with reason "back".
     */
    fun onReloadAction(baseSuggest: BaseSuggest) {
        val reloadHelper = outer.mUrlActionsSuggestReloadHelper
        if (baseSuggest is SerpLineSuggest) {
            val activeTab = ((reloadHelper.mActiveTabProvider.get() as Provider<*>).get()
                    as SerpLineSuggestButtonsControllerImpl).activeTab.value
            activeTab?.reload()
        }
        this@SuggestListenerImpl.outer.mSuggestClosingReason = "back"
        this@SuggestListenerImpl.outer.hideImpl(`SuggestViewControllerBase$3`())
    }

    /**
     * Dispatches on the action code. Codes 1 and 2 only reach the local history check at the end.
     * Code 3 counts as a click, 5 copies, 6 shares and then also reaches the history check, 12
     * toggles favorite, and 13 reloads. Every other code is ignored.
     */
    override fun onSuggestAction(baseSuggest: BaseSuggest, suggestPosition: SuggestPosition, actionType: Int) {
        if (actionType == 1 || actionType == 2) {
            // only the local history check below applies
        } else if (actionType == 3) {
            onSuggestForUse(baseSuggest)
            return
        } else if (actionType == 5) {
            val copyHelper = outer.mUrlActionsSuggestCopyHelper
            var data: ClipData? = null
            // The copied text comes from the query of a UrlActionsSuggest or the URL of an
            // OmniUrlSuggest. No other suggest class yields clip data.
            if (baseSuggest is UrlActionsSuggest) {
                val query = baseSuggest.query
                if (query != null) {
                    data = ClipData.newPlainText("url", query)
                }
            } else if (baseSuggest is OmniUrlSuggest) {
                data = ClipData.newPlainText("url", baseSuggest.mOmniUrl.mUrl)
            }
            // With nothing to copy, the method returns before logging and before any toast.
            if (data == null) {
                return
            }
            val clipboardProvider = copyHelper.blacklistedBaseUrlsManager as ClipboardManagerProvider
            // The clipboard manager is fetched on the UI thread, blocking the caller, and stored
            // on the provider so later copies skip this step.
            if (clipboardProvider.clipboardManager == null) {
                YPay.runOnUiThreadBlocking {
                    clipboardProvider.clipboardManager =
                        clipboardProvider.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                }
            }
            // If no manager could be obtained, the copy is skipped, but the touch event and the
            // toast below still happen.
            clipboardProvider.clipboardManager?.setPrimaryClip(data)
            (copyHelper.baseUrlsManagerByTrackType as PayStickyButtonReporter).reporter
                .logEvent("MOBILE_UI_TOUCH_EVENT", "uiUsed", "SUGGEST/button_coppy_url")
            val activity: Context = copyHelper.baseUrls as Activity
            Toast.makeText(activity, activity.getString(R.string.suggest_url_action_link_copied), 0).show()
            return
        } else if (actionType == 6) {
            val shareHelper = outer.mUrlActionsSuggestShareHelper
            // SerpLineSuggest and OmniUrlSuggest reach the active tab through different helper
            // chains. If no tab is active, nothing is shared.
            if (baseSuggest is SerpLineSuggest) {
                val activeTab = ((shareHelper.tabGroupController.get() as Provider<*>).get()
                        as SerpLineSuggestButtonsControllerImpl).activeTab.value
                activeTab?.share()
            } else if (baseSuggest is OmniUrlSuggest) {
                val activeTab = ((shareHelper.tabManager.get() as ActiveTabShareHelperImpl).activeTab
                    .get() as ActiveTabHolder).value
                activeTab?.share()
            }
        } else if (actionType == 12) {
            val favoritesHelper = outer.mUrlActionsSuggestFavoritesHelper
            // The favorite state is toggled on the current page state handed to the callback. A
            // null state is left alone.
            if (baseSuggest is SerpLineSuggest) {
                ((favoritesHelper.profileLoginMigrationController.get() as Provider<*>).get()
                        as SerpLineSuggestButtonsControllerImpl).newFavoritesController
                    .getCurrentPageState { pageState -> pageState?.toggleFavorite() }
            }
            return
        } else if (actionType == 13) {
            onReloadAction(baseSuggest)
            return
        } else {
            return
        }
        // Deletion happens only when the controller works with local history and the suggest is a
        // search suggest. The text is read here, before the deletion is posted to the main thread.
        if (outer.mCommunicateWithLocalHistory && SuggestHelper.isSearchSuggest(baseSuggest)) {
            val historyDeleteController = outer.mHistoryDeleteController as SuggestLocalHistoryDeleteControllerImpl
            val text = baseSuggest.mText
            UiThreadHandler.executeOnMainThread { historyDeleteController.deleteSearchRequest(text) }
        }
    }

    /**
     * Logs a click, records the query and the closing reason "click_by_mouse", then acts by
     * suggest class. The order of the checks decides which branch wins for a suggest that matches
     * more than one class.
     */
    override fun onSuggestForUse(baseSuggest: BaseSuggest) {
        logSuggest("CLICK", baseSuggest)
        val eventId = baseSuggest.mServerSrc
        outer.onQueryEntered()
        outer.mSuggestClosingReason = "click_by_mouse"
        // The clipboard controller flag is set true for a ClipboardUrlSuggest and false for every
        // other suggest, so it tracks the most recently used suggest.
        val urlFromClipboard = baseSuggest is ClipboardUrlSuggest
        val clipboardUrlController =
            (outer.mSuggestComponentsProvider as `SuggestSdkClient$ComponentsProviderImpl`).mClipboardUrlStateHolder.value
        if (clipboardUrlController != null) {
            (clipboardUrlController as SetDefaultByClipboardUrlController).urlFromClipboardInSuggest = urlFromClipboard
        }
        // HTTP or HTTPS URLs open as a tab. Any other URL with a scheme, for example "tel:123"
        // with scheme "tel", hides the view and then hands the URL to an external app. A URL with
        // no scheme only hides the view.
        if (baseSuggest is DivSuggest) {
            val url = baseSuggest.mUrl
            val scheme: String? = url.scheme
            if (UriUtils.isHttpOrHttps(url)) {
                this@SuggestListenerImpl.outer.openUrl(url.toString(), "omnibox.url.suggest", null, eventId)
                return
            } else if (scheme != null) {
                val urlFinal = url
                outer.hideImpl(`SuggestViewControllerBase$1`({
                    WebUtils.openExternalApp((this@SuggestListenerImpl.outer.mSuggestViewWrapper.view as SuggestView).context,
                        urlFinal, this@SuggestListenerImpl.outer.mTabProfile, false)
                }))
                return
            } else {
                this@SuggestListenerImpl.outer.hide()
                return
            }
        }
        // The view is hidden first. The runnable then starts a tab in the current profile with the
        // suggest URL.
        if (baseSuggest is HistoryOfSearchesSuggest) {
            val url = baseSuggest.mUrl
            val searchesUrl = url
            outer.hideImpl(`SuggestViewControllerBase$1`(Runnable { TabProfile.startTabInProfile(this@SuggestListenerImpl.outer.mTabProfile.getTabProfileName(), searchesUrl.toString(), null) }))
            return
        }
        if (baseSuggest is AliceSuggest) {
            val url = baseSuggest.mUrl
            val reason: String
            // Subtype ordinals 1 and 2 each get their own reason string; every other ordinal uses
            // the default suggest reason.
            when (baseSuggest.subtype.ordinal) {
                1 -> {
                    reason = "omnibox.suggest.awyt"
                }
                2 -> {
                    reason = "omnibox.suggest.alice_history"
                }
                else -> {
                    reason = "omnibox.suggest.alice_suggest"
                }
            }
            this@SuggestListenerImpl.outer.openUrl(url.toString(), reason, null, null)
        } else if (baseSuggest is NavigationSuggest) {
            this@SuggestListenerImpl.outer.openUrl(baseSuggest.mUrl.toString(), "omnibox.url.suggest", null, eventId)
        } else if (baseSuggest is FullSuggest) {
            // A full suggest starts a search through the outer controller instead of opening a
            // URL.
            this@SuggestListenerImpl.outer.requestSearchForSuggest(baseSuggest, "click_by_mouse")
        } else if (baseSuggest is DivDataSuggest) {
            // The query is taken from the "text" parameter and stays empty if it is missing. A
            // search is logged only when the resolver recognises the URL. The view is hidden in
            // every case, and nothing is opened here.
            var query = ""
            val urlString: String? = baseSuggest.url
            if (urlString != null) {
                val url = Uri.parse(urlString)
                val text: String? = UriUtils.getQueryParameterSafe(url, "text")
                if (text != null) {
                    query = text
                }
                if ((this@SuggestListenerImpl.outer.mUrlResolver as BrowserSearchUrlResolver).isYandexSearchUrl(url)) {
                    this@SuggestListenerImpl.outer.logSearch(query, query, "click_by_mouse", baseSuggest.mDataForLog)
                }
            }
            this@SuggestListenerImpl.outer.hide()
        } else if (baseSuggest is SerpLineSuggest) {
            // Clicking a SerpLineSuggest behaves exactly like its reload button.
            onReloadAction(baseSuggest)
        } else if (baseSuggest is SmartCameraAttachImageSuggest
            || baseSuggest is AttachmentOptionsSmartCameraSuggest) {
            this@SuggestListenerImpl.outer.handleRequestSearchWithImageForSuggest(baseSuggest)
        } else if (baseSuggest is AttachmentOptionsAliceSuggest) {
            // A URL is opened only when the provider, its URI helper and the resulting URI are all
            // present. A null suggest text is passed as an empty string.
            val uriProvider = outer.mAliceAttachmentOptionsUriProvider.value
            if (uriProvider != null) {
                val text = baseSuggest.mText
                val uriHelper = (uriProvider as AliceAttachmentOptionsUriProvider).aliceWebUriHelper.value as AliceWebUriHelper?
                val uri = if (uriHelper != null) {
                    uriHelper.getUri(AliceWebOpenSource.Suggest, text = text ?: "")
                } else {
                    null
                }
                if (uri != null) {
                    outer.openUrl(uri.toString(), "omnibox.suggest.alice_suggest", null, null)
                }
            }
        }
    }


    /**
     * Defers the drawn callback until the suggest view next draws, so it fires after layout rather
     * than when the list is filled.
     */
    override fun onSuggestsFullyShown() {
        val suggestSdkView: SuggestRichView = (outer.mSuggestViewWrapper.view as SuggestView).suggestSdkView
        // runs once the suggest view has been drawn
        suggestSdkView.doOnDraw { outer.onSuggestsDrawn() }
    }

    /**
     * Called each time a suggestion list is shown. A null container counts as empty.
     */
    override fun onSuggestsShown(s: String?, suggestsContainer: SuggestsContainer?) {
        val backgroundHelper = outer.mBackgroundHelper
        val isSuccess = outer.mIsSolidBackground
        val omniboxFooterStateController = outer.mOmniboxFooterStateController
        val omniboxObserverImpl = outer.mOmniboxObserver
        // "Swyt" and "Uwyt" suggests do not come from the search engine
        val isSuggestsAppeared = suggestsContainer != null && suggestsContainer.mSuggests.any {
            val serverSrc = (it as BaseSuggest).mServerSrc
            serverSrc != null && serverSrc != "Swyt" && serverSrc != "Uwyt"
        }

        val abroHistograms = omniboxObserverImpl.abroHistograms
        val omniboxTextEntry = abroHistograms.omniboxTextEntry
        val updateCause = omniboxTextEntry.updateCause as ExpectingStage
        // First-suggest latency is measured from the text entry's request time and recorded once
        // per expecting stage. The reset stops it from being recorded again.
        if (updateCause.expecting) {
            record(omniboxTextEntry.type as RecordHistogramProxyImpl, "ABRO.Omnibox.FirstSuggestLatency",
                SystemClock.uptimeMillis() - omniboxTextEntry.requestTime, updateCause.source)
            updateCause.reset()
        }
        val suggestShown = abroHistograms.suggestShown
        // The first-shown histogram is recorded once per state. The state is then replaced by one
        // with the same time and source and firstShownReported set to true.
        if (isSuggestsAppeared) {
            val state = suggestShown.mTabScopedGroup as SuggestShown.State?
            if (state != null) {
                val time = state.time
                val source = state.source
                if (!state.firstShownReported) {
                    val histogramRecorder = suggestShown.mSearchEnginesManagerWrapper as RecordHistogramProxyImpl
                    histogramRecorder.recordTimesHistogram(source.toHistogramName("ABRO.Suggest.FirstSuggestionShown"),
                        SystemClock.uptimeMillis() - time, TimeUnit.MILLISECONDS)
                    suggestShown.mTabScopedGroup = SuggestShown.State(time, source, true)
                }
            }
        }

        val suggestShowReporter = outer.mSuggestShowReporter
        // The event is logged only after a cancel, and mCancelInProgress is set so it is not
        // logged again on the next show.
        if (isSuggestsAppeared && !suggestShowReporter.mCancelInProgress && suggestShowReporter.mIsCanceled) {
            ReportManager.getReporter("main").logEvent("suggest shown")
            suggestShowReporter.mCancelInProgress = true
        }

        // An empty list always refreshes the omnibox background. A non-empty list refreshes it
        // only when the separator is not being kept.
        if (outer.mSsdkOmnibox != null && omniboxFooterStateController.isPresent) {
            val controller = omniboxFooterStateController.get() as OmniboxFooterStateController
            val suggestsEmpty = suggestsContainer == null || suggestsContainer.mSuggests.isEmpty()
            controller.isSuggestsEmpty = suggestsEmpty
            controller.invalidateViewsState()
            if (!suggestsEmpty) {
                if (!outer.mIsKeepOmniboxSeparator) {
                    outer.updateOmniboxBackgroundBySuggests()
                }
            } else {
                outer.updateOmniboxBackgroundBySuggests()
            }
        }

        val suggestView = (outer.mSuggestViewWrapper.view as SuggestView).suggestSdkView
        // Visibility is set in a posted runnable, so it changes after the current message rather
        // than right away.
        if (suggestView.visibility != View.VISIBLE) {
            suggestView.post { suggestView.visibility = View.VISIBLE }
        }
        // No colour is set when the background is solid. Otherwise, the first show after a new
        // query uses the plain background outside the standalone app, and the other case picks an
        // overlay colour by incognito state.
        if (outer.mIsNewQueryOnShow && !isSuccess && !Config.isYazekaApp()) {
            backgroundHelper.setColor(R.color.suggest_view_background)
        } else if (outer.mIsSuppressListItemDecorations && !isSuccess) {
            val color = if (outer.mTabProfile.isIncognito) {
                R.color.suggest_view_new_overlay_color_incognito
            } else {
                R.color.suggest_view_new_overlay_color
            }
            backgroundHelper.setColor(color)
        }
        // Cleared here so the new-query colour applies only to the first show after a query.
        outer.mIsNewQueryOnShow = false
    }

    /**
     * Suggests of type 0 are logged as "CLICK" when put into the omnibox; every other type is
     * logged as "INSERT".
     */
    override fun onTextForOmnibox(str: String, baseSuggest: BaseSuggest) {
        val logType: String
        if (baseSuggest.type == 0) {
            logType = "CLICK"
        } else {
            logType = "INSERT"
        }
        logSuggest(logType, baseSuggest)
    }

}
