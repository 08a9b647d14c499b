/*
 * Keeps a string variable named "theme" in the div variable controller in step with the theme the
 * app asks for. The constructor resolves the starting theme, turning SYSTEM into DARK or LIGHT
 * from the activity's night-mode bit, and declares the variable. setTheme then moves between
 * modes. The configuration listener is registered only while the theme is SYSTEM and rewrites the
 * variable whenever night mode changes. currentTheme holds the requested mode, which may be
 * SYSTEM, while the variable only ever holds a resolved light or dark value.
 */
package com.yandex.divpro.core

import android.content.res.Configuration
import androidx.activity.ComponentActivity
import androidx.core.util.Consumer
import com.yandex.div.core.Div2Context
import com.yandex.div.data.Variable
import com.yandex.divpro.ActivityScopeParams

class ThemeController(
    params: ActivityScopeParams,
    context: Div2Context,
    val activity: ComponentActivity,
) {

    /**
     * Holds the one listener instance, so the instance removed later is the same one that was
     * added.
     */
    var systemThemeChangeListener: Consumer<Configuration>? = null
    val variable: Variable.StringVariable
    var currentTheme = params.theme

    init {
        val value = when (currentTheme) {
            DivKitTheme.LIGHT -> currentTheme
            DivKitTheme.DARK -> currentTheme
            DivKitTheme.SYSTEM -> {
                // For SYSTEM, starts following configuration changes before reading the current
                // night-mode state.
                activity.addOnConfigurationChangedListener(systemThemeChangeListener ?: createConfigurationChangeListener())

                val isNightMode = (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                if (isNightMode) DivKitTheme.DARK else DivKitTheme.LIGHT
            }
        }
        variable = Variable.StringVariable(
            "theme",
            value.value,
        )
        // The variable is declared during construction, so it exists before any later set call.
        context.div2Component.mDivVariableController.declare(variable)
    }

    fun setTheme(theme: DivKitTheme) {
        val value = theme.value
        // Asking again for the current mode does nothing, so the listener is never added or
        // removed twice.
        if (theme == currentTheme) {
            return
        }

        when {
            currentTheme == DivKitTheme.SYSTEM -> {
                variable.set(value)
                activity.removeOnConfigurationChangedListener(
                    systemThemeChangeListener ?: createConfigurationChangeListener(),
                )
            }

            // Switching into SYSTEM writes the resolved value only if it differs, then starts
            // listening.
            theme == DivKitTheme.SYSTEM -> {
                val isNightMode = (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                val result = if (isNightMode) DivKitTheme.DARK else DivKitTheme.LIGHT
                if (variable.getValue() != result.value) variable.set(result.value)

                activity.addOnConfigurationChangedListener(
                    systemThemeChangeListener ?: createConfigurationChangeListener(),
                )
            }

            else -> {
                variable.set(value)
            }
        }

        // Updated last because the branches above compare against the previous mode.
        currentTheme = theme
    }

    private fun createConfigurationChangeListener() =
        Consumer<Configuration> {
            val theme = if ((it.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                DivKitTheme.DARK
            } else {
                DivKitTheme.LIGHT
            }
            variable.set(theme.value)
        }.also {
            systemThemeChangeListener = it
        }
}
