/*
 * Serves as one callback object that stands in for many listener interfaces at once and forwards
 * each callback to the object held in target. Every method casts target to the one type it needs,
 * so an instance only works for the callbacks that match the target it was built with; a mismatch
 * fails with ClassCastException. In accept, onDismiss and onRetryDecided, id picks the branch and
 * with it the expected target type; the other methods ignore id. The instance keeps no state of
 * its own: each callback reads or writes fields of the target or of the value passed in.
 */
package com.yandex.browser.newfavorites

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.room.getLastNonIncognitoGroupId
import androidx.tracing.TraceApp
import com.yandex.browser.base.utils.ViewUtils
import com.yandex.browser.config.Features
import com.yandex.browser.crashreports.Storage
import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId
import com.yandex.browser.omnibar.ColorTheme
import com.yandex.browser.omnibar.bars.address.phone.MenuSwitchController
import com.yandex.browser.omnibar.bars.address.phone.buttons.VoiceSearchButtonClickHandler
import com.yandex.browser.omnibar.bars.address.view.Search2BroTitleViewController
import com.yandex.browser.omnibar.bars.address.view.protectedtitle.PhoneProtectResourceProvider
import com.yandex.browser.omnibar.bars.tool.TopToolbarView
import com.yandex.browser.omnibar.menu.items.AddFavoriteMenuItemController
import com.yandex.browser.overlaywindow.OverlayWindowPermissionActivity
import com.yandex.browser.overlaywindow.`OverlayWindowPermissionUiController$OnDismissCallback`
import com.yandex.browser.passman.PassManDeleteDialogController
import com.yandex.browser.passman.cardman.PersonalDataManagerFacade
import com.yandex.browser.passman.cardman.cardlist.CardsListClickListener
import com.yandex.browser.passman.cardman.cardlist.CardsListNavigation
import com.yandex.browser.passman.cardman.detailview.CardDetailDataFieldView
import com.yandex.browser.passman.cardman.popup.CardSavedToBrowserFailureViewController
import com.yandex.browser.passman.cardman.popup.CardSavedToYandexFailureViewController
import com.yandex.browser.passman.cardman.popup.CardmanBasePopupControllerImpl
import com.yandex.browser.passman.passwordcreator.MasterPasswordCreatorActivity
import com.yandex.browser.passman.passwordcreator.`PopupWithTitleDemonstrator$Listener`
import com.yandex.browser.passman.unlock.DialogController
import com.yandex.browser.passman.unlock.UnlockManagerDialogListener
import com.yandex.browser.popup.PopupWindow
import com.yandex.browser.report.PassmanReportManager
import com.yandex.browser.speech.SpeechControllerParamsProvider
import com.yandex.browser.speech.SpeechControllerDelegate
import com.yandex.browser.tabs.WebTabController
import com.yandex.browser.tabs.navigation.restoretabs.RecentlyClosedTabsRestorerImpl
import com.yandex.browser.ui.OmniboxUsabilityTracker
import com.yandex.browser.ui.rootlayout.RootLayoutForActivityWithPopup
import com.yandex.favorites.edit.domain.FavoritesStateListener
import com.yandex.report.ReportManager
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import com.yandex.yatagan.`Optional$Consumer`
import com.yandex.yazeka.R
import org.chromium.chrome.browser.autofill.PersonalDataManager

/** Shared callback implementation; [id] selects which behaviour applies to [target]. */
class WebViewLambda5(@JvmField val target: Any?, @JvmField val id: Int) :
    `Optional$Consumer`<Any>,
    SpeechControllerDelegate,
    FavoritesStateListener,
    PopupWindow.OnShowListener,
    `OverlayWindowPermissionUiController$OnDismissCallback`,
    PopupWindow.OnDismissListener,
    PersonalDataManager.TrustCardsRefreshCallback,
    CardsListClickListener,
    CardDetailDataFieldView.CopyClickListener,
    PopupWindow.OnInflateListener,
    OnApplyWindowInsetsListener {
    // getBounds (id 15), onSwipe (id 14) and onDeferredStatusObtained (id 12) moved to
    // FabTabIconView$BoundsProvider, FabController$SwipeCloseListener and
    // PopupWrapper$StatusCallback; no file creates those ids here.

    override fun onDismiss(type: Int) {
        // Whatever dismiss type arrives, the permission activity is closed.
        val activity: OverlayWindowPermissionActivity = this.target as OverlayWindowPermissionActivity
        activity.finish()
    }

    /**
     * Id 3 reports how long after the last touch on the active tab the omnibox was used. Every
     * other id treats value as the protect resource provider and refreshes the title's protect
     * icon.
     */
    override fun accept(value: Any) {
        when (this.id) {
            3 -> {
                val motionEvent: MotionEvent = this.target as MotionEvent
                val usabilityTracker = (value as Lazy<*>).get() as OmniboxUsabilityTracker
                // Action 1 is MotionEvent.ACTION_UP, so only a finished touch is measured.
                if (motionEvent.getAction() == 1) {
                    val activeTab = usabilityTracker.mActiveTab.value
                    if (activeTab is WebTabController) {
                        val lastTouchEventTime: Long = activeTab.mLastTouchEventTime
                        // A zero timestamp means no touch was recorded on the tab, so no interval
                        // is logged. For example, an event time of 5200 and a last touch at 5000
                        // log "200".
                        if (lastTouchEventTime != 0L) {
                            val eventTime: Long = motionEvent.getEventTime() - lastTouchEventTime
                            ReportManager.getReporter("metrica_only")
                                .logEvent("omnibox interaction interval", "interval", eventTime.toString())
                        }
                    }
                }
            }
            else -> {
                val titleViewController: Search2BroTitleViewController = this.target as Search2BroTitleViewController
                val protectResourceProvider: PhoneProtectResourceProvider = value as PhoneProtectResourceProvider
                val titleView = titleViewController.mTitleView
                val protectDrawable: Drawable?
                if (titleViewController.mDisplayedProtectState == 0) {
                    protectDrawable = null
                } else {
                    val priority = protectResourceProvider.mProtectTitleStateProvider.priority
                    val currentTheme: ColorTheme = protectResourceProvider.mThemeController.mCurrentTheme
                    // Icons are cached per combination of protect state and colour theme.
                    val priorityOffset =
                        `ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(priority) * ColorTheme.values().size
                    // The key is unique for each pair of priority and theme. If ColorTheme had
                    // three values, priority ordinal 2 with theme ordinal 1 would give 1 + 2 * 3 =
                    // 7.
                    val cacheKey = currentTheme.ordinal + priorityOffset
                    val iconCache = protectResourceProvider.mProtectIconCache
                    var cachedDrawable = iconCache.get(cacheKey) as Drawable?
                    if (cachedDrawable == null) {
                        // On a cache miss the icon is loaded for the theme's address bar strategy.
                        // An icon id of 0 stores null instead of a drawable.
                        val protectIconId: Int =
                            getProtectIconId(currentTheme.mStrategy.addressBarStrategy.mThemeId, priority)
                        cachedDrawable = if (protectIconId == 0) null else TraceApp.getDrawable(
                            protectResourceProvider.mActivity,
                            protectIconId
                        )
                        iconCache.put(cacheKey, cachedDrawable)
                    }
                    protectDrawable = cachedDrawable
                }

                // The drawable is set before the title is refreshed, so updateBarTitle already
                // sees the new icon.
                titleView.setProtectDrawable(protectDrawable)
                // With state 0 the click listener is not touched and keeps its earlier value.
                if (titleViewController.mDisplayedProtectState != 0) {
                    val feature = Features.HTTP_PROTECT_FEATURE
                    // The icon is clickable only when the feature is on and its "clickable_icon"
                    // parameter is true. Otherwise the listener is cleared with null.
                    val applicable: Boolean = if (feature.isEnabled()) {
                        feature.getBooleanParamUnchecked("clickable_icon")
                    } else {
                        false
                    }

                    titleView.setProtectIconClickListener(
                        if (applicable) `WebViewLambda5$ProtectInfoClickListener`(titleViewController) else null
                    )
                }

                titleViewController.updateBarTitle(false)
            }
        }
    }

    // A strategy id of 0 is the default address bar; every other one uses the dark incognito icons.
    private fun getProtectIconId(addressBarStrategyId: Int, priority: Int): Int {
        // All five ids are resolved for the strategy first. The priority switch below then returns
        // one of them.
        val trustIconId: Int
        if (addressBarStrategyId == 0) {
            trustIconId = R.drawable.bro_omnibox_title_protect_red_shield
        } else {
            trustIconId = R.drawable.bro_omnibox_title_protect_red_shield_dark_incognito
        }

        val failIconId: Int
        if (addressBarStrategyId == 0) {
            failIconId = R.drawable.bro_omnibox_title_protect_default_lock_phone
        } else {
            failIconId = R.drawable.bro_omnibox_title_protect_dark_incognito_lock
        }

        val undefinedIconId: Int
        if (addressBarStrategyId == 0) {
            undefinedIconId = R.drawable.bro_omnibox_title_offline_default
        } else {
            undefinedIconId = R.drawable.bro_omnibox_title_offline_dark_incognito
        }

        val unlockIconId: Int
        if (addressBarStrategyId == 0) {
            unlockIconId = R.drawable.bro_omnibox_title_protect_default_unlock
        } else {
            unlockIconId = R.drawable.bro_omnibox_title_protect_dark_incognito_unlock
        }

        val softFailIconId: Int
        if (addressBarStrategyId == 0) {
            softFailIconId = R.drawable.bro_omnibox_title_protect_red_lock
        } else {
            softFailIconId = R.drawable.bro_omnibox_title_protect_red_lock_dark_incognito
        }

        // Priority 1 gives 0, so accept stores a null icon. 2 gives the fail lock, 3 the unlock
        // icon, 4 the offline icon, 5 the red lock and 6 or 7 the shield. Any other value throws.
        when (priority) {
            1 -> return 0
            2 -> return failIconId
            3 -> return unlockIconId
            4 -> return undefinedIconId
            5 -> return softFailIconId
            6, 7 -> return trustIconId
            else -> throw NullPointerException()
        }
    }

    fun getTranslationY(): Int {
        val top: Int
        // Id 2 (the translation of a device state provider) was cut: no file creates it, and its
        // members are in no file. The translation is derived from the menu expand controller.
        val expandController = (this.target as MenuSwitchController).mExpandController
        // The offset is the distance between the collapsed and current top. For example, a
        // collapsed top of 300 and a current top of 120 give 180; a fully collapsed menu gives 0.
        top = expandController.collapsedTop - expandController.currentTop

        return top
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val rootLayout: View = this.target as RootLayoutForActivityWithPopup
        val insetVal = insets.getInsets(647)
        // The root layout's padding is set from the selected inset sides, so its content stays
        // clear of them. The insets are returned unchanged, so views further down still receive
        // them.
        rootLayout.setPadding(insetVal.left, insetVal.top, insetVal.right, insetVal.bottom)
        return insets
    }

    override fun onCardItemClicked(card: PersonalDataManager.CreditCard) {
        (this.target as CardsListNavigation).openCard(card, false)
    }

    /**
     * Id 17 dismisses the delete dialog, 26 closes the password creator activity and 28 reports a
     * refusal. Any other id cancels the unlock dialog.
     */
    override fun onDismiss() {
        when (this.id) {
            17 -> (this.target as PassManDeleteDialogController).dismiss(true)
            26 -> (this.target as MasterPasswordCreatorActivity).finish()
            28 -> (this.target as `PopupWithTitleDemonstrator$Listener`).onRefuse()
            else -> {
                val dialogController: DialogController = this.target as DialogController
                dialogController.mMasterPasswordDialogReporter.get()
                // The close action is logged with the dialog type before the type is reset, and
                // listeners learn of the cancel before the dialog is closed.
                PassmanReportManager.logUnlockDialogAction(dialogController.mCurrentDialogType, "close")
                for (listener in dialogController.mListeners) {
                    (listener as UnlockManagerDialogListener).onCanceled()
                }

                dialogController.closeDialog()
                // Resetting the kept type to 0 happens last, after closeDialog, so the log and the
                // close above still see the old type.
                dialogController.mDialogTypeKeeper.mDialogType = 0
            }
        }
    }

    fun onListSwitched(isIncognito: Boolean) {
        val topToolbarView: TopToolbarView = this.target as TopToolbarView
        val tabListSwitchedListener = topToolbarView.mTabListSwitchedListener
        // Without a registered listener, the active group is left unchanged.
        if (tabListSwitchedListener != null) {
            val activeTabGroupId = tabListSwitchedListener.`f$0`.mActiveTabGroupId
            if (isIncognito) {
                // Incognito switches to the shared incognito group. Otherwise the last
                // non-incognito group is restored.
                activeTabGroupId.activate(IncognitoTabGroupId.INSTANCE, 2)
            } else {
                activeTabGroupId.value.isIncognito()
                activeTabGroupId.activate(activeTabGroupId.getLastNonIncognitoGroupId(), 2)
            }
        }

        // Hidden tabs are cleared only when an incognito toggle exists and a cleaner is present.
        if (topToolbarView.mTopToolbarIncognitoToggle != null) {
            val cleaner = topToolbarView.mTabsCleaner.value
            if (cleaner != null) {
                ((cleaner as Lazy<*>).get() as RecentlyClosedTabsRestorerImpl).clearHiddenTabs()
            }
        }

        // The colour filter is refreshed on every switch, whatever the branches above did.
        topToolbarView.updateColorFilter()
    }

    override fun onResult(result: SpeechControllerParamsProvider) {
        val clickHandler: VoiceSearchButtonClickHandler = this.target as VoiceSearchButtonClickHandler
        // While the activator is active, the recognised result goes to the result controller with
        // code 4, and nothing is loaded or dismissed here.
        if (clickHandler.mActivator.isActive()) {
            clickHandler.mResultController.closeWithResult(result, 4)
            return
        }
        // Otherwise the result opens in a new tab, and then the voice search UI is dismissed.
        result.loadUriParams.setOpenInNewTab()
        clickHandler.mUrlLoader.openUrl(result)
        clickHandler.mVoiceSearchController.dismissVoiceSearch()
    }

    fun onRetryDecided(needRetry: Boolean) {
        when (this.id) {
            // Both branches pass the decision on at most once: the callback is cleared after use,
            // so a second decision on the same controller does nothing.
            23 -> {
                val controller = this.target as CardSavedToBrowserFailureViewController
                val saveCardCallback = controller.mSaveCardCallback
                if (saveCardCallback != null) {
                    saveCardCallback.onSaveCardDecided(needRetry)
                    controller.mSaveCardCallback = null
                }
            }
            else -> {
                val controller = this.target as CardSavedToYandexFailureViewController
                val saveCardCallback = controller.mSaveCardCallback
                if (saveCardCallback != null) {
                    saveCardCallback.onSaveCardDecided(needRetry)
                    controller.mSaveCardCallback = null
                }
            }
        }
    }

    override fun onShow() {
        (this.target as Storage).onShow()
    }

    override fun onStateReceived(state: Int, token: String?) {
        val controller: AddFavoriteMenuItemController = this.target as AddFavoriteMenuItemController
        // State -1 disables the menu item, and only state 1 marks the page as a favourite. For
        // example, state 0 leaves the item enabled but not marked.
        controller.mMenuItem.enabled = state != -1
        controller.mIsInFavorites = state == 1
        // updateItem is called after both fields are set, so it sees a consistent state.
        controller.updateItem()
    }

    /**
     * Only the flag is set here; nothing is reloaded.
     */
    override fun onTrustCardsRefreshed() {
        (this.target as PersonalDataManagerFacade).mIsTrustDataRefreshed = true
    }

    override fun onViewInflated(view: View) {
        val popupController: CardmanBasePopupControllerImpl = this.target as CardmanBasePopupControllerImpl
        // The container must be found in the inflated view before replacePopup, which puts the
        // current popup controller's view into that container.
        popupController.mContainer = ViewUtils.findViewById<ViewGroup>(
            R.id.bro_cardman_popup_top_backround,
            view
        )
        popupController.replacePopup(popupController.mCurrentPopupViewController)
    }
}
