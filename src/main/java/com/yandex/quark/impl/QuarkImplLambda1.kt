package com.yandex.quark.impl

import com.yandex.smartcamera.compose.permissions.`PermissionStatus$Denied`
import com.yandex.smartcamera.compose.permissions.`PermissionStatus$Granted`
import android.content.pm.PackageManager
import android.graphics.RectF
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.window.`AndroidPopup_androidKt$Popup$2$1$invoke$$inlined$onDispose$1`
import androidx.core.app.ActivityCompat
import androidx.core.os.BundleCompatApp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.viewpager.widget.`ViewPager$4`
import com.google.accompanist.permissions.`PermissionsUtilKt$PermissionLifecycleCheckerEffect$1$invoke$$inlined$onDispose$1`
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yandex.alice.quark.impl.InitErrors
import com.yandex.android.websearch.net.HttpHeaders
import com.yandex.browser.base.utils.executors.ThrottledExecutor
import com.yandex.browser.flexntp.network.FlexHeadersProvider
import com.yandex.chatlist.toAnalyticsCameraDetection
import com.yandex.contacts.storage.MultiEntityInsertAdapter
import com.yandex.div.DivDataTag
import com.yandex.div.core.view2.Div2View
import com.yandex.pay.base.api.YPay
import com.yandex.quark.antirobot.DeviceValidationToken
import com.yandex.quark.chrono.Time
import com.yandex.quark.notes.NoteSchedule
import com.yandex.quark.notes.calendar.storage.SystemCalendarIdMapping
import com.yandex.quark.notes.sync.internal.storage.NoteEntity
import com.yandex.quark.notes.sync.internal.storage.NoteStatusEntity
import com.yandex.quark.notes.sync.internal.storage.`NotesDao_Impl$1`
import com.yandex.quark.utils.Result
import com.yandex.smartcam.ApplicationInfoProviderImpl
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.adapterdelegate.AdapterDelegateViewHolder
import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcam.gallerypreview.`BaseGalleryPreviewController$$ExternalSyntheticLambda0`
import com.yandex.smartcam.imageutils.ImageSource
import com.yandex.smartcam.imageutils.WrappedBitmap
import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcam.screen.history.promo.HistoryPromo
import com.yandex.smartcam.util.QueryParamsBuilder
import com.yandex.smartcam.view.balloon.BalloonPopup
import com.yandex.smartcamera.compose.permissions.PermissionState
import com.yandex.smartcamera.compose.permissions.PermissionStatus
import com.yandex.smartcamera.crop.CropButtonBehavior
import com.yandex.smartcamera.crop.CropViewController
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperResult
import com.yandex.smartcamera.docscanner.impl.DocScannerResultModelImpl
import com.yandex.smartcamera.docscanner.impl.DocScannerResultModelMultiPageImpl
import com.yandex.smartcamera.features.feed.v2.FeaturesFeedV2Feature
import com.yandex.smartcamera.features.feed.v2.FeaturesFeedV2FeatureControllerImpl
import com.yandex.smartcamera.features.feed.v2.FeaturesFeedV2Widget
import com.yandex.smartcamera.homework.HomeworkModeFacade
import com.yandex.smartcamera.homework.tracking.SelectionBootstrapper
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature
import com.yandex.smartcamera.multimodal.arch.InputDialogViewState
import com.yandex.smartcamera.multimodal.data.SuggestItem
import com.yandex.smartcamera.multiplatform.analytics.Analytics.ParamsBuilder
import com.yandex.smartcamera.multiplatform.arch.Store
import com.yandex.smartcamera.multiplatform.feedback.FeedbackFeatureController
import com.yandex.smartcamera.multiplatform.feedback.arch.FormFeature
import com.yandex.smartcamera.multiplatform.feedback.data.FeedbackCategoryState
import com.yandex.smartcamera.promo.base.PromoData
import com.yandex.smartcamera.promo.impl.view.`PromoViewControllerImpl$$ExternalSyntheticLambda4`
import com.yandex.smartcamera.search.`SearchCameraModeFacade$8`
import com.yandex.smartcamera.search2.Tab
import com.yandex.smartcamera.search2.analytics.AnalyticsCameraDetection
import com.yandex.smartcamera.search2.analytics.SearchV2Analytics
import com.yandex.smartcamera.search2.analytics.events.EventHomeworkBlockSelect
import com.yandex.smartcamera.search2.data.Box
import com.yandex.smartcamera.search2.data.DetectionDto
import com.yandex.smartcamera.search2.data.MultimodalType
import com.yandex.smartcamera.search2.data.SearchAnswerDto
import com.yandex.smartcamera.search2.data.SearchResult
import com.yandex.smartcamera.search2.data.Tabs
import com.yandex.videoeditor.VideoEditorClickListener
import com.yandex.xplat.payment.sdk.`BillingService$$ExternalSyntheticLambda0`
import com.yandex.xplat.xflags.FlagsLogger
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import flex.command.Command
import io.noties.markwon.LinkResolverDefApp as LinkResolverDef
import java.util.concurrent.CompletableFuture
import kotlin.reflect.bboxString
import kotlin.reflect.typeOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import ru.yandex.json.BaseHomeParser
import ru.yandex.searchlib.InstallManager
import ru.yandex.searchplugin.morda.net.Request
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl
import yads.`FlagsLogSender$$ExternalSyntheticLambda5`

/**
 * One Function1 whose behaviour is picked by classId. The values first and second are captured
 * when it is built, and argument is the value passed at call time. Each branch casts all three to
 * fixed types, so pairing a classId with values of other types fails with ClassCastException at
 * invocation, not at construction.
 */
class QuarkImplLambda1(val classId: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {

  /**
   * Builds the classId 27 instance from error and tab. The analytics parameter is not stored,
   * because branch 27 reaches SearchV2Analytics only through a static call.
   */
  constructor(analytics: SearchV2Analytics, error: Throwable, tab: Tab?) : this(27, error, tab)

  public override fun invoke(argument: Any?): Any?  {
    when (classId) {
      0 -> {
        val future: CompletableFuture<Result<Unit>> = first as CompletableFuture<Result<Unit>>
        val quark: QuarkImpl = second as QuarkImpl
        val result: Result<*> = argument as Result<*>
        if (result is Result.Success<*>) {
          val tokenOrNull: DeviceValidationToken? = result.obj as DeviceValidationToken?
          if (tokenOrNull != null)  {
            val token: DeviceValidationToken = tokenOrNull
            quark.syncValidatorTokenProvider.setToken(token.unbox_impl())
          }
        }
        // The future completes with Success in every case, including a failed lookup or a null
        // token. A waiter on it cannot tell whether a token was stored; only a Success carrying a
        // non-null token updates the provider.
        future.complete(Result.Success(Unit))
        return Unit
      }
      1 -> {
        val pager: `ViewPager$4` = first as `ViewPager$4`
        val mapping: SystemCalendarIdMapping = second as SystemCalendarIdMapping
        val connection: SQLiteConnection = argument as SQLiteConnection
        (pager.`this$0` as MultiEntityInsertAdapter).insert(connection, mapping)
        return null
      }
      2 -> {
        val manager: InstallManager = first as InstallManager
        val entity: NoteEntity = second as NoteEntity
        val connection: SQLiteConnection = argument as SQLiteConnection
        (manager.mNotificationPreferences as `NotesDao_Impl$1`).insert(connection, entity)
        return Unit
      }
      3 -> {
        val manager: InstallManager = first as InstallManager
        val id: String? = second as String?
        val connection: SQLiteConnection = argument as SQLiteConnection
        // Reads at most one note by id. No matching row leaves _result null. A null id binds SQL
        // NULL, and "id = NULL" never matches, so a null id always yields null.
        val `_stmt`: SQLiteStatement = connection.prepare("SELECT * FROM notes WHERE id = ?")
        var _result: NoteEntity? = null
        try  {
          var _argIndex: Int = 1
          if (id == null) {
            `_stmt`.bindNull(_argIndex)
          }
          else  {
            `_stmt`.bindText(_argIndex, id)
          }
          // All column positions are resolved by name before stepping, so the read does not depend
          // on the table's column order.
          val _columnIndexOfId: Int = Command.getColumnIndexOrThrow(`_stmt`, "id")
          val _columnIndexOfScheduleId: Int = Command.getColumnIndexOrThrow(`_stmt`, "schedule_id")
          val _columnIndexOfTitle: Int = Command.getColumnIndexOrThrow(`_stmt`, "title")
          val _columnIndexOfText: Int = Command.getColumnIndexOrThrow(`_stmt`, "text")
          val _columnIndexOfDeadline: Int = Command.getColumnIndexOrThrow(`_stmt`, "deadline")
          val _columnIndexOfPinned: Int = Command.getColumnIndexOrThrow(`_stmt`, "pinned")
          val _columnIndexOfStatus: Int = Command.getColumnIndexOrThrow(`_stmt`, "status")
          val _columnIndexOfCreatedDateTime: Int = Command.getColumnIndexOrThrow(`_stmt`,
              "createdDateTime")
          val _columnIndexOfUpdatedDateTime: Int = Command.getColumnIndexOrThrow(`_stmt`,
              "updatedDateTime")
          val _columnIndexOfSubtasks: Int = Command.getColumnIndexOrThrow(`_stmt`, "subtasks")
          val _columnIndexOfReminders: Int = Command.getColumnIndexOrThrow(`_stmt`, "reminders")
          val _columnIndexOfSchedule: Int = Command.getColumnIndexOrThrow(`_stmt`, "schedule")
          val _columnIndexOfHash: Int = Command.getColumnIndexOrThrow(`_stmt`, "hash")
          if (`_stmt`.step()) {
            val _tmpId: String?
            if (`_stmt`.isNull(_columnIndexOfId)) {
              _tmpId = null
            }
            else  {
              _tmpId = `_stmt`.getText(_columnIndexOfId)
            }
            val _tmpScheduleId: String?
            if (`_stmt`.isNull(_columnIndexOfScheduleId)) {
              _tmpScheduleId = null
            }
            else  {
              _tmpScheduleId = `_stmt`.getText(_columnIndexOfScheduleId)
            }
            val _tmpTitle: String?
            if (`_stmt`.isNull(_columnIndexOfTitle)) {
              _tmpTitle = null
            }
            else  {
              _tmpTitle = `_stmt`.getText(_columnIndexOfTitle)
            }
            val _tmpText: String?
            if (`_stmt`.isNull(_columnIndexOfText)) {
              _tmpText = null
            }
            else  {
              _tmpText = `_stmt`.getText(_columnIndexOfText)
            }
            val _tmp: String?
            if (`_stmt`.isNull(_columnIndexOfDeadline)) {
              _tmp = null
            }
            else  {
              _tmp = `_stmt`.getText(_columnIndexOfDeadline)
            }
            // A NULL deadline column reaches the converter as null rather than being skipped, so
            // the converter decides what a missing time becomes.
            val _tmpDeadline: Time? = manager.__timeConverter().fromString(_tmp)
            val _tmpPinned: Boolean
            // Any nonzero stored value counts as pinned.
            _tmpPinned = `_stmt`.getLong(_columnIndexOfPinned).toInt() != 0
            // Status is kept on the entity as its enum constant
            val _tmpStatus: NoteStatusEntity
            // Status is read without a NULL check, unlike the other text columns.
            val _tmp_1: String = `_stmt`.getText(_columnIndexOfStatus)
            // Maps stored names to the enum's constants. Any other text throws, and the finally
            // block still closes the statement.
            _tmpStatus = when (_tmp_1) {
              "EXPIRED" -> NoteStatusEntity.EXPIRED
              "INCOMPLETE" -> NoteStatusEntity.INCOMPLETE
              "NONE" -> NoteStatusEntity.NONE
              "COMPLETED" -> NoteStatusEntity.COMPLETED
              else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
                  _tmp_1)
            }
            val _tmp_2: String?
            if (`_stmt`.isNull(_columnIndexOfCreatedDateTime)) {
              _tmp_2 = null
            }
            else  {
              _tmp_2 = `_stmt`.getText(_columnIndexOfCreatedDateTime)
            }
            val _tmpCreatedDateTime: Time? = manager.__timeConverter().fromString(_tmp_2)
            val _tmp_3: String?
            if (`_stmt`.isNull(_columnIndexOfUpdatedDateTime)) {
              _tmp_3 = null
            }
            else  {
              _tmp_3 = `_stmt`.getText(_columnIndexOfUpdatedDateTime)
            }
            val _tmpUpdatedDateTime: Time? = manager.__timeConverter().fromString(_tmp_3)
            val _tmp_4: String?
            if (`_stmt`.isNull(_columnIndexOfSubtasks)) {
              _tmp_4 = null
            }
            else  {
              _tmp_4 = `_stmt`.getText(_columnIndexOfSubtasks)
            }
            val _tmpSubtasks = manager.__subtasksConverter().fromString(_tmp_4)
            val _tmp_5: String?
            if (`_stmt`.isNull(_columnIndexOfReminders)) {
              _tmp_5 = null
            }
            else  {
              _tmp_5 = `_stmt`.getText(_columnIndexOfReminders)
            }
            val _tmpReminders = manager.__remindersConverter().fromString(_tmp_5)
            val _tmp_6: String?
            if (`_stmt`.isNull(_columnIndexOfSchedule)) {
              _tmp_6 = null
            }
            else  {
              _tmp_6 = `_stmt`.getText(_columnIndexOfSchedule)
            }
            val _tmpSchedule: NoteSchedule? = manager.__noteScheduleConverter().fromString(_tmp_6)
            val _tmpHash: String?
            if (`_stmt`.isNull(_columnIndexOfHash)) {
              _tmpHash = null
            }
            else  {
              _tmpHash = `_stmt`.getText(_columnIndexOfHash)
            }
            _result = NoteEntity(
              id = _tmpId,
              scheduleId = _tmpScheduleId,
              title = _tmpTitle,
              text = _tmpText,
              deadline = _tmpDeadline,
              pinned = _tmpPinned,
              status = _tmpStatus,
              createdDateTime = _tmpCreatedDateTime,
              updatedDateTime = _tmpUpdatedDateTime,
              subtasks = _tmpSubtasks,
              reminders = _tmpReminders,
              schedule = _tmpSchedule,
              hash = _tmpHash,
            )
          }
        }
        finally {
          // Runs on every exit path, including a thrown converter or an unknown status.
          `_stmt`.close()
        }
        // Returns null when no row was found, otherwise the single mapped entity.
        return _result
      }
      // Kind 4 (a handler's push(key, value)) is cut: no file creates it and its handler class is
      // in no file.
      5 -> {
        val events: List<JsonObject> = first as List<JsonObject>
        val logger: FlagsLogger = second as FlagsLogger
        val request: Request? = argument as Request?
        val json: Json = Json.Default
        val eventsSerializer = json.serializersModule.serializer(
            typeOf<List<JsonObject>>()) as KSerializer<List<JsonObject>>
        // The body is a single object, {"events": [...]}, encoded as UTF-8 bytes. For two events
        // it is {"events":[{...},{...}]}.
        val body: Map<String, JsonElement> = mapOf("events" to json.encodeToJsonElement(eventsSerializer,
            events))
        val data: ByteArray = JsonObject(body).toString().toByteArray(Charsets.UTF_8)
        val headers: HttpHeaders? = request?.headers
        // A null request, or a request without headers, contributes no headers instead of failing.
        val responseHeaders: Map<String, String> = if (headers != null)
            InitErrors.StartError.toPlainMap(headers) else emptyMap()
        val headersProvider: FlexHeadersProvider? = (logger.serializer as Optional<FlexHeadersProvider>).value
        // When the optional provider is absent, its header map is empty, so the send still goes
        // ahead with whatever request headers exist.
        val fromProviderHeaders: Map<String, String> = if (headersProvider != null)
            headersProvider.provideHeaders() else emptyMap()
        YPay.runOnUiThread(`FlagsLogSender$$ExternalSyntheticLambda5`(logger, responseHeaders,
            fromProviderHeaders, data, 1), 6)
        return Unit
      }
      6 -> {
        val logsProvider: LogsProviderImpl = first as LogsProviderImpl
        val extraParams: Function1<ParamsBuilder, Unit> = second as Function1<ParamsBuilder, Unit>
        val builder: ParamsBuilder = argument as ParamsBuilder
        // A missing session id is logged as an empty string, so the sessionId key is always
        // present. By contrast, mode is added only when it is non-null.
        builder.param(logsProvider.sessionId ?: "", "sessionId")
        builder.param(logsProvider.appearance, "appearance")
        val it: String? = logsProvider.mode
        if (it != null) {
          builder.param(it, "mode")
        }
        // Caller-specific params are added after the common ones.
        extraParams(builder)
        return Unit
      }
      7 -> {
        val oldRect: RectF = first as RectF
        val newRect: RectF = second as RectF
        val builder: ParamsBuilder = argument as ParamsBuilder
        // The same bboxString formatting is used for both rectangles, so the old and new values
        // can be compared directly.
        builder.param(oldRect.bboxString(), "bbox_old")
        builder.param(newRect.bboxString(), "bbox_new")
        return Unit
      }
      8 -> {
        val onDecoded: `BaseGalleryPreviewController$$ExternalSyntheticLambda0` =
            first as `BaseGalleryPreviewController$$ExternalSyntheticLambda0`
        val decodedBitmap: WrappedBitmap = second as WrappedBitmap
        val it: WrappedImage = argument as WrappedImage
        onDecoded.invoke(decodedBitmap)
        return Unit
      }
      9 -> {
        val promo: HistoryPromo = first as HistoryPromo
        val promoData: PromoData = second as PromoData
        val it: BalloonPopup = argument as BalloonPopup
        // Logs the click with an empty second argument, dismisses the balloon only if one is
        // showing, and then activates history.
        promo.promoLogger.logPromoClick(promoData.id, "")
        it.currentBalloon?.dismiss()
        promo.historyActivator.activate()
        return Unit
      }
      10 -> {
        val state: PermissionState = first as PermissionState
        val onResult: Function1<Boolean, Unit> = second as Function1<Boolean, Unit>
        val granted: Boolean = argument as Boolean
        val status: PermissionStatus
        // The stored status is recomputed from the live RECORD_AUDIO check and does not rely on
        // the granted flag. The rationale flag is queried only when the permission is not held.
        if (state.context.checkSelfPermission("android.permission.RECORD_AUDIO") ==
            PackageManager.PERMISSION_GRANTED) {
          status = `PermissionStatus$Granted`.INSTANCE
        }
        else  {
          val shouldShowRationale: Boolean = ActivityCompat.shouldShowRequestPermissionRationale(
              state.activity, "android.permission.RECORD_AUDIO")
          status = `PermissionStatus$Denied`(shouldShowRationale)
        }
        state.value = status
        // The callback gets the launcher's own granted value, which can differ from the status
        // just stored.
        onResult(granted)
        return Unit
      }
      11 -> {
        val state: PermissionState = first as PermissionState
        val launcher: ManagedActivityResultLauncher<String, Boolean> =
            second as ManagedActivityResultLauncher<String, Boolean>
        val scope: DisposableEffectScope = argument as DisposableEffectScope
        // The launcher is attached to the state each time this effect runs. The returned object is
        // what the effect scope keeps as its disposal result.
        state.launcher = launcher
        return `AndroidPopup_androidKt$Popup$2$1$invoke$$inlined$onDispose$1`(state, 17)
      }
      12 -> {
        val lifecycle: Lifecycle = first as Lifecycle
        val observer: LifecycleEventObserver = second as LifecycleEventObserver
        val scope: DisposableEffectScope = argument as DisposableEffectScope
        // The observer is added when the effect starts. The disposal result receives the same
        // lifecycle and observer that were registered here.
        lifecycle.addObserver(observer)
        return `PermissionsUtilKt$PermissionLifecycleCheckerEffect$1$invoke$$inlined$onDispose$1`(
            lifecycle, observer, 1)
      }
      13 -> {
        val resultModel: DocScannerResultModelImpl = first as DocScannerResultModelImpl
        val documentId: String = second as String
        val dewarpResult: ImageDewarperResult = argument as ImageDewarperResult
        resultModel.handleDewarpingResult(documentId, dewarpResult)
        return Unit
      }
      14 -> {
        val resultModel: DocScannerResultModelMultiPageImpl = first as DocScannerResultModelMultiPageImpl
        val documentId: String = second as String
        val dewarpResult: ImageDewarperResult = argument as ImageDewarperResult
        resultModel.handleDewarpingResult(documentId, dewarpResult)
        return Unit
      }
      15 -> {
        val controller: FeaturesFeedV2FeatureControllerImpl = first as FeaturesFeedV2FeatureControllerImpl
        val dialogContainer: View = second as View
        val hasFullRounding: Boolean = argument as Boolean
        // hasFullRounding is not consulted. Only the container is themed.
        controller.applyTheme(dialogContainer)
        return Unit
      }
      16 -> {
        val feature: FeaturesFeedV2Feature = first as FeaturesFeedV2Feature
        val controller: FeaturesFeedV2FeatureControllerImpl = second as FeaturesFeedV2FeatureControllerImpl
        val dialogInterface: BottomSheetDialog = argument as BottomSheetDialog
        // Close is sent to the store before the controller drops its dialog and view references.
        feature.store.send(FeaturesFeedV2Feature.Action.Close)
        controller.dialog = null
        controller.loadingView = null
        controller.widgetsListRv = null
        controller.errorView = null
        controller.rvAdapter = null
        return Unit
      }
      17 -> {
        val divView: Div2View = first as Div2View
        val holder: AdapterDelegateViewHolder = second as AdapterDelegateViewHolder
        val payloads: List<Any?> = argument as List<Any?>
        val item: FeaturesFeedV2Widget = holder.mItem as FeaturesFeedV2Widget
        // The data tag is built from the widget id. For example, id "42" gives
        // "smartcamera_features_feed_v2_42", so each widget gets its own tag.
        divView.setData(DivDataTag("smartcamera_features_feed_v2_${item.id}"), item.data)
        return Unit
      }
      18 -> {
        val facade: HomeworkModeFacade = first as HomeworkModeFacade
        val bootstrapper: SelectionBootstrapper = second as SelectionBootstrapper
        val canCrop: Boolean = argument as Boolean
        val cropViewController: CropViewController = facade.cropViewController
        // The crop button is enabled only when both the caller and the bootstrapper allow it. The
        // same value drives both its enabled state and its visibility.
        val enabled: Boolean = canCrop && bootstrapper.allowCrop
        val cropButtonBehavior: CropButtonBehavior = cropViewController.cropButtonBehavior
        cropButtonBehavior.isEnabled = enabled
        cropButtonBehavior.updateButtonVisibility(enabled)
        return Unit
      }
      19 -> {
        val userInfoProvider: UserInfoProviderImpl = first as UserInfoProviderImpl
        val appInfoProvider: ApplicationInfoProviderImpl = second as ApplicationInfoProviderImpl
        val builder: QueryParamsBuilder = argument as QueryParamsBuilder
        builder.userInfo(userInfoProvider)
        builder.appInfo(appInfoProvider)
        return Unit
      }
      20 -> {
        val onFocused: Function0<Unit> = first as Function0<Unit>
        val isFocusedState: MutableState<Boolean> = second as MutableState<Boolean>
        val focusState: FocusState = argument as FocusState
        // The state follows every focus change. onFocused runs only on callbacks where focus is
        // held.
        isFocusedState.value = focusState.isFocused
        if (focusState.isFocused) {
          onFocused()
        }
        return Unit
      }
      21 -> {
        val controller: FeedbackFeatureController = first as FeedbackFeatureController
        val store: Store = second as Store
        argument as BottomSheetDialog
        // The form reference is cleared whether or not the store still has state. Close is sent
        // only while that state is non-null.
        controller.form = null
        if (store.mutableState.value !== null) {
          store.send(FormFeature.Action.Close)
        }
        return Unit
      }
      22 -> {
        val onClick: Function1<FeedbackCategoryState, Unit> = first as Function1<FeedbackCategoryState, Unit>
        val it: FeedbackCategoryState = second as FeedbackCategoryState
        argument as Boolean
        // The Boolean argument is ignored. The category is always forwarded.
        onClick(it)
        return Unit
      }
      23 -> {
        val themeProvider: ThemeProvider = first as ThemeProvider
        val factory: `SearchCameraModeFacade$8` = second as `SearchCameraModeFacade$8`
        val holder: AdapterDelegateViewHolder = argument as AdapterDelegateViewHolder
        val itemView: View = holder.itemView
        val title: TextView = itemView.findViewById(R.id.text_header)
        title.setTextColor(themeProvider.textAndIconsPrimary)
        val description: TextView = itemView.findViewById(R.id.text_description)
        description.setTextColor(themeProvider.textAndIconsSecondary)
        val primaryButton: Button = itemView.findViewById(R.id.button_main)
        // Only the main button is shown. The secondary one is hidden.
        itemView.findViewById<View>(R.id.button_secondary).visibility = View.GONE
        primaryButton.setOnClickListener(VideoEditorClickListener(17, factory, holder))
        // The bind callback is stored on the holder, so later binds reuse the same theme and
        // views.
        holder.mBind = `BillingService$$ExternalSyntheticLambda0`(holder, themeProvider, title, description,
            primaryButton, 13)
        return Unit
      }
      24 -> {
        val itemClickListener: `PromoViewControllerImpl$$ExternalSyntheticLambda4` =
            first as `PromoViewControllerImpl$$ExternalSyntheticLambda4`
        val moduleCallback = second as () -> Unit
        val it: View = argument as View
        // The item listener runs before the module callback.
        itemClickListener.invoke()
        moduleCallback.invoke()
        return Unit
      }
      25 -> {
        val store: Store = first as Store
        val viewState: State<InputDialogViewState> = second as State<InputDialogViewState>
        val index: Int = argument as Int
        // The index is looked up in the current suggests list. An index outside it throws from
        // List.get. Both the item and its index go into the action.
        val item: SuggestItem = viewState.value.suggests.get(index)
        store.send(InputDialogFeature.Action.SuggestClicked(item, index))
        return Unit
      }
      26 -> {
        val event: EventHomeworkBlockSelect = first as EventHomeworkBlockSelect
        val analytics: SearchV2Analytics = second as SearchV2Analytics
        val builder: ParamsBuilder = argument as ParamsBuilder

        val selectedBlockBbox: Box? = event.bbox
        // A missing bbox logs block as null rather than omitting the call.
        builder.param(selectedBlockBbox?.let(analytics::toBboxJson), "block")
        builder.param(event.totalBlocksCount, "blocksCount")
        builder.param(event.fullySelectedBlocksCount, "fullySelectedBlocksCount")
        builder.param(event.partiallySelectedBlocksCount, "partiallySelectedBlocksCount")
        // Selection type is carried as a numeric code
        val type: String = when (event.selectionType) {
          // Codes 1 to 5 map to selection names. Any other code throws NullPointerException, so
          // the event is not logged.
          1 -> "userBlock"
          2 -> "userWord"
          3 -> "userBackground"
          4 -> "auto"
          5 -> "carriage"
          else -> throw NullPointerException()
        }
        builder.param(type, "type")
        // selectedText is null when there is no selection.
        builder.param(event.selection?.let { LinkResolverDef(9).visitSelected(it) }, "selectedText")
        return Unit
      }
      27 -> {
        val error: Throwable = first as Throwable
        val tab: Tab? = second as Tab?
        val builder: ParamsBuilder = argument as ParamsBuilder
        SearchV2Analytics.toNetworkErrorParams(error, builder)
        // A null tab logs selectedTab as null.
        builder.param(tab?.let { BundleCompatApp.getAutoselectTab(it).tabId }, "selectedTab")
        return Unit
      }
      28 -> {
        val analytics: SearchV2Analytics = first as SearchV2Analytics
        val executor: ThrottledExecutor<ImageSource, SearchResult> = second as ThrottledExecutor<ImageSource, SearchResult>
        val builder: ParamsBuilder = argument as ParamsBuilder

        val currentTask: ImageSource? = executor.mCurrentTask
        val executionTask: SearchResult = executor.mExecutionTask
        // Every value here may be null except reqId's owner. Nullable sources are passed through
        // as null rather than dropped.
        builder.param(currentTask?.toBackendParam(), "imageSource")
        val detection: DetectionDto? = executionTask.detection
        val searchAnswer: SearchAnswerDto = executionTask.searchAnswer
        builder.param(detection?.id, "markerId")
        builder.param(searchAnswer.reqId, "reqId")
        val multimodalType: MultimodalType? = searchAnswer.multimodalType
        if (multimodalType != null) {
          SearchV2Analytics.toEventParams(multimodalType, builder)
        }
        val tabs: Tabs? = searchAnswer.tabs
        // Tab ids are comma-joined, so ids "a" and "b" give "a,b". A null tabs object gives null
        // for both tabs and selectedTab.
        builder.param(tabs?.tabs?.joinToString(",") { it.tabId }, "tabs")
        builder.param(tabs?.selectedTabId, "selectedTab")
        // The crop JSON is produced only when a detection exists. Otherwise it is null.
        val selectedCropJson: String? = executionTask.detection?.let {
            analytics.json.encodeToString(AnalyticsCameraDetection.serializer(), it.toAnalyticsCameraDetection())
          }
        builder.param(selectedCropJson, "selectedCrop")
        builder.param(executor.mExecuteInstantlyIfPossible, "isCrop")
        builder.param(searchAnswer.cbirId, "cbirId")
        builder.param(executionTask.text, "text")
        builder.param(searchAnswer.region, "regionId")
        builder.param(executor.mMinTimeBetweenTasks, "requestTime")
        builder.param(executor.mIsReadyForNewTask, "isLogin")
        return Unit
      }
      else -> {
        // Every classId outside 0 to 28 lands here. The casts require first to be a BaseHomeParser
        // and second a SearchV2Analytics.
        val crop: BaseHomeParser = first as BaseHomeParser
        val analytics: SearchV2Analytics = second as SearchV2Analytics
        val builder: ParamsBuilder = argument as ParamsBuilder
        builder.param(crop.mRequestUri as String?, "markerId")
        // mHomeCardFactory is cast to Box without a null check, so a null value fails here before
        // any further params are added.
        builder.param(analytics.toBboxJson(crop.mHomeCardFactory as Box), "bbox")
        builder.param(crop.mBlockParser as String?, "detectorType")
        builder.param(crop.mMordaBrokenCardsInventory as String?, "detectorClass")
        builder.param(crop.mHeavyCards, "wasSelected")
        builder.param(crop.mHistogramRecorder as String?, "cbirId")
        builder.param((crop.mMordaCardsEventReporter as ImageSource).toBackendParam(), "imageSource")
        return Unit
      }
    }
  }
}
