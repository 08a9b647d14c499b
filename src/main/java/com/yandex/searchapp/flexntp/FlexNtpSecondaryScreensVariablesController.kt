/*
 * Drives the flex NTP boolean variable is_secondary_screen_shown from the number of opened
 * secondary screens. The variable starts as false, and subscribeOnChanges collects the count in
 * the activity's lifecycle scope and pushes each update.
 */
package com.yandex.searchapp.flexntp

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.divntp.variables.BaseVariablesController

import kotlinx.coroutines.launch

import ru.yandex.searchplugin.morda.standalone.flexntp.FlexNtpSecondaryScreensShownState

class FlexNtpSecondaryScreensVariablesController(
  impl: com.yandex.yatagan.Lazy<Any>,
  activity: YandexBrowserMainActivity,
  private val secondaryScreensShownState: FlexNtpSecondaryScreensShownState
) : BaseVariablesController(
  impl
),
  FlexNtpVariableController {

  private val activity: AppCompatActivity = activity

  /**
   * The creator gives the variable false before any count arrives.
   */
  private val variablesCreator: Map<String, () -> VarBool> = mapOf(
          "is_secondary_screen_shown" to { VarBool(false) }
  )

  override fun getVariablesCreator() = variablesCreator

  override fun subscribeOnChanges() {
    activity.lifecycleScope.launch {
      secondaryScreensShownState.openedSecondaryScreensAmount.collect { amount ->
        val isShown = amount > 0
        variablesUpdater.updateVariable("is_secondary_screen_shown", isShown)
      }
    }
  }
}
