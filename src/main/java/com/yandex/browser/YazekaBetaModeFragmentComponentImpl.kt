/*
 * Holds what a beta-mode fragment needs and builds its navigator. The main activity and screen
 * storage come from the parent components' caches. The fragment container id provider and finish
 * listener come from the constructor.
 */
package com.yandex.browser

import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.firstscreen.OnFirstScreenFinishListener
import com.yandex.browser.utils.AlertDialogBuilder
import com.yandex.browser.yazeka.beta.mode.common.YazekaBetaModeTutorialPreferences
import com.yandex.browser.yazeka.beta.mode.presentation.YazekaBetaModeNavigator
import com.yandex.divpro.di.NetworkModule
import com.yandex.payment.divkit.bind.DKBindCardViewModelFactory
import ru.yandex.searchplugin.morda.`MordaConfigModule$$ExternalSyntheticLambda3`

class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$YazekaBetaModeFragmentComponentImpl`(
  public val mYazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
  public val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
  public val mFinishListener: OnFirstScreenFinishListener,
  public val mFragmentContainerIdProvider: `MordaConfigModule$$ExternalSyntheticLambda3`,
) {
  @JvmField
  var mYazekaBetaModeAccessCodeViewModelFactoryInstance: DKBindCardViewModelFactory?
      = null

  @JvmField
  var mYazekaBetaModeJoinWaitlistViewModelFactoryInstance: DKBindCardViewModelFactory?
      = null

  /**
   * Nothing is cached here: each call returns a new navigator with its own NetworkModule,
   * preferences wrapper and dialog builder.
   */
  public fun accessYazekaBetaModeNavigator(): YazekaBetaModeNavigator = YazekaBetaModeNavigator(
      mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
          NetworkModule(),
      mFragmentContainerIdProvider, mFinishListener,
      YazekaBetaModeTutorialPreferences(CommonPreferencesWrapperImpl()),
      AlertDialogBuilder(mYazekaAppMainApplicationComponent.cacheScreenStorage()))
}
