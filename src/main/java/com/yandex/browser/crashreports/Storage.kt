/*
 * Storage has one role per instance, fixed by the constructor that builds it. mPreferences holds
 * that role's target: a SharedPreferences file, an Intent, a Channel of sync events, a
 * MediatorLiveData, a LightSensor, a tray-icon or omnibar controller, a dashboard DAO or a dialog
 * chain. Each interface method casts mPreferences to the one type it needs. A method may therefore
 * be called only on an instance built for its role; on any other instance the cast throws
 * ClassCastException. The methods share no state beyond classId and mPreferences, and apart from
 * the sensor, popup and dialog callbacks they can be called in any order.
 */
package com.yandex.browser.crashreports


import com.yandex.browser.lib.tab.sync.`SyncEventChannelFactory$SyncEventsChannel`
import com.yandex.browser.tabs.controls.`TabTypeController$TabType`
import org.chromium.components.infobars.`InfoBarListeners$Dismiss`
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.`Latch$await$2$2`
import androidx.compose.ui.node.NodeChain
import androidx.lifecycle.FlowExtAppKt
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.util.DBUtilApp
import com.yandex.alice.history.core.storage.dao.DialogDaoLambda
import com.yandex.browser.BrowserKeyboardController
import com.yandex.browser.autofill.service.data.DatasetBuilder
import com.yandex.browser.base.utils.OnBackKeyPressListener
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.NativePretendingSitesUrlHelper
import com.yandex.browser.dashboard.db.room.DashboardDaoCall
import com.yandex.browser.dashboard.db.room.IconUpdateData
import com.yandex.browser.dashboard.db.room.IconUpdateTableBridge
import com.yandex.browser.dashboard.db.room.host.DashboardHostDao_Impl
import com.yandex.browser.dashboard.db.room.host.DashboardHostEntity
import com.yandex.browser.dfm.SplitInstallReporter
import com.yandex.browser.download.manager.`UtilsKt$sam$i$androidx_lifecycle_Observer$0`
import com.yandex.browser.download.manager.data.`DownloadsDataSource$special$$inlined$zip$1`
import com.yandex.browser.dropoldcache.FileUtilsLambda
import com.yandex.browser.flex.common.FlexDocumentLoadingWatcher
import com.yandex.browser.gdpr.GdprPopupFactoryLambda1
import com.yandex.browser.infobars.longtap.LongTapInfoBarController
import com.yandex.browser.inside.content.InsideContent
import com.yandex.browser.lib.slowvideo.omnibarpanel.tab.ActiveTabIdProvider
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider
import com.yandex.browser.lib.tab.model.TabModelFunction
import com.yandex.browser.lib.tab.sync.SyncEvent
import com.yandex.browser.lib.tab.sync.SyncEventChannelFactory
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory
import com.yandex.browser.menu.`DefaultMenuController$$ExternalSyntheticLambda2`
import com.yandex.browser.morda.`MordaAlicePromoLauncher$$ExternalSyntheticLambda0`
import com.yandex.browser.morda.nativetabstubs.CommonTabOpenAnimationController
import com.yandex.browser.morda.nativetabstubs.verticals.VerticalsTabOpenAnimationController
import com.yandex.browser.nightmode.`LightLevelTracker$ActiveWebContentsObserver$$ExternalSyntheticLambda0`
import com.yandex.browser.nightmode.LightSensor
import com.yandex.browser.notifications.NotificationsController
import com.yandex.browser.notifications.YandexEnvironmentOptions
import com.yandex.browser.omnibar.OmnibarMargin
import com.yandex.browser.omnibar.bars.findinpage.FindInPageControllerProxy
import com.yandex.browser.onboarding.CommonPopupFactoryImpl
import com.yandex.browser.onboarding.DefaultPopupsShownState
import com.yandex.browser.passman.ActivityHolder
import com.yandex.browser.passman.cardman.dialog.CvcUnmaskDialogController
import com.yandex.browser.passman.unlock.DialogBodyListener
import com.yandex.browser.popup.PopupWindow
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.browser.root.ClidProviderHolder
import com.yandex.browser.tabs.controls.TabTypeController
import com.yandex.browser.utils.`FlowUtils$first$1`
import com.yandex.browser.preferences.fragments.`PassmanConflictsFragment$MergeButton`
import com.yandex.feedsdk.di.DoubleCheckProvider
import com.yandex.omnibarmenu.sliding.SlidingMenuOmnibarMenuLayoutController
import com.yandex.yazeka.R
import flex.loader.DocumentLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.trySendBlocking
import org.chromium.chrome.browser.contextmenu.ContextMenuPopulator
import org.chromium.chrome.browser.contextmenu.ContextMenuPopulatorFactory
import org.chromium.components.infobars.InfoBar
import yads.`mx$$ExternalSyntheticLambda0`

/**
 * One instance is passed wherever any one of these callback interfaces is expected. Only the
 * interface that matches the stored target does useful work; the rest cast mPreferences to a type
 * it does not hold.
 */
class Storage : IconUpdateTableBridge, `InfoBarListeners$Dismiss`, ContextMenuPopulatorFactory,
    ActiveTabIdProvider, `SyncEventChannelFactory$SyncEventsChannel`,
    CommonTabOpenAnimationController.StubResourceProvider, LightSensor.SensorState, OmnibarMargin,
    OnBackKeyPressListener, PopupWindow.OnDismissListener, DialogBodyListener {

    // Selects the role this instance plays; each constructor sets it.
    @JvmField
    val classId: Int

    // Role-dependent target object (preferences, intent, controller, channel, ...).
    @JvmField
    var mPreferences: Any? = null

    /**
     * mPreferences depends on classId. With classId 16 it stays null. With 19 it holds the channel
     * that hasEvents, handleEvent, iterator and retrieveEvents later cast to Channel.
     * Every other id gets a Kotlin lazy delegate, so that value is not built until its first
     * access.
     */
    constructor(classId: Int) {
        this.classId = classId
        when (classId) {
            16 -> {}
            19 -> mPreferences = Channel<SyncEvent>(Channel.UNLIMITED)
            else -> mPreferences = lazy(GdprPopupFactoryLambda1(21))
        }
    }

    /**
     * The target is stored as given, with no check. The caller must pair classId with a target of
     * the type the matching methods cast to.
     */
    constructor(target: Any?, classId: Int) {
        this.classId = classId
        mPreferences = target
    }

    /**
     * classId is always 8 here. Only the watcher is stored; the preferences wrapper argument is
     * not kept.
     */
    constructor(impl: CommonPreferencesWrapperImpl, watcher: FlexDocumentLoadingWatcher) {
        classId = 8
        mPreferences = watcher
    }

    /**
     * Opens the file in MODE_PRIVATE (0). The name "MAIN" maps to "crashreports_storage", and any
     * other name gets a prefix: "render" becomes "render_crashreports_storage". Each name
     * therefore has its own file.
     */
    constructor(application: Application, name: String) {
        classId = 0
        mPreferences = application.getSharedPreferences(
            if (name != "MAIN") name + "_crashreports_storage" else "crashreports_storage", 0
        )
    }

    /**
     * Builds a MediatorLiveData fed by two sources, a mapped client-config stream and the
     * tab-state LiveData. Each source's observer holds the result and the other source, so an
     * update from either side can combine with the latest value of its partner.
     */
    constructor(builder: DatasetBuilder, factory: UpdatedTabFactory) {
        classId = 6
        // The map transform re-runs on every client-config change, and the mapped LiveData is the
        // source registered below, not the raw config.
        val clientConfig = FlowExtAppKt.map(
            builder.mClientConfigData as MutableLiveData<*>,
            FileUtilsLambda(22)
        )
        val tabStates = factory.tabStatesFactory as MutableLiveData<*>
        val result = MediatorLiveData<Any>(0)
        val onClientConfig = `DownloadsDataSource$special$$inlined$zip$1`(result, tabStates, 3)
        // MediatorLiveData forwards source changes only while the result has active observers, so
        // neither callback runs until someone observes mPreferences.
        result.addSource(clientConfig, `UtilsKt$sam$i$androidx_lifecycle_Observer$0`(onClientConfig, 0))
        val onTabStates = `Latch$await$2$2`(6, result, clientConfig)
        result.addSource(tabStates, `UtilsKt$sam$i$androidx_lifecycle_Observer$0`(onTabStates, 0))
        mPreferences = result
    }

    /**
     * Rhythm is checked before market, and the first match returns. For example, a URL matching
     * the rhythm regex while the active tab is MARKET, with specialColoringEnabled true, yields
     * rhythm_page_dark_theme_stub without the market checks running.
     */
    override fun byUrl(url: String): Int? {
        val tabTypeController = (mPreferences as VerticalsTabOpenAnimationController).tabTypeController
        val rhythm = Features.RHYTHM_PRETENDING_TO_BE_NATIVE
        // The whole rhythm branch is skipped unless its "animation_with_stubs" parameter is true,
        // which defaults to false when unset.
        if (ConfigCore.getParam_gJ3kvFI(rhythm, "animation_with_stubs", false)) {
            // Null or blank URLs, or a disabled feature, never match. Regex.matches needs the
            // whole URL to match, not a substring.
            val isRhythmSite = if (url != null && !url.isBlank() && rhythm.isEnabled) {
                ((NativePretendingSitesUrlHelper.`rhythmRegexp$delegate` as Lazy<*>).value as Regex).matches(url)
            } else {
                false
            }
            // No stub is returned when the active tab already has the rhythm type.
            if (isRhythmSite && tabTypeController.mActiveTabType != `TabTypeController$TabType`.RHYTHM) {
                return if (rhythm.getSpecialColoringEnabled()) {
                    R.drawable.rhythm_page_dark_theme_stub
                } else {
                    R.drawable.rhythm_page_stub
                }
            }
        }

        val market = Features.MARKET_PRETENDING_TO_BE_NATIVE
        if (ConfigCore.getParam_gJ3kvFI(market, "animation_with_stubs", false)) {
            val isMarketSite = if (url != null && !url.isBlank() && market.isEnabled) {
                ((NativePretendingSitesUrlHelper.`marketRegexp$delegate` as Lazy<*>).value as Regex).matches(url)
            } else {
                false
            }
            // As with rhythm, the market stub is skipped when the active tab is already MARKET.
            if (isMarketSite && tabTypeController.mActiveTabType != `TabTypeController$TabType`.MARKET) {
                return if (market.getSpecialColoringEnabled()) {
                    R.drawable.market_page_light_theme_stub
                } else {
                    R.drawable.market_page_stub
                }
            }
        }
        // Null means neither site matched, so the caller gets no stub resource.
        return null
    }

    override fun cacheTimeIsOut() {}

    /**
     * A preload starts only once the stored "fresh till" time has passed. A key never written
     * reads as 0, so it always counts as due. With a stored 1000 and a current time of 999 it is
     * skipped; at 1000 it launches. The key name and this instance go to the launched job
     * together.
     */
    fun considerPreloadByTTL(scope: CoroutineScope, loader: DocumentLoader) {
        val profile = Features.FLEX_PROFILE
        if (profile.isEnabled) {
            val path = ConfigCore.getParam_ErsxzFM(profile, "path", "")
            if (System.currentTimeMillis() >= CommonPreferences.getLong("flex_profile_fresh_till", 0L)) {
                scope.launch(
                    block = `FlowUtils$first$1`(loader, path, this, "flex_profile_fresh_till", null, 4) as suspend CoroutineScope.() -> Unit,
                )
            }
        }
        val bottomSheet = Features.FLEX_BOTTOM_SHEET
        if (bottomSheet.isEnabled) {
            val path = ConfigCore.getParam_ErsxzFM(bottomSheet, "path", "")
            if (System.currentTimeMillis() >= CommonPreferences.getLong("flex_bottom_sheet_fresh_till", 0L)) {
                scope.launch(
                    block = `FlowUtils$first$1`(loader, path, this, "flex_bottom_sheet_fresh_till", null, 4) as suspend CoroutineScope.() -> Unit,
                )
            }
        }
    }

    /**
     * Unlike considerPreloadByTTL, this ignores the stored fresh-till times and launches a load
     * for every enabled feature on each call.
     */
    fun considerSecondaryDocumentsPreload(scope: CoroutineScope, loader: DocumentLoader) {
        val profile = Features.FLEX_PROFILE
        if (profile.isEnabled) {
            val path = ConfigCore.getParam_ErsxzFM(profile, "path", "")
            scope.launch(
                block = `FlowUtils$first$1`(loader, path, this, "flex_profile_fresh_till", null, 4) as suspend CoroutineScope.() -> Unit,
            )
        }
        val bottomSheet = Features.FLEX_BOTTOM_SHEET
        if (bottomSheet.isEnabled) {
            val path = ConfigCore.getParam_ErsxzFM(bottomSheet, "path", "")
            scope.launch(
                block = `FlowUtils$first$1`(loader, path, this, "flex_bottom_sheet_fresh_till", null, 4) as suspend CoroutineScope.() -> Unit,
            )
        }
    }

    /**
     * Each call builds a new populator around the stored InsideContent.
     */
    override fun createContextMenuPopulator(): ContextMenuPopulator {
        return ActivityHolder(mPreferences as InsideContent, 9)
    }

    /**
     * Returns null when no intent was stored, instead of throwing.
     */
    fun getAction(): String? {
        val intent = mPreferences as Intent?
        if (intent != null) {
            return intent.action
        }
        return null
    }

    /**
     * Reading an extra unparcels the Intent's Bundle, which can throw a RuntimeException for
     * malformed or unknown parcelled data. That case, like a missing intent, yields false.
     */
    fun getBooleanExtra(name: String): Boolean {
        val intent = mPreferences as Intent? ?: return false
        return try {
            intent.getBooleanExtra(name, false)
        } catch (e: RuntimeException) {
            false
        }
    }

    /**
     * Reads the margin from omnibarWrapper while it is VISIBLE (0), and otherwise from omnibar.
     * updateBottomMargin makes the same choice, so reads and writes always touch the same view.
     */
    override fun getBottomMargin(): Int {
        val controller = (mPreferences as DoubleCheckProvider).get()
                as SlidingMenuOmnibarMenuLayoutController
        val omnibarWrapper = controller.omnibarWrapper
        return ((if (omnibarWrapper.visibility != 0) controller.omnibar else omnibarWrapper)
            .layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
    }

    fun getData(): Uri? {
        val intent = mPreferences as Intent?
        if (intent != null) {
            return intent.data
        }
        return null
    }

    /**
     * True while the channel still holds buffered events not yet received.
     */
    override val hasEvents: Boolean
        get() = !(mPreferences as Channel<*>).isEmpty

    /**
     * Returns null when there is no active tab or the tab has no id; otherwise returns the id's
     * string form.
     */
    override fun getId(): String? {
        val tab = (mPreferences as ActiveTabProvider).value
        if (tab != null) {
            val tabId = tab.tabId
            if (tabId != null) {
                return tabId.toString()
            }
        }
        return null
    }

    /**
     * A missing key reads as 0. Per the SharedPreferences contract, a non-int value stored under
     * the key throws ClassCastException.
     */
    fun getInt(key: String): Int {
        return (mPreferences as SharedPreferences).getInt(key, 0)
    }

    /**
     * As with the other extra readers, a missing intent or a throw while unparcelling gives null.
     */
    fun getParcelableExtra(name: String): Parcelable? {
        val intent = mPreferences as Intent? ?: return null
        return try {
            intent.getParcelableExtra(name)
        } catch (e: RuntimeException) {
            null
        }
    }

    fun getStringExtra(name: String): String? {
        val intent = mPreferences as Intent? ?: return null
        return try {
            intent.getStringExtra(name)
        } catch (e: RuntimeException) {
            null
        }
    }

    /**
     * Any result other than Failed returns at once. On failure, the exception from the result,
     * which may be null, is handed to m.
     */
    override fun handleEvent(event: SyncEvent) {
        val result = (mPreferences as Channel<SyncEvent>).trySendBlocking(event)
        if (!result.isFailure) {
            return
        }
        `mx$$ExternalSyntheticLambda0`.m(result.exceptionOrNull())
    }

    /**
     * False both when the extra is absent and when the Bundle cannot be read.
     */
    fun hasExtra(name: String): Boolean {
        val intent = mPreferences as Intent? ?: return false
        return try {
            intent.hasExtra(name)
        } catch (e: RuntimeException) {
            false
        }
    }

    /**
     * Null when the DAO has no row for the host; otherwise only the stored apple icon CRC is
     * exposed.
     */
    override fun iconData(host: String): IconUpdateData? {
        val entity = (mPreferences as DashboardHostDao_Impl).hostData(host)
        if (entity != null) {
            return IconUpdateData(entity.appleIconCrc)
        }
        return null
    }

    /**
     * The new row stores the host, the CRC and the current time as its timestamp. Its other
     * columns are null. The write runs through performBlocking on the DAO's database.
     */
    override fun insertWithIcon(crc: Long, host: String) {
        val dao = mPreferences as DashboardHostDao_Impl
        val entity = DashboardHostEntity(host, null, null, System.currentTimeMillis(), null, crc)
        DBUtilApp.performBlocking(dao.__db, false, true, DashboardDaoCall(19, dao, entity))
    }

    /**
     * Every call returns a new iterator over the same channel. Receiving removes an element, so
     * events taken by one iterator are gone for the others.
     */
    override fun iterator(): ChannelIterator<SyncEvent> {
        val channel = mPreferences as Channel<SyncEvent>
        return channel.iterator()
    }

    /**
     * Cancels the background task without interrupting it and drops it, then stops listening to
     * the sensor. Every pending observer gets -1.0f instead of a reading and is then removed, so
     * none waits forever after the activity is gone.
     */
    override fun onActivityDestroy() {
        val sensor = mPreferences as LightSensor
        val backgroundTask = sensor.mBackgroundTask
        if (backgroundTask != null) {
            backgroundTask.cancel(false)
            sensor.mBackgroundTask = null
        }
        sensor.mSensorManager.unregisterListener(sensor.mLightSensorListener)
        val observers = sensor.mObservers
        val iterator = observers.iterator()
        while (iterator.hasNext()) {
            (iterator.next() as `LightLevelTracker$ActiveWebContentsObserver$$ExternalSyntheticLambda0`).onReady(-1.0f)
        }
        observers.clear()
    }

    /**
     * Back-press handling is delegated entirely to the find-in-page proxy, and its result decides
     * whether the key is consumed.
     */
    override fun onBackKeyPressed(): Boolean {
        return (mPreferences as FindInPageControllerProxy).close(5)
    }

    override fun onChangeType() {}

    /**
     * The target is a CVC unmask dialog controller. (The tab role, classId 26, and the tray-icon
     * role, classId 14, moved to their owners' listeners; no file creates them here.)
     */
    override fun onDismiss() {
        (mPreferences as CvcUnmaskDialogController).closeDialog(false, true)
    }

    override fun onError() {}

    /**
     * On failure only the dialog closes; no keyboard hiding or popup happens, unlike onSuccess.
     */
    override fun onFail() {
        NodeChain.`_$$Nest$mcloseDialog`(mPreferences as NodeChain)
    }

    /**
     * The current info bar reference is cleared first. Notifications resume only if the long-tap
     * environment is among those the suspender holds, and only when a notifications controller is
     * present.
     */
    override fun onInfoBarDismissed(bar: InfoBar) {
        val controller = mPreferences as LongTapInfoBarController
        controller.mCurrentInfoBar = null
        val notificationsControllerOptional = controller.mNotificationsController
        if (notificationsControllerOptional.isPresent) {
            val notificationsController = notificationsControllerOptional.get() as NotificationsController
            val environmentSet = notificationsController.mNotificationsSuspender.mEnvironmentSet
            val options = YandexEnvironmentOptions.LONGTAP_SHOWN
            if (environmentSet.contains(options)) {
                notificationsController.resume(options)
            }
        }
    }

    /**
     * Takes one reading: the listener is removed, and the level is cached with the state switched
     * to the cached-data state. A callback on this instance is then posted for 1000 ms later.
     * Every waiting observer gets this level and the list is cleared, so each requestLevel call is
     * answered once.
     */
    override fun onSensorDataReady(level: Float) {
        val sensor = mPreferences as LightSensor
        sensor.mSensorManager.unregisterListener(sensor.mLightSensorListener)
        sensor.mCachedLevel = level
        sensor.mSensorState = sensor.mDataCached
        sensor.mHandler.postDelayed(`DefaultMenuController$$ExternalSyntheticLambda2`(this, 9), 1000L)
        val observers = sensor.mObservers
        val iterator = observers.iterator()
        while (iterator.hasNext()) {
            (iterator.next() as `LightLevelTracker$ActiveWebContentsObserver$$ExternalSyntheticLambda0`).onReady(level)
        }
        observers.clear()
    }

    /**
     * params.onShow always runs first. The shown mark and showCounter update only when
     * popupsShownState has a value. If it is null, promo logging reports whatever showCounter
     * already held, for example 0 on a first show.
     */
    fun onShow() {
        val popup = mPreferences as CommonPopupFactoryImpl.CommonPopup
        val id = popup.id
        val params = popup.params
        params.onShow.invoke()
        val factory = popup.`this$0`
        val shownState = factory.popupsShownState.value
        if (shownState != null) {
            DefaultPopupsShownState.setPopupShown(id)
            popup.showCounter = DefaultPopupsShownState.countOfShows(id)
        }
        if (params.enablePromoLogging) {
            val reportManager = factory.reportManager
            val showSource = popup.showSource
            reportManager.logWelcomeShown(popup.showCounter, id, showSource)
        }
    }

    /**
     * Hides the keyboard through the dialog content's window token, but only when both the popup
     * window and its content view exist.
     */
    override fun onSuccess() {
        val chain = mPreferences as NodeChain
        val dialogWindow = chain.buffer as PopupWindow?
        if (dialogWindow != null) {
            val contentView = dialogWindow.mContentView
            if (contentView != null) {
                val windowToken = contentView.windowToken
                (chain.outerCoordinator as BrowserKeyboardController).hideKeyboard(windowToken)
            }
        }
        // The success popup appears only when an activity holder is attached. Its text includes
        // Build.MODEL, and one reporter serves as both the button callback and the dismiss
        // listener.
        val activityHolder = chain.cachedDiffer as ActivityHolder?
        if (activityHolder != null) {
            val reporter = SplitInstallReporter(activityHolder, 22)
            val checker = activityHolder.mActivityClass as `PassmanConflictsFragment$MergeButton`
            val context: Context = checker.uiHandler as Activity
            val popupFactory = checker.context as ClidProviderHolder
            val title = context.getString(R.string.bro_passman_sync_conflicts_merge_success_title)
            Config.isBrowser()
            val successWindow = popupFactory.create(
                title,
                context.getString(R.string.bro_passman_sync_conflicts_merge_success_text_smartphone, Build.MODEL),
                null, context.getString(R.string.bro_passman_sync_conflicts_merge_success_button), null,
                `Storage$MergeSuccessDismissRunnable`(reporter)
            )
            successWindow.mOnDismissListener = reporter
            successWindow.showAtCenter()
        }
        // The dialog closes whether or not the keyboard was hidden or the popup shown.
        NodeChain.`_$$Nest$mcloseDialog`(chain)
    }

    /**
     * Both error reporters log to the same service and event, and differ only in the message text.
     */
    fun reportUnexpectedCustomTypeError() {
        RedirLogReporter.logServiceError(
            "morda_feed_ads", "morda_feed_ads_error",
            "morda_feed_ads: unexpected custom type"
        )
    }

    fun reportUnexpectedViewTypeError() {
        RedirLogReporter.logServiceError(
            "morda_feed_ads", "morda_feed_ads_error",
            "morda_feed_ads: unexpected view type"
        )
    }

    /**
     * The observer waits in the list until onSensorDataReady or onActivityDestroy answers it and
     * clears the list.
     */
    override fun requestLevel(observer: `LightLevelTracker$ActiveWebContentsObserver$$ExternalSyntheticLambda0`) {
        (mPreferences as LightSensor).mObservers.addObserver(observer)
    }

    /**
     * The generator's channel results are taken while they are not failures (TabModelFunction(2)
     * is that predicate; a boxed result is never null, so generateSequence alone would not stop),
     * the received events are unwrapped with nulls dropped, and toList collects them eagerly.
     */
    override fun retrieveEvents(): List<SyncEvent> {
        val sequence = generateSequence(`MordaAlicePromoLauncher$$ExternalSyntheticLambda0`(this, 3))
        val notFailed = TabModelFunction(2)
        return sequence.takeWhile { notFailed(it) as Boolean }
            .mapNotNull(TabModelFunction(3))
            .toList() as List<SyncEvent>
    }

    /**
     * The same layout is used for both rhythm and market stubs; only the drawable from byUrl
     * differs.
     */
    override fun stubViewResource(): Int? {
        return R.layout.rhythm_market_page_stub
    }

    /**
     * Picks the view the same way getBottomMargin does. Assigning layoutParams back is what makes
     * the view request a new layout; changing the margin field alone would not.
     */
    override fun updateBottomMargin(bottomMargin: Int) {
        val controller = (mPreferences as DoubleCheckProvider).get()
                as SlidingMenuOmnibarMenuLayoutController
        var target: View = controller.omnibarWrapper
        if (target.visibility != 0) {
            target = controller.omnibar
        }
        val layoutParams = target.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = bottomMargin
        target.layoutParams = layoutParams
    }

    /**
     * Runs a blocking update of the stored CRC for the host on the DAO's database.
     */
    override fun updateIconCrc(crc: Long, host: String) {
        DBUtilApp.performBlocking(
            (mPreferences as DashboardHostDao_Impl).__db, false, true,
            DialogDaoLambda(2, host, crc)
        )
    }
}
