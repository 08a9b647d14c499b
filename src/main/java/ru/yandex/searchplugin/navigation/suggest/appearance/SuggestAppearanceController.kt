/*
 * Picks and applies the look of the suggest screen: three SuggestAppearance variants (light,
 * incognito, dark) are each built once, on first use, from theme helper flags and feature config.
 * `current` chooses the variant on every read, with incognito taking priority over dark theme.
 * updateStatusBarColor and updateNavigationBarColor push that variant's bar overrides to the
 * managers and remember the last one pushed, so a repeat call with an equal override does nothing.
 * darkThemeListener calls both update methods again when a dark theme event arrives. The lazy
 * values use LazyThreadSafetyMode.NONE, so they are not synchronized across threads.
 */
package ru.yandex.searchplugin.navigation.suggest.appearance

import android.app.Activity
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.bar.NavigationBarColorOverride
import com.yandex.browser.bar.NavigationBarColorSource
import com.yandex.browser.base.ui.StatusBarColorOverride
import com.yandex.browser.base.ui.StatusBarColorSource
import com.yandex.browser.base.ui.StatusBarManager
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.`SsdkSearchAppButtonsTheme$Font` as Font
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.ui.NavigationBarManagerImpl
import com.yandex.browser.ui.StatusBarManagerImpl
import com.yandex.yazeka.R
import io.ktor.utils.io.internal.createDarkColorTheme
import io.ktor.utils.io.internal.createLightTheme
import ru.yandex.searchplugin.runtime.LibraryLoadTask
import ru.yandex.video.util.ZhdunImpl
import yads.ThemeHelper

/**
 * activity and statusBarManager are plain constructor parameters that are stored below under their
 * wider types, while the other three parameters are properties.
 */
class SuggestAppearanceController(
    activity: YandexBrowserMainActivity,
    statusBarManager: StatusBarManagerImpl,
    val navigationBarManager: NavigationBarManagerImpl,
    val darkTheme: DarkTheme,
    private val themeHelper: ThemeHelper
) {
    /**
     * Serves as the Context for resolving colors and building themes inside the lazy appearance
     * blocks.
     */
    private val activity: Activity = activity
    val statusBarManager: StatusBarManager = statusBarManager

    /**
     * Inside each branch the `when` stops at the first match, so Yazeka beats complex queries,
     * which beats the regular font. For example, with the red theme, no Yazeka, complex queries on
     * and the regular font set, the result is ComplexQueries_Red. Yazeka gets the same style
     * whether or not the red flag is set.
     */
    private val defaultAppearance: SuggestAppearance by lazy(LazyThreadSafetyMode.NONE) {
        when {
            themeHelper.isRed -> {
                val styleRes = when {
                    Config.isYazekaApp() -> R.style.Suggest_OmniboxColor_Light_Yazeka
                    Features.COMPLEX_QUERIES.isEnabled() ->
                        R.style.Suggest_OmniboxColor_Default_SearchApp_ComplexQueries_Red
                    Features.SSDK_SEARCH_APP_BUTTONS_THEME.font == Font.REGULAR ->
                        R.style.Suggest_OmniboxColor_Default_SearchApp_Red_RegularFont
                    else ->
                        R.style.Suggest_OmniboxColor_Default_SearchApp_Red
                }
                activity.createLightTheme(styleRes)
            }
            else -> {
                val styleRes = when {
                    Config.isYazekaApp() -> R.style.Suggest_OmniboxColor_Light_Yazeka
                    Features.COMPLEX_QUERIES.isEnabled() ->
                        R.style.Suggest_OmniboxColor_Default_SearchApp_ComplexQueries
                    Features.SSDK_SEARCH_APP_BUTTONS_THEME.font == Font.REGULAR ->
                        R.style.Suggest_OmniboxColor_Default_SearchApp_RegularFont
                    else ->
                        R.style.Suggest_OmniboxColor_Default_SearchApp
                }
                activity.createLightTheme(styleRes)
            }
        }
    }

    /**
     * The value named statusBarColor holds an omnibox style resource and is passed as
     * omniboxCustomStyle. The status bar color comes from statusBarColor2.
     */
    private val incognitoAppearance: SuggestAppearance by lazy(LazyThreadSafetyMode.NONE) {
        val statusBarColor = when {
            Config.isYazekaApp() -> R.style.Suggest_OmniboxColor_Incognito_Yazeka
            Features.COMPLEX_QUERIES.isEnabled() ->
                R.style.Suggest_OmniboxColor_Dark_SearchApp_Incognito_ComplexQueries

            Features.SSDK_SEARCH_APP_BUTTONS_THEME.font == Font.REGULAR ->
                R.style.Suggest_OmniboxColor_Dark_SearchApp_Incognito_RegularFont
            else ->
                R.style.Suggest_OmniboxColor_Dark_SearchApp_Incognito
        }
        // Its result feeds both the navigation bar color and backgroundColor. The config param
        // defaults to false, so without it a non-Yazeka build uses the overflow dark color.
        val backgroundPrimaryColorRes = when {
            Config.isYazekaApp() -> R.color.color_background_primary_dark
            ConfigCore.getParam(
                Features.SSDK_SOLID_BACKGROUND,
                "has_common_with_suggest_background_color",
                false
            ) -> R.color.color_applied_other_incognito_suggest_light
            else -> R.color.color_background_overflow_dark
        }
        // On Yazeka this reuses the background resource, so the status bar and navigation bar get
        // the same color there.
        val statusBarColor2 = when {
            Config.isYazekaApp() -> backgroundPrimaryColorRes
            else -> R.color.color_applied_other_incognito_suggest_light
        }
        // The order matters: the 2025 redesign wins over the word theme checks, and the fulltext
        // 2024 style is only reached when the word theme is the serp theme.
        val richViewStyle = when {
            Config.isYazekaApp() -> R.style.Suggest_RichViewColor_Dark_Yazeka_Incognito
            Features.SUGGEST_SEARCHAPP_REDESIGN_2025.isEnabled() ->
                R.style.Suggest_RichViewColor_Incognito_SearchApp_Redesign2025
            !Features.SSDK_WORD_THEME.isSerpTheme -> R.style.Suggest_RichViewColor_Dark_Incognito_Theme2021
            Features.SSDK_FULLTEXT_THEME.isFulltext2024style ->
                R.style.SuggestRichViewColorDarkIncognitoWhiteWordsFullText2024
            else -> R.style.Suggest_RichViewColor_Dark_Incognito_Theme2021_WhiteWords
        }
        // ContextCompat.getColor resolves the bar and divider colors to color ints here.
        // viewContainerDefaultFillColor, backgroundColor and the map values stay as resource IDs.
        SuggestAppearance(
            statusBarColorOverride = StatusBarColorOverride(
                ContextCompat.getColor(activity, statusBarColor2),
                false
            ),
            navigationBarColorOverride = NavigationBarColorOverride(
                ContextCompat.getColor(activity, backgroundPrimaryColorRes),
                false
            ),
            customStyle = richViewStyle,
            omniboxCustomStyle = statusBarColor,
            dividerBackgroundColor = ContextCompat.getColor(
                activity,
                if (isWordSerpThemeEnabled) R.color.suggest_omnibox_divider_color_incognito_theme_2023 else R.color.color_applied_other_incognito_suggest_light
            ),
            dividerStrokeColor = ContextCompat.getColor(
                activity,
                if (isWordSerpThemeEnabled) R.color.suggest_omnibox_divider_color_incognito_theme_2023 else R.color.color_applied_separator_dark
            ),
            viewContainerDefaultFillColor = R.color.color_applied_other_incognito_suggest_light,
            backgroundColor = backgroundPrimaryColorRes,
            viewContainerFillMap = mapOf("More_results" to R.color.color_applied_overlay_dark, "Actions" to R.color.color_applied_overlay_dark),
            context = activity
        )
    }

    /**
     * Mirrors defaultAppearance but builds a dark color theme. The non-red branch uses Gray
     * styles, and Yazeka gets the same style regardless of the red flag.
     */
    private val darkThemeAppearance: SuggestAppearance by lazy(LazyThreadSafetyMode.NONE) {
        when {
            themeHelper.isRed -> {
                val styleRes = when {
                    Config.isYazekaApp() -> R.style.Suggest_OmniboxColor_Dark_Yazeka
                    Features.COMPLEX_QUERIES.isEnabled() ->
                        R.style.Suggest_OmniboxColor_Dark_SearchApp_ComplexQueries_Red
                    Features.SSDK_SEARCH_APP_BUTTONS_THEME.font == Font.REGULAR ->
                        R.style.Suggest_OmniboxColor_Dark_SearchApp_Red_RegularFont
                    else ->
                        R.style.Suggest_OmniboxColor_Dark_SearchApp_Red
                }
                activity.createDarkColorTheme(styleRes)
            }
            else -> {
                val styleRes = when {
                    Config.isYazekaApp() -> R.style.Suggest_OmniboxColor_Dark_Yazeka
                    Features.COMPLEX_QUERIES.isEnabled() ->
                        R.style.Suggest_OmniboxColor_Dark_SearchApp_ComplexQueries_Gray
                    Features.SSDK_SEARCH_APP_BUTTONS_THEME.font == Font.REGULAR ->
                        R.style.Suggest_OmniboxColor_Dark_SearchApp_Gray_RegularFont
                    else ->
                        R.style.Suggest_OmniboxColor_Dark_SearchApp_Gray
                }
                activity.createDarkColorTheme(styleRes)
            }
        }
    }

    /**
     * Acts only for a normal tab and only when the event's boolean is false. Events with true
     * change nothing here.
     */
    val darkThemeListener = DarkTheme.EventListener {
        if (themeHelper.isNormalTab()) {
            if (!it) {
                updateStatusBarColor()
                updateNavigationBarColor()
            }
        }
    }

    /**
     * These hold the last overrides handed to the managers. They start null, so the first update
     * call pushes any non-null override.
     */
    var currentStatusBarOverride: StatusBarColorOverride? = null
    var currentNavigationBarOverride: NavigationBarColorOverride? = null

    /**
     * The check uses ==, so the override's equals decides whether a push is skipped. The cache is
     * written before putOverride is called.
     */
    fun updateStatusBarColor() {
        val statusBarColorOverride = current.statusBarColorOverride
        if (statusBarColorOverride == currentStatusBarOverride) {
            return
        }
        currentStatusBarOverride = statusBarColorOverride

        statusBarManager.putOverride(
            0,
            StatusBarColorSource.SEARCHAPP_SUGGEST,
            statusBarColorOverride
        )
    }

    /**
     * Works like updateStatusBarColor but passes -1 and the SUGGEST_VIEW source to the navigation
     * bar manager.
     */
    fun updateNavigationBarColor() {
        val navigationBarColorOverride = current.navigationBarColorOverride
        if (navigationBarColorOverride == currentNavigationBarOverride) {
            return
        }
        currentNavigationBarOverride = navigationBarColorOverride

        navigationBarManager.putOverride(
            -1,
            NavigationBarColorSource.SUGGEST_VIEW,
            navigationBarColorOverride
        )
    }

    /**
     * This getter is evaluated on every read, and the chosen variant is built the first time it is
     * selected. An incognito tab with dark theme on gets incognitoAppearance.
     */
    val current: SuggestAppearance
        get() = when {
            themeHelper.tabProfile.isIncognito() -> incognitoAppearance
            themeHelper.darkTheme.isEnabled() -> darkThemeAppearance
            else -> defaultAppearance
        }

    companion object {
        /**
         * Read once when the companion object is initialized, so the incognito dividers keep the
         * value seen at that moment.
         */
        private val isWordSerpThemeEnabled = Features.SSDK_WORD_THEME.isSerpTheme
        private val WHITE_STATUS_BAR_ON_SUGGEST_SHOWN_CONFIG = StatusBarColorOverride(
            Color.WHITE,
            true
        )

        private val richViewColorStyleProvider = LibraryLoadTask()

        private val backgroundProvider = ZhdunImpl()
    }
}
