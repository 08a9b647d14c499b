/*
 * Ties an integer bottom-sheet state to how the tab's page keeps its text selection. The observer
 * takes the selection popup controller from the tab's web contents and sets whether the selection
 * survives the next loss of focus. For any state other than 1, 2 or 3 it clears that flag and
 * gives focus back to the tab view.
 */
package com.yandex.browser.contextsearch

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetState
import com.yandex.browser.tabs.ChromiumTab

import org.chromium.content.browser.selection.LGEmailActionModeWorkaroundImpl
import org.chromium.content.browser.selection.SelectionPopupControllerImpl
import org.chromium.content_public.browser.WebContents

class HostContextMenuTracker(
  lifecycleOwner: YandexBrowserMainActivity,
  val chromiumTab: ChromiumTab,
  val bottomSheetState: ContextSearchBottomSheetState,
) {
  private val lifecycleOwner: LifecycleOwner

  /**
   * Set to false in the first init block, before the observer is built.
   */
  var isStarted: Boolean

  val observer: Observer<Int>

  init {
    isStarted = false
    observer = Observer { state: Int ->
        // States 1, 2 and 3 keep the page selection while the sheet takes focus
        if (state != 1 && state != 2 && state != 3) {
          val webContents: WebContents? = chromiumTab.webContents
          // Destroyed or missing web contents are skipped. getOrSetUserData returns the stored
          // controller or one made by the given factory.
          if (webContents != null && !webContents.isDestroyed) {
            (webContents.getOrSetUserData(
              SelectionPopupControllerImpl::class.java,
              LGEmailActionModeWorkaroundImpl.INSTANCE,
            ) as SelectionPopupControllerImpl?)?.mPreserveSelectionOnNextLossOfFocus = false
          }
          // Runs even when the web contents are missing or destroyed; a null view skips the
          // request.
          chromiumTab.getView()?.requestFocus()
        } else {
          val webContents: WebContents? = chromiumTab.webContents
          if (webContents != null && !webContents.isDestroyed) {
            (webContents.getOrSetUserData(
              SelectionPopupControllerImpl::class.java,
              LGEmailActionModeWorkaroundImpl.INSTANCE,
            ) as SelectionPopupControllerImpl?)?.mPreserveSelectionOnNextLossOfFocus = true
          }
        }
      }
  }

  init {
    // Assigned after the observer is built; the observer does not read it.
    this.lifecycleOwner = lifecycleOwner
  }

  // Acts for this tracker when the tab is destroyed.
  val tabObserver: `HostContextMenuTracker$TabObserver` = `HostContextMenuTracker$TabObserver`(this)
}
