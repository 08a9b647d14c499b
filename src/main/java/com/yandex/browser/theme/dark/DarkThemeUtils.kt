package com.yandex.browser.theme.dark

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.view.ContextThemeWrapper

/**
 * Wraps [context] so that its resources resolve for night mode when [isNight] is true and for day
 * mode otherwise, whatever the system's own mode is. The wrapper keeps the context's theme.
 */
fun wrapWithDayNight(context: Context, isNight: Boolean): Context {
    val configuration = Configuration(context.resources.configuration)
    val nightMode = if (isNight) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
    configuration.uiMode = (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or nightMode
    return ContextThemeWrapper(context, context.theme).apply { applyOverrideConfiguration(configuration) }
}
