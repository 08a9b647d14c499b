/*
 * Turns intents whose data URI has the scheme "open-tab-with-animation" into a tab opened with the
 * deactivation animation enabled. handle reads the target from the "uri" query parameter and stops
 * if the preload scheduler already reports it as loaded. It can also build a stub controller from
 * "show_stub" and "stub_div_card_id". It then swaps in a fresh progress listener and web contents
 * observer and opens the tab. The inner listener reads the shared tabStubViewController: when
 * progress starts it builds a Div2View from cached card data into a container, and it moves that
 * view with the render view's translation.
 */
package com.yandex.browser.morda.tab_stub

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.room.util.DBUtilApp
import com.yandex.android.utils.UriUtils
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl` as YazekaAppProviderImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$DivTabStubViewProviderFactoryImpl` as DivTabStubViewProviderFactoryImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$TabStubViewControllerFactoryImpl` as TabStubViewControllerFactoryImpl
import com.yandex.browser.activator.phone.ActivationProgressDispatcher
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.jetweb.WebPagePreloadScheduler
import com.yandex.browser.keyboard.KeyboardTeaser
import com.yandex.browser.lib.ntp.TabPageFacade
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.lib.tab.sync.TabSyncerReporter
import com.yandex.browser.morda.`MordaAlicePromoLauncher$$ExternalSyntheticLambda0`
import com.yandex.browser.morda.NtpDeactivationAnimationController
import com.yandex.browser.morda.tab_stub.divkit.DivTabStubReporter
import com.yandex.browser.pilot.impl.di.PilotActivityProviderImpl
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl` as PilotServiceProviderImpl
import com.yandex.browser.render.RenderView
import com.yandex.browser.render.UniRenderView
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.browser.tabs.ActiveWebContents
import com.yandex.browser.utils.`LongLoadController$1`
import com.yandex.div.DivDataTag
import com.yandex.div.core.Div2Context
import com.yandex.div.core.view2.Div2View
import com.yandex.morda.div2.Div2CardWrapper
import com.yandex.pulse.histogram.Metadata
import com.yandex.yatagan.Optional
import javax.inject.Provider
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController

/**
 * Handles intents with the "open-tab-with-animation" scheme: opens the page from the "uri"
 * query parameter with the NTP deactivation animation, optionally showing a div card stub
 * while the animation runs.
 */
class OpenTabWithAnimationIntentHandler(
    internal val activationProgressDispatcher: ActivationProgressDispatcher,
    activity: YandexBrowserMainActivity,
    renderView: UniRenderView,
    private val activeWebContents: ActiveWebContents,
    private val webPagePreloadScheduler: WebPagePreloadScheduler,
    private val tabPageFacade: PilotServiceProviderImpl,
    private val tabStubViewProviderStrategy: KeyboardTeaser,
    private val tabStubViewControllerFactory: TabStubViewControllerFactoryImpl
) {
    /**
     * Kept as the broader AppCompatActivity type; the inner listener passes it to its superclass
     * constructor.
     */
    val activity: AppCompatActivity = activity
    /**
     * The listener reads this view's translationX to move the stub view along with it.
     */
    val renderView: RenderView = renderView

    /**
     * Remembered so the next handle call can remove the previous listener from the dispatcher
     * before adding a new one.
     */
    internal var ntpDeactivationProgressListener: NtpDeactivationProgressListener? = null
    /**
     * Remembered for the same reason as the listener, so each call replaces the observer
     * registered by the call before it.
     */
    private var activeWebContentsObserver: `LongLoadController$1`? = null

    /**
     * Stub state from the latest handle call that got past the URL checks, or null when no stub
     * was requested or the card id was missing; the listener callbacks read it.
     */
    private var tabStubViewController: Metadata? = null

    companion object {
        @JvmStatic
        fun canHandleIntent(intent: Intent?): Boolean {
            return intent != null && "open-tab-with-animation" == intent.data?.scheme
        }
    }

    fun handle(intent: Intent?) {
        val uri = intent?.data ?: return
        // handle repeats the scheme check, so any other intent does nothing even when
        // canHandleIntent was not called first.
        if (uri.scheme != "open-tab-with-animation") {
            return
        }
        // A missing "uri" parameter leaves url null, and handle returns before touching the stub,
        // listeners or observers.
        val url = UriUtils.getQueryParameterSafe(uri, "uri")?.let { Uri.parse(it) }
        if (url == null) {
            if (!DBUtilApp.assertsAreIgnored()) {
                uri.toString()
            }
            return
        }
        // A URL already loaded by the preload scheduler ends handling here, so no stub, listener
        // or tab is set up.
        if (webPagePreloadScheduler.isLoaded(url)) {
            return
        }

        // Every call that reaches this point overwrites the field: a new stub when show_stub is
        // true and stub_div_card_id is present, otherwise null.
        tabStubViewController = when {
            UriUtils.getBooleanQueryParameterSafe(uri, "show_stub") -> {
                val stubViewId = UriUtils.getQueryParameterSafe(uri, "stub_div_card_id")
                if (stubViewId != null) {
                    // The card id fills both constructor arguments; later the listener matches
                    // cards against stubDivCardId, and the histogram name uses id.
                    TabStubConfig.DivKit(stubViewId, stubViewId)
                        .let { stubConfig ->
                            val browserActivityComponent =
                                ((tabStubViewProviderStrategy.application as PilotServiceProviderImpl).get()
                                    as DivTabStubViewProviderFactoryImpl).`this$0`
                            val appComponent = browserActivityComponent.mYazekaAppMainApplicationComponent
                            // The provider groups the card data source, an optional Div2Context
                            // provider, a reporter and the config; onProgressStarted reads these
                            // back by casting its fields.
                            val stubViewProvider = MapiClientImpl(
                                YazekaAppProviderImpl(appComponent, 58, 0),
                                Optional(PilotActivityProviderImpl(browserActivityComponent, 106, 12)),
                                DivTabStubReporter(appComponent.cacheRedirLogReporterWrapper()),
                                stubConfig,
                                25
                            )
                            val mainActivity = tabStubViewControllerFactory.`this$0`.cacheYandexBrowserMainActivity()
                            // sum holds the provider and yandexFiniteSum the name, while
                            // redundantCount is a lazy value made from the main activity and is
                            // only created when onProgressStarted first reads it.
                            Metadata(0).apply {
                                sum = stubViewProvider
                                // For the id "weather" the name becomes
                                // "ABRO.OpenTabWithAnimation.StubViewShownTime.weather".
                                yandexFiniteSum = "ABRO.OpenTabWithAnimation.StubViewShownTime." + stubConfig.id
                                redundantCount = lazy(`MordaAlicePromoLauncher$$ExternalSyntheticLambda0`(mainActivity, 13))
                            }
                        }
                } else {
                    if (!DBUtilApp.assertsAreIgnored()) {
                        uri.toString()
                    }
                    null
                }
            }
            else -> null
        }

        // The earlier listener is removed before the new one is added, so at most one listener
        // from this handler stays registered with the dispatcher.
        activationProgressDispatcher.run {
            ntpDeactivationProgressListener?.let {
                mListeners.hasObserver(it)
                mListeners.removeObserver(it)
            }
            NtpDeactivationProgressListener().let {
                mListeners.hasObserver(it)
                mListeners.addObserver(it)
                ntpDeactivationProgressListener = it
            }
        }

        activeWebContents.run {
            activeWebContentsObserver?.let { removeObserver(it) }
            // The new observer is given this handler instance and replaces the one registered by
            // the previous call.
            `LongLoadController$1`(this@OpenTabWithAnimationIntentHandler, 2).let {
                addObserver(it)
                activeWebContentsObserver = it
            }
        }

        // The animation flag is set on the load parameters before the tab is opened through the
        // facade.
        LoadUriParams(url).apply {
            mEnableDeactivationAnimation = true
        }.let { (tabPageFacade.get() as TabPageFacade).openTab(it) }
    }

    /**
     * The callbacks read the handler's current tabStubViewController each time instead of a copy
     * taken when the listener was created.
     */
    private inner class NtpDeactivationProgressListener : NtpDeactivationAnimationController(
        TabSyncerReporter(this@OpenTabWithAnimationIntentHandler),
        activity,
        renderView
    ) {
        override fun onProgressStarted() {
            // Returns early when no stub was requested or when the lazily created container comes
            // back null.
            val controller = tabStubViewController ?: return
            val container = (controller.redundantCount as Lazy<*>).value as ViewGroup? ?: return
            val stubViewProvider = controller.sum as MapiClientImpl
            // An empty optional or a null context leaves view null, so nothing is added to the
            // container.
            val div2ContextProvider = (stubViewProvider.mapiClientReporter as Optional<*>).value as Provider<*>?
            val div2Context = div2ContextProvider?.get() as Div2Context?
            val view = if (div2Context != null) {
                val stubDivCardId = (stubViewProvider.mapiResponseMapper as TabStubConfig.DivKit).stubDivCardId
                val cardData = ((stubViewProvider.baseClient as YazekaAppProviderImpl).get() as MordaDataController)
                    .cachedData.cardData as Iterable<*>
                // Takes the first cached card whose layout element id equals the configured id; if
                // there is no such card or it has no div data, a service error is logged and no
                // view is made.
                val card = cardData.firstOrNull {
                    (it as Div2CardWrapper).mCard.mLayoutElement.id == stubDivCardId
                } as Div2CardWrapper?
                val divData = card?.divData
                if (divData == null) {
                    RedirLogReporter.logServiceError(
                        "morda",
                        "morda_card_error",
                        "div_tab_stub: card not found with id='$stubDivCardId' in morda cached card data"
                    )
                }
                divData?.let {
                    Div2View(div2Context).apply {
                        setData(DivDataTag("tab_stub_div_card"), it)
                    }
                }
            } else {
                null
            }
            if (view != null) {
                controller.singleSample = view
                // A view that already has a parent is detached first, because a child can belong
                // to only one parent; it then fills the container in both directions.
                if (view.parent != null) {
                    (view.parent as? ViewGroup)?.removeView(view)
                }
                container.addView(
                    view,
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                )
                // The uptime in milliseconds at the moment the stub was attached is stored in the
                // controller's id field.
                controller.id = SystemClock.uptimeMillis()
            }
        }

        override fun onProgressChanged(percentage: Float) {
            super.onProgressChanged(percentage)
            // After the superclass handles the progress step, the stub takes the render view's
            // current horizontal translation so both move together.
            tabStubViewController?.setStubViewTranslation(renderView.translationX)
        }

        override fun endTranslationX() {
            super.endTranslationX()
            // When the animation ends, the stub's translation is reset to 0 after the superclass
            // has run.
            tabStubViewController?.setStubViewTranslation(0f)
        }
    }
}
