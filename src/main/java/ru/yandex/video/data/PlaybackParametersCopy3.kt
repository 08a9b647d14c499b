package ru.yandex.video.data

import android.content.Context
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.params.OutputConfiguration
import android.hardware.camera2.params.SessionConfiguration
import android.media.ImageReader
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.emoji2.text.`ConcurrencyHelpers$$ExternalSyntheticLambda0`
import androidx.pdf.util.PreconditionsApp
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnScrollListener
import coil.compose.`UtilsKt$contentDescription$1`
import com.galraro.time.TimeKt
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters
import com.google.android.material.sidesheet.LeftSheetDelegateApp as LeftSheetDelegate
import com.google.common.collect.ImmutableList
import com.yandex.android.beacon.SendBeaconManager
import com.yandex.browser.rating.TabGridViewHolderFactory
import com.yandex.div.core.state.DivPathUtils
import com.yandex.div.core.state.`DivPathUtils$getIds$1`
import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.divs.DivActionBeaconSender
import com.yandex.div.core.view2.divs.DivCollectionAdapter.DiffUtilCallback
import com.yandex.div.core.view2.divs.DivStateBinder
import com.yandex.div.core.view2.divs.gallery.DivGalleryAdapter
import com.yandex.div.core.view2.divs.pager.DivPagerAdapter
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder
import com.yandex.div.core.view2.divs.widgets.DivBorderDrawer
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import com.yandex.div.core.view2.divs.widgets.DivRecyclerView
import com.yandex.div.core.view2.divs.widgets.DivStateLayout
import com.yandex.div.core.view2.divs.widgets.DivTabsLayout
import com.yandex.div.internal.KLog
import com.yandex.div.internal.Log
import com.yandex.div.internal.widget.indicator.PagerIndicatorView
import com.yandex.div.internal.widget.tabs.TabTitlesLayoutView
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.json.expressions.MutableExpressionList
import com.yandex.div.storage.DivStorageImpl
import com.yandex.div.storage.database.ReadState
import com.yandex.div2.DivAction
import com.yandex.div2.DivBorder
import com.yandex.div2.DivCollectionItemBuilder
import com.yandex.div2.DivTabs
import com.yandex.div2.DivTabs.TabTitleStyle
import com.yandex.div2.DivVideo
import com.yandex.divpro.core.ScreenViewController
import com.yandex.divpro.data.ScreenData
import com.yandex.imagesearch.preview.`CameraSurfaceController$$ExternalSyntheticLambda2`
import com.yandex.iot.qr.ui.QrActivityModule
import core.visibility.OnScrollListener as VisibilityScrollListener
import io.ktor.client.request.HttpRequestData
import io.ktor.http.HttpHeaders
import io.ktor.http.content.OutgoingContent
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import okhttp3.HttpUrl
import okio.BufferedSource
import org.burnoutcrew.reorderable.ReorderableLazyListState
import org.chromium.media.`VideoCaptureCamera2$CrPreviewSessionListener` as CrPreviewSessionListener
import org.chromium.ui.DropdownLayoutChangeListener
import org.threeten.bp.chrono.ChronoPeriodApp as ChronoPeriod
import ru.yandex.mt.translate.ocr.OcrResultProcessorNewTextImpl
import ru.yandex.mt.translate.realtime.ocr.impl.camera.CameraSessionImpl
import ru.yandex.mt.translate.realtime.ocr.impl.camera.`CameraSessionImpl$capture$captureCallback$1`
import ru.yandex.mt.translate.realtime.ocr.impl.camera.`CameraSessionImpl$createCaptureSession$captureSessionCallback$1`
import ru.yandex.mt.translate.realtime.ocr.impl.camera.CameraSessionSize
import ru.yandex.mt.translate.realtime.ocr.impl.camera.CameraSessionState
import ru.yandex.mt.word_dictionary.models.AdjectiveDataDe
import ru.yandex.mt.word_dictionary.models.`WordInflectionDe$Adjective`
import ru.yandex.searchplugin.morda.div.AccountUserInfo
import ru.yandex.video.ab.config.AbConfig
import ru.yandex.video.ab.config.AbFlags
import ru.yandex.video.ab.config.features.CodecInitializationConfig
import ru.yandex.video.data.dto.VideoData
import ru.yandex.video.player.PlayerAnalyticsObserver
import ru.yandex.video.player.error_handling.ErrorHandlingDecision
import ru.yandex.video.player.impl.trackselection.TargetFormatTrackSelectionConfig
import ru.yandex.video.player.impl.trackselection.TargetFormatTrackSelectorFactory
import ru.yandex.video.player.parameters.PlayerDelegateParameters
import ru.yandex.video.player.parameters.StuckStalledConfig
import ru.yandex.video.player.provider.DrmTypeProvider
import ru.yandex.video.player.tracking.LoadCanceled
import ru.yandex.video.player.tracking.StrmManager
import yads.zc3

/**
 * This is a single Function1 whose behaviour is selected by classId. Each branch casts the three
 * captured values and the argument to its own types, so a mismatch throws ClassCastException. Most
 * branches return Unit. The header branch returns a String, the hyphenation branch returns
 * List<String>, and the track selector branch returns a factory.
 */
class PlaybackParametersCopy3(val startPosition: Any?, val additionalParameters: Any?, val target: Any?, val classId: Int) : Function1<Any?, Any?> {
    /**
     * The binder is not kept. The layout, resolver and optional style are captured for branch 7.
     */
    constructor(divTabsBinder: DivTabsBinder, divTabsLayout: DivTabsLayout, expressionResolver: ExpressionResolver, tabTitleStyle: TabTitleStyle?) : this(divTabsLayout, expressionResolver, tabTitleStyle, 7)

    /**
     * The state layout is not kept. The binder, view and resolver are captured for branch 1.
     */
    constructor(divStateBinder: DivStateBinder, div2View: Div2View, expressionResolver: ExpressionResolver, divStateLayout: DivStateLayout) : this(divStateBinder, div2View, expressionResolver, 1)

    /**
     * The extra value is dropped, and only the other three are captured.
     */
    constructor(startPosition: Any?, additionalParameters: Any?, extra: Any?, target: Any?, classId: Int) : this(startPosition, additionalParameters, target, classId)

    /**
     * The content and both providers are captured for the header lookup in branch 14.
     */
    constructor(content: OutgoingContent, userAgentProvider: Function1<String, String?>, headersProvider: Function1<String, List<String>?>) : this(content, userAgentProvider, headersProvider, 14)

    override operator fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> {
                // Start position and extra parameters come from the captured values. Everything
                // else is copied from the target parameters.
                val builder = p1 as PlaybackParameters.Builder
                builder.startPosition = startPosition as Long?
                builder.additionalParameters = additionalParameters as Map<String, String>?
                builder.adParameters = (target as PlaybackParameters).adParameters
                builder.playerAnalyticsData = (target as PlaybackParameters).playerAnalyticsData
                builder.disableAudioFromStart = (target as PlaybackParameters).disableAudioFromStart
                builder.prepareWithoutInitCodecs = (target as PlaybackParameters).prepareWithoutInitCodecs
                builder.preferredH264 = (target as PlaybackParameters).preferredH264
                builder.drmParameters = (target as PlaybackParameters).drmParameters
                return Unit
            }
            1 -> {
                val divAction = p1 as DivAction
                (startPosition as DivStateBinder).div2Logger.logSwipedAway(additionalParameters as Div2View, divAction)
                val divActionBeaconSender = (startPosition as DivStateBinder).divActionBeaconSender
                val expressionResolver = target as ExpressionResolver
                val logUrl = divAction.logUrl
                if (logUrl != null) {
                    val uri = logUrl.evaluate(expressionResolver)
                    if (uri != null) {
                        // Nothing is sent unless the logUrl evaluates to a URI that passes the
                        // http scheme check and swipe-out beacons are enabled. An unsupported
                        // scheme is only logged.
                        if (!DivActionBeaconSender.isHttpScheme(uri.scheme)) {
                            if (Log.isAtLeast(2)) {
                                KLog.print(5, "DivActionBeaconSender", "Trying to send beacon with unsupported URL '$uri'")
                            }
                        } else if (divActionBeaconSender.isSwipeOutBeaconsEnabled) {
                            val sendBeaconManager = divActionBeaconSender.sendBeaconManagerLazy.get() as SendBeaconManager?
                            if (sendBeaconManager == null) {
                                // A missing SendBeaconManager means no beacon is sent. The failure
                                // is raised only when logging is enabled.
                                if (Log.`sEnabled$1`) {
                                    Log.fail("SendBeaconManager was not configured")
                                }
                            } else {
                                val headers = LinkedHashMap<String, String>()
                                val referer = divAction.referer
                                if (referer != null) {
                                    // The Referer header is added only when the action defines
                                    // one.
                                    headers["Referer"] = referer.evaluate(expressionResolver).toString()
                                }
                                sendBeaconManager.addUrl(uri, headers, divAction.payload)
                            }
                        }
                    }
                }
                return Unit
            }
            2 -> {
                (startPosition as zc3).invoke(PreconditionsApp.createSource(additionalParameters as DivVideo, target as ExpressionResolver))
                return Unit
            }
            3 -> {
                // A gallery with no adapter is left untouched.
                val divGalleryAdapter = (startPosition as DivRecyclerView).adapter as DivGalleryAdapter?
                if (divGalleryAdapter != null) {
                    val list = TimeKt.build(
                        additionalParameters as DivCollectionItemBuilder,
                        (target as BindingContext).expressionResolver
                    )
                    // The diff runs from the adapter's current list to the freshly built one with
                    // move detection on. Ids and element subscriptions are rebuilt only after the
                    // updates are dispatched.
                    val itemList = divGalleryAdapter.itemList
                    DiffUtil.calculateDiff(
                        DiffUtilCallback(0, list, itemList),
                        true
                    ).dispatchUpdatesTo(
                        TabGridViewHolderFactory(
                            divGalleryAdapter,
                            29,
                            list,
                            false
                        )
                    )
                    divGalleryAdapter.ids = DivPathUtils.getIds(
                        itemList,
                        `DivPathUtils$getIds$1`.`INSTANCE$2`, `DivPathUtils$getIds$1`.`INSTANCE$3`
                    )
                    divGalleryAdapter.subscribeOnElements()
                }
                return Unit
            }
            4 -> {
                val booleanValue = p1 as Boolean
                val recyclerView = target as RecyclerView
                val ref = additionalParameters as kotlin.jvm.internal.Ref.ObjectRef<OnScrollListener?>
                val divPagerView = startPosition as DivPagerView
                val divPagerAdapter = divPagerView.viewPager.adapter as? DivPagerAdapter
                if (divPagerAdapter != null && divPagerAdapter.infiniteScrollEnabled != booleanValue) {
                    divPagerAdapter.infiniteScrollEnabled = booleanValue
                    divPagerAdapter.notifyItemRangeChanged(0, divPagerAdapter.itemsToShow.size)
                    val pagerView = divPagerAdapter.pagerView
                    // The index moves by 2 in opposite directions when infinite scroll is turned
                    // on or off, so toggling on and then off returns to the same index.
                    pagerView.currentItem = pagerView.currentItem + if (booleanValue) 2 else -2
                }
                // The listener is created once and kept in ref. Later calls then remove the same
                // instance that was added, and removing a different instance would leave the
                // original attached.
                val onScrollListener = ref.element
                if (booleanValue) {
                    var listener = onScrollListener
                    if (listener == null) {
                        listener = VisibilityScrollListener(divPagerView, 8)
                        ref.element = listener
                    }
                    recyclerView.addOnScrollListener(listener)
                } else if (onScrollListener != null) {
                    recyclerView.removeOnScrollListener(onScrollListener)
                }
                return Unit
            }
            5 -> {
                val divPagerView2 = startPosition as DivPagerView
                val adapter2 = divPagerView2.viewPager.adapter as DivPagerAdapter?
                if (adapter2 != null) {
                    val list2 = TimeKt.build(
                        additionalParameters as DivCollectionItemBuilder,
                        (target as BindingContext).expressionResolver
                    )
                    val itemList = adapter2.itemList
                    val size = itemList.size
                    // removedItems is reset before the diff, so after dispatch it counts only
                    // removals from this update. size and currentItem are captured before the list
                    // changes.
                    adapter2.removedItems = 0
                    val pagerView = adapter2.pagerView
                    val currentItem = pagerView.currentItem
                    DiffUtil.calculateDiff(
                        DiffUtilCallback(0, list2, itemList),
                        true
                    ).dispatchUpdatesTo(
                        TabGridViewHolderFactory(
                            adapter2,
                            29,
                            list2,
                            false
                        )
                    )
                    adapter2.ids = DivPathUtils.getIds(
                        itemList,
                        `DivPathUtils$getIds$1`.`INSTANCE$2`, `DivPathUtils$getIds$1`.`INSTANCE$3`
                    )
                    adapter2.subscribeOnElements()
                    // Every old item was removed, so restore the previous position
                    if (adapter2.removedItems == size) {
                        pagerView.currentItem = currentItem
                    }
                    val onItemsCountChange = divPagerView2.pagerOnItemsCountChange
                    if (onItemsCountChange != null) {
                        val pagerIndicatorView =
                            (onItemsCountChange as `CameraSurfaceController$$ExternalSyntheticLambda2`).`f$0` as PagerIndicatorView
                        val indicatorsStripDrawer = pagerIndicatorView.stripDrawer
                        // The indicator redraws only if its strip drawer already exists.
                        if (indicatorsStripDrawer != null) {
                            pagerIndicatorView.update(indicatorsStripDrawer)
                        }
                    }
                    val recyclerView = divPagerView2.recyclerView
                    if (recyclerView != null) {
                        // The pager's logical current item is mapped to an adapter position before
                        // scrolling.
                        recyclerView.scrollToPosition(
                            adapter2.realItemPosition(
                                divPagerView2.currentItem
                            )
                        )
                    }
                    divPagerView2.viewPager.addOnLayoutChangeListener(
                        DropdownLayoutChangeListener(
                            divPagerView2,
                            17
                        )
                    )
                }
                return Unit
            }
            6 -> {
                val titleLayout = target as TabTitlesLayoutView<*>
                val expressionResolver = additionalParameters as ExpressionResolver
                val divTabs = startPosition as DivTabs
                val tabTitleStyle = divTabs.tabTitleStyle ?: DivTabsBinder.DEFAULT_TAB_TITLE_STYLE
                val paddings = tabTitleStyle.paddings
                val titlePaddings = divTabs.titlePaddings
                val expression: Expression<Long>? = tabTitleStyle.lineHeight
                // Without an explicit line height, use 1.3 of the font size
                val l = if (expression != null) {
                    expression.evaluate(expressionResolver).toLong()
                } else {
                    (tabTitleStyle.fontSize.evaluate(expressionResolver).toFloat() * 1.3f).toLong()
                }
                val l2 = paddings.top.evaluate(expressionResolver).toLong() + l
                val l3 = paddings.bottom.evaluate(expressionResolver).toLong() + l2
                val l4 = titlePaddings.top.evaluate(expressionResolver).toLong() + l3
                val l5 = titlePaddings.bottom.evaluate(expressionResolver).toLong() + l4
                val displayMetrics = titleLayout.resources.displayMetrics
                titleLayout.layoutParams.height = LeftSheetDelegate.spToPx(l5, displayMetrics)
                return Unit
            }
            7 -> {
                val titleLayout2 = (startPosition as DivTabsLayout).titleLayout
                val expressionResolver2 = additionalParameters as ExpressionResolver
                val style = target as TabTitleStyle?
                DivTabsBinder.applyStyle(titleLayout2, expressionResolver2, style ?: DivTabsBinder.DEFAULT_TAB_TITLE_STYLE)
                return Unit
            }
            8 -> {
                val drawer = startPosition as DivBorderDrawer
                drawer.applyBorder(additionalParameters as DivBorder, target as ExpressionResolver)
                // The view is invalidated so the new border is drawn.
                drawer.view.invalidate()
                return Unit
            }
            9 -> {
                (startPosition as Function1<Any?, Any?>).invoke((additionalParameters as MutableExpressionList<*>).evaluate(target as ExpressionResolver))
                return Unit
            }
            10 -> {
                val readState = p1 as ReadState
                val cursor = readState.cursor
                // An empty cursor, or one that cannot move to its first row, adds nothing.
                if (cursor.count != 0 && cursor.moveToFirst()) {
                    do {
                        val rawJson = DivStorageImpl.CursorDrivenRawJson(startPosition as DivStorageImpl, cursor)
                        if ((additionalParameters as `UtilsKt$contentDescription$1`).invoke(rawJson) as Boolean) {
                            (target as LinkedHashSet<String>).add(rawJson.id)
                        }
                        // The wrapper reads the shared cursor, so it is marked invalid once the
                        // cursor is about to move. Its id was taken before that point.
                        rawJson.cursorInvalid = true
                    } while (cursor.moveToNext())
                }
                return Unit
            }
            11 -> {
                val readState4 = p1 as ReadState
                val cursor4 = readState4.cursor
                if (cursor4.count != 0 && cursor4.moveToFirst()) {
                    do {
                        val rawDataAndMetadata = DivStorageImpl.CursorDrivenRawDataAndMetadata(startPosition as DivStorageImpl, cursor4)
                        // Only rows accepted by the predicate have their ids collected.
                        if ((additionalParameters as Function1<Any?, Any?>).invoke(rawDataAndMetadata) as Boolean) {
                            (target as LinkedHashSet<String>).add(rawDataAndMetadata.id)
                        }
                        rawDataAndMetadata.cursorInvalid = true
                    } while (cursor4.moveToNext())
                }
                return Unit
            }
            12 -> {
                val intValue = (p1 as Number).toInt()
                val screenViewController = startPosition as ScreenViewController
                // An index outside the list throws. The screen is recorded as showing before the
                // presenter is notified.
                val screenData = (additionalParameters as List<*>)[intValue] as ScreenData
                val presenter = target as QrActivityModule
                screenViewController.showingScreen = screenData
                presenter.onSuccess(screenData)
                return Unit
            }
            13 -> {
                val buffer = p1 as ByteBuffer
                val intRef = startPosition as kotlin.jvm.internal.Ref.IntRef
                // The result of read, which is -1 once the source is exhausted, is handed back
                // through intRef.
                val read = try {
                    (additionalParameters as BufferedSource).read(buffer)
                } catch (th: Throwable) {
                    // A java.net timeout is rewrapped as the Ktor timeout carrying the request
                    // data. Other throwables are rethrown unchanged.
                    throw if (th is SocketTimeoutException) {
                        io.ktor.client.plugins.SocketTimeoutException(target as HttpRequestData, th)
                    } else {
                        th
                    }
                }
                intRef.element = read
                return Unit
            }
            14 -> {
                val str = p1 as String
                val outgoingContent = startPosition as OutgoingContent
                // Content-Length and Content-Type come from the content itself, and an unset value
                // yields "".
                if (str == HttpHeaders.ContentLength) {
                    val contentLength = outgoingContent.contentLength
                        ?: return ""
                    return contentLength.toString()
                } else if (str == HttpHeaders.ContentType) {
                    val contentType = outgoingContent.contentType
                        ?: return ""
                    return contentType.toString()
                } else if (str == HttpHeaders.UserAgent) {
                    // User-Agent is looked up first in the content headers, then through the
                    // provider, and falls back to "Ktor client".
                    return outgoingContent.headers.get(HttpHeaders.UserAgent)
                        ?: (additionalParameters as Function1<String, String?>).invoke(HttpHeaders.UserAgent)
                        ?: "Ktor client"
                } else {
                    // Other headers come from the content, then the provider. Multiple values are
                    // joined with ";", so ["a", "b"] gives "a;b", and an unknown header gives "".
                    val all = outgoingContent.headers.getAll(str)
                        ?: (target as Function1<String, List<String>?>).invoke(str)
                        ?: emptyList()
                    return all.joinToString(";")
                }
            }
            15 -> {
                val longValue = (p1 as Number).toLong()
                val longRef = startPosition as kotlin.jvm.internal.Ref.LongRef
                val element = longRef.element
                // 0 marks the first frame, whose timestamp is stored as the origin. Later frames
                // compute the scroll offset from the time elapsed since that origin, which is
                // never advanced here. A real timestamp of 0 would be taken as unset.
                if (element == 0L) {
                    longRef.element = longValue
                } else {
                    val floatRef = additionalParameters as kotlin.jvm.internal.Ref.FloatRef
                    val reorderableLazyListState = target as ReorderableLazyListState
                    floatRef.element = reorderableLazyListState.calcAutoScrollOffset(
                        reorderableLazyListState.maxScrollPerFrame,
                        longValue - element
                    )
                }
                return Unit
            }
            16 -> {
                p1 as String
                val hyphenator = (startPosition as OcrResultProcessorNewTextImpl).hyphenator
                return hyphenator.hyphenate(additionalParameters as String, target as String)
            }
            // This runs when the camera device is delivered and builds the capture session on it.
            17 -> {
                val camera = p1 as CameraDevice
                val cameraSession = startPosition as CameraSessionImpl
                val size = additionalParameters as CameraSessionSize
                val size2 = target as CameraSessionSize
                val closedState = CameraSessionState.Closed
                try {
                    // Each session holds at most one device, picture reader, preview reader and
                    // preview size. A surplus object is closed before the exception, so nothing is
                    // left open.
                    if (!cameraSession.cameraDeviceRef.compareAndSet(null, camera)) {
                        camera.close()
                        throw IllegalStateException("cameraDevice is already exist")
                    }
                    // Each step re-checks cameraState against Closed. Any other state throws
                    // InterruptedException, and setup stops before the next resource is created.
                    if (cameraSession.cameraState != closedState) {
                        throw InterruptedException()
                    }
                    val reader = ImageReader.newInstance(size.width, size.height, 256, 1)
                    if (!cameraSession.pictureImageReaderRef.compareAndSet(null, reader)) {
                        reader.close()
                        throw IllegalStateException("pictureImageReader is already exist")
                    }
                    if (cameraSession.cameraState != closedState) {
                        throw InterruptedException()
                    }
                    val reader2 = ImageReader.newInstance(size2.width, size2.height, 35, 5)
                    if (!cameraSession.previewImageReaderRef.compareAndSet(null, reader2)) {
                        reader2.close()
                        throw IllegalStateException("previewImageReader is already exist")
                    }
                    // A preview size that is already set makes check throw IllegalStateException,
                    // which is handled by the catch below like the other failures.
                    check(cameraSession.previewSizeRef.compareAndSet(null, size2))
                    // A missing handler throws IllegalArgumentException with this message. The
                    // catch below passes it to closeAll.
                    val cameraHandler = requireNotNull(cameraSession.cameraHandlerRef.get()) { "cameraHandler is not present" }
                    if (cameraSession.cameraState != closedState) {
                        throw InterruptedException()
                    }
                    reader.setOnImageAvailableListener(CameraSessionImpl.PictureImageReaderListener(size, cameraSession.listenerRef, `CameraSessionImpl$capture$captureCallback$1`(cameraSession, 1)), cameraHandler.requireHandler())
                    if (cameraSession.cameraState != closedState) {
                        throw InterruptedException()
                    }
                    reader2.setOnImageAvailableListener(CameraSessionImpl.PreviewImageReaderListener(cameraSession.listenerRef, `CameraSessionImpl$capture$captureCallback$1`(cameraSession, 2)), cameraHandler.requireHandler())
                    if (cameraSession.cameraState != closedState) {
                        throw InterruptedException()
                    }
                    val crPreviewSessionListener = CrPreviewSessionListener(`CameraSessionImpl$createCaptureSession$captureSessionCallback$1`(cameraSession, 0), `CameraSessionImpl$createCaptureSession$captureSessionCallback$1`(cameraSession, 1))
                    // API 30 and above use the SessionConfiguration overload with an executor.
                    // Older versions use the list-of-surfaces overload with a Handler.
                    if (Build.VERSION.SDK_INT >= 30) {
                        camera.createCaptureSession(SessionConfiguration(0, listOf(OutputConfiguration(reader.surface), OutputConfiguration(reader2.surface)), `ConcurrencyHelpers$$ExternalSyntheticLambda0`(cameraHandler, 3), crPreviewSessionListener))
                    } else {
                        camera.createCaptureSession(listOf(reader.surface, reader2.surface), crPreviewSessionListener, cameraHandler.requireHandler())
                    }
                } catch (e: Exception) {
                    // Everything is released on any failure. An interruption is passed as null so
                    // it is not reported as an error, while other exceptions are passed on.
                    cameraSession.closeAll(if (e is InterruptedException) null else e)
                }
                return Unit
            }
            18 -> {
                val intValue2 = (p1 as Number).toInt()
                val selectedIndex = additionalParameters as SnapshotMutableIntStateImpl
                selectedIndex.intValue = intValue2
                (target as MutableState<AdjectiveDataDe>).value = (startPosition as `WordInflectionDe$Adjective`).data[selectedIndex.intValue]
                return Unit
            }
            19 -> {
                p1 as VideoData
                val drmTypeProvider = (startPosition as AccountUserInfo).missingCardReporter as DrmTypeProvider
                val context = additionalParameters as Context
                ImmutableList.of<Any>()
                ImmutableList.of<Any>()
                ImmutableList.of<Any>()
                ImmutableList.of<Any>()
                HashMap<Any, Any>()
                HashSet<Any>()
                val builder = Parameters.Builder(context)
                val flags = target as AbFlags
                // The video data is not read. The track selector is built from the context
                // defaults and the mono-bitrate flags.
                return TargetFormatTrackSelectorFactory(
                    drmTypeProvider,
                    Parameters(builder),
                    TargetFormatTrackSelectionConfig(
                        flags.enableSelectMonoBitrateInListSDK,
                        flags.degradationStepsMonoBitrateInListSDK
                    ),
                    4
                )
            }
            20 -> {
                val builder2 = p1 as PlayerDelegateParameters.Builder
                builder2.reportBuilder = startPosition as ChronoPeriod
                builder2.strmEventLogger = AccountUserInfo(additionalParameters as StrmManager)
                // Multiplatform load control is always enabled, regardless of the flags.
                builder2.useMultiplatformLoadControl = true
                val flags: AbFlags = (target as AbConfig).flags
                builder2.useMultiplatformBandwidthEstimator = flags.useMultiplatformBandwidthEstimator
                builder2.useMultiplatformBandwidthEstimatorWithPlatformSync = flags.useMultiplatformBandwidthEstimatorWithPlatformSync
                builder2.enableCodecTelemetryReportLogger = flags.enableCodecTelemetryReportLogger
                builder2.codecRecoverStrategy = flags.codecRecoverStrategy
                builder2.codecRecoverStrategyAttempts = flags.codecRecoverStrategyAttempts
                val codecInitializationConfig: CodecInitializationConfig = flags.codecInitializationConfig
                builder2.shouldTryInitCodecsWithRetries = codecInitializationConfig.shouldTryInitCodecsWithRetries
                builder2.initCodecRetriesCount = codecInitializationConfig.retriesCount
                builder2.useIncrementalCodecInitTimeout = codecInitializationConfig.useIncrementalCodecInitTimeout
                builder2.initCodecTimeoutMs = codecInitializationConfig.timeoutMs
                builder2.disableTooEarlyMediaCodecNativeReleaseReturnWorkaround = flags.disableTooEarlyMediaCodecNativeReleaseReturnWorkaround
                builder2.useNotDeprecatedExoPlayer = flags.useNotDeprecatedExoPlayer
                builder2.useSurfaceControl = flags.useSurfaceControl
                builder2.codecTelemetryReportLoggerRecordsCount = flags.codecTelemetryReportLoggerRecordsCount
                builder2.modelsNeedsSetOutputSurfaceWorkaround = flags.modelsNeedsSetOutputSurfaceWorkaround
                builder2.enableAsyncDecoderQueue = flags.enableAsyncDecoderQueue
                builder2.enableUseLastBandwidthEstimate = flags.useLastBandwidthEstimate
                builder2.ignoreSeekOnSamePosition = flags.ignoreSeekOnSamePosition
                // Stalled detection gets a config only when its flag is on, and is null otherwise.
                builder2.stuckStalledConfig = if (flags.stuckStalledEnabled) {
                    StuckStalledConfig(
                        flags.stuckStalledMinimumBufferForAlertMs,
                        flags.stuckStalledAlarmPeriodMs,
                        flags.stuckStalledFatalOnlyIfShouldContinueLoadingIsFalse,
                        flags.stuckStalledProduceJustNonFatalErrors,
                        flags.stuckStalledWatchOnlySeekStalled
                    )
                } else {
                    null
                }
                return Unit
            }
            21 -> {
                val builder3 = p1 as PlaybackParameters.Builder
                builder3.startPosition = startPosition as Long?
                builder3.preferredH264 = (additionalParameters as ErrorHandlingDecision.RepeatPrepare).preferredH264
                val preparingParams = target as PlayerAnalyticsObserver.PreparingParams?
                builder3.isOffline = if (preparingParams != null) preparingParams.isOffline else null
                builder3.manifestDataSourceParameters = if (preparingParams != null) preparingParams.manifestDataSourceParameters else null
                builder3.chunkDataSourceParameters = if (preparingParams != null) preparingParams.chunkDataSourceParameters else null
                return Unit
            }
            else -> {
                // Any classId not matched above lands here. Track and data types outside the
                // listed codes are reported as UNKNOWN.
                val builder4 = p1 as LoadCanceled.Builder
                val httpUrl = startPosition as HttpUrl
                builder4.host = httpUrl.host
                builder4.uri = httpUrl.toString()
                val loadEventInfo = additionalParameters as LoadEventInfo
                builder4.loadDurationMs = loadEventInfo.loadDurationMs
                builder4.bytesLoaded = loadEventInfo.bytesLoaded
                val mediaLoadData = target as MediaLoadData
                builder4.trackType = when (mediaLoadData.trackType) {
                    -2 -> "TRACK_TYPE_NONE"
                    0 -> "TRACK_TYPE_DEFAULT"
                    1 -> "TRACK_TYPE_AUDIO"
                    2 -> "TRACK_TYPE_VIDEO"
                    3 -> "TRACK_TYPE_TEXT"
                    4 -> "TRACK_TYPE_IMAGE"
                    5 -> "TRACK_TYPE_METADATA"
                    6 -> "TRACK_TYPE_CAMERA_MOTION"
                    else -> "TRACK_TYPE_UNKNOWN"
                }
                builder4.trackFormat = mediaLoadData.trackFormat.toString()
                builder4.dataType = when (mediaLoadData.dataType) {
                    1 -> "DATA_TYPE_MEDIA"
                    2 -> "DATA_TYPE_MEDIA_INITIALIZATION"
                    3 -> "DATA_TYPE_DRM"
                    4 -> "DATA_TYPE_MANIFEST"
                    5 -> "DATA_TYPE_TIME_SYNCHRONIZATION"
                    6 -> "DATA_TYPE_AD"
                    else -> "DATA_TYPE_UNKNOWN"
                }
                return Unit
            }
        }
    }
}
