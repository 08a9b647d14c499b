/*
 * Preloads media for welcome cards and opens a welcome promo either as a single fullscreen div
 * popup or as a stories sequence, chosen by the config's uiMode. preloadMedia runs image, Lottie
 * and video preloading concurrently on the io dispatcher and reports one combined outcome on the
 * main dispatcher. tryOpen reads stored DivData, marks the welcome as showing in the shared live
 * data, registers the show with the popup tracker, and clears both when the popup is dismissed or
 * the stories become hidden. Only a successful open is recorded through the shown helper.
 */
package com.yandex.browser.navigation.intenthandler.welcome.div

import androidx.lifecycle.MutableLiveData
import androidx.room.util.DBUtilApp
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Feature
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.lib.morda_div_theme.PaletteDataController
import com.yandex.browser.lib.tab.TabSyncNewTabInfo
import com.yandex.browser.navigation.intenthandler.welcome.DivWelcomeSafeAreaVariableController
import com.yandex.browser.popup.PopupWindowsTracker
import com.yandex.browser.popup.div.DivPopup
import com.yandex.browser.popup.div.DivPopupPromoModel
import com.yandex.div.core.Div2Context
import com.yandex.div2.DivData
import com.yandex.morda.div2.Div2CardWrapper
import com.yandex.yatagan.Optional
import javax.inject.Provider
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.yandex.browser.report.realtime.RTAdditionalInfo
import ru.yandex.searchplugin.browser.ntp.WelcomeTabNtpWarmUpControllerImpl
import ru.yandex.searchplugin.morda.YandexSearchMordaComponentProvider
import ru.yandex.searchplugin.stories.DivStoriesCard
import ru.yandex.searchplugin.stories.DivStoriesViewController
import ru.yandex.searchplugin.stories.DivStoriesVisibilityObservable
import ru.yandex.searchplugin.stories.`DivStoriesVisibilityObservable$Observer`
import ru.yandex.searchplugin.welcome.MordaWelcomeDataStorage
import ru.yandex.searchplugin.welcome.WelcomePromoConfig
import ru.yandex.searchplugin.welcome.WelcomeShownHelper
import ru.yandex.video.player.utils.TimberPlayerLogger

class WelcomeDivHandlerImpl(
    private val mordaComponentProvider: YandexSearchMordaComponentProvider,
    private val divPopup: Provider<DivPopup>,
    val storage: Provider<MordaWelcomeDataStorage>,
    val welcomeShownHelper: Provider<WelcomeShownHelper>,
    private val coroutineDispatchers: ApplicationCoroutineDispatchersImpl,
    private val coroutineScope: ActivityCoroutineScope,
    private val divWelcomeFeature: Feature,
    private val divLottiePreloader: CacheRequestsQueue,
    private val divVideoPreloader: TabSyncNewTabInfo,
    private val storiesViewController: Optional<DivStoriesViewController>,
    private val ntpWarmUpController: WelcomeTabNtpWarmUpControllerImpl,
    private val divStoriesVisibilityObservable: Optional<DivStoriesVisibilityObservable>,
    private val div2Context: Provider<Div2Context>,
    controller: PaletteDataController,
    private val popupWindowsTracker: Provider<PopupWindowsTracker>,
    logger: TimberPlayerLogger,
    private val safeAreaVariableController: DivWelcomeSafeAreaVariableController,
    holder: WelcomeDivShownDataHolder,
) : WelcomeDivHandler {

    /**
     * One identity object passed to both onShow and onDismiss, so the tracker can pair the show
     * and dismiss of this handler's welcome in either mode.
     */
    private val tagDivPopup: Any = Any()

    /**
     * Shared with the holder: set to true just before a welcome is shown and back to false when
     * the popup is dismissed or the stories are hidden.
     */
    private val welcomeIsShowing: MutableLiveData<Boolean> = holder.isShownInternal

    override fun preloadMedia(
        cards: List<Div2CardWrapper>,
        onPreloaded: () -> Unit,
        onFailed: () -> Unit,
    ) {
        // Each async job starts at once, so images, Lottie and video preload concurrently rather
        // than one after another.
        val imagesPreloadJob = coroutineScope.async(coroutineDispatchers.io) {
            mordaComponentProvider.preloadImages(cards)
        }
        // Cards without divData are dropped for Lottie and video preloading, while image
        // preloading still receives the full card list.
        val divs = cards.mapNotNullTo(ArrayList()) { it.divData }
        val lottiePreloadJob = coroutineScope.async(coroutineDispatchers.io) {
            divLottiePreloader.preloadLottieAnimations(divs)
        }
        val videoPreloadJob = coroutineScope.async(coroutineDispatchers.io) {
            divVideoPreloader.preloadVideos(divs)
        }
        coroutineScope.launch(coroutineDispatchers.io) {
            // The && chain short-circuits: if images report false, the later awaits are skipped,
            // though those jobs were already started. The result is true only when all three
            // return true.
            val isPreloaded = imagesPreloadJob.await() && lottiePreloadJob.await() && videoPreloadJob.await()
            // Exactly one callback is called, and always on the main dispatcher, whatever thread
            // finished the preload.
            withContext(coroutineDispatchers.main) {
                if (isPreloaded) onPreloaded() else onFailed()
            }
        }
    }

    /**
     * Returns true only when a welcome was actually shown; every false path leaves the shown state
     * untouched.
     */
    override fun tryOpen(config: WelcomePromoConfig): Boolean {
        val requestId = config.requestId
        val layouts = config.layouts
        val isOpen = when (config.uiMode) {
            "div" -> {
                // Div mode accepts exactly one layout. For example, two layouts are reported with
                // their ids and the method returns false directly, skipping setShown.
                if (layouts.size != 1) {
                    val errorText = "For DIV welcome need only one layout, but size=${layouts.size}"
                    val extra = RTAdditionalInfo(0)
                    extra.put("layout_ids", layouts.map { it.id })
                    TimberPlayerLogger.report("div_welcome_multiple_layouts", errorText, requestId, extra)
                    if (!DBUtilApp.assertsAreIgnored()) {
                        extra.toJson(false)
                    }
                    return false
                }
                val layout = layouts[0]
                // Only the first stored DivData is used, and the popup's id comes from the config
                // layout, not from the data.
                val divDatas = storage.get().restoreDivData() as List<DivData>
                // An empty stored list maps to Empty, which shows nothing and yields false.
                val result = if (divDatas.isEmpty()) {
                    PalettizedResult.Empty
                } else {
                    PalettizedResult.Success(divDatas.first())
                }
                when (result) {
                    PalettizedResult.Empty -> false
                    is PalettizedResult.Success -> {
                        val divData = result.divData
                        // DivData that carries any parsing errors is not shown.
                        if (!divData.parsingErrors.isNullOrEmpty()) {
                            false
                        } else {
                            // The view controller state is prepared before the welcome is marked
                            // as showing and the popup appears.
                            ntpWarmUpController.mordaViewControllerProvider.getMordaViewController().state.prepare()
                            welcomeIsShowing.value = true
                            // The dismiss listener is registered before show, so it is in place
                            // for any dismissal of this popup and resets the tracker and live
                            // data.
                            divPopup.get().addOnDismissListener {
                                popupWindowsTracker.get().onDismiss(tagDivPopup)
                                welcomeIsShowing.value = false
                            }
                            // The model carries the config layout id and the restored divData,
                            // with the fixed strings "fullscreen" and "welcome".
                            divPopup.get().show(
                                DivPopupPromoModel(
                                    layout.id,
                                    divData,
                                    null,
                                    0,
                                    "fullscreen",
                                    "welcome",
                                    null,
                                )
                            )
                            popupWindowsTracker.get().onShow(tagDivPopup)
                            true
                        }
                    }
                }
            }
            "stories" -> {
                // Stories mode needs both the stories view controller and the visibility
                // observable. If either is absent, nothing is shown and the result is false.
                if (!storiesViewController.isPresent || !divStoriesVisibilityObservable.isPresent) {
                    DBUtilApp.assertsAreIgnored()
                    false
                } else {
                    val layoutIds = layouts.map { layout -> layout.id }
                    val divDatas = storage.get().restoreDivData() as List<DivData>
                    // Counts must match. For example, three layouts with two stored DivData are
                    // reported and rejected. Equal counts alone do not guarantee that the ids
                    // match.
                    if (divDatas.size != layoutIds.size) {
                        val extra = RTAdditionalInfo(0)
                        extra.put("layout_ids", layoutIds)
                        TimberPlayerLogger.report(
                            "div_welcome_missing_div_data",
                            "Welcome stories expected exactly ${layoutIds.size} DivData " +
                                "for all layouts, but received ${divDatas.size}",
                            requestId,
                            extra,
                        )
                        DBUtilApp.assertsAreIgnored()
                        return false
                    }
                    // Each layout id is paired with the DivData whose logId equals it. Unmatched
                    // ids are dropped, so the cards follow layout order and may be fewer than the
                    // layouts.
                    val stories = layoutIds.mapNotNull { layoutId ->
                        divDatas.find { it.logId == layoutId }?.let { DivStoriesCard(it, layoutId) }
                    }
                    ntpWarmUpController.mordaViewControllerProvider.getMordaViewController().state.prepare()
                    welcomeIsShowing.value = true
                    // The observer is called on every visibility change but acts only when the
                    // stories become hidden. It then removes itself, so later changes do not
                    // dismiss again.
                    val storiesCloseObserver = object : `DivStoriesVisibilityObservable$Observer` {
                        override fun onDivStoriesVisibilityChanged() {
                            if (!divStoriesVisibilityObservable.get().isVisible) {
                                popupWindowsTracker.get().onDismiss(tagDivPopup)
                                welcomeIsShowing.value = false
                                divStoriesVisibilityObservable.get().observers.removeObserver(this)
                            }
                        }
                    }
                    divStoriesVisibilityObservable.get().addObserver(storiesCloseObserver)
                    // The safe area variables are declared before the stories are shown.
                    safeAreaVariableController.declareVariables()
                    // All cards are passed as one inner list. The rotation parameter is in seconds
                    // and is converted to milliseconds, so 5 becomes 5000 and the default of 0
                    // stays 0.
                    storiesViewController.get().show(
                        null,
                        listOf(stories),
                        div2Context.get(),
                        ConfigCore.getParam(divWelcomeFeature, "stories_rotation_duration_sec", 0) * 1000,
                    )
                    popupWindowsTracker.get().onShow(tagDivPopup)
                    true
                }
            }
            else -> {
                // Any uiMode other than "div" or "stories" shows nothing and returns false.
                DBUtilApp.assertsAreIgnored()
                false
            }
        }
        // The welcome is recorded as shown only after a successful open. The early returns above
        // bypass this step as well.
        if (isOpen) {
            welcomeShownHelper.get().setShown(config)
        }
        return isOpen
    }
}
