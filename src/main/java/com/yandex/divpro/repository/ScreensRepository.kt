/*
 * Supplies screens and widgets for display by pairing each candidate's data with a Metadata record
 * and turning the chosen pair into ScreenData. Candidates come either from storage, through the
 * suspending reads that run on dispatcher, or from local screen data, which is computed once and
 * reused. chooseScreen and filterWidgets decide eligibility from the metadata and the conditions
 * checker's preferences. The two asScreenData extensions then build the result, one for local
 * Screen objects and one for stored DivData.
 */
package com.yandex.divpro.repository

import com.yandex.camera.util.SizeHelperExternalSyntheticLambda0
import com.yandex.div.storage.DivDataRepository.DivDataWithMeta
import com.yandex.div.storage.DivDataRepositoryImpl
import com.yandex.div2.DivData
import com.yandex.divpro.DivProParams
import com.yandex.divpro.ShowSource
import com.yandex.divpro.core.ContentReceivedNotifier
import com.yandex.divpro.core.CyclicErrorsCatcher
import com.yandex.divpro.core.RTMReporter
import com.yandex.divpro.core.ScreenController1
import com.yandex.divpro.data.ScreenData
import com.yandex.divpro.data.`ScreenData$DivKit`
import com.yandex.divpro.data.`ScreenData$Flex`
import com.yandex.divpro.data.`ScreenData$Story`
import com.yandex.divpro.divkit.DivParser
import com.yandex.divpro.divkit.DivProScreenSaver
import com.yandex.divpro.flex.FlexData
import com.yandex.divpro.model.DivProData
import com.yandex.divpro.model.Screen
import com.yandex.divpro.model.ScreenBase
import com.yandex.divpro.model.ScreenPayload
import com.yandex.divpro.model.ShowTrigger
import com.yandex.divpro.model.ShowTriggerOnEvent
import com.yandex.divpro.model.ShowTriggerOnStart
import com.yandex.divpro.widgets.DivProWidgetsController

import javax.inject.Provider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * screenSaver and widgetsController are Providers, so an instance is obtained only when get is
 * called on them.
 */
class ScreensRepository internal constructor(
    val downloader: ScreensDownloader,
    val parser: DivParser,
    val storage: DivDataRepositoryImpl,
    val coroutineScope: CoroutineScope,
    val conditionsChecker: ConditionsChecker,
    val conditionsRepository: ConditionsRepository,
    internal val cyclicErrorsCatcher: CyclicErrorsCatcher,
    val screenSaver: Provider<DivProScreenSaver>,
    val params: DivProParams,
    val dispatcher: CoroutineDispatcher,
    val contentReceivedNotifier: ContentReceivedNotifier,
    internal val widgetsController: Provider<DivProWidgetsController>
) {

    // Local screen data, computed once on first access.
    val localData: DivProData? by lazy(ScreenController1(this, 13))

    /**
     * Returns null when there is no local data or no local screen has this id; with duplicate ids
     * the first one wins. It can still be null after a match, because conversion yields null for a
     * Flex screen without flexData or a payload that fails to parse.
     */
    fun getLocalData(screenId: String): ScreenData? {
        val localScreens = localData?.screens ?: return null
        val screen = localScreens.firstOrNull { it.value().id == screenId } ?: return null
        return (screen to DivParser.parseScreenMetadata(screen)).asScreenData()
    }

    /** The stored screen with this id, else (where allowed) the local one; read on [dispatcher]. */
    suspend fun getData(screenId: String, fallbackToLocalData: Boolean): ScreenData? = withContext(dispatcher) {
        ScreensRepositoryGetDataLambda(this@ScreensRepository, screenId, fallbackToLocalData).invoke() as ScreenData?
    }

    /**
     * The stored widgets of this place, read on [dispatcher]; widget states never fall back to
     * local data.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getWidgetData(placeId: String): List<Pair<DivData, Metadata>> = withContext(dispatcher) {
        // The cast is unchecked, so a wrong element type would only fail where the pairs are later
        // used.
        ScreensRepositoryGetData5(this@ScreensRepository, placeId, 1).invoke() as List<Pair<DivData, Metadata>>
    }

    /**
     * Keeps pairs of type "widget" that are actual, not closed and placed at placeId, then sorts
     * them ascending by order. For example, orders 5, null and 2 come out as 2, 5, null; the sort
     * is stable, so equal orders keep their input order.
     */
    fun filterWidgets(
        placeId: String,
        screens: ArrayList<Pair<DivData, Metadata>>
    ): List<Pair<DivData, Metadata>> = screens
        .filter {
            // A widget is dropped when its DivData logId is any key of closedWidgetsPrefs,
            // whatever value is stored under it.
            it.second.screenType == "widget" && ConditionsChecker.isActual(it.second.screenBase) &&
                !conditionsChecker.conditionsRepository.closedWidgetsPrefs.all.keys.contains(it.first.logId) &&
                it.second.placeId == placeId
        }
        // Widgets without an order go last.
        .sortedWith(compareBy<Pair<DivData, Metadata>> { it.second.order ?: Long.MAX_VALUE })

    /**
     * Besides a matching trigger, a screen must be below its show limit, be actual, and, for a
     * Start source, the interval between showings must have passed unless the screen ignores it.
     * The limit counts shows under "shown_screen_<id>" (default 0): showCount 2 with 2 stored
     * shows excludes the screen, and showCount 0 means no limit.
     */
    fun <T> chooseScreen(
        screens: ArrayList<Pair<T, Metadata>>,
        source: ShowSource
    ): Pair<T, Metadata>? {
        // A screen is available when one of its triggers matches the source and its show conditions hold.
        val availableScreens =
            screens.filter { screen ->
                screen.second.let { metadata ->
                    val screenBase = metadata.screenBase
                    // Null triggers make any return null, which is not true, so screens without
                    // triggers are never chosen.
                    metadata.triggers?.any { trigger ->
                        val value: Any? = when (trigger) {
                            is ShowTrigger.OnStart -> trigger.value
                            is ShowTrigger.OnEvent -> trigger.value
                            is ShowTrigger.OnUrl -> trigger.value
                            else -> null
                        }
                        // Only a ShowTriggerOnStart value with a Start source, or a
                        // ShowTriggerOnEvent value with an Event source of the same eventId,
                        // matches; every other value matches nothing.
                        when (value) {
                            is ShowTriggerOnStart -> source is ShowSource.Start
                            is ShowTriggerOnEvent -> source is ShowSource.Event && value.eventId == source.eventId
                            else -> false
                        }
                    } == true &&
                        !(conditionsChecker.conditionsRepository.shownScreensPrefs
                            .getInt("shown_screen_${screenBase.id}", 0) >= screenBase.showCount &&
                            screenBase.showCount != 0L) &&
                        ConditionsChecker.isActual(screenBase) &&
                        !(source is ShowSource.Start && !screenBase.ignoreIntervalBetweenShowing &&
                            !conditionsChecker.intervalBetweenShowingPassed)
                }
            }
        return if (availableScreens.isNotEmpty()) {
            // A null priority counts as 0, and among equal top priorities maxBy keeps the first in
            // list order.
            availableScreens.maxBy { it.second.screenBase.priority ?: 0L }
        } else {
            null
        }
    }

    /**
     * Parses local payloads with the LOCAL source. Fullscreen screens need a non-null payloads
     * list with at least one entry, and only its first entry is used. Story slides that fail to
     * parse are dropped, so a story can end up with no slides.
     */
    fun Pair<Screen, Metadata>.asScreenData(): ScreenData? = when (val screen = first) {
        is Screen.Flex -> if (second.flexData != null) {
            `ScreenData$Flex`(second.screenBase)
        } else {
            null
        }

        is Screen.FullscreenCase -> parser.parseDivData(RTMReporter.Source.LOCAL, screen.value.payloads!![0])?.let {
            `ScreenData$DivKit`(screen.value(), listOf(it))
        }

        is Screen.WidgetCase -> parser.parseDivData(RTMReporter.Source.LOCAL, screen.value.payload)?.let {
            `ScreenData$DivKit`(screen.value(), listOf(it))
        }

        is Screen.StoryCase -> `ScreenData$Story`(
            second.screenBase,
            ArrayList(screen.value.payloads!!.mapNotNull { parser.parseDivData(RTMReporter.Source.LOCAL, it as ScreenPayload) })
        )
    }

    /**
     * Any screenType other than "flex" or "story" becomes a DivKit screen holding this one
     * DivData.
     */
    fun Pair<DivData, Metadata>.asScreenData(serverData: ArrayList<DivDataWithMeta>?): ScreenData =
        when (second.screenType) {
            "flex" -> `ScreenData$Flex`(second.screenBase)

            "story" -> `ScreenData$Story`(
                second.screenBase,
                arrayListOf(first).apply {
                    // The stored DivData is always the first slide; extra slides are looked up
                    // only when slidesCount is above 1.
                    if (second.slidesCount > 1) {
                        val screenId = this@asScreenData.second.screenBase.id
                        // Extra slides are stored under "<screenId>#<slide number>".
                        fun findAllStories() =
                            storage.get(List(second.slidesCount - 1) { "${screenId}#${it + 1}" }).resultData.distinctBy { it.id }

                        if (serverData == null) {
                            findAllStories().forEach { storyData ->
                                add(storyData.divData)
                            }
                        } else {
                            // With server data, every entry whose id starts with "<id>#" is added,
                            // however many there are and without removing duplicates.
                            serverData.forEach {
                                if (it.id.startsWith("${screenId}#")) {
                                    add(it.divData)
                                }
                            }
                        }
                        // The sort covers the whole list, the first slide included.
                        sortWith(SizeHelperExternalSyntheticLambda0(28))
                    }
                }
            )

            else -> `ScreenData$DivKit`(second.screenBase, listOf(first))
        }

    /**
     * Eligibility reads screenType, screenBase and triggers; story building reads slidesCount;
     * widget filtering reads placeId and order.
     */
    class Metadata internal constructor(
        val screenBase: ScreenBase,
        val screenType: String,
        internal val flexData: FlexData?,
        val triggers: List<ShowTrigger>?,
        val slidesCount: Int,
        val placeId: String?,
        val order: Long?,
        val linkedScreenId: String?
    )
}
