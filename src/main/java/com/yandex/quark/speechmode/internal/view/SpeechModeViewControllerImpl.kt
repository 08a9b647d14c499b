package com.yandex.quark.speechmode.internal.view

import android.content.Context
import android.view.View
import com.yandex.quark.speechmode.internal.domain.SpeechModeViewModel

/**
 * The speech mode screen's view controller: inflates the speech mode view on first use, looks up
 * its parts lazily and sends the controls' clicks to [viewModel].
 */
class SpeechModeViewControllerImpl(
    val context: Context,
    val viewModel: SpeechModeViewModel,
) {
    val view: View by lazy { SpeechModeViewControllerImplExternalSyntheticLambda0(this, 0).invoke() as View }
    val micButton: Lazy<Any?> = lazy(SpeechModeViewControllerImplExternalSyntheticLambda0(this, 1))
    val restartButton: Lazy<Any?> = lazy(SpeechModeViewControllerImplExternalSyntheticLambda0(this, 2))
    val bannerContainer: Lazy<Any?> = lazy(SpeechModeViewControllerImplExternalSyntheticLambda0(this, 3))
    val bannerViewManager: Lazy<Any?> = lazy(SpeechModeViewControllerImplExternalSyntheticLambda0(this, 4))
    val animationView: Lazy<Any?> = lazy(SpeechModeViewControllerImplExternalSyntheticLambda0(this, 5))
}
