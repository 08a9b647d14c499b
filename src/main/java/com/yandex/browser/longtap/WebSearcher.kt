/*
 * Bundles many separate roles into one class with five untyped fields, and the constructor used
 * decides what each field holds. The roles include forwarding context-search suggests, image-load
 * callbacks, language module installs, web contents listener lists, slide panel sheet expansion,
 * permission snapshots, toolbar and dialog view wiring, offline page setup and two-way tab group
 * sync. Each method casts the fields to the types it expects, so it may only be called on an
 * instance built by the matching constructor; any other instance throws ClassCastException at the
 * first cast. Several constructors launch coroutines that receive this instance after its fields
 * are assigned. Some methods overwrite a field, and later calls read that value back.
 */
package com.yandex.browser.longtap

import J.N
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.compose.`BackHandlerKt$$ExternalSyntheticLambda0`
import androidx.appcompat.app.AppCompatActivity
import androidx.room.util.DBUtilApp
import androidx.work.impl.DefaultRunnableScheduler
import coil.disk.`DiskLruCache$launchCleanup$1`
import coil.util._Lifecycles
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.crypto.tink.shaded.protobuf.Utf8
import com.yandex.alicekit.core.widget.`TabView$$ExternalSyntheticLambda1`
import com.yandex.android.common.logger.Log
import com.yandex.browser.BaseBrowserActivity
import com.yandex.browser.activator.Activator
import com.yandex.browser.`DivSovetnikComponentImpl$ActivityState`
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.di.isAccessibilityEnabled
import com.yandex.browser.datausage.DataUsageStorage
import com.yandex.browser.dfm.SplitInstallManagerWrapper
import com.yandex.browser.dfm.`SplitInstallManagerWrapper$$ExternalSyntheticLambda1`
import com.yandex.browser.dfm.SplitInstallReporter
import com.yandex.browser.dfm.session.`ActiveSession$$ExternalSyntheticLambda2`
import com.yandex.browser.div.profile.`ProfileAccountInfoProxy$1`
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.fullscreen.FullscreenState
import com.yandex.browser.imageloading.`ListViewImageLoader$1`
import com.yandex.browser.imageloading.core.`ImageLoader$ImageLoaderTask`
import com.yandex.browser.imageloading.core.LoadImageRequest
import com.yandex.browser.imageloading.core.LoadImageResponse
import com.yandex.browser.inside.view.InsideView2
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.language.InstallLanguageObserver
import com.yandex.browser.lib.app.commons.bridges.AppBridges
import com.yandex.browser.lib.contextsearch.suggest.ContextSuggestsWrapperSourceBuilder
import com.yandex.browser.lib.slidepanel.details.ActiveDetailsStateController
import com.yandex.browser.lib.slidepanel.details.DetailsViewState
import com.yandex.browser.lib.slidepanel.details.DetailsViewStateController
import com.yandex.browser.lib.slidepanel.details.PanelContentState
import com.yandex.browser.lib.slidepanel.details.`PanelContentState$Intermediate`
import com.yandex.browser.lib.slidepanel.details.`PanelContentState$Expanded`
import com.yandex.browser.lib.slidepanel.details.TriggerReason
import com.yandex.browser.lib.slidepanel.details.bottomsheet.BottomSheetStateController
import com.yandex.browser.lib.slidepanel.details.view.SovetnikDetailsViewProvider
import com.yandex.browser.lib.slidepanel.details.web.fullscreen.WebDetailsFullScreenStateController
import com.yandex.browser.lib.slidepanel.di.SlidePanelCoroutineScope
import com.yandex.browser.lib.slidepanel.div.variables.CommonVariablesHolder
import com.yandex.browser.lib.slidepanel.logging.EcomErrorReporter
import com.yandex.browser.lib.slidepanel.omnibar.AddressBarMarginsProvider
import com.yandex.browser.lib.slidepanel.protect.permissions.ProtectPermissionState
import com.yandex.browser.lib.slidepanel.protect.permissions.ProtectPermissionsState
import com.yandex.browser.lib.slidepanel.reviews.network.ReviewRequestData
import com.yandex.browser.lib.slidepanel.screens.ActiveScreenProvider
import com.yandex.browser.lib.slidepanel.tab.OmniboxStateProvider
import com.yandex.browser.lib.slidepanel.tab.TabScreenState
import com.yandex.browser.lib.tab.TabController
import com.yandex.browser.lib.tab.TabCoroutineScope
import com.yandex.browser.lib.tab.TabSyncNewTabInfo
import com.yandex.browser.lib.tab.group.`TabGroupSyncBridge$emit$1`
import com.yandex.browser.lib.tab.impl.InfoBarContainerHolder
import com.yandex.browser.lib.tab.impl.TabLifecycleImpl
import com.yandex.browser.lib.tab.params.group.SyncableTabGroup
import com.yandex.browser.lib.tab.sync.TabSyncerReporter
import com.yandex.browser.lib.tab.sync.UtilKt.retrieveState
import com.yandex.browser.lib.tab.sync.sync2way.TwoWayDelegateForModel
import com.yandex.browser.lib.tab.sync.sync2way.TwoWayDelegateForSync
import com.yandex.browser.lib.tab.sync.sync2way.`TwoWayDelegateForSync$TabOperationsDelegate`
import com.yandex.browser.lib.tab.sync.sync2way.`TwoWaySyncer$GroupWithNotSyncedTabs`
import com.yandex.browser.lib.tab.sync.sync2way.`TwoWaySyncer$StatisticsImpl`
import com.yandex.browser.lib.tab.webcontents.WebContentsComponentDestroyListener
import com.yandex.browser.lib.tab.webcontents.WebContentsRenderAttachDetachListener
import com.yandex.browser.neurotools.bottomsheet.data.model.NeurotoolsStateModel
import com.yandex.browser.neurotools.bottomsheet.ui.content.NeurotoolsContainerViewProvider
import com.yandex.browser.ntp.`NtpObserverService$1`
import com.yandex.browser.offline.snackinfobar.OfflineSnackInfoBarComposite
import com.yandex.browser.offlinentp.OfflineNtpPageConfigurator
import com.yandex.browser.offlinentp.items.OfflineNtpSitesItem
import com.yandex.browser.omnibar.bars.address.AddressBarViewProvider
import com.yandex.browser.omnibar.bars.address.phone.`AddressBarVisibilityController$$ExternalSyntheticLambda0`
import com.yandex.browser.omnibar.bars.address.phone.SlidingMenuViewProvider
import com.yandex.browser.omnibar.bars.address.phone.sliding.SlidingMenuAnchors
import com.yandex.browser.overlaywindow.`OverlayWindowPopupViewHolder$$ExternalSyntheticLambda0`
import com.yandex.browser.passman.cardman.cardlist.CardsActionBarController
import com.yandex.browser.passman.cardman.detailview.CardDetailViewActionBarController
import com.yandex.browser.passman.reset.DialogViewController
import com.yandex.browser.personaldata.ui.view.N21ToolbarAdapterImpl
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.protect.feature.CameraPermissionFeature
import com.yandex.browser.protect.feature.FeatureWithClickableIcon
import com.yandex.browser.protect.feature.LocationPermissionFeature
import com.yandex.browser.protect.feature.MicPermissionFeature
import com.yandex.browser.protect.feature.NotificationPermissionFeature
import com.yandex.browser.protect.feature.PermissionFeature
import com.yandex.browser.protect.feature.ProtectFeatureRepository
import com.yandex.browser.protect.items.contextitems.PermissionContextItem
import com.yandex.browser.protect.status.ProtectStatusObservable
import com.yandex.browser.report.OfflineNtpReportManager
import com.yandex.browser.root.ActivitiesInit
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.tabs.`TabLoadHandler$1$$ExternalSyntheticLambda0`
import com.yandex.browser.tabs.controls.TabTypeController
import com.yandex.browser.tabs.controls.`TabTypeController$TabType`
import com.yandex.browser.tabs.protect.TabProtectBridge
import com.yandex.browser.tabs.protect.`TabProtectController$1`
import com.yandex.browser.tabs.search2bro.SearchAppOmniboxView
import com.yandex.browser.tabs.tablist.TabListVisibilityMonitor
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutEdge2EdgeStateProvider
import com.yandex.browser.utils.ExternalOptional
import com.yandex.browser.utils.`FlowUtils$first$1$1`
import com.yandex.browser.webverticals.WebVerticalUrlChangeObserver
import com.yandex.chatlist.assertNotNull
import com.yandex.div.DivContainerBlock
import com.yandex.div.data.Variable
import com.yandex.divpro.ShowSource
import com.yandex.imagesearch.`ControlsViewHolder$$ExternalSyntheticLambda0`
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.iot.qr.ui.QrActivityModule
import com.yandex.iot.ui.IotUiSdkExternalSyntheticLambda0
import com.yandex.lib.dfm.DfmLoaderImpl
import com.yandex.lib.dfm.foreground.task.DfmBackgroundInstallTask
import com.yandex.omnibarmenu.sliding.MenuExpandController
import com.yandex.report.ReportManager
import com.yandex.smartcamera.promo.impl.view.`PromoViewControllerImpl$$ExternalSyntheticLambda4`
import com.yandex.suggest.composite.SuggestsSourceException
import com.yandex.suggest.composite.SuggestsSourceListener
import com.yandex.suggest.composite.SuggestsSourceResult
import com.yandex.suggest.model.FullSuggest
import com.yandex.suggest.model.NavigationSuggest
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.chromium.base.LocaleUtils
import org.chromium.base.ObserverList
import org.chromium.chrome.browser.infobar.InfoBarContainer
import org.chromium.chrome.browser.yandex.WebVerticalsUtils
import org.chromium.components.browser_ui.media.MediaSessionHelper
import org.chromium.content_public.browser.WebContents
import org.chromium.yandex.shared_space.SharedSpaceServiceImpl
import org.chromium.yandex.shared_space.SpaceInfo
import org.chromium.yandex.shared_space.SpaceTabInfo
import org.json.JSONException
import org.json.JSONObject
import ru.yandex.searchplugin.`YandexApplicationLib$$ExternalSyntheticLambda1`
import ru.yandex.searchplugin.navigation.ActiveScreenResolverImpl
import ru.yandex.searchplugin.navigation.toolbar.BottomNavigationToolbarViewProvider
import ru.yandex.videoplayer.multiplatform.utils.EventEmitter

/**
 * Implements three listener or controller interfaces. Which overrides do useful work depends on
 * the constructor, because each override casts the fields to one fixed type.
 */
class WebSearcher : SuggestsSourceListener, CardsActionBarController, DialogViewController {

    /**
     * First role slot. Depending on the constructor it holds an Optional, a Lazy, an activity, a
     * suggest listener, a header TextView, a tab, web contents or a list, and each method casts it
     * again.
     */
    @JvmField
    var mUrlLoader: Any? = null
    /**
     * Second role slot. It is read as the pending image request HashMap, a TextView, a
     * MediaSessionHelper that maybeCreateOrUpdateMediaSessionHelper may replace or null, the
     * protect feature repository or an install-manager Optional.
     */
    @JvmField
    var mSearchEnginesManagerWrapper: Any? = null
    /**
     * Third role slot. It is read as an InstallLanguageObserver or TabListVisibilityMonitor (both
     * may be null), a CommonVariablesHolder, a progress View, a request id or group sync
     * statistics.
     */
    @JvmField
    var mClidProvider: Any? = null
    /**
     * Fourth role slot. Several constructors make it the same MutableStateFlow as mTabScopedGroup,
     * while others fill it with an ObserverList of attach listeners or the list of running install
     * tasks; onResultReady stores the last suggest result here.
     */
    @JvmField
    var mSearchReportManager: Any? = null
    /**
     * Fifth role slot. It can hold a second ObserverList, the InsideView2 install result listener,
     * a toolbar adapter or statistics. getCurrentPermissionsState, onFragmentViewCreated and
     * onFragmentViewDestroyed overwrite it.
     */
    @JvmField
    var mTabScopedGroup: Any? = null

    /**
     * Stores all five values unchecked; the type of each is only checked when a method casts it.
     */
    constructor(urlLoader: Any?, searchEnginesManagerWrapper: Any?, clidProvider: Any?, searchReportManager: Any?, tabScopedGroup: Any?) {
        this.mUrlLoader = urlLoader
        this.mSearchEnginesManagerWrapper = searchEnginesManagerWrapper
        this.mClidProvider = clidProvider
        this.mSearchReportManager = searchReportManager
        this.mTabScopedGroup = tabScopedGroup
    }

    /**
     * Same as the five-value form but leaves mTabScopedGroup null.
     */
    constructor(urlLoader: Any?, searchEnginesManagerWrapper: Any?, clidProvider: Any?, searchReportManager: Any?) {
        this.mUrlLoader = urlLoader
        this.mSearchEnginesManagerWrapper = searchEnginesManagerWrapper
        this.mClidProvider = clidProvider
        this.mSearchReportManager = searchReportManager
    }

    /**
     * The fifth slot gets a lambda bound to this instance rather than a value from the caller.
     */
    constructor(urlLoader: Optional<*>, searchEnginesManagerWrapper: ActivitiesInit, clidProvider: NeurotoolsStateModel, searchReportManager: NeurotoolsContainerViewProvider) {
        this.mUrlLoader = urlLoader
        this.mSearchEnginesManagerWrapper = searchEnginesManagerWrapper
        this.mClidProvider = clidProvider
        this.mSearchReportManager = searchReportManager
        mTabScopedGroup = `ControlsViewHolder$$ExternalSyntheticLambda0`(this, 6)
    }

    /**
     * Setup for the web contents listener methods. mClidProvider is the TabLifecycleImpl whose
     * changed-listeners dispatchComponentDestroy walks, and the last two slots become fresh
     * ObserverLists: attach listeners for addAttachListener and destroy listeners for
     * addDestroyListener.
     */
    constructor(urlLoader: Lazy<*>, searchEnginesManagerWrapper: Lazy<*>, clidProvider: TabLifecycleImpl) {
        this.mUrlLoader = urlLoader
        this.mSearchEnginesManagerWrapper = searchEnginesManagerWrapper
        this.mClidProvider = clidProvider
        mSearchReportManager = ObserverList<WebContentsRenderAttachDetachListener>()
        mTabScopedGroup = ObserverList<WebContentsComponentDestroyListener>()
    }

    /**
     * Setup for language installs. mUrlLoader is the optional DfmLoaderImpl,
     * mSearchEnginesManagerWrapper the optional SplitInstallManagerWrapper and
     * mSearchReportManager the empty list of running tasks used by cancelAll. mClidProvider stays
     * null, so observer callbacks are skipped until it is assigned.
     */
    constructor(urlLoader: Optional<*>, searchEnginesManagerWrapper: Optional<*>) {
        this.mUrlLoader = urlLoader
        this.mSearchEnginesManagerWrapper = searchEnginesManagerWrapper
        this.mSearchReportManager = ArrayList<DfmBackgroundInstallTask>()
        this.mTabScopedGroup = InsideView2(this, 11)
    }

    /**
     * One MutableStateFlow starting at null fills both state slots, so a write through either
     * field is seen through the other. The launched coroutine runs with the fields already set.
     */
    constructor(urlLoader: DataUsageStorage, searchEnginesManagerWrapper: Lazy<*>, clidProvider: WebSearcher, scope: TabCoroutineScope) {
        this.mUrlLoader = urlLoader
        this.mSearchEnginesManagerWrapper = searchEnginesManagerWrapper
        this.mClidProvider = clidProvider
        val mutableStateFlow = MutableStateFlow<Any?>(null)
        this.mSearchReportManager = mutableStateFlow
        this.mTabScopedGroup = mutableStateFlow
        scope.launch(block = `ProfileAccountInfoProxy$1`(this, null, 10) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Setup for tryUpdateState. The TabListVisibilityMonitor comes out of an ExternalOptional and
     * may be null, and the shared state flow starts at VISIBLE.
     */
    constructor(urlLoader: Optional<*>, optional: ExternalOptional, searchEnginesManagerWrapper: TabCoroutineScope) {
        this.mUrlLoader = urlLoader
        this.mSearchEnginesManagerWrapper = searchEnginesManagerWrapper
        val value = optional.optional.value as TabListVisibilityMonitor?
        this.mClidProvider = value
        val mutableStateFlow = MutableStateFlow(TabScreenState.VISIBLE)
        this.mSearchReportManager = mutableStateFlow
        this.mTabScopedGroup = mutableStateFlow
        // Observation of the monitor is started on the main dispatcher only when a monitor exists;
        // otherwise the tab list always counts as hidden.
        if (value != null) {
            searchEnginesManagerWrapper.launch(
                Dispatchers.Main,
                block = `TabGroupSyncBridge$emit$1`(value, this, null, 12) as suspend CoroutineScope.() -> Unit
            )
        }
        // With an Activator present, an activation listener bound to this instance is registered.
        // Without one, tryUpdateState treats the activator as inactive.
        val activator = urlLoader.value
        if (activator != null) {
            (activator as Activator).addActivationListener(`NtpObserverService$1`(this, 13))
        }
    }

    /**
     * Same pattern as the DataUsageStorage constructor: one null-initialized flow in both state
     * slots and a coroutine on the given scope.
     */
    constructor(urlLoader: BaseBrowserActivity, searchEnginesManagerWrapper: SplitInstallReporter, state: `DivSovetnikComponentImpl$ActivityState`, clidProvider: EcomErrorReporter, scope: TabCoroutineScope) {
        this.mUrlLoader = urlLoader
        this.mSearchEnginesManagerWrapper = searchEnginesManagerWrapper
        this.mClidProvider = clidProvider
        val mutableStateFlow = MutableStateFlow<Any?>(null)
        this.mSearchReportManager = mutableStateFlow
        this.mTabScopedGroup = mutableStateFlow
        scope.launch(block = `ProfileAccountInfoProxy$1`(this, null, 9) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Keeps the five slide panel collaborators and starts one coroutine on the main dispatcher
     * with this instance.
     */
    constructor(urlLoader: SovetnikDetailsViewProvider, searchEnginesManagerWrapper: WebDetailsFullScreenStateController, clidProvider: EventEmitter, searchReportManager: DetailsViewStateController, tabScopedGroup: ActiveScreenProvider, scope: SlidePanelCoroutineScope) {
        this.mUrlLoader = urlLoader
        this.mSearchEnginesManagerWrapper = searchEnginesManagerWrapper
        this.mClidProvider = clidProvider
        this.mSearchReportManager = searchReportManager
        this.mTabScopedGroup = tabScopedGroup
        scope.launch(
            Dispatchers.Main,
            block = `ProfileAccountInfoProxy$1`(this, null, 27) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * Three coroutines start on the slide panel scope, all with this instance. The activity
     * callback dispatcher is passed only to the third.
     */
    constructor(urlLoader: BaseBrowserActivity, searchEnginesManagerWrapper: AddressBarMarginsProvider, clidProvider: CommonVariablesHolder, searchReportManager: OmniboxStateProvider, tabScopedGroup: ApplicationCoroutineDispatchersImpl, dispatcher: ActivityCallbackDispatcher, scope: SlidePanelCoroutineScope) {
        this.mUrlLoader = urlLoader
        this.mSearchEnginesManagerWrapper = searchEnginesManagerWrapper
        this.mClidProvider = clidProvider
        this.mSearchReportManager = searchReportManager
        this.mTabScopedGroup = tabScopedGroup
        scope.launch(block = `ProfileAccountInfoProxy$1`(this, null, 29) as suspend CoroutineScope.() -> Unit)
        scope.launch(block = `DiskLruCache$launchCleanup$1`(this, null, 19) as suspend CoroutineScope.() -> Unit)
        scope.launch(block = `FlowUtils$first$1$1`(dispatcher, this, null, 9) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Popup view holder setup: the image, cross icon and action button go into the last three
     * slots, and the first two slots become empty lists.
     */
    constructor(view: View) {
        mUrlLoader = ArrayList<Any?>()
        mSearchEnginesManagerWrapper = ArrayList<Any?>()
        mClidProvider = view.findViewById<ImageView>(R.id.bro_popup_image)
        var bro_popup_cross_icon = view.findViewById<ImageView>(R.id.bro_popup_cross_icon)
        mSearchReportManager = bro_popup_cross_icon
        var bro_popup_action_button = view.findViewById<Button>(R.id.bro_popup_action_button)
        mTabScopedGroup = bro_popup_action_button
        // The container, cross icon and action button all route clicks back to this instance
        // through one lambda class with arguments 0, 1 and 2. The card gets its own listener, so a
        // tap on the card is taken by that listener instead of the container's.
        view.findViewById<View>(R.id.container).setOnClickListener(`OverlayWindowPopupViewHolder$$ExternalSyntheticLambda0`(this, 0))
        view.findViewById<View>(R.id.bro_popup_card).setOnClickListener(`TabView$$ExternalSyntheticLambda1`(1))
        bro_popup_cross_icon.setOnClickListener(`OverlayWindowPopupViewHolder$$ExternalSyntheticLambda0`(this, 1))
        bro_popup_action_button.setOnClickListener(`OverlayWindowPopupViewHolder$$ExternalSyntheticLambda0`(this, 2))
    }

    /**
     * Leaves all five slots null. They are public fields, so they must be assigned before any
     * method casts them to a non-null type.
     */
    constructor()

    /**
     * Shows or hides the sliding menu. mSearchReportManager is the view provider, mUrlLoader the
     * Activator, mClidProvider the FullscreenState and mTabScopedGroup the anchors.
     */
    fun invalidateVisibility() {
        val menuViewProvider = mSearchReportManager as SlidingMenuViewProvider
        // Before the view is prepared nothing is touched, so the view is never accessed early.
        if (!menuViewProvider.isViewPrepared) {
            return
        }
        // Fullscreen hides the menu only while the activator is inactive; an active activator
        // continues to the checks below even in fullscreen.
        if (!(mUrlLoader as Activator).isActive && (mClidProvider as FullscreenState).isFullscreen) {
            menuViewProvider.view.visibility = View.GONE
            return
        }
        // If the panel is at no anchor or at a different one, the method returns and the
        // visibility stays as it was, neither hidden nor shown.
        if (isAccessibilityEnabled) {
            // With accessibility enabled the menu is shown only in the expanded anchor
            val currentAnchor = menuViewProvider.slidingRecyclerView.slidingPanel().currentAnchor
            if (currentAnchor == null || (mTabScopedGroup as SlidingMenuAnchors).mExpandedAnchor != currentAnchor) {
                return
            }
        }
        menuViewProvider.view.visibility = View.VISIBLE
    }

    /**
     * Finds the pending task for the request in the HashMap held by mSearchEnginesManagerWrapper,
     * and an unknown request returns silently. Otherwise every request of that task gets a
     * response with no drawable and code i, and each request leaves the map.
     */
    private fun notifyLoadFailed(request: LoadImageRequest, i: Int) {
        val task = (mSearchEnginesManagerWrapper as HashMap<*, *>)[request] as `ImageLoader$ImageLoaderTask`? ?: return
        notifyTaskCallbacks(null, i, task)
    }

    /**
     * Returns the first element, or null for an empty set. Tasks built by installLanguage hold
     * exactly one language, so for them the result is that language.
     */
    internal fun getLanguage(task: DfmBackgroundInstallTask): String? {
        val languages = task.languages
        if (languages.isEmpty()) {
            return null
        }
        return languages.first() as String
    }

    /**
     * Publishes the screen size in dp as the div variables screen_width and screen_height, widened
     * to Long for IntegerVariable. For example, a 411 by 891 dp configuration yields screen_width
     * 411 and screen_height 891.
     */
    internal fun notifyDisplayMetricsVariables(configuration: Configuration) {
        val screenHeight = configuration.screenHeightDp.toLong()
        val screenWidth = configuration.screenWidthDp.toLong()
        val variablesController = (mClidProvider as CommonVariablesHolder).variablesController
        variablesController.putOrUpdate(Variable.IntegerVariable("screen_width", screenWidth))
        variablesController.putOrUpdate(Variable.IntegerVariable("screen_height", screenHeight))
    }

    /**
     * Computes the state as INVISIBLE when the tab list is shown or an active activator exists,
     * and VISIBLE otherwise. A missing monitor or a null LiveData value counts as list hidden, and
     * a missing activator counts as inactive. Example: list hidden and activator present but
     * inactive gives VISIBLE.
     */
    internal fun tryUpdateState() {
        val stateFlow = mSearchReportManager as MutableStateFlow<TabScreenState>
        val visibilityMonitor = mClidProvider as TabListVisibilityMonitor?
        val tabListShown = visibilityMonitor?.mTabListShownLiveData?.value == true
        var state = TabScreenState.INVISIBLE
        if (!tabListShown) {
            val activator = (mUrlLoader as Optional<*>).value as Activator?
            if (!(activator != null && activator.isActive)) {
                state = TabScreenState.VISIBLE
            }
        }
        // This is only an early exit, since MutableStateFlow already ignores assigning an equal
        // value.
        if (stateFlow.value == state) {
            return
        }
        stateFlow.value = state
    }

    /**
     * Only valid on an instance from the TabLifecycleImpl constructor, which created this
     * ObserverList.
     */
    fun addAttachListener(listener: WebContentsRenderAttachDetachListener?) {
        (mSearchReportManager as ObserverList<WebContentsRenderAttachDetachListener>).addObserver(listener)
    }

    /**
     * Destroy listeners are called at most once each, because dispatchComponentDestroy clears this
     * list after notifying them.
     */
    fun addDestroyListener(listener: WebContentsComponentDestroyListener?) {
        (mTabScopedGroup as ObserverList<WebContentsComponentDestroyListener>).addObserver(listener)
    }

    /**
     * Cancels every task in the running list, removing each one before cancelling it, and then
     * tells the optional observer that all installations are cancelled. An empty list still
     * reaches the observer call.
     */
    fun cancelAll() {
        val iterator1 =
            (mSearchReportManager as ArrayList<DfmBackgroundInstallTask>).iterator()
        while (true) {
            val iterator = iterator1
            if (!iterator.hasNext()) {
                break
            }
            var task = iterator.next()
            // Removing through the iterator keeps the loop valid while the list shrinks. Nothing
            // else may change the list during the loop, since ArrayList iterators throw on outside
            // modification.
            iterator.remove()

            val request = task as DfmBackgroundInstallTask
            // The flag is set before the install cancel and the result callback, so code reacting
            // to either already sees the task as cancelled.
            request.isCancelled = true
            // A task without a session id skips the split install cancel but still gets the flag
            // and the cancelled callback.
            request.sessionId?.let {
                val integer = it
                val installerWrapper = request.splitInstallManager.getInstance()
                // The `!!` throws NullPointerException if the wrapper has no manager instance
                // while a session id exists.
                installerWrapper!!.cancelInstall(integer.toInt())
            }
            val listener = request.resultListenerWrapper
            listener.cancelled(task)
        }

        // With no observer set, only the tasks are cancelled.
        val listener2 = mClidProvider as InstallLanguageObserver?
        listener2?.onAllInstallationsCanceled()
    }

    /**
     * Notifies and then clears the destroy listeners, so a second call reaches none of them. It
     * then detaches each web-contents-changed listener of the tab lifecycle from its owner; those
     * listeners stay registered in the lifecycle.
     */
    fun dispatchComponentDestroy() {
        val destroyListeners = mTabScopedGroup as ObserverList<WebContentsComponentDestroyListener>
        for (listener in destroyListeners) {
            listener.onComponentDestroy()
        }
        // Clearing after the loop rather than inside it keeps the iteration over the ObserverList
        // intact.
        destroyListeners.clear()

        // The value of each listener's `$r8$classId` picks how `this$0` is cast and released: 0
        // for a QrActivityModule holding a protect bridge, 1 for an info bar holder, 2 for an
        // offline snack info bar, and anything else for a web vertical URL observer.
        for (element in (mClidProvider as TabLifecycleImpl).webContentsChangedListeners) {
            val changedListener = element as `TabProtectController$1`
            when (changedListener.`$r8$classId`) {
                0 -> {
                    // The pending runnable is removed from the handler first. The N call then gets
                    // the current native handle before it is reset to 0L; in the opposite order it
                    // would receive 0L.
                    val module = changedListener.`this$0` as QrActivityModule
                    (module.qrActivity as DefaultRunnableScheduler).handler
                        .removeCallbacks(module.qrData as `TabLoadHandler$1$$ExternalSyntheticLambda0`)
                    val protectBridge = module.insetsWrapper as TabProtectBridge
                    N.`Md$itjCx`(protectBridge.mNativeTabProtectBridge, protectBridge)
                    protectBridge.mNativeTabProtectBridge = 0L
                }
                1 -> {
                    // The holder may have no container. When it has one, the container view is
                    // removed from any parent and its web contents are cleared.
                    val infoBarContainer = (changedListener.`this$0` as InfoBarContainerHolder).infoBarContainer as InfoBarContainer?
                    if (infoBarContainer != null) {
                        val containerView = infoBarContainer.mContainerView
                        if (containerView.parent != null) {
                            (containerView.parent as ViewGroup).removeView(containerView)
                        }
                        infoBarContainer.setWebContents(null)
                    }
                }
                // Passing null detaches the composite from its web contents.
                2 -> (changedListener.`this$0` as OfflineSnackInfoBarComposite).onWebContentsSet(null)
                else -> {
                    // The callback is cleared on the web contents the observer last saw, and the
                    // reference is dropped, so a repeated call finds null and does nothing.
                    val observer = changedListener.`this$0` as WebVerticalUrlChangeObserver
                    val lastSetWebContents = observer.mLastSetWebContents
                    if (lastSetWebContents != null) {
                        WebVerticalsUtils.setWebVerticalURLChangeCallback(lastSetWebContents, null)
                    }
                    observer.mLastSetWebContents = null
                }
            }
        }
    }

    /**
     * Expands the bottom sheet for a details state. Hidden and Loading leave the height null,
     * Visible derives it from its mode, and any other subtype throws. A sheet already Expanded or
     * Intermediate is left alone, and the computed height is not stored.
     */
    fun expand(state: DetailsViewState) {
        val sheet = mSearchReportManager as BottomSheetStateController
        val newTabInfo = mTabScopedGroup as TabSyncNewTabInfo
        val edgeToEdgeProvider = newTabInfo.state as Optional<*>
        var height: Int? = null

        if (state !is DetailsViewState.Hidden && state !is DetailsViewState.Loading) {
            if (state !is DetailsViewState.Visible) {
                throw NoWhenBranchMatchedException()
            }
            // Ordinal 0 takes the content height as is. Ordinal 1 adds the bottom window inset to
            // the viewport height, but only when the edge-to-edge provider is present and enabled;
            // for example, viewport 600 with an inset of 48 gives 648 edge to edge and 600
            // otherwise. A null viewport height keeps the height null.
            when (state.mode.ordinal) {
                0 -> height = state.contentHeight
                1 -> {
                    val viewportHeight = state.viewportHeight
                    if (viewportHeight != null) {
                        val insets = _Lifecycles.getRootWindowInsetsCompat(
                            (newTabInfo.syncId as AppCompatActivity).window.decorView
                        ).getInsets(519)
                        val bottomInset = if (edgeToEdgeProvider.isPresent() &&
                            ((edgeToEdgeProvider.get() as PhoneRootLayoutEdge2EdgeStateProvider).edge2EdgeEnabled.value as Boolean)
                        ) insets.bottom else 0
                        height = viewportHeight.toInt() + bottomInset
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        val translationController = sheet.viewTranslationController
        val panelState = sheet.state
        // An already open sheet keeps its current height and position.
        if (panelState.value is `PanelContentState$Expanded` || panelState.value is `PanelContentState$Intermediate`) {
            return
        }

        // The new height, which may be null, is written first. The sheet then jumps to the
        // collapsed translation and animates to the expanded one over 250 ms, tagged as a user
        // request.
        sheet.contentHeightProvider._height.value = height
        sheet.translateBottomSheetTo(true, translationController.getTranslationCollapsed())
        val targetTranslation = translationController.getTranslationExpanded()
        sheet.smoothTranslateTo(TriggerReason.USER_REQUEST, targetTranslation, 250L)
    }

    /**
     * Runs the review request on the IO dispatcher taken from mSearchReportManager and suspends
     * the caller until the block returns. The block receives this instance and the request data.
     */
    suspend fun get(data: ReviewRequestData): Result<Any?> {
        val io = (mSearchReportManager as ApplicationCoroutineDispatchersImpl).io
        return withContext(
            io,
            `TabGroupSyncBridge$emit$1`(this, data, null, 7) as suspend CoroutineScope.() -> Result<Any?>
        )
    }

    /**
     * Builds a permission snapshot for the web contents of the current details view. For location,
     * camera, microphone and notification, "available" means a feature of that type passed
     * getPermissionFeaturesList, and "requested" means its context item is a PermissionContextItem
     * whose current permission state equals 1.
     */
    fun getCurrentPermissionsState(): ProtectPermissionsState {
        val activeWebContents =
            (mUrlLoader as ActiveDetailsStateController).getCurrentDetailsViewState().from.webContents

        // The filtered list is rebuilt for each of the four permissions, so each answer comes from
        // a separate read of the protect status.
        val list = getPermissionFeaturesList()
        val location = list.firstOrNull { entry ->
            entry is LocationPermissionFeature
        } as LocationPermissionFeature?
        val locAvailable = location != null
        // A missing feature, a missing context item and a context item of another type all give
        // false, never null.
        val locRequested = location?.getContextItem()?.let {
            return@let (it as? PermissionContextItem)?.let {
                it.mPermissionViewState.currentPermissionState == 1
            } ?: false
        } ?: false

        val locationState = ProtectPermissionState(locAvailable, locRequested)

        val cameraList = getPermissionFeaturesList()
        val camera = cameraList.firstOrNull { entry ->
            entry is CameraPermissionFeature
        } as CameraPermissionFeature?
        val camAvailable = camera != null
        val camRequested = camera?.getContextItem()?.let {
            return@let (it as? PermissionContextItem)?.let {
                it.mPermissionViewState.currentPermissionState == 1
            } ?: false
        } ?: false

        val cameraState = ProtectPermissionState(camAvailable, camRequested)

        val micList = getPermissionFeaturesList()
        val mic = micList.firstOrNull { entry ->
            entry is MicPermissionFeature
        } as MicPermissionFeature?
        val micAvailable = mic != null
        val micRequested = mic?.getContextItem()?.let {
            return@let (it as? PermissionContextItem)?.let {
                it.mPermissionViewState.currentPermissionState == 1
            } ?: false
        } ?: false

        val micState = ProtectPermissionState(micAvailable, micRequested)

        val notificationList = getPermissionFeaturesList()
        val notification = notificationList.firstOrNull { entry ->
            entry is NotificationPermissionFeature
        } as NotificationPermissionFeature?
        val notificationAvailable = notification != null
        val notificationRequested = notification?.getContextItem()?.let {
            return@let (it as? PermissionContextItem)?.let {
                it.mPermissionViewState.currentPermissionState == 1
            } ?: false
        } ?: false

        val notificationState = ProtectPermissionState(notificationAvailable, notificationRequested)

        val permissionState = ProtectPermissionsState(
            activeWebContents,
            locationState,
            cameraState,
            micState,
            notificationState
        )
        // Replaces whatever mTabScopedGroup held, so the last snapshot can be read back from that
        // field.
        this.mTabScopedGroup = permissionState
        return permissionState
    }

    /**
     * With an install manager present, returns the supported UI locales whose base language is
     * among the installed languages, in supported-locale order. For example, installed en and ru
     * with supported en-US, ru and tr give en-US and ru. Without a manager, every supported locale
     * is returned.
     */
    fun getInstalledLanguages(): Set<String> {
        val value = (mSearchEnginesManagerWrapper as Optional<*>).value
        if (value != null) {
            val installedLanguages = value as SplitInstallManagerWrapper
            val languages =
                ShowSource.toLanguages(installedLanguages.installedLanguages.iterator())
            val localesToStringLocales = AppBridges.INSTANCE.mBuildConfig.supportedStringLocales()
            val list = ArrayList<String>()
            for (element in localesToStringLocales) {
                if (languages.contains(LocaleUtils.toBaseLanguage(element))) {
                    list.add(element)
                }
            }
            // toSet keeps the insertion order and merges duplicates.
            return list.toSet()
        }
        // toSortedSet orders locales by natural string order, unlike the filtered branch.
        return AppBridges.INSTANCE.mBuildConfig.supportedStringLocales().toSortedSet()
    }

    /**
     * Keeps each permission feature whose context item should show for the clickable-icon feature
     * matching the last protect status. If no icon feature matches, the list is empty, and a
     * feature without a context item is left out.
     */
    fun getPermissionFeaturesList() : ArrayList<PermissionFeature> {
        val repository = mSearchEnginesManagerWrapper as ProtectFeatureRepository
        val features = repository.mProtectFeatures
        val filterIsInstance = features.filterIsInstance<PermissionFeature>()
        val permissionFeatures = ArrayList<PermissionFeature>()
        for (feature in filterIsInstance) {
            val status = (mClidProvider as ProtectStatusObservable).mLastProtectStatus
            val clickableIcons = repository.mProtectFeatures.filterIsInstance<FeatureWithClickableIcon>()
            // Containment, not equality, decides the match, and the first clickable-icon feature
            // in repository order wins.
            val icon = clickableIcons.firstOrNull { f: FeatureWithClickableIcon ->
                status.mIdentifier.contains(f.protectStatus.mIdentifier)
            }
            // A null or false result from shouldShow excludes the feature.
            val canAddToDetails = icon?.let {
                val shouldShow = feature.getContextItem()?.shouldShow(it)
                shouldShow == true
            } == true
            if (canAddToDetails) {
                permissionFeatures.add(feature)
            }
        }
        return permissionFeatures
    }

    /**
     * Wraps a drawable for one request. A null drawable, or one with a callback set, gives a
     * response without a drawable. Any other drawable must be a BitmapDrawable or the cast throws,
     * and it is rewrapped with the Resources in mUrlLoader.
     */
    fun getResponse(dr: Drawable?, i: Int, request: LoadImageRequest): LoadImageResponse {
        var drawableWrapper: BitmapDrawable? = null
        if (dr != null) {
            if (dr.callback != null) {
                dr.callback.toString()
            } else {
                val drawableWrapper2 = BitmapDrawable(
                    mUrlLoader as Resources?, (dr as BitmapDrawable).bitmap
                )
                // The new object is never the same instance as dr, so only the class check
                // decides. An exact BitmapDrawable passes, while a subclass fails and yields null.
                if (drawableWrapper2.javaClass == dr.javaClass && drawableWrapper2 !== dr) {
                    drawableWrapper = drawableWrapper2
                }
            }
        }
        return LoadImageResponse(request, i, drawableWrapper)
    }

    /**
     * 8 is View.GONE, so the hidden button also takes no layout space. The matching show method
     * sets 0, which is View.VISIBLE.
     */
    override fun hideDeleteOrSubmitButton() {
        (mTabScopedGroup as Button).visibility = 8
    }

    /**
     * For the dialog role, mSearchEnginesManagerWrapper holds the description TextView.
     */
    override fun hideDescription() {
        (mSearchEnginesManagerWrapper as TextView).visibility = 8
    }

    /**
     * The progress indicator is whatever View sits in mClidProvider.
     */
    override fun hideProgress() {
        (mClidProvider as View).visibility = 8
    }

    /**
     * For the dialog role, mSearchReportManager is the reset or cancel button.
     */
    override fun hideResetOrCancelButton() {
        (mSearchReportManager as Button).visibility = 8
    }

    /**
     * Nothing is inflated here; onFragmentViewCreated sets the menu through the toolbar adapter.
     */
    override fun initMenu(menu: Menu?, inflater: MenuInflater) {
    }

    /**
     * Installs one language and reports to the optional observer. The observer first hears that
     * installation started, then either hears at once that the language is installed or failed, or
     * hears nothing more here while the split install runs and its task waits in the running list.
     */
    fun installLanguage(language: String) {
        var listener2: InstallLanguageObserver? = mClidProvider as InstallLanguageObserver?
        listener2?.onLanguageInstallationStarted(language)
        val all = mUrlLoader as Optional<*>
        val installedLanguages = getInstalledLanguages()
        // An already installed language completes at once, without creating a task.
        if (installedLanguages.contains(language)) {
            listener2 = mClidProvider as InstallLanguageObserver?
            listener2?.onLanguageInstalled(language)
            return
        }
        // Without a DfmLoaderImpl no install can start, so the observer hears of a failure right
        // after the start.
        if (!all.isPresent()) {
            listener2 = mClidProvider as InstallLanguageObserver?
            listener2?.onLanguageInstallationFailed(language)
            DBUtilApp.assertsAreIgnored()
            return
        }
        val listener = all.get() as DfmLoaderImpl

        val languagesSet = LinkedHashSet<String>()
        val modulesSet = LinkedHashSet<String>()
        languagesSet.add(language)
        val resultListener = mTabScopedGroup as InsideView2
        val splitInstallManager = listener.splitInstallManager
        val resultListenerWrapper =
            DivContainerBlock.Frame(15, listener, resultListener)
        val task =
            DfmBackgroundInstallTask(splitInstallManager, languagesSet, modulesSet, resultListenerWrapper)
        // The loader records the task in its own list before the emptiness check below.
        listener.tasks.add(task)
        // Stays null when there is nothing to install
        var startedTask: DfmBackgroundInstallTask? = null
        val languages = task.languages
        val modules = task.modules
        // The task is registered as an install-state observer before the request starts, so it is
        // already listening when the install reports progress. Languages and modules both go into
        // one SplitInstallRequest.
        if (!languages.isEmpty() || !modules.isEmpty()) {
            DBUtilApp.assertsAreIgnored()
            splitInstallManager.installStateObservers.addObserver(task)

            // Tags become locales via Locale.forLanguageTag; for example, "pt-BR" gives Portuguese
            // for Brazil.
            val locales = SplitInstallRequest.newBuilder()
            for (languageTag in languages) {
                val stringTag = languageTag as String
                locales.addLanguage(Locale.forLanguageTag(stringTag))
            }
            for (module in modules) {
                val moduleStr = module as String
                locales.addModule(moduleStr)
            }

            // The success and failure listeners are bound to the task, which handles the outcome.
            // This method returns before either listener runs.
            val pendingInstallTask = splitInstallManager.startInstall(locales.build())
            val onSuccessWrapper = IotUiSdkExternalSyntheticLambda0(task, 14)
            pendingInstallTask.addOnSuccessListener { onSuccessWrapper.invoke(it) }
            pendingInstallTask.addOnFailureListener(`ActiveSession$$ExternalSyntheticLambda2`(task, 5))
            startedTask = task
        }
        // A started task joins the running list, so cancelAll can reach it.
        if (startedTask != null) {
            (mSearchReportManager as ArrayList<DfmBackgroundInstallTask>).add(startedTask)
            return
        }
        val loadListener2 = mClidProvider as InstallLanguageObserver?
        loadListener2?.onLanguageInstallationFailed(language)
    }

    /**
     * Keeps the MediaSessionHelper in mSearchEnginesManagerWrapper in step with the tab's web
     * contents. An existing helper is retargeted, or destroyed and dropped when the tab has no
     * contents; a new helper is created only when contents exist. With no helper and no contents,
     * nothing changes.
     */
    fun maybeCreateOrUpdateMediaSessionHelper() {
        val activeWebContents = (mUrlLoader as ChromiumTab).webContents as WebContents?
        val mediaSessionHelper = mSearchEnginesManagerWrapper as MediaSessionHelper?
        if (mediaSessionHelper != null) {
            if (activeWebContents != null) {
                mediaSessionHelper.setWebContents(activeWebContents)
            } else {
                mediaSessionHelper.destroy()
                // Dropping the reference makes the next call with contents create a fresh helper
                // instead of reusing the destroyed one.
                this.mSearchEnginesManagerWrapper = null
            }
        } else {
            if (activeWebContents != null) {
                this.mSearchEnginesManagerWrapper = MediaSessionHelper(activeWebContents, this)
            }
        }
    }

    /**
     * Delivers one response per request of the task, each built by getResponse with the same
     * drawable and code, and removes each request from the pending map. Copying the entries first
     * keeps the loop stable if a callback changes the task's map.
     */
    fun notifyTaskCallbacks(drawable: Drawable?, i: Int, task: `ImageLoader$ImageLoaderTask`) {
        val requestValues = ArrayList<Map.Entry<*, *>>(task.requests.entries)
        for (entry in requestValues) {
            val request = entry.key as LoadImageRequest
            (entry.value as `ListViewImageLoader$1`).onReady(getResponse(drawable, i, request))
            (mSearchEnginesManagerWrapper as HashMap<Any?, Any?>).remove(request)
        }
    }

    /**
     * Blue link suggests are ignored. Default suggests, errors, results and finish are passed on
     * to the listener in mUrlLoader.
     */
    override fun onBlueLinkSuggestReady(suggest: NavigationSuggest?) {
    }

    override fun onDefaultSuggestReady(suggest: FullSuggest?) {
        (mUrlLoader as SuggestsSourceListener).onDefaultSuggestReady(suggest)
    }

    override fun onError(e: SuggestsSourceException?) {
        (mUrlLoader as SuggestsSourceListener).onError(e)
    }

    /**
     * Ends one suggest request, whose id is in mClidProvider. If no result was stored, an empty
     * result built from the query in mSearchEnginesManagerWrapper is sent first. If a result was
     * stored and the id differs from the last one sent, the time since text selection is recorded
     * once and then cleared.
     */
    override fun onFinish() {
        val finishedRequestId = mClidProvider as String?
        val listener = mUrlLoader as SuggestsSourceListener
        val source = mTabScopedGroup
                as ContextSuggestsWrapperSourceBuilder.ContextSuggestsWrapperSource
        val builder = source.`this$0`

        val lastResult = mSearchReportManager as SuggestsSourceResult?
        if (lastResult == null) {
            // The empty vararg passes no extra values.
            listener.onResultReady(
                source.buildSuggestResult(
                    mSearchEnginesManagerWrapper as String?,
                    *arrayOf<Double>()
                )
            )
        } else {
            if (finishedRequestId != builder.sentRequestId) {
                val histogramsController = source.histogramsController
                val now = SystemClock.uptimeMillis()
                val textSelectedTime = histogramsController.textSelectedTimeMs
                DBUtilApp.assertsAreIgnored()
                // If no selection start time exists, nothing is recorded. Example: selection at
                // 1000 ms uptime and finish at 1350 ms record 350 ms.
                if (textSelectedTime != null) {
                    histogramsController.recorder.recordTimesHistogram(
                        "ContextSearch.SuggestsShowTime",
                        now - textSelectedTime.toLong(),
                        TimeUnit.MILLISECONDS
                    )
                }
                histogramsController.textSelectedTimeMs = null
            }
        }
        // The id is stored in both branches, so a repeated onFinish with the same id skips the
        // histogram.
        builder.sentRequestId = finishedRequestId
        listener.onFinish()
    }

    /**
     * Sets up the card list toolbar. It creates the adapter on the n21 header, keeps it in
     * mTabScopedGroup for setTitle, gives it the branded menu and a home listener, configures the
     * action bar and subscribes the account observer from mSearchReportManager.
     * onFragmentViewDestroyed reverses the subscription and the adapter reference, so the two
     * calls must come in pairs.
     */
    override fun onFragmentViewCreated() {
        val activity = mUrlLoader as AppCompatActivity
        val bar = activity.getSupportActionBar()
        // Whatever this check does, the later `bar!!` throws NullPointerException when the
        // activity has no action bar.
        assertNotNull(bar, "Cards list action bar must not be null")
        Config.isBrowser()
        val root = activity.findViewById<SearchAppOmniboxView>(R.id.n21_header_root)
        var adapter = N21ToolbarAdapterImpl(activity, root, null)
        this.mTabScopedGroup = adapter
        adapter.setOverrideMenuInViewMode(R.menu.bro_personal_data_credit_cards_list_menu_with_branding)
        adapter = this.mTabScopedGroup as N21ToolbarAdapterImpl
        adapter.listener = CardDetailViewActionBarController.HomeActionListener(this, 1)
        bar!!.setDisplayShowCustomEnabled()
        bar.setDisplayShowTitleEnabled()
        bar.setDisplayHomeAsUpEnabled(true)
        bar.setHomeActionContentDescription(R.string.bro_personal_data_back_button_content_description)
        val portalAccountFacade = mSearchEnginesManagerWrapper as PortalAccountFacadeImpl
        portalAccountFacade.addAccountObserver(mSearchReportManager as `YandexApplicationLib$$ExternalSyntheticLambda1`)
    }

    /**
     * Removes the same observer object that onFragmentViewCreated added and forgets the adapter,
     * so setTitle does nothing until the view is created again.
     */
    override fun onFragmentViewDestroyed() {
        val portalAccountFacade = mSearchEnginesManagerWrapper as PortalAccountFacadeImpl
        portalAccountFacade.removeAccountObserver(mSearchReportManager as `YandexApplicationLib$$ExternalSyntheticLambda1`)
        this.mTabScopedGroup = null
    }

    /**
     * No item is handled here; every click reports false.
     */
    override fun onMenuItemClicked(item: MenuItem?): Boolean {
        return false
    }

    /**
     * Shows the shadow under the sliding menu unless the current expand step maps to state -1, in
     * which case the shadow is gone. Nothing happens before the menu view is prepared.
     */
    fun onMenuStateChanged() {
        val provider = mUrlLoader as SlidingMenuViewProvider
        if (!provider.isViewPrepared) {
            return
        }
        // The shadow view is created together with the menu view
        if (provider.mShadowView == null) {
            // The view property is read only for its side effect, so that mShadowView is set
            // below.
            provider.view
        }
        val step = (mSearchEnginesManagerWrapper as MenuExpandController).expandStep
        provider.mShadowView.setVisibility(
            if (MenuExpandController.toState(step) == -1) View.GONE else View.VISIBLE
        )
    }

    /**
     * Keeps and forwards only non-empty results: the result is stored for onFinish, an onboarding
     * item may be added to its container, and the listener receives it. An empty result is
     * dropped, so onFinish still sees the earlier result or null. A null argument throws at the
     * `!!`.
     */
    override fun onResultReady(result: SuggestsSourceResult?) {
        val container = result!!.mSuggestsContainer
        if (!container.mSuggests.isEmpty()) {
            mSearchReportManager = result
            val source = mTabScopedGroup
                    as ContextSuggestsWrapperSourceBuilder.ContextSuggestsWrapperSource
            source.onboardingProvider.addOnboardingIfNecessary(container)
            val listener = mUrlLoader as SuggestsSourceListener
            listener.onResultReady(result)
        }
    }

    /**
     * Fills the offline new tab page and reports it. A JSON object of localized texts, the search
     * placeholder and the offline items is passed to the page's setupUI, then an event with the
     * URL, tab id and an elements flag is sent.
     */
    fun onShown() {
        val config = (mSearchEnginesManagerWrapper as Lazy<*>).get() as OfflineNtpPageConfigurator
        val searchOmniProvider = config.offlineNtpSearchOmniProvider
        val items = config.items
        val webContents = mUrlLoader as WebContents
        // JavaScript execution is allowed only around the setupUI call and turned off right after
        // it.
        webContents.setAllowJavaScriptExecution(true)
        val res = mSearchReportManager as Resources
        val data = JSONObject()
        try {
            // The "alone" title is used only for exactly one item with exactly one element; one
            // item with two elements gets the general title.
            val single =
                items.size == 1 && (items[0] as OfflineNtpSitesItem).itemElementsCount() == 1
            data
                .put("errorMessage", res.getString(R.string.bro_offline_ntp_no_network_message))
                .put("reloadText", res.getString(R.string.bro_offline_ntp_reload_page))
                .put("offlineSearchText", searchOmniProvider.placeholderText)
                .put(
                    "availableText",
                    res.getString(
                        if (single) R.string.bro_offline_ntp_available_title_alone else R.string.bro_offline_ntp_available_title
                    ))
                .put("offlineItems", Utf8.SafeProcessor.generateOfflineItems(items))
        } catch (ex: JSONException) {
        }
        // If a put throws JSONException, filling stops there and setupUI still receives the fields
        // added so far. The object is inserted through toString, as a JSON literal argument.
        webContents.evaluateJavaScript("setupUI($data)", null)
        webContents.setAllowJavaScriptExecution(false)
        // True once any item has at least one element. Every item must be an OfflineNtpSitesItem
        // or the cast throws.
        val hasSites = items.any { item ->
            (item as OfflineNtpSitesItem).itemElementsCount() > 0
        }
        (mClidProvider as Lazy<*>).get() as OfflineNtpReportManager
        val previousUrl = webContents.visibleUrl.spec
        val tabId = (mTabScopedGroup as ChromiumTab).tabIdForReporting
        val incognito = webContents.isIncognito
        val reporter = ReportManager.getReporter("main")
        val event = ReportEventBuilder(reporter, "offline ntp page shown")
        // Incognito tabs report the word incognito instead of the visible URL.
        event.addParameter("url", if (incognito) "incognito" else previousUrl)
        event.addParameter("tid", tabId)
        event.addParameter(if (hasSites) 1 else 0, "elements")
        event.send()
    }

    // onSuggestRequested (the AbroHistograms.suggestShown recorder role) moved to
    // com.yandex.browser.histogram.AbroHistograms$SuggestShownRecorder.

    override fun setDeleteOrSubmitButtonText(i: Int) {
        (mTabScopedGroup as Button).setText(i)
    }

    /**
     * Text setters take string resource ids and use the same slots as the matching show and hide
     * methods.
     */
    override fun setDescriptionText(i: Int) {
        (mSearchEnginesManagerWrapper as TextView).setText(i)
    }

    override fun setHeaderText(i: Int) {
        (mUrlLoader as TextView).setText(i)
    }

    override fun setResetOrCancelButtonText(i: Int) {
        (mSearchReportManager as Button).setText(i)
    }

    /**
     * A null adapter, before onFragmentViewCreated or after onFragmentViewDestroyed, makes this a
     * no-op.
     */
    override fun setTitle(title: String?) {
        val adapter = mTabScopedGroup as N21ToolbarAdapterImpl?
        adapter?.setTitle(title)
    }

    /**
     * 0 is View.VISIBLE.
     */
    override fun showDeleteOrSubmitButton() {
        (mTabScopedGroup as Button).visibility = 0
    }

    override fun showDescription() {
        (mSearchEnginesManagerWrapper as TextView).visibility = 0
    }

    override fun showProgress() {
        (mClidProvider as View).visibility = 0
    }

    override fun showResetOrCancelButton() {
        (mSearchReportManager as Button).visibility = 0
    }

    /**
     * Reconciles tab groups and tabs between the platform model and the sync service in both
     * directions, by version. Groups are matched by sync UUID: the higher version wins, and a
     * group present on one side only is added to the other. Tabs are then matched per group by
     * sync id, and an unmatched tab is either moved, when the other side holds it under another
     * group, or added. Counters go to four statistics fields: model tabs, sync tabs, model groups
     * and sync groups.
     */
    fun twoWaySync(sync: TwoWayDelegateForSync, model: TwoWayDelegateForModel) {
        val tabGroupController = model.tabGroupController
        val modelTabStats = mSearchReportManager as `TwoWaySyncer$StatisticsImpl`
        val syncTabStats = mSearchEnginesManagerWrapper as `TwoWaySyncer$StatisticsImpl`
        val spaceService = sync.service.service as SharedSpaceServiceImpl
        // A service that is not ready yields an empty array, so every model group then looks
        // model-only and is sent to the service.
        val spaces = (if (!spaceService.mIsReady) arrayOf<SpaceInfo>()
            else N.MZFYYclt(spaceService.mNativeService) as Array<SpaceInfo>).asSequence()
        val groups = (model.tabGroupController.allGroups.value as Iterable<*>).asSequence()
            .filterIsInstance<SyncableTabGroup>()
        // associateBy keeps the last element when two share a key.
        val spacesByGuid = spaces.associateBy { it.guid }
        val groupsByUuid = groups.associateBy { it.syncUuid }

        // Groups: sync service -> platform model
        val groupModelStats = mTabScopedGroup as `TwoWaySyncer$StatisticsImpl`
        val spacesToAdd = ArrayList<SpaceInfo>()
        // Sync to model: spaces with no group are collected and added in one call, and a newer
        // space overwrites the group's title, device, version and home info.
        for (space in spaces) {
            val group = groupsByUuid[space.guid]
            if (group == null) {
                spacesToAdd.add(space)
                continue
            }
            // Example: space version 5 against group version 3 updates the group, while 3 against
            // 3 or 2 against 3 changes nothing.
            if (space.version > group.syncVersion) {
                model.modelOperator.updateTabGroupUnchecked(group.id, space.title, space.deviceId, space.deviceType,
                    space.version, space.homeSpaceInfo)
                val twoWaySyncReporter = model.twoWaySyncReporter
                val syncUuid = group.syncUuid
                twoWaySyncReporter.reportTwoWaySyncOperation("update", "platform_model", "group",
                    { listOf(syncUuid) })
                groupModelStats.updated++
            } else if (Log.isEnabled()) {
                space.toString()
            }
        }
        if (spacesToAdd.isNotEmpty()) {
            model.addAll(spacesToAdd)
            groupModelStats.added += spacesToAdd.size
        }

        // Groups: platform model -> sync service
        val groupSyncStats = mClidProvider as `TwoWaySyncer$StatisticsImpl`
        val groupsToAdd = ArrayList<SyncableTabGroup>()
        // The mirror of the loop above: a group with a higher version than its space is pushed to
        // the service, and groups without a space are added together.
        for (group in groups) {
            val space = spacesByGuid[group.syncUuid]
            if (space == null) {
                groupsToAdd.add(group)
                continue
            }
            if (group.syncVersion > space.version) {
                sync.syncOperator.updateGroup(group)
                val tabSyncerReporter = sync.tabSyncerReporter
                val syncUuid = group.syncUuid
                tabSyncerReporter.reportTwoWaySyncOperation("update", "sync_service", "group",
                    { listOf(syncUuid) })
                groupSyncStats.updated++
            } else if (Log.isEnabled()) {
                space.toString()
            }
        }
        if (groupsToAdd.isNotEmpty()) {
            sync.addAll(groupsToAdd)
            groupSyncStats.added += groupsToAdd.size
        }

        // Service group ids are parsed as UUIDs, and a malformed id throws
        // IllegalArgumentException. A non-empty list is handed to the tab group controller once
        // groups are restored; an empty list schedules nothing.
        val groupIdService = sync.service.service as SharedSpaceServiceImpl
        val serviceGroupIds = if (!groupIdService.mIsReady) arrayOf<String>()
            else N.MqYi4eHr(groupIdService.mNativeService) as Array<String>
        val serviceGroupUuids = serviceGroupIds.map { UUID.fromString(it) }.toList().takeIf { it.isNotEmpty() }
        if (serviceGroupUuids != null) {
            tabGroupController.doWhenRestored(
                `SplitInstallManagerWrapper$$ExternalSyntheticLambda1`(24, tabGroupController, serviceGroupUuids))
        }

        // Tabs: compare both sides group by group
        val groupOfModelOnlyTab = LinkedHashMap<Any?, Any?>()
        val groupOfSyncOnlyTab = LinkedHashMap<Any?, Any?>()
        val syncOnlyTabs = LinkedHashMap<Any?, Any?>()
        val modelOnlyTabs = LinkedHashMap<Any?, Any?>()
        val groupsWithNotSyncedTabs = ArrayList<`TwoWaySyncer$GroupWithNotSyncedTabs`>()
        val tabCountMismatches = LinkedHashMap<String, Pair<Int, Int>>()
        // Iterates the union of both key sets, so each group is visited once, even if only one
        // side has it.
        for (groupUuid in spacesByGuid.keys + groupsByUuid.keys) {
            val group = groupsByUuid[groupUuid]
            val space = spacesByGuid[groupUuid]
            // A missing group or space, or a null tab sequence, makes that side empty for this
            // group.
            val modelTabs: Sequence<Any?> = if (group != null) {
                model.tabModel.allTabs(group.id) ?: emptySequence()
            } else {
                emptySequence()
            }
            val syncTabs: Sequence<Any?> = if (space != null) {
                val tabService = sync.service.service as SharedSpaceServiceImpl
                val tabInfos = if (!tabService.mIsReady) arrayOf<SpaceTabInfo>()
                    else N.MxHj6Tfl(tabService.mNativeService, space.guid.toString()) as Array<SpaceTabInfo>
                tabInfos.asSequence()
            } else {
                emptySequence()
            }
            val modelOperations = MapiClientImpl(model, groupUuid, model.twoWaySyncReporter)
            val syncOperations = `TwoWayDelegateForSync$TabOperationsDelegate`(sync, groupUuid, sync.tabSyncerReporter)
            // Model tabs are indexed by sync id, and each matching sync tab removes its entry.
            // What remains afterwards are the model-only tabs, while unmatched sync tabs collect
            // in syncOnlyTabsById.
            val modelTabsById = LinkedHashMap<Any?, Any?>()
            for (tab in modelTabs) {
                modelTabsById[(tab as TabController).tabSyncId] = tab
            }
            val syncOnlyTabsById = LinkedHashMap<Any?, Any?>()
            var matchedTabs = 0
            for (element in syncTabs) {
                val tabInfo = element as SpaceTabInfo
                val guid = tabInfo.guid
                val tab = modelTabsById.remove(guid)
                if (tab == null) {
                    syncOnlyTabsById[guid] = element
                    continue
                }
                val version = tabInfo.version
                val controller = tab as TabController
                // A destroyed model tab compares as version -1, so any sync version of 0 or more
                // counts as newer. Examples: sync 4 against model 2 gives 1, 2 against 2 gives 0,
                // and 1 against 2 gives -1.
                val compare = version.compareTo(if (controller.isDestroyed) -1L else controller.syncVersion)
                when (compare) {
                    1 -> {
                        // Sync service is newer: update the model
                        var updatedTab = controller
                        val delegate = modelOperations.mapiClientReporter as TwoWayDelegateForModel
                        val modelOperator = delegate.modelOperator
                        // A destroyed tab is replaced by the live tab with the same sync id in its
                        // group, and IllegalStateException is thrown if none exists.
                        if (updatedTab.isDestroyed) {
                            val tabSyncId = updatedTab.tabSyncId
                            updatedTab = delegate.tabModel.findTabBySyncId(updatedTab.groupId, tabSyncId)
                                ?: throw IllegalStateException("No updated tab found")
                        }
                        modelOperator.updateTabUnchecked(tabInfo, updatedTab)
                        val requestModifier = modelOperations.requestModifier as TabSyncerReporter
                        requestModifier.reportTwoWaySyncOperation("update", "platform_model", "tab",
                            { listOf(tabInfo.guid) })
                        modelTabStats.updated++
                        syncOperations.markAsUpToDate(element, tab)
                    }
                    // Equal versions only mark both sides as up to date.
                    0 -> {
                        modelOperations.markAsUpToDate(tab, element)
                        syncOperations.markAsUpToDate(element, tab)
                    }
                    -1 -> {
                        // Platform model is newer: update the sync service
                        if (!controller.isDestroyed && controller.isSyncable) {
                            // The state is read through the pickle helper, and nothing is sent to
                            // the service when no state comes back.
                            val syncVersion = controller.syncVersion
                            val state = retrieveState(controller, sync.pickleHelper)
                            if (state != null) {
                                sync.syncOperator.updateTab(controller.tabSyncId, syncVersion, state)
                                val tabSyncId = controller.tabSyncId
                                syncOperations.tabSyncerReporter.reportTwoWaySyncOperation("update", "sync_service", "tab",
                                    { listOf(tabSyncId) })
                            }
                        }
                        syncTabStats.updated++
                        modelOperations.markAsUpToDate(tab, element)
                    }
                }
                // Counts every paired tab, whatever the version result.
                matchedTabs++
            }
            // Unmatched tabs from every group are recorded with their group UUID, so the second
            // pass can tell a move from a new tab.
            for ((key, value) in syncOnlyTabsById) {
                groupOfSyncOnlyTab[key] = groupUuid
                syncOnlyTabs[key] = value
            }
            for ((key, value) in modelTabsById) {
                groupOfModelOnlyTab[key] = groupUuid
                modelOnlyTabs[key] = value
            }
            // Logged when the unmatched counts differ, with matched tabs added back. Example: 2
            // matched, 1 model-only and 0 sync-only give 3 for the model and 2 for the service.
            if (modelTabsById.size != syncOnlyTabsById.size) {
                tabCountMismatches[groupUuid.toString()] =
                    Pair(modelTabsById.size + matchedTabs, syncOnlyTabsById.size + matchedTabs)
            }
            groupsWithNotSyncedTabs.add(`TwoWaySyncer$GroupWithNotSyncedTabs`(modelOperations, syncOperations,
                modelTabsById.values.asSequence(), syncOnlyTabsById.values.asSequence()))
        }

        // Tabs found on one side only: either moved to another group or new
        for (tabs in groupsWithNotSyncedTabs) {
            // A sync-only tab whose id is model-only in another group counts as moved and is not
            // added; the model side of that move happens in the loop below. The rest are added to
            // this group's model.
            val tabsToModelOperations = tabs.tabsToModelOperations
            val syncTabsToAdd = ArrayList<Any?>()
            for (element in tabs.notSyncedTabsFromSync) {
                // The lookup covers every group, so a tab moved between groups is found here
                // rather than duplicated.
                if (groupOfModelOnlyTab[(element as SpaceTabInfo).guid] != null) {
                    modelTabStats.moved++
                    continue
                }
                syncTabsToAdd.add(element)
            }
            if (syncTabsToAdd.isNotEmpty()) {
                tabsToModelOperations.addAll(syncTabsToAdd)
                modelTabStats.added += syncTabsToAdd.size
            }
            val tabsToSyncOperations = tabs.tabsToSyncOperations
            val modelTabsToAdd = ArrayList<Any?>()
            for (element in tabs.notSyncedTabsFromModel) {
                var controller = element as TabController
                // A model-only tab that is sync-only under another group is moved in the model to
                // that group, with a destroyed tab first swapped for its live one. If that group
                // is not found, only the move counter changes.
                val targetGroupUuid = groupOfSyncOnlyTab[controller.tabSyncId]
                if (targetGroupUuid != null) {
                    val modelOperator = model.modelOperator
                    if (controller.isDestroyed) {
                        val tabSyncId = controller.tabSyncId
                        controller = model.tabModel.findTabBySyncId(controller.groupId, tabSyncId)
                            ?: throw IllegalStateException("No updated tab found")
                    }
                    val group = tabGroupController.groupBySyncUuid(targetGroupUuid as UUID)
                    if (group != null) {
                        modelOperator.changeTabGroupUnchecked(controller, group)
                    }
                    syncTabStats.moved++
                } else {
                    modelTabsToAdd.add(element)
                }
            }
            if (modelTabsToAdd.isNotEmpty()) {
                tabsToSyncOperations.addAll(modelTabsToAdd)
                syncTabStats.added += modelTabsToAdd.size
            }
        }

        // At most one event per call, keyed by group UUID string, carrying both counts for each
        // group.
        if (tabCountMismatches.isNotEmpty()) {
            val reporter = mUrlLoader as TabSyncerReporter
            reporter.logEvent("tab groups two way sync tabs number mismatch",
                tabCountMismatches.mapValues { (_, counts) ->
                    mapOf("platform_model" to counts.first, "sync_service" to counts.second)
                })
        }
    }

    /**
     * Chooses omnibox and bottom bar visibility from the active screen and tab type. Each case
     * runs its lambda through runWithoutAnimation, except the final fallback, which sets both
     * views directly.
     */
    fun updateVisibility() {
        val controller = mSearchEnginesManagerWrapper as com.yandex.div.core.dagger.ExternalOptional<*>
        val activeScreenResolver = mUrlLoader as ActiveScreenResolverImpl
        if (!activeScreenResolver.isAtTabScreen) {
            controller.runWithoutAnimation(`AddressBarVisibilityController$$ExternalSyntheticLambda0`(this, 1))
            return
        }
        val activeTabType = (mTabScopedGroup as TabTypeController).mActiveTabType
        val isYazekaApp = Config.isYazekaApp()
        val omniboxVisibilityFeature = Features.OMNIBOX_VISIBILITY
        // Never true in the Yazeka app, which falls through to the per-type branches below.
        val showOnDefaultTab = !isYazekaApp && (
                (activeTabType == `TabTypeController$TabType`.SERP &&
                        !ConfigCore.getParam(omniboxVisibilityFeature, omniboxVisibilityFeature.dragAndDropEnabledParam, false)) ||
                        (activeTabType == `TabTypeController$TabType`.DEFAULT || (activeTabType == `TabTypeController$TabType`.TURBOAPP && Features.TURBO_APPS_TITLE_INSIDE_OMNIBOX.isEnabled))
                )
        if (showOnDefaultTab) {
            controller.runWithoutAnimation(`AddressBarVisibilityController$$ExternalSyntheticLambda0`(this, 2))
            return
        }

        // SERP with drag and drop enabled runs the same lambda as the off-tab-screen case.
        if (ConfigCore.getParam(omniboxVisibilityFeature, omniboxVisibilityFeature.dragAndDropEnabledParam, false) && activeTabType == `TabTypeController$TabType`.SERP) {
            controller.runWithoutAnimation(`AddressBarVisibilityController$$ExternalSyntheticLambda0`(this, 1))
        } else if (activeTabType == `TabTypeController$TabType`.SECTIONS) {
            val sectionsFeature = Features.SECTIONS
            val hideOmnibox = ConfigCore.getParam(sectionsFeature, "hide_omni_on_sections", false)
            val hideNavigation = ConfigCore.getParam(sectionsFeature, "hide_bottom_bar_on_sections", false)
            controller.runWithoutAnimation(`PromoViewControllerImpl$$ExternalSyntheticLambda4`(this, hideOmnibox, hideNavigation, 1))
        } else if (activeTabType == `TabTypeController$TabType`.WEATHER_SECTIONS) {
            val zeroWeatherFeature = Features.ZERO_WEATHER_PRERENDER_AND_ANIMATE
            val hideNavigation = ConfigCore.getParam(zeroWeatherFeature, "hide_bottom_bar_on_sections", false)
            controller.runWithoutAnimation(`PromoViewControllerImpl$$ExternalSyntheticLambda4`(this, true, hideNavigation, 1))
        } else if (activeTabType == `TabTypeController$TabType`.RHYTHM) {
            val rhythmPretendingFeature = Features.RHYTHM_PRETENDING_TO_BE_NATIVE
            val hideOmnibox = ConfigCore.getParam(rhythmPretendingFeature, "hide_omnibox", false)
            controller.runWithoutAnimation(`BackHandlerKt$$ExternalSyntheticLambda0`(this, hideOmnibox, 4))
        } else if (activeTabType == `TabTypeController$TabType`.MARKET) {
            val marketPretendingFeature = Features.MARKET_PRETENDING_TO_BE_NATIVE
            val hideOmnibox = ConfigCore.getParam(marketPretendingFeature, "hide_omnibox", false)
            controller.runWithoutAnimation(`BackHandlerKt$$ExternalSyntheticLambda0`(this, hideOmnibox, 4))
        } else if (activeTabType == `TabTypeController$TabType`.ALICE) {
            controller.runWithoutAnimation(`PromoViewControllerImpl$$ExternalSyntheticLambda4`(this, true, false, 1))
        } else if (activeTabType == `TabTypeController$TabType`.PDF_VIEWER) {
            // Alice and the PDF viewer pass the same fixed flags, true and false. All other types
            // hide the address bar and show the bottom toolbar directly.
            controller.runWithoutAnimation(`PromoViewControllerImpl$$ExternalSyntheticLambda4`(this, true, false, 1))
        } else {
            (mClidProvider as AddressBarViewProvider).view.setVisibility(View.GONE)
            (mSearchReportManager as BottomNavigationToolbarViewProvider).setToolbarVisibility(View.VISIBLE)
        }
    }

}
