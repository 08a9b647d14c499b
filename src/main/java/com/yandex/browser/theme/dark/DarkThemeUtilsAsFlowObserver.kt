/*
 * Routes dark-theme change callbacks to one of several handlers, chosen by an integer tag fixed at
 * construction. The two untyped slots, first and second, hold the objects that the chosen branch
 * casts back and then updates. The pair stored must match the tag, or the cast throws
 * ClassCastException the first time the theme changes. Two secondary constructors fix tags 1 and
 * 6, and every other tag comes through the primary constructor. Each handler reads whether dark
 * theme is enabled and then restyles views, picks a color scheme or theme, or hands the update to
 * a controller.
 */
package com.yandex.browser.theme.dark

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.core.os.getDrawable

import com.yandex.browser.books.theme.BooksTheme
import com.yandex.browser.books.tts.bbar.BottomBarPlayerViewController
import com.yandex.browser.config.Config
import com.yandex.browser.dfm.`DownloadLanguageBundleScheduler$StacktraceSetter`
import com.yandex.browser.lib.morda.feed.ads.AdPostBindingAttributes
import com.yandex.browser.lib.morda.feed.ads.DivMordaFeedAdPostViewAdapter
import com.yandex.browser.lib.slowvideo.omnibarpanel.view.ThemedBaseViewProvider
import com.yandex.browser.pay.stickybutton.YandexPayButtonHolder
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.browser.report.realtime.RedirLogReporterWrapper
import com.yandex.browser.stories.`Yatagan$StoriesComponent` as StoriesComponent
import com.yandex.browser.tabs.books.BottomSheetBookPlayerDelegateCreator
import com.yandex.browser.tabs.search2bro.TabSwitcherButton
import com.yandex.browser.ui.NavigationBarSystemState
import com.yandex.feedback.databinding.FeedbackFormDetailsBinding
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.pay.wigets.button.properties.YPayButtonColorScheme
import com.yandex.yazeka.R

import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar
import ru.yandex.searchplugin.navigation.suggest.input.KeyboardOverlayThemeController
import ru.yandex.searchplugin.navigation.toolbar.SearchappBntInitializer
import ru.yandex.searchplugin.settings.config.ConfigSaver
import com.yandex.browser.books.theme.`BooksTheme$Dark`
import com.yandex.browser.books.theme.`BooksTheme$Light`
import com.yandex.browser.tabs.books.`BottomSheetBookPlayerDelegateCreator$DelegatePlayer`


class DarkThemeUtilsAsFlowObserver : `DarkTheme$Observer` {
    /**
     * Values 1 through 8 each have their own branch, and every other value, 0 included, takes the
     * else branch, which expects a SearchappBntInitializer and a BottomNavigationToolbar.
     */
    val classId: Int
    val first: Any
    val second: Any

    constructor(classId: Int, first: Any, second: Any) {
        this.classId = classId
        this.first = first
        this.second = second
    }

    /**
     * The attributes argument is accepted but not stored: only the ad and the adapter are kept,
     * under tag 1.
     */
    constructor(attributes: AdPostBindingAttributes, ad: NativeAd, adapter: DivMordaFeedAdPostViewAdapter) : this(classId = 1, first = ad, second = adapter)

    /**
     * Tag 6 stores a callback and the provider whose color the callback receives.
     */
    constructor(function: Function1<Int, Unit>, impl: TabBackgroundColorProviderImpl) : this(classId = 6, first = function, second = impl)

    /**
     * Runs synchronously on whatever thread notifies the observer, and each call re-reads the
     * current theme state, so repeated notifications are harmless.
     */
    override fun onDarkThemeStateChanged() {
        when (classId) {
            // classId 0 (the dark-theme flow's producer) moved to com.evraro.cookies.PropertyKt$DarkThemeFlowObserver.
            1 -> {
                val ad = first as NativeAd
                val adapter = second as DivMordaFeedAdPostViewAdapter
                // runCatching keeps a failure in loadImages from propagating out of the theme
                // callback, and the exception is reported instead.
                val result = runCatching { ad.loadImages() }
                val exception = result.exceptionOrNull()
                if (exception != null) {
                    // The cast fails fast when the reporter is not a RedirLogReporterWrapper.
                    val mPreferences = adapter.mordaFeedAdsErrorReporter.mPreferences as RedirLogReporterWrapper
                    // The caught exception is wrapped here and passed as the final argument of
                    // logServiceError.
                    val lambda = `DownloadLanguageBundleScheduler$StacktraceSetter`(exception, 6)
                    RedirLogReporter.logServiceError("morda_feed_ads", "morda_feed_ads_error",
                        "morda_feed_ads: ad post failed to load images", null, lambda)
                }
            }
            2 -> {
                with(first as ThemedBaseViewProvider) {
                    // The context is wrapped with the current enabled flag, so color and drawable
                    // lookups below resolve to their day or night variants.
                    val context = wrapWithDayNight(second as Context, darkTheme.isEnabled())
                    // Nothing is restyled until data has been bound to the provider.
                    if (lastBindedData != null) {
                        view.run {
                            findViewById<TextView>(R.id.slow_video_omnibox_action_btn).apply {
                                setTextColor(context.getColor(android.R.color.white))
                                background = getDrawable(context, R.drawable.generic_button_background_searchapp)
                            }
                            Config.isBrowser()
                            findViewById<TextView>(R.id.slow_video_omnibox_text).setTextColor(context.getColor(R.color.color_searchapp_foreground))
                            findViewById<ImageView>(R.id.slow_video_omnibox_close_btn).setColorFilter(context.getColor(R.color.color_searchapp_foreground))
                            setBackgroundColor(context.getColor(R.color.color_searchapp_background))
                        }
                    }
                }
            }
            3 -> {
                val state = first as NavigationBarSystemState
                val holder = second as YandexPayButtonHolder
                // The provider's window is treated as the DarkTheme source, and the mapping is
                // inverted: dark enabled gives LIGHT, dark disabled gives DARK.
                val scheme = (state.window as DarkTheme).run {
                    if (isEnabled()) YPayButtonColorScheme.LIGHT else YPayButtonColorScheme.DARK
                }
                holder.button.buttonColorScheme = scheme
            }
            4 -> {
                val playerViewController = first as BottomBarPlayerViewController
                val themeTypeAccordingDarkThemeStateProvider = second as `BottomSheetBookPlayerDelegateCreator$DelegatePlayer`
                // With dark theme enabled the player gets BooksTheme$Dark, otherwise
                // BooksTheme$Light, both as shared singleton instances.
                val theme = if (themeTypeAccordingDarkThemeStateProvider.darkTheme.isEnabled()) `BooksTheme$Dark`.INSTANCE else `BooksTheme$Light`.INSTANCE
                // The theme is pushed into the controller's observable holder, so its observers
                // re-render.
                playerViewController.theme.setValue(theme)
            }
            // Here second is the DarkTheme itself, and the button receives its current enabled
            // state.
            5 -> {
                (first as TabSwitcherButton).setDarkThemeEnabled((second as DarkTheme).isEnabled)
            }
            // The callback receives the color computed by getColor at the moment of the change,
            // not a cached value.
            6 -> {
                (first as Function1<Int, Unit>).invoke((second as TabBackgroundColorProviderImpl).getColor())
            }
            7 -> {
                (first as StoriesComponent).run {
                    val binding = second as FeedbackFormDetailsBinding
                    // The enabled flag is read from the pager controller's _enabled field, which
                    // requires that controller to be a DarkThemeStateControllerImpl.
                    val wrappedContext = wrapWithDayNight(binding.root.context,
                        (mStoriesPagerViewControllerInstance as DarkThemeStateControllerImpl)._enabled)
                    // Resources are reloaded through the night-aware context, so the bound form
                    // views take the new colors.
                    reloadResources(binding, wrappedContext)
                }
            }
            // The controller recomputes its theme from the given ConfigSaver.
            8 -> {
                (first as KeyboardOverlayThemeController).updateTheme(second as ConfigSaver)
            }
            else -> {
                (first as SearchappBntInitializer).updateTheme(second as BottomNavigationToolbar)
            }
        }
    }
}
