/*
 * Handles intents with the tab-groups scheme and dispatches on the URI host. The hosts open the
 * tab groups bottom sheet, move the active tab, mark a tooltip as shown or show a sync promo.
 * Opening the sheet may have to wait for the activator: one-shot activation listeners defer it
 * until an activation or deactivation finishes, then remove themselves. openGroupsBottomSheet then
 * also waits for the soft keyboard to close before showing the sheet.
 */
package com.yandex.browser.speech.alice.urihandlers

import android.content.Intent

import com.yandex.browser.BrowserKeyboardController
import com.yandex.browser.BrowserKeyboardControllerListener
import com.yandex.browser.activator.ActivationEntry
import com.yandex.browser.activator.ActivationInfo
import com.yandex.browser.activator.ActivationResultController
import com.yandex.browser.activator.Activator
import com.yandex.browser.activator.SimpleActivationListener
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController
import com.yandex.browser.lib.tabui.group.TabGroupBottomSheetController
import com.yandex.browser.lib.tabui.group.TabGroupPromoController
import com.yandex.browser.lib.tabui.group.movegroups.MoveTabGroupStrategyFactory
import com.yandex.browser.lib.tabui.group.tooltip.TabGroupPreferences
import com.yandex.browser.menu.BrowserMenuTabProvider
import com.yandex.browser.tabs.navigation.TabModelAdapter
import com.yandex.browser.tabs.navigation.TabNavigationController
import com.yandex.yatagan.Optional

import javax.inject.Provider

class TabGroupsIntentHandler(
  private val activatorLazy: Provider<Activator>,
  private val activationResultController: Provider<ActivationResultController>,
  @JvmField internal val keyboardController: BrowserKeyboardController,
  @JvmField internal val tabGroupBottomSheetController: Provider<TabGroupBottomSheetController>,
  private val menuTabProvider: BrowserMenuTabProvider,
  internal val tabNavigationController: Provider<TabNavigationController>,
  private val tabModel: TabModelAdapter,
  private val activeTabGroupId: ActiveTabGroupController,
  private val promoController: Optional<TabGroupPromoController>,
  private val preferences: TabGroupPreferences,
  private val moveTabGroupStrategyFactory: Provider<MoveTabGroupStrategyFactory>,
) {
  /**
   * Each access calls the provider again; nothing is cached here.
   */
  val activator: Activator
    get() = activatorLazy.get()

  /**
   * Registered by the div-menu, ntp and settings hosts before activate(). It removes itself only
   * once the bottom-sheet action is enabled, so an activation without that action leaves it
   * registered for the next one.
   */
  private val activationFinishListener = object : SimpleActivationListener() {
    override fun onActivationFinish() {
      val currentActivation = activator.mCurrentActivation
      if (currentActivation != null && currentActivation.isActionEnabled(ACTION_OPEN_TAB_GROUPS_BOTTOM_SHEET)) {
        openGroupsBottomSheet(1)
        activator.removeActivationListener(this)
      }
    }

    // Also covers an activation already under way whose info gains the bottom-sheet action.
    override fun onActivationUpdate(oldInfo: ActivationInfo, newInfo: ActivationInfo) {
      if (newInfo.isActionEnabled(ACTION_OPEN_TAB_GROUPS_BOTTOM_SHEET)) {
        openGroupsBottomSheet(1)
        activator.removeActivationListener(this)
      }
    }
  }

  /**
   * Used when a deactivation was already in progress at intent time. Once it finishes, this
   * listener closes with 16 and opens the sheet with 2.
   */
  private val deactivationFinishListenerDeactivatingNtp = object : SimpleActivationListener() {
    override fun onDeactivationFinish() {
      activationResultController.get().closeWithoutResult(16)
      openGroupsBottomSheet(2)
      activator.removeActivationListener(this)
    }
  }

  /**
   * Used when the activator was active; handleIntent already issued the close, so only the sheet
   * is opened here.
   */
  private val deactivationFinishListenerActiveNtp = object : SimpleActivationListener() {
    override fun onDeactivationFinish() {
      openGroupsBottomSheet(2)
      activator.removeActivationListener(this)
    }
  }

  fun handleIntent(intent: Intent): Boolean {
    val data = intent.data
    if (data == null || data.scheme != TAB_GROUPS_SCHEME) return false
    when (data.host ?: return false) {
      PATH_OPEN_FROM_TM -> {
        // Checked before isActive, so an ongoing deactivation is waited for instead of being
        // closed again.
        if (activator.mIsDeactivationInProgress) {
          activator.addActivationListener(deactivationFinishListenerDeactivatingNtp)
          return true
        }

        if (activator.isActive()) {
          activator.addActivationListener(deactivationFinishListenerActiveNtp)
          activationResultController.get().closeWithoutResult(16)
        } else {
          activationResultController.get().closeWithoutResult(16)
          openGroupsBottomSheet(2)
        }
        return true
      }

      PATH_OPEN_FROM_DIV_MENU, PATH_OPEN_FROM_NTP, PATH_OPEN_FROM_SETTINGS -> {
        activator.addActivationListener(activationFinishListener)
        activator.activate(ActivationEntry.NEW_TAB_DEEPLINK_TAB_GROUPS_BOTTOM_SHEET, null)
        return true
      }

      PATH_MOVE_TAB -> {
        // Null when there is no active tab or id, or when the model has no tab with that id; the
        // branch then does nothing but still returns true.
        val tab = menuTabProvider.getActiveTab()?.tabId?.let {
          tabModel.findTabById(it)
        }
        // The strategy gets the tab id and the current active group. Its callback closes the tab
        // by id, and when that runs is up to the strategy.
        tab?.let { mainTab ->
          moveTabGroupStrategyFactory.get().createMoveTabStrategy(
            mainTab.tabId,
            activeTabGroupId.getValue(),
          ) {
            tabNavigationController.get().closeTab(mainTab.tabId, true, true)

          }
          tabGroupBottomSheetController.get().show(3)
        }
        return true
      }

      PATH_QUEUE_TOOLTIP_SHOWN -> {
        // Written straight to common preferences under this key, not through the preferences
        // field.
        CommonPreferences.setBoolean("tab_group_queue_tooltip_shown", true)
        return true
      }

      PATH_SYNC_PROMO -> {
        // The Optional may be empty, in which case no promo is shown.
        promoController.value?.showPromo()
        return true
      }

      else -> return false
    }
  }

  /**
   * If the keyboard is open, it hides it and shows the sheet with postOpenAction once the keyboard
   * reports closed. Otherwise the sheet is shown at once with the value 1.
   */
  fun openGroupsBottomSheet(postOpenAction: Int) {
    val controller = keyboardController
    if (controller.isKeyboardOpened()) {
      val listener: BrowserKeyboardControllerListener = object : BrowserKeyboardControllerListener {
        override fun onKeyboardOpeningStateChanged(isOpened: Boolean) {
          // Opening events are ignored; the first closed event shows the sheet and removes the
          // listener, so it fires only once.
          if (!isOpened) {
            controller.removeListener(this)
            tabGroupBottomSheetController.get().show(postOpenAction)
          }
        }
      }
      // The listener is added before hideKeyboard, so a notification sent during that call is
      // still received.
      controller.addListener(listener)
      controller.hideKeyboard(false)
    } else {
      tabGroupBottomSheetController.get().show(1)
    }
  }

  companion object {
    /**
     * The scheme and host constants are compared exactly with the URI scheme and host, so case
     * must match.
     */
    private const val TAB_GROUPS_SCHEME = "tab-groups"

    private const val PATH_OPEN_FROM_NTP = "open-from-ntp"
    private const val PATH_OPEN_FROM_SETTINGS = "open-from-settings"
    private const val PATH_OPEN_FROM_TM = "open-from-tm"
    private const val PATH_OPEN_FROM_DIV_MENU = "open-from-div-menu"

    private const val PATH_MOVE_TAB = "move-tab"
    private const val PATH_QUEUE_TOOLTIP_SHOWN = "queue-tooltip-shown"
    private const val PATH_SYNC_PROMO = "sync-promo"

    // Activation action flag that requests the tab groups bottom sheet
    private const val ACTION_OPEN_TAB_GROUPS_BOTTOM_SHEET = 281474976710656L
  }
}
