package androidx.compose.runtime

import com.yandex.browser.report.MainReporter

import NAlice.NAliceApi.TLocalIoTSourceHelper

import android.content.Context
import android.net.Uri
import android.os.Bundle

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.changelist.ChangeList


import com.galraro.mvi.`Store$wireWith$3`
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader
import com.yandex.alice.quark.api.experiments.AliceQuarkFlags
import com.yandex.alice.quark.impl.modules.AliceQuarkSpotterModule
import com.yandex.alicekit.core.experiments.ExperimentConfig
import com.yandex.browser.autofill.passwordgenerator.AutofillPasswordGeneratorBottomSheetController
import com.yandex.browser.base.ui.view.BottomSheetDialog
import com.yandex.browser.inside.controller.`InsideEvent$MediaPlayerId`
import com.yandex.browser.lib.promo.features.limiter.model.PromoType
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.lib.tabui.group.movegroups.MoveTabGroupStrategyFactory
import com.yandex.browser.omnibar.bars.address.theme.NativePretendingPaintDataProvider
import com.yandex.browser.onboarding.CommonPopupFactoryImpl
import com.yandex.browser.preferences.SearchNotifier
import com.yandex.browser.rating.AliceFileAttachmentsTabObserver
import com.yandex.browser.shapedetection.BarcodeDetectionImpl
import com.yandex.browser.smartcamera.taptosearch.TapToSearchBottomSheetAction
import com.yandex.browser.summarization.internal.ui.content.SummarizationContentControllerLinearLayout
import com.yandex.browser.summarization.internal.ui.content.recycler.SummarizationContentRvController
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.tabs.videotranslator.ClosePromoBubbleState
import com.yandex.browser.tabs.videotranslator.VideoTranslateBubbleController
import com.yandex.browser.turboapps.api.auth.TurboAppAwareAuthBackendProxy
import com.yandex.browser.turboapps.api.mojom.`AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder` as IdentifyResponder
import com.yandex.browser.uri.handler.UriHandlerResult
import com.yandex.browser.uri.handler.v2.ChainingStrategy
import com.yandex.browser.uri.handler.v2.UriHandlerCallbackObservableDelegate
import com.yandex.browser.uri.handler.v2.UriHandlerManagerResult
import com.yandex.browser.uri.handler.v2.`UriHandlerResultV2$Legacy`
import com.yandex.browser.uri.handler.v2.legacy.LegacyUriHandlerManager
import com.yandex.browser.utils.AlertDialogBuilder
import com.yandex.quark.setup.`RestrictedDependencyKind$Custom`
import com.yandex.quark.spotter.DefaultSpotterModule
import com.yandex.quark.spotter.`SpotterActivationWord$Russian$Alice` as RussianAlice
import com.yandex.xplat.xflags.EqOperation

import jason.statham.core.Cursor

import java.io.File
import java.nio.ByteBuffer
import java.util.UUID

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.chromium.gfx.mojom.PointF
import org.chromium.gfx.mojom.RectF
import org.chromium.mojo.system.SharedBufferHandle
import org.chromium.mojo_base.mojom.BigBufferSharedMemoryRegion
import org.chromium.shape_detection.mojom.BarcodeDetectionResult
import org.chromium.skia.mojom.BitmapN32
import org.chromium.url.GURL
import org.chromium.webshare.mojom.`ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder`

import yads.`bl0$$ExternalSyntheticLambda0`
/** The name under which the menu onboarding builds its finish action (classId 7). */
typealias ComposerCallback = `ComposerImpl$$ExternalSyntheticLambda0`

/**
 * Shared [Function0] whose action is chosen by [classId]; [first], [second] and [third]
 * hold the values captured for that action.
 */
class `ComposerImpl$$ExternalSyntheticLambda0`(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val classId: Int,
) : Function0<Any?> {

    /**
     * Builds the movable-content action (classId 0). The reference is not kept; only the composer,
     * change list and reader are captured.
     */
    internal constructor(
        impl: ComposerImpl,
        list: ChangeList,
        reader: SlotReader,
        reference: MovableContentStateReference,
    ) : this(impl, list, reader, 0)

    /**
     * Each classId casts [first], [second] and [third] to the types that its constructor call
     * stored. A mismatch fails with ClassCastException here rather than at construction time.
     */
    override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                first as ComposerImpl
                second as ChangeList
                third as SlotReader
                // The composer's change list, reader, node-count overrides, provider updates and
                // implicit-root flag are all restored before the throw, so the throw is the only
                // effect; those fields are private to the served runtime.
                throw NullPointerException()
            }

            // Id 1, a copy of the runtime's slot-writer trace building, is built by no file:
            // dropped.
            // Id 2 (with its CreatePublicKeyCredentialController constructor), a copy of the
            // credentials library's create-failure mapping, is built by no file: dropped.

            3 -> {
                val flags = first as ExperimentConfig
                val context = second as Context
                val module = third as AliceQuarkSpotterModule
                val spotterModule: DefaultSpotterModule
                // Both branches build the same directory under filesDir. The flagged branch only
                // passes extra constructor arguments. The cacheDir path is read but not used.
                if (flags.getBooleanValue(AliceQuarkFlags.QUARKENSTEIN)) {
                    val applicationContext = context.applicationContext
                    val filesDir = applicationContext.filesDir.path
                    applicationContext.cacheDir.path
                    val file = File(TLocalIoTSourceHelper.buildSystemPath(filesDir, "/system"))
                    // Ensures the directory exists before its path is handed to the spotter
                    // module. A directory that already exists is left as it is.
                    file.mkdirs()
                    val absolutePath = file.absolutePath
                    val operation = EqOperation(7)
                    spotterModule = DefaultSpotterModule(absolutePath, operation, null, 24)
                } else {
                    val applicationContext = context.applicationContext
                    val filesDir = applicationContext.filesDir.path
                    applicationContext.cacheDir.path
                    val file = File(TLocalIoTSourceHelper.buildSystemPath(filesDir, "/system"))
                    file.mkdirs()
                    val absolutePath = file.absolutePath
                    spotterModule = DefaultSpotterModule(absolutePath)
                }
                // Only the exact word "yandex" selects the Yandex instance. Any other value,
                // including an empty string, gets the default Alice instance.
                val word = if (module.spotterWord == "yandex") {
                    RussianAlice.YANDEX
                } else {
                    RussianAlice.INSTANCE
                }
                spotterModule.spotterWord = `RestrictedDependencyKind$Custom`(word)
                spotterModule
            }

            // Ids 4, 7, 11, 12, 14 and 18 are built by no file and need classes in no file
            // (EssentialMordaViewsWatcherPreDrawListener, HorizontalItemsOnboardingRunnable,
            // PayStickyButtonObserver_Internal, PopupWindowCallback, DivPopupObserver, PortalAmTokenObserver):
            // dropped.

            5 -> {
                val booleanRef = first as Ref.BooleanRef
                val controller = second as AutofillPasswordGeneratorBottomSheetController
                val dialog = third as BottomSheetDialog
                // Set ahead of dismiss() so the flag is already true if dismissal runs callbacks
                // that read it.
                booleanRef.element = true
                controller.reportManager.logPasswordGeneratorEvent("click_use_password")
                dialog.dismiss()
                Unit
            }

            // Ids 6 (vocalization promo view, now VocalizationPromoPopupViewController$ViewFactory),
            // 8 (bottom-sheet show after reset, now BottomSheetAccessor$ShowAfterReset) and 9 (dashboard
            // save, now DashboardDbFacadeRoomImpl$SaveTask) are built by no file: dropped.

            // Id 10 (the slide panel component) moved to MainSlidePanelComponentProvider$CreateComponent,
            // its only creator's class; no file creates it here.

            13 -> {
                val factory = first as MoveTabGroupStrategyFactory
                val uuid = second as UUID
                val tabGroupId = third as TabGroupId
                // True only when the tab model finds a tab with this id in the given group.
                factory.tabModel.findTabById(tabGroupId, uuid) != null
            }

            15 -> {
                val tab = first as ChromiumTab
                val tabObserver = second as AliceFileAttachmentsTabObserver
                val provider = third as NativePretendingPaintDataProvider
                // Clears the disposable after unregistering, so the provider holds no reference to
                // a removed observer.
                tab.removeObserver(tabObserver)
                provider.observerDisposable = null
                Unit
            }

            16 -> {
                val impl = first as CommonPopupFactoryImpl
                val promoId = second as String
                val onShown = third as Function0<*>
                // The show is recorded against the promo id before the caller's onShown runs.
                impl.promoStateController.notifyShowHappened(promoId, PromoType.POPUP)
                onShown.invoke()
                Unit
            }

            17 -> {
                val image = first as BitmapN32
                val responder = second as `ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder`
                val impl = third as BarcodeDetectionImpl
                val imageInfo = image.imageInfo
                var cursor: Cursor? = null
                if (imageInfo != null) {
                    val width = imageInfo.width
                    val height = imageInfo.height
                    val pixelData = image.pixelData
                    // An image is used only if it has info and pixel data, positive width and
                    // height, and an area within the bound. The product is taken in Long so that
                    // large dimensions cannot overflow Int before the check.
                    if (pixelData != null && width > 0 && height > 0 &&
                        width.toLong() * height <= 2305843009213693951L
                    ) {
                        val buffer: ByteBuffer
                        // Tag 0 means the pixels come inline as a byte array. Any other tag means
                        // the shared-memory region is mapped at its full size.
                        if (pixelData.b == 0) {
                            buffer = ByteBuffer.wrap(pixelData.mBytes as ByteArray)
                        } else {
                            val sharedMemory = pixelData.mSharedMemory as BigBufferSharedMemoryRegion
                            val bufferHandle = sharedMemory.bufferHandle
                            val size = sharedMemory.size
                            val flags = SharedBufferHandle.MapFlags.NONE
                            buffer = bufferHandle.map(size)
                        }
                        cursor = Cursor(buffer, width, height, 13)
                    }
                }
                // Images rejected above are answered with an empty result array, so the responder
                // is always called.
                if (cursor == null) {
                    responder.call(emptyArray<BarcodeDetectionResult>())
                    Unit
                } else {
                    val recognizer = impl.recognizer
                    val width = cursor.count
                    val height = cursor.position
                    // One Int per pixel. The byte buffer is read as ints, so it must hold at least
                    // width × height × 4 bytes.
                    val pixels = IntArray(width * height)
                    (cursor.text as ByteBuffer).asIntBuffer().get(pixels)
                    val source = RGBLuminanceSource(width, height, pixels)
                    val binarizer = HybridBinarizer(source)
                    val bitmap = BinaryBitmap(binarizer)
                    val results: Array<Result> = try {
                        val reader = recognizer.holder as GenericMultipleBarcodeReader
                        val hints = recognizer.callback
                        // A search over the whole bitmap; an empty one throws NotFoundException,
                        // so "no barcode" and "not found" both end in an empty array.
                        reader.decodeMultiple(bitmap, hints as Map<DecodeHintType, *>)
                    } catch (e: NotFoundException) {
                        emptyArray()
                    }
                    val detections = ArrayList<BarcodeDetectionResult>(results.size)
                    for (result in results) {
                        val detection = BarcodeDetectionResult(0)
                        val pointCount = result.resultPoints.size
                        // Corner points are copied in the order the decoder reported them.
                        val corners = Array(pointCount) { index ->
                            val corner = PointF(0)
                            val point = result.resultPoints[index]
                            corner.x = point.x
                            corner.y = point.y
                            corner
                        }
                        detection.cornerPoints = corners
                        val box = RectF(0)

                        // Each of the four scans takes the first point in order and replaces it
                        // only on a strict comparison, so ties keep the earlier point. With no
                        // points the box stays at zero origin and zero size. For example, points
                        // (1,5), (4,2) and (3,7) give x 1, y 2, width 3 and height 5.
                        var minXPoint: PointF?
                        if (pointCount == 0) {
                            minXPoint = null
                        } else {
                            minXPoint = corners[0]
                            val lastIndex = pointCount - 1
                            if (lastIndex != 0) {
                                var minX = minXPoint.x
                                for (index in 1..lastIndex) {
                                    val candidate = corners[index]
                                    val candidateX = candidate.x
                                    if (minX.compareTo(candidateX) > 0) {
                                        minXPoint = candidate
                                        minX = candidateX
                                    }
                                }
                            }
                        }
                        box.x = minXPoint?.x ?: 0.0f

                        var minYPoint: PointF?
                        if (pointCount == 0) {
                            minYPoint = null
                        } else {
                            minYPoint = corners[0]
                            val lastIndex = pointCount - 1
                            if (lastIndex != 0) {
                                var minY = minYPoint.y
                                for (index in 1..lastIndex) {
                                    val candidate = corners[index]
                                    val candidateY = candidate.y
                                    if (minY.compareTo(candidateY) > 0) {
                                        minY = candidateY
                                        minYPoint = candidate
                                    }
                                }
                            }
                        }
                        box.y = minYPoint?.y ?: 0.0f

                        var maxXPoint: PointF?
                        if (pointCount == 0) {
                            maxXPoint = null
                        } else {
                            maxXPoint = corners[0]
                            val lastIndex = pointCount - 1
                            if (lastIndex != 0) {
                                var maxX = maxXPoint.x
                                for (index in 1..lastIndex) {
                                    val candidate = corners[index]
                                    val candidateX = candidate.x
                                    if (maxX.compareTo(candidateX) < 0) {
                                        maxXPoint = candidate
                                        maxX = candidateX
                                    }
                                }
                            }
                        }
                        // Width and height are taken from the extreme coordinates, not from point
                        // pairs, so the box is axis-aligned around all corners.
                        box.width = (maxXPoint?.x ?: 0.0f) - box.x

                        var maxYPoint: PointF?
                        if (pointCount == 0) {
                            maxYPoint = null
                        } else {
                            maxYPoint = corners[0]
                            val lastIndex = pointCount - 1
                            if (lastIndex != 0) {
                                var maxY = maxYPoint.y
                                for (index in 1..lastIndex) {
                                    val candidate = corners[index]
                                    val candidateY = candidate.y
                                    if (maxY.compareTo(candidateY) < 0) {
                                        maxYPoint = candidate
                                        maxY = candidateY
                                    }
                                }
                            }
                        }
                        box.height = (maxYPoint?.y ?: 0.0f) - box.y

                        detection.boundingBox = box
                        detection.rawValue = result.text
                        // Formats missing from the map are reported as code 11.
                        val mojoCode = BarcodeDetectionImpl.zXingToMojoCodes.get(result.barcodeFormat) as Int?
                        detection.format = mojoCode ?: 11
                        detections.add(detection)
                    }
                    responder.call(detections.toTypedArray())
                    Unit
                }
            }

            19 -> {
                val scope = first as CoroutineScope
                val state = second as MutableState<Boolean>
                val sheetState = third as AnchoredDraggableState<*>
                // The flag is set before the coroutine is launched, so it is already true when the
                // sheet action starts.
                state.value = true
                scope.launch(block = TapToSearchBottomSheetAction(sheetState, null, 1))
                Unit
            }

            20 -> {
                val onAction = first as Function0<*>
                val scope = second as CoroutineScope
                val sheetState = third as AnchoredDraggableState<*>
                // The caller's action runs synchronously, before the sheet coroutine is launched.
                onAction.invoke()
                scope.launch(block = TapToSearchBottomSheetAction(sheetState, null, 2))
                Unit
            }

            21 -> {
                val layout = first as SummarizationContentControllerLinearLayout
                val gurl = second as GURL
                val alertDialogBuilder = third as AlertDialogBuilder
                val summarizationReporter = layout.summarizationReporter
                val dataType = layout.dataType
                // The event is logged unconditionally here, unlike the recycler variant, which
                // needs a data type.
                MainReporter.logEvent("summarization refresh click", summarizationReporter.refreshEventParam(dataType, gurl) as Map<String, *>)
                (alertDialogBuilder.alertDialogBuilder as Function0<*>).invoke()
                Unit
            }

            22 -> {
                val controller = first as SummarizationContentRvController
                val alertDialogBuilder = second as AlertDialogBuilder
                val gurl = third as GURL
                val dataType = controller.dataType
                // Logging is skipped without a data type, but the dialog action still runs.
                if (dataType != null) {
                    MainReporter.logEvent(
                        "summarization refresh click",
                        controller.summarizationReporter.refreshEventParam(dataType, gurl) as Map<String, *>,
                    )
                }
                (alertDialogBuilder.alertDialogBuilder as Function0<*>).invoke()
                Unit
            }

            23 -> {
                val controller = first as VideoTranslateBubbleController
                val storeCallback = second as `Store$wireWith$3`
                val mediaPlayerId = third as `InsideEvent$MediaPlayerId`
                // Guards the close so the store is notified at most once. The flag is set even
                // when no call is made.
                if (!controller.callbackInvoked) {
                    storeCallback.invoke(mediaPlayerId, ClosePromoBubbleState.CLOSE)
                }
                controller.callbackInvoked = true
                Unit
            }

            24 -> {
                val proxy = first as TurboAppAwareAuthBackendProxy
                val appId = second as String
                val responder = third as IdentifyResponder
                // Forwards to the target with the same responder. The proxy adds nothing to the
                // call.
                proxy.target.identify(appId, responder)
                Unit
            }

            25 -> {
                val proxy = first as TurboAppAwareAuthBackendProxy
                val appId = second as String
                val responder = third as IdentifyResponder
                proxy.target.getCurrentUserId(appId, responder)
                Unit
            }

            26 -> {
                val proxy = first as TurboAppAwareAuthBackendProxy
                val appId = second as String
                val responder = third as IdentifyResponder
                proxy.target.updateUserInfo(appId, responder)
                Unit
            }

            // Id 27 (the story-shown action) moved to DivStoriesTutorialLogic$StoryShownAction, its
            // only creator's package.

            28 -> {
                val legacyManager = first as LegacyUriHandlerManager
                val uri = second as Uri
                val bundle = third as Bundle?
                val manager = legacyManager.manager
                // The origin is -1 when no bundle is given or the bundle lacks the key.
                val from = if (bundle != null) bundle.getInt("EXTRA_URI_HANDLER_FROM", -1) else -1
                val callbacksDelegate = manager.callbacksDelegate as SearchNotifier
                val adapter = (manager.strategy as ChainingStrategy).resolve(uri, from, bundle)
                val managerResult: Any
                if (adapter == null) {
                    managerResult = UriHandlerManagerResult.NoSuitableHandler(uri, from, bundle)
                } else {
                    // The before- and after-handle callbacks are both posted to the UI thread,
                    // while handle() itself runs on the calling thread.
                    val callbacks = UriHandlerCallbackObservableDelegate(callbacksDelegate)
                    callbacks.beforeHandle(uri, from, bundle, adapter)
                    val handlerResult = adapter.handle(uri, from, bundle)
                    callbacks.handled(uri, from, bundle, handlerResult)
                    // Only legacy results are translated. For any other result, invoke returns
                    // null instead of a legacy result.
                    if (handlerResult !is `UriHandlerResultV2$Legacy`) {
                        `bl0$$ExternalSyntheticLambda0`.m()
                        return null
                    }
                    managerResult = UriHandlerManagerResult.Legacy(handlerResult.result)
                }
                // No suitable handler maps to NOT_HANDLED.
                if (managerResult is UriHandlerManagerResult.Legacy) {
                    managerResult.result
                } else {
                    UriHandlerResult.NOT_HANDLED
                }
            }

            // The default kind (the add-to-tablo popup) moved to
            // VideoTranslateAddToTabloPopupController$CreatePopup; no file creates it here.
            else -> throw IllegalStateException("kind $classId: created by no file")
        }
    }
}
