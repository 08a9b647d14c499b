/*
 * Shows the feedback form as a full-screen, non-draggable bottom sheet whose system bars take the
 * form background color of the current day/night theme. applyTheme runs at creation and again
 * through darkThemeObserver, which is registered only between onStart and onStop. Back presses go
 * first to the current screen, then to the navigation back stack, and only then to the default
 * dialog handling.
 */
package com.yandex.feedback.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.alice.DialogInfoProvider
import com.yandex.browser.base.ui.view.BottomSheetDialog
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.browser.theme.dark.`DarkTheme$Observer`
import com.yandex.browser.theme.dark.DarkThemeStateControllerImpl
import com.yandex.browser.theme.dark.wrapWithDayNight
import com.yandex.browser.ui.NavigationBarSystemState
import com.yandex.feedback.dialog.appearance.SearchappFeedbackFormAppearance
import com.yandex.feedback.dialog.navigation.FeedbackScreen
import com.yandex.feedback.dialog.navigation.FeedbackScreenNavigationController
import com.yandex.pay.NucErrorHandlerImpl
import com.yandex.yazeka.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FeedbackFormBottomSheetDialog(
    activity: Activity,
    val appearance: SearchappFeedbackFormAppearance,
    val darkThemeStateController: DarkThemeStateControllerImpl,
    val feedbackFormArgs: FeedbackFormArgs,
    val formController: DialogInfoProvider,
    val navigationController: FeedbackScreenNavigationController,
    val viewProvider: FeedbackFormViewProvider,
    val sessionnessController: NavigationBarSystemState,
    val snackbarManager: ReportEventBuilder,
    val reportManager: NucErrorHandlerImpl,
) : BottomSheetDialog(activity, R.style.FeedbackFromDialogStyle) {

    /**
     * Recolors the bars whenever the dark theme state changes while the observer is registered.
     */
    val darkThemeObserver = `DarkTheme$Observer` {
        applyTheme()
    }

    init {
        val onSessionEvent: () -> Unit = {}
        (sessionnessController.contrastEnforcer as CoroutineScope).launch {
            onSessionEvent()
        }
    }

    /**
     * Colors are resolved through resources wrapped for the current dark flag, and bar icons are
     * set to light only when dark theme is off, so they contrast with the background.
     */
    fun applyTheme() {
        val resources = wrapWithDayNight(activity, darkThemeStateController._enabled)
        val colorResId = R.color.feedback_form_background_primary
        val backgroundColor = resources.getColor(colorResId)
        window?.apply {
            statusBarColor = backgroundColor
            navigationBarColor = backgroundColor
            WindowCompat.getInsetsController(this, decorView).isAppearanceLightStatusBars =
                !darkThemeStateController._enabled
            WindowCompat.getInsetsController(this, decorView).isAppearanceLightNavigationBars =
                !darkThemeStateController._enabled
        }
    }

    /**
     * Clears the form color from the status bar once the dialog is cancelled, including through
     * the default back handling.
     */
    override fun cancel() {
        super.cancel()
        window?.statusBarColor = Color.TRANSPARENT
    }

    /**
     * If the screen consumes the press, nothing else happens; with two or more routes, such as the
     * form and then a sub screen, one route is popped; with a single route, the default handling
     * dismisses the dialog.
     */
    override fun onBackPressed() {
        val currentScreen = navigationController.feedbackScreenHost.text as FeedbackScreen?
        if (currentScreen != null && currentScreen.handleBackPress()) {
            return
        }
        if ((navigationController._routeBackstack.value as List<*>).size >= 2) {
            navigationController.navigateBack()
            return
        }
        super.onBackPressed()
    }

    /**
     * The sheet is stretched to fill its parent and kept expanded: dragging is off and the
     * collapsed state is skipped.
     */
    override fun onBottomSheetCreated() {
        bottomSheet.layoutParams = bottomSheet.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setFitsSystemWindows(false)
            // Side and top padding come from the system bars, but bottom padding comes only from
            // the keyboard; an 800 px keyboard pads 800 and a hidden one pads 0. The insets are
            // returned so that children still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(container) { view, insets ->
                val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                view.setPadding(
                    systemBarsInsets.left,
                    systemBarsInsets.top,
                    systemBarsInsets.right,
                    imeInsets.bottom
                )
                insets
            }
        } else {
            // Before API 30, the window fits system windows itself and resizes for the keyboard
            // instead of using the insets listener.
            setFitsSystemWindows(true)
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        BottomSheetBehavior.from(bottomSheet).apply {
            isDraggable = false
            skipCollapsed = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTheme()
    }

    /**
     * Adding the observer here and removing it in onStop keeps it attached only while the dialog
     * is started.
     */
    override fun onStart() {
        super.onStart()
        darkThemeStateController.addObserver(darkThemeObserver)
    }

    override fun onStop() {
        super.onStop()
        darkThemeStateController.removeObserver(darkThemeObserver)
    }
}
