package com.yandex.browser.lib.slidepanel.details.flex

import androidx.appcompat.app.AppCompatActivity
import com.yandex.browser.BaseBrowserActivity
import com.yandex.browser.assertionui.AssertionDialog
import com.yandex.browser.lib.slidepanel.di.SlidePanelCoroutineScope
import com.yandex.browser.lib.slidepanel.theme.ThemeStateProvider
import com.yandex.browser.preferences.SearchNotifier
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent`
import com.yandex.xplat.eventus.common.ValueMapBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.rustore.sdk.pushclient.credentials.d

/**
 * Инжектит службы в компонент
 */
class FlexComponentServicesInjector(
    private val themeStateProvider: ThemeStateProvider,
    private val scope: SlidePanelCoroutineScope,
    val documentStackProvider: d,
    val flexActionsHandler: ValueMapBuilder,
    val flexDocumentTracker: SearchNotifier,
    val bottomSheetContentInvalidateController: AssertionDialog,
    activity: BaseBrowserActivity
) {
    private val activity: AppCompatActivity = activity

    /**
     * Applies the current theme id to the component's theme controller, keeps it in step with
     * later theme changes, and registers two trackers and a scroll listener with the component's
     * document engine.
     */
    internal fun notifyComponentCreated(component: `Yatagan$FeedSdkComponent`) {
        // Установка слушателей на события ядра
        component.cacheThemeController().setThemeId(themeStateProvider.themeId.value)
        // Collection runs in a child launched from this job, so the returned job stays active
        // while themes are observed, and cancelling it also stops the collection.
        val themeObservationJob = scope.launch(Dispatchers.Main) {
            // The current value was already applied just above, so drop(1) skips the flow's first
            // emission instead of setting the same theme id twice.
            themeStateProvider.themeId
                .drop(1)
                .onEach(component.cacheThemeController()::setThemeId)
                .launchIn(this)
        }
        val documentTracker = InjectorDocumentTracker(themeObservationJob, this)

        with(component) {
            (cacheDocumentEngine().eventSender.trackers as ArrayList<Any?>).add(documentTracker)

            // Inside with(component), a bare this would mean the component, so the injector is
            // passed by its label.
            val bottomSheetDocumentTracker = BottomSheetInvalidationTracker(this@FlexComponentServicesInjector, component)
            cacheDocumentEngine().addDocumentTracker(bottomSheetDocumentTracker)
            cacheDocumentEngine().addOnScrollListener(
                `FlexComponentServicesInjector$ScrollListener`(activity)
            )
        }
    }
}
