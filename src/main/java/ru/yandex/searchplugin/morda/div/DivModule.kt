/*
 * Supplies a factory that assembles the div configuration builder, plus a holder for active-screen
 * observers. The factory takes each collaborator as a parameter and either copies it onto the
 * builder or extracts the piece it needs, such as the state cache or the tooltip restrictor. It
 * then registers extension handlers in a fixed sequence. Two inputs are optional and change the
 * builder only when present. The builder is returned unbuilt, so the caller can still adjust it
 * before building.
 */
package ru.yandex.searchplugin.morda.div

import android.view.animation.AccelerateDecelerateInterpolator
import com.google.crypto.tink.subtle.PrfHmacJce
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$DivErrorsReporterFactoryImpl` as DivErrorsReporterFactoryImpl
import com.yandex.browser.config.Config
import com.yandex.browser.config.Features
import com.yandex.browser.div.profile.extension.passport.PassportDivExtensionHandlerImpl
import com.yandex.browser.div.profile.extension.sync.SyncDivExtensionHandlerImpl
import com.yandex.browser.lib.morda_div_theme.extension.ThemeSupportDivExtensionHandlerImpl
import com.yandex.div.core.DivConfiguration
import com.yandex.div.core.extension.DivExtensionHandler
import com.yandex.div.lottie.DivLottieExtensionHandler
import com.yandex.div.shine.DivShineExtensionHandler
import com.yandex.div.state.DivStateStorage
import com.yandex.music.MusicLogger
import com.yandex.payment.divkit.DivTypeFace
import com.yandex.payment.divkit.sbp.SbpInputCustomAdapter
import com.yandex.util.Icons
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import org.chromium.base.ObserverList
import ru.yandex.searchplugin.morda.MordaDivImageLoader
import ru.yandex.searchplugin.morda.div.extensions.debugpanel.DebugDivExtensionHandler
import ru.yandex.searchplugin.morda.div.extensions.stateswitch.StateSwitchWithProgressBarDivExtensionHandler
import ru.yandex.searchplugin.morda.div.tooltips.DivTooltipRestrictorImpl
import ru.yandex.searchplugin.stories.animation.DivStoriesContainerExtensionHandlerImpl
import ru.yandex.video.util.ZhdunImpl

/**
 * Declares no members of its own and only groups the nested observable and the companion factory.
 */
interface DivModule {

    /**
     * Observers of the active screen change; readers add and remove them on the list held as
     * missingCardReporter.
     */
    class ActiveScreenChangeObservable {
        /**
         * The list is exposed as Any, so readers must cast it back to ObserverList before adding
         * or removing observers. It is created once per instance and never replaced.
         */
        @JvmField
        val missingCardReporter: Any = ObserverList<Any>()
    }

    companion object {
        @JvmStatic
        fun provideDivConfigurationBuilder(
            activity: YandexBrowserMainActivity,
            imageLoader: MordaDivImageLoader,
            actionHandler: DivActionHandlerImpl,
            div2Logger: Div2LoggerImpl,
            imageStubProvider: Div2ImageStubProvider,
            stateChangeListener: ZhdunImpl,
            stateStorage: DivStateStorage,
            visibilityDispatcher: DivVisibilityDispatcher,
            tooltipRestrictor: DivTooltipRestrictorImpl,
            divDownloader: DivDownloaderImpl,
            passportExtensionHandler: PassportDivExtensionHandlerImpl,
            syncExtensionHandler: SyncDivExtensionHandlerImpl,
            customContainerViewAdapter: SbpInputCustomAdapter,
            storiesExtensionHandler: DivStoriesContainerExtensionHandlerImpl,
            typefaceProvider: DivTypeFace,
            stateSwitchExtensionHandler: StateSwitchWithProgressBarDivExtensionHandler,
            themeSupportExtensionHandler: ThemeSupportDivExtensionHandlerImpl,
            lottieExtensionHandler: DivLottieExtensionHandler,
            playerFactoryProvider: DivPlayerFactoryProvider,
            optionalExtensionHandler: Optional<DivExtensionHandler>,
            errorsReporterFactory: Optional<DivErrorsReporterFactoryImpl>,
            shineExtensionHandler: DivShineExtensionHandler
        ): DivConfiguration.Builder {
            // The image loader is the only constructor argument; every other setting is assigned
            // to the builder afterwards.
            val builder = DivConfiguration.Builder(imageLoader)
            builder.mActionHandler = actionHandler
            builder.mDiv2Logger = div2Logger
            builder.mDiv2ImageStubProvider = imageStubProvider
            builder.mDivStateChangeListener = stateChangeListener
            // Only the storage's cache is passed on, not the storage itself.
            builder.mDivStateCache = stateStorage.cache
            // Appended to the builder's listener list rather than assigned, so the list can hold
            // further listeners.
            builder.mDivVisibilityChangeListeners.add(visibilityDispatcher)
            builder.mDivCustomContainerViewAdapter = customContainerViewAdapter
            builder.mTooltipRestrictor = tooltipRestrictor.restrictor
            builder.mDivDownloader = divDownloader
            // Both feature flags are read once, here; a later change takes effect only on a
            // builder created afterwards.
            builder.mAccessibilityEnabled = Features.DIV_ACCESSIBILITY.isEnabled
            builder.mSupportHyphenation = Features.DIV_TEXT_HYPHENATION.isEnabled
            builder.mTypefaceProvider = typefaceProvider
            Config.isDebugPanelEnabled()
            // Visual error display is switched off unconditionally.
            builder.mVisualErrors = false
            builder.mDivPlayerFactory = playerFactoryProvider.factory
            // Extensions are registered in this order, starting with the injected passport and
            // sync handlers and the debug stub.
            builder.extension(passportExtensionHandler)
            builder.extension(syncExtensionHandler)
            builder.extension(DebugDivExtensionHandler.STUB)
            builder.extension(stateSwitchExtensionHandler)
            builder.extension(storiesExtensionHandler)
            builder.extension(themeSupportExtensionHandler)
            builder.extension(lottieExtensionHandler)
            builder.extension(shineExtensionHandler)
            // A second shine handler is built here from a palette colour, the activity, a logger
            // on the activity's window and an accelerate-decelerate interpolator. It is registered
            // after the injected shine handler.
            val color =
                activity.getColor(R.color.palette_united_searchapp_fill_40_light)
            val shineParams = PrfHmacJce(
                activity,
                MusicLogger(activity.window),
                color,
                AccelerateDecelerateInterpolator(),
                21
            )
            builder.extension(DivShineExtensionHandler(shineParams))
            // The permanent debug panel follows Icons.isEnabled, while tap beacons are always on.
            builder.mPermanentDebugPanelEnabled = Icons.isEnabled
            builder.mTapBeaconsEnabled = true
            // Each optional input is applied only when present; an absent one leaves the builder's
            // default in place.
            if (optionalExtensionHandler.isPresent) {
                builder.extension(optionalExtensionHandler.get())
            }
            if (errorsReporterFactory.isPresent) {
                // The reporter is created by passing "morda" to the injected factory.
                builder.mDivErrorsReporter = errorsReporterFactory.get().create("morda")
            }
            return builder
        }
    }
}
