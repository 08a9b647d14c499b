/*
 * Connects a MultimodalFeature store to the host camera search screen: host events become store
 * actions, and the host's questions (is it active, should it intercept a load, a selection or
 * back) are answered from the store's current state. The feature gets callbacks for loading
 * detection results, checking the microphone permission and opening the app settings page. A part
 * of the store, scoped through a Lens and a Prism, drives a CaptureImageScreenController, and
 * another mapping of the store states is published as the tab flow. The Compose UI is inflated
 * lazily from a ViewStub by ensureView, which runs before the actions that need it to be on
 * screen.
 */
package com.yandex.smartcamera.search.multimodal

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.ViewStub

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.room.util.DBUtilApp

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl` as ProviderImpl
import com.yandex.div.legacy.viewpool.AdvanceViewPool
import com.yandex.smartcamera.search.`SearchCameraModeFacade$DetectionLoader`
import com.yandex.pulse.metrics.MetricsStateManager
import com.yandex.quark.utils.dependency.Dependency
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController
import com.yandex.smartcamera.compose.imagemanager.LocalImageManager
import com.yandex.smartcamera.compose.kit.SmartCameraTheme
import com.yandex.smartcamera.homework.HomeworkModeFacadeCallback
import com.yandex.smartcamera.homework.HomeworkModeFacadeCurrentSelection
import com.yandex.smartcamera.multimodal.arch.InputDialogFeatureMap
import com.yandex.smartcamera.multimodal.arch.MultimodalFeature
import com.yandex.smartcamera.multimodal.arch.VoiceFeatureStateFunction
import com.yandex.smartcamera.multimodal.repository.UploadImageRepositoryImpl
import com.yandex.smartcamera.multiplatform.arch.Lens
import com.yandex.smartcamera.multiplatform.arch.Prism
import com.yandex.smartcamera.search.MultimodalType
import com.yandex.smartcamera.search.SearchApiResponse
import com.yandex.smartcamera.search.SearchCameraModeFacadeCaptureCallback
import com.yandex.smartcamera.search.SearchCameraModeFacadeOpenCallback
import com.yandex.smartcamera.search.SearchCameraModeFacadePromoHandler
import com.yandex.smartcamera.search.detection.DetectionResultLoader
import com.yandex.smartcamera.search.tracking.ResultsCombinerStateAction
import com.yandex.smartcamera.search2.di.TcaModuleControllerCallback
import com.yandex.smartcamera.text.TextModeFacade
import com.yandex.xplat.common.DefaultNetworkCallback
import com.yandex.yazeka.R

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.internal.ContextScope

import okhttp3.internal.connection.RouteSelector

import ru.yandex.searchplugin.smartcamera.controller.ExternalCameraControls

/**
 * composeViewStub is used at most once: ensureView inflates it and then drops the reference.
 */
class MultimodalFeatureControllerImpl(
    val context: Context,
    private var composeViewStub: ViewStub?,
    private val themeProvider: ThemeProvider,
    val detectionResultLoader: `SearchCameraModeFacade$DetectionLoader`,
    dependency: ExternalCameraControls,
    container: SmartCameraViewfinderController,
    provider: MetricsStateManager,
    provider2: TextModeFacade.ReporterImpl,
    provider3: SearchCameraModeFacadeCaptureCallback,
    mainScope: ContextScope,
    caller: RouteSelector,
    provider4: UploadImageRepositoryImpl,
    provider5: Function0<*>,
    private val imageManagerProvider: ProviderImpl,
    provider6: HomeworkModeFacadeCallback,
    private val modeAutoNavigationHandler: AdvanceViewPool,
    private val promoNavigationHandler: SearchCameraModeFacadePromoHandler,
    private val neuroInWebEnabled: Boolean,
    private val jsInterface: MultimodalJavascriptInterface,
    val bottomOffsetMediator: Dependency,
    val currentSelection: HomeworkModeFacadeCurrentSelection,
    provider7: SearchCameraModeFacadeOpenCallback
) : MultimodalFeatureController {
    /**
     * Null until ensureView inflates the stub; once set it stops any later inflation.
     */
    private var composeView: ComposeView? = null
    /**
     * Built in a property initializer, so it exists before the init block scopes its store and
     * before tab maps its states; search requests from the feature go straight to
     * detectionResultLoader.loadResults.
     */
    val feature = MultimodalFeature(mainScope, caller, provider4, provider2,
        { request -> detectionResultLoader.loadResults(request) },
        neuroInWebEnabled, provider5,
        { checkMicPermission() },
        { startAppSettings() },
        provider6, TcaModuleControllerCallback(this, 13)
    )
    /**
     * Uses WhileSubscribed, so the store states are mapped only while someone collects; repeated
     * equal values are dropped, and the value is null until the first mapped state arrives.
     */
    override val tab =
        InputDialogFeatureMap(feature.store.states, 9)
            .distinctUntilChanged()
            .stateIn(
                scope = mainScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = null
            )
    /**
     * Compose state read by MultimodalView; onResultsShown sets it back to 0 each time results are
     * shown.
     */
    private val queryFieldOffset = mutableIntStateOf(0)
    private val captureScreenController: CaptureImageScreenController
    init {
        // Store scoped to the part of the feature state used by the capture screen
        val captureStore = feature.store.scope(
            Lens(VoiceFeatureStateFunction(15), VoiceFeatureStateFunction(16)),
            Prism(VoiceFeatureStateFunction(10), VoiceFeatureStateFunction(14)),
            mainScope
        )
        // Both MultimodalViewStoreCallback instances wrap captureStore, so the capture screen
        // reads and sends through the scoped store, not the whole feature store.
        captureScreenController = CaptureImageScreenController(
            context,
            dependency,
            container,
            provider,
            provider3,
            MultimodalViewStoreCallback(captureStore, 11),
            MultimodalViewStoreCallback(captureStore, 12),
            provider7
        )
        // Collects captureStore states in mainScope for as long as that scope lives, passing each
        // to ResultsCombinerStateAction together with this controller.
        captureStore.states.onEach(ResultsCombinerStateAction(this, null, 3)).launchIn(mainScope)
        // Done during construction, so the JavaScript interface holds a listener bound to this
        // controller from the start.
        jsInterface.inject(MultimodalJsListener(this))
    }
    /**
     * Does nothing once composeView is set, and also does nothing if the stub reference is already
     * null, in which case no view is created.
     */
    private fun ensureView() {
        if (!(composeView != null)) {
            val viewStub = composeViewStub
            DBUtilApp.assertsAreIgnored()
            if (viewStub != null) {
                viewStub.setLayoutResource(R.layout.smartcamera_search_multimodal_compose_view)
                val ensureView = viewStub.inflate() as ComposeView
                composeView = ensureView
                // A ViewStub can be inflated only once, since inflation replaces it in its parent,
                // so the reference is cleared together with storing the inflated view.
                composeViewStub = null
                ensureView.setContent {
                    SmartCameraTheme(themeProvider) {
                        CompositionLocalProvider(
                            LocalImageManager provides imageManagerProvider.get(),
                            LocalNeuroInWebEnabled provides neuroInWebEnabled
                        ) {
                            val feature = feature
                            MultimodalView(
                                feature.store,
                                queryFieldOffset,
                                remember(this) { this::onBottomOffsetUpdated }
                            )
                        }
                    }
                }
            }
        }
    }
    /**
     * Only checks the RECORD_AUDIO grant and never asks for it; the feature calls this through the
     * lambda passed at construction.
     */
    private fun checkMicPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
    private fun startAppSettings() {
        // Opens the system details page for this app's package; FLAG_ACTIVITY_NEW_TASK is needed
        // because context may not be an Activity.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
    /**
     * Only the vertical part of the offset is passed to the mediator.
     */
    private fun onBottomOffsetUpdated(offset: Offset) {
        bottomOffsetMediator.onBottomOffsetChanged(offset.y)
    }
    /**
     * Back is handled here only while an image capture state exists.
     */
    override val canGoBack: Boolean
        get() = feature.store.mutableState.value.imageCaptureState != null
    /**
     * Takes over a result only when the feature is active, the request has non-empty text and the
     * response's multimodalType is Navigation; the returned value is the handler's result, and
     * every other case returns false so the host handles the result itself.
     */
    override fun interceptSearchResult(request: DetectionResultLoader.Request, response: SearchApiResponse?): Boolean {
        if (isActive()) {
            val text = request.text
            if (text != null && text.length != 0 && response != null && response.multimodalType is MultimodalType.Navigation) {
                val type = (response.multimodalType as MultimodalType.Navigation).type
                return when (type) {
                    is MultimodalType.Navigation.NavigationType.Mode -> modeAutoNavigationHandler.navigateWithBitmap(
                        type.modeId,
                        response.cbirId,
                        response.reqId,
                        response.isHomeworkMode,
                        DefaultNetworkCallback(this, 7)
                    )
                    is MultimodalType.Navigation.NavigationType.Promo -> promoNavigationHandler
                        .invoke(MultimodalType.Navigation.PromoId.Compliments) as Boolean
                }
            }
        }
        return false
    }
    /**
     * Active while any of three things holds: typed text, an open input dialog or an image
     * capture. For example, empty text with an open dialog still counts as active.
     */
    override fun isActive(): Boolean {
        val state = feature.store.mutableState.value
        if (state.text.isNotEmpty() || state.inputDialogState != null || state.imageCaptureState != null) {
            return true
        } else {
            return false
        }
    }
    override fun isInterceptSelection(): Boolean {
        val state = feature.store.mutableState.value
        if (state.imageCaptureState != null) {
            return true
        }
        return false
    }
    /**
     * Checked in order: a capture or a pending suggestion always intercepts, and typed text
     * intercepts only when neuroInWebEnabled is false. For example, text "cat" with no capture, no
     * waitingSuggest and neuroInWebEnabled true gives false.
     */
    override fun isInterceptingLoad(): Boolean {
        val state = feature.store.mutableState.value
        if(state.imageCaptureState != null) {
            return true
        } else if(state.waitingSuggest != null) {
            return true
        } else if(state.text.isNotEmpty()) {
            if(!neuroInWebEnabled) {
                return true
            } else {
                return false
            }
        } else {
            return false
        }
    }
    /**
     * The view is inflated before the action is sent, so the UI is there to show the state the
     * action produces.
     */
    override fun multimodalButtonClicked() {
        ensureView()
        feature.store.send(MultimodalFeature.Action.MultimodalButtonClicked)
    }
    override fun onBackPressed() {
        feature.store.send(MultimodalFeature.Action.BackPressed)
    }
    override fun onNewImage(image: WrappedImage) {
        feature.store.send(MultimodalFeature.Action.NewImageObtained(image))
    }
    override fun onResultsClosed() {
        feature.store.send(MultimodalFeature.Action.ResultsClosed)
    }
    override fun onResultsLoading() {
        feature.store.send(MultimodalFeature.Action.ResultsLoading)
    }
    /**
     * The view type is reduced to an int for ResultsLoaded: Generative gives 1, while Instruct,
     * Main or a missing state or result gives 2.
     */
    override fun onResultsShown(resultsState: DetectionResultLoader.State.Loaded?) {
        ensureView()
        queryFieldOffset.intValue = 0
        val i = when (resultsState?.loadResult?.resultViewType) {
            ResultViewType.Generative -> {
                1
            }
            ResultViewType.Instruct, ResultViewType.Main, null -> {
                2
            }
        }
        feature.store.send(MultimodalFeature.Action.ResultsLoaded(i))
    }
    override fun openMultimodalDialog() {
        ensureView()
        feature.store.send(MultimodalFeature.Action.OpenMultimodalDialog)
    }
    /**
     * The results map is forwarded to the store as it is.
     */
    override fun showWebResultsButtonClicked(resultsState: Map<*, *>) {
        feature.store.send(MultimodalFeature.Action.ShowWebResultsButtonClicked(resultsState))
    }
}
