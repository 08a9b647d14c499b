/*
 * Builds the welcome tab promo config from the VizorFeature flag and from welcome data stored in
 * CommonPreferences, and reloads that data when morda data updates. The constructor registers with
 * the activity callback dispatcher. onSentryDependenciesCreate attaches mordaUpdateListener to the
 * cache morda data controller, and onActivityDestroy detaches it. On each update the listener
 * builds a new WelcomeDataLoaderImpl and calls load, but only on first run or when the stories
 * helper asks to show welcome. getWelcomeTabConfig starts from defaults and the feature URL. It
 * replaces all of them with stored values only when stored data exists, is not expired and the
 * current time falls inside an allowed interval.
 */
package com.yandex.browser.navigation.intenthandler.welcome

import com.yandex.alicekit.core.json.ParsingErrorLogger
import com.yandex.browser.base.utils.SystemTimeProvider
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.bootstrap.SentryDependenciesCreate
import com.yandex.browser.config.VizorFeature
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.kotlin.CoroutineDispatchers
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.navigation.intenthandler.welcome.div.WelcomeDivHandler
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck` as DoubleCheck
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.yatagan.Optional
import org.json.JSONArray
import org.json.JSONException
import ru.yandex.searchplugin.morda.MordaComponentProvider
import ru.yandex.searchplugin.morda.YandexSearchMordaComponentProvider
import ru.yandex.searchplugin.portal.api2.LayoutItem
import ru.yandex.searchplugin.welcome.MordaWelcomeDataStorage
import ru.yandex.searchplugin.welcome.MordaWelcomeReporter
import ru.yandex.searchplugin.welcome.WelcomeData
import ru.yandex.searchplugin.welcome.WelcomePromoConfig
import ru.yandex.searchplugin.welcome.WelcomeShownAsStoriesHelper
import java.util.Calendar

class MordaWelcomePromoConfigProvider(
    componentProvider: YandexSearchMordaComponentProvider,
    dispatcher: ActivityCallbackDispatcher,
    val welcomeTabFeature: VizorFeature,
    val parser: DoubleCheck,
    val storage: MordaWelcomeDataStorage,
    val welcomeDivHandler: @JvmWildcard Optional<WelcomeDivHandler>,
    uiScope: ActivityCoroutineScope,
    coroutineDispatchers: ApplicationCoroutineDispatchersImpl,
    val systemTimeProvider: SystemTimeProvider,
    val reporter: MordaWelcomeReporter,
    val welcomeShownAsStoriesHelper: @JvmWildcard Optional<WelcomeShownAsStoriesHelper>
) : WelcomePromoConfigProvider, ActivityDestroy, SentryDependenciesCreate {

    val componentProvider: MordaComponentProvider = componentProvider

    val uiScope: UiScope = uiScope

    val coroutineDispatchers: CoroutineDispatchers = coroutineDispatchers

    /**
     * Resolved lazily, so the background dispatcher is only fetched when the listener first builds
     * a loader.
     */
    val backgroundContext by lazy { this.coroutineDispatchers.background }

    val mordaUpdateListener = UpdateListener {
        val preferences = CommonPreferences.getInstance()
        // With short-circuit evaluation the stories helper is not queried on first run. When it is
        // queried, its Optional must hold a value for get to succeed.
        if (WelcomeDataLoaderImpl.isFirstRun(preferences) ||
                welcomeShownAsStoriesHelper.get().needShowWelcome()
        ) {
            WelcomeDataLoaderImpl(
                uiScope,
                backgroundContext,
                componentProvider.mordaComponent.cacheMordaDataController(),
                componentProvider.mordaComponent.snackbarController(),
                parser,
                storage,
                systemTimeProvider,
                welcomeDivHandler.get(),
                reporter,
                welcomeTabFeature,
                preferences,
                welcomeShownAsStoriesHelper.get(),
                componentProvider.mordaComponent.morda2Controller()
            ).load()
        }
    }

    init {
        // Registers this instance with the activity callback dispatcher. The listener below is
        // attached and detached only through the two callback overrides.
        dispatcher.addListener(this)
    }

    override fun onSentryDependenciesCreate() {
        componentProvider.mordaComponent.cacheMordaDataController()
                .addPassiveListener(mordaUpdateListener)
    }

    /**
     * Removes the same listener instance that was added as a passive listener, so repeated updates
     * stop after the activity is destroyed.
     */
    override fun onActivityDestroy() {
        componentProvider.mordaComponent.cacheMordaDataController()
                .removeListener(mordaUpdateListener)
    }

    @Throws(JSONException::class)
    override fun getWelcomeTabConfig(): WelcomePromoConfig {
        // With the feature disabled the URL stays empty unless valid stored data overrides it
        // below.
        var url: String = if (welcomeTabFeature.isEnabled()) {
            welcomeTabFeature.getStringParam("url")
        } else {
            ""
        }

        // Defaults returned when nothing is stored or the stored data is expired or outside its
        // time window.
        var priority = 10000
        var onShowUrl: String? = null
        var uiMode = "web"
        var layouts = emptyList<LayoutItem>()
        var requestId: String? = null
        var cooldown: Int? = null
        var tooltipParentId: String? = null
        var tooltipId: String? = null

        // The presence of the URL key alone decides whether any stored welcome field is read. The
        // other keys are ignored when it is absent.
        val welcomeData: WelcomeData? = if (!CommonPreferences.contains("welcome_tab_url")) {
            null
        } else {
            val storedUrl = CommonPreferences.getStringOrEmpty("welcome_tab_url")
            // Expiry is kept in seconds; the check below multiplies it by 1000 before comparing
            // with milliseconds.
            val expiryDate: Int? = if (CommonPreferences.contains("welcome_tab_expiry_date")) {
                CommonPreferences.getInt("welcome_tab_expiry_date", 0)
            } else {
                null
            }
            // Stored as "start-end" pairs of seconds of the day, separated by ';'
            val allowedTimeIntervals = if (CommonPreferences.contains("welcome_tab_time_intervals")) {
                // For example "0-3600;72000-86399" becomes the pairs (0, 3600) and (72000, 86399).
                // A segment lacking '-' or a non-numeric bound throws out of this method.
                CommonPreferences.getStringOrEmpty("welcome_tab_time_intervals").split(";").map { interval ->
                    val bounds = interval.split("-")
                    Pair(bounds[0].toInt(), bounds[1].toInt())
                }
            } else {
                null
            }
            val storedPriority = CommonPreferences.getInt("welcome_tab_priority", 10000)
            val storedOnShowUrl = CommonPreferences.getStringImpl("welcome_tab_on_show_url", null)
            val storedUiMode = CommonPreferences.getString("welcome_tab_ui_mode", "web")
            // Parsing the JSON text can throw JSONException, which is why the method declares it.
            val storedLayouts: List<Any> = if (CommonPreferences.contains("welcome_tab_layouts")) {
                val layoutsJson = CommonPreferences.getStringOrEmpty("welcome_tab_layouts")
                LayoutItem.readFromJSON(JSONArray(layoutsJson), ParsingErrorLogger.LOG)
            } else {
                emptyList()
            }
            val storedRequestId = CommonPreferences.getStringImpl("welcome_tab_request_id", null)
            // A cooldown of -1 marks "none" and becomes null when WelcomeData is built.
            val storedCooldown = CommonPreferences.getInt("welcome_tab_cooldown", -1)
            val storedTooltipId = CommonPreferences.getStringImpl("welcome_tab_tooltip_id", null)
            val storedTooltipParentId = CommonPreferences.getStringImpl("welcome_tab_tooltip_parent_id", null)
            WelcomeData(
                storedUrl,
                expiryDate,
                allowedTimeIntervals,
                storedPriority,
                storedOnShowUrl,
                storedUiMode,
                storedLayouts,
                storedRequestId,
                if (storedCooldown >= 0) storedCooldown else null,
                storedTooltipParentId,
                storedTooltipId
            )
        }

        if (welcomeData != null) {
            val expiryDate = welcomeData.expiryDate
            // For example expiryDate 1000 means 1,000,000 ms; any later current time marks the
            // data expired.
            val isExpired = expiryDate != null &&
                    System.currentTimeMillis() > expiryDate.toLong() * 1000
            // Expired data short-circuits to false. Null intervals mean no time restriction.
            val isInAllowedTimeInterval = !isExpired && welcomeData.allowedTimeIntervals.let { intervals ->
                if (intervals == null) {
                    true
                } else {
                    val currentTimeMillis = System.currentTimeMillis()
                    // The calendar uses the default time zone, so seconds are counted from local
                    // midnight. For example 01:30 local gives 5400.
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = currentTimeMillis
                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.MILLISECOND, 0)
                    val secondsOfDay = (currentTimeMillis - calendar.timeInMillis) / 1000
                    // Both bounds are inclusive. At 5400 seconds the pair (0, 3600) fails and
                    // (3600, 7200) matches.
                    intervals.any { interval ->
                        (interval as Pair<*, *>).let { secondsOfDay >= it.first as Int && secondsOfDay <= it.second as Int }
                    }
                }
            }

            // Stored fields are applied all together or not at all. Outside the window the feature
            // URL and defaults remain even though data is stored.
            if (isInAllowedTimeInterval) {
                url = welcomeData.url
                priority = welcomeData.priority
                onShowUrl = welcomeData.onShowUrl
                uiMode = welcomeData.uiMode
                layouts = welcomeData.layouts as List<LayoutItem>
                requestId = welcomeData.requestId
                cooldown = welcomeData.cooldown
                tooltipId = welcomeData.tooltipId
                tooltipParentId = welcomeData.tooltipParentId
            }
        }

        return WelcomePromoConfig(
            url,
            priority,
            onShowUrl,
            uiMode,
            layouts,
            requestId,
            cooldown,
            tooltipParentId,
            tooltipId
        )
    }
}
