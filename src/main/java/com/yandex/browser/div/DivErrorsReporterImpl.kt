/*
 * A single class implements many unrelated callback and provider interfaces: DivKit error
 * reporting, settings component building, download snackbars, tab sync events, overlay bounds,
 * fingerprint dialog state and several small providers. All of its state lives in two untyped
 * fields, contextName and reporter. Each constructor fills them with different objects, and each
 * method casts them to the type it needs at the point of use. A method whose cast does not match
 * what the chosen constructor stored throws a ClassCastException, or a NullPointerException when
 * the field is null. Some methods also overwrite the fields: buildStandardSnackbar replaces
 * contextName, while delayUntilReady, schedule and clean replace reporter, so later calls see the
 * new values.
 */
package com.yandex.browser.div


import com.yandex.browser.preferences.di.`BaseSettingsFragmentWithNavigationComponent$Builder`
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ConcatAdapterApp
import androidx.tracing.TraceApp
import com.galraro.logging.`LogLevel$EnumUnboxingLocalUtility`
import com.galraro.time.wrap
import com.yandex.alice.AliceWebChatUiColors
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl` as SettingsActivityComponentImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$BaseSettingsFragmentWithNavigationComponentImpl` as BaseSettingsFragmentWithNavigationComponentImpl
import com.yandex.browser.activator.ActivationEntry
import com.yandex.browser.activator.Activator
import com.yandex.browser.autocomplete.AutocompleteClidProvider
import com.yandex.browser.base.ui.StatusBarColorOverride
import com.yandex.browser.base.utils.NonNullFutureCallback
import com.yandex.browser.base.utils.Regions
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.`ExperimentsManagerDelegateImpl$1`
import com.yandex.browser.config.Features
import com.yandex.browser.config.NativePretendingSitesUrlHelper
import com.yandex.browser.dashboard.dashboardservice.DashboardRequestTaskOld
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoBundleImpl
import com.yandex.browser.downloader.DownloadCompletedHelper
import com.yandex.browser.downloader.`DownloadCompletedHelper$DownloadCompletedSnackbar$$ExternalSyntheticLambda3`
import com.yandex.browser.infobars.shortcuts.AddToHomescreenController.Mediator
import com.yandex.browser.infobars.shortcuts.ShortcutInfoBarController
import com.yandex.browser.iot.ui.IotWebInterfaceCallback
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.lib.alice.nativetabstubs.ui.AlicePageStubViewProvider
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetState
import com.yandex.browser.lib.slidepanel.tab.EcomJsEventStream
import com.yandex.browser.lib.tab.TabCoroutineScope
import com.yandex.browser.lib.tab.TabSyncNewTabInfo
import com.yandex.browser.lib.tab.group.`TabGroupSyncBridge$emit$1`
import com.yandex.browser.lib.tab.sync.SyncEvent
import com.yandex.browser.lib.tab.sync.SyncEvent.ManyTabsCreated
import com.yandex.browser.lib.tab.sync.SyncEvent.ManyTabsDeleted
import com.yandex.browser.lib.tab.sync.SyncEvent.TabChangedGroup
import com.yandex.browser.lib.tab.sync.SyncEvent.TabCreated
import com.yandex.browser.lib.tab.sync.SyncEvent.TabDeleted
import com.yandex.browser.lib.tab.sync.SyncEvent.TabGroupConvertedToCloud
import com.yandex.browser.lib.tab.sync.SyncEvent.TabGroupConvertedToLocal
import com.yandex.browser.lib.tab.sync.SyncEvent.TabGroupCreated
import com.yandex.browser.lib.tab.sync.SyncEvent.TabGroupDeleted
import com.yandex.browser.lib.tab.sync.SyncEvent.TabGroupMoved
import com.yandex.browser.lib.tab.sync.SyncEvent.TabGroupUpdated
import com.yandex.browser.lib.tab.sync.SyncEvent.TabGuidChanged
import com.yandex.browser.lib.tab.sync.SyncEvent.TabUpdated
import com.yandex.browser.lib.tab.sync.SyncEventHandler
import com.yandex.browser.lib.tab.sync.TabSyncerReporter
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory
import com.yandex.browser.menu.navigation.MenuNavigationDelayController
import com.yandex.browser.morda.nativetabstubs.CommonTabOpenAnimationController.StubResourceProvider
import com.yandex.browser.morda.nativetabstubs.aliceweb.WebAliceTabOpenAnimationController
import com.yandex.browser.navigation.intenthandler.IntentHandler
import com.yandex.browser.offlinentp.OfflineNtpSearchOmniProvider
import com.yandex.browser.omnibar.bars.bottombar.OmnibarLayout
import com.yandex.browser.personalinfo.list.InfoListAdapter
import com.yandex.browser.personalinfo.list.InfoListAdapterController
import com.yandex.browser.personalinfo.models.PersonInfo
import com.yandex.browser.popup.`ProgressDialog$$ExternalSyntheticLambda1`
import com.yandex.browser.preferences.di.BaseSettingsFragmentWithNavigationComponent
import com.yandex.browser.push.inapp.data.`InAppPushData$$ExternalSyntheticLambda0`
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.browser.report.realtime.RedirLogReporterWrapper
import com.yandex.browser.root.`MainRoot$$ExternalSyntheticLambda5`
import com.yandex.browser.rtm.ErrorLevel
import com.yandex.browser.search.BrowserSearchUriProviderForMainActivity
import com.yandex.browser.session.session2.SessionModel2Impl
import com.yandex.browser.shortcuts.`ShortcutIconHelper$ShortcutIconCallback` as ShortcutIconCallback
import com.yandex.browser.snackbar.YandexSnackbarBottomOffsetControllerImpl
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.div.DivDataTag
import com.yandex.div.core.DivErrorsReporter
import com.yandex.browser.passman.unlock.FingerprintDialogViews
import com.yandex.overlayview.`OverlayViewController$Bounds` as Bounds
import com.yandex.overlayview.`OverlayViewController$BoundsProvider` as BoundsProvider
import com.yandex.xplat.payment.sdk.InitializationParams
import com.yandex.yazeka.R
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.chromium.base.ObserverList
import ru.rustore.sdk.pushclient.coroutines.h
import ru.yandex.searchplugin.snackbar.SnackbarBuilder
import ru.yandex.searchplugin.snackbar.YandexSnackbar

/**
 * The interfaces share no state beyond the two fields below, so one instance is only meaningful
 * for the interface methods whose casts fit how it was constructed.
 */
class DivErrorsReporterImpl : `BaseSettingsFragmentWithNavigationComponent$Builder`, NonNullFutureCallback,
    DivErrorsReporter, ShortcutIconCallback, SyncEventHandler, MenuNavigationDelayController,
    StubResourceProvider, OfflineNtpSearchOmniProvider, BoundsProvider, InfoListAdapterController {
    /**
     * First untyped slot. Depending on the constructor it holds a label string used by report, a
     * session, an Activity, a TextView, a controller or an adapter; buildStandardSnackbar later
     * replaces it with the snackbar it builds.
     */
    @JvmField
    var contextName: Any? = null

    /**
     * Second untyped slot, usually the collaborator a callback forwards to (Activator,
     * DownloadCompletedHelper, TabSyncerReporter and others); get expects an AtomicReference here,
     * and schedule keeps the currently registered observer here.
     */
    @JvmField
    var reporter: Any? = null

    constructor(contextName: Any?, reporter: Any?) {
        this.contextName = contextName
        this.reporter = reporter
    }

    // Same as the two-argument constructor, but takes the arguments in reverse order.
    constructor(reporter: Any?, contextName: Any?, reversed: Boolean) {
        this.contextName = contextName
        this.reporter = reporter
    }

    /**
     * reporter stays null, so schedule's first call removes no earlier observer, and any method
     * that casts reporter to a non-null type throws.
     */
    constructor(contextName: Any?) {
        this.contextName = contextName
    }

    /**
     * Both fields are assigned before launch because the coroutine block is given this and may
     * read them. The IO dispatcher is limited to parallelism 1, so work dispatched through it runs
     * one task at a time.
     */
    constructor(
        contextName: ApplicationCoroutineDispatchersImpl,
        reporter: IntentHandler,
        scope: TabCoroutineScope,
        edsImpl: EcomJsEventStream
    ) {
        this.contextName = contextName
        this.reporter = reporter
        scope.launch(
            contextName.io.limitedParallelism(1, null),
            block = `TabGroupSyncBridge$emit$1`(edsImpl, this, null, 2) as (suspend CoroutineScope.() -> Unit),
        )
    }

    /**
     * Both fields point at the same MutableStateFlow, which starts with the value null.
     */
    constructor() {
        reporter = MutableStateFlow<Any?>(null)
        contextName = reporter
    }

    constructor(viewControllerParam: `MainRoot$$ExternalSyntheticLambda5`) {
        reporter = `ExperimentsManagerDelegateImpl$1`()
        contextName = viewControllerParam
    }

    /**
     * kind is ignored and both fields stay null.
     */
    constructor(kind: Int) {}

    /**
     * contextName becomes the TextView created from the personal info text button layout for
     * recyclerView. The click listener is constructed with this, so clicks are handled through
     * this object's fields.
     */
    constructor(recyclerView: ViewGroup) {
        contextName = `LogLevel$EnumUnboxingLocalUtility`.m(
            recyclerView, R.layout.personal_info_detail_text_button_item,
            recyclerView, false,
        ) as TextView

        reporter = `InAppPushData$$ExternalSyntheticLambda0`(4)

        (contextName as TextView).setOnClickListener(
            `ProgressDialog$$ExternalSyntheticLambda1`(this, 10)
        )
    }

    /**
     * reporter must be an Activator; the activation is tagged as an offline new tab page search
     * tap, and null is passed as the second argument.
     */
    override fun activateSearch() {
        (reporter as Activator).activate(ActivationEntry.OFFLINE_NTP_SEARCH_TAP, null)
    }

    /**
     * A new component is created on each call, from the settings activity component in contextName
     * and the application component in reporter.
     */
    override fun build(): BaseSettingsFragmentWithNavigationComponent {
        return BaseSettingsFragmentWithNavigationComponentImpl(
            contextName as SettingsActivityComponentImpl,
            reporter as `Yatagan$YazekaAppMainApplicationComponent`,
            0,
        )
    }

    /**
     * The snackbar message is always the download success string; textId only labels the action
     * button. Duration comes from the download manager config parameter, falling back to 0, and
     * the bottom margin equals the omnibar height in pixels so the snackbar clears the omnibar.
     */
    fun buildStandardSnackbar(textId: Int, listener: View.OnClickListener?): YandexSnackbar {
        val builder: SnackbarBuilder = SnackbarBuilder(
            R.string.bro_download_manager_download_success,
            ConfigCore.getParam(Features.DOWNLOAD_MANAGER, "snackbar_duration", 0)
        )

        val helper = reporter as DownloadCompletedHelper

        builder.bottomMargin = (helper.mOmnibarLayout.get() as OmnibarLayout).getHeightPx()

        builder.buttonCustomColor = ContextCompat.getColor(
            helper.mActivity, R.color.bro_infobar_snackbar_button_second_color
        )

        builder.dismissOnSwipe = wrap(
            `DownloadCompletedHelper$DownloadCompletedSnackbar$$ExternalSyntheticLambda3`(this, 0)
        )

        builder.setAction(textId, listener)


        // The built snackbar is attached to the activity's content view and stored in contextName,
        // overwriting whatever the constructor put there.
        contextName = builder.build(
            helper.mActivity.findViewById(android.R.id.content)
        )

        // The bottom bar adjustment is optional and is skipped when the helper's offset controller
        // currently holds no value.
        val placeAboveBottomBarProvider = helper.mSnackbarBottomOffsetController.value
        if (placeAboveBottomBarProvider != null) {
            (placeAboveBottomBarProvider as YandexSnackbarBottomOffsetControllerImpl)
                .placeAboveBottomBar(contextName as YandexSnackbar)
        }

        return contextName as YandexSnackbar
    }

    /**
     * After this, any method that casts reporter to a non-null type throws until reporter is
     * assigned again.
     */
    override fun clean() {
        reporter = null
    }

    /**
     * A fresh ComposeView is created on every call, using the provider's context; its content is
     * the provider's Content composable.
     */
    override fun createStubView(): View {
        val alicePageStubViewProvider: AlicePageStubViewProvider =
            (contextName as WebAliceTabOpenAnimationController).alicePageStubViewProvider
        val view = ComposeView(alicePageStubViewProvider.context)
        view.setContent {
            alicePageStubViewProvider.Content()
        }
        return view
    }

    /**
     * The runnable is only stored in reporter, replacing any earlier one; this method does not run
     * it.
     */
    override fun delayUntilReady(registration: Runnable) {
        reporter = registration
    }

    override fun errorStateHandler(): UpdatedTabFactory? {
        return (contextName as WebAliceTabOpenAnimationController).aliceErrorStateHandler
    }

    /**
     * Computes the value lazily. If the AtomicReference in reporter is empty, the function in
     * contextName is invoked and its result stored; later calls return the stored value. A null
     * result leaves the reference empty, so the next call invokes the function again.
     */
    suspend fun get(): Any? {
        val adviser: Any? = reporter
        val ref = adviser as AtomicReference<Any?>
        if (ref.get() == null) {
            ref.set((contextName as h.b).invoke())
        }
        return ref.get()
    }

    /**
     * Starts from the delegate's bounds. If a saved centre exists under the psuid and tsid keys
     * (-1 means absent, and both must be present), the window rectangle is moved in place to
     * centre on it. The same Bounds object is returned either way.
     */
    override fun getBounds(parentWidth: Int, parentHeight: Int): Bounds {
        val original: Bounds = (contextName as BoundsProvider).getBounds(parentWidth, parentHeight)

        val params = reporter as InitializationParams
        var center: Point? = null
        var x = CommonPreferences.getInt(params.psuid, -1)
        if (x != -1) {
            var y = CommonPreferences.getInt(params.tsid, -1)
            if (y != -1) {
                // A square parent counts as portrait.
                val isPortrait = parentHeight >= parentWidth
                // The saved position was taken in the other orientation, so rescale it.
                if (CommonPreferences.getBoolean(params.appid, true) != isPortrait) {
                    // Multiplying before dividing keeps integer precision. Example: x=300, y=800
                    // saved in portrait, now 2000x1000 landscape: x = 300*2000/1000 = 600, y =
                    // 800*1000/2000 = 400.
                    x = x * parentWidth / parentHeight
                    y = y * parentHeight / parentWidth
                }
                center = Point(x, y)
            }
        }

        if (center == null) {
            return original
        }
        // The Rect is mutated directly, so the delegate's Bounds instance itself carries the new
        // position.
        val mutableWindowBounds: Rect = original.windowBounds

        val width: Int = mutableWindowBounds.width()
        val height: Int = mutableWindowBounds.height()

        // Width and height are kept. Example: width 400, height 200, centre (600,400) gives left
        // 400, top 300, right 800, bottom 500; with an odd width, width/2 truncates, so the extra
        // pixel falls on the right.
        mutableWindowBounds.left = center.x - width / 2
        mutableWindowBounds.top = center.y - height / 2
        mutableWindowBounds.right = mutableWindowBounds.left + width
        mutableWindowBounds.bottom = mutableWindowBounds.top + height

        return original
    }

    /**
     * Returns an empty string when no default search URI is produced; otherwise the URI's clid is
     * replaced before it is converted to a string.
     */
    fun getDefaultSearchDestination(query: String?): String {
        val fixedUri: Uri? = (contextName as BrowserSearchUriProviderForMainActivity).getDefaultSearchUri(query, null)

        return if (fixedUri != null) (reporter as AutocompleteClidProvider).replaceClid(fixedUri)
            .toString() else ""
    }

    override fun getPlaceholderText(): String? {
        return contextName as String?
    }

    override fun getRecyclerAdapter(): ConcatAdapterApp? {
        return reporter as ConcatAdapterApp?
    }

    /**
     * Removes from the session the tabs and groups that sync deleted (each removal runs on the
     * session's background scope), and drops deleted tabs from its inserted tabs.
     */
    override fun handleEvent(event: SyncEvent) {
        val session = contextName as SessionModel2Impl

        // The result of this call is not used.
        event.toString()

        val tabSyncerReporter = reporter as TabSyncerReporter

        // The background event log is written only when the tab groups sync parameter is true; it
        // defaults to false.
        if (ConfigCore.getParam(Features.TAB_GROUPS_SYNC, "background_reporting_enabled", false)) {
            tabSyncerReporter.logEvent(
                "tab groups background sync event",
                mapOf(Pair("event", event.toString())),
            )
        }

        when (event) {
            is TabDeleted -> {
                session.removeTabBySyncId(event.tabSyncId)
            }

            is ManyTabsDeleted -> {
                // A set gives constant-time membership checks for each inserted tab.
                val deletedTabs = event.tabSyncIds.toSet()

                // The loop iterates over a copied list of the snapshot's entries, so removing from
                // insertedTabs inside the loop does not alter the collection being iterated.
                val copy = session.insertedTabs.snapshot().entries.toList()

                for (entry in copy) {
                    if (deletedTabs.contains(entry.value.syncId)) {
                        session.insertedTabs.remove(entry.key)
                    }
                }

                // Inserted tabs are pruned first, then the whole batch is removed from the session
                // in one call.
                session.removeTabsBySyncIds(event.tabSyncIds)
            }

            is TabGroupDeleted -> {
                session.removeTabGroupBySyncUuid(event.groupSyncId)
            }

            is TabGuidChanged, is TabChangedGroup, is TabCreated, is ManyTabsCreated,
            is TabGroupCreated, is TabGroupUpdated, is TabGroupMoved, is TabUpdated,
            is TabGroupConvertedToLocal, is TabGroupConvertedToCloud -> Unit
        }
    }

    /**
     * True only when the adapter has at least one info entry.
     */
    override fun hasData(): Boolean {
        return (contextName as InfoListAdapter).infos.size > 0
    }

    override fun isNeedToDelayNavigation(): Boolean {
        return (contextName as Activator).mIsActivationInProgress
    }

    /**
     * Returns false regardless of state.
     */
    override fun isShowStubWithAnimation(): Boolean {
        return false
    }

    /**
     * The failure is passed unchanged to the request task in reporter.
     */
    override fun onFailure(t: Throwable) {
        (reporter as DashboardRequestTaskOld).onTaskFailure(t)
    }

    /**
     * url and icon are ignored; the info bar is shown through the controller in contextName, using
     * the mediator in reporter.
     */
    override fun onIconAvailable(url: String?, icon: Bitmap?) {
        (contextName as ShortcutInfoBarController)
            .showShortcutInfoBar(8214, reporter as Mediator)
    }

    /**
     * The dismissal runnable is posted to the mediator's handler, so it runs later on that
     * handler's thread, not during this call.
     */
    override fun onIconUnavailable(url: String?) {
        (reporter as Mediator).mHandler.post(
            `DivErrorsReporterImpl$ViewDismissedRunnable`(this)
        )
    }

    /**
     * Runtime errors are reported at ERROR level unconditionally, unlike warnings, which depend on
     * a config flag.
     */
    override fun onRuntimeError(tag: DivDataTag, e: Throwable) {
        report(ErrorLevel.ERROR, e, tag)
    }

    /**
     * The new bundle is appended into the bundle accumulated in contextName, and the task receives
     * the accumulated bundle, not the new one. A bundle of another type makes the cast throw.
     */
    override fun onSuccess(newInfoBundle: Any?) {
        (newInfoBundle as DashboardInfoBundleImpl)

        val dashboardInfoBundleImpl: DashboardInfoBundleImpl = contextName as DashboardInfoBundleImpl
        dashboardInfoBundleImpl.appendAll(newInfoBundle)

        (reporter as DashboardRequestTaskOld).onTaskSuccess(dashboardInfoBundleImpl)
    }

    /**
     * Warnings are reported only when this feature parameter is true; it defaults to false, so by
     * default warnings are dropped.
     */
    override fun onWarning(tag: DivDataTag, e: Throwable) {
        val feature = Features.DIVKIT_RUNTIME_ERRORS_REPORTING_FEATURE
        if (ConfigCore.getParam(feature, feature.dragAndDropEnabledParam, false)) {
            report(ErrorLevel.WARN, e, tag)
        }
    }

    fun report(level: ErrorLevel, e: Throwable, tag: DivDataTag) {
        // The wrapper has to be present, although the error goes to the static logger.
        val wrapper = reporter as RedirLogReporterWrapper
        // The message has the form "<contextName>: <exception message>"; a null label or message
        // appears as "null". The level, exception and tag travel together in the callback object.
        RedirLogReporter.logServiceError(
            "divkit",
            "divkit_error",
            "${contextName as String?}: ${e.message}",
            null,
            IotWebInterfaceCallback(level, e, tag, 2),
        )
    }

    /**
     * Replaces the previously scheduled block. The old observer is unregistered, and the new block
     * is kept in reporter so the next call can unregister it.
     */
    fun schedule(block: Function0<*>?) {
        val banner = contextName as TabSyncNewTabInfo

        val mOnVisibilityChanged = banner.state as ObserverList<Function0<*>?>

        if (reporter != null) {
            mOnVisibilityChanged.removeObserver(reporter as Function0<*>)
        }

        this.reporter = block

        // When the bottom sheet state already equals 4, the block runs at once and is not
        // registered; block must then be non-null. Otherwise it waits as a visibility observer.
        if ((banner.syncId as ContextSearchBottomSheetState).state.value == 4) {
            block!!.invoke()
        } else {
            mOnVisibilityChanged.addObserver(block)
        }
    }

    /**
     * Status 0 is the fingerprint request, 1 an error, 2 success; any other value gets the request
     * icon and colour. Statuses 1 and other values leave the text unchanged; only icon and colour
     * change.
     */
    fun setViewState(views: FingerprintDialogViews, status: Int) {
        val icon: Drawable?
        val color: Int
        val host: Activity = contextName as Activity

        when (status) {
            0 -> {
                (views.quasarUrl as TextView)
                    .setText(R.string.bro_password_manager_fingerprint_dialog_icon_description)

                icon = TraceApp.getDrawable(
                    host,
                    R.drawable.bro_password_manager_unlock_dialog_fingerprint
                )

                color = TraceApp.getColor(
                    host,
                    R.color.bro_password_manager_dialog_fingerprint_request_color
                )
            }

            1 -> {
                icon = TraceApp.getDrawable(
                    host,
                    R.drawable.bro_password_manager_unlock_dialog_fingerprint_error
                )

                color = TraceApp.getColor(
                    host,
                    R.color.bro_password_manager_dialog_error_color
                )
            }

            2 -> {
                (views.quasarUrl as TextView)
                    .setText(R.string.bro_password_manager_fingerprint_dialog_icon_success)

                icon = TraceApp.getDrawable(
                    host,
                    R.drawable.bro_password_manager_unlock_dialog_fingerprint_success
                )

                color = TraceApp.getColor(
                    host,
                    R.color.bro_password_manager_dialog_success_color
                )
            }

            else -> {
                icon = TraceApp.getDrawable(
                    host,
                    R.drawable.bro_password_manager_unlock_dialog_fingerprint
                )

                color = TraceApp.getColor(
                    host,
                    R.color.bro_password_manager_dialog_fingerprint_request_color
                )
            }
        }

        (views.host as ImageView).setImageDrawable(icon)
        (views.quasarUrl as TextView).setTextColor(color)
    }

    /**
     * The feature check comes first, so the URL helper is not consulted while the feature is off.
     */
    override fun skipDrawableInsert(url: String): Boolean {
        return Features.CORAL_ALICE.isEnabled() && NativePretendingSitesUrlHelper.isAliceUrl(url)
    }

    override fun statusBarManagerOverride(): StatusBarColorOverride {
        // The background follows the theme. The second flag is the inverse of dark mode; the other
        // fields keep their defaults.
        return StatusBarColorOverride(
            ((if ((reporter as DarkTheme).isEnabled()) AliceWebChatUiColors.`backgroundColorDark$delegate` else AliceWebChatUiColors.`backgroundColorLight$delegate`) as Lazy<*>).value as Int,
            !(reporter as DarkTheme).isEnabled(),
        )
    }

    override fun updateInfoList(infos: List<PersonInfo>) {
        (contextName as InfoListAdapter).updateInfos(infos)
    }

    override fun updateLoggingState() {
    }

    companion object {
        // getExtraNativeFeaturesOverrides moved to
        // com.yandex.browser.config.ExperimentsManagerDelegateImpl$NativeOverrides, beside its only
        // caller.

        @JvmStatic
        fun getSecondContents(yandexUid: String?, badUid: String?): String? {
            // Prefers badUid when non-empty, otherwise yandexUid, otherwise "". The result is
            // never null: (null, null) gives "", ("a", "") gives "a", ("a", "b") gives "b".
            return if (TextUtils.isEmpty(badUid)) (if (TextUtils.isEmpty(yandexUid)) "" else yandexUid) else badUid
        }

        @JvmStatic
        fun isInGDPR(yandexId: String?): Boolean {
            // Null or empty ids return false before the !! is reached. Upper-casing with
            // Locale.ROOT keeps the region match independent of the device locale.
            return !TextUtils.isEmpty(yandexId)
                    && Regions.isFromGroup(yandexId!!.uppercase(Locale.ROOT), Regions.GROUP_GDPR)
        }
    }
}
