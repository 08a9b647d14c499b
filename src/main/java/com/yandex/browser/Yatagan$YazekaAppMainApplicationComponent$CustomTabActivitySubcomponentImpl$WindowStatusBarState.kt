package com.yandex.browser

import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import com.google.mlkit.common.internal.MergedHelpers
import com.yandex.browser.base.ui.StatusBarColorOverride
import com.yandex.browser.base.ui.StatusBarState
import com.yandex.browser.customtab.CustomTabActivity
import com.yandex.browser.ui.ContrastEnforcerImpl
import com.yandex.divpro.FailReason
import com.yandex.yatagan.Optional

/**
 * The custom tab's status bar state below SDK 36: workerHandler holds the default colour override,
 * uiHandler the optional contrast enforcer. Moved, bodies unchanged, out of
 * com.yandex.camera.util.CameraTypeChecker (classId 27).
 */
class `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$WindowStatusBarState`(
    activity: CustomTabActivity,
    @JvmField val workerHandler: MergedHelpers,
    @JvmField val uiHandler: Optional<*>,
) : StatusBarState {
    @JvmField
    val cameraInfoManager: Any?

    @JvmField
    val context: Any?

    init {
        val window = activity.window
        cameraInfoManager = window
        // The window and its insets controller are captured once here and reused by applyImpl.
        context = FailReason.getWindowInsetsControllerCompat(window)
    }

    override fun apply(statusBarColorOverride: StatusBarColorOverride) {
        // A colour of 0 without allowTransparent is treated as no colour, and the default from
        // workerHandler's defaultColor is used instead.
        if (statusBarColorOverride.color == 0 && !statusBarColorOverride.allowTransparent) {
            applyImpl((workerHandler as MergedHelpers).defaultColor.value as StatusBarColorOverride)
            return
        }
        applyImpl(statusBarColorOverride)
    }

    fun applyImpl(statusBarColorOverride: StatusBarColorOverride) {
        val window = cameraInfoManager as Window
        window.statusBarColor = statusBarColorOverride.color
        window.setDimAmount(statusBarColorOverride.dim)
        (context as WindowInsetsControllerCompat).isAppearanceLightStatusBars = statusBarColorOverride.isDarkIcons
        // With an empty Optional, contrast enforcement is left untouched. A null contrastEnforced
        // restores the enforcer's own default.
        val contrastEnforcer = (uiHandler as Optional<*>).value as ContrastEnforcerImpl?
        if (contrastEnforcer != null) {
            val contrastEnforced = statusBarColorOverride.contrastEnforced
            contrastEnforcer.window.isStatusBarContrastEnforced =
                contrastEnforced ?: contrastEnforcer.statusBarDefault
        }
    }
}
