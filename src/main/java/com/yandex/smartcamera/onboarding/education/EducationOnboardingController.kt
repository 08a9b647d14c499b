/*
 * Shows the education onboarding at most once per controller by inflating a ComposeView from a
 * ViewStub, and tears it down when hidden. setVisible drives everything. The first show inflates
 * the view and sets its Compose content. A show after the view was removed reports CLOSE at once
 * through the completion callback. Any hide clears the content and detaches the view. The storage
 * flag decides whether to show at all, and every show request writes it.
 */
package com.yandex.smartcamera.onboarding.education

import android.view.View
import android.view.ViewStub
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.core.view.WindowInsetsCompat
import androidx.room.util.DBUtilApp
import com.yandex.smartcam.view.doOnApplyWindowInsets
import com.yandex.iot.qr.core.removeFromParent
import com.yandex.smartcam.screen.onboarding.ScreenOnboardingStorage
import com.yandex.smartcamera.onboarding.CompletionAction
import com.yandex.smartcamera.onboarding.OnboardingController
import com.yandex.yazeka.R

internal class EducationOnboardingController(
    private val viewStub: ViewStub,
    private val onboardingStorage: ScreenOnboardingStorage,
    private val bottomOffsetProvider: () -> Int?,
) : OnboardingController {
    private var completionCallback: ((CompletionAction) -> Unit)? = null

    @Suppress("UNCHECKED_CAST")
    override fun setCompletionCallback(completionCallback: Function1<*, *>?) {
        // The cast is unchecked, so a callback that takes another parameter type would fail only
        // when it is invoked.
        this.completionCallback = completionCallback as ((CompletionAction) -> Unit)?
    }

    private var onboardingView: ComposeView? = null
    /**
     * Set on the first inflate and never reset, so the stub is inflated at most once, which a
     * ViewStub allows anyway.
     */
    private var wasShown: Boolean = false
    override fun getNeedShow() = !onboardingStorage.wasShown
    override fun storeShown() = onboardingStorage.storeShown()

    /**
     * Kept in Compose state so that writes from the insets listener recompose the content that
     * reads it.
     */
    var applyNavBarPadding by mutableStateOf(true)

    override fun setVisible(make: Boolean) {
        // Hiding when nothing is inflated does nothing and also skips the storage write below.
        if (!make && onboardingView == null) return
        if (make && onboardingView == null && !wasShown) {
            viewStub.layoutResource = R.layout.smartcamera_screen_onboarding_education
            val onboardingView = viewStub.inflate() as ComposeView
            this.onboardingView = onboardingView
            wasShown = true
            onboardingView.doOnApplyWindowInsets { _, insets, _ ->
                applyNavBarPadding = insets.isVisible(WindowInsetsCompat.Type.navigationBars())
            }
            onboardingView.setContent {
                // The offset is in pixels; the view pads its bottom by it in dp.
                EducationOnboardingView(
                    paddingBottom = with(LocalDensity.current) { (bottomOffsetProvider() ?: 0).toDp() },
                    isViewVisible = applyNavBarPadding,
                    onDismiss = { completionCallback?.invoke(CompletionAction.CLOSE) },
                )
            }
            onboardingView.visibility = View.VISIBLE
        } else if (make && onboardingView == null && wasShown) {
            // Shown before and already removed: close right away.
            DBUtilApp.assertsAreIgnored()
            completionCallback?.invoke(CompletionAction.CLOSE)
        } else {
            // Reached only with an inflated view: a show makes it visible, while a hide sets GONE
            // and then removes it below.
            onboardingView?.visibility = if (make) View.VISIBLE else View.GONE
        }

        // Runs for every show request, including the path that closes at once.
        if (make) onboardingStorage.storeShown()
        if (!make) {
            onboardingView?.let {
                // The composition is emptied before detaching. The field is then cleared, so a
                // later show takes the close-at-once branch.
                it.setContent { }
                it.removeFromParent()
            }
            onboardingView = null
        }
    }
}
