package com.yandex.divpro.core

import androidx.lifecycle.LifecycleCoroutineScope
import com.yandex.divpro.DismissSource
import com.yandex.divpro.FailReason
import com.yandex.divpro.ScreenPresenter
import com.yandex.divpro.ShowCallback
import com.yandex.divpro.ShowSource
import com.yandex.divpro.data.ScreenData
import com.yandex.divpro.divkit.DivProLogger
import com.yandex.divpro.repository.ConditionsRepository
import com.yandex.divpro.repository.ScreensRepository
import com.yandex.divpro.widgets.WidgetsStatesStorage
import kotlinx.coroutines.launch

/**
 * Coordinates showing and hiding a screen: missing data fails at once, while hiding and the view
 * work run as coroutines in the lifecycle scope, so neither show nor hide waits for the screen to
 * change.
 */
internal class ScreenController(
    internal val reporter: HistogramReporter,
    internal val cyclicErrorsCatcher: CyclicErrorsCatcher,
    internal val repository: ScreensRepository,
    internal val screenViewController: ScreenViewController,
    private val conditionsRepository: ConditionsRepository,
    internal val screenEventNotifier: ScreenEventNotifier,
    internal val logger: DivProLogger,
    internal val coroutineScope: LifecycleCoroutineScope,
    private val widgetsStatesStorage: WidgetsStatesStorage,
    presenter: ScreenPresenter,
) {

    init {
        // The system back action goes through the same hide path as other dismissals, tagged
        // SystemBack.
        presenter.setSystemBackListener {
            hide(DismissSource.SystemBack)
        }
    }

    fun hide(dismissSource: DismissSource) {
        // Each call starts its own coroutine, and the work is done by a new
        // HideScreenSuspendLambda given this controller and the source.
        coroutineScope.launch {
            HideScreenSuspendLambda(this@ScreenController, dismissSource).hide()
        }
    }

    /** Shows the screen a deeplink names; no caller waits for the outcome. */
    suspend fun showScreen(screenId: String, fallbackToLocalData: Boolean, source: ShowSource) {
        // The repository lookup suspends here; a null result takes the NoScreen failure path in
        // show, and STUB receives the outcome.
        show(repository.getData(screenId, fallbackToLocalData), source, ShowCallback.STUB)
    }

    fun show(data: ScreenData?, source: ShowSource, callback: ShowCallback) {
        // Missing data fails before anything is hidden, so the current screen stays up.
        if (data == null) {
            val screen = FailReason.NoScreen
            // The notifier hears of the failure before the caller's callback does.
            screenEventNotifier.onFailShow()
            callback.onFail(screen)
            return
        }
        // A screen that is still visible is dismissed before the new one is shown.
        hide(DismissSource.NewScreen)
        coroutineScope.launch {
            // Failures pass through unchanged, while success gives the caller only the screen's
            // info, not the whole ScreenData.
            screenViewController.show(data, object : ScreenViewController.Callback {
                override fun onFail(reason: FailReason) = callback.onFail(reason)

                override fun onSuccess(screen: ScreenData) = callback.onSuccess(screen.info)
            })
        }
    }
}
