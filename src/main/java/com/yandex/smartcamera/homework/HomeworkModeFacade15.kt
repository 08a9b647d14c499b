/*
 * Runs one of many small coroutine bodies, chosen by classId, using commonDependencies and outer
 * as the objects the body works on and value as the per-call argument, most often a FlowCollector
 * or a ProducerScope. The bodies fall into a few groups: collecting theme, cart or screen-state
 * flows into a collector, fetching div JSON over the network and parsing it into a Result, running
 * blocking scans or downloads off the calling thread, and turning one feature action into another
 * by emitting into the supplied collector. Each branch casts its fields to the types it expects,
 * so the classId must match the objects passed at construction or a ClassCastException is thrown.
 * The only shared member is the parsing error logger used by the two JSON branches.
 */
package com.yandex.smartcamera.homework

import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import androidx.core.view.addCommonParams
import androidx.core.view.doOnLayout
import androidx.pdf.util.ZoomUtilsApp
import com.yandex.div.DivPaddingModifier
import com.yandex.div.data.DivParsingEnvironment
import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div2.DivBlurJsonParser
import com.yandex.music.view.ClickHandler
import com.yandex.searchapp.flexntp.market.CartCountProvider
import com.yandex.searchapp.flexntp.market.CartCountVariableController
import com.yandex.searchapp.navigation.toolbar.ActiveScreenProvider
import com.yandex.smartcam.RealtimeDetectionModeController
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.core.SearchImage
import com.yandex.smartcam.div.DivParsingException
import com.yandex.smartcam.network.NetworkClient
import com.yandex.smartcam.network.OkHttpNetworkClient
import com.yandex.smartcam.qr.ScanResultBitmap
import com.yandex.smartcam.qr.SmartCameraQrScannerFacade
import com.yandex.smartcam.screen.controller.tca.Action
import com.yandex.smartcam.screen.controller.tca.DivProFeature
import com.yandex.smartcam.screen.controller.tca.TcaControllerReducer
import com.yandex.images.utils.intoBitmap
import com.yandex.smartcam.screen.fullscreens.DivProController
import com.yandex.smartcam.screen.fullscreens.DivProControllerScreenObserverFlowCallbackFlow1Observer1
import com.yandex.smartcam.screen.fullscreens.DivProScreenResult
import com.yandex.smartcam.screen.gallery.GalleryViewModel
import com.yandex.smartcam.screen.gallery.ImageReceiveControllerWrapper
import com.yandex.smartcam.screen.mode.switcher.SmartCameraModeSwitcherViewControllerV2
import com.yandex.smartcam.screen.mode.switcher.SwitcherLinearLayoutManagerV2
import com.yandex.smartcam.screen.mode.viewfinder.hint.Hint
import com.yandex.smartcam.screen.mode.viewfinder.hint.HintDebouncingSmartCameraViewfinderController
import com.yandex.smartcam.screen.navigation.ExternalNavigation
import com.yandex.smartcam.view.SmartCameraBottomSheetContainer
import com.yandex.smartcamera.camera.tracking.TrackerFeature
import com.yandex.smartcamera.compliments.arch.ResultsScreenFeature
import com.yandex.smartcamera.compose.imagemanager.ImageManagerPainter
import com.yandex.smartcamera.compose.imagemanager.LoadState
import com.yandex.smartcamera.features.feed.v2.FeaturesFeedV2Feature
import com.yandex.smartcamera.multimodal.arch.ImageCaptureFeature
import com.yandex.smartcamera.multimodal.arch.InputDialogAttachmentFeature
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature
import com.yandex.smartcamera.multimodal.arch.MultimodalFeature
import com.yandex.smartcamera.multimodal.arch.VoiceFeature
import com.yandex.smartcamera.multimodal.data.SuggestItem
import com.yandex.smartcamera.promo.base.PromoData
import com.yandex.smartcamera.promo.base.PromoView
import com.yandex.smartcamera.screen.common.gallery.GalleryImage
import com.yandex.smartcamera.text.TextModeFacade
import com.yandex.xplat.xflags.FlagsLogger
import java.io.IOException
import java.util.concurrent.CancellationException
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import org.json.JSONObject
import ru.yandex.mt.image_tracker.TrackerImage
import ru.yandex.searchplugin.morda.standalone.flexntp.FlexNtpSecondaryScreensShownState
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl
import yads.GenerativeAnswerClient

/**
 * classId picks the branch, and label is read only by branch 15, where it is the second argument
 * of the tracker image conversion; it defaults to 0.
 */
class HomeworkModeFacade15(private val classId:Int,private val commonDependencies:Any?,private val outer:Any?,private val label:Int=0)
{
    /**
     * Branch 3 and the fallback branch both build their DivParsingEnvironment with this logger, so
     * template and patch parse errors from either go to the same place.
     */
    private val parsingErrorLogger=ParsingErrorLogger.LOG

    /**
     * Returns the last expression of the chosen branch: Unit or null for most, a Result for the
     * two network branches, a LoadState for branch 18 and a converted image for branch 15. The
     * unchecked casts of value to FlowCollector are why the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(value:Any?):Any?=when(classId)
    {
0->{
                // collect suspends for as long as the theme flow keeps emitting, handing each
                // state to a HomeworkStateCollector bound to the outer facade with code 21.
                val flow=ZoomUtilsApp.darkThemeState((commonDependencies as RealtimeDetectionModeController.CommonDependenciesImpl).themeProvider)
                flow.collect(TextModeFacade.HomeworkStateCollector(outer as HomeworkModeFacade,21))
    }
// The provider is asked for its instance on each call, and the cart count flow from that instance
// is collected into the variable controller through collector code 18.
1->{
        ((commonDependencies as Provider<*>).get() as CartCountProvider).cartCount.collect(TextModeFacade.HomeworkStateCollector(outer as CartCountVariableController,18))
    }
2->{
        (commonDependencies as FlexNtpSecondaryScreensShownState).state.collect(TextModeFacade.HomeworkStateCollector(outer as ActiveScreenProvider,19))
    }
3->{
        // outer is the request URL, and no query parameters are sent, only the headers built
        // below.
        val logger=(commonDependencies as FlagsLogger)
                val exposedFlagLogs=(logger.exposedFlagLogs as UserInfoProviderImpl)
                val metricaEnvironment=logger.metricaEnvironment as () -> String?
                val headers=buildMap<String,String> {
                    // A Cookie header is added only when cookies are non-null and not blank, so an
                    // empty value is omitted rather than sent.
                    exposedFlagLogs.getCookies()?.takeUnless { it.isBlank() }?.let { cookies -> put("Cookie",cookies) }
                    // For a token abc the header is Authorization: OAuth abc, and a null or blank
                    // value leaves the header out.
                    metricaEnvironment.invoke()?.takeUnless { it.isBlank() }?.let { token -> put("Authorization","OAuth $token") }
                }
                val response=NetworkClient.getWithResult(
                    logger.registeredFlags as OkHttpNetworkClient,
                    outer as String,
                    emptyMap(),
                    headers)
                // mapCatching passes a network failure through as a failed Result and turns any
                // exception thrown inside the transform into a failed Result as well.
                response.mapCatching { body ->
                    val json=JSONObject(body as String)
                    // Only failures after the body has been read as JSON are wrapped. A body that
                    // is not valid JSON fails at the JSONObject constructor above and stays a
                    // plain JSONException inside the Result.
                    try{
                        // templates is optional here, since optJSONObject gives null when it is
                        // absent, while a missing patch makes getJSONObject throw.
                        val templates=json.optJSONObject("templates")
                        val patch=json.getJSONObject("patch")
                        val environment=DivParsingEnvironment(parsingErrorLogger)
                        if(templates!=null){
                            // Templates are registered before the patch is parsed so that the
                            // patch can refer to them.
                            environment.parseTemplates(templates)
                        }
                        DivBlurJsonParser.fromJson(environment,patch)
                    } catch (e: Exception) {
                        throw DivParsingException(e)
                    }
                }
    }
4->{
        val facade=(commonDependencies as SmartCameraQrScannerFacade)
                val bitmap=outer as Bitmap
                // runInterruptible runs the blocking scan and interrupts its thread if the
                // coroutine is cancelled.
                val results=runInterruptible { facade.scan(bitmap) }
                // tryEmit never suspends; if the shared flow has no room, the result is dropped
                // and the returned flag is ignored.
                facade._result.tryEmit(ScanResultBitmap(results,bitmap.width,bitmap.height))
                Unit
    }
5->{
    // When the holder is empty, the request is skipped and the branch returns null.
    val controller=(commonDependencies as DivProFeature).divProController.orElse(null)
    controller?.requestFullscreenWithUpdate((outer as DivProFeature.Action.RequestFullscreen).screenId)
    }
6-> {
                val reducer=outer as TcaControllerReducer
                val collector=value as FlowCollector<Any?>
                // Records the onboarding promo as shown and reports the show event before emitting
                // ReportCustomFullscreenShown, so both happen even if the emit is then cancelled.
                reducer.promoViewController.promoEngine.promoDisplayDispatcher.onPromoShown(PromoData("onboarding",-1,PromoView.Custom,emptySet()))
                reducer.logger.logsProvider.reportEvent("IMAGE_SEARCH_SMART_ONBOARDING_SHOW"){"welcome"}
                collector.emit(
                    Action.DivPro(DivProFeature.Action.ReportCustomFullscreenShown)
                )
    }
7->{
    // Turns an external navigation request into a DivPro RequestFullscreen action for the same
    // screen id.
    val collector=value as FlowCollector<Any?>
                collector.emit(
                    Action.DivPro(DivProFeature.Action.RequestFullscreen((outer as ExternalNavigation.DivProFullscreen).screenId))
                )
    }
8->{
        val divProController=outer as DivProController
        val scope=value as ProducerScope<DivProScreenResult>
        val observer=DivProControllerScreenObserverFlowCallbackFlow1Observer1(scope)
        val notifier=divProController.divPro.component.screenEventNotifierProvider.get()
        val observers=notifier.observers
        // The observers set may still be null before the first registration. In that case it is
        // created with this observer as its only member, and later calls add to the existing set.
        if(observers==null){
            notifier.observers=mutableSetOf(observer)
        } else {
            observers.add(observer)
        }
        // awaitClose keeps the producer suspended until the channel is closed or the collector
        // cancels, then removes the observer so no events are sent to a closed scope.
        scope.awaitClose{
            divProController.divPro.component.screenEventNotifierProvider.get().observers?.remove(observer)
        }
    }
9->{
    val image=value as GalleryImage
                val viewModel=outer as GalleryViewModel
                // onGalleryImage always runs on the main dispatcher, whatever thread called this
                // branch.
                withContext(Dispatchers.Main){
                    viewModel.onGalleryImage(image)
                }
                Unit
    }
10->{
    val image=outer as SearchImage
                val wrapper=commonDependencies as ImageReceiveControllerWrapper
                // Cancellation is swallowed here as well: the image is simply not delivered.
                val uri=try {
                    (wrapper.networkImageDownloadController.get() as ClickHandler).download(image.uri).getOrThrow()
                } catch (e:IOException){
                    // An IO failure is logged and yields null, so nothing is delivered for this
                    // image.
                    wrapper.screenLogger.logError("Fail to load image from network",e)
                    null
                } catch (e:CancellationException){
                    null
                }
                // Only a successful download reaches the receiver, as a copy of the original image
                // pointing at the downloaded uri.
                if(uri!=null){
                    val downloadedImage=image.copy(uri=uri)
                    wrapper.imageReceiverController.onImageReceived(downloadedImage)
                }
                Unit
    }
11->{
                val handler=commonDependencies as ClickHandler
                val uri=outer as Uri
                // Returns the blocking download result directly, interrupting the download if the
                // coroutine is cancelled.
                runInterruptible{ handler.downloadBlocking(uri) }
    }
12->{
                val provider=commonDependencies as ThemeProvider
                val container=outer as SmartCameraBottomSheetContainer
                // The emitted value itself is ignored: on each emission the container reapplies
                // the theme read from the provider.
                ZoomUtilsApp.darkThemeState(provider).collect { container.applyTheme(provider) }
    }
13->{
    (commonDependencies as SmartCameraModeSwitcherViewControllerV2).also { controller->
                val layoutManager=outer as SwitcherLinearLayoutManagerV2
                // value may be any Number. A negative position such as -1 skips both layout
                // callbacks, and the branch returns Unit.
                val position=(value as Number).toInt()
                if(position>=0){
                    // doOnLayout runs at once if the view is already laid out, otherwise after its
                    // next layout, so the scroll waits until the RecyclerView has a size.
                    controller.switcherRecyclerView.doOnLayout { layoutManager.scrollToPosition(position) }

                    // The active mode is read now rather than inside the callback, so the capture
                    // button is bound to the mode that was current at call time.
                    val currentActiveMode=controller.listViewModel.getCurrentActiveMode()
                    controller.switcherRecyclerView.doOnLayout {
                        // findViewHolderForAdapterPosition gives null when the item has no
                        // attached holder, and then nothing is bound.
                        controller.switcherRecyclerView.findViewHolderForAdapterPosition(position)?.let{ holder->
                            controller.screenCaptureButtonProvider.onActiveModeViewBounded(currentActiveMode,holder.itemView)
                        }
                    }
                }
            }
    Unit
    }
14->{
        val controller=(commonDependencies as HintDebouncingSmartCameraViewfinderController)
        // Waits until the debounce window has passed before showing the hint.
        while(true){
            // Example: with nextUnlockTime 5000 and a clock of 4200, the loop waits 800 ms, checks
            // again, sets the hint and moves the unlock time to the clock plus 2000, so hints are
            // shown at least 2 s apart.
            if(controller.nextUnlockTime<=SystemClock.elapsedRealtime()){
                controller.base.setHint(outer as Hint)
                controller.nextUnlockTime=SystemClock.elapsedRealtime()+2000L
                break
            }
            // maxOf keeps the delay non-negative if the clock passes the unlock time between the
            // check and this line.
            delay(maxOf(controller.nextUnlockTime-SystemClock.elapsedRealtime(),0L))
        }
        Unit
    }
// A null conversion result becomes an IllegalStateException from error, so this branch either
// returns a converted image or throws.
15->{
        ((commonDependencies as TrackerFeature).trackerImageConverter.convertTrackingImageToWrappedImage(
            outer as TrackerImage,
            label
        )) ?: error("Fail to convert tracker image")
    }
16->{
            // Forwards every field of the converted anchor image unchanged into a delegated
            // detection request.
            val converted=outer as TrackerFeature.Action.AnchorImageConverted
            (value as FlowCollector<Any?>).emit(
                TrackerFeature.Action.Delegated(
                    TrackerFeature.DelegatedAction.RequestDetection(
                        converted.image,
                        converted.deviceAngle,
                        converted.imageAngle,
                        converted.startTimeNanos
                    )
                )
            )
    }
// The whole results state is handed to share, and the branch returns Unit whatever share returns.
17->{
    (commonDependencies as ResultsScreenFeature).shareController.share((outer as ResultsScreenFeature.State))
    Unit
    }
18->{
        val painter=outer as ImageManagerPainter
        val url=value as String
        // The painter is set to Loading before the request is built. The final Success or Error
        // state is returned by this branch rather than set on the painter.
        painter.updateState(LoadState.Loading)
        val imageManager=painter.imageManager
        val creator=imageManager.load(url)
        val netImage=creator.mNetImage
        // The size is packed as width in the high 32 bits and height in the low 32 bits.
        val size=painter.size
        // Example: a size of 0x0000020000000100 gives width 512 and height 256.
        val width=(size shr 32).toInt()
        // Target dimensions are set only when both are positive; otherwise the image keeps the
        // size the creator already had.
        if(width>0){
            val height=(size and 0xffffffffL).toInt()
            if(height>0){
                netImage.mWidth=width
                netImage.mHeight=height
            }
        }
        // This branch only ever turns downscaling on and never clears it.
        if(painter.forceDownscale){
            netImage.mForceDownscale=true
        }
        // intoBitmap suspends until the load ends and reports failure as a Result, which is then
        // mapped to Success or Error without rethrowing.
        val bitmapResult=creator.intoBitmap()
        val error=bitmapResult.exceptionOrNull()
        if(error==null){
            LoadState.Success(bitmapResult.getOrThrow() as Bitmap)
        } else {
            LoadState.Error(error)
        }
    }
19->{
    val collector=value as FlowCollector<Any?>
    // Whatever the repository returns is wrapped in a single FeaturesFeedResult action, and no
    // separate error action is emitted.
    val featuresFeed=(outer as FeaturesFeedV2Feature).repository.getFeaturesFeed()
    collector.emit(FeaturesFeedV2Feature.Action.FeaturesFeedResult(featuresFeed))
    }
// Re-emits the received image as a Delegated ImageReceived action carrying the same image.
20->{
           (value as FlowCollector<Any?>).emit(
                ImageCaptureFeature.Action.Delegated(
                    ImageCaptureFeature.DelegatedAction.ImageReceived(
                        (outer as ImageCaptureFeature.Action.ImageReceived).image
                    )
                )
            )
    }
// Reports a successful attachment by emitting its url as a delegated OnAttachSuccess.
21->{
    (value as FlowCollector<Any?>).emit(
                InputDialogAttachmentFeature.Action.Delegated(
                    InputDialogAttachmentFeature.DelegatedAction.OnAttachSuccess(
                        (outer as InputDialogAttachmentFeature.AttachmentInfo).url
                    )
                )
            )
    }
// Routes the captured picture into the attachment sub-feature as its OnPictureTaken action.
22->{
        (value as FlowCollector<Any?>).emit(
                InputDialogFeature.Action.Attachment(
                    InputDialogAttachmentFeature.Action.OnPictureTaken(
                        (outer as InputDialogFeature.Action.OnPictureTaken).image
                    )
                )
            )
    }
23->{
                val collector=value as FlowCollector<Any?>
                val suggestsRepository=(outer as InputDialogFeature).suggestsRepository
                // Exactly one action is emitted per call: SuggestsLoaded on success or
                // SuggestsLoadFailed with the error.
                suggestsRepository.load().onSuccess { suggests ->
                    collector.emit(InputDialogFeature.Action.SuggestsLoaded(suggests))
                }.onFailure { error ->
                    collector.emit(InputDialogFeature.Action.SuggestsLoadFailed(error))
                }
                Unit
    }
24->{
        val collector=value as FlowCollector<Any?>
                // ApplySuggest is emitted before voice input is stopped, so the chosen suggest is
                // handled first.
                collector.emit(InputDialogFeature.Action.Delegated(InputDialogFeature.DelegatedAction.ApplySuggest((outer as SuggestItem))))
                collector.emit(InputDialogFeature.Action.Voice(VoiceFeature.Action.Stop))
    }
// Wraps a newly obtained image as an ImageReceived action of the image capture sub-feature.
25-> {
            (value as FlowCollector<Any?>).emit(
                MultimodalFeature.Action.ImageCapture(
                    ImageCaptureFeature.Action.ImageReceived(
                        (outer as MultimodalFeature.Action.NewImageObtained).image
                    )
                )
            )
    }
26->{
    val collector=value as FlowCollector<Any?>
                val speechKitFacade=(outer as VoiceFeature).speechKitFacade
                // distinctUntilChanged drops consecutive equal actions. catch sends an upstream
                // error straight to the collector as RecognitionWrapperError, after which
                // onCompletion still emits RecognitionCompleted downstream, so a failed session
                // ends with the error followed by completion.
                speechKitFacade.start()
                    .distinctUntilChanged()
                    .catch { error -> collector.emit(VoiceFeature.RecognizingAction.RecognitionWrapperError(error)) }
                    .onCompletion { emit(VoiceFeature.RecognizingAction.RecognitionCompleted) }
                    .collect { action -> collector.emit(action) }
    }
// Unwraps the throwable from the wrapper error into a delegated RecognitionError.
27->{
        (value as FlowCollector<Any?>).emit(
                VoiceFeature.RecognizingAction.Delegated(
                    VoiceFeature.RecognitionDelegatedAction.RecognitionError(
                        (outer as VoiceFeature.RecognizingAction.RecognitionWrapperError).throwable
                    )
                )
            )
    }
// Forwards recognized text unchanged as a delegated TextChanged action.
28->{
        (value as FlowCollector<Any?>).emit(
                VoiceFeature.Action.Delegated(
                    VoiceFeature.DelegatedAction.TextChanged(
                        (outer as VoiceFeature.RecognitionDelegatedAction.TextChanged).text
                    )
                )
            )
    }
else->{
            // Any classId outside 0 to 28 lands here.
            val answerClient=commonDependencies as GenerativeAnswerClient
            val request=outer as DivPaddingModifier
            val params=buildMap<String,Any?> {
                // request.position is sent as cbir_id, and request.size only when it is non-null,
                // as text.
                put("cbir_id",request.position)
                request.size?.let{ text -> put("text",text) }
                put("session_id",answerClient.sessionIdProvider.invoke())
                put("camera_mode",answerClient.cameraMode)
                // addCommonParams merges the client's common parameters into this same map.
                addCommonParams(this) { answerClient.commonParams() }
            }
            val tokenProvider=answerClient.oauthTokenProvider
            val headers=buildMap<String,String> {
                answerClient.userInfoProvider.getCookies()?.takeUnless { it.isBlank() }?.let { cookies -> put("Cookie",cookies) }
                // The token provider is itself nullable, so both a missing provider and a blank
                // token leave out the Authorization header.
                tokenProvider?.invoke()?.takeUnless { it.isBlank() }?.let { token -> put("Authorization","OAuth $token") }
            }
            // The endpoint is fixed, and only the parameters and headers built above vary from
            // call to call.
            val response=NetworkClient.getWithResult(
                answerClient.networkClient,
                "https://search.example/images-apphost/cbir-generative-answer?cbird=176",
                params,
                headers)
            response.mapCatching { body ->
                val json=JSONObject(body as String)
                try{
                    // Unlike branch 3, both templates and card are required here; a missing one
                    // throws JSONException, which the catch wraps in DivParsingException.
                    val templates=json.getJSONObject("templates")
                    val card=json.getJSONObject("card")
                    val environment=DivParsingEnvironment(parsingErrorLogger)
                    environment.parseTemplates(templates)
                    DivBlurJsonParser.fromJson_2(environment,card)
                } catch (e: Exception) {
                    throw DivParsingException(e)
                }
            }
    }
}
}
