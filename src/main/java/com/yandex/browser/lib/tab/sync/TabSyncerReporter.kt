/*
 * Collects many unrelated callback and helper roles in one class: dashboard logo and favicon
 * loading, activity lifecycle forwarding, omnibar tray icon visibility, link-library tab tracking,
 * default-search-promo token validation, a search-results context menu, and several histogram and
 * event reports. Most methods cast the single executorsProvider field to the type their role needs
 * and work on that object, so an instance serves only the roles matching what it was given, and
 * any other method fails at its cast. The JSON constructor fills the field with a SparseArray of
 * transition maps, and setFolderId replaces it with a UUID. logEvent, reportAction,
 * reportTwoWaySyncOperation, intercept and the constant getters never read the field.
 */
package com.yandex.browser.lib.tab.sync

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import androidx.lifecycle.SafeImmutableLiveData
import com.google.android.material.sidesheet.LeftSheetDelegateApp as LeftSheetDelegate
import com.yandex.browser.activity.LifecycleDispatcherProxyWithLoader
import com.yandex.browser.activity.StrictLifecycleDispatcherWithNative
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl$TabWebContentsComponentSearchAppWebTabImpl` as TabWebContentsComponentSearchAppWebTabImpl
import com.yandex.browser.activator.ActivationEntry
import com.yandex.browser.autocomplete.AutoCompleteMatch
import com.yandex.browser.autocomplete.ChromiumMatchData
import com.yandex.browser.autocomplete.HistorySuggest
import com.yandex.browser.autocomplete.NavigationSuggest
import com.yandex.browser.autocomplete.suggest.SuggestProvider
import com.yandex.browser.bar.NavigationBarDefaultColorController
import com.yandex.browser.base.utils.Function
import com.yandex.browser.base.utils.HttpFormData
import com.yandex.browser.base.utils.YaExecutor
import com.yandex.browser.books.tts.`PlayerSpeed$EnumUnboxingLocalUtility`
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.TabletFeature
import com.yandex.browser.dashboard.dashboardservice.DashboardNode
import com.yandex.browser.dashboard.dashboardservice.DashboardNodeList
import com.yandex.browser.dashboard.dashboardservice.NetworkProviderFuture
import com.yandex.browser.dashboard.dashboardservice.common.url.UnifiedHost
import com.yandex.browser.defaultsearchpromo.DefaultSearchPromoApi
import com.yandex.browser.defaultsearchpromo.DefaultSearchPromoApi.ValidationResponse.Error
import com.yandex.browser.defaultsearchpromo.DefaultSearchPromoApi.ValidationResponse.Invalid
import com.yandex.browser.defaultsearchpromo.DefaultSearchPromoApi.ValidationResponse.Valid
import com.yandex.browser.flexntp.`FlexNtpLoaderInterceptor$intercept$1`
import com.yandex.browser.guard.MultipleYbmaGuardHistograms
import com.yandex.browser.histogram.RecordHistogramProxyImpl
import com.yandex.browser.imagecaptioning.ImageCaptioningTabHelper
import com.yandex.browser.incognito.IncognitoStateHelperImpl
import com.yandex.browser.inside.model.`InsideStateMachineModel$Transition`
import com.yandex.browser.jetweb.PreloadActivationObserver
import com.yandex.browser.jetweb.`PreloadActivationObserver$ActivationConfig`
import com.yandex.browser.lib.alice.web.AliceRequestParam
import com.yandex.browser.lib.alice.web.AliceWebUriParams
import com.yandex.browser.lib.alice.web.DeeplinkVariable
import com.yandex.browser.lib.contextsearch.web.SerpBottomSheetContextMenuController
import com.yandex.browser.lib.net.`UrlLoader$Response`
import com.yandex.browser.lib.tab.TabComponent
import com.yandex.browser.lib.tab.params.folder.tabscoped.TabScopedFolder
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId
import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.linklibrary.LinkLibraryTabsController
import com.yandex.browser.loader.ActivityBrowserLoader
import com.yandex.browser.loader.`ActivityBrowserLoader$Callbacks`
import com.yandex.browser.menu.configurations.BaseMenuConfiguration
import com.yandex.browser.menu.items.MenuItem
import com.yandex.browser.menu.items.`MenuItem$Listener`
import com.yandex.browser.morda.NtpDeactivationAnimationController
import com.yandex.browser.morda.`NtpDeactivationAnimationController$Delegate`
import com.yandex.browser.morda.tab_stub.OpenTabWithAnimationIntentHandler
import com.yandex.browser.net.HttpRequestPerformer
import com.yandex.browser.omnibar.bars.address.tray.icons.OmnibarTrayIconsController
import com.yandex.browser.omnibar.bars.address.tray.icons.SimpleTrayIcon
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIcon
import com.yandex.browser.omnibar.menu.items.NtpNewTabMenuItemController
import com.yandex.browser.omnibar.menu.items.`NtpNewTabMenuItemController$Implementation`
import com.yandex.browser.powersavingmode.PowerSavingModeFeatureAdapter
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.browser.sentry.panels.autocomplete.phone.WhatYouTypedMatchFilter
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.`WebPageContextMenuController$MenuBuilder$1`
import com.yandex.browser.tabs.components.webcontents.TabWebContentsComponent
import com.yandex.browser.tabs.navigation.LinkLibraryTabsDelegate
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.browser.ui.popup.menu.base.adapter.ContextMenuItem
import com.yandex.browser.ui.popup.menu.strategy.ContextMenuStrategy
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.report.ReportManager
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import flex.core.loader.network.NetworkDocumentLoader
import flex.loader.DocumentLoader
import flex.loader.DocumentLoaderInterceptor
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import org.chromium.chrome.browser.contextmenu.ContextMenuActions
import org.chromium.chrome.browser.contextmenu.ContextMenuPopulator
import org.chromium.components.embedder_support.contextmenu.ContextMenuParams
import org.json.JSONException
import org.json.JSONObject
import ru.yandex.searchlib.search.Cell

/**
 * Several overrides are empty bodies (flush, handleBrowserProcessFailed, handleNativeLoaded,
 * handleNewIntent, preserveBeforeProcessDeath), so those callbacks have no effect here.
 */
class TabSyncerReporter : `ActivityBrowserLoader$Callbacks`, SuggestProvider,
    NavigationBarDefaultColorController, Function<DashboardNodeList, Any?>, DocumentLoaderInterceptor,
    MultipleYbmaGuardHistograms, `PreloadActivationObserver$ActivationConfig`,
    ReadWriteProperty<AliceWebUriParams, String>, ContextMenuPopulator, TabScopedFolder,
    LinkLibraryTabsDelegate, `MenuItem$Listener`, `NtpDeactivationAnimationController$Delegate`,
    TrayIcon.IconStatusListener, `NtpNewTabMenuItemController$Implementation` {

    /**
     * Shared target object for every role; its runtime type must match the cast in whichever
     * method is called, and it is null after the no-argument constructor.
     */
    @JvmField
    var executorsProvider: Any? = null

    constructor(executorsProvider: Any?) {
        this.executorsProvider = executorsProvider
    }

    // The histogram-names constructor, onAnimationStart and onAnimationEnd (the animation
    // recorder role) moved to com.yandex.browser.lib.histograms.AnimationPerformanceMonitor.

    @Throws(JSONException::class)
    constructor(jsonObject: JSONObject) {
        // The field is replaced with a SparseArray keyed by indices 1 to 29, each holding a map
        // from graph state name to its transition.
        executorsProvider = SparseArray<HashMap<String, `InsideStateMachineModel$Transition`>>()
        // getJSONObject throws JSONException when "graph" is absent or not an object, so
        // construction fails instead of leaving an empty table.
        val graph: JSONObject = jsonObject.getJSONObject("graph")
        // Each index is filled independently; for example, graph {"S1": {"A3": {"d": "S2"}}} gives
        // index 3 the map {S1 -> Transition(S2)}, and the other 28 indices get empty maps.
        for (i in 1..29) {
            val hashMap = HashMap<String, `InsideStateMachineModel$Transition`>()
            // A fresh key iterator is taken for every index because the previous one is exhausted
            // by the inner loop.
            val keys = graph.keys()
            while (keys.hasNext()) {
                val string: String = keys.next()
                // States without an entry for this index are skipped, so they have no key in this
                // index's map.
                val stateObject: JSONObject = graph.getJSONObject(string).optJSONObject("A$i") ?: continue
                // getString throws JSONException when "d" is missing, which aborts the whole
                // constructor.
                val destination = stateObject.getString("d")
                val actions = stateObject.optJSONArray("a")
                if (actions != null && actions.length() != 0) {
                    val actionList = ArrayList<String>(actions.length())
                    var index = 0
                    while (index < actions.length()) {
                        val action = actions.optString(index, "")
                        if ("B1" == action) {
                            actionList.add(action)
                        }
                        index++
                    }
                    Collections.unmodifiableList(actionList)
                }
                // A later key never overwrites an earlier one here, because JSON object keys are
                // unique within graph.
                hashMap[string] = `InsideStateMachineModel$Transition`(destination)
            }
            // The cast only restates the type assigned above; the field is typed Any? so it needs
            // the cast for put.
            @Suppress("UNCHECKED_CAST")
            (executorsProvider as SparseArray<HashMap<String, `InsideStateMachineModel$Transition`>>).put(i, hashMap)
        }
    }

    constructor()

    /**
     * Fills the NetworkProviderFuture's result for every requested host from the dashboard nodes,
     * then asks the future for logo bitmaps and favicons; it returns null on every path, so
     * callers get only side effects.
     */
    override fun apply(list: DashboardNodeList): Any? {
        val networkProviderFuture = executorsProvider as NetworkProviderFuture
        val result = networkProviderFuture.mResult
        val request = networkProviderFuture.mRequest
        // Collects logo URLs across all nodes and hosts, so a URL shared by several hosts is
        // requested once.
        val set = HashSet<String>()
        // Nodes are visited in list order, so when a host appears in two nodes the later node's
        // title or colour overwrites the earlier one.
        for (item in list.items) {
            val node = item as DashboardNode
            @Suppress("UNCHECKED_CAST")
            for (unifiedHost in request.unifiedHosts as Set<UnifiedHost>) {
                // A host takes part only if the node's nodes collection contains its host string.
                if (!node.nodes.contains(unifiedHost.host)) {
                    continue
                }
                // Each hasHostField check gates one copied value; a field that was not requested
                // is left as it was in the result.
                if (request.hasHostField(8)) {
                    val id = node.id
                    // throwIfImmutable runs before getExistingOrCreate, so the check happens
                    // before a host entry is created or its id changed.
                    result.throwIfImmutable()
                    val hostData = result.getExistingOrCreate(unifiedHost)
                    hostData._id = id
                    hostData.processFlags(8, id)
                }
                // For colour and the title variants, a null value on the node leaves the result
                // untouched rather than clearing it.
                if (request.hasHostField(4)) {
                    val bgColor: Int? = node.bgColor
                    if (bgColor != null) {
                        result.setBgColor(unifiedHost, bgColor)
                    }
                }
                if (request.hasHostField(256)) {
                    val title: String? = node.title
                    if (title != null) {
                        result.setTitle(unifiedHost, title)
                    }
                }
                if (request.hasHostField(1024)) {
                    val titleMobile: String? = node.titleMobile
                    if (titleMobile != null) {
                        result.setTitleMobile(unifiedHost, titleMobile)
                    }
                }
                if (request.hasHostField(8192)) {
                    val titleForFavicon: String? = node.titleForFavicon
                    if (titleForFavicon != null) {
                        result.setTitleForFavicon(unifiedHost, titleForFavicon)
                    }
                }
                // 0x1a83 is the sum of 1, 2, 128, 512, 2048 and 4096, so the resource map is
                // scanned whenever any of those host fields is requested.
                if ((request.hostFields and 0x1a83) != 0) {
                    val resources = node.resources
                    if (resources != null) {
                        // Each resource key is matched against the requested logo types; for
                        // example, a request with only field 2 adds the value stored under the key
                        // isResourceOfType accepts for "logo_sub".
                        for (entry in resources.entries) {
                            val key = entry.key as String
                            if (request.isResourceOfType(1, key, "logo_main") || request.isResourceOfType(2, key, "logo_sub") || request.isResourceOfType(
                                    128,
                                    key,
                                    "logo_clean"
                                ) || request.isResourceOfType(512, key, "logo_square") || request.isResourceOfType(
                                    4096,
                                    key,
                                    "logo_favicon"
                                )
                            ) {
                                set.add(entry.value as String)
                            }
                        }
                    }
                }
            }
        }
        // Bitmap requests start only after every node has been scanned, so the deduplicated URL
        // set is complete.
        if ((request.hostFields and 0x1a83) != 0) {
            for (url in set) {
                // Each URL gets its own UpdatedTabFactory carrying the node list, the URL and the
                // future, and that object is handed to requestBitmap as the callback.
                val factory = UpdatedTabFactory()
                factory.tabFactory = list
                factory.turboAppDataProvider = url
                factory.tabStatesFactory = networkProviderFuture
                networkProviderFuture.requestBitmap(url, factory)
            }
        }
        // 0x8030 is the sum of 16, 32 and 32768; any of them triggers one favicon request per
        // requested host.
        if ((request.hostFields and 0x8030) != 0) {
            @Suppress("UNCHECKED_CAST")
            for (unifiedHost in request.unifiedHosts as Set<UnifiedHost>) {
                val host: String = unifiedHost.host
                val items = list.items.iterator()
                var matchedNode: DashboardNode? = null
                // Scans nodes until the first one whose nodes contain the host; later nodes are
                // ignored, unlike the first pass, which lets the last match win.
                while (true) {
                    if (matchedNode != null) {
                        break
                    }
                    if (!items.hasNext()) {
                        break
                    }
                    val next = items.next() as DashboardNode
                    if (next.nodes.contains(host)) {
                        matchedNode = next
                    }
                }
                // The colour passed on is -1 when mIsWhiteBgColor is set; otherwise it is the
                // matched node's bgColor, or 0 when no node matched or its colour is null.
                val bgColor2: Int
                if (networkProviderFuture.mIsWhiteBgColor) {
                    bgColor2 = -1
                } else {
                    bgColor2 = matchedNode?.bgColor ?: 0
                }
                // Favicon size is 16 unless field 512 or 4096 is requested, in which case 120 is
                // used for both the URL and the Cell.
                if (!request.hasHostField(512) && !request.hasHostField(4096)) {
                    networkProviderFuture.requestBitmap(
                        LeftSheetDelegate.getFavIconUrl(
                            networkProviderFuture.mContext,
                            16,
                            host
                        ), Cell(networkProviderFuture, unifiedHost, bgColor2, 16))
                } else {
                    networkProviderFuture.requestBitmap(
                        LeftSheetDelegate.getFavIconUrl(
                            networkProviderFuture.mContext,
                            120,
                            host
                        ), Cell(networkProviderFuture, unifiedHost, bgColor2, 120))
                }
            }
        }
        return null
    }

    override fun flush() {}

    override fun getDefaultState(): SafeImmutableLiveData<*> {
        return executorsProvider as SafeImmutableLiveData<*>
    }

    override fun getFolderId(): UUID {
        return executorsProvider as UUID
    }

    override fun getIconName(): Int {
        return 23
    }

    /**
     * Walks from the active tab to its active web contents component; the helper is returned only
     * when that component is the search-app web tab implementation and the image-captioning
     * feature flag is on, and null in every other case.
     */
    fun getImageCaptioningTabHelper(): ImageCaptioningTabHelper? {
        val controller: BaseTabController? = (executorsProvider as ActiveTabHolder).value
        if (controller != null) {
            val component: TabComponent? = controller.component
            val impl: TabWebContentsComponentSearchAppWebTabImpl?
            val webContentComponent: TabWebContentsComponent? =
                if (component != null) component.activeWebContents.webContentComponent as TabWebContentsComponent? else null
            // The is check also rejects other TabWebContentsComponent kinds, so only that one
            // implementation can yield a helper.
            impl = if (webContentComponent != null && webContentComponent is TabWebContentsComponentSearchAppWebTabImpl) {
                webContentComponent
            } else {
                null
            }
            if (impl != null) {
                // cacheImageCaptioningTabHelper is called only when the feature is enabled, so a
                // disabled feature never creates the helper.
                val optional = if (impl.mYazekaBrowserMainActivityComponent.mFeaturesIMAGE_CAPTIONING_isEnabled) {
                    val helper = impl.cacheImageCaptioningTabHelper()
                    Optional(helper)
                } else {
                    Optional.Empty
                }
                return optional.value as ImageCaptioningTabHelper?
            }
        }
        return null
    }

    override fun getStatString(): String {
        return "new incognito tab"
    }

    override fun getTitleName(): Int {
        return 43
    }

    /**
     * Looks up the Skill entry in the deeplink parameter map by its class key and yields its
     * skillId.
     */
    override fun getValue(thisRef: AliceWebUriParams, property: KProperty<*>): String {
        val value = (executorsProvider as AliceRequestParam.DeeplinkParam).value[DeeplinkVariable.Skill::class]
        // The safe cast turns an absent entry or a value of another type into null, and both cases
        // give an empty string.
        val skill: DeeplinkVariable.Skill? = value as? DeeplinkVariable.Skill
        if (skill == null) {
            return ""
        }
        return skill.skillId
    }

    override fun setValue(thisRef: AliceWebUriParams, property: KProperty<*>, value: String) {}

    /**
     * Each lifecycle handler below forwards to the same StrictLifecycleDispatcherWithNative behind
     * the proxy; create, result, resume, start, save and the native variants use its dispatch
     * methods, while destroy, pause and stop go straight to its ActivityCallbackDispatcher.
     */
    override fun handleActivityConstructed(bundle: Bundle?) {
        ((executorsProvider as LifecycleDispatcherProxyWithLoader).mDispatcher as StrictLifecycleDispatcherWithNative).dispatchCreate(bundle)
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        ((executorsProvider as LifecycleDispatcherProxyWithLoader).mDispatcher as StrictLifecycleDispatcherWithNative).dispatchActivityResult(requestCode, resultCode, intent)
    }

    override fun handleBrowserProcessFailed() {}

    override fun handleBrowserProcessStarted(bundle: Bundle?) {
        ((executorsProvider as LifecycleDispatcherProxyWithLoader).mDispatcher as StrictLifecycleDispatcherWithNative).dispatchCreateWithNative(bundle)
    }

    override fun handleDestroy() {
        (((executorsProvider as LifecycleDispatcherProxyWithLoader).mDispatcher as StrictLifecycleDispatcherWithNative).mActivityCallbackDispatcher)
            .onActivityDestroy()
    }

    override fun handleNativeLoaded() {}

    override fun handleNewIntent(intent: Intent?) {}

    override fun handlePause() {
        (((executorsProvider as LifecycleDispatcherProxyWithLoader).mDispatcher as StrictLifecycleDispatcherWithNative).mActivityCallbackDispatcher)
            .onActivityPause()
    }

    override fun handlePauseWithNative() {
        ((executorsProvider as LifecycleDispatcherProxyWithLoader).mDispatcher as StrictLifecycleDispatcherWithNative).dispatchPauseWithNative()
    }

    /**
     * Rewinds the assist-data forward sequence and throws the error built by iteratorCastError if
     * any element is present, so the call returns normally only when that sequence is empty.
     */
    override fun handleProvideAssistData(bundle: Bundle?) {
        val assistDataForward = (((executorsProvider as LifecycleDispatcherProxyWithLoader).mDispatcher as StrictLifecycleDispatcherWithNative).mActivityCallbackDispatcher)
            .mActivityProvideAssistDataForward
        assistDataForward.rewind()
        if (assistDataForward.hasNext()) {
            throw `PlayerSpeed$EnumUnboxingLocalUtility`.iteratorCastError(assistDataForward)
        }
    }

    override fun handleRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        ((executorsProvider as LifecycleDispatcherProxyWithLoader).mDispatcher as StrictLifecycleDispatcherWithNative)
            .dispatchRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun handleResume() {
        ((executorsProvider as LifecycleDispatcherProxyWithLoader).mDispatcher as StrictLifecycleDispatcherWithNative).dispatchResume()
    }

    override fun handleResumeWithNative() {
        ((executorsProvider as LifecycleDispatcherProxyWithLoader).mDispatcher as StrictLifecycleDispatcherWithNative).dispatchResumeWithNative()
    }

    override fun handleSaveInstanceState(bundle: Bundle?) {
        ((executorsProvider as LifecycleDispatcherProxyWithLoader).mDispatcher as StrictLifecycleDispatcherWithNative).dispatchSaveInstanceState(bundle)
    }

    override fun handleSaveInstanceStateWithNative(bundle: Bundle?) {
        ((executorsProvider as LifecycleDispatcherProxyWithLoader).mDispatcher as StrictLifecycleDispatcherWithNative).dispatchSaveInstanceStateWithNative(bundle)
    }

    override fun handleStart() {
        ((executorsProvider as LifecycleDispatcherProxyWithLoader).mDispatcher as StrictLifecycleDispatcherWithNative).dispatchStart()
    }

    override fun handleStartWithNative() {
        ((executorsProvider as LifecycleDispatcherProxyWithLoader).mDispatcher as StrictLifecycleDispatcherWithNative).dispatchStartWithNative()
    }

    override fun handleStop() {
        (((executorsProvider as LifecycleDispatcherProxyWithLoader).mDispatcher as StrictLifecycleDispatcherWithNative).mActivityCallbackDispatcher)
            .onActivityStop()
    }

    override fun handleStopWithNative() {
        ((executorsProvider as LifecycleDispatcherProxyWithLoader).mDispatcher as StrictLifecycleDispatcherWithNative).dispatchStopWithNative()
    }

    /**
     * Wraps the network loader in an interceptor object that also holds this instance, so the
     * returned loader can call back into it.
     */
    override fun intercept(loader: NetworkDocumentLoader): DocumentLoader {
        return `FlexNtpLoaderInterceptor$intercept$1`(this, loader)
    }

    /**
     * The event is built and sent by a runnable on YaExecutor.LOW_PRIORITY_EXECUTOR rather than
     * inside this call.
     */
    fun logEvent(eventName: String, properties: Map<String, String>) {
        YaExecutor.LOW_PRIORITY_EXECUTOR.execute(`TabSyncerReporter$LogEventRunnable`(eventName, properties))
    }

    /**
     * Detaches the NTP deactivation progress listener from the activation dispatcher when one is
     * set, then clears the field so a repeated call finds null and does nothing.
     */
    override fun onAnimationFinished() {
        val intentHandler = executorsProvider as OpenTabWithAnimationIntentHandler
        val progressListener = intentHandler.ntpDeactivationProgressListener
        if (progressListener != null) {
            val listeners = intentHandler.activationProgressDispatcher.mListeners
            listeners.hasObserver(progressListener)
            listeners.removeObserver(progressListener)
        }
        intentHandler.ntpDeactivationProgressListener = null
    }

    /**
     * Opens a new tab in the incognito group, attributed to the sentry menu incognito entry; this
     * matches the stat string returned above.
     */
    override fun onClick() {
        val activator = (executorsProvider as NtpNewTabMenuItemController).mActivator
        activator.activate(ActivationEntry.NEW_TAB_SENTRY_MENU_INCOGNITO, IncognitoTabGroupId.INSTANCE)
    }

    /**
     * Each YbmaGuard callback records its boolean outcome under its own histogram name through
     * recordFlag.
     */
    override fun onFixAttempted(success: Boolean) {
        recordFlag("ABRO.YbmaGuard.FixAttempted", success)
    }

    override fun onFixFinished(success: Boolean) {
        recordFlag("ABRO.YbmaGuard.FixSuccessful", success)
    }

    override fun onFixWorked(success: Boolean) {
        recordFlag("ABRO.YbmaGuard.FixWorked", success)
    }

    /**
     * Besides the success flag, the wait time is recorded as a times histogram in milliseconds.
     */
    override fun onFixedYbmaLaunched(workTime: Long, success: Boolean) {
        recordFlag("ABRO.YbmaGuard.FixedLaunchSuccess", success)
        (executorsProvider as RecordHistogramProxyImpl)
            .recordTimesHistogram("ABRO.YbmaGuard.FixedLaunchWaitTime", workTime, TimeUnit.MILLISECONDS)
    }

    /**
     * The visible icons are recomputed only when the icon was actually in the requested set, so
     * hiding an icon that was never shown costs nothing.
     */
    override fun onHideRequest(trayIcon: SimpleTrayIcon) {
        val iconsController = executorsProvider as OmnibarTrayIconsController
        if (iconsController.mRequestedToBeShownIcons.remove(trayIcon)) {
            iconsController.updateShownIcons()
        }
    }

    /**
     * Invalidation of an icon that is not requested is ignored, since it cannot be on screen
     * through this set.
     */
    override fun onInvalidateRequest(trayIcon: SimpleTrayIcon) {
        val iconsController = executorsProvider as OmnibarTrayIconsController
        if (iconsController.mRequestedToBeShownIcons.contains(trayIcon)) {
            iconsController.updateShownIcons()
        }
    }

    override fun onItemClick(item: MenuItem) {
        val listener = (executorsProvider as BaseMenuConfiguration).mListener
        listener?.onItemClick(item)
    }

    override fun onMultipleYbmaExist(multipleExists: Boolean) {
        recordFlag("ABRO.YbmaGuard.MultipleYbma", multipleExists)
    }

    /**
     * A repeated show request for the same icon returns early, so updateShownIcons runs only when
     * the set grows.
     */
    override fun onShowRequest(trayIcon: SimpleTrayIcon) {
        val iconsController = executorsProvider as OmnibarTrayIconsController
        val requestedIcons = iconsController.mRequestedToBeShownIcons
        if (requestedIcons.contains(trayIcon)) {
            return
        }
        requestedIcons.add(trayIcon)
        iconsController.updateShownIcons()
    }

    /**
     * While a link-library session is tracking, each activated tab is offered to the chain; if the
     * tab's id is not in mCancelables, the session is stopped and the stop callback, if any, runs.
     */
    override fun onTabActivated(controller: BaseTabController?) {
        val tabsController = executorsProvider as LinkLibraryTabsController
        val tracker = tabsController.mTracker
        // A null controller or an inactive tracker leaves the session untouched.
        if (controller != null && tracker.isTracking) {
            tracker.tryPutTabToChain(controller)
            val id: UUID = controller.mPersistentTabInfo.id
            // tryPutTabToChain runs before this check, so the tab is offered to the chain even
            // when the session is then stopped.
            if (!tracker.mCancelables.contains(id)) {
                tabsController.stopSession()
                val sessionStopCallback = tabsController.mSessionStopCallback
                sessionStopCallback?.run()
            }
        }
    }

    /**
     * Starts tracking from the tab opened from the link library; onTabActivated only acts after
     * this has switched tracking on.
     */
    override fun onTabOpenedFromLinkLibrary(controller: BaseTabController) {
        (executorsProvider as LinkLibraryTabsController).mTracker.startTracking(controller)
    }

    override fun onYbmaLaunched(success: Boolean) {
        recordFlag("ABRO.YbmaGuard.LaunchSuccessful", success)
    }

    override fun preserveBeforeProcessDeath() {}

    /**
     * Visited matches become history suggestions and all others navigation suggestions; both use
     * the filter's description for the match.
     */
    override fun provideSuggest(suggestion: ChromiumMatchData): AutoCompleteMatch {
        val filter = executorsProvider as WhatYouTypedMatchFilter
        val matchType: Int = suggestion.matchType
        if (suggestion.mVisited) {
            var typeCode: Int = matchType
            // A visited match with type 0 is reported as type 1, so history suggestions never
            // carry type 0.
            if (typeCode == 0) {
                typeCode = 1
            }
            return HistorySuggest(typeCode, suggestion.rank, suggestion.contents, suggestion.destinationUrl, filter.filterDescription(suggestion), false)
        }
        // For navigation suggestions the last flag is false exactly when the match type is 0; for
        // example, type 5 gives true and type 0 gives false.
        var hasMatchType = true
        if (matchType == 0) {
            hasMatchType = false
        }
        return NavigationSuggest(matchType, suggestion.rank, suggestion.contents, suggestion.destinationUrl, filter.filterDescription(suggestion), hasMatchType)
    }

    /**
     * Used by every YbmaGuard callback; it needs the field to hold a RecordHistogramProxyImpl.
     */
    fun recordFlag(name: String, success: Boolean) {
        (executorsProvider as RecordHistogramProxyImpl).recordBooleanHistogram(name, success)
    }

    /**
     * Sends a "dm action" event to the "main" reporter with the action's name as the "action"
     * parameter.
     */
    fun reportAction(action: Int) {
        val reporter = ReportManager.getReporter("main")
        val event = ReportEventBuilder(reporter, "dm action")
        // Only codes 1 to 9 have names; any other value throws NullPointerException before an
        // event is built or sent.
        val actionName: String = when (action) {
            1 -> "search"
            2 -> "cm open"
            3 -> "pause"
            4 -> "cancel"
            5 -> "resume"
            6 -> "open"
            7 -> "cmi share"
            8 -> "cmi delete"
            9 -> "cmi open in"
            else -> throw NullPointerException()
        }
        event.addParameter("action", actionName)
        event.send()
    }

    /**
     * Logs a two-way tab group sync operation when the TAB_GROUPS_SYNC parameter
     * "two_way_sync_reporting_enabled" is true; it defaults to false when unset.
     */
    fun reportTwoWaySyncOperation(operationType: String, operationTarget: String, itemType: String, itemIds: () -> Iterable<*>) {
        val feature: TabletFeature = Features.TAB_GROUPS_SYNC
        // The return happens before itemIds is invoked, so the id list is never built while
        // reporting is off.
        if (!ConfigCore.getParam(feature, "two_way_sync_reporting_enabled", false)) {
            return
        }
        // Ids are joined with commas using each element's string form; for example, ids [a, b]
        // give "a,b" and an empty iterable gives an empty string.
        val ids = itemIds.invoke().joinToString(",")
        logEvent(
            "tab groups two way sync operation",
            mapOf(
                Pair("operation type", operationType),
                Pair("operation target", operationTarget),
                Pair("item type", itemType),
                Pair("item ids", ids)
            )
        )
    }

    /**
     * Replaces the whole shared field, so any other role the instance had stops working after this
     * call.
     */
    override fun setFolderId(folderId: UUID) {
        this.executorsProvider = folderId
    }

    /**
     * Follows the current power-saving setting, while roaming always asks for deactivation.
     */
    override fun shouldDeactivateInPowerSavingMode(): Boolean {
        return PowerSavingModeFeatureAdapter.isEnabled()
    }

    override fun shouldDeactivateInRoaming(): Boolean {
        return true
    }

    /**
     * Shows the search results link context menu: any open menu is dismissed first, then a new
     * menu is built for the current incognito state and stored on the controller.
     */
    override fun showContextMenu(actions: ContextMenuActions, params: ContextMenuParams) {
        val menuController = executorsProvider as SerpBottomSheetContextMenuController
        val darkTheme = menuController.darkTheme
        val strategy = menuController.strategy
        val menu = menuController.menu
        // The old menu is dismissed and cleared before deciding whether to show a new one, so a
        // press without a link still closes the previous menu.
        if (menu != null) {
            val dialog = menu.mDialog
            dialog?.dismiss()
        }
        menuController.menu = null
        // When no IncognitoStateHelperImpl is available, the default group is used and the menu
        // behaves as in normal mode.
        val incognitoStateHelper = menuController.incognitoStateHelper.value as IncognitoStateHelperImpl?
        val id: TabGroupId = if (incognitoStateHelper != null && incognitoStateHelper.isIncognito()) {
            IncognitoTabGroupId.INSTANCE
        } else {
            DefaultTabGroupId.INSTANCE
        }
        val list = ArrayList<ContextMenuItem>()
        val linkUrl = params.mLinkUrl
        // Link items are added only when the link URL has a non-empty valid spec; a null link URL
        // counts as empty.
        if (!TextUtils.isEmpty(linkUrl?.validSpecOrEmpty)) {
            val context = strategy.context
            list.add(
                ContextMenuItem(
                    context.getString(R.string.bro_web_tab_link_context_actions_open_in_new_tab),
                    R.string.bro_web_tab_link_context_actions_open_in_new_tab, 0,
                    strategy.getDrawableIcon(R.drawable.bro_common_context_menu_with_icons_new_tab), true
                )
            )
            list.add(
                ContextMenuItem(
                    context.getString(R.string.bro_web_tab_link_context_actions_open_in_background_tab),
                    R.string.bro_web_tab_link_context_actions_open_in_background_tab, 0,
                    strategy.getDrawableIcon(R.drawable.bro_common_context_menu_with_icons_back_tab), true
                )
            )
            // The open-in-incognito item is omitted inside incognito; for example, a link with
            // text gives four items in incognito and five in normal mode.
            if (!id.isIncognito()) {
                list.add(
                    ContextMenuItem(
                        context.getString(R.string.bro_web_tab_link_context_actions_open_in_incognito_v2),
                        R.string.bro_web_tab_link_context_actions_open_in_incognito_v2, 0,
                        strategy.getDrawableIcon(R.drawable.bro_common_context_menu_with_icons_incognito), true
                    )
                )
            }
            list.add(strategy.actionCopyUrl())
            // Copy link text appears only when the link has non-empty text.
            if (!TextUtils.isEmpty(params.mLinkText)) {
                list.add(strategy.actionCopyLinkText())
            }
        }
        // With no link items nothing is shown, and the controller keeps menu set to null.
        if (list.isEmpty()) {
            return
        }
        // Adapter and layout are both chosen from the same group id and theme, so the menu's look
        // matches incognito or normal mode.
        val builder = menuController.menuBuilderFactory.createContextMenuBuilderWithIcons(menuController.activity)
        builder.mAdapter = strategy.getAdapter(id, darkTheme)
        builder.mLayoutId = ContextMenuStrategy.getLayoutId(id, darkTheme)
        for (item in list) {
            builder.addItem(item)
        }
        // The strategy is initialised after all items are added and before the listener is set and
        // the menu is created.
        menuController.strategy.init(builder, params, null, null, id, menuController.darkTheme)
        // The click listener gets the actions, controller, params and builder, so item clicks can
        // reach the page's context menu actions.
        builder.mListener = `WebPageContextMenuController$MenuBuilder$1`(actions, menuController, params, builder)
        val newMenu = builder.create()
        newMenu.show()
        // Storing the shown menu lets the next call dismiss it.
        menuController.menu = newMenu
    }

    /**
     * Posts the token as a JSON body and maps the reply to Valid, Invalid or Error; every Error
     * return except the one for unlisted status codes is logged first through RedirLogReporter.
     */
    suspend fun validateUnblockToken(token: String): DefaultSearchPromoApi.ValidationResponse {
        val stringBuilder: StringBuilder = StringBuilder()
        stringBuilder.append(JSONObject().put("token", token).toString())
        val body: String = stringBuilder.toString()
        // This string is passed as HttpFormData's first argument together with the UTF-8 body
        // bytes.
        val method = "application/json"
        val bytes: ByteArray = body.toByteArray(StandardCharsets.UTF_8)
        val httpFormData = HttpFormData(method, bytes)
        // The request needs the field to hold an HttpRequestPerformer, and its result is cast to a
        // UrlLoader response.
        val requestPerformer = this.executorsProvider as HttpRequestPerformer
        val response = requestPerformer.request("https://portal.example/portal/defsearchpromo/unblock_token", 1, httpFormData, null) as `UrlLoader$Response`
        val validationResponse: DefaultSearchPromoApi.ValidationResponse
        // A successful response body is decoded as UTF-8 before it is parsed.
        if (response.isSuccessful) {
            val string = String(response.mResponseData, Charsets.UTF_8)
            // Unparsable JSON becomes null here instead of throwing, so it ends in the logged
            // Error below.
            val json: JSONObject? = try {
                JSONObject(string)
            } catch (e: JSONException) {
                null
            }
            if (json == null) {
                RedirLogReporter.logServiceError(
                    "default_search_promo",
                    "search_promo_bad_response",
                    "Bad response from /" + "defsearchpromo/unblock_token"
                )
                return Error
            }
            // A reply object without "valid" is treated as a bad response and also returns Error.
            if (!json.has("valid")) {
                RedirLogReporter.logServiceError(
                    "default_search_promo",
                    "search_promo_bad_response",
                    "Bad response from /" + "defsearchpromo/unblock_token"
                )
                return Error

            }

            // getBoolean accepts a boolean or the strings "true" and "false" and throws
            // JSONException for any other value, which leaves this function.
            validationResponse = if (json.getBoolean("valid")) Valid else Invalid

        } else {
            val mResponseCode = response.mResponseCode
            // Status 400 is logged as a bad request.
            if (mResponseCode == 400) {
                RedirLogReporter.logServiceError(
                    "default_search_promo",
                    "search_promo_bad_request",
                    "Bad request to /" + "defsearchpromo/unblock_token"
                )
                return Error
            }

            // Statuses 500 to 599 are logged as server errors; other failure codes, such as 404,
            // return Error without a log entry.
            if (500 <= mResponseCode && mResponseCode < 600) {
                RedirLogReporter.logServiceError(
                    "default_search_promo",
                    "search_promo_server_side_error",
                    "Server error at /" + "defsearchpromo/unblock_token"
                )

            }
            return Error
        }
        return validationResponse
    }
}
