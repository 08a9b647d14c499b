/*
 * Creates the menu sheet model off the UI thread and connects it to menu-visibility and resume
 * events. The constructor records whether the activity is already resumed and registers a
 * lifecycle observer that receives this instance. ensureInitialized asks the optional provider for
 * a model on the parallel executor, then returns to the UI executor to store it and subscribe a
 * MenuObserver, which builds the view later. onResume attaches the music, services and highlight
 * listeners; if the model arrives after the resume, the UI callback calls onResume again so those
 * listeners are still attached.
 */
package ru.yandex.searchplugin.menu

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.utils.YaExecutor
import com.yandex.yatagan.Optional
import javax.inject.Provider
import ru.yandex.se.scarab.api.common.ScarabLogsProvider
import ru.yandex.searchplugin.ExecutorsProviderImpl
import ru.yandex.searchplugin.menu.model.api.BottomMenuMusicApiImpl
import ru.yandex.searchplugin.menu.sheet.BottomSheetModel
import ru.yandex.searchplugin.menu.sheet.model.BottomSheetServicesHighlightModel
import ru.yandex.searchplugin.morda.div.DivVisibilityDispatcher
import ru.yandex.searchplugin.utils.UiThreadExecutorImpl

/**
 * Класс для инициализации шторки меню.
 */
class BottomSheetInitializerImpl(
    lifecycleOwner: YandexBrowserMainActivity,
    val showMenuAccess: ShowMenuAccess,
    val bottomSheetModelProvider: Optional<Provider<BottomSheetModel>>,
    val bottomSheetServicesHighlightModel: Optional<Provider<BottomSheetServicesHighlightModel>>,
    val divsVisibilityDispatcher: DivVisibilityDispatcher,
    val viewControllerFactory: com.yandex.yatagan.Lazy<Any>,
    val executorsProvider: ExecutorsProviderImpl,
    val uiThreadExecutor: UiThreadExecutorImpl
) {
    val lifecycleOwner: LifecycleOwner
    var bottomSheetModel: BottomSheetModel? = null
    /**
     * Set when a creation task starts and cleared in its UI callback, so repeated
     * ensureInitialized calls while a task is pending start no second task.
     */
    var isCreatingBottomSheetModel = false
    /**
     * Left null here; MenuObserver assigns it once the menu view has been built.
     */
    var bottomSheetViewController: ScarabLogsProvider? = null
    /**
     * Seeded from the current lifecycle state so that a model arriving later knows whether it must
     * replay onResume.
     */
    var isResumed = false

    init {
        this.lifecycleOwner = lifecycleOwner
        isResumed = lifecycleOwner.lifecycle.currentState
            .isAtLeast(Lifecycle.State.RESUMED)
        // Registered after the isResumed snapshot, so the observer starts from a flag that already
        // matches the lifecycle state.
        lifecycleOwner.lifecycle.addObserver(BottomSheetLifecycleObserver(this))
    }

    /**
     * The flags are read here and written in the UI-executor callback without locking, so the
     * check and the writes are consistent only when this method also runs on that thread.
     */
    fun ensureInitialized() {
        if (bottomSheetModel != null || isCreatingBottomSheetModel) {
            // Модель уже создана или создаётся запущенной ранее задачей.
            return
        }
        isCreatingBottomSheetModel = true
        YaExecutor.PARALLEL_EXECUTOR.execute {
            // Provider.get runs on the background executor; an empty Optional yields null here,
            // and the callback then stores nothing.
            val model = bottomSheetModelProvider.value?.get()
            uiThreadExecutor.execute {
                // Cleared even when the model is null, so a later call can try again.
                isCreatingBottomSheetModel = false
                if (model != null) {
                    bottomSheetModel = model
                    // Subscribed only once the model exists; MenuObserver builds the view on the
                    // first true value.
                    showMenuAccess.showLiveData.observeForever(MenuObserver(this, model))
                    if (isResumed) {
                        // onResume уже прошёл до появления модели
                        onResume()
                    }
                }
            }
        }
    }

    fun onResume() {
        isResumed = true
        bottomSheetModel?.run {
            // The cast requires taskExecutor to be a BottomMenuMusicApiImpl; any other type throws
            // ClassCastException.
            val musicApi = bottomSheetMusicModel.taskExecutor as BottomMenuMusicApiImpl
            musicApi.musicPlayerObserver.addMusicListener(musicApi.listener)
            musicApi.musicScenarioObserver.addScenarioListener(musicApi.scenarioListener)
            musicApi.musicMenuAccess.extendedData.postValue(MusicData())
            showMenuAccess.showLiveData.observeForever(showMenuObserver)
            servicesRepository.servicesLiveData.observeForever(servicesObserver)
            servicesRepositoryUpdater.startObserving()
        }
        // Obtained independently of bottomSheetModel, so the highlight listener is added even
        // while the sheet model is still null.
        val servicesHighlightModel = bottomSheetServicesHighlightModel.value?.get()
        servicesHighlightModel?.run { divsVisibilityDispatcher.addObserver(listener) }
    }
}
