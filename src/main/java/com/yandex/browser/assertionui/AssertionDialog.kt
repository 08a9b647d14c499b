/*
 * Gathers several unrelated jobs behind three untyped slots, callbacks, dialog and viewHolder,
 * which most constructors fill with the objects that one job needs. The jobs are building a
 * multipart form body, driving download notifications, creating and completing tab groups, binding
 * the assertion screen, wiring chat and tab repositories from the app and activity components, and
 * pushing theme and dark-mode state. Every method casts the slots to the types its own job
 * expects, so it works only on an instance made by the matching constructor and fails with a cast
 * error otherwise. Some jobs need a call order, such as appending every form part before building
 * the body, or setting the fragment before build. The companion holds stateless tab-group
 * factories and a host-validity helper.
 */
package com.yandex.browser.assertionui

import com.yandex.browser.download.manager.`UtilsKt$sam$i$androidx_lifecycle_Observer$0`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl$PasswordDetailComponentImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$ChatListRootComponentImpl`
import com.yandex.browser.dashboard.dashboardservice.common.`DashboardInfoBundleImpl$HostData`
import com.yandex.browser.passman.password.detail.di.`PasswordDetailComponent$Builder`
import J.N
import NAlice.NAliceApi.`TLocalIoTSource$$ExternalSyntheticOutline0`
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.text.format.Formatter
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.camera.view.`PendingValue$$ExternalSyntheticOutline0`
import androidx.collection.SparseArrayCompat
import androidx.compose.ui.node.NodeChain
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.`Fragment$5$$ExternalSyntheticOutline0`
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.EnumUnboxingLocalUtility
import com.yandex.browser.lib.tab.impl.group.TabGroupColdStartState
import com.google.mlkit.vision.barcode.internal.zza
import com.yandex.alice.io.sdk.IOSdkClientConnection
import com.yandex.browser.base.lazy.LazyProvider
import com.yandex.android.websearch.net.NetworkForecaster
import com.yandex.android.websearch.util.`ListenerList$1`
import com.yandex.android.websearch.util.`Waitable$Util$$ExternalSyntheticLambda0`
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.base.traceevents.EventWriter
import com.yandex.browser.base.utils.ActivityHandler
import com.yandex.browser.base.utils.HttpFormData
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.books.data.preferences.BooksPreferences
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.config.Config
import com.yandex.browser.config.Features
import com.yandex.browser.config.FeaturesCommon
import com.yandex.browser.content.WebViewCreateParams
import com.yandex.browser.content.WebViewImplFactory
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoBundleImpl
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoRequestImpl
import com.yandex.browser.dashboard.dashboardservice.common.UrlSourceType
import com.yandex.browser.dashboard.dashboardservice.common.url.UnifiedHost
import com.yandex.browser.datausage.DataUsageStorage
import com.yandex.browser.debugpanel.share.FeatureSharingFileUtilManager
import com.yandex.browser.gdpr.GdprPopupFactoryLambda0
import com.yandex.browser.histogram.RecordHistogramProxyImpl
import com.yandex.browser.id.DeviceIdProvider
import com.yandex.browser.jetweb.`ZeroSerpPreloader$$ExternalSyntheticLambda0`
import com.yandex.browser.lib.slidepanel.di.SlidePanelCoroutineScope
import com.yandex.browser.lib.slidepanel.omnibar.OmnibarCustomIconsController
import com.yandex.browser.lib.slidepanel.tab.elements.TrayButton
import com.yandex.browser.lib.tab.impl.group.TabGroupDeviceInfoProvider
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId
import com.yandex.browser.lib.tab.params.group.SimpleTabGroup
import com.yandex.browser.lib.tab.params.group.SyncableTabGroup
import com.yandex.browser.lib.tab.params.group.TabGroup
import com.yandex.browser.lib.tab.params.group.TabGroupHomeInfo
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.lib.tab.params.group.WebTabGroupId
import com.yandex.browser.lib.tab.params.group.color.DefaultTabGroupColor
import com.yandex.browser.lib.tab.params.group.color.TabGroupColor
import com.yandex.browser.lib.tab.sync.TabSyncerReporter
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory
import com.yandex.browser.menu.MenuConfigurationProvider
import com.yandex.browser.menu.theme.ThemeChangeListener
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController
import com.yandex.browser.omnibar.bars.address.tray.custom.CustomLayoutBinder
import com.yandex.browser.omnibar.bars.address.tray.custom.CustomTrayView
import com.yandex.browser.omnibar.bars.address.tray.custom.CustomTrayViewElement
import com.yandex.browser.omnibar.menu.widgets.synchronization.SyncWidgetResourcesProvider
import com.yandex.browser.passman.password.detail.di.PasswordDetailComponent
import com.yandex.browser.pilot.impl.di.PilotActivityProviderImpl
import com.yandex.browser.preferences.SearchNotifier
import com.yandex.browser.profiles.ProfileInfoLifecycleObserver
import com.yandex.browser.rtm.android.JvmNetwork
import com.yandex.browser.session.api.group.TabGroupSavableData
import com.yandex.browser.session.api.group.TabGroupUpdateData
import com.yandex.browser.startup.BarrierHolder
import com.yandex.browser.sync.signin.portal.account.PortalAccountInfoFetcherBridge
import com.yandex.browser.tabs.navigation.TabModelAdapter
import com.yandex.browser.theme.dark.DarkThemeStateControllerImpl
import com.yandex.browser.utils.DisplayInfo
import com.yandex.browser.utils.LazyString
import com.yandex.browser.utils.`NetworkFetchTask$1`
import com.yandex.browser.YazekaAppMainApplicationDoubleCheck
import com.yandex.camera.CameraApi
import com.yandex.div.DivContainerBlock
import com.yandex.div.core.Div2Context
import com.yandex.div.data.Variable
import com.yandex.divpro.di.ViewModule
import com.yandex.morda.div2.Div2CardSpec
import com.yandex.music.MusicLogger
import com.yandex.browser.cache.`CacheRequestsQueue$ChatsRemoteRepository`
import com.yandex.payment.sdk.ui.ViewBindingActivityImpl
import com.yandex.payment.sdk.ui.view.Card3DSWebViewDelegateFactory
import com.yandex.quark.audio.RecordingRunnableLambda0
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import com.yandex.yazeka.chats.data.datasource.incognito.ChatsFromRemoteRegularRequestPerformer
import com.yandex.yazeka.chats.domain.ChatsFromLocalUseCaseImpl
import flex.parser.JsonParser
import flex.utils.kotlin.CoroutinesDispatchers
import io.ktor.client.engine.okhttp.OkHttpCallbackApp as OkHttpCallback
import com.yandex.browser.lib.tab.params.group.takeIfSyncable
import io.noties.markwon.MarkwonVisitorImpl
import io.noties.markwon.RegistryImpl
import io.noties.markwon.RenderPropsImpl
import jason.statham.core.Cursor
import jason.statham.core.DirtyStack
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.UUID
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableStateFlow
import org.chromium.components.browser_ui.notifications.NotificationManagerProxyImpl
import org.chromium.components.browser_ui.notifications.NotificationMetadata
import org.chromium.ui.base.IntentRequestTrackerImpl
import org.threeten.bp.zone.ZoneRulesApp as ZoneRules
import ru.rustore.sdk.pushclient.handler.PushClientAdapter
import ru.rustore.sdk.pushclient.n.e
import ru.yandex.mt.fonts.MtUiFontHelper
import ru.yandex.searchplugin.push.PushException
import yads.b41
import yads.`bl0$$ExternalSyntheticLambda0`

/**
 * Implements four interfaces at once; each override reads whichever slot its role filled, e.g.
 * getElements reads callbacks as a list while getIcon reads viewHolder as a lazy value.
 */
class AssertionDialog : `PasswordDetailComponent$Builder`, CustomLayoutBinder, SyncWidgetResourcesProvider,
        Card3DSWebViewDelegateFactory {

    /**
     * First slot; its type depends on the constructor, e.g. a StringBuilder for form data, the
     * Application for notifications, or a Div2Context for theming.
     */
    @JvmField
    var callbacks: Any? = null

    /**
     * Second slot; e.g. the body stream for form data, the dark theme controller for theming, or
     * the lazy notification manager provider.
     */
    @JvmField
    var dialog: Any? = null

    /**
     * Third slot; e.g. the boundary string for form data, the view holder for the assertion
     * screen, or the fragment set through the builder.
     */
    @JvmField
    var viewHolder: Any? = null

    /**
     * Drops viewHolder, then unschedules the connection's pending client from the start/stop
     * handler before clearing it, so a posted run cannot still fire; with no pending client only
     * the handler step is skipped.
     */
    fun cancel() {
        viewHolder = null
        val connection = dialog as IOSdkClientConnection
        val pendingClient = connection.client as `ZeroSerpPreloader$$ExternalSyntheticLambda0`?
        if (pendingClient != null) {
            (connection.startStopController as ActivityHandler).handler.removeCallbacks(pendingClient)
        }
        connection.client = null
    }

    /**
     * Stores the values in the order viewHolder, callbacks, dialog, unlike the three-argument
     * constructor below; flag is ignored.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(first: Any?, second: Any?, third: Any?, flag: Boolean) {
        viewHolder = first
        callbacks = second
        dialog = third
    }

    /**
     * Theme role: callbacks holds the Div2Context, dialog the dark theme controller, and
     * viewHolder the observer registered on that controller; the lifecycle gets its own observer.
     */
    constructor(lifecycle: Lifecycle, divContext: Div2Context, darkThemeController: DarkThemeStateControllerImpl) {
        callbacks = divContext
        dialog = darkThemeController
        val themeObserver = ThemeChangeListener(this, 12)
        viewHolder = themeObserver
        val lifecycleObserver = ProfileInfoLifecycleObserver(this, 6)
        darkThemeController.addObserver(themeObserver)
        lifecycle.addObserver(lifecycleObserver)
        // Writes the current theme right away, so the div context holds a value before any theme
        // change is reported.
        updateDivContextVariable()
    }

    /**
     * Stores the values in the order callbacks, dialog, viewHolder.
     */
    constructor(first: Any?, second: Any?, third: Any?) {
        callbacks = first
        dialog = second
        viewHolder = third
    }

    constructor(scope: SlidePanelCoroutineScope) {
        callbacks = scope
        // Both dialog and viewHolder refer to this one flow, starting at null, so a value written
        // through one slot is seen through the other.
        val state = MutableStateFlow<Any?>(null)
        dialog = state
        viewHolder = state
    }

    /**
     * The switch theme controller is ignored; viewHolder starts as an empty insertion-ordered map.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(menuConfigurationProvider: MenuConfigurationProvider, displayInfo: DisplayInfo,
                switchThemeController: SwitchThemeController) {
        callbacks = menuConfigurationProvider
        dialog = displayInfo
        viewHolder = LinkedHashMap<Any?, Any?>()
    }

    constructor(tld: String, value: String) {
        // The bridge gets the Yandex host chosen for tld; destroy later releases it through
        // callbacks, while the raw tld and value are kept in the other two slots.
        callbacks = PortalAccountInfoFetcherBridge<Any?>(JvmNetwork(this), UrlUtils.getYandexHostForTld(tld), value)
        dialog = tld
        viewHolder = value
    }

    /**
     * Form builder role: viewHolder holds the boundary, dialog collects the body bytes, and
     * callbacks is a scratch buffer holding one part's headers at a time.
     */
    constructor(boundary: String) {
        viewHolder = boundary
        dialog = ByteArrayOutputStream()
        callbacks = StringBuilder()
    }

    /**
     * Needs callbacks and dialog from a constructor and viewHolder from fragment first; the
     * trailing 0 is passed as is.
     */
    override fun build(): `Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl$PasswordDetailComponentImpl` {
        return `Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl$PasswordDetailComponentImpl`(
                callbacks as `Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl`,
                dialog as `Yatagan$YazekaAppMainApplicationComponent`, viewHolder as Fragment, 0)
    }

    constructor(histogramProxy: RecordHistogramProxyImpl, eventWriter: EventWriter, optional: Optional<*>) {
        // The histogram proxy is wrapped in a new DataUsageStorage kept in callbacks.
        val storage = DataUsageStorage(histogramProxy)
        callbacks = storage
        dialog = eventWriter
        viewHolder = optional
    }

    constructor(factory: UpdatedTabFactory, reporter: TabSyncerReporter) {
        callbacks = reporter
        // One counter LiveData starting at 0 is shared by dialog and viewHolder.
        val counter = MutableLiveData<Int>(0)
        dialog = counter
        viewHolder = counter
        val tabStates = factory.tabStatesFactory as MutableLiveData<*>
        val tabStatesObserver = GdprPopupFactoryLambda0(this, 15)
        // The observer stays attached to the factory's tab states with no lifecycle owner, and it
        // is built around this instance.
        tabStates.observeForever(`UtilsKt$sam$i$androidx_lifecycle_Observer$0`(tabStatesObserver, 9))
    }

    /**
     * Leaves all three slots null; any method that casts a slot to a non-null type fails until
     * that slot is set.
     */
    constructor()

    /**
     * Assembles the chat list repository from viewHolder as the app component, dialog as the
     * activity component and callbacks as the chat list component. Remote chats come through a
     * regular performer plus, only when the incognito feature is enabled, a second performer
     * backed by a cookie-aware request queue; local chats and open tabs are added as separate
     * sources. Everything except the cached storages is built fresh on each call.
     */
    fun accessChatsRepository(): MtUiFontHelper {
        val appComponent = viewHolder as `Yatagan$YazekaAppMainApplicationComponent`
        val activityComponent = dialog as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`
        val scope = activityComponent.cacheActivityCoroutineScope()
        val chatListComponent = callbacks as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$ChatListRootComponentImpl`
        var chatEntitiesStorage = chatListComponent.mChatEntitiesStorageInstance
        // The chat entities storage is created on first use and cached on the chat list component,
        // so later calls share one instance.
        if (chatEntitiesStorage == null) {
            chatEntitiesStorage = CameraApi(27)
            chatListComponent.mChatEntitiesStorageInstance = chatEntitiesStorage
        }
        val filtersStorage = chatListComponent.cacheFiltersStorage()
        val viewModule = ViewModule(13)
        val feedProvider = YazekaAppMainApplicationDoubleCheck(appComponent, 43)
        val appProvider = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(appComponent, 44, 0)
        val parser = JsonParser(feedProvider, appProvider)
        appComponent.cacheHttpRequestPerformer()
        val redirLogReporter = appComponent.cacheRedirLogReporterWrapper()
        val callback = OkHttpCallback(redirLogReporter)
        val incognitoStateHelper = activityComponent.cacheIncognitoStateHelperImpl()
        val httpRequestPerformer = appComponent.cacheHttpRequestPerformer()
        val regularPerformer = ChatsFromRemoteRegularRequestPerformer(httpRequestPerformer, 0)
        // When the feature is off, the remote source gets Optional.Empty in place of the queued
        // performer.
        val incognitoPerformer = if (activityComponent.mFeaturesYAZEKA_INCOGNITO_isEnabled) {
            val cookieHelperFactory = appComponent.cacheCookieHelperFactory()
            val portalUrlsProvider = appComponent.cachePortalUrlsProviderImpl()
            val activityScope = activityComponent.cacheActivityCoroutineScope()
            val requestsQueue = CacheRequestsQueue(cookieHelperFactory, portalUrlsProvider, activityScope)
            val queuedPerformer = ChatsFromRemoteRegularRequestPerformer(requestsQueue, 1)
            Optional(queuedPerformer)
        } else {
            Optional.Empty
        }
        val remoteChatsSource = MarkwonVisitorImpl(parser, callback, incognitoStateHelper, regularPerformer,
                incognitoPerformer)
        val application = appComponent.mApplication
        // Remote and local sources each get their own dispatchers object built from the
        // application.
        val dispatchers = CoroutinesDispatchers(application)
        val chatsToDeleteStorage = activityComponent.cacheChatsToDeleteStorage()
        val chatsDeleteLooper = activityComponent.cacheChatsDeleteLooper()
        val remoteRepository = `CacheRequestsQueue$ChatsRemoteRepository`(remoteChatsSource, dispatchers, chatsToDeleteStorage, chatsDeleteLooper)
        val remoteUseCase = e(remoteRepository)
        val localApplication = appComponent.mApplication
        val localDispatchers = CoroutinesDispatchers(localApplication)
        val localSource = PushClientAdapter(localDispatchers)
        val localUseCase = ChatsFromLocalUseCaseImpl(localSource)
        val tabModelProvider = PilotActivityProviderImpl(activityComponent, 80, 12)
        val tabsProvider = PilotActivityProviderImpl(activityComponent, 47, 12)
        val tabOrder = activityComponent.accessTabOrder()
        // Same tab adapter recipe as in accessTabsRepository, built anew here.
        val tabModelAdapter = TabModelAdapter(tabModelProvider, tabsProvider, tabOrder)
        val tabsSource = Div2CardSpec(tabModelAdapter, 13)
        return MtUiFontHelper(scope, chatEntitiesStorage, filtersStorage, viewModule, remoteUseCase, localUseCase,
                tabsSource)
    }

    /**
     * Builds the tabs repository from the activity component in dialog and the chat list component
     * in callbacks; the adapter is rebuilt on each call, but the tabs entities storage is created
     * once and then reused from the chat list component.
     */
    fun accessTabsRepository(): `NetworkFetchTask$1` {
        val activityComponent = dialog as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`
        val tabModelProvider = PilotActivityProviderImpl(activityComponent, 80, 12)
        val tabsProvider = PilotActivityProviderImpl(activityComponent, 47, 12)
        val tabOrder = activityComponent.accessTabOrder()
        val tabModelAdapter = TabModelAdapter(tabModelProvider, tabsProvider, tabOrder)
        val incognitoStateHelper = activityComponent.cacheIncognitoStateHelperImpl()
        val tabsSource = DivContainerBlock.Frame(3, tabModelAdapter, incognitoStateHelper)
        val chatListComponent = callbacks as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$ChatListRootComponentImpl`
        var tabsEntitiesStorage = chatListComponent.mTabsEntitiesStorageInstance
        if (tabsEntitiesStorage == null) {
            tabsEntitiesStorage = MusicLogger(8)
            chatListComponent.mTabsEntitiesStorageInstance = tabsEntitiesStorage
        }
        return `NetworkFetchTask$1`(tabsSource, tabsEntitiesStorage)
    }

    /**
     * Queues host for a dashboard info request only when bundle.hasHostData(host, 64, 1) holds;
     * otherwise the method does nothing.
     */
    fun addHostToRequest(bundle: DashboardInfoBundleImpl, request: DashboardInfoRequestImpl, now: Long,
                         host: UnifiedHost, sourceType: UrlSourceType) {
        if (bundle.hasHostData(host, 64, 1)) {
            // A forced request skips the freshness check and always asks for the host.
            if (!request.forced) {
                val hostData = bundle.unifiedHostData[host] as `DashboardInfoBundleImpl$HostData`?
                val validTime: Long? = if (hostData != null) {
                    hostData._dataValidTime
                } else {
                    null
                }
                // Without stored host data or a valid time, the host is requested.
                if (validTime != null) {
                    // Example: a valid time one hour after now gives remaining 3600000, inside the
                    // window, so the host is skipped; an expired time gives remaining at or below
                    // 0, so it is asked for again.
                    val remaining = validTime - now
                    // Data that stays valid for up to three more days is not requested again.
                    if (remaining <= 259200000L && remaining > 0L) {
                        return
                    }
                }
            }
            // viewHolder maps hosts to requests already pending; a host found there is added to
            // its pending request instead of the one passed in.
            val requests = (viewHolder as RenderPropsImpl).values
            if (!requests.containsKey(host)) {
                request.addHost(host, sourceType)
                return
            }
            (requests[host] as DashboardInfoRequestImpl).addHost(host, sourceType)
            return
        }
    }

    /**
     * Adds one multipart part: headers are built in callbacks and written as UTF-8 into dialog,
     * followed by the raw data bytes. fileName and contentType add their fragments only when
     * non-empty, and charset is written only together with a contentType.
     */
    fun append(name: String, fileName: String?, data: ByteArray, contentType: String?, charset: Charset?) {
        val builder = callbacks as StringBuilder
        val output = dialog as ByteArrayOutputStream
        // A non-empty body means an earlier part exists, so a line break ends its data before this
        // part's delimiter; the first part starts directly with the delimiter.
        if (output.size() > 0) {
            builder.append("\r\n")
        }
        builder.append("--")
        `Fragment$5$$ExternalSyntheticOutline0`.m_2(builder, viewHolder as String, "\r\n", "Content-Disposition: ",
                "form-data")
        `Fragment$5$$ExternalSyntheticOutline0`.m_2(builder, "; ", "name=", "\"", name)
        builder.append("\"")
        if (!TextUtils.isEmpty(fileName)) {
            `Fragment$5$$ExternalSyntheticOutline0`.m_2(builder, "; ", "filename=", "\"", fileName)
            builder.append("\"")
        }
        builder.append("\r\n")
        if (!TextUtils.isEmpty(contentType)) {
            builder.append("Content-Type: ")
            builder.append(contentType)
            if (charset != null) {
                builder.append("; ")
                builder.append("charset=")
                builder.append(charset.displayName())
            }
            builder.append("\r\n")
        }
        // The blank line ends the part's headers; the data follows with no terminator, which the
        // next part or buildFormData supplies.
        builder.append("\r\n")
        // An IOException from either write is ignored, and the buffer is still cleared afterwards.
        try {
            output.write(builder.toString().toByteArray(StandardCharsets.UTF_8))
            output.write(data)
        } catch (ignored: IOException) {
        }
        // Clearing the scratch buffer keeps this part's headers from being written again with the
        // next part.
        builder.delete(0, builder.length)
    }

    /**
     * Only when the download manager feature is on, tapping the notification opens the main
     * activity with the view-downloads action and an extra naming the notification controller as
     * the source.
     */
    fun appendContentIntentForDownloadManager(requestCode: Int, builder: RegistryImpl) {
        val application = callbacks as Application
        if (Features.DOWNLOAD_MANAGER.isEnabled) {
            val intent = Intent(application, YandexBrowserMainActivity::class.java)
            intent.putExtra("ybma_intent_source", "DownloadNotificationsViewController")
            intent.action = "android.intent.action.VIEW_DOWNLOADS"
            builder.setContentIntent(Cursor.getActivity(application, requestCode, intent, 134217728, false))
        }
    }

    /**
     * Sets the content text from the downloaded size, a slash and the total size, each formatted
     * for the device locale, e.g. 1.5 MB/10 MB; a zero total leaves the text untouched.
     */
    fun appendDownloadedSizeText(builder: RegistryImpl, downloadedBytes: Long, totalBytes: Long) {
        val application = callbacks as Application
        if (totalBytes == 0L) {
            return
        }
        val text = `PendingValue$$ExternalSyntheticOutline0`.m(Formatter.formatFileSize(application, downloadedBytes),
                "/", Formatter.formatFileSize(application, totalBytes))
        (builder.origin as NotificationCompat.Builder).setContentText(text)
    }

    /**
     * Shows the assertion at state.index out of state.size: its message and trace, a one-based
     * counter and the button states. Example: index 0 of 3 shows 1 / 3, disables the tail button
     * and enables the head button; index 2 of 3 disables the head button instead.
     */
    fun bindToState(state: ViewModel.AssertionUiState) {
        val holder = viewHolder as NodeChain
        val size = state.size
        val index = state.index
        val messageView = holder.innerCoordinator as TextView
        val item = state.item
        messageView.text = item.message
        val traceView = holder.outerCoordinator as TextView
        val emptyModel = EmptyErrorModel
        // For the empty model the trace view gets nine line breaks instead of trace text, and the
        // current button below is disabled.
        traceView.text = if (item == emptyModel) "\n\n\n\n\n\n\n\n\n" else item.traceText
        (holder.buffer as TextView).text = "${index + 1} / $size"
        (holder.tail as Button).isEnabled = index > 0
        (holder.head as Button).isEnabled = index < size - 1
        (holder.current as Button).isEnabled = item != emptyModel
    }

    /**
     * Ends the body with the closing delimiter, the boundary wrapped in two dashes on each side,
     * and returns it with a content type naming that boundary. Call it once, after every append:
     * the bytes stay in dialog, so a later append would land after the closing delimiter.
     */
    fun buildFormData(): HttpFormData {
        val output = dialog as ByteArrayOutputStream
        val builder = callbacks as StringBuilder
        builder.append("\r\n")
        builder.append("--")
        val boundary = viewHolder as String
        builder.append(boundary)
        builder.append("--")
        try {
            output.write(builder.toString().toByteArray(StandardCharsets.UTF_8))
        } catch (ignored: IOException) {
        }
        builder.delete(0, builder.length)
        return HttpFormData("multipart/form-data; boundary=" + boundary, output.toByteArray())
    }

    /**
     * Ids below 100000000 are cancelled with the download controller tag, larger ids without a
     * tag; either way the id is removed from the tracked array.
     */
    fun cancel(notificationId: Int) {
        val notifications = viewHolder as SparseArrayCompat<*>
        if (notificationId < 100000000) {
            getNotificationManager().cancel(notificationId, "Ya:DownloadNotificationsController")
            notifications.remove(notificationId)
            return
        }
        getNotificationManager().cancel(notificationId)
        notifications.remove(notificationId)
    }

    /**
     * Works out which fields of group need filling and returns them as update data, or null when
     * nothing would change. Each derived value is null when its field stays as it is.
     */
    fun completeUpdate(group: TabGroup): TabGroupUpdateData? {
        val deviceIdProvider = dialog as DeviceIdProvider
        val deviceIdLength = group.deviceId.length
        // deviceId: an empty group id takes the provider's id when there is one; a non-empty group
        // id is reported only when home info exists with an empty device id, so the home info gets
        // refilled; every other case gives null.
        val deviceId: String? = if (deviceIdLength == 0 && deviceIdProvider.deviceId != null) {
            deviceIdProvider.deviceId
        } else if (group.deviceId.length > 0) {
            val homeInfo = group.homeInfo
            if (homeInfo != null) {
                val homeDeviceId = homeInfo.deviceId
                if (homeDeviceId != null && homeDeviceId.length == 0) {
                    group.deviceId
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
        // deviceType: 0 becomes 6; a non-zero type gives null when home info has its own non-zero
        // type, and is reported as is when home info has type 0 or is absent.
        val deviceType: Int? = if (group.deviceType == 0) {
            Config.isBrowser()
            6
        } else if (group.homeInfo != null) {
            val homeInfo = group.homeInfo
            if (homeInfo == null || homeInfo.deviceType != 0) {
                null
            } else {
                group.deviceType
            }
        } else {
            group.deviceType
        }
        // Null derived values fall back to the group's own id and type, so the home info is
        // completed with the best values known.
        var homeInfo = ensureHomeInfoComplete(group.id, deviceId ?: group.deviceId,
                deviceType ?: group.deviceType, group.homeInfo)
        // Home info that comes back unchanged counts as no change.
        if (homeInfo == null || homeInfo == group.homeInfo) {
            homeInfo = null
        }
        // Non-syncable groups with a web or default id get a fresh random sync UUID; other ids get
        // none, and syncable groups keep theirs.
        val syncUuid: UUID? = if (group !is SyncableTabGroup) {
            val id = group.id
            if (id is WebTabGroupId) UUID.randomUUID() else if (id is DefaultTabGroupId) UUID.randomUUID() else null
        } else {
            null
        }
        // Example: a syncable group with a device id, type 3 and home info of type 3 whose own
        // device id is non-empty yields four nulls, so the method returns null.
        if (deviceId == null && deviceType == null && homeInfo == null && syncUuid == null) {
            return null
        }
        val id = group.id
        val syncableGroup = group.takeIfSyncable()
        // Only syncable groups bump their sync version, by one.
        val syncVersion = if (syncableGroup != null) syncableGroup.syncVersion + 1L else null
        val homeInfoChanged = homeInfo != null
        // Name, pinned spaces and window number come only from changed home info; otherwise they
        // stay null.
        val deviceName = homeInfo?.deviceName
        val pinnedSpaces = homeInfo?.pinnedSpaces
        val windowNumber = homeInfo?.windowNumber
        // Java constructor: title, color and type take their defaults (mask bits 2, 4 and 2048).
        return TabGroupUpdateData(id, null, null, deviceId, deviceType, deviceName, syncUuid, syncVersion,
                pinnedSpaces, windowNumber, homeInfoChanged, null, 2054)
    }

    /**
     * Creates a web view through the factory in dialog from the activity in callbacks and the
     * tracker in viewHolder; the callback and context travel in a barrier holder.
     */
    override fun create(context: Context, callback: RecordingRunnableLambda0) {
        (dialog as WebViewImplFactory).create(
                // The decompiled default mask 8188 leaves every parameter after the tracker at its default.
                WebViewCreateParams(callbacks as ViewBindingActivityImpl, viewHolder as IntentRequestTrackerImpl),
                BarrierHolder(2, callback, context))
    }

    /**
     * A new group carries the provider's device id, device type 6, the default color and no home
     * info.
     */
    fun createInitial(id: TabGroupId, title: String): SimpleTabGroup {
        val deviceId = (dialog as DeviceIdProvider).deviceId
        // A provider with no device id gives an empty string.
        val groupDeviceId = deviceId ?: ""
        Config.isBrowser()
        val color = DefaultTabGroupColor.INSTANCE
        return SimpleTabGroup(id, title, color, groupDeviceId, 6, null)
    }

    /**
     * Passes the bridge's native handle to the native call once: callbacks is cleared afterwards,
     * so repeated calls do nothing.
     */
    fun destroy() {
        val bridge = callbacks as PortalAccountInfoFetcherBridge<*>?
        if (bridge != null) {
            N.MkfKgqCe(bridge.mNativePortalAccountInfoFetcherBridge)
            callbacks = null
        }
    }

    /**
     * Handles the assertion dialog closing. When the checkbox in viewHolder is checked, a toast is
     * shown and field c on each observer's outer object is set to false. Then a toast is always
     * shown and the controller's c is set to null.
     */
    fun dismissHandler() {
        val barcodeHolder = callbacks as zza
        if (((viewHolder as NodeChain).cachedDiffer as CheckBox).isChecked) {
            val controller = barcodeHolder.zza as b41
            Toast.makeText(controller.a as Context, "Debug panel/Actions/Show assertion UI", 0).show()
            val observers = (controller.d as SearchNotifier).observers as ArrayList<*>
            val size = observers.size
            var i = 0
            while (i < size) {
                val observer = observers[i]
                i++
                (observer as `VisibilityController$assertionUiLifecycleCallbacks$1`).`this$0`.c = false
            }
        }
        val controller = barcodeHolder.zza as b41
        Toast.makeText(controller.a as Context, "Debug panel/Actions/Show assertion UI", 0).show()
        controller.c = null
        // If field f is set, clearing it is all that remains; otherwise field b on each observer's
        // outer object is set to false.
        if (controller.f) {
            controller.f = false
            return
        }
        val observers = (controller.d as SearchNotifier).observers as ArrayList<*>
        val size = observers.size
        var i = 0
        while (i < size) {
            val observer = observers[i]
            i++
            (observer as `VisibilityController$assertionUiLifecycleCallbacks$1`).`this$0`.b = false
        }
    }

    /**
     * Home info with device type 0 is rebuilt with the given id and type, keeping its name, pinned
     * spaces and window number; home info with a non-zero type is returned as is.
     */
    fun ensureHomeInfoComplete(id: TabGroupId, deviceId: String, deviceType: Int,
                               homeInfo: TabGroupHomeInfo?): TabGroupHomeInfo? {
        if (homeInfo != null && homeInfo.deviceType == 0) {
            return TabGroupHomeInfo(deviceId, homeInfo.deviceName, deviceType, homeInfo.pinnedSpaces,
                    homeInfo.windowNumber)
        }
        if (homeInfo != null && homeInfo.deviceType != 0) {
            return homeInfo
        }
        // Without home info, only a default group id gets new home info, named by the device info
        // provider, with no pinned spaces and window number -1; any other id gets null.
        if (id.isDefault()) {
            return TabGroupHomeInfo(deviceId, (viewHolder as TabGroupDeviceInfoProvider).name, deviceType, emptyList(),
                    -1)
        }
        return null
    }

    /**
     * Builder step: stores the fragment that build reads and returns this for chaining.
     */
    override fun fragment(fragment: Fragment): `PasswordDetailComponent$Builder` {
        viewHolder = fragment
        return this
    }

    /**
     * isEnabled is ignored; the description is the lazy value in dialog.
     */
    override fun getDescription(isEnabled: Boolean): String {
        return (dialog as LazyString).get() as String
    }

    @Suppress("UNCHECKED_CAST")
    override fun getElements(): List<CustomTrayViewElement> {
        // The list in callbacks is returned under an unchecked cast, the same object each time.
        return callbacks as List<CustomTrayViewElement>
    }

    /**
     * The icon is viewHolder's lazy value, cast to a Drawable.
     */
    override fun getIcon(): Drawable {
        return (viewHolder as LazyString).get() as Drawable
    }

    /**
     * The notification manager is obtained through the lazy provider in dialog on each call.
     */
    fun getNotificationManager(): NotificationManagerProxyImpl {
        return (dialog as LazyProvider).get() as NotificationManagerProxyImpl
    }

    override fun getTitle(): String {
        return (callbacks as LazyString).get() as String
    }

    /**
     * Builds a notification wrapper with "downloads" and metadata carrying notificationTag and
     * notificationId, titles it from a localized prefix string and the possibly shortened name,
     * and sets the delete intent only when one is given.
     */
    fun makeNotificationBuilder(fileName: String, deleteIntent: Cursor?, notificationTag: String,
                                notificationId: Int): RegistryImpl {
        val builder = ZoneRules.createNotificationWrapperBuilder("downloads",
                NotificationMetadata(0, notificationTag, notificationId))
        var title = fileName
        // Long file names are shortened, keeping the extension when it fits.
        if (title.length > 17) {
            val parts = Pattern.compile("\\.").split(title)
            // A name with no dot, or only a trailing one since split drops trailing empty parts,
            // gives one part; it is then cut to its first 16 characters plus an ellipsis.
            if (parts.size < 2) {
                title = title.substring(0, 16) + "\u2026"
            } else {
                val extension = parts[parts.size - 1]
                // Example: report_for_march.pdf has 20 characters and extension pdf, so
                // prefixLength is 12; appendSubstring gets 0 and 12 as bounds, and pdf is appended
                // after the ellipsis and dot.
                val prefixLength = 15 - extension.length
                // An extension of 15 or more characters leaves no room for a prefix, so the plain
                // 16-character cut is used.
                if (prefixLength <= 0) {
                    title = title.substring(0, 16) + "\u2026"
                } else {
                    val shortened = StringBuilder()
                    EnumUnboxingLocalUtility.appendSubstring(0, prefixLength, title, "\u2026.", shortened)
                    title = shortened.append(extension).toString()
                }
            }
        }
        // The string resource takes the shortened name as its format argument.
        builder.setContentTitle((callbacks as Application)
                .getString(R.string.bro_download_manager_notification_title_prefix, title))
        if (deleteIntent != null) {
            builder.setDeleteIntent(deleteIntent)
        }
        return builder
    }

    /**
     * Binds view with the button from dialog's set whose id equals the element's tag, or with null
     * when none matches.
     */
    override fun onBindCustomView(view: CustomTrayView, element: CustomTrayViewElement) {
        val tag = element.tag
        val button = (dialog as Set<*>).firstOrNull { (it as TrayButton).id == tag } as TrayButton?
        (viewHolder as OmnibarCustomIconsController).doBind(view, button)
    }

    /**
     * Stores the new connection strength in callbacks, then notifies the queue's listeners only
     * when its value differs from the last one announced.
     */
    fun onNetworkInfoChanged(connectionStrength: Int) {
        (callbacks as NetworkForecaster).mActiveNetworkConnectionStrength = connectionStrength
        val queue = viewHolder as CacheRequestsQueue
        val value = queue.value
        if (value != queue.mCurrentRequest as Boolean?) {
            queue.mCurrentRequest = value as Boolean
            val listeners = queue.mRequests as DirtyStack
            if (listeners.capacity != 0) {
                if (listeners.size != 0) {
                    PushException()
                }
                // size is raised before the walk and lowered in finally, unless the iterator had
                // already been closed.
                listeners.size++
                val iterator = `ListenerList$1`(listeners)
                val stack = iterator.`this$0` as DirtyStack
                try {
                    while (iterator.hasNext()) {
                        val listener = iterator.next() as `Waitable$Util$$ExternalSyntheticLambda0`?
                        if (listener != null) {
                            // A listener whose onNewValue returns false is removed during the
                            // walk, and so is a null entry.
                            if (!listener.onNewValue(value)) {
                                iterator.remove()
                            }
                            continue
                        }
                        iterator.remove()
                    }
                } finally {
                    if (iterator.mIsClosed) {
                        `bl0$$ExternalSyntheticLambda0`.`m$4`()
                        return
                    }
                    stack.size--
                    iterator.mIsClosed = true
                }
            }
        }
        val iterator = (dialog as ArrayList<*>).iterator()
        if (iterator.hasNext()) {
            throw `TLocalIoTSource$$ExternalSyntheticOutline0`.m(iterator)
        }
    }

    /**
     * Writes text as UTF-8 to a file named bro_, the formatted current time, then .txt, in the app
     * cache directory, replacing any file of that name, and returns a content URI through the
     * package's .FileProvider authority. An IOException from opening or writing reaches the
     * caller; the stream is closed either way.
     */
    @Throws(IOException::class)
    fun saveToFile(text: String): Uri {
        val fileName = `TLocalIoTSource$$ExternalSyntheticOutline0`.m("bro_",
                ((viewHolder as Lazy<*>).value as SimpleDateFormat).format(Calendar.getInstance().time), ".txt")
        val fileUtilManager = dialog as Lazy<*>
        val cacheDir = (fileUtilManager.value as FeatureSharingFileUtilManager).context.cacheDir
        // A failed mkdirs is not reported here; opening the file below then throws.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            cacheDir.exists()
        }
        val file = File(cacheDir, fileName)
        FileOutputStream(file).use { stream ->
            stream.write(text.toByteArray(Charsets.UTF_8))
        }
        val context = (fileUtilManager.value as FeatureSharingFileUtilManager).context
        return FileProvider.getUriForFile(context, context.packageName + ".FileProvider", file)
    }

    /**
     * Loads the reader dark mode preference into the LiveData in viewHolder.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateDarkModeState() {
        val darkMode = viewHolder as MutableLiveData<Boolean>
        val booksPreferences = callbacks as BooksPreferences
        // Without a stored choice the feature override value is the default, and false when that
        // value is null.
        val defaultValue = ((dialog as FeaturesCommon).mFeatureOverrideMap as MediatorLiveData<*>).value as Boolean?
        val enabledByDefault = defaultValue ?: false
        darkMode.value = booksPreferences.preferences.getBoolean("reader_dark_mode", enabledByDefault)
    }

    /**
     * Sets the div variable theme to dark or light to match the dark theme controller's current
     * state.
     */
    fun updateDivContextVariable() {
        val variable = if ((dialog as DarkThemeStateControllerImpl)._enabled) {
            Variable.StringVariable("theme", "dark")
        } else {
            Variable.StringVariable("theme", "light")
        }
        (callbacks as Div2Context).div2Component.mDivVariableController.putOrUpdate(variable)
    }

    companion object {

        @JvmStatic
        fun addGroupIfNeeded(builder: RegistryImpl) {
            // Group keys are set only on API 34 and later; earlier builders are left ungrouped by
            // this method.
            if (Build.VERSION.SDK_INT >= 34) {
                (builder.origin as NotificationCompat.Builder).mGroupKey = "download_group"
            }
        }

        /**
         * Cold state carries no device id or name, so both are empty. Home info exists only when
         * state.homeWindowNumber is present, and is its window number.
         */
        @JvmStatic
        fun createFromColdState(state: TabGroupColdStartState): SimpleTabGroup {
            val id = state.id
            val title = state.title
            val deviceType = state.deviceType
            val home = state.homeWindowNumber
            val homeInfo: TabGroupHomeInfo? = if (home != null) {
                TabGroupHomeInfo("", "", deviceType, emptyList(), home)
            } else {
                null
            }
            return SimpleTabGroup(id, title, DefaultTabGroupColor.INSTANCE, "", deviceType, homeInfo)
        }

        /**
         * Yields a syncable group only when both syncUuid and type are given; otherwise a simple
         * group, and syncVersion is dropped.
         */
        @JvmStatic
        fun createGroup(id: TabGroupId, title: String, color: TabGroupColor, deviceId: String, deviceType: Int,
                        syncUuid: UUID?, syncVersion: Long, homeInfo: TabGroupHomeInfo?, type: Int?): TabGroup {
            if (syncUuid != null && type != null) {
                return SyncableTabGroup(id, title, color, deviceId, deviceType, homeInfo, syncUuid, syncVersion, type)
            }
            return SimpleTabGroup(id, title, color, deviceId, deviceType, homeInfo)
        }

        @JvmStatic
        fun createRestored(data: TabGroupSavableData): TabGroup {
            val id = data.id
            val title = data.title
            val color = data.color
            val deviceId = data.deviceId
            val deviceType = data.deviceType
            val syncUuid = data.syncUuid
            val syncVersion = data.syncVersion
            val home = data.home
            // Saved home data is copied into new home info; missing home data gives none.
            return createGroup(id, title, color, deviceId, deviceType, syncUuid, syncVersion,
                    if (home != null) {
                        TabGroupHomeInfo(home.deviceId, home.deviceName, home.deviceType, home.pinnedSpaces,
                                home.windowNumber)
                    } else {
                        null
                    }, data.type)
        }

        /**
         * Gives every host already in the bundle the same expiry, now plus period in milliseconds,
         * and passes that time with 64 to processFlags.
         */
        @JvmStatic
        fun setHostDataValidPeriod(bundle: DashboardInfoBundleImpl, period: Long) {
            val validTime = System.currentTimeMillis() + period
            for (host in Collections.unmodifiableSet(bundle.unifiedHostData.keys)) {
                // The check runs once per host, so an immutable bundle throws before the first
                // change, and an empty bundle is never checked.
                bundle.throwIfImmutable()
                val hostData = bundle.getExistingOrCreate(host as UnifiedHost)
                hostData._dataValidTime = validTime
                hostData.processFlags(64, validTime)
            }
        }
    }
}
