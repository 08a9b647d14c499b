/*
 * Keeps the bottom toolbar shown over the tab list in step with the screen the tab list is
 * showing. screenChanged is the main entry point: it forwards the change to the top toolbar, binds
 * the bottom menu button to the new callbacks, sets the bars color scheme, restyles the buttons
 * and marks the selected one, and then tells the tab-list observers. The button and view fields
 * start as null and are only reached through safe calls, so any step skips views that are not set.
 * The incognito flag of mTabGroupId, together with item 0, decides both the incognito color scheme
 * and the incognito new-tab icon.
 */
package com.yandex.browser.omnibar.bars.tool

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.accessibility.AccessibilityManagerController
import com.yandex.browser.activator.Activator
import com.yandex.browser.base.ui.animators.ValueAnimator
import com.yandex.browser.config.Config
import com.yandex.browser.config.Features
import com.yandex.browser.config.di.isTabGroupSyncUiEnabled
import com.yandex.browser.histogram.AbroHistograms
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.lib.tabui.group.TabGroupBottomSheetController
import com.yandex.browser.menu.DefaultMenuController
import com.yandex.browser.menu.`DefaultMenuController$$ExternalSyntheticLambda2`
import com.yandex.browser.perfmon.MordaStateNotifierImpl
import com.yandex.yatagan.Lazy
import com.yandex.browser.runtime.tests.RuntimeTester
import com.yandex.browser.tablist.view.TabListBarsColorChangedListener
import com.yandex.browser.tablist.view.TabListBarsColorManager
import com.yandex.browser.tablist.view.TabListResourceResolver
import com.yandex.browser.tabs.navigation.complexnav.SerpWebTabHolder
import com.yandex.browser.tabs.navigation.complexnav.ToolbarButtonClickReporter
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck`
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import org.chromium.base.ObserverList

class ToolbarViewController(
    val mActivator: Activator,
    val mAbroHistograms: AbroHistograms,
    val mToolbarViewProvider: ToolbarViewProvider,
    val mToolbarMenu: BottomToolbarMenu,
    val mLinkLibrary: Lazy<Any>,
    val mTopToolbar: TopToolbar,
    val mAccessibilityManagerController: AccessibilityManagerController,
    mActivity: YandexBrowserMainActivity,
    val mIslandBottomBarViewHeightProvider: MordaStateNotifierImpl,
    applicationTheme: DarkTheme,
    val mResourceResolver: TabListResourceResolver,
    val mActiveTabGroupId: Lazy<Any>,
    val mTabGroupBottomSheetController: Optional<TabGroupBottomSheetController>,
    val mTabListBarsColorManager: Lazy<Any>,
    val mRuntimeTester: RuntimeTester,
    val mTabManager: Lazy<Any>,
    val mHomeButtonActivationHelper: `Yatagan$FeedSdkComponent$DoubleCheck`,
    val mSerpWebTabHolder: Optional<SerpWebTabHolder>,
    val mToolbarButtonClickReporter: Optional<ToolbarButtonClickReporter>,
) {
    val mActivity: Activity = mActivity
    val mOmnibarViewController = Optional.empty<Any>()
    /**
     * Repaints the toolbar background with the tab list's bottom color, and does nothing while
     * mToolbarView is still null.
     */
    val mBarsColorChangedListener = object : TabListBarsColorChangedListener {
        override fun onTabListBottomColorChanged(backgroundColor: Int, isDark: Boolean) {
            val toolbarView = mToolbarView ?: return
            toolbarView.setBackgroundColor(backgroundColor)
        }
    }

    var mNewTabButton: ImageButton? = null
    var mBookmarksButton: ImageButton? = null
    var mHistoryButton: ImageButton? = null
    var mNewTabButtonRedesign: Button? = null
    var mSessionsButton: View? = null
    var mBorder: View? = null
    var mHomeButton: ImageButton? = null
    /**
     * Starts as the default group; its isIncognito flag drives the dark styling in screenChanged
     * and in the theme observer.
     */
    var mTabGroupId: TabGroupId = DefaultTabGroupId.INSTANCE
    val mLockButtonListener = LockButtonTouch()
    var mPendingAnimator: ValueAnimator? = null
    val mObservers = ObserverList<Any>()
    val mTabListObservers = ObserverList<TabListBarsListener>()
    /**
     * The last item passed to highlightItem, stored even while the toolbar is not visible.
     */
    var mCurrentItem = 0
    var mIsVisible = false
    var mToolbarView: ViewGroup? = null
    var mInitialTabGroupId: TabGroupId = mTabGroupId

    init {
        if (Features.LIGHT_THEME_IN_TAB_MANAGER.isEnabled) {
            // On a theme change, restyles the buttons from the group's incognito flag alone,
            // without the item 0 check that screenChanged applies.
            applicationTheme.addObserver { updateButtons(mTabGroupId.isIncognito) }
        }
    }

    companion object {
        // Only evaluates the switcher conditions; callers go on regardless of them.
        @JvmStatic
        fun isTabListSwitcherEnabled() {
            isTabGroupSyncUiEnabled
            Config.isBrowser()
        }
    }

    /**
     * Item values 1, 2 and 3 select the bookmarks, history and sessions buttons; any other value,
     * such as 0, deselects all three. For example, item 2 selects history and deselects the other
     * two.
     */
    fun highlightItem(item: Int) {
        mCurrentItem = item
        if (!mIsVisible) {
            return
        }
        mBookmarksButton?.let { button ->
            if (button.visibility != View.VISIBLE) {
                return@let
            }
            button.isSelected = item == 1
        }
        mHistoryButton?.isSelected = item == 2
        mSessionsButton?.isSelected = item == 3
    }

    fun screenChanged(item: Int, query: String?, drawerCallbacks: `Yatagan$FeedSdkComponent$DoubleCheck`) {
        mTopToolbar.screenChanged(item, query)
        mToolbarMenu.apply {
            // Stores the callbacks on the menu first. If the menu has a container view, that view
            // is then registered as a menu button with the same callbacks; the casts throw if
            // reporter is not a Lazy that yields a DefaultMenuController.
            callbacks = drawerCallbacks
            (container as View?)?.let { view ->
                ((reporter as Lazy<*>).get() as DefaultMenuController).registerMenuButton(
                    view,
                    drawerCallbacks,
                    null,
                    // The menu opening is counted through this menu, as the Java show path does.
                    `DefaultMenuController$$ExternalSyntheticLambda2`(this, 21)
                )
            }
        }

        // Dark styling applies only in an incognito group on item 0. For example, an incognito
        // group on item 2 gets the default colors and the regular new-tab icon.
        switchBarsColor(mTabGroupId.isIncognito && item == 0)
        updateButtons(mTabGroupId.isIncognito && item == 0)
        highlightItem(item)
        // Observers run last, after the bars and buttons already show the new screen.
        for (observer in mTabListObservers) {
            observer.onTabListDisplayed(item, query, drawerCallbacks)
        }
    }

    /** Switches the bars color scheme to the incognito one or back to the default one. */
    fun switchBarsColor(dark: Boolean) {
        isTabListSwitcherEnabled()
        val manager = mTabListBarsColorManager.get() as TabListBarsColorManager
        if (dark) {
            // Notifies only when the scheme actually changes, so repeated calls with the same flag
            // send no notification.
            if (manager.currentColorScheme != manager.incognitoColorScheme) {
                manager.currentColorScheme = manager.incognitoColorScheme
                manager.notifyBarsColorChanged()
            }
        } else {
            // Switches back only from the incognito scheme; any other current scheme is left as it
            // is.
            if (manager.currentColorScheme == manager.incognitoColorScheme) {
                manager.switchCurrentColorToDefault()
                manager.notifyBarsColorChanged()
            }
        }
    }

    /**
     * Does nothing unless ISLAND_BOTTOM_BAR is enabled. When called from updateButtons, isSelected
     * carries the dark flag, not the button's selection.
     */
    fun updateBackground(view: View, isSelected: Boolean) {
        if (Features.ISLAND_BOTTOM_BAR.isEnabled) {
            view.setBackgroundResource(mResourceResolver.getButtonBackground(isSelected))
        }
    }

    /**
     * selected means incognito styling. It picks the new-tab icon and its description, and one
     * text color that is used for every button.
     */
    fun updateButtons(selected: Boolean) {
        mNewTabButton?.apply {
            isTabListSwitcherEnabled()
            if (selected) {
                setImageResource(R.drawable.bro_toolbar_new_incognito_tab)
                contentDescription = mActivity.getString(R.string.bro_menu_new_incognito_tab)
            } else {
                setImageResource(R.drawable.bro_toolbar_newtab)
                contentDescription = mActivity.getString(R.string.bro_new_tab)
            }
        }

        val context: Context = mActivity

        val color = ContextCompat.getColor(context, mResourceResolver.getMainTextColor(selected))
        mHistoryButton?.apply {
            setColorFilter(color)
            updateBackground(this, selected)
        }

        // The new-tab button gets only the tint, with no background update, unlike the other
        // buttons.
        mNewTabButton?.setColorFilter(color)
        mBookmarksButton?.apply {
            setColorFilter(color)
            updateBackground(this, selected)
        }
        (mSessionsButton as? ImageButton)?.apply {
            setColorFilter(color)
            updateBackground(this, selected)
        }
        mHomeButton?.apply {
            setColorFilter(color)
            updateBackground(this, selected)
        }
        mNewTabButtonRedesign?.apply {
            // The redesigned button is a text Button, so the color goes to its text and its
            // compound drawables instead of a color filter.
            val tintList = ColorStateList.valueOf(color)
            setTextColor(color)
            setCompoundDrawableTintList(tintList)
            updateBackground(this, selected)
        }

        mBorder?.apply {
            // The border is hidden only when the light-theme feature is on; otherwise its
            // visibility is left untouched.
            if (Features.LIGHT_THEME_IN_TAB_MANAGER.isEnabled) {
                visibility = View.GONE
            }
        }
    }
}
