package com.yandex.quark.speechmode.internal.view

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.yandex.quark.speechmode.internal.domain.SpeechModeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The speech mode screen's view controller: inflates the speech mode view on first use, looks up
 * its parts lazily and sends the controls' clicks to [viewModel].
 */
class SpeechModeViewControllerImpl(
    val context: Context,
    val viewModel: SpeechModeViewModel,
    val scope: CoroutineScope,
) {
    val view: View by lazy { SpeechModeViewControllerImplExternalSyntheticLambda0(this, 0).invoke() as View }
    val micButton: Lazy<Any?> = lazy(SpeechModeViewControllerImplExternalSyntheticLambda0(this, 1))
    val restartButton: Lazy<Any?> = lazy(SpeechModeViewControllerImplExternalSyntheticLambda0(this, 2))
    val bannerContainer: Lazy<Any?> = lazy(SpeechModeViewControllerImplExternalSyntheticLambda0(this, 3))
    val bannerViewManager: Lazy<Any?> = lazy(SpeechModeViewControllerImplExternalSyntheticLambda0(this, 4))
    val animationView: Lazy<Any?> = lazy(SpeechModeViewControllerImplExternalSyntheticLambda0(this, 5))

    /** Shows the view model's animation, button, banner and volume states while [lifecycleOwner] is started. */
    suspend fun observeState(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { viewModel.animationState.collect { SpeechModeViewControllerImplObserveState21(this@SpeechModeViewControllerImpl, 0).invoke(it) } }
            launch { viewModel.buttonState.collect { SpeechModeViewControllerImplObserveState21(this@SpeechModeViewControllerImpl, 1).invoke(it) } }
            launch { viewModel.banner.collect { SpeechModeViewControllerImplObserveState21(this@SpeechModeViewControllerImpl, 2).invoke(it) } }
            launch { viewModel.currentVolumePower.collect { SpeechModeViewControllerImplObserveState22(this@SpeechModeViewControllerImpl).invoke(it) } }
        }
    }
}
