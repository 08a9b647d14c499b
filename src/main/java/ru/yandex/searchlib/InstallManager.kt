/*
 * Keeps six untyped slots whose meaning depends on which constructor filled them. Separate groups
 * of methods read those slots under their own cast types: cached note-database converters, a
 * checked PhotoCapabilities builder, syncing Div variables into a DivVariableController, a
 * key-to-id index for cached media content, an ordered popup list, speech and standby dialogs,
 * dashboard-driven tab colour, weather widget updates, frame-state tracking for performance
 * metrics, and a progress dialog. Each group works only on an instance built for it; a method from
 * another group fails at its first cast. Within a group, methods pass state through the slots. For
 * example, handleNewVariable queues variables, consumePendingVariables declares them, and
 * finishUpdate checks that the queue was drained.
 */
package ru.yandex.searchlib

import NAlice.NAliceApi.`TLocalIoTSource$$ExternalSyntheticOutline0`
import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.Menu
import android.widget.TextView
import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import androidx.fragment.app.Fragment
import androidx.metrics.performance.PerformanceMetricsState
import androidx.metrics.performance.StateInfo
import androidx.room.util.DBUtilApp
import com.google.android.exoplayer2.upstream.cache.CachedContent
import com.google.android.exoplayer2.upstream.cache.CachedContentIndex
import com.google.android.exoplayer2.upstream.cache.DefaultContentMetadata
import com.google.android.exoplayer2.util.Util
import com.yandex.alice.AliceAccessibilityController
import com.yandex.alice.DialogSession
import com.yandex.alice.io.engine.IOAliceEngine
import com.yandex.alice.oknyx.OknyxController
import com.yandex.alice.ui.accessibility.AccessibilityFocusController
import com.yandex.alice.ui.accessibility.`AccessibilityFocusController$$ExternalSyntheticLambda0`
import com.yandex.alice.ui.accessibility.`AccessibilityFocusController$AliceEngineListenerImpl`
import com.yandex.android.common.logger.Log
import com.yandex.android.websearch.net.GpautoManagerImpl
import com.yandex.android.websearch.net.cookies.GeoLocation
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.accessibility.utils.AccessibilityManagerHelper
import com.yandex.browser.base.utils.async.Cancellable
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.FeatureVariant
import com.yandex.browser.dashboard.dashboardservice.DashboardInfoUpdateProviderOld
import com.yandex.browser.dashboard.dashboardservice.DashboardServiceOld
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoRequestBuilder
import com.yandex.browser.dashboard.dashboardservice.common.url.DashboardUrl
import com.yandex.browser.dfm.SplitInstallReporter
import com.yandex.browser.div.profile.`ProfileAccountInfoProxy$1`
import com.yandex.browser.inside.view.InsideView2
import com.yandex.browser.lib.slidepanel.`UtilsKt$observe$1`
import com.yandex.browser.lib.slidepanel.details.DetailsViewState
import com.yandex.browser.lib.slidepanel.details.DetailsViewStateController
import com.yandex.browser.lib.slidepanel.details.SlidePanelStateProvider
import com.yandex.browser.lib.slidepanel.di.SlidePanelCoroutineScope
import com.yandex.browser.lib.slidepanel.logging.ErrorReporterResolver
import com.yandex.browser.lib.slidepanel.state.Initiator
import com.yandex.browser.onboarding.SearchAppPopupRegistry
import com.yandex.browser.personaldatamanager.PersonalDataManagerEventReporter
import com.yandex.browser.personaldatamanager.SettingsMenuItem
import com.yandex.browser.popup.PopupWindow
import com.yandex.browser.popup.ProgressDialog
import com.yandex.browser.root.ClidProviderHolder
import com.yandex.browser.sentry.panels.PhoneVoiceSearchController
import com.yandex.browser.speech.PhoneSpeechDialog
import com.yandex.browser.speech.SpeechController
import com.yandex.browser.speech.SpeechView
import com.yandex.browser.speech.StandbyDialog
import com.yandex.browser.startup.BarrierHolder
import com.yandex.browser.tabs.tablist.TabColorRequestHelper
import com.yandex.browser.tabs.tablist.`TabColorRequestHelper$$ExternalSyntheticLambda0`
import com.yandex.browser.tabs.tablist.`TabColorRequestHelper$CancelableTask`
import com.yandex.browser.tabs.tablist.TabHelper
import com.yandex.browser.tabs.tablist.DashboardUpdateListener
import com.yandex.div.DivAction
import com.yandex.div.core.expression.variables.DivVariableController
import com.yandex.div.data.Variable
import com.yandex.div.internal.util.UiThreadHandlerImpl
import com.yandex.imagesearch.qr.QrStreamController
import com.yandex.onboarding.FirstStartPopupFilter
import com.yandex.onboarding.Popup
import com.yandex.onboarding.PopupProviderLambda0
import com.yandex.onboarding.PopupProviderLambda2
import com.yandex.quark.oknyx.DefaultOknyxView
import com.yandex.smartcamera.search2.data.AndroidOcrRepository
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.net.MalformedURLException
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.internal.connection.RouteSelector
import org.chromium.media.PhotoCapabilities
import ru.rustore.sdk.appupdate.SdkComponentHolder2
import ru.rustore.sdk.pushclient.y.b
import ru.yandex.searchplugin.morda.teaser.ContextfulTeaser
import ru.yandex.searchplugin.translate.TranslateTtsListenerImpl
import ru.yandex.searchplugin.widgets.weather.adapters.GeoSettingsAdapter
import ru.yandex.searchplugin.widgets.weather.adapters.ImageLoaderAdapter
import ru.yandex.video.player.baseurls.BaseUrlsManagerImpl
import ru.yandex.video.player.feature.FeatureConfigurator
import ru.yandex.weatherlib.graphql.api.RequestParams
import ru.yandex.weatherlib.graphql.api.model.type.Language
import ru.yandex.weatherlib.graphql.interactor.WeatherGraphQlApiServiceImpl
import ru.yandex.weatherlib.graphql.interactor.WeatherWidgetDataLambda
import ru.yandex.weatherlib.graphql.model.location.Location
import ru.yandex.weatherplugin.widgets.data.WeatherWidgetConfig
import ru.yandex.weatherplugin.widgets.updaters.`WidgetUpdateController$WeatherWidgetRequestCallback`
import ru.yandex.weatherplugin.widgets.updaters.WidgetViewDataUpdater
import ru.yandex.weatherplugin.widgets.updaters.WidgetViewLocationErrorUpdater
import ru.yandex.weatherplugin.widgets.updaters.WidgetViewPlaceholdersUpdater
import ru.yandex.weatherplugin.widgets.utils.WeatherUiUtils
import yads.`AttachablePopup$$ExternalSyntheticLambda0`
import yads.SdkComponentHolder2Params
import yads.`TaskDispatchRunnable$$ExternalSyntheticLambda0`

/**
 * Implements TabHelper.DashboardServiceHelper through onUrlUpdated, subscribeToUrlUpdates and
 * unsubscribeToUrlUpdates. Together with updateColor, these expect mSplashLauncher to hold the
 * TabHelper, mNotificationPreferences the update provider, mAppContext the subscriber,
 * mClidManager the request factory, mExecutor the current DashboardUrl and mBarSplashConfig the
 * pending colour request.
 */
class InstallManager : TabHelper.DashboardServiceHelper {
    /**
     * The six slots are public JVM fields typed Any?. Every method casts them to the type its
     * constructor stored, so one slot holds a Job, a dialog, a map or a list depending on how the
     * instance was built, and a mismatched cast throws ClassCastException.
     */
    @JvmField
    var mAppContext: Any? = null
    @JvmField
    var mNotificationPreferences: Any? = null
    @JvmField
    var mClidManager: Any? = null
    @JvmField
    var mExecutor: Any? = null
    @JvmField
    var mBarSplashConfig: Any? = null
    @JvmField
    var mSplashLauncher: Any? = null

    /**
     * Slide-panel form: keeps the state provider, the coroutine scope, the error-reporter resolver
     * and the details controller, and creates the flow that notifyNavigationScheduled writes.
     */
    constructor(
        mAppContext: SlidePanelStateProvider,
        mNotificationPreferences: SlidePanelCoroutineScope,
        mClidManager: ErrorReporterResolver,
        mExecutor: DetailsViewStateController,
    ) {
        this.mAppContext = mAppContext
        this.mNotificationPreferences = mNotificationPreferences
        this.mClidManager = mClidManager
        this.mExecutor = mExecutor
        // mBarSplashConfig and mSplashLauncher both refer to this one flow, so a value set through
        // either slot shows through the other. It starts at null, meaning no details state has
        // been published yet.
        mBarSplashConfig = MutableStateFlow<DetailsViewState?>(null)
        mSplashLauncher = mBarSplashConfig
        // Launched only after every slot is assigned, because the coroutine receives this instance
        // and may read them at once.
        mNotificationPreferences.launch(
            block = `ProfileAccountInfoProxy$1`(this, null, 17) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * Stores the six arguments in slot order with no checks. Groups without a dedicated
     * constructor, such as the cached-content index and the frame-state lists, depend on the
     * caller passing exactly the types their casts expect.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, o3: Any?, o4: Any?, o5: Any?) {
        mAppContext = o
        mNotificationPreferences = o1
        mClidManager = o2
        mExecutor = o3
        mBarSplashConfig = o4
        mSplashLauncher = o5
    }

    /**
     * Alice form: the controller argument is not kept; an observer is only added to its state
     * listeners. The engine listener is kept in mSplashLauncher and the Oknyx root view in
     * mBarSplashConfig.
     */
    constructor(
        mAppContext: IOAliceEngine,
        mNotificationPreferences: AliceAccessibilityController,
        mClidManager: DefaultOknyxView,
        controller: OknyxController,
        mExecutor: DialogSession?,
    ) {
        this.mAppContext = mAppContext
        this.mNotificationPreferences = mNotificationPreferences
        this.mClidManager = mClidManager
        this.mExecutor = mExecutor
        mBarSplashConfig = mClidManager.rootView
        val engineListener = `AccessibilityFocusController$AliceEngineListenerImpl`(this)
        mSplashLauncher = engineListener
        // The listener is registered only after the slots it can reach through this instance are
        // set.
        mAppContext.addAliceEngineListener(engineListener)
        controller.mStateListeners.addObserver(`AccessibilityFocusController$$ExternalSyntheticLambda0`(this, 0))
    }

    /**
     * Weather-widget form: the parameters come in a different order from the slots.
     * mNotificationPreferences gets the pack that getActualViewUpdater reads, mClidManager the geo
     * settings, mExecutor the GraphQL service, and mSplashLauncher the Location handed to the
     * update callback.
     */
    constructor(
        mNotificationPreferences: SdkComponentHolder2,
        mClidManager: GeoSettingsAdapter,
        mBarSplashConfig: ExecutorService,
        mAppContext: Context,
        mExecutor: WeatherGraphQlApiServiceImpl,
        mSplashLauncher: Location,
    ) {
        this.mNotificationPreferences = mNotificationPreferences
        this.mClidManager = mClidManager
        this.mBarSplashConfig = mBarSplashConfig
        this.mAppContext = mAppContext
        this.mExecutor = mExecutor
        this.mSplashLauncher = mSplashLauncher
    }

    /**
     * Popup form: parses the popup_list setting once into an id set, a delay map and a priority
     * map, which getPopupsToShow and getPopupPriority read later.
     */
    constructor(
        features: FeatureVariant,
        mAppContext: Optional<*>,
        mNotificationPreferences: SearchAppPopupRegistry,
    ) {
        this.mAppContext = mAppContext
        this.mNotificationPreferences = mNotificationPreferences
        val popupsString = ConfigCore.getParam(features, "popup_list", "")
        // Each entry has the form "id:delayHours:priority"
        val splitData = (if (popupsString.isEmpty()) emptyList() else popupsString.split(','))
            .map { it.split(':') }
        // An empty setting yields no entries. Splitting an empty string would instead produce one
        // empty entry and so one blank id. The raw split parts stay in mClidManager.
        mClidManager = splitData
        // mExecutor collects the first part of every entry. getPopupsToShow keeps only popups
        // whose id is in this set, unless their origin is 2. Because it is a set, an id listed
        // twice appears once.
        mExecutor = splitData.map { getPopupSplitData(0, it) }.toMutableSet()
        // Only entries with a present second part get a delay. Taking index 1 as the delay part,
        // "intro:24:10" maps intro to 24, which getPopupsToShow turns into 86,400,000 ms.
        mBarSplashConfig = splitData
            .filter { getPopupSplitData(1, it)?.toLong() != null }
            .associate { getPopupSplitData(0, it) to getPopupSplitData(1, it)?.toLong() }
        // Every entry gets a priority, 1000 when the third part is absent, so "promo:6" maps promo
        // to 1000. With associate, an id listed twice keeps the value from its last entry.
        mSplashLauncher = splitData.associate {
            val priority = getPopupSplitData(2, it)
            getPopupSplitData(0, it) to (priority?.toInt() ?: 1000)
        }
    }

    /**
     * Leaves every slot null. The slots must be filled through the public fields before any method
     * runs, because each method casts them.
     */
    constructor()

    // The notes DAO's readNote/consumeNote moved to com.yandex.quark.notes.sync.internal.storage.NoteDao_Impl.

    /**
     * Cancels the Job held in mSplashLauncher, if any, and clears the slot. A second call finds
     * null and does nothing.
     */
    fun abort() {
        (mSplashLauncher as Job?)?.cancel(null)
        mSplashLauncher = null
    }

    /**
     * Checks the six capability arrays before copying them into a new PhotoCapabilities. Required
     * lengths: mAppContext 3, mNotificationPreferences 16, mClidManager 16, mBarSplashConfig 3,
     * mSplashLauncher 3. Fill-light modes in mExecutor are optional, but each present value must
     * be 0..3. Every metering mode, including those in the nested arrays, must be 0..4. Any failed
     * check returns null.
     */
    fun build(): PhotoCapabilities? {
        val boolCapability = this.mAppContext as BooleanArray?
        val doubleCapability = this.mNotificationPreferences as DoubleArray?
        val intCapability = this.mClidManager as IntArray?
        val fillLightModeCapability = this.mExecutor as IntArray?
        val meteringModeCapability = this.mBarSplashConfig as IntArray?
        val meteringModeArrayCapability = this.mSplashLauncher as Array<IntArray?>?
        val photoCapabilities = PhotoCapabilities()
        // The required arrays pass through !!, so a null one throws NullPointerException here
        // instead of returning null. The || chain stops at the first wrong length.
        if (boolCapability!!.size != 3 || doubleCapability!!.size != 16 || intCapability!!.size != 16 || meteringModeCapability!!.size != 3 || meteringModeArrayCapability!!.size != 3) {
            `TaskDispatchRunnable$$ExternalSyntheticLambda0`.`m$6`()
            return null
        }
        // A null fill-light array skips this check and is stored as null. For example, [0, 3]
        // passes and [4] returns null.
        if (fillLightModeCapability != null) {
            for (modeIndex in fillLightModeCapability) {
                if (modeIndex < 0 || modeIndex >= 4) {
                    `TaskDispatchRunnable$$ExternalSyntheticLambda0`.`m$6`()
                    return null
                }
            }
        }
        for (meteringModeIndex in meteringModeCapability) {
            if (meteringModeIndex < 0 || meteringModeIndex >= 5) {
                `TaskDispatchRunnable$$ExternalSyntheticLambda0`.`m$6`()
                return null
            }
        }
        // Null inner arrays are allowed and stay null in the copy. A value of 5 in any inner array
        // rejects the whole set.
        for (meteringModeArray in meteringModeArrayCapability) {
            if (meteringModeArray != null) for (meteringModeIndex in meteringModeArray) {
                if (meteringModeIndex < 0 || meteringModeIndex >= 5) {
                    `TaskDispatchRunnable$$ExternalSyntheticLambda0`.`m$6`()
                    return null
                }
            }
        }
        // Every array is cloned, so later changes to the slots' arrays do not reach the returned
        // object.
        photoCapabilities.mBoolCapability = boolCapability.clone()
        photoCapabilities.mDoubleCapability = doubleCapability.clone()
        photoCapabilities.mIntCapability = intCapability.clone()
        photoCapabilities.mFillLightModeArray = fillLightModeCapability?.clone()
        photoCapabilities.mMeteringMode = meteringModeCapability.clone()
        // Sized three to match the length check above, so every index of the source fits.
        photoCapabilities.mMeteringModeArray = arrayOfNulls(3)
        for (i in meteringModeArrayCapability.indices) {
            photoCapabilities.mMeteringModeArray[i] = meteringModeArrayCapability[i]?.clone()
        }
        return photoCapabilities
    }

    /**
     * Drops variables that vanished in an update. Each name in the missing set is unlinked from
     * both indexes and loses this instance's observer; then the names are removed from the
     * DivVariableController. It stops at the first name whose path or variable is not indexed,
     * leaving the set and the controller unchanged.
     */
    fun consumeMissingVariables() {
        val missingVariables = this.mSplashLauncher as LinkedHashSet<String>
        if (missingVariables.isEmpty()) {
            return
        }
        for (name in missingVariables) {
            val cfg = (this.mClidManager as LinkedHashMap<String, List<String>>).remove(name)
            if (cfg == null) {
                `TaskDispatchRunnable$$ExternalSyntheticLambda0`.`m$1`("Path should be indexed while update")
                return
            }
            val variable = (this.mExecutor as LinkedHashMap<List<String>, Variable>).remove(cfg)
            if (variable == null) {
                `TaskDispatchRunnable$$ExternalSyntheticLambda0`.`m$1`("Variable should be indexed while update")
                return
            }
            variable.removeObserver(this.mNotificationPreferences as b.e)
        }
        val controller = this.mAppContext as DivVariableController
        // Copied to an array before the set is cleared below, so a posted removal still sees the
        // names.
        val names = missingVariables.toTypedArray()
        val handler = UiThreadHandlerImpl
        // Removal runs on the main thread: directly when already there, otherwise posted as a task
        // holding the controller and the names.
        if (handler.isMainThread()) {
            controller.removeVariableInternal(*names)
        } else {
            handler.post(`InstallManager$RemoveVariablesRunnable`(controller, names))
        }
        missingVariables.clear()
    }

    /**
     * Pushes queued variables into the controller. An undeclared name is declared and a known one
     * is updated. The observer is then attached to whatever instance the controller returns for
     * the name, not to the queued object. An empty queue does nothing, and the queue is cleared
     * only after every entry succeeds.
     */
    fun consumePendingVariables() {
        val controller = this.mAppContext as DivVariableController
        val pendingVariables = this.mBarSplashConfig as ArrayList<Variable>
        if (pendingVariables.isEmpty()) {
            return
        }
        for (variable in pendingVariables) {
            if (!controller.isDeclared(variable.name)) {
                controller.declare(variable)
            } else {
                controller.putOrUpdate(variable)
            }
            val updatedVariable = controller.get(variable.name)
            if (updatedVariable == null) {
                `TaskDispatchRunnable$$ExternalSyntheticLambda0`.`m$1`("Required value was null.")
                return
            }
            updatedVariable.addObserver(this.mNotificationPreferences as b.e)
        }
        pendingVariables.clear()
    }

    /**
     * Checks that both queues were drained by the consume methods. Pending variables are checked
     * first; when some are left over, the missing set is not checked.
     */
    fun finishUpdate() {
        if ((this.mBarSplashConfig as ArrayList<Variable>).isNotEmpty()) {
            `TaskDispatchRunnable$$ExternalSyntheticLambda0`.`m$1`("Pending variables is not consumed")
            return
        }
        val missingVariables = this.mSplashLauncher as LinkedHashSet<String>
        if (missingVariables.isNotEmpty()) {
            `TaskDispatchRunnable$$ExternalSyntheticLambda0`.`m$1`("Missing variables is not consumed")
        }
    }

    /**
     * Plain lookup in the key-to-content map. Returns null when the key was never added or was
     * removed by maybeRemove.
     */
    fun get(key: String): CachedContent? {
        return (this.mAppContext as HashMap<String, CachedContent>).get(key)
    }

    /**
     * Chooses a widget view updater from the ordinal derived from dataState. Ordinal 1 builds the
     * placeholder layout, 2 the data updater (which also receives this instance), 4 the
     * geo-not-allowed error view with flag 0, and any other value the generic error view with flag
     * 1. All take their context and executor from the pack in mNotificationPreferences.
     */
    fun getActualViewUpdater(
        dataState: Int,
        widgetConfig: WeatherWidgetConfig,
        config: FeatureConfigurator?,
    ): AndroidOcrRepository {
        val pack = this.mNotificationPreferences as SdkComponentHolder2
        val context = pack.secondary as ContextfulTeaser
        val state = `ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(dataState)
        if (state == 1) {
            return WidgetViewPlaceholdersUpdater(
                pack.primary as Context,
                context,
                pack.tertiary as ExecutorService,
                R.layout.widget_weather_nowcast_placeholder,
                widgetConfig
            )
        }
        if (state == 2) {
            return WidgetViewDataUpdater(
                pack.primary as Context,
                context,
                pack.tertiary as ExecutorService,
                pack.quaternary as ImageLoaderAdapter,
                this,
                widgetConfig,
                config
            )
        }
        if (state != 4) {
            return WidgetViewLocationErrorUpdater(
                pack.primary as Context,
                context,
                pack.tertiary as ExecutorService,
                R.layout.widget_weather_nowcast_error_view,
                widgetConfig,
                1
            )
        }
        return WidgetViewLocationErrorUpdater(
            pack.primary as Context,
            context,
            pack.tertiary as ExecutorService,
            R.layout.widget_weather_nowcast_geo_not_allowed_view,
            widgetConfig,
            0
        )
    }

    /**
     * Collects the states active during the interval into result: first from the persistent list
     * in mAppContext, then from the single-frame list in mNotificationPreferences. Locking that
     * list, as putState and markStateForRemoval do, keeps both lists from changing mid-scan.
     * result is cleared first, so it holds only this interval's states.
     */
    @JvmName("getIntervalStates\$metrics_performance_release")
    fun getIntervalStates(
        intervalStart: Long,
        intervalEnd: Long,
        result: ArrayList<StateInfo>
    ) {
        synchronized(this.mNotificationPreferences as ArrayList<*>) {
            result.clear()
            addFrameState(
                intervalStart,
                intervalEnd,
                result,
                this.mAppContext as ArrayList<PerformanceMetricsState.StateData>
            )
            addFrameState(
                intervalStart,
                intervalEnd,
                result,
                this.mNotificationPreferences as ArrayList<PerformanceMetricsState.StateData>
            )
        }
    }

    /**
     * Returns the content for key, creating it with a fresh id when missing. A new id is written
     * to the id-to-key array and reported to the storage.
     */
    fun getOrAdd(key: String): CachedContent {
        val values = this.mAppContext as HashMap<String, CachedContent>
        val cachedContent = values.get(key)
        if (cachedContent != null) {
            return cachedContent
        }
        val idToKey = this.mNotificationPreferences as SparseArray<String>

        val size = idToKey.size()
        // SparseArray keeps its keys sorted, so the last key is the highest. Keys {0, 4, 7} give
        // 8, and an empty array gives 0. When the highest key is Int.MAX_VALUE, the sum wraps
        // negative.
        var id = if (size == 0) 0 else idToKey.keyAt(size - 1) + 1
        if (id < 0) {
            // Ids overflowed: take the lowest free one instead.
            id = 0
            // Keys are distinct, sorted and non-negative, so the first position whose key differs
            // from its index is a gap. For example, keys {0, 1, 3} stop at id 2. With no gap, id
            // ends at size.
            while (id < size && id == idToKey.keyAt(id)) {
                id++
            }
        }
        val newCachedContent = CachedContent(id, key, DefaultContentMetadata.EMPTY)
        values.put(key, newCachedContent)
        // The id is marked in mExecutor as new since the last store. maybeRemove uses that mark to
        // erase the id outright instead of deferring it.
        idToKey.put(id, key)
        (this.mExecutor as SparseBooleanArray).put(id, true)
        (this.mBarSplashConfig as CachedContentIndex.Storage).onUpdate(newCachedContent)
        return newCachedContent
    }

    /**
     * Resolves priority in order: the value forced by popup_list, then the popup's own priority,
     * then 1000. A listed id without a third part is already forced to 1000 by the constructor, so
     * its own priority is never used.
     */
    fun getPopupPriority(popup: Popup): Int {
        val forcedPriority = (this.mSplashLauncher as Map<String?, Int?>)[popup.id]
        if (forcedPriority != null) {
            return forcedPriority
        }
        val defaultPriority = popup.priority
        if (defaultPriority != null) {
            return defaultPriority
        }
        DBUtilApp.assertsAreIgnored()
        return 1000
    }

    /**
     * Builds the ordered list of popups to show. Each popup first gets its configured delay,
     * converted from hours to milliseconds and 0 when absent, and its configured priority,
     * otherwise its own. Then first-start filtering and the id filter apply, and the survivors are
     * sorted.
     */
    fun getPopupsToShow(): List<Popup> {
        // Reading value on each Lazy creates every registered popup, including ones filtered out
        // later.
        val popups = (mNotificationPreferences as SearchAppPopupRegistry).popups.toList()
            .map { lazy -> (lazy as Lazy<*>).value as Popup }
        for (popup in popups) {
            val delay = (this.mBarSplashConfig as Map<String?, Long?>)[popup.id]
            popup.delay =
                TimeUnit.HOURS.toMillis(
                    if (delay != null) delay else 0L
                )
            var priority = (this.mSplashLauncher as Map<String?, Int?>)[popup.id]
            if (priority == null) {
                priority = popup.priority
            }
            popup.priority = priority
        }
        if (Log.isEnabled()) {
            popups.joinToString { PopupProviderLambda2(0)(it) as CharSequence }
        }
        // On the first start, when a FirstStartPopupFilter is present, only ids it lists survive;
        // otherwise every popup passes. The Optional is read again for each popup.
        val popupsAfterFilteringFirstStartPopup = popups.filter { popup ->
            val filter = (this.mAppContext as Optional<*>).value as FirstStartPopupFilter?
            if (filter != null && filter.installationStateMonitor.isFirstStart) {
                filter.popupsAvailableOnFirstStart.contains(popup.id)
            } else {
                true
            }
        }
        // Keeps popups whose id is in the popup_list set, plus any with origin 2 regardless of the
        // setting.
        val popupsAfterFilteringPopupsToHide = popupsAfterFilteringFirstStartPopup.filter { popup ->
            (this.mExecutor as LinkedHashSet<String?>).contains(popup.id) || popup.origin == 2
        }
        // Maps each remaining popup to its position before sorting. The comparator receives this
        // map along with this instance.
        val mainList = popupsAfterFilteringPopupsToHide.withIndex()
            .associate { (index, value) -> value to index }
        val sortedMainList = popupsAfterFilteringPopupsToHide.sortedWith(
            Comparator { a, b -> PopupProviderLambda0(0, this, mainList)(a, b) as Int }
        )
        if (Log.isEnabled()) {
            sortedMainList.joinToString { PopupProviderLambda2(0)(it) as CharSequence }
        }
        return sortedMainList
    }

    /**
     * Returns the speech view only while the speech dialog exists and is showing; otherwise
     * returns null.
     */
    fun getSpeechView(): SpeechView? {
        val speechDialog = this.mBarSplashConfig as PhoneSpeechDialog?
        if (speechDialog != null && speechDialog.isShowing) {
            return speechDialog.mSpeechView
        }
        return null
    }

    /**
     * Takes a StateData from the pool in mSplashLauncher when one is free, otherwise allocates
     * one, and then resets it. timeRemoved -1 marks it active: markStateForRemoval stamps only
     * negative values, and addFrameState looks for -1. The pool is locked because addFrameState
     * returns entries to it.
     */
    @JvmName("getStateData\$metrics_performance_release")
    fun getStateData(timeStamp: Long, state: StateInfo): PerformanceMetricsState.StateData {
        val pool = this.mSplashLauncher as ArrayList<PerformanceMetricsState.StateData>
        synchronized(pool) {
            val fileData: PerformanceMetricsState.StateData
            if (pool.isNotEmpty()) {
                fileData = pool.removeAt(0)
            } else {
                fileData = PerformanceMetricsState.StateData(timeStamp, -1, state)
            }
            fileData.timeAdded = timeStamp
            fileData.timeRemoved = -1
            fileData.state = state
            return fileData
        }
    }

    /**
     * Indexes a new variable by name and by path, and queues it for consumePendingVariables. The
     * path is copied with toList because it becomes a map key, and later edits to the caller's
     * list would break lookups. Removing the name from the missing set keeps
     * consumeMissingVariables from deleting a variable that reappeared.
     */
    fun handleNewVariable(path: ArrayList<String>, variable: Variable) {
        val cfgPath = path.toList()
        (this.mClidManager as LinkedHashMap<String, List<String>>).put(variable.name, cfgPath)
        (this.mExecutor as LinkedHashMap<List<String>, Variable>).put(cfgPath, variable)
        (this.mBarSplashConfig as ArrayList<Variable>).add(variable)
        (this.mSplashLauncher as LinkedHashSet<String>).remove(variable.name)
    }

    /**
     * Updates an existing variable in the controller at once, without queueing, and also clears
     * its name from the missing set.
     */
    fun handleUpdatedVariable(updatedVariable: Variable) {
        (this.mAppContext as DivVariableController).putOrUpdate(updatedVariable)
        (this.mSplashLauncher as LinkedHashSet<String>).remove(updatedVariable.name)
    }

    /**
     * Dismisses any shown dialogs, but skips everything if the activity is finishing or destroyed.
     * Each slot is nulled after dismissal, so a repeated call does nothing and onSpeechViewShown
     * builds a new speech dialog next time.
     */
    fun hide() {
        val activity = this.mAppContext as YandexBrowserMainActivity

        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        if (this.mSplashLauncher != null) {
            (this.mSplashLauncher as StandbyDialog).dismiss()
            mSplashLauncher = null
        }
        if (this.mBarSplashConfig != null) {
            (this.mBarSplashConfig as PhoneSpeechDialog).dismiss()
            mBarSplashConfig = null
        }
        if (this.mExecutor != null) {
            (this.mExecutor as StandbyDialog).dismiss()
            mExecutor = null
        }
    }

    /**
     * Loads the index from storage. When the current storage has no data but the previous one
     * does, entries load from the previous one and are written fully to the current one; otherwise
     * the current one loads. The previous storage is deleted and dropped either way, so this
     * migration runs at most once.
     */
    @Throws(IOException::class)
    fun initialize(contentIndexVersion: Long) {
        val idToKey = this.mNotificationPreferences as SparseArray<String>
        val keyToContent = this.mAppContext as HashMap<String, CachedContent>
        val storage = this.mBarSplashConfig as CachedContentIndex.Storage
        storage.initialize(contentIndexVersion)
        val previousStorage = this.mSplashLauncher as CachedContentIndex.Storage?
        previousStorage?.initialize(contentIndexVersion)
        if (!storage.exists() && previousStorage != null && previousStorage.exists()) {
            previousStorage.load(keyToContent, idToKey)
            storage.storeFully(keyToContent)
        } else {
            storage.load(keyToContent, idToKey)
        }
        if (previousStorage != null) {
            previousStorage.delete()
            mSplashLauncher = null
        }
    }

    /**
     * Stamps timeRemoved only on states that are still active; a state already removed keeps its
     * earlier time.
     */
    fun markStateForRemoval(timeRemoved: Long, frameStates: List<PerformanceMetricsState.StateData>) {
        synchronized(this.mNotificationPreferences as ArrayList<*>) {
            for (state in frameStates) {
                if (state.timeRemoved < 0) {
                    state.timeRemoved = timeRemoved
                }
            }
        }
    }

    /**
     * Removes the key only when its content has no cached spans and no locked ranges. An id added
     * since the last store is erased outright. Otherwise the key is set to null while the id stays
     * in the sparse array and is queued in mClidManager, so getOrAdd cannot reuse the id until
     * store() has written the removal.
     */
    fun maybeRemove(key: String) {
        val idsToRemove = this.mExecutor as SparseBooleanArray
        val keyToContent = this.mAppContext as HashMap<String, CachedContent>
        val cachedContent = keyToContent.get(key)
        if (cachedContent != null && cachedContent.cachedSpans.isEmpty() && cachedContent.lockedRanges.isEmpty()) {
            keyToContent.remove(key)
            val id = cachedContent.id
            val removeId = idsToRemove.get(id)
            (this.mBarSplashConfig as CachedContentIndex.Storage).onRemove(cachedContent, removeId)
            val idToKey = this.mNotificationPreferences as SparseArray<String>

            if (removeId) {
                idToKey.remove(id)
                idsToRemove.delete(id)
            } else {
                idToKey.put(id, null)
                (this.mClidManager as SparseBooleanArray).put(id, true)
            }
        }
    }

    /**
     * Looks up the details state for the initiator's screen. No initiator, or no state, returns
     * quietly. A hidden state reports an error through the resolver. A loading or visible state is
     * published to the flow, and a coroutine is started to observe it.
     */
    @JvmName("notifyNavigationScheduled\$lib_slidepanel")
    fun notifyNavigationScheduled(navigationInitiator: Initiator?) {
        val stateController = this.mExecutor as DetailsViewStateController
        val screenDetailsState =
            if (navigationInitiator == null) null
            else (stateController.screenBoundState.value as Map<*, *>)[navigationInitiator.screenId] as DetailsViewState?
        if (screenDetailsState == null) {
            return
        }
        if (screenDetailsState is DetailsViewState.Hidden) {
            (this.mClidManager as ErrorReporterResolver).resolve(navigationInitiator!!)
                .reportError("Animated navigation won't be scheduled when details are hidden!")
            return
        }
        if (screenDetailsState is DetailsViewState.Loading
            || screenDetailsState is DetailsViewState.Visible
        ) {
            (this.mBarSplashConfig as MutableStateFlow<DetailsViewState?>).value = screenDetailsState
            (this.mNotificationPreferences as SlidePanelCoroutineScope).launch(
                block = `UtilsKt$observe$1`(this, screenDetailsState, null, 19) as suspend CoroutineScope.() -> Unit
            )
        } else {
            `TaskDispatchRunnable$$ExternalSyntheticLambda0`.m()
        }
    }

    /**
     * Selects the settings item, announces the settings label when an accessibility helper is
     * present, and reports the click event.
     */
    fun onSettingsClicked() {
        (this.mNotificationPreferences as RouteSelector).onItemSelected(this.mClidManager as SettingsMenuItem)
        val accessibilityManagerHelper = (this.mBarSplashConfig as Optional<*>).value

        if (accessibilityManagerHelper != null) {
            (accessibilityManagerHelper as AccessibilityManagerHelper).sendMessage(
                (this.mAppContext as Fragment).getString(
                    R.string.bro_personal_data_menu_settings
                )
            )
        }
        val eventReporter =
            (this.mSplashLauncher as ClidProviderHolder).clidProvider as PersonalDataManagerEventReporter

        eventReporter.reportEvent("personal main screen settings click")
    }

    /**
     * Runs only while the standby dialog is showing. That dialog is dismissed and cleared. The
     * speech dialog is built once, from the activity, the voice-search controller and a new
     * SpeechView, and then shown. A speech dialog already in mBarSplashConfig is reused.
     */
    fun onSpeechViewShown() {
        if (this.mSplashLauncher != null && (this.mSplashLauncher as StandbyDialog).isShowing) {
            (this.mSplashLauncher as StandbyDialog).dismiss()
            mSplashLauncher = null
            if (this.mBarSplashConfig == null) {
                val splashLauncher = this.mAppContext as YandexBrowserMainActivity
                val barSplashConfig = this.mClidManager as PhoneVoiceSearchController
                val context = this.mNotificationPreferences as DivAction
                val appContext = context.logId as YandexBrowserMainActivity
                val provider = (context.url as com.yandex.yatagan.Lazy<*>).get()
                val actionView = SpeechView(
                    appContext,
                    R.layout.bro_common_speech_search_dialog,
                    (provider as SpeechController).mSpeechViewDelegate
                )
                mBarSplashConfig = PhoneSpeechDialog(splashLauncher, barSplashConfig, actionView)
            }
            (this.mBarSplashConfig as PhoneSpeechDialog).show()
        }
    }

    /**
     * Recomputes the dashboard URL from the tab's URL; a malformed URL counts as none. This acts
     * only on a change. Unsubscribing must use the old URL in mExecutor, so it runs before the
     * assignment; updateColor and the new subscription then use the new URL.
     */
    override fun onUrlUpdated() {
        val helper = this.mSplashLauncher as TabHelper
        var url: DashboardUrl? = null
        try {
            url = DashboardUrl.createForUrl(helper.mUrl)
        } catch (e: MalformedURLException) {
            url = null
        }
        if (!java.util.Objects.equals(
                url,
                this.mExecutor as DashboardUrl?
            )
        ) {
            unsubscribeToUrlUpdates()
            mExecutor = url
            updateColor()
            subscribeToUrlUpdates()
        }
    }

    /**
     * Under the list lock, one timestamp both ends every active persistent state and starts the
     * new one, so no gap or overlap appears between them.
     */
    fun putState(name: String) {
        synchronized(this.mNotificationPreferences as ArrayList<*>) {
            val time = System.nanoTime()
            markStateForRemoval(time, this.mAppContext as ArrayList<PerformanceMetricsState.StateData>)
            (this.mAppContext as ArrayList<PerformanceMetricsState.StateData>).add(
                getStateData(
                    time,
                    StateInfo(name)
                )
            )
        }
    }

    /**
     * Writes the changed entries, then drops the ids that maybeRemove deferred. It clears both the
     * deferred and the newly-added marks, since storage now matches memory.
     */
    @Throws(IOException::class)
    fun store() {
        (this.mBarSplashConfig as CachedContentIndex.Storage).storeIncremental(
            this.mAppContext as HashMap<String, CachedContent>
        )
        val removed = this.mClidManager as SparseBooleanArray
        for (i in 0 until removed.size()) {
            (this.mNotificationPreferences as SparseArray<String>)
                .remove(removed.keyAt(i))
        }
        removed.clear()
        (this.mExecutor as SparseBooleanArray).clear()
    }

    /**
     * Does nothing without a current URL.
     */
    override fun subscribeToUrlUpdates() {
        val url = this.mExecutor as DashboardUrl?
        if (url == null) {
            return
        }
        (this.mNotificationPreferences as DashboardInfoUpdateProviderOld)
            .subscribe(
                url,
                this.mAppContext as DashboardUpdateListener
            )
    }

    /**
     * Also cancels a pending colour request, but only when a URL exists.
     */
    override fun unsubscribeToUrlUpdates() {
        val url = this.mExecutor as DashboardUrl?
        if (url != null) {
            (this.mNotificationPreferences as DashboardInfoUpdateProviderOld)
                .unsubscribe(
                    url,
                    this.mAppContext as DashboardUpdateListener
                )
            if (this.mBarSplashConfig != null) {
                (this.mBarSplashConfig as Cancellable).cancel()
                mBarSplashConfig = null
            }
        }
    }

    /**
     * Applies a progress model to the inflated dialog: the texts, the progress colour, the clip
     * level, and whether a touch outside dismisses it. The model is kept in mClidManager. progress
     * is multiplied by 100 to fit ClipDrawable's level range of 0 to 10000, so 50 shows half the
     * bar.
     */
    fun update(model: ProgressDialog.Bundle) {
        val table = this.mNotificationPreferences as QrStreamController?
        if (table == null) {
            `AttachablePopup$$ExternalSyntheticLambda0`.`m$2`("Dialog not inflated")
        } else {
            mClidManager = model
            (table.mQrRecognizerFactory as TextView).text = model.titleText as String
            (table.mCameraIsOpen as TextView).text = model.descriptionText as String
            (table.mQrResultAdapter as TextView).text = model.buttonText as String
            (this.mSplashLauncher as ColorDrawable).setColor(model.progressColor)
            (this.mBarSplashConfig as ClipDrawable).setLevel(model.progress * 100)
            val popupWindow = this.mAppContext as PopupWindow
            if (model.dismissOnTouch) {
                popupWindow.mOnTouchOutsideListener = popupWindow.mDismissListener
            } else {
                popupWindow.mOnTouchOutsideListener = null
            }
        }
    }

    /**
     * Cancels any earlier colour request first, so only the latest URL's result is pending. With
     * no URL, the tab colour is reset to -1, notifying only when it changed. Otherwise the request
     * goes out at once, asking for background colour, favicon colour and the URL. The exception is
     * when the factory already holds an open request builder: then the URL is added to it and a
     * CancelableTask carrying the callback is queued on the factory's list.
     */
    fun updateColor() {
        val tabHelper = this.mSplashLauncher as TabHelper
        if (this.mBarSplashConfig != null) {
            (this.mBarSplashConfig as Cancellable).cancel()
            mBarSplashConfig = null
        }
        val url = this.mExecutor as DashboardUrl?
        if (url == null) {
            if (tabHelper.mColor != -1) {
                tabHelper.mColor = -1
                tabHelper.notifyItemDataChanged()
            }
            return
        }
        val builderFactory = this.mClidManager as QrStreamController
        val urlType = tabHelper.mUrlType
        var cancelableRequest: Any? = null
        val callback = BarrierHolder(this, 22, url, false)
        val builder = builderFactory.mCameraIsOpen as DashboardInfoRequestBuilder?
        if (builder == null) {
            val reporter = InsideView2.create().mFragmentTag as SplitInstallReporter
            reporter.addBgColor()
            reporter.addFavIconColor()
            reporter.addUrl(url, urlType)
            val request = reporter.build()
            val task = (builderFactory.mQrRecognizerFactory as DashboardServiceOld)
                .fetchDashboardInfo(request, callback)
            if (task != null) {
                cancelableRequest = `TabColorRequestHelper$$ExternalSyntheticLambda0`(task, 0)
            }
        } else {
            builder.addUrl(url, urlType)
            val task = `TabColorRequestHelper$CancelableTask`()
            cancelableRequest = task
            task.mCallback = callback
            (builderFactory.mQrResultAdapter as ArrayList<Any?>).add(task)
        }
        // Kept so the next updateColor or unsubscribeToUrlUpdates can cancel it. It stays null
        // when the immediate fetch returned no task.
        mBarSplashConfig = cancelableRequest
    }

    /**
     * Refreshes the widget with the updater chosen for data state 4, without hiding progress.
     */
    fun updateDataCollectionError(widgetConfig: WeatherWidgetConfig) {
        getActualViewUpdater(4, widgetConfig, null).updateWidget(false)
    }

    /**
     * Shows the data updater first, hiding progress when the widget state is 2 or 3, and then
     * requests weather. The region comes from, in order: the widget's own fixed region, the geo
     * settings' fixed region, or a detected location. Without a location, or when locating fails,
     * the updater for data state 5 is shown instead. Every request gets the update callback before
     * execute.
     */
    fun updateWidgetImpl(widgetConfig: WeatherWidgetConfig, geoLocationProviderType: Int) {
        val searchLibWeatherWidgetsController = this.mClidManager as GeoSettingsAdapter
        val weatherGraphQlApiService = this.mExecutor as WeatherGraphQlApiServiceImpl
        val hideProgress =
            widgetConfig.state == 3 || widgetConfig.state == 2
        val viewDataUpdater =
            getActualViewUpdater(2, widgetConfig, null)
        viewDataUpdater.updateWidget(hideProgress)
        val language = Locale.getDefault().language

        val filters = SdkComponentHolder2Params()

        filters.language = Language.EN

        // The locale language is uppercased and matched against Language raw values, so "ru"
        // becomes "RU". A language with no match falls back to EN.
        val mapperLanguage = language.uppercase(Locale.US).uppercase(Locale.ENGLISH)
        var lang: Language = Language.UNKNOWN__
        for (ml in Language.values()) {
            if (ml.rawValue == mapperLanguage) {
                lang = ml
                break
            }
        }
        if (lang == Language.UNKNOWN__) lang = Language.EN
        filters.language = lang

        // Landscape uses the smaller image size, 134, against 268 in portrait.
        if (WeatherUiUtils.isLandscape(this.mAppContext as Context)) {
            filters.imageSize = 134
        } else {
            filters.imageSize = 268
        }
        // Requests 168 hourly entries and 9 days.
        filters.hoursLimit = 168
        filters.hoursStep = 1
        filters.daysLimit = 9

        val wdUpdateCallback = `WidgetUpdateController$WeatherWidgetRequestCallback`(
            widgetConfig, this,
            this.mSplashLauncher as Location, geoLocationProviderType
        )
        if (!widgetConfig.isRegionDetectingAutomatically()) {
            widgetConfig.initRegionSettings()
            filters.regionId = widgetConfig.mRegionId
            val requestParams = RequestParams(filters)
            val requestTask = BaseUrlsManagerImpl(
                weatherGraphQlApiService.executorService,
                WeatherWidgetDataLambda(weatherGraphQlApiService, requestParams, 0)
            )
            (requestTask.baseUrls as ArrayList<Any?>).add(wdUpdateCallback)
            requestTask.execute()
            return
        }
        if (!searchLibWeatherWidgetsController.mGeoSettingsManager.isDetectingRegionIdAutomatically()) {
            filters.regionId =
                searchLibWeatherWidgetsController.mGeoSettingsManager.mordaRegionId
            val requestParams = RequestParams(filters)
            val requestTask = BaseUrlsManagerImpl(
                weatherGraphQlApiService.executorService,
                WeatherWidgetDataLambda(weatherGraphQlApiService, requestParams, 0)
            )
            (requestTask.baseUrls as ArrayList<Any?>).add(wdUpdateCallback)
            requestTask.execute()
            return
        }
        var location: TranslateTtsListenerImpl? = null
        try {
            var gpautoLocation: GeoLocation? = null
            try {
                gpautoLocation = (searchLibWeatherWidgetsController.mGpautoManager as GpautoManagerImpl)
                    .getLocation(60000L)
            } catch (e: InterruptedException) {
                // An interrupted wait is rethrown as RuntimeException, so the catch below shows
                // the error view.
                throw RuntimeException(e)
            }

            location =
                if (gpautoLocation != null) TranslateTtsListenerImpl(
                    gpautoLocation
                ) else null
        } catch (e: RuntimeException) {
            getActualViewUpdater(5, widgetConfig, null)
                .updateWidget(false)
            return
        }
        // Coordinates replace a region id here, and the request is built with 1 instead of 0.
        if (location != null) {
            val geoPoint = (location.eventDispatcher as GeoLocation).mGeoPoint
            filters.latitude = geoPoint.mLatitude
            filters.longitude = geoPoint.mLongitude
            val requestParams = RequestParams(filters)
            val requestTask = BaseUrlsManagerImpl(
                weatherGraphQlApiService.executorService,
                WeatherWidgetDataLambda(weatherGraphQlApiService, requestParams, 1)
            )
            (requestTask.baseUrls as ArrayList<Any?>).add(wdUpdateCallback)
            requestTask.execute()
            return
        }
        getActualViewUpdater(5, widgetConfig, null)
            .updateWidget(false)
    }

    // Moves expired states back to the pool and reports the states that overlap the interval.
    fun addFrameState(
        start: Long,
        end: Long,
        frameStates: MutableList<StateInfo>,
        intervalStates: ArrayList<PerformanceMetricsState.StateData>
    ) {
        // Walks backwards so that removeAt(i) shifts only entries already visited. States removed
        // before start go back to the pool. States added before end are gathered into the scratch
        // list in mClidManager.
        var i = intervalStates.size - 1
        while (i >= 0) {
            val state = intervalStates[i]

            if (state.timeRemoved > 0 && state.timeRemoved < start) {
                val removed = intervalStates.removeAt(i)
                val pool = this.mSplashLauncher as ArrayList<PerformanceMetricsState.StateData>
                synchronized(pool) {
                    // If growing the pool runs out of memory, the pool is emptied and the entry is
                    // added again.
                    try {
                        pool.add(removed)
                    } catch (error: OutOfMemoryError) {
                        pool.clear()
                        pool.add(removed)
                    }
                }
            } else if (state.timeAdded < end) {
                (this.mClidManager as ArrayList<PerformanceMetricsState.StateData>).add(state)
                // Only states of the single-frame list that are still active are ended at start,
                // so they are reported once and expire before the next interval.
                if (intervalStates == this.mNotificationPreferences && state.timeRemoved == -1L) {
                    state.timeRemoved = start
                }
            }
            --i
        }
        // The gathered states are in reverse list order. A state not yet skipped is dropped if a
        // later-gathered one was added after it; otherwise the later ones it outlasts are marked
        // skipped, and skipped states are dropped. For example, with states added at 30, 20 and
        // 10, both 20 and 10 are skipped and only 30 is reported.
        val hintStates = this.mClidManager as ArrayList<PerformanceMetricsState.StateData>
        if (hintStates.size > 0) {
            val hintStatesCount = hintStates.size
            val indexesToDelete = this.mExecutor as ArrayList<Int>
            val skippedHintStates = this.mBarSplashConfig as ArrayList<Int>
            for (hintStateIndex1 in 0 until hintStatesCount) {
                if (!skippedHintStates.contains(hintStateIndex1)) {
                    val hintState1 = hintStates[hintStateIndex1]
                    val intervalStatesCount = hintStates.size
                    for (hintStateIndex2 in hintStateIndex1 + 1 until intervalStatesCount) {
                        val hintState2 = hintStates[hintStateIndex2]
                        if (hintState1.timeAdded < hintState2.timeAdded) {
                            indexesToDelete.add(hintStateIndex1)
                            break
                        }
                        skippedHintStates.add(hintStateIndex2)
                    }
                } else {
                    indexesToDelete.add(hintStateIndex1)
                }
            }
            // Indexes were added in ascending order, so deleting from the end keeps the remaining
            // indexes valid.
            for (j in indexesToDelete.size - 1 downTo 0) {
                val index = indexesToDelete.get(j)
                hintStates.removeAt(index)
            }
            val remainingCount = hintStates.size
            for (hintStateIndex in 0 until remainingCount) {
                frameStates.add(hintStates[hintStateIndex].state)
            }
            // The three scratch lists are cleared so the next call starts empty.
            hintStates.clear()
            indexesToDelete.clear()
            skippedHintStates.clear()
        }
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun `_access$100`(stream: DataInputStream): DefaultContentMetadata? {
            // Reads the format written by _access$200: an entry count, then for each entry a UTF
            // key, a byte length and the bytes. A negative length aborts with null. A stream that
            // ends early makes readFully throw EOFException.
            val count = stream.readInt()
            val map = HashMap<String, ByteArray>()
            for (i in 0 until count) {
                val key = stream.readUTF()
                val valueSize = stream.readInt()
                if (valueSize < 0) {
                    `AttachablePopup$$ExternalSyntheticLambda0`.m(
                        `TLocalIoTSource$$ExternalSyntheticOutline0`.m(valueSize, "Invalid value size: ")
                    )
                    return null
                }
                // The value is read in chunks of at most 10 MiB so that a corrupt size doesn't allocate it all at once.
                var chunkSize = Math.min(valueSize, 10485760)
                var value = Util.EMPTY_BYTE_ARRAY
                var offset = 0
                // Each pass grows the array to chunkEnd and fills the new tail, so a 25 MiB value
                // is read as 10, 10 and 5 MiB. A length of 0 skips the loop and stores the shared
                // empty array.
                while (offset != valueSize) {
                    val chunkEnd = offset + chunkSize
                    value = Arrays.copyOf(value, chunkEnd)
                    stream.readFully(value, offset, chunkSize)
                    chunkSize = Math.min(valueSize - chunkEnd, 10485760)
                    offset = chunkEnd
                }
                map.put(key, value)
            }
            return DefaultContentMetadata(map)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun `_access$200`(metadata: DefaultContentMetadata, stream: DataOutputStream) {
            // Writes the layout that _access$100 reads: the count, then key, length and bytes for
            // each entry. writeUTF throws UTFDataFormatException for a key over 65535 encoded
            // bytes.
            val entries = metadata.metadata.entries
            stream.writeInt(entries.size)
            for (entry in entries) {
                stream.writeUTF(entry.key as String)
                val value = entry.value as ByteArray
                stream.writeInt(value.size)
                stream.write(value)
            }
        }

        @JvmStatic
        @JvmName("addMenuItem\$ui_release")
        fun addMenuItem(item: Int, menu: Menu) {
            // The same ordinal serves as both item id and order, which lets addOrRemoveMenuItem
            // find the item by that ordinal. Ordinals 0 to 3 pick copy, paste, cut and select all;
            // any other ordinal adds nothing.
            val itemId = `ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(item)
            val order = `ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(item)
            val titleRes: Int
            when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(item)) {
                0 -> titleRes = android.R.string.copy
                1 -> titleRes = android.R.string.paste
                2 -> titleRes = android.R.string.cut
                3 -> titleRes = android.R.string.selectAll
                else -> {
                    `TaskDispatchRunnable$$ExternalSyntheticLambda0`.m()
                    return
                }
            }
            menu.add(0, itemId, order, titleRes).setShowAsAction(1)
        }

        @JvmStatic
        fun addOrRemoveMenuItem(menu: Menu, item: Int, callback: Function0<*>?) {
            // Keeps the menu in step with callback. A callback with no item adds the item; no
            // callback with an item removes it; otherwise nothing changes, so repeated calls never
            // add duplicates.
            if (callback != null && menu.findItem(`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(item)) == null) {
                addMenuItem(item, menu)
                return
            }
            if (callback == null && menu.findItem(`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(item)) != null) {
                menu.removeItem(`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(item))
            }
        }
    }
}

/** The part at index in one split "id:delayHours:priority" popup entry, or null when the entry is shorter. */
private fun getPopupSplitData(index: Int, parts: List<String>): String? = parts.getOrNull(index)
