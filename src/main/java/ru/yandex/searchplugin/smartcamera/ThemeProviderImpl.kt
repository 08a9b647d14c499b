/*
 * Gives the smart camera the browser's theme state: whether dark mode is on, and a palette of
 * colour ints resolved from app resources on demand. Every themed getter reads
 * darkTheme.isEnabled() at call time and picks the dark or light resource, so results follow the
 * current theme with no caching. The remaining getters return one colour for both themes. Theme
 * changes reach registered DarkThemeStateObserver instances through the shared observers list. The
 * first add registers themeObserver with darkTheme, the last removal unregisters it, and
 * ThemeProviderObserver walks the same list to notify each observer.
 */
package ru.yandex.searchplugin.smartcamera

import android.app.Activity
import android.content.Context

import androidx.core.content.ContextCompat

import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.smartcam.DarkThemeStateObserver
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcamera.palette.AndroidPaletteColorsProvider
import com.yandex.yazeka.R

import org.chromium.base.ObserverList

/**
 * darkTheme is public because ThemeProviderObserver reads its state when it sends notifications.
 */
class ThemeProviderImpl(
    context: YandexBrowserMainActivity,
    val darkTheme: DarkTheme,
): ThemeProvider, AndroidPaletteColorsProvider {

    /**
     * context and activity hold the same instance, only typed differently. Getters using either
     * one resolve colours from the same activity resources.
     */
    val context: Context = context
    val activity: Activity = context
    /**
     * Shared with ThemeProviderObserver, which iterates over it on each theme change. The add and
     * remove methods assert that the list stays on one thread.
     */
    val observers = ObserverList<DarkThemeStateObserver>()
    /**
     * Created once and reused, so removeObserver on darkTheme receives the same reference that
     * addObserver registered.
     */
    val themeObserver = ThemeProviderObserver(this)

    /**
     * Always reports the feature as enabled; no setting is consulted.
     */
    override fun getFeatureEnabled(): Boolean {
        return true
    }

    /**
     * Reads the flag live on every call.
     */
    override fun isDarkTheme(): Boolean {
        return darkTheme.isEnabled()
    }

    /**
     * This shows the pattern the themed getters share. With dark mode on, it returns the int of
     * smartcamera_fill_5_dark, otherwise smartcamera_fill_5_light. The check runs on each call, so
     * a value fetched before a theme switch goes stale, and callers must ask again after being
     * notified.
     */
    override fun getFill5(): Int {
        return if (darkTheme.isEnabled()) ContextCompat.getColor(context,
            R.color.smartcamera_fill_5_dark,
        ) else ContextCompat.getColor(context,
            R.color.smartcamera_fill_5_light,
        )
    }

    /**
     * Unlike getFill5, this and most themed getters resolve against activity and use color_
     * resources rather than smartcamera_ ones. Since activity and context are one object, the
     * choice of property changes nothing.
     */
    override fun getFill6(): Int {
        return if (darkTheme.isEnabled()) ContextCompat.getColor(activity,
            R.color.color_fill_alpha6_dark,
        ) else ContextCompat.getColor(activity,
            R.color.color_fill_alpha6_light,
        )
    }

    override fun getFill12(): Int {
        return if (darkTheme.isEnabled()) ContextCompat.getColor(activity,
            R.color.color_fill_alpha12_dark,
        ) else ContextCompat.getColor(activity,
            R.color.color_fill_alpha12_light,
        )
    }

    override fun getFill18(): Int {
        return if (darkTheme.isEnabled()) ContextCompat.getColor(activity,
            R.color.color_fill_alpha18_dark,
        ) else ContextCompat.getColor(activity,
            R.color.color_fill_alpha18_light,
        )
    }

    override fun getFill24(): Int {
        return if (darkTheme.isEnabled()) ContextCompat.getColor(activity,
            R.color.color_fill_alpha24_dark,
        ) else ContextCompat.getColor(activity,
            R.color.color_fill_alpha24_light,
        )
    }

    override fun getFill30(): Int {
        return if (darkTheme.isEnabled()) ContextCompat.getColor(activity,
            R.color.color_fill_alpha30_dark,
        ) else ContextCompat.getColor(activity,
            R.color.color_fill_alpha30_light,
        )
    }

    override fun getAppliedStroke(): Int {
        return if (darkTheme.isEnabled()) ContextCompat.getColor(activity,
            R.color.color_applied_stroke_dark,
        ) else ContextCompat.getColor(activity,
            R.color.color_applied_stroke_light,
        )
    }

    override fun getAppliedOverlay(): Int {
        return if (darkTheme.isEnabled()) ContextCompat.getColor(activity,
            R.color.color_applied_overlay_dark,
        ) else ContextCompat.getColor(activity,
            R.color.color_applied_overlay_light,
        )
    }

    override fun getAppliedHover(): Int {
        return if (darkTheme.isEnabled()) ContextCompat.getColor(activity,
            R.color.color_applied_hover_dark,
        ) else ContextCompat.getColor(activity,
            R.color.color_applied_hover_light,
        )
    }

    override fun getAppliedSeparator(): Int {
        return if (darkTheme.isEnabled()) ContextCompat.getColor(activity,
            R.color.color_applied_separator_dark,
        ) else ContextCompat.getColor(activity,
            R.color.color_applied_separator_light,
        )
    }

    override fun getAppliedImageFill(): Int {
        return if (darkTheme.isEnabled()) ContextCompat.getColor(activity,
            R.color.color_applied_image_fill_dark,
        ) else ContextCompat.getColor(activity,
            R.color.color_applied_image_fill_light,
        )
    }

    override fun getBackgroundPrimary(): Int {
        return if (darkTheme.isEnabled()) ContextCompat.getColor(activity,
            R.color.color_background_primary_dark,
        ) else ContextCompat.getColor(activity,
            R.color.color_background_primary_light,
        )
    }

    override fun getBackgroundSecondary(): Int {
        return if (darkTheme.isEnabled()) ContextCompat.getColor(activity,
            R.color.color_background_secondary_dark,
        ) else ContextCompat.getColor(activity,
            R.color.color_background_secondary_light,
        )
    }

    /**
     * Named getBackgroundTetriary because it overrides that interface method, yet it resolves the
     * tertiary resources.
     */
    override fun getBackgroundTetriary(): Int {
        return if (darkTheme.isEnabled()) ContextCompat.getColor(activity,
            R.color.color_background_tertiary_dark,
        ) else ContextCompat.getColor(activity,
            R.color.color_background_tertiary_light,
        )
    }

    override fun getBackgroundOverflow(): Int {
        return if (darkTheme.isEnabled()) ContextCompat.getColor(activity,
            R.color.color_background_overflow_dark,
        ) else ContextCompat.getColor(activity,
            R.color.color_background_overflow_light,
        )
    }

    override fun getTextAndIconsPrimary(): Int {
        return if (darkTheme.isEnabled()) ContextCompat.getColor(activity,
            R.color.color_text_and_icon_primary_dark,
        ) else ContextCompat.getColor(activity,
            R.color.color_text_and_icon_primary_light,
        )
    }

    override fun getTextAndIconsSecondary(): Int {
        return if (darkTheme.isEnabled()) ContextCompat.getColor(activity,
            R.color.color_text_and_icon_secondary_dark,
        ) else ContextCompat.getColor(activity,
            R.color.color_text_and_icon_secondary_light,
        )
    }

    /**
     * Tertiary and quaternary text colours come from smartcamera_ resources, like getFill5 and
     * getSpecificShortcutColour.
     */
    override fun getTextAndIconsTertiary(): Int {
        return if (darkTheme.isEnabled()) ContextCompat.getColor(context,
            R.color.smartcamera_text_and_icons_tertiary_dark,
        ) else ContextCompat.getColor(context,
            R.color.smartcamera_text_and_icons_tertiary_light,
        )
    }

    override fun getTextAndIconsQuaternary(): Int {
        return if (darkTheme.isEnabled()) ContextCompat.getColor(context,
            R.color.smartcamera_text_and_icons_quaternary_dark,
        ) else ContextCompat.getColor(context,
            R.color.smartcamera_text_and_icons_quaternary_light,
        )
    }

    override fun getTextAndIconsDisabled(): Int {
        return if (darkTheme.isEnabled()) ContextCompat.getColor(activity,
            R.color.color_text_and_icon_disabled_dark,
        ) else ContextCompat.getColor(activity,
            R.color.color_text_and_icon_disabled_light,
        )
    }

    override fun getAccentBlue(): Int {
        return if (darkTheme.isEnabled()) ContextCompat.getColor(activity,
            R.color.color_accent_blue_dark,
        ) else ContextCompat.getColor(activity,
            R.color.color_accent_blue_light,
        )
    }

    override fun getAccentGreen(): Int {
        return if (darkTheme.isEnabled()) ContextCompat.getColor(activity,
            R.color.color_accent_green_dark,
        ) else ContextCompat.getColor(activity,
            R.color.color_accent_green_light,
        )
    }

    override fun getAccentPurple(): Int {
        return if (darkTheme.isEnabled()) ContextCompat.getColor(activity,
            R.color.color_accent_purple_dark,
        ) else ContextCompat.getColor(activity,
            R.color.color_accent_purple_light,
        )
    }

    override fun getAccentRed(): Int {
        return if (darkTheme.isEnabled()) ContextCompat.getColor(activity,
            R.color.color_accent_red_dark,
        ) else ContextCompat.getColor(activity,
            R.color.color_accent_red_light,
        )
    }

    override fun getAccentYellow(): Int {
        return if (darkTheme.isEnabled()) ContextCompat.getColor(activity,
            R.color.color_accent_yellow_dark,
        ) else ContextCompat.getColor(activity,
            R.color.color_accent_yellow_light,
        )
    }

    /**
     * Theme-independent: returns the same colour whether or not dark mode is on. The same holds
     * for the other accent-specific getters, brand Yandex, Futuris and the Alice gradient getters.
     */
    override fun getAccentOrange(): Int {
        return ContextCompat.getColor(activity, R.color.color_accent_specific_orange)
    }

    override fun getAccentsNewRed(): Int {
        return ContextCompat.getColor(context, R.color.smartcamera_accents_new_red)
    }

    override fun getAccentsPink(): Int {
        return ContextCompat.getColor(activity, R.color.color_accent_specific_pink)
    }

    override fun getAccentsBlueViolet(): Int {
        return ContextCompat.getColor(activity, R.color.color_accent_specific_blue_violet)
    }

    override fun getAccentsLightGreen(): Int {
        return ContextCompat.getColor(activity, R.color.color_accent_specific_light_green)
    }

    override fun getSpecificShortcutColour(): Int {
        return if (darkTheme.isEnabled()) ContextCompat.getColor(context,
            R.color.smartcamera_specific_shortcut_colour_dark,
        ) else ContextCompat.getColor(context,
            R.color.smartcamera_specific_shortcut_colour_light,
        )
    }

    /**
     * The Alice brand colour itself has dark and light variants, while its gradient start and end
     * below do not.
     */
    override fun getBrandAlice(): Int {
        return if (darkTheme.isEnabled()) ContextCompat.getColor(activity,
            R.color.color_specific_brand_alice_dark,
        ) else ContextCompat.getColor(activity,
            R.color.color_specific_brand_alice_light,
        )
    }

    override fun getSpecificBrandYandex(): Int {
        return ContextCompat.getColor(activity, R.color.color_specific_brand_yandex)
    }

    override fun getSpecificBrandFuturis(): Int {
        return ContextCompat.getColor(context, R.color.smartcamera_specific_brand_futuris)
    }

    /**
     * Gradient start and end are fixed colours; they do not vary with darkTheme.
     */
    override fun getSpecificBrandAliceGradientStart(): Int {
        return ContextCompat.getColor(context,
            R.color.smartcamera_specific_brand_alice_gradient_start,
        )
    }

    override fun getSpecificBrandAliceGradientEnd(): Int {
        return ContextCompat.getColor(context,
            R.color.smartcamera_specific_brand_alice_gradient_end,
        )
    }

    // The dark theme is observed only while at least one observer is registered.
    override fun addThemeChangedObserver(observer: DarkThemeStateObserver) {
        // Checks the caller's thread before touching the list.
        observers.assertSameThreadUsed()
        // The check runs before the add, so only the step from zero to one observer registers
        // themeObserver. Later adds skip it, which keeps darkTheme at a single registration.
        if (observers.isEmpty) darkTheme.addObserver(themeObserver)
        observers.addObserver(observer)
    }

    override fun removeThemeChangedObserver(observer: DarkThemeStateObserver) {
        // Removal comes first, so isEmpty below sees the list after this observer is gone. The
        // last removal then unregisters themeObserver, and later theme changes are not delivered
        // until another observer is added.
        observers.removeObserver(observer)
        observers.assertSameThreadUsed()
        if (observers.isEmpty) darkTheme.removeObserver(themeObserver)
    }
}
