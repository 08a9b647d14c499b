/*
 * Turns actions from the suggest screen into page loads: submitted searches, opened URLs, cancel,
 * the incognito toggle and instant updates of the results page. A search goes through
 * requestSearch, then getSearchParameters, then buildSearchLoadUriParams. getSearchParameters
 * packs the search URI, the active tab's vertical URL, the custom params and the custom URL into
 * the fields of a DatasetBuilder. buildSearchLoadUriParams reads those fields back to pick the
 * final URI and to tag the load. Every injected provider is fetched with get() and cast at each
 * use. The one piece of shared state is a title listener, created by the first search and re-armed
 * by each later one.
 */
package com.yandex.browser.ntp.suggest

import android.net.Uri
import android.text.TextUtils
import androidx.collection.ArrayMap
import coil.decode.DecodeUtils
import com.yandex.android.websearch.FastDataFetchStrategy
import com.yandex.android.websearch.QueryArgs
import com.yandex.android.websearch.QuerySource
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl` as YazekaProviderImpl
import com.yandex.browser.activator.ActivationEntry
import com.yandex.browser.activator.Activator
import com.yandex.browser.autocomplete.SetDefaultByClipboardUrlController
import com.yandex.browser.autofill.service.data.DatasetBuilder
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.`InstantSerpFeature$UrlBehavior` as UrlBehavior
import com.yandex.browser.downloader.DownloadsActivityStarter
import com.yandex.browser.lib.ntp.TabPageFacade
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.lib.tab.params.folder.FolderParams
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId
import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId
import com.yandex.browser.morda.modes.MordaModeSearchUrlRewriter
import com.yandex.browser.ntp.SearchAppTabPageFacade
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl` as PilotServiceProviderImpl
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.browser.search.PredefinedWebSearchSource
import com.yandex.browser.search.SearchEnginesManagerWrapper
import com.yandex.browser.search.WebSearchSource
import com.yandex.browser.search.WebSearchSourceProvider
import com.yandex.browser.search.WebVerticalsUtilsDelegate
import com.yandex.browser.suggest.SuggestSdkHelper
import com.yandex.browser.suggestlite.SuggestLiteStartState
import com.yandex.browser.tabs.ITitle
import com.yandex.browser.tabs.ITitleChangeListener
import com.yandex.browser.tabs.TabManager
import com.yandex.browser.tabs.books.BooksUrlHelper
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.browser.utils.replaceClid
import com.yandex.report.ReportManager
import com.yandex.suggest.SuggestSessionLoggerHelper
import com.yandex.yatagan.Optional
import kotlinx.coroutines.launch
import org.chromium.base.CommandLine
import org.chromium.chrome.browser.SearchEnginesManager
import org.chromium.chrome.browser.yandex.WebVerticalsUtils
import ru.yandex.searchplugin.ApplicationModuleClidProvider
import ru.yandex.searchplugin.browser.ntp.MobileYandexInputField
import ru.yandex.searchplugin.browser.ntp.StandaloneMordaViewControllerProvider
import ru.yandex.searchplugin.navigation.suggest.sugsdk.SuggestSdkClient
import ru.yandex.searchplugin.navigation.suggest.sugsdk.`SuggestSdkClient$ComponentsProviderImpl`
import ru.yandex.searchplugin.navigation.suggest.sugsdk.`SuggestSdkClient$ComponentsProvider`
import ru.yandex.searchplugin.settings.bridge.SearchHistorySettingsBridgeImpl
import ru.yandex.searchplugin.utils.Device

/**
 * Several constructor parameters are declared as generic provider implementations, and their real
 * types appear only where they are cast. A failed cast throws ClassCastException at the call that
 * needs it, not at construction.
 */
class BroSuggestCallbacks(
    @JvmField val mTabPageFacade: PilotServiceProviderImpl,
    @JvmField val mSearchEnginesManager: SearchEnginesManagerWrapper,
    @JvmField val mMordaViewControllerProvider: PilotServiceProviderImpl,
    @JvmField val mTabManager: PilotServiceProviderImpl,
    @JvmField val mActiveTab: PilotServiceProviderImpl,
    @JvmField val mMobileYandexInputField: MobileYandexInputField,
    @JvmField val mSearchHistorySettingsBridge: YazekaProviderImpl,
    @JvmField val mClidProvider: YazekaProviderImpl,
    @JvmField val mSuggestSdkClientComponentsProvider: PilotServiceProviderImpl,
    @JvmField val mActivator: Activator,
    @JvmField val mWebVerticalsUtilsDelegate: WebVerticalsUtilsDelegate,
    @JvmField val mStartInSuggestState: SuggestLiteStartState,
    @JvmField val mWebSearchSourceProvider: WebSearchSourceProvider,
    mActiveTabGroupId: ActiveTabGroupController,
    @JvmField val mSuggestSessionLoggerHelper: SuggestSessionLoggerHelper,
    @JvmField val mDownloadsActivityStarter: DownloadsActivityStarter,
    @JvmField val mSetDefaultByClipboardUrlPromo: Optional<SetDefaultByClipboardUrlController>,
    @JvmField val mMordaModeSearchUrlRewriter: Optional<MordaModeSearchUrlRewriter>
) {

    /**
     * Stays null until the first requestSearch. After that the same instance stays registered with
     * TabManager, and each later search only replaces the query it watches.
     */
    @JvmField
    var mTitleChangeListener: MisspellTitleChangeListenerImpl? = null

    /**
     * Keeps the constructor argument under the group-id type. Its value sets the tab group for
     * searches from the cloud query source and decides which way switchIncognitoMode toggles.
     */
    @JvmField
    val mActiveTabGroupId: ActiveTabGroupId = mActiveTabGroupId

    /**
     * True if either of the two feature params is on. It is read only once, when this object is
     * built, so later config changes do not reach applyCustomParamsToUri.
     */
    @JvmField
    val mUseCustomParamsInSearches = ConfigCore.getParam(
        Features.SSDK_SUGGEST_REQ_ID,
        "in_params",
        false
    ) || ConfigCore.getParam(
        Features.SSDK_SUGGEST_REQ_ID,
        "in_params_reqid2",
        false
    )

    /**
     * groupId -1 never equals 5, so this overload always opens a normal tab, never a child tab.
     * The active tab's web vertical is sent along unless Config.isYazekaApp() is true. A
     * "shopping" vertical is also dropped unless keep_shopping_vertical is on. With no active tab,
     * webVertical is null, so the keep flag is true.
     */
    fun requestSearch(args: QueryArgs, source: WebSearchSource?) {
        val activeTab=(mActiveTab.get() as ActiveTabHolder).value
        val webVertical=activeTab?.webContents?.let {WebVerticalsUtils.getWebVerticalName(
            it
        )}
        val keepCertainWebVerticalOnServp = if (webVertical == "shopping") {
            ConfigCore.getParam(Features.MORDA_MODES, "keep_shopping_vertical", false)
        } else true

        requestSearch(-1, args, source, !Config.isYazekaApp() && keepCertainWebVerticalOnServp)
    }

    /**
     * The condition groups as (feature on and metadata non-empty) or (some value equals
     * "force_neuro_reasoning"). That forcing value makes every entry get appended even when the
     * feature is off. appendQueryParameter adds a parameter and never replaces one, so a key
     * already in the URI ends up there twice.
     */
    fun applyCustomParamsToUri(datasetBuilder: DatasetBuilder, uriBuilder: Uri.Builder) {
        val clientMetadata = datasetBuilder.mClientMetadata as ArrayMap<String, String>
        if (mUseCustomParamsInSearches && !clientMetadata
                .isEmpty() || clientMetadata.containsValue("force_neuro_reasoning")
        ) {
            clientMetadata.forEach{ (clientMetadataKey, clientMetadataVal) -> uriBuilder.appendQueryParameter(clientMetadataKey, clientMetadataVal) }
        }
    }

    /**
     * Picks one of three URIs. If the custom params hold viewport_id, all params are merged into
     * the custom URL or the default search URI. If there is neither an active-tab URL nor a custom
     * URL, the default search URI is used. Otherwise the custom URL, or else the active-tab URL,
     * gets its text and clid replaced. Every path ends with the shopping rewrite. The URI is then
     * wrapped with the query, timestamps, source, transition and folder placement.
     */
    fun buildSearchLoadUriParams(args: QueryArgs, datasetBuilder: DatasetBuilder): LoadUriParams {
        val query = args.mQuery
        // When the key is absent this is null, and unless isHistorySrc accepts null, the load is
        // tagged "omnibox.suggest".
        val suggestSource = args.customParams.mMap["suggest_server_src"] as String?
        val querySource = args.mQuerySource
        val targetFrame = querySource.mName
        val clientMetadata = datasetBuilder.mClientMetadata as ArrayMap<String, String>
        var uri: Uri
        // This branch merges the metadata through WebVerticalsUtils.appendCustomParams rather than
        // applyCustomParamsToUri, so the feature flag has no effect here.
        if (clientMetadata.containsKey("viewport_id")) {
            // A custom URL from the query takes precedence over the default search URI kept in
            // mContext.
            val uriFromClientConfigData = datasetBuilder.mClientConfigData as String?
            uri = WebVerticalsUtils.appendCustomParams(
                if(uriFromClientConfigData!=null) {Uri.parse( uriFromClientConfigData) } else datasetBuilder.mContext as Uri,
                clientMetadata
            )
            uri = rewriteSearchUriForShoppingIfNeeded(uri)
        } else if (datasetBuilder.mPackageName == null && datasetBuilder.mClientConfigData == null) {
            val uriBuilder = (datasetBuilder.mContext as Uri).buildUpon()
            applyCustomParamsToUri(datasetBuilder, uriBuilder)
            uri = rewriteSearchUriForShoppingIfNeeded(uriBuilder.build())
        } else {
            // The custom URL takes precedence over the active tab's vertical URL, which
            // getSearchParameters stores in mPackageName. For example, with query "cats", a base
            // query of ?text=old&clid=1&lr=2 becomes ?lr=2&text=cats&clid=<active clid>.
            val urlFromClientConfigData = datasetBuilder.mClientConfigData as String?
            val url = Uri.parse(urlFromClientConfigData ?: datasetBuilder.mPackageName as String?)
            val uriBuilder = url.buildUpon().clearQuery()
            // getQueryParameters returns every value of a repeated key, so repeated parameters
            // survive in their original order. Only text and clid are dropped, and both are
            // re-added below.
            for (queryParameterName in url.queryParameterNames) {
                if ("text" == queryParameterName || "clid" == queryParameterName) {
                    continue
                }
                url.getQueryParameters(queryParameterName)
                    .forEach{queryParam-> uriBuilder.appendQueryParameter(queryParameterName, queryParam)}
            }
            uriBuilder.appendQueryParameter("text", query).appendQueryParameter(
                "clid",
                FastDataFetchStrategy.RETURN_FAST.accept(
                    ((mClidProvider.get()) as ApplicationModuleClidProvider).clidManagerWrapper.mActiveClidVisitor
                ) as String?
            )
            applyCustomParamsToUri(datasetBuilder, uriBuilder)
            // The order is: custom params first, then the search-app decoration, then the shopping
            // rewrite last. So the rewriter sees the fully decorated URI.
            uri = DecodeUtils.maybeDecorateSearchUriForSearchApp(uriBuilder.build())
            uri = rewriteSearchUriForShoppingIfNeeded(uri)
        }
        val params =
            LoadUriParams(5, uri, targetFrame)
        val sessionId = mSuggestSessionLoggerHelper.lastSessionId
        params.mSearchQuery = query
        // This timestamp is taken when the params are built. The two input timestamps are copied
        // from the query args, which carry the time the input began.
        params.mPrevQueryTimestamp = System.currentTimeMillis()
        params.mInputStartUpTimeTimestamp = args.mStartTimestamp
        params.mInputStartSysTimestamp = args.mStartTimestampSys
        // Cloud-source queries always open in a new tab inside the current group. Dialog queries
        // and suggest queries keep the default target. The suggest transition bits are ORed onto
        // the existing value, so bits set by the constructor are kept.
        if (querySource === QuerySource.AliceCloud) {
            params.setOpenInNewTab()
            params.mTabGroupId = mActiveTabGroupId.value
            params.mSource = "alice.cloud"
            params.mExtendedTransition = 6656
        } else if (querySource === QuerySource.Dialog) {
            params.mSource = "open_url.alice"
            params.mExtendedTransition = 768
        } else {
            if ("Default" == suggestSource) {
                params.mSource = "omnibox.suggest.typed"
                params.mTransitionType = params.mTransitionType or 0x50d00
            } else if (SuggestSdkHelper.isHistorySrc(suggestSource)) {
                params.mSource = "omnibox.suggest.history"
                params.mTransitionType = params.mTransitionType or 0x70d00
            } else {
                params.mSource = "omnibox.suggest"
                params.mTransitionType = params.mTransitionType or 0x60d00
            }
        }
        // Folder placement is applied only while the activator is active and not in the middle of
        // deactivating.
        if (mActivator.isActive && !mActivator.mIsDeactivationInProgress) {
            val activationInfo = mActivator.provideActivationInfo()
            val folderInfo = activationInfo.mFolderInfo
            if (folderInfo != null) {
                // The tab is put into the activation's folder, right after that folder's last tab.
                params.mFolderParams = FolderParams.ForceCreate(folderInfo.folderId)
                params.mInsertAfterTabId = folderInfo.lastTabId
            }
            val entry = activationInfo.mEntry
            // For these two bottom-sheet entries, the new tab becomes a child of the active tab.
            // It takes the active tab's folder only when the activation supplied no folder.
            if (entry === ActivationEntry.OMNIBAR_TAP_IN_BOTTOMSHEET || entry === ActivationEntry.VOICE_SEARCH_IN_SUGGEST_BOTTOM_SHEET) {
                val activeTabHolder = (mActiveTab.get() as ActiveTabHolder).value
                if (activeTabHolder != null) {
                    params.mParentId = activeTabHolder.mPersistentTabInfo.id
                    if (folderInfo == null && activeTabHolder.folderId != null) {
                        params.mFolderParams = FolderParams.ForceCreate(activeTabHolder.folderId)
                    }
                }
            }
        }
        return params
    }

    /**
     * Builds the carrier object read by buildSearchLoadUriParams. Its fields are filled as
     * follows: mContext holds the default search URI, mPackageName the active-tab vertical URL,
     * mClientMetadata the query's custom param map and mClientConfigData the query's custom URL.
     * When no clid is active, a fixed fallback clid is used.
     */
    fun getSearchParameters(args: QueryArgs, uriFromActiveTab: String?, ): DatasetBuilder {
        val query = args.mQuery
        val clid = FastDataFetchStrategy.RETURN_FAST.accept(
            ((mClidProvider.get()) as ApplicationModuleClidProvider).clidManagerWrapper.mActiveClidVisitor
        ) as String? ?: "14635181"
        // The search engine's own URI for the query has its clid replaced only when
        // SearchEnginesManager's search-URL check accepts it. URIs from other engines keep their
        // parameters as they are.
        var context: Uri? = mSearchEnginesManager.getSearchUriInternal(query)
        if (context != null) {
            if (((mSearchEnginesManager.mSearchEnginesManager.get()) as SearchEnginesManager)
                    .isYandexSearchUrl(context)
            ) {
                context = context.replaceClid(clid)
            }
        }
        // If the engine gives no URI, the fallback is the home page with path "search/touch/". For
        // example, query "cats" with no active clid gives text=cats and the fallback clid.
        val searchUri = context ?: mSearchEnginesManager.yandexHomePage.buildUpon()
            .path("search/touch/")
            .appendQueryParameter("text", query)
            .appendQueryParameter("clid", clid)
            .build()
        val customParams = args.customParams.mMap
        val clientConfigData = args.mCustomUrl
        return DatasetBuilder(26, false).apply {
            this.mContext = searchUri
            this.mPackageName = uriFromActiveTab
            this.mClientMetadata = customParams
            this.mClientConfigData = clientConfigData
        }
    }

    /**
     * A start in the lite suggest state first re-activates for a new tab. After that, the new-tab
     * page is closed only when the standalone main page is not showing.
     */
    fun onCancel() {
        if (mStartInSuggestState.isStartInSuggestLite) {
            mActivator.activate(ActivationEntry.NEW_TAB_AFTER_SUGGEST, null)
        }
        if (!(mMordaViewControllerProvider.get() as StandaloneMordaViewControllerProvider).mordaViewController.state.isMordaShown) {
            ((mTabPageFacade.get()) as TabPageFacade).closeNtp(1)
        } else if (Config.isStartApp()) {
        }
    }

    /**
     * Book URIs go to the book downloads screen and return early, so no tab opens and no promo
     * runs. Every other URI opens in a tab tagged by source. The clipboard promo is then launched
     * on the controller's UI scope.
     */
    fun openUrl(uriStr: String, searchQuery: String?, referrer: String?, source: String) {
        var uri = Device.convertLinkToUri(uriStr)
        if (Features.BOOK_READER.showInDownloadManager()
            && BooksUrlHelper.isBooksUri(uri)
        ) {
            mDownloadsActivityStarter.openBookDownloads()
            return
        }
        val loadUriParams = LoadUriParams(uri)
        loadUriParams.mReferrer = referrer
        // An empty or null search query is not copied, so mSearchQuery keeps its default value.
        loadUriParams.mReferrerPolicy = 0
        val sessionId = mSuggestSessionLoggerHelper.lastSessionId
        if (!TextUtils.isEmpty(searchQuery)) {
            loadUriParams.mSearchQuery = searchQuery
        }
        // "omnibox.suggest.alice_suggest" only enables returning to the suggest screen on back and
        // leaves mSource unset. Unknown sources leave both mSource and the extra transition bits
        // unchanged.
        when (source) {
            "omnibox.suggest.awyt",
            "omnibox.suggest.alice_history" -> {
                loadUriParams.mSource = source
                loadUriParams.mTransitionType = loadUriParams.mTransitionType or 0x60d00
            }
            "omnibox.url.suggest" -> {
                loadUriParams.mSource = source
                loadUriParams.mTransitionType = loadUriParams.mTransitionType or 0x30d00
            }
            "omnibox.url.typed" -> {
                loadUriParams.mSource = source
                loadUriParams.mTransitionType = loadUriParams.mTransitionType or 0x10d00
            }
            "omnibox.suggest.alice_suggest" -> loadUriParams.mShouldTryReturnToSuggestByBack = true
            else -> {
            }
        }
        // Applied for every source after the branch above, so it combines with the bits any branch
        // already set.
        loadUriParams.mTransitionType = loadUriParams.mTransitionType or 0x60000
        (mTabPageFacade.get() as TabPageFacade).openTab(loadUriParams, 41)
        // An absent controller does nothing. The disable-popups command-line switch suppresses the
        // promo even when a controller is present.
        mSetDefaultByClipboardUrlPromo.ifPresent { controller: SetDefaultByClipboardUrlController ->
            if (!CommandLine.sInstance.hasSwitch("disable-popups")) {
                controller.uiScope.launch {
                    controller.showPromoIfNeeded()
                }
            }
        }
    }

    /**
     * If no source is given, a default source is derived from the query source. The active-tab
     * vertical URL is included only when askYaWIthOtherTabs is set, the standalone main page is
     * hidden and a tab is active. History is saved before the tab opens. groupId 5 opens a child
     * tab; any other value opens a normal tab.
     */
    fun requestSearch(groupId: Int, searchQuery: QueryArgs, webSearchSource_: WebSearchSource?, askYaWIthOtherTabs:Boolean)  {
        val webSearchSource =
        if (webSearchSource_ == null) {
            // The mapping goes by enum ordinal, so reordering the QuerySource constants changes
            // which queries count as voice or on-results-page searches.
            when (searchQuery.mQuerySource.ordinal) {
                1, 12, 17 -> PredefinedWebSearchSource.VOICE
                4 -> PredefinedWebSearchSource.OMNIBOX_ON_SERP_TOUCH
                else -> PredefinedWebSearchSource.OTHER
            }
        } else webSearchSource_
        // Set on every call, so the provider always holds the source of the latest search.
        mWebSearchSourceProvider.setSource(webSearchSource)
        var uriFromActiveTab: String? = null
        if (askYaWIthOtherTabs) {
            if (!(mMordaViewControllerProvider.get() as StandaloneMordaViewControllerProvider).mordaViewController.state.isMordaShown) {
                val activeTabHolder = (mActiveTab.get() as ActiveTabHolder).value
                if (activeTabHolder != null) {
                    uriFromActiveTab = WebVerticalsUtils.getSearchUrlForCurrentWebVertical(
                        activeTabHolder.webContents
                    )
                }
            }
        }
        val params = buildSearchLoadUriParams(
            searchQuery,
            getSearchParameters(searchQuery, uriFromActiveTab)
        )
        // The listener is registered with TabManager once. Later calls only swap the query it
        // watches.
        if (mTitleChangeListener == null) {
            mTitleChangeListener = MisspellTitleChangeListenerImpl()
            (mTabManager.get() as TabManager).mTitleChangeListeners.add(mTitleChangeListener)
        }
        // Overwriting the query means only the latest search's title can correct history. A
        // pending correction for an earlier search is lost.
        mTitleChangeListener!!.mSearchQuery = searchQuery
        // Appended only when the query asks for it and the user's history setting is on.
        if (searchQuery.mNeedSaveToHistory) {
            val query = searchQuery.mQuery
            if ((mSearchHistorySettingsBridge.get() as SearchHistorySettingsBridgeImpl).userPreferencesManager.isHistoryEnabled) {
                val componentsProvider =
                    mSuggestSdkClientComponentsProvider.get() as `SuggestSdkClient$ComponentsProvider`
                val componentsProviderImpl =
                    componentsProvider as `SuggestSdkClient$ComponentsProviderImpl`
                // The current identity is looked up and stored in the components provider before
                // the history manager for that identity is fetched.
                val userIdentity =
                componentsProviderImpl.getCurrentUserIdentityAndUserCookies(null, null).userIdentity
                componentsProviderImpl.mCurrentUserIdentity = userIdentity
                componentsProviderImpl.getSuggestProvider().getHistoryManager(userIdentity)
                    .appendHistoryAsync(query)
            }
        }
        if (groupId == 5) {
            (mTabPageFacade.get() as TabPageFacade).openChildTab(params)
        } else {
            (mTabPageFacade.get() as TabPageFacade).openTab(params, 41)
        }
        // Logged after the tab is opened, with the resolved source, including a default chosen
        // above.
        RedirLogReporter.logServiceEvent(
            "browser",
            "search_request",
            webSearchSource.getValue()
        )
    }

    /**
     * With no rewriter present, the URI is returned unchanged.
     */
    fun rewriteSearchUriForShoppingIfNeeded(uri: Uri): Uri {
        return if (mMordaModeSearchUrlRewriter.isPresent) {
            mMordaModeSearchUrlRewriter.get().rewriteSearchUriIfNeeded(uri)
        } else uri
    }

    /**
     * Each direction goes through the activator with its own entry and the target group singleton.
     */
    fun switchIncognitoMode() {
        if(mActiveTabGroupId.value.isIncognito) {
            mActivator.activate(ActivationEntry.SUGGEST_SWITCH_TO_DEFAULT, DefaultTabGroupId.INSTANCE)
        }
        else mActivator.activate(ActivationEntry.SUGGEST_SWITCH_TO_INCOGNITO, IncognitoTabGroupId.INSTANCE)
    }

    /**
     * Updates results as the user types. The flag that allows it is cleared only when the main
     * page is hidden and the active tab is missing or not a web vertical. In that case, the first
     * behaviour constant always clears it, and the second clears it only when the query is a web
     * URL on the current page's host. Any query that is not a URL keeps the flag true. The load
     * then happens only if instant results or their prefetch mode is off.
     */
    fun updateSearch(args: QueryArgs) {
        val query = args.mQuery
        val behaviour = ConfigCore.getEnumFromStringEnumParam(
            Features.INSTANT_SERP,
            "url_behavior", UrlBehavior.ALWAYS_DO_NOTHING, UrlBehavior.values()
        )
        var doInstantSerpIfUrl = true
        if (!(mMordaViewControllerProvider.get() as StandaloneMordaViewControllerProvider).mordaViewController.state.isMordaShown) {
            val activeTabHolder = (mActiveTab.get() as ActiveTabHolder).value
            if (activeTabHolder == null || !WebVerticalsUtils.isWebVertical(activeTabHolder.webContents)) {
                // Goes by declaration order of the behaviour enum: ordinal 0 is its first constant
                // and ordinal 1 its second.
                val ordinal = behaviour.ordinal
                if (ordinal == 0) {
                    doInstantSerpIfUrl = false
                } else if (ordinal == 1 && UrlUtils.isValidWebUrl(query)) {
                    val chromiumTab = (mActiveTab.get() as ActiveTabHolder).value?.chromiumTab
                    val previousUri: Uri? = if (chromiumTab != null) {
                        // Refresh the tab's cached URI from its current URL spec
                        val spec = chromiumTab.url.spec
                        if (spec == null) {
                            chromiumTab.mUri = null
                        } else if (!java.util.Objects.equals(chromiumTab.mUri, spec)) {
                            chromiumTab.mUri = Uri.parse(spec)
                        }
                        chromiumTab.mUri
                    } else null
                    // A null previous URI, meaning no tab or no URL spec, keeps the flag true, so
                    // the results page still loads.
                    val uri = Uri.parse(query)
                    // Same host as the current page: leave the page as it is
                    doInstantSerpIfUrl = previousUri == null || previousUri.host != uri.host
                }
            }
        }
        if (doInstantSerpIfUrl && (!Features.INSTANT_SERP.isEnabled()
                    || !Features.INSTANT_SERP.getBooleanParamUnchecked("use_prefetch"))
        ) {
            var uriFromActiveTab: String? = null
            if (!(mMordaViewControllerProvider.get() as StandaloneMordaViewControllerProvider).mordaViewController.state.isMordaShown) {
                val activeTabHolder = (mActiveTab.get() as ActiveTabHolder).value
                if (activeTabHolder != null) {
                    uriFromActiveTab =
                        WebVerticalsUtils.getSearchUrlForCurrentWebVertical(
                            activeTabHolder.webContents
                        )
                }
            }
            val params =
                buildSearchLoadUriParams(args, getSearchParameters(args, uriFromActiveTab))
            val tabPageFacade =
                mTabPageFacade.get() as TabPageFacade
            // Only the search-app facade can run this update; with any other facade nothing loads.
            if (tabPageFacade is SearchAppTabPageFacade) {
                val activator =
                    tabPageFacade.mActivator
                // When the new-tab page is open and the checked activation action is off, the
                // results open in a new tab and the instant activation starts. Otherwise they
                // replace the active tab's page and bring that tab to the front.
                if (tabPageFacade.isNtpOpened && !activator.provideActivationInfo()
                        .isActionEnabled(1099511627776L)
                ) {
                    params.setOpenInNewTab()
                    activator.activate(ActivationEntry.INSTANT_SERP, null)
                } else {
                    params.mOpenInActiveTab = true
                    params.mActivateTab = true
                }
                tabPageFacade.mUrlLoader.openUrl(params)
            }
        }
    }

    /**
     * Watches page titles after a search. When a results page's URL text equals the typed query
     * but its title text differs, the history entry is replaced with the title text. For example,
     * typed "recieve" with title "receive" deletes "recieve" and appends "receive".
     */
    inner class MisspellTitleChangeListenerImpl : ITitleChangeListener {
        @JvmField
        var mSearchQuery: QueryArgs? = null
        override fun onTitleChanged(title: ITitle, windowIndex: Int) {
            if (mSearchQuery != null && mSearchQuery!!.mNeedSaveToHistory && title.isYandexSearch) {
                var uri = title.uriWithDecodedIdn
                // Opaque URIs have no query parameters to read. The error report masks the URI in
                // incognito and returns early without disarming the listener.
                if (uri.isOpaque) {
                    val uriStr = if (title.isIncognito) "[incognito]" else uri.toString()
                    ReportManager.getReporter("main")
                        .logError(
                            "Not hierarchical Yandex Search URI",
                            "$uriStr isn't a hierarchical URI",
                            null
                        )
                    return
                }
                val urlQuery = uri.getQueryParameter("text")
                val titleQuery = title.text
                val userQuery = mSearchQuery!!.mQuery
                if (userQuery == urlQuery && userQuery != titleQuery) {
                    val oldQuery = mSearchQuery!!.mQuery
                    // The history setting is checked separately for the delete and for the append,
                    // and the providers are fetched again for each.
                    if ((mSearchHistorySettingsBridge.get() as SearchHistorySettingsBridgeImpl).userPreferencesManager.isHistoryEnabled)  {
                        val componentsProvider =
                            mSuggestSdkClientComponentsProvider.get() as `SuggestSdkClient$ComponentsProvider`
                        val componentsProviderImpl =
                            componentsProvider as `SuggestSdkClient$ComponentsProviderImpl`
                        val userIdentity =
                            componentsProviderImpl.getCurrentUserIdentityAndUserCookies(
                                null,
                                null
                            ).userIdentity
                        componentsProviderImpl.mCurrentUserIdentity = userIdentity
                        componentsProviderImpl.getSuggestProvider()
                            .getHistoryManager(userIdentity).deleteHistoryAsync(oldQuery)
                    }
                    if ((mSearchHistorySettingsBridge.get() as SearchHistorySettingsBridgeImpl).userPreferencesManager.isHistoryEnabled)  {
                        val componentsProvider =
                            mSuggestSdkClientComponentsProvider.get() as `SuggestSdkClient$ComponentsProvider`
                        val componentsProviderImpl =
                            componentsProvider as `SuggestSdkClient$ComponentsProviderImpl`
                        val userIdentity =
                            componentsProviderImpl.getCurrentUserIdentityAndUserCookies(
                                null,
                                null
                            ).userIdentity
                        componentsProviderImpl.mCurrentUserIdentity = userIdentity
                        componentsProviderImpl.getSuggestProvider()
                            .getHistoryManager(userIdentity).appendHistoryAsync(titleQuery)
                    }
                    // The query is cleared only after a correction, so titles that already match
                    // the query leave the listener armed.
                    mSearchQuery = null
                }
            }
        }
    }
}
