/*
 * Keeps the single pay sticky button view in step with the active tab. Backends register under
 * their tab id in backends, and updateStateOnTab either shows the button with that tab's data and
 * click listener or hides it. It runs once at construction, on every active tab change, whenever a
 * backend mounts or unmounts, and around horizontal swipes: for direction 0 the button is hidden
 * as the swipe starts, and the state is applied again without animation when the swipe ends.
 */
package com.yandex.browser.lib.pay.stickybutton

import android.view.View

import androidx.collection.ArrayMap
import androidx.core.view.doOnLayout
import androidx.room.util.DBUtilApp

import com.yandex.browser.lib.tab.TabController
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider
import com.yandex.browser.lib.tab.helpers.TabHorizontalSwipeGestureObserver
import com.yandex.browser.lib.tab.helpers.TabSwipeGestureObservable
import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController
import com.yandex.browser.pay.stickybutton.YandexPayButtonHolder
import com.yandex.browser.tabs.controls.BrowserBottomControlExtraPartRegistryImpl
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.div.core.dagger.ExternalOptional

import java.util.UUID

class PayStickyButtonManager(
  activeTab: ActiveTabHolder,
  val viewController: PayStickyButtonViewController,
  observable: TabSwipeGestureObservable
) {
  val activeTab: ActiveTabProvider = activeTab
  /**
   * Keyed by persistent tab id. PayStickyButtonBackendImpl writes to it in mount and
   * unmountInternal.
   */
  val backends = ArrayMap<UUID, PayStickyButtonBackendImpl>()

  private val swipeObserver = object : TabHorizontalSwipeGestureObserver {
    override fun onSwipeActivated(direction: Int, isCurrentTabSwipe: Boolean) {
      if (direction == 0) viewController.hide(false)
    }

    override fun onBeforeSwipeDeactivated(
      direction: Int,
      isCurrentTabSwipe: Boolean,
      currentTab: TabController?
    ) {
      if (direction == 0) {
        // If the swipe stays on the current tab, state is applied for that tab; otherwise it is
        // applied for the active tab.
        val targetTab = if (isCurrentTabSwipe) currentTab else activeTab.value
        updateStateOnTab(tab = targetTab, showAnimated = false)
      }
    }

    override fun onSwipeDeactivated(
      direction: Int,
      isCurrentTabSwipe: Boolean,
      currentTab: TabController?
    ) {
      // For direction 1 the button is updated only at the end of the swipe, and only when the
      // current tab is the one being swiped.
      if (direction == 1 && isCurrentTabSwipe)
        updateStateOnTab(tab = currentTab, showAnimated = false)
    }
  }

  init {
    // The observer is added before the first update, so later tab changes are followed.
    activeTab.addObserver { updateStateOnTab() }
    updateStateOnTab()
    observable.addObserver(swipeObserver)
  }

  /**
   * Defaults to the active tab with animation; the swipe paths pass showAnimated = false.
   */
  fun updateStateOnTab(tab: TabController? = activeTab.value, showAnimated: Boolean = true) {
    val targetTabId = tab?.component?.persistentInfo?.id
    val backend = targetTabId?.let { backends[it] }

    if (backend == null) {
      viewController.hide(showAnimated)
      return
    }

    val clickListener = backend.clickListener
    // A backend without a listener is treated as not mounted, and the button is hidden.
    if (clickListener == null) {
      DBUtilApp.assertsAreIgnored()
      viewController.hide(showAnimated)
      return
    }
    val webMessageData = backend.webMessageData
    val buttonHolder = (viewController.animator as Lazy<*>).value as YandexPayButtonHolder
    val container = buttonHolder.container
    if (showAnimated) {
      container.visibility = View.VISIBLE
    } else {
      (viewController.windowInsetsController as ExternalOptional<*>).runWithoutAnimation {
        container.visibility = View.VISIBLE
      }
    }
    // The click handler is replaced on every update, so the button always calls the listener of
    // the backend that is shown now.
    buttonHolder.button.setOnClickListener { clickListener() }
    // Assigning the data also reports the shown event and starts the button's coroutine.
    buttonHolder.button.receivedData = webMessageData
    // After the next layout, the container's height is registered as extra omnibox height under
    // the fixed key pay_sticky_button_id.
    buttonHolder.container.doOnLayout {
      (viewController.contrastEnforcer as BrowserBottomControlExtraPartRegistryImpl)
        .registerOmniExtraHeight(it.height, "pay_sticky_button_id")
    }
    val navBar = viewController.navBar as OmniboxCollapseController
    // Whenever the button is shown, a collapsed nav bar is expanded with animation.
    if (navBar.mIsCollapsed) {
      navBar.requestExpandAnimated()
    }

    // Reported once per backend: wasShown is set after the first report, so later updates from tab
    // switches or swipes do not send it again.
    if (!backend.wasShown) {
     with(backend) {
       reporter.reportWithSession(
         "pay sticky button shown",
         webMessageData.sessionKey,
         "url" to callerParams.appid,
         "page host" to callerParams.psuid,
         "frame host" to callerParams.tsid)
       backend.wasShown = true
     }
    }
  }
}
