/*
 * Picks the omnibox background drawable for each pair of active tab type and color theme, plus one
 * extra yellow-skin state, and applies it to the SearchAppOmniboxView. At construction, the state
 * switcher is filled with a drawable resource ID for every pair, keyed by holders taken from
 * mStateHolderCache. The code then registers for tab-type changes, theme updates, activity destroy
 * and yellow-skin notifications. Each tab-type or theme change goes through updateState. It looks
 * up the holder for the current pair and moves the switcher to it. The switcher's set() then
 * either draws a tinted rounded rectangle or loads the mapped resource.
 */
package com.yandex.browser.omnibar.bars.address.phone

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.view.View

import androidx.core.content.ContextCompat

import com.yandex.browser.bootstrap.TabDependenciesCreate
import com.yandex.browser.config.Config
import com.yandex.browser.config.Features
import com.yandex.browser.omnibar.ColorTheme
import com.yandex.browser.omnibar.bars.address.AddressBarViewProvider
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController
import com.yandex.browser.omnibar.bars.address.theme.`ThemeController$OnThemeUpdateListener`
import com.yandex.browser.tabs.controls.TabTypeController
import com.yandex.browser.tabs.controls.`TabTypeController$TabType` as TabType
import com.yandex.browser.tabs.search2bro.Search2BroOmnibar
import com.yandex.browser.tabs.search2bro.Search2BroYellowskinController
import com.yandex.browser.tabs.search2bro.SearchAppOmniboxView
import com.yandex.browser.tabs.search2bro.YellowSkinObserver
import com.yandex.browser.utils.stateswitcher.AbstractStateSwitcher
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.messenger.websdk.internal.PermissionManager
import com.yandex.yazeka.R
import com.yandex.browser.tabs.controls.`TabTypeController$TabTypeObserver`
import com.yandex.browser.utils.stateswitcher.`AbstractStateSwitcher$SingleShotCallback`

class Search2BroTitlebarBackgroundController(
    addressBarView: AddressBarViewProvider,
    @JvmField val mThemeController: SwitchThemeController,
    bgProvider: Search2BroOmnibar,
    @JvmField val mTabTypeController: TabTypeController,
    dispatcher: ActivityCallbackDispatcher,
    yellowskinController: Search2BroYellowskinController
) : ActivityDestroy, TabDependenciesCreate {
    @JvmField
    // A new theme is applied to the active tab's background.
    val mThemeListener = `ThemeController$OnThemeUpdateListener` { theme, _ -> updateState(theme) }
    // The tinted shape last built.
    @JvmField
    var mYellowSkinColorTintedDrawable: InsetDrawable? = null
    /**
     * When this is non-null, set() ignores the resource key and draws a rounded rectangle in this
     * color instead.
     */
    @JvmField
    var mYellowSkinTintColor: Int? = null
    /**
     * Sized as the number of themes times the number of tab types, plus one slot for the
     * yellow-skin key.
     */
    @JvmField
    val mStateHolderCache: PermissionManager
    @JvmField
    val mStateSwitcher: OmniboxDrawableSwitcher

    init {
        // A tab-type change recomputes the background using the theme that is current at that
        // moment.
        mTabTypeController.addObserver(`TabTypeController$TabTypeObserver` { _, _ ->
            updateState(
                mThemeController.mCurrentTheme
            )
        })
        mStateHolderCache = PermissionManager(
            ColorTheme.values().size * TabType.values().size + 1
        )
        // The view must exist, because the switcher casts it to a non-null View.
        val fullOmniboxView = addressBarView.findViewById(R.id.bro_omnibox) as SearchAppOmniboxView?
        mStateSwitcher = OmniboxDrawableSwitcher(fullOmniboxView)
        // Every tab type and theme pair gets an entry. A theme whose ordinal is outside 0 to 4
        // gets none.
        for (tabType in TabType.values()) {
            for (theme in ColorTheme.values()) {
                val stateHolder = mStateHolderCache.get(tabType, theme)
                // Themes with ordinals 0 and 2 share the default background
                when (theme.ordinal) {
                    // SERP and SECTIONS use the search-app drawables, picked in this order:
                    // SEARCHAPP_CONTROLS, then the big-omnibox tweak, then the redesign. For
                    // example, SERP with the first flag off and big omnibox on gets
                    // serp_big_omnibox.
                    0, 2 -> if (tabType !== TabType.SERP && tabType !== TabType.SECTIONS) {
                        mStateSwitcher.put(bgProvider.drawable, stateHolder)
                    } else if (Features.SEARCHAPP_CONTROLS.isEnabled) {
                        mStateSwitcher.put(R.drawable.search2bro_omnibox_background_default_new_age, stateHolder)
                    } else if (Features.TWEAK_SEARCHAPP_CONTROLS.isBigOmnibox) {
                        mStateSwitcher.put(
                            R.drawable.search2bro_omnibox_background_serp_big_omnibox,
                            stateHolder
                        )
                    } else {
                        Config.isBrowser()
                        mStateSwitcher.put(
                            R.drawable.search2bro_omnibox_background_serp_redesign_n21,
                            stateHolder
                        )
                    }
                    // Ordinal 1 uses the incognito drawable for every tab type, and ordinal 3 uses
                    // the dark drawable.
                    1 -> mStateSwitcher.put(bgProvider.incognitoDrawable, stateHolder)
                    3 -> mStateSwitcher.put(bgProvider.darkThemeDrawable, stateHolder)
                    // Ordinal 4 applies to every tab type and follows the same flag order as the
                    // SERP case.
                    4 -> mStateSwitcher.put(
                        if (Features.SEARCHAPP_CONTROLS.isEnabled) R.drawable.search2bro_omnibox_background_dark_new_age else if (Features.TWEAK_SEARCHAPP_CONTROLS.isBigOmnibox) R.drawable.search2bro_omnibox_background_dark_serp_big_omnibox else R.drawable.search2bro_omnibox_background_dark_serp_redesign,
                        stateHolder
                    )
                }
            }
        }
        // The yellow-skin key maps to the same default drawable that ordinals 0 and 2 use for
        // ordinary tabs.
        val stateHolder = mStateHolderCache.get(YellowSkin.YELLOW_SKIN)
        mStateSwitcher.put(bgProvider.drawable, stateHolder)
        // The initial state is applied before any listener is added, so the view has a background
        // right away.
        updateState(mThemeController.mCurrentTheme)
        mThemeController.addOnThemeUpdateListener(mThemeListener)
        dispatcher.addListener(this)
        // This is registered last, after the switcher is filled, so a notification sent during
        // registration finds every state in place.
        yellowskinController.addObserverAndNotifyIfApplicable(YellowSkinObserver(this, 1))
    }

    override fun onTabDependenciesCreate() {
    }

    override fun onActivityDestroy() {
        mThemeController.removeOnThemeUpdateListener(mThemeListener)
    }

    /**
     * The theme may be null and is passed to the lookup unchanged. This path always uses a
     * tab-type and theme holder, never the yellow-skin one.
     */
    fun updateState(theme: ColorTheme?) {
        val tab = mTabTypeController.mActiveTabType
        val state = mStateHolderCache.get(tab, theme)
        mStateSwitcher.transit(state, false, true)
    }

    inner class OmniboxDrawableSwitcher(fullOmniboxView: SearchAppOmniboxView?) :
        AbstractStateSwitcher<Int, View>(fullOmniboxView as View) {
        /**
         * The key is a drawable resource ID. The tinted path below builds a new shape on every
         * call.
         */
        override fun set(key: Int?) {
            val drawableRes = key
            Config.isBrowser()
            val controller = this@Search2BroTitlebarBackgroundController
            val tintColor = controller.mYellowSkinTintColor
            val omniboxView = mAnimatedView
            if (tintColor != null) {
                // With a yellow skin tint the background is a rounded rectangle in the tint color
                val view = omniboxView as SearchAppOmniboxView
                val context = view.context
                val tintedDrawable: InsetDrawable
                run {
                    // getDimensionPixelOffset truncates both dimensions to whole pixels.
                    val inset = context.resources
                        .getDimensionPixelOffset(R.dimen.search2bro_omnibox_background_inset)
                    val background = GradientDrawable()
                    background.setColor(tintColor)
                    background.setShape(GradientDrawable.RECTANGLE)
                    background.setCornerRadius(
                        context.resources
                            .getDimensionPixelOffset(R.dimen.search2bro_omnibox_background_corner_radius).toFloat()
                    )
                    // The inset is on top and bottom only, so the shape keeps the full width. It
                    // is kept as the last tinted shape.
                    tintedDrawable = InsetDrawable(background, 0, inset, 0, inset)
                    controller.mYellowSkinColorTintedDrawable = tintedDrawable
                }
                view.omniboxDrawable = tintedDrawable
                return
            }
            val view = omniboxView as SearchAppOmniboxView
            // Outside the tinted path the key must be non-null, or the !! throws.
            val newDrawable = ContextCompat.getDrawable(view.context, drawableRes!!)
            if (controller.mYellowSkinTintColor != null) {
                newDrawable!!.mutate().setTint(controller.mYellowSkinTintColor!!)
            }
            view.omniboxDrawable = newDrawable
        }

        /**
         * Animated transitions are not supported, so callers must ask for non-animated ones, as
         * updateState does.
         */
        override fun animate(previousValue: Int, currentValue: Int, completionCallback: `AbstractStateSwitcher$SingleShotCallback`?) {
            throw UnsupportedOperationException()
        }
    }

    /**
     * The only value here is used as the extra key in the state cache.
     */
    enum class YellowSkin {
        YELLOW_SKIN
    }
}
