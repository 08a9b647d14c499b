/*
 * Binds a WaitConnection state to the view-based UI. It fades in the progress and error views if
 * they are visible, then starts two flows that pass config paths and network status to the wish
 * source. Both collectors run in a scope built from the bind's own coroutine context, so they last
 * only as long as that context's job.
 */
package com.yandex.passport.internal.ui.bouncer.loading

import android.view.View
import com.evraro.size.metrics
import com.evraro.slab.BindableSlab
import com.yandex.passport.internal.sloth.SlothNetworkStatusImpl
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState
import flex.command.Command
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class WaitConnectionSlab(
    override val ui: WaitConnectionUi,
    private val wishSource: BouncerWishSource,
    private val networkObserver: SlothNetworkStatusImpl
) : BindableSlab<BouncerUiState.WaitConnection>() {

    override suspend fun performBind(data: BouncerUiState.WaitConnection) {
        ui.progress.apply {
            if (visibility == View.VISIBLE) {
                // Alpha is set to 0 first so the appear animation starts fully transparent. Views
                // that are not visible are left untouched.
                alpha = 0f
                Command.animateAppear(this)
            }
        }

        ui.errorMessage.apply {
            if (visibility == View.VISIBLE) {
                alpha = 0f
                // Sets a 17 dp top padding converted to pixels. For example, density 2.0 gives 34
                // px.
                setPadding(0, (17 * metrics.density).toInt(), 0, 0)
                Command.animateAppear(this)
            }
        }

        // distinctUntilChanged drops repeated equal config paths, so onConfigPaths gets each new
        // value once, together with the current state.
        data.interactor.configPaths
            .distinctUntilChanged()
            .onEach { wishSource.onConfigPaths(it, data) }
            .launchIn(CoroutineScope(coroutineContext))

        // Unlike config paths, network status is passed on without dropping repeats.
        networkObserver.networkStatus.onEach { wishSource.onNetworkStatus(it) }
            .launchIn(CoroutineScope(coroutineContext))
    }
}
