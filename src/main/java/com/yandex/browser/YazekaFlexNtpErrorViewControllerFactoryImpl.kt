/*
 * Creates error view controllers for the flex engine, choosing the controller type from the
 * classId fixed at construction.
 */
package com.yandex.browser

import com.yandex.browser.perfmon.MordaStateNotifierImpl
import com.yandex.browser.yazeka.feed.YazekaFlexNtpErrorViewController
import com.yandex.searchapp.flexntp.IslandBottomBarFlexNtpErrorViewController
import flex.engine.EngineContext
import flex.engine.ui.error.ErrorViewController
import flex.engine.ui.error.ErrorViewControllerFactory

class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$YazekaFlexNtpErrorViewControllerFactoryImpl`(
  public val browserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
  public val classId: Int,
) : ErrorViewControllerFactory {
  /**
   * classId 0 gives a YazekaFlexNtpErrorViewController styled by the activity's dark theme. Any
   * other value gives an IslandBottomBarFlexNtpErrorViewController using the activity's bottom bar
   * inset provider. Every call makes a new controller bound to the given engine context.
   */
  public override fun `get`(engineContext: EngineContext): ErrorViewController = when (classId) {
    0 -> YazekaFlexNtpErrorViewController(engineContext,
        browserMainActivityComponent.accessDarkTheme())
    else -> IslandBottomBarFlexNtpErrorViewController(MordaStateNotifierImpl(0),
        browserMainActivityComponent.cacheIslandBottomBarInsetProvider(),
        engineContext)
  }
}
