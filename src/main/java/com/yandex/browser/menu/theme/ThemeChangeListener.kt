/*
 * Pushes dark-theme changes to one of many UI targets, picked by an integer kind. Each instance
 * pairs a target object with classId, and on every dark-theme change onDarkThemeStateChanged casts
 * the target to the type that kind stands for and has it refresh its theme-dependent state. Some
 * branches go on to walk the target's own observer list, where each entry carries its own kind
 * that selects its owner type. Any classId without its own branch goes to the tab-list colour
 * branch.
 */
package com.yandex.browser.menu.theme

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.pdf.util.PreconditionsApp
import coil.ComponentRegistry
import com.yandex.browser.MainActivityIocCallbackHistograms
import com.yandex.browser.assertionui.AssertionDialog
import com.yandex.browser.commonmenu.widgets.header.yazeka.YazekaHeaderContainerViewHolder
import com.yandex.browser.flexntp.BaseFlexThemeController
import com.yandex.browser.imagecaptioning.ui.ImageCaptioningBottomSheetController
import com.yandex.browser.infobars.theme.InfoBarThemeController
import com.yandex.browser.infobars.theme.InfoBarThemeUpdater
import com.yandex.browser.infobars.theme.`InfoBarThemeUpdater$$ExternalSyntheticLambda0`
import com.yandex.browser.inside.content.InsideContentController
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetController
import com.yandex.browser.lib.firstscreen.onboarding.SyncFragment
import com.yandex.browser.lib.messenger.websdk.DarkThemeWrapper
import com.yandex.browser.lib.morda_div_theme.DivPaletteDataProvider
import com.yandex.browser.lib.morda_div_theme.extension.ThemeSupportDivExtensionHandlerImpl
import com.yandex.browser.lib.slidepanel.theme.ThemeStateProvider
import com.yandex.browser.linklibrary.LinkLibraryViewController
import com.yandex.browser.menu.chinese.SlidingMenuModeController
import com.yandex.browser.neurotools.bottomsheet.ui.container.NeurotoolsBottomSheetController
import com.yandex.browser.notifications.NotificationsController
import com.yandex.browser.omnibar.bars.address.phone.sliding.SlidingMenuContentController
import com.yandex.browser.omnibar.bars.address.theme.DarkModePaintDataProvider
import com.yandex.browser.omnibar.bars.address.theme.TweakSearchAppGrayBottomControlsPaintController
import com.yandex.browser.omnibar.bars.tool.ToolbarViewController
import com.yandex.browser.omnibar.bars.tool.TopToolbarView
import com.yandex.browser.popup.div.DivPopupLambda
import com.yandex.browser.profiles.ProfileInfo
import com.yandex.browser.summarization.internal.ui.content.SummarizationContentControllerLinearLayout
import com.yandex.browser.summarization.internal.ui.content.error.SummarizationErrorController
import com.yandex.browser.summarization.internal.ui.content.error.ThemeChangedObserver
import com.yandex.browser.summarization.internal.ui.content.recycler.SummarizationContentRvController
import com.yandex.browser.summarization.internal.ui.theme.SummarizationTheme2
import com.yandex.browser.summarization.internal.ui.theme.SummarizationThemeController
import com.yandex.browser.summarization.internal.ui.viewmode.SummarizationVideoViewModeController
import com.yandex.browser.tabgroups.base.AbstractTabletTabGroupFragment
import com.yandex.browser.tabgroups.history.HeaderedListView
import com.yandex.browser.tablist.view.TabListBarsColorManager
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.theme.dark.`DarkTheme$Observer`
import com.yandex.div.core.widget.LoadableImageView
import com.yandex.omnibarmenu.`MenuThemeController$ModeListener` as ModeListener
import com.yandex.yazeka.R
import org.chromium.base.ObserverList
import org.chromium.chrome.browser.infobar.InfoBarContainer
import org.chromium.content_public.browser.WebContents

/**
 * Dark theme observer that forwards theme changes to [target], chosen by [classId].
 */
class ThemeChangeListener(val target: Any, val classId: Int) :
    `DarkTheme$Observer` {

    /**
     * Runs on each dark-theme state change and works only through side effects on target. Each
     * cast throws ClassCastException when target is not the type paired with classId, so both
     * values must be chosen together when the listener is built.
     */
    override fun onDarkThemeStateChanged() {
        when (classId) {
            0 -> {
                with(target as MenuThemeController) {
                    // Swaps between the two prebuilt menu themes using the current dark state. No
                    // one is notified here, so code that reads mCurrentTheme sees the new theme
                    // only on its next read.
                    mCurrentTheme = if (mDarkTheme.isEnabled) {
                        mDarkMenuTheme
                    } else {
                        mDefaultMenuTheme
                    }
                }
            }
            1 -> {
                with(target as YazekaHeaderContainerViewHolder) {
                    val widget: ProfileInfo = headerWidget
                    val enabled = darkTheme.isEnabled
                    val binding = widget.mAccountChangeListener as ComponentRegistry.Builder
                    // The background is set to the same rounded drawable in both modes and
                    // resolved through the widget's context, so it follows that context's current
                    // resources.
                    val widgetContext = widget.mProfileInfoBridge as Context
                    (binding.interceptors as View).background =
                        widgetContext.getDrawable(R.drawable.yazeka_rounded_background)
                    // The mode only changes the text colour: the quaternary dark colour when dark
                    // is on, the light one otherwise.
                    val textColor = if (enabled) {
                        R.color.color_text_and_icon_quaternary_dark
                    } else {
                        R.color.color_text_and_icon_quaternary_light
                    }
                    (binding.decoderFactories as TextView)
                        .setTextColor(ContextCompat.getColor(widgetContext, textColor))
                }
            }
            2 -> {
                with(target as WebContents) {
                    // A destroyed WebContents is skipped. A live one gets
                    // notifyRendererPreferenceUpdate so its renderer picks up the new preference.
                    if (!isDestroyed) {
                        notifyRendererPreferenceUpdate()
                    }
                }
            }
            // Kinds 3, 7, 14 and 15 were cut: no file creates them, and their members are in no file.
            4 -> {
               (target as BaseFlexThemeController).updateThemeInFlex()
            }
            5 -> {
                (target as ImageCaptioningBottomSheetController).updateTheme()
            }
            6 -> {
                (target as InfoBarThemeController).apply {
                    // The context theme is switched before any observer runs, so views refreshed
                    // in the loop below resolve palette colours from the new style.
                    context.setTheme(if (darkTheme.isEnabled) R.style.PaletteColorsThemeDark else R.style.PaletteColorsThemeLight)
                    for (observer in observers) {
                        // Each observer entry carries its own kind, which selects its owner type,
                        // as in the outer dispatch.
                        val updater = observer as `InfoBarThemeUpdater$$ExternalSyntheticLambda0`
                        val owner = updater.`f$0`
                        when (updater.`$r8$classId`) {
                            0 -> {
                                val container = (owner as InfoBarThemeUpdater)
                                    .infoBarContainerHolder.infoBarContainer as InfoBarContainer?
                                if (container != null) {
                                    // Skipped while the holder has no container yet. Otherwise
                                    // every view in the container is told it changed.
                                    PreconditionsApp.notifyAllViewsChanged(container)
                                }
                            }
                            1 -> {
                                (owner as InsideContentController).mInfoBarContainer?.let {
                                    // An inside-content controller without an infobar container
                                    // does nothing here.
                                    PreconditionsApp.notifyAllViewsChanged(it)
                                }
                            }
                            else -> {
                                with(owner as NotificationsController) {
                                    mGlobalInfoBarContainer?.let {
                                        PreconditionsApp.notifyAllViewsChanged(it)
                                    }
                                    // The shadow is updated even when there is no global infobar
                                    // container, so this step does not depend on the null check
                                    // above.
                                    updateShadowInstant()
                                }
                            }
                        }
                    }
                }
            }
            8 -> {
                with(target as ContextSearchBottomSheetController) { applyStyle() }
            }
            9 -> {
                with(target as SyncFragment) {
                    // If the fragment has no controller or no bindings yet, the ?. chain skips
                    // fill, but the system bar colours below are still updated.
                    controller?.syncViewBindings?.fill()
                    updateSystemBarsColors()
                }
            }
            10 -> {
                with(target as DarkThemeWrapper) { onThemeChanged() }
            }
            11 -> {
                (target as DivPaletteDataProvider).updateValue()
            }
            12 -> {
               (target as AssertionDialog).updateDivContextVariable()
            }
            13 -> {
                with(target as ThemeSupportDivExtensionHandlerImpl) {
                    divImageViewBindings.forEach {
                        // Each bound image view is updated again with the value stored for it. An
                        // empty map makes this branch do nothing.
                        this.updateImage(it.key as LoadableImageView, it.value)
                    }
                }
            }
            16 -> {
                with(target as ThemeStateProvider) {
                    // Both flows come from the same _enabled reading, so they always agree. For
                    // example, enabled true sets "dark" and true, and false sets "light" and
                    // false.
                    _themeId.value = if (darkThemeStateController._enabled) "dark" else "light"
                    _isDark.value = darkThemeStateController._enabled
                }
            }
            17 -> {
                with(target as LinkLibraryViewController) {
                    with(mContainerProvider.view as ViewGroup) {
                        // The colour id is always requested with false. The resolver alone decides
                        // which colour that gives, and the view's own context resolves it.
                        setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                mResourceResolver.getBackgroundColor(false)
                            )
                        )
                    }
                }
            }
            18 -> {
                with(target as SlidingMenuModeController) {
                    // The mode is read once, before the loop, so every listener gets the same
                    // value even if mode changes while the loop runs.
                    val currentMode = mode
                    for (observer in mObservers as ObserverList<*>) {
                        with((observer as ModeListener).controller) {
                            // menuMode is assigned before any theme observer runs, so each
                            // observer receives the menuTheme read after the mode update.
                            menuMode = currentMode
                            for (themeChangedObserver in themeChangedObservers) {
                                (themeChangedObserver as com.yandex.omnibarmenu.ThemeChangedObserver).onThemeChanged(menuTheme)
                            }
                        }
                    }
                }
            }
            19 -> {
                with(target as NeurotoolsBottomSheetController) { updateTheme() }
            }
            20 -> {
                with(target as SlidingMenuContentController) { reconfigureMenu() }
            }
            21 -> {
                with(target as DarkModePaintDataProvider) { `notifyObservers$17`() }
            }
            22 -> {
                with(target as TweakSearchAppGrayBottomControlsPaintController) {
                    val state: MainActivityIocCallbackHistograms = canPaintState
                    val enabled = darkTheme.isEnabled
                    // The paint state is computed before and after mOnStartLogged is set to the
                    // dark flag. For example, false before and true after calls the callback with
                    // true, while an unchanged result makes no call. So the callback fires only on
                    // real transitions.
                    val couldPaint = state.calculateCanPaintState()
                    state.mOnStartLogged = enabled
                    val canPaint = state.calculateCanPaintState()
                    if (couldPaint != canPaint) {
                        (state.mRecordHistogramProxy as DivPopupLambda).invoke(canPaint)
                    }
                }
            }
            23 -> {
                with(target as ToolbarViewController) {
                    // The toolbar buttons are rebuilt using the incognito flag of the current tab
                    // group id.
                    updateButtons(mTabGroupId.isIncognito)
                }
            }
            // Kind 24 (the tab-list switcher's colour mask) moved to TopToolbarTabListSwitcher$ColorMaskObserver; no file creates it here.
            25 -> {
                with(target as TopToolbarView) {
                    updateColorFilter()
                }
            }
            26 -> {
                with(target as SummarizationThemeController) {
                    for (themeChangedObserver in themeChangedObservers) {
                        // Each observer's classId selects its owner type. Kind 0 is the error
                        // view, 1 the linear content, and 2 the recycler, which also gets the
                        // controller's current theme. Any other kind goes to the video view mode.
                        val observerLambda = themeChangedObserver as ThemeChangedObserver
                        val owner = observerLambda.controller
                        when (observerLambda.classId) {
                            0 -> (owner as SummarizationErrorController).updateTheme()
                            1 -> (owner as SummarizationContentControllerLinearLayout).updateTheme()
                            2 -> with(owner as SummarizationContentRvController) {
                                // Only the recycler controller is handed the theme object, cast to
                                // SummarizationTheme2, and that cast fails if the theme is of
                                // another type.
                                updateTheme(themeController.theme as SummarizationTheme2)
                            }
                            else -> (owner as SummarizationVideoViewModeController).updateViewModeTheme()
                        }
                    }
                }
            }
            27 -> {
                with(target as AbstractTabletTabGroupFragment) { updateTheme() }
            }
            28 -> {
                with(target as HeaderedListView) {
                    updateTheme()
                }
            }
            else -> {
                with(target as TabListBarsColorManager) {
                    // Nothing changes while the current scheme is the incognito one, so a
                    // dark-theme change in incognito leaves the bars alone. Otherwise the scheme
                    // is reset to the default and listeners are told the bar colours changed.
                    if (currentColorScheme != incognitoColorScheme) {
                        switchCurrentColorToDefault()
                        notifyBarsColorChanged()
                    }
                }
            }
        }
    }
}
