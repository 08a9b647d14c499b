/*
 * Keeps the div variable controller's "theme" string and palette colour variables in step with the
 * current palette and dark mode. Three triggers run on the main dispatcher and all end in
 * updateTheme: palette values passed to LeftSheetDelegate.observe, emissions of
 * variablesResetFlow, and changes of the dark-theme state. The last two re-read the provider's
 * current value and do nothing while it is null. The first palette delivered also calls
 * usePalette, and initTriggered keeps that to once.
 */
package com.yandex.browser.lib.slidepanel.theme

import com.google.android.material.sidesheet.LeftSheetDelegateApp as LeftSheetDelegate
import com.yandex.browser.lib.morda_div_theme.DivPaletteDataProvider
import com.yandex.browser.lib.morda_div_theme.PaletteUsageController
import com.yandex.browser.lib.slidepanel.di.SlidePanelCoroutineScope
import com.yandex.browser.lib.slidepanel.div.variables.CommonVariablesHolder
import com.yandex.browser.theme.dark.DarkThemeStateControllerImpl
import com.yandex.div.core.expression.variables.DivVariableController
import com.yandex.div.data.Variable
import ru.yandex.searchplugin.portal.api2.PalettedColor
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class DivThemeVariablesUpdater(
    commonVariablesHolder: CommonVariablesHolder,
    scope: SlidePanelCoroutineScope,
    val themeDataProvider: DivPaletteDataProvider,
    val usageController: PaletteUsageController,
    val darkThemeStateController: DarkThemeStateControllerImpl
) {

    val variableController: DivVariableController = commonVariablesHolder.variablesController
    /**
     * Flips to true on the first palette delivery, so usePalette runs at most once per instance no
     * matter how many palettes follow.
     */
    val initTriggered = AtomicBoolean(false)

    init {
        // The usePalette call runs before updateTheme, so the controller is told about palette use
        // before the first colours are written.
        val paletteObserver = { palette: Map<*, *> ->
            if (initTriggered.compareAndSet(false, true)) {
                usageController.usePalette()
            }
            updateTheme(palette)
        }
        // Re-applies the current palette when the variables have to be declared again
        val reapplyTheme = {
            themeDataProvider.value?.let { updateTheme(it) }
        }
        // The palette observer and both collectors share this scope, so their updateTheme calls
        // are dispatched on the main dispatcher.
        val scope1 = scope + Dispatchers.Main

        LeftSheetDelegate.observe(themeDataProvider, scope1, paletteObserver)

        scope1.launch {
            variableController.variablesResetFlow.collect { reapplyTheme() }
        }

        // A mode change only alters the theme string, yet the whole list, colours included, is
        // rebuilt from the current palette.
        scope1.launch {
            darkThemeStateController.enabledFlow.collect {
                themeDataProvider.value?.let { updateTheme(it) }
            }
        }
    }

    /**
     * Builds one list with the theme variable first and one colour variable per map entry, then
     * writes it in a single putOrUpdate call. For example, a two-entry palette in dark mode gives
     * theme=dark plus two colour variables. Map keys are ignored, and each name comes from its
     * PalettedColor.
     */
    fun updateTheme(map: Map<*, *>) {
        val list: MutableList<Variable> = mutableListOf(
            if (darkThemeStateController._enabled) {
                Variable.StringVariable("theme", "dark")
            } else {
                Variable.StringVariable("theme", "light")
            }
        )

        for (entry in map.entries) {
            // A null or non-PalettedColor value throws here, before putOrUpdate, so nothing from
            // that call is written.
            val palettedColor = entry.value as PalettedColor
            list.add(Variable.ColorVariable(palettedColor.name, palettedColor.color))
        }

        val array = list.toTypedArray()
        this.variableController.putOrUpdate(*array)
    }
}
