/*
 * Adapts one target object to four callback interfaces, with classId choosing the role it plays.
 * The secondary constructor wraps a new EventSearchResultsLoaded with id 2; the results-view
 * methods then take the web view, GPT view, loaders and coroutine scope out of that object's
 * fields and forward lifecycle, warmup, share, reset, back and load calls to them. The
 * player-surface callbacks forward to a target that is itself a PlayerViewSurfaceController, and
 * onDetachedFromWindow tears down popups, animation and menu of an AppCompatDelegateImpl target.
 * Each method casts target to the type it needs, so a call meant for another role throws
 * ClassCastException.
 */
package androidx.appcompat.app

import android.view.View

import androidx.appcompat.widget.ContentFrameLayout

import com.google.crypto.tink.subtle.PrfHmacJce
import com.yandex.browser.tabs.BaseAndroidViewsTabControllerExternalSyntheticLambda0
import com.yandex.quark.utils.dependency.Dependency
import com.yandex.smartcam.resultview.ResultLoader
import com.yandex.smartcam.resultview.ResultsView
import com.yandex.smartcamera.multimodal.gpt.GptResultsView
import com.yandex.smartcamera.promo.impl.PromoEngineImplOnStartLambda
import com.yandex.smartcamera.search.SearchApiResponse
import com.yandex.smartcamera.search.detection.DetectedObject
import com.yandex.smartcamera.search.detection.webview.WebViewResultsView
import com.yandex.smartcamera.search.detection.webview.WebViewWarmupControllerExternalSyntheticLambda0
import com.yandex.smartcamera.search.multimodal.ResultsViewWrapper
import com.yandex.smartcamera.search.multimodal.SearchResultsViewWrapperContentChangedListener
import com.yandex.smartcamera.search2.analytics.events.EventSearchResultsLoaded
import com.yandex.xplat.xflags.FlagsLogger

import io.appmetrica.analytics.impl.HfExternalSyntheticLambda0

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

import ru.yandex.searchplugin.smartcamera.`BroWebViewProvider$BroWebViewWebContentView` as BroWebViewWebContentView
import ru.yandex.video.ui.surface.InternalPlayerViewSurfaceController
import ru.yandex.video.ui.surface.PlayerViewSurface
import ru.yandex.video.ui.surface.PlayerViewSurfaceController

// classId selects which of the merged roles this instance plays.
class AppCompatDelegateImplAdapter(val target: Any, val classId: Int) :
    ContentFrameLayout.OnAttachListener,
    ResultsViewWrapper,
    PlayerViewSurfaceController,
    InternalPlayerViewSurfaceController {

    /**
     * Builds the EventSearchResultsLoaded from the six arguments in the same order and fixes
     * classId to 2, the only id onResume acts on.
     */
    @Suppress("ConvertSecondaryConstructorToPrimary")
    constructor(
        oauth: PrfHmacJce,
        dataPolicy: BaseAndroidViewsTabControllerExternalSyntheticLambda0,
        analyticsApi: Dependency,
        webViewResultsView: WebViewResultsView,
        multimodalScope: CoroutineScope,
        multimodalEvents: Boolean
    ) : this(
        EventSearchResultsLoaded(
            oauth,
            dataPolicy,
            analyticsApi,
            webViewResultsView,
            multimodalScope,
            multimodalEvents
        ), 2
    )

    /**
     * Deliberately empty: the preview-until-first-play setting is accepted and ignored.
     */
    override fun setShowPreviewUntilFirstPlay(showPreview: Boolean) {
    }

    // The locked-session controller role (classId 1) moved to
    // StandaloneCloudInteractionSession$LockedSessionController, its only creator's class.

    override fun onSetSource() {
    }

    /**
     * Every id casts target to EventSearchResultsLoaded, so a different target throws
     * ClassCastException here.
     */
    override fun onDestroy() {
        // The only branch is else, so the teardown below runs for every classId, not just 2.
        when (classId) {
            else -> {
                val eventSearchResultsLoaded = target as EventSearchResultsLoaded
                val webView = eventSearchResultsLoaded.cbirId as WebViewResultsView
                webView
                    .webView.isDestroyed = true
                webView.webView.webViewImpl.destroy()
                // This repeats cancelWarmup: it clears the pending nodes reference and removes the
                // queued warmup callback from the web content view.
                val warmupController = webView.warmupController
                @Suppress("UNCHECKED_CAST")
                (warmupController.nodes as AtomicReference<Any?>).set(null)
                (warmupController.renderProps as BroWebViewWebContentView).webViewImpl
                    .asView()
                    .removeCallbacks(
                        HfExternalSyntheticLambda0(
                            16,
                            warmupController.blockHandler as WebViewWarmupControllerExternalSyntheticLambda0
                        )
                    )
                (eventSearchResultsLoaded.webViewUrl as GptResultsView?)?.resetGptView()
                // Unregisters the content-changed listener from the list held in the key field of
                // imageSource, so the destroyed wrapper stops receiving content changes.
                @Suppress("UNCHECKED_CAST")
                ((eventSearchResultsLoaded.imageSource as PrfHmacJce).key as ArrayList<Any?>).remove(
                    (eventSearchResultsLoaded.multimodalType as SearchResultsViewWrapperContentChangedListener)
                )
            }
        }
    }

    override fun onResume() {
        // Only classId 2 starts the status collector and resumes the web view; every other id
        // makes onResume a no-op.
        when (this.classId) {
            2 -> {
                val eventSearchResultsLoaded = target as
                        EventSearchResultsLoaded
                (eventSearchResultsLoaded.selectedTab as Job?)?.cancel()
                // The previous job was cancelled just before, so repeated onResume calls leave a
                // single collector of status; the new Job is stored in selectedTab so onPause or
                // the next onResume can cancel it.
                eventSearchResultsLoaded.selectedTab =
                    (eventSearchResultsLoaded.text as Dependency).status.map(
                        PromoEngineImplOnStartLambda(
                            eventSearchResultsLoaded,
                            null,
                            17
                        )
                    ).launchIn(eventSearchResultsLoaded.regionId as CoroutineScope)
                (eventSearchResultsLoaded.cbirId as WebViewResultsView).webView.onResume()
            }

            else -> {
            }
        }
    }

    /**
     * Unlike onResume this has no classId check, and a null selectedTab (no prior onResume) is
     * skipped by the safe call before the web view is paused.
     */
    override fun onPause() {
        val eventSearchResultsLoaded = target as EventSearchResultsLoaded
        (eventSearchResultsLoaded.selectedTab as Job?)?.cancel()
        (eventSearchResultsLoaded.cbirId as WebViewResultsView)
            .webView.onPause()
    }

    /**
     * Delegates to the web view held in cbirId; cancelWarmup undoes its pending work.
     */
    override fun warmup() {
        ((target as EventSearchResultsLoaded).cbirId as WebViewResultsView).warmup()
    }

    /**
     * Clears the nodes reference and removes the warmup callback, leaving the web view itself
     * alive, unlike onDestroy.
     */
    override fun cancelWarmup() {
        val warmupController = ((target as EventSearchResultsLoaded).cbirId as WebViewResultsView).warmupController
        @Suppress("UNCHECKED_CAST")
        (warmupController.nodes as AtomicReference<Any?>).set(null)
        (warmupController.renderProps as BroWebViewWebContentView).webViewImpl
            .asView()
            .removeCallbacks(
                HfExternalSyntheticLambda0(
                    16,
                    warmupController.blockHandler as WebViewWarmupControllerExternalSyntheticLambda0
                )
            )
    }

    /**
     * Share data comes from bbox, which may hold any ResultsView, not from cbirId.
     */
    override fun getUrlForShare(): String? {
        val resultsView = (target as EventSearchResultsLoaded).bbox as ResultsView
        // A safe cast, so when bbox holds some other ResultsView the result is null rather than an
        // exception.
        val webViewResultsView = resultsView as? WebViewResultsView
        return webViewResultsView?.webView.currentLoadUrl
    }

    /**
     * Returns false whenever bbox is not a WebViewResultsView, so only web results can be shared.
     */
    override fun getSupportsShare(): Boolean {
        val resultsView = (target as EventSearchResultsLoaded).bbox as ResultsView
        val webViewResultsView = resultsView as? WebViewResultsView
        return webViewResultsView?.supportsShare ?: false
    }

    /**
     * The displayed view is the one in bbox, the same view the share and back methods read.
     */
    override fun getView(): View {
        return ((target as EventSearchResultsLoaded).bbox as ResultsView).view
    }

    /**
     * Resets the cbirId web view loader unconditionally and the GPT loader only when both the GPT
     * view and its loader are present.
     */
    override fun reset() {
        val eventSearchResultsLoaded = target as EventSearchResultsLoaded
        (eventSearchResultsLoaded.cbirId as WebViewResultsView).loader.reset()
        val gptResultsView = eventSearchResultsLoaded.webViewUrl as GptResultsView?
        if (gptResultsView != null) {
            val loader: ResultLoader<*>? = gptResultsView.loader
            loader?.reset()
        }
    }

    /**
     * Back navigation uses the loader of the view in bbox, and its Boolean is passed through
     * unchanged.
     */
    override fun goBack(): Boolean {
        val eventSearchResultsLoaded = target as EventSearchResultsLoaded
        val loader = (eventSearchResultsLoaded.bbox as ResultsView).loader
        return loader.goBack()
    }

    /**
     * Suspends until EventSearchResultsLoaded.load finishes and returns its Result unchanged,
     * success or failure.
     */
    override suspend fun load(
        logger: FlagsLogger,
        query: String,
        query2: String?,
        query3: String?,
        detectedObject: DetectedObject?,
        response: SearchApiResponse?,
        location: String,
        timezone: Map<String?, String>?,
        saveLocation: Boolean
    ): Result<Any?> {
        val eventSearchResultsLoaded = target as EventSearchResultsLoaded
        return eventSearchResultsLoaded.load(
            logger,
            query,
            query2,
            query3,
            detectedObject,
            response,
            location,
            timezone,
            saveLocation
        )
    }

    /**
     * Each of the four surface callbacks forwards its argument unchanged to the target, which must
     * itself implement PlayerViewSurfaceController.
     */
    override fun onUpdateAvailableSurfaces(surfaces: Set<PlayerViewSurface?>) {
        (target as PlayerViewSurfaceController).onUpdateAvailableSurfaces(surfaces)
    }

    override fun onSurfaceReadyForDisplay(surface: PlayerViewSurface) {
        (target as PlayerViewSurfaceController).onSurfaceReadyForDisplay(surface)
    }

    override fun onSurfacesContentWillFlush(surfaces: Set<PlayerViewSurface?>) {
        (target as PlayerViewSurfaceController).onSurfacesContentWillFlush(surfaces)
    }

    override fun onSurfacesContentDidFlush(surfaces: Set<PlayerViewSurface?>) {
        (target as PlayerViewSurfaceController).onSurfacesContentDidFlush(surfaces)
    }

    /**
     * Runs when the content frame leaves the window; the target must be an AppCompatDelegateImpl.
     */
    override fun onDetachedFromWindow() {
        val appCompatDelegateImpl = target as AppCompatDelegateImpl
        appCompatDelegateImpl.mDecorContentParent?.dismissPopups()
        if (appCompatDelegateImpl.mActionModePopup != null) {
            // Removes the pending show callback first, so a queued popup display cannot run after
            // detach.
            appCompatDelegateImpl.mWindow.decorView
                .removeCallbacks(appCompatDelegateImpl.mShowActionModePopup)
            if (appCompatDelegateImpl.mActionModePopup!!.isShowing) {
                // An IllegalArgumentException from dismiss is swallowed so the rest of the detach
                // cleanup still runs.
                try {
                    appCompatDelegateImpl.mActionModePopup!!.dismiss()
                } catch (e: IllegalArgumentException) {
                }
            }
            // Clearing the field makes later checks see no action-mode popup.
            appCompatDelegateImpl.mActionModePopup = null
        }
        appCompatDelegateImpl.mFadeAnim?.cancel()
        // Panel feature 0 is Window.FEATURE_OPTIONS_PANEL; its menu, if created, is closed with
        // allMenusAreClosing set to true.
        val panelState = appCompatDelegateImpl.getPanelState(0)
        if (panelState.menu != null) {
            panelState.menu!!.close(true)
        }
    }

    /**
     * Attaching needs no work; all cleanup happens on detach.
     */
    override fun onAttachedFromWindow() {
    }

    /**
     * Both private helpers have empty bodies and do nothing.
     */
    private fun autoCloseSessionControllerOnDestroy() {
    }

    private fun internalSurfaceControllerWrapperOnResume() {
    }
}
