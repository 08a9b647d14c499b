/*
 * Publishes the island bottom bar height to the flex NTP as the double variable
 * bottom_toolbar_height. subscribeOnChanges combines the bar view flow with the inset state flow
 * in the activity's lifecycle scope. It maps each pair through IslandBottomBarInsetData::getInset.
 */
package com.yandex.searchapp.flexntp

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.divntp.variables.BaseVariablesController
import com.yandex.searchapp.navigation.toolbar.IslandBottomBarInsetProvider

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import yads.ExpiringProtectionModule

class IslandBbarMordaVariableController(
  impl: com.yandex.yatagan.Lazy<Any>,
  islandBottomBarViewProvider: ExpiringProtectionModule,
  islandBottomBarBottomInsetHolder: IslandBottomBarInsetProvider,
  activity: YandexBrowserMainActivity,
) : BaseVariablesController(
  impl
) {

  private val islandBottomBarViewProvider = islandBottomBarViewProvider

  private val islandBottomBarBottomInsetHolder = islandBottomBarBottomInsetHolder

  private val activity: AppCompatActivity = activity

  private val variablesCreator: Map<String, () -> VarDouble> = mapOf(
          "bottom_toolbar_height" to { VarDouble(0.0) }
  )

  override fun getVariablesCreator() = variablesCreator

  override fun subscribeOnChanges() {
    activity.lifecycleScope.launch {
      // combine emits only after both flows have produced a value, then again on every later
      // change of either one.
      combine(
        islandBottomBarViewProvider.islandBottomBarView,
        islandBottomBarBottomInsetHolder.state,
        IslandBottomBarInsetData::getInset
      ).collect { value ->
        if (value > 0) {
          // A positive inset is stored as the height, so 48 becomes 48.0. Zero or less clears the
          // variable instead of storing 0.
          variablesUpdater.updateVariable("bottom_toolbar_height", value.toDouble())
        } else {
          variablesUpdater.clearVariableValue("bottom_toolbar_height")
        }
      }
    }
  }
}
