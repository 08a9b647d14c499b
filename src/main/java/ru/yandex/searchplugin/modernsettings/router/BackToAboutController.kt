/*
 * Intercepts tab closing: when the closing tab is the root of a tracked tab chain, it reopens the
 * settings screen at its about entry. A TabCloseTracker is built from the factory's activator,
 * navigation events and tab model, together with a source predicate. Each close asks the tracker's
 * chain bookkeeping whether the tab is a chain root.
 */
package ru.yandex.searchplugin.modernsettings.router

import android.app.Activity

import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.TabChainTracker
import com.yandex.browser.tabs.navigation.TabCloseTrackerFactory
import com.yandex.yazeka.R

import ru.yandex.searchplugin.modernsettings.SettingsActivity
import ru.yandex.searchplugin.tabs.CloseTabEventHandler.TabCloseInterceptor
import ru.yandex.searchplugin.tabs.TabCloseTracker

import yads.TabCloseReason

class BackToAboutController(
  activity: YandexBrowserMainActivity,
  factory: TabCloseTrackerFactory
) : TabCloseInterceptor {
  val activity: Activity = activity
  /**
   * The predicate matches only loads whose mSource equals "settings.about" exactly. With the
   * literal on the left, a null source compares false rather than throwing.
   */
  val tabCloseTracker: TabCloseTracker = TabCloseTracker(
    factory.activator,
    factory.tabNavigationEvents,
    factory.tabModel,
    { params: LoadUriParams -> "settings.about" == params.mSource }
  )

  /**
   * Returns true, claiming the close, only for a chain root while the tracker is not silent. In
   * silent mode settings still opens, but false lets the normal close go on.
   */
  override fun interceptTabClose(controller: BaseTabController, reason: TabCloseReason): Boolean {
    val tracker = tabCloseTracker
    // Requires dialogIdProvider to be a TabChainTracker, or the cast throws.
    if ((tracker.dialogIdProvider as TabChainTracker).isChainRoot(controller)) {
      val activity = this.activity
      // Tab opened from the "About" settings page: go back to that page instead of just closing.
      activity.startActivity(SettingsActivity.getSettingsIntent(activity, R.string.settings_key_about))
      // Zero for both animations makes the switch back to settings appear without a transition.
      activity.overridePendingTransition(0, 0)
      if (!tracker.silentMode) {
        return true
      }
    }
    return false
  }
}
