/*
 * Holds several unrelated callbacks in one Function1 object: the integer id picks which branch of
 * invoke runs, and the six untyped slots carry that branch's captured values. Each branch casts
 * its slots and its argument to the types it expects, so the slot order set by the constructor
 * must match the order the branch reads. Branches 0 and the default continue new-card payment
 * flows by returning a chained promise. The others build lazy list content, handle a download menu
 * click, dismiss a logout sheet, fill analytics params, or set up a scalable camera layout.
 */
package com.yandex.xplat.payment.sdk

import J.N

import android.content.Context
import android.graphics.RectF
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.`ModalBottomSheetKt$ModalBottomSheet$4$1`
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.core.content.FileProvider

import coil.util._Collections

import com.yandex.alicekit.core.utils.dimenF
import com.yandex.browser.autofill.accessorysheet.personaldata.ui.PersonalDataAccessoryBlockKt
import com.yandex.browser.books.ioc.RootComponent
import com.yandex.browser.books.ioc.`Yatagan$RootComponent$BookShareController`
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.config.FeaturesCommon
import com.yandex.browser.download.manager.data.DownloadItem
import com.yandex.browser.download.manager.data.ExtraDownloadsModel
import com.yandex.browser.download.manager.ui.ExternalAppsHelper
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.lib.customtab.omnibar.compose.view.menu.MenuPopupLambda0
import com.yandex.browser.lib.slidepanel.UtilsObserveContent
import com.yandex.browser.lib.tab.sync.TabSyncerReporter
import com.yandex.browser.pdf.ui.compose.PdfViewerErrorLambda2
import com.yandex.browser.tabs.books.BooksLibBridge
import com.yandex.browser.utils.ExternalOptional
import com.yandex.chatlist.presentation.common.views.chipsfilter.ChipsFilterItemsIndexed
import com.yandex.div.DivTabsBlock
import com.yandex.iot.qr_multiple.ui.ui.components.QrCodeListItems
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomsheetWish
import com.yandex.smartcam.BottomSheetHeightProvider
import com.yandex.smartcam.RealtimeDetectionModeController
import com.yandex.smartcam.SmartCameraView
import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcam.detection.Box
import com.yandex.smartcam.tracking.view.TrackingResultsView
import com.yandex.smartcam.view.ScalableLayout
import com.yandex.smartcamera.bottomsheet.BaseBottomSheetResultsViewHolder
import com.yandex.smartcamera.bottomsheet.behavior.AutoscrollBehavior
import com.yandex.smartcamera.homework.HomeworkModeFacade
import com.yandex.smartcamera.multiplatform.analytics.Analytics.ParamsBuilder
import com.yandex.smartcamera.text.TextModeFacadeLambda0
import com.yandex.smartcamera.text.TextModeFacadeLambda3
import com.yandex.xplat.common.BooleanJSONItem
import com.yandex.xplat.common.StringJSONItem
import com.yandex.xplat.eventus.common.EventusEvent
import com.yandex.xplat.eventus.common.EventusRegistry
import com.yandex.xplat.eventus.common.ValueMapBuilder
import com.yandex.yazeka.R

import flex.network.cache.model.Headers

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.chromium.base.MultiFunctionAdapter
import org.chromium.components.browser_ui.share.ShareParams
import org.chromium.ui.base.ActivityWindowAndroid
import org.chromium.url.GURL

import ru.talnetro.bouncycastle.asn1.shareWithSystemShareSheetUi

import yads.a42

// Function1 shared by several call sites; [id] selects which body runs.
class BillingServiceLambda7(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val id: Int
) : Function1 <Any?, Any?> {

    /**
     * Maps analytics values into the slots branch 4 reads: box to arg0, markerId to arg1, view to
     * arg2, cbirId to arg3, then detectorType and detectorClass, with id 4; logsProvider is not
     * placed in any slot.
     */
    constructor(
        cbirId: String,
        box: Box,
        logsProvider: LogsProviderImpl,
        markerId: String,
        view: String,
        detectorType: String,
        detectorClass: String
    ) : this(box, markerId, view, cbirId, detectorType, detectorClass, 4)

    /**
     * Places email in arg1 ahead of card, token, headers and title, and passes id 6, which no
     * explicit branch matches, so invoke runs the default branch.
     */
    constructor(
        synchronizer: PaymentRequestSynchronizer,
        card: NewCard,
        token: String,
        headers: Headers?,
        title: DivTabsBlock.Item.Title?,
        email: String
    ) : this(synchronizer, email, card, token, headers, title, 6)

    /**
     * Dispatches on id and casts p1 to the type that branch expects; a mismatched slot or argument
     * type throws ClassCastException rather than returning a value.
     */
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                val values = arg0 as PaymentValues
                val service = arg1 as BillingService
                val card = arg2 as NewCard
                val email = arg3 as String
                val headers = arg4 as Headers?
                val title = arg5 as DivTabsBlock.Item.Title?
                val response = p1 as TokenizeResponse
                val result = response.result
                // Builds the supply request from the purchase token, the pmd and psd fields of the
                // tokenization result, the service's tokenization context, whether the card should
                // be stored, and the email.
                val supplyInterception = MobileSupplyNewCardRequest(
                    values.purchaseToken,
                    result.pmd,
                    result.psd,
                    service.tokenizationContext,
                    card.shouldBeStored,
                    email
                )
                val promise = service.mobileBackendAPI.supply(supplyInterception)
                // Chains BillingServiceLambda8 with id 3 after the supply call and returns the
                // promise addFlatteningHandler produces, so the caller waits on the whole chain.
                return promise.addFlatteningHandler(
                    BillingServiceLambda8(service, values, headers, title, 3)
                )
            }
            1 -> {
                val list = arg0 as ImmutableList<*>
                val itemAction = arg1 as Function1<*, *>
                val itemSecondaryAction = arg2 as Function1<*, *>
                val itemTertiaryAction = arg3 as Function1<*, *>
                val firstFooterAction = arg4 as Function0<*>
                val secondFooterAction = arg5 as Function0<*>
                // Items appear in the order they are added: a fixed header, one row per list
                // element, two footer rows bound to the footer actions, then a fixed trailing
                // item.
                val scope = p1 as LazyListScope
                scope.item(content = PersonalDataAccessoryBlockKt.`_lambda$_1056805924`)
                val size = list.size
                val contentType = QrCodeListItems(list, 3)
                val itemContent = ChipsFilterItemsIndexed(list, itemAction, itemSecondaryAction, itemTertiaryAction)
                // Passes null keys, so rows are identified by position; the row content receives
                // the list and the three per-item actions.
                scope.items(size, null, contentType, ComposableLambdaImpl(-632812321, true, itemContent))
                scope.item(content = ComposableLambdaImpl(-1695098605, true, MenuPopupLambda0(list, 2)))
                scope.item(content = ComposableLambdaImpl(-597780716, true, PdfViewerErrorLambda2(8, firstFooterAction)))
                scope.item(content = ComposableLambdaImpl(499537173, true, PdfViewerErrorLambda2(9, secondFooterAction)))
                scope.item(content = PersonalDataAccessoryBlockKt.`lambda$1596855062`)
                return Unit
            }
            2 -> {
                val model = arg0 as ExtraDownloadsModel
                val item = arg1 as DownloadItem
                val itemId = item.id
                val queue = arg2 as CacheRequestsQueue
                val onUndo = arg3 as Function0<*>
                val mapiClient = arg4 as MapiClientImpl
                val features = arg5 as ExternalAppsHelper
                // p1 is the clicked menu item id; an id matching none of the three menu items does
                // nothing and still returns Unit.
                val menuItemId = p1 as Int
                if (menuItemId == R.id.download_menu_item_remove) {
                    // Removal runs as a coroutine in the model's main scope, while the snackbar
                    // offering undo is shown right away without waiting for it.
                    model.mainScope.launch(block = UtilsObserveContent(model, itemId, null, 6))
                    queue.showRemoveSnackbar(item.title, onUndo)
                    (mapiClient.requestModifier as TabSyncerReporter).reportAction(8)
                } else if (menuItemId == R.id.download_menu_item_open) {
                    // Fails if the books library bridge is absent.
                    model.extraDownloadsBridge.optional.get() as BooksLibBridge
                    // The book id is the text after "extra", so "extra42" gives 42; an id without
                    // "extra" keeps the whole string, and toLong throws NumberFormatException
                    // unless that is numeric.
                    val bookId = itemId.substringAfter("extra").toLong()
                    RootComponent.getInstance().cacheBookShareController()
                        .openBookByAnotherApp(bookId)
                    (mapiClient.requestModifier as TabSyncerReporter).reportAction(9)
                } else if (menuItemId == R.id.download_menu_item_share) {
                    val bookId = itemId.substringAfter("extra").toLong()
                    // Fails if the books library bridge is absent.
                    features.extraDownloadsBridge.optional.get() as BooksLibBridge
                    val windowAndroid = features.windowAndroid
                    val cache: `Yatagan$RootComponent$BookShareController` = RootComponent.getInstance().cacheBookShareController()
                    val file = (cache.pages as MapiClientImpl).bookFile(bookId)
                    val uriForFile = if (file != null) {
                        val context = cache.dialogItems as Context
                        // The authority is the package name plus ".BooksFileProvider", which must
                        // match a FileProvider declared for the app, or getUriForFile throws.
                        FileProvider.getUriForFile(context, context.packageName + ".BooksFileProvider", file)
                    } else {
                        null
                    }
                    // With no book file there is no URI and no share sheet is shown, but action 7
                    // is still reported below.
                    if (uriForFile != null) {
                        // The non-null assertion holds because uriForFile is only non-null when
                        // file was non-null.
                        val name = file!!.name
                        val mimeType = cache.mimeType(file)
                        val uris = arrayListOf(uriForFile)
                        val url = if (!TextUtils.isEmpty("") && !TextUtils.isEmpty(""))
                            (N.M1WDPiaY("") as GURL).spec
                        else
                            ""
                        shareWithSystemShareSheetUi(
                            ShareParams(windowAndroid, name, null, url, mimeType, uris, null, null, 0, null),
                            null,
                            null
                        )
                    }
                    (mapiClient.requestModifier as TabSyncerReporter).reportAction(7)
                }
                return Unit
            }
            3 -> {
                val scope = arg0 as CoroutineScope
                val sheetState = arg1 as SheetState
                val onDismiss = arg2 as Function0<*>
                val onWish = arg3 as Function1<*, *>
                val onHidden = arg4 as Function0<*>
                val state = arg5 as MutableState<*>
                val wish = p1 as LogoutBottomsheetWish
                // Starts the sheet coroutine with the sheet state, and only when its job
                // completes, normally or by cancellation, runs BillingServiceLambda0 with id 7
                // with the wish and callbacks.
                scope.launch(block = `ModalBottomSheetKt$ModalBottomSheet$4$1`(sheetState, null, 9))
                    .invokeOnCompletion(BillingServiceLambda0(wish, onDismiss, onWish, onHidden, state, 7))
                return Unit
            }
            4 -> {
                val cbirId = arg3 as String
                val box = arg0 as Box
                val markerId = arg1 as String
                val view = arg2 as String
                val detectorType = arg4 as String
                val detectorClass = arg5 as String
                val builder = p1 as ParamsBuilder
                // param takes the value first and the key second; the six calls add cbirId, the
                // box as a string, markerId, view, detectorType and detectorClass.
                builder.param(
                    cbirId,
                    "cbirId"
                )
                builder.param(
                    LogsProviderImpl.bboxString(box),
                    "bbox"
                )
                builder.param(
                    markerId,
                    "markerId"
                )
                builder.param(
                    view,
                    "view"
                )
                builder.param(
                    detectorType,
                    "detectorType"
                )
                builder.param(
                    detectorClass,
                    "detectorClass"
                )
                return Unit
            }
            5 -> {
                val facade = arg0 as HomeworkModeFacade
                val dependencies = arg1 as RealtimeDetectionModeController.CommonDependenciesImpl
                val imageView = arg2 as ImageView
                val cameraView = arg3 as SmartCameraView
                val heightProvider = arg4 as BottomSheetHeightProvider
                val boundsHolder = arg5 as a42
                val layout = p1 as ScalableLayout
                // The layout starts hidden, and the three scalable views are added in order:
                // tracking results, the controller's camera view, then the image view.
                layout.visibility = View.GONE
                layout.addScalableView(facade.trackingView as TrackingResultsView)
                layout.addScalableView(dependencies.cameraController.cameraView)
                layout.addScalableView(imageView)
                // NONE thread-safety means the preview top is computed once, on the first read of
                // value, with no locking; both later reads reuse that single result.
                val previewTop = lazy<Any?>(LazyThreadSafetyMode.NONE, TextModeFacadeLambda0(cameraView, 3))
                val bottomOffsetExtra =
                    cameraView.context.dimenF(
                        R.dimen
                            .smartcamera_scalable_layout_bottom_offset_extra)
                val horizontalOffset =
                    cameraView.context.dimenF(
                        R.dimen
                            .smartcamera_textcore_scalable_layout_horizontal_offset)
                // The bottom inset is the sheet height plus an extra margin; with a 300 px sheet
                // and a 24 px extra, the bottom offset is 324 and the scroll offset set below is
                // -24.
                val bottomOffset = heightProvider.getBsHeight() + bottomOffsetExtra
                layout.setOffsets(
                    horizontalOffset,
                    (previewTop.value as Number).toFloat(),
                    horizontalOffset,
                    bottomOffset
                )
                // Only top and bottom of the stored bounds carry values, the preview top and the
                // bottom offset; left and right are zero.
                boundsHolder.k =
                    RectF(0.0f, (previewTop.value as Number).toFloat(), 0.0f, bottomOffset)
                layout.setScrollOffset(-bottomOffsetExtra)
                val resultsViewHolder: BaseBottomSheetResultsViewHolder = facade.bottomSheetResultsViewHolder
                // The slide listener lets the layout follow the bottom sheet as it moves, and
                // autoscroll of the preview is turned off afterwards.
                resultsViewHolder.slideListeners.add(TextModeFacadeLambda3(layout, 1))
                (facade.previewScrollingController.pending as AutoscrollBehavior).scrollingEnabled = false
                return Unit
            }
            else -> {
                val synchronizer = arg0 as PaymentRequestSynchronizer
                val card = arg2 as NewCard
                val token = arg3 as String
                val headers = arg4 as Headers?
                val title = arg5 as DivTabsBlock.Item.Title?
                val email = arg1 as String
                // The cast only asserts that the response is an InitPaymentResponse; a different
                // type throws here before any event is built.
                p1 as InitPaymentResponse

                val billingProcessing = synchronizer.billingProcessing

                // The card type is the payment system found from the card number and feeds both
                // the event's system field and its description.
                val cardType = CardTypes.cardTypeFromCardNumber(card.cardNumber).paymentSystem.value

                // A null or empty CVN counts as no CVV and sets the empty_svv flag.
                val noCvv = _Collections.isStringNullOrEmpty(card.cvn)
                val eventReporter = billingProcessing.eventReporter
                val canSaveCard = card.shouldBeStored
                val isPsp = billingProcessing.isPsp
                // The description names the card type and the processing route, then appends the
                // saved-card suffix and the empty-CVV suffix in that order; with both flags true,
                // both suffixes follow the route text.
                var text = "Оплата новой картой " + cardType + " " +
                    (if (isPsp) "через PSP" else "через Trust")
                if (canSaveCard) {
                    text += ", с сохранением карты в Яндекс Пэй"
                }
                if (noCvv) {
                    text += ", с пустым CVV"
                }
                // The isPsp flag chooses both the route wording in the description and the event
                // name, so the two always agree.
                val eventName = if (isPsp)
                    "new_card_payment_v2"
                else
                    "new_card_payment"
                // linkedMapOf keeps insertion order, so the params are emitted as bind_card,
                // system, empty_svv, description.
                val params = linkedMapOf(
                    "bind_card" to BooleanJSONItem(canSaveCard),
                    "system" to StringJSONItem(cardType),
                    "empty_svv" to BooleanJSONItem(noCvv),
                    "description" to StringJSONItem(text)
                )
                val builder = ValueMapBuilder(params)
                val idProvider = EventusRegistry.eventIdProvider
                // The shared counter is incremented before it is read, so each event adds a new
                // count to the current time; at 1000 ms with the counter going from 4 to 5,
                // eventus_id is 1005.
                idProvider.value = idProvider.value + 1
                builder.setInt64(MultiFunctionAdapter.getCurrentTimeMs() + idProvider.value, "eventus_id")
                builder.setEventName(eventName)
                val event = EventusEvent(eventName, builder)

                // Checks the required payment values for the token, then continues with
                // BillingServiceLambda0 with id 16 carrying the card, email, headers and title.
                val promise = billingProcessing.checkRequiredPaymentValues(token)
                    .addFlatteningHandler(
                        BillingServiceLambda0(billingProcessing,
                            card,
                            email,
                            headers,
                            title,
                            16)
                    )
                (eventReporter as Analytics).traceExecution(event, promise)
                // The returned promise is the same one handed to traceExecution, so the traced
                // event covers exactly the chain the caller receives.
                return promise
            }
        }
    }
}
