/*
 * Bundles many unrelated roles into one class: a SQLite statement batch runner, DataSync calls
 * over Retrofit, a MapiClient wrapper, OkHttp callbacks, a web-state reducer, camera and QR
 * callbacks, caller-id binder replies, ViewPager page binding and restoring closed tabs. Each
 * constructor stores a delegate in blockFactory, and some also set classId. Most methods cast
 * blockFactory to the one type their role needs, so calling a method that doesn't match the stored
 * object fails with ClassCastException. Methods with more than one behaviour (onFailure,
 * onResponse, onSuccess with a result) pick their branch by classId. Nothing else is shared
 * between roles, and no method needs another to be called first.
 */
package com.yandex.morda.div2

import com.yandex.browser.utils.`DiskUsageUtils$MeasureCallback`
import com.yandex.browser.utils.`DiskUsageUtils$DataType`
import NAlice.NAliceApi.TLocalIoTSource
import android.database.SQLException
import android.os.Parcel
import android.text.TextUtils
import android.view.View
import androidx.camera.core.impl.Quirks
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.galraro.cookies.coroutines.SafeCancellableContinuationWrapper
import com.google.zxing.BarcodeFormat
import com.yandex.alicekit.core.utils.UiThreadHandler
import com.yandex.auth.browser.api.result.PassportTurboAppJwtTokenInfo
import com.yandex.browser.base.utils.Callback
import com.yandex.browser.base.utils.ObservableDelegate
import com.yandex.browser.lib.tab.TabController
import com.yandex.browser.tabgroups.history.HistoryDataController
import com.yandex.browser.tablist.model.`TabList$$ExternalSyntheticLambda0`
import com.yandex.browser.tablist.view.TabsViewController
import com.yandex.browser.tabs.`TabsEventDispatcher$1`
import com.yandex.browser.tabs.navigation.restoretabs.RestoreTabInfo
import com.yandex.browser.tabs.tablist.TabHelper
import com.yandex.browser.tabs.tablist.TabListModelController
import com.yandex.browser.turboapps.api.auth.AuthErrorHelper
import com.yandex.browser.turboapps.api.auth.actions.IdentifyController
import com.yandex.browser.turboapps.api.mojom.AuthError
import com.yandex.browser.utils.`DataCleaner$$ExternalSyntheticLambda0`
import com.yandex.browser.utils.DiskUsageUtils
import com.yandex.browser.webview.`TexturedWebContentsSafeWrapper$$ExternalSyntheticLambda2`
import com.yandex.bubbles.PopupBubbleRunnable
import com.yandex.camera.CameraApi
import com.yandex.datasync.YDSContext
import com.yandex.datasync.internal.api.Api
import com.yandex.datasync.internal.api.exceptions.DatabaseAlreadyExistsException
import com.yandex.datasync.internal.api.exceptions.NetworkException
import com.yandex.datasync.internal.api.retrofit.DataSyncService
import com.yandex.datasync.internal.api.retrofit.ErrorHandler
import com.yandex.datasync.internal.model.response.DatabaseDto
import com.yandex.div.DivTabsBlock
import com.yandex.div.core.view2.`DivPlaceholderLoader$applyPlaceholder$1$1`
import com.yandex.div.legacy.view.tab.BaseDivTabbedCardUi
import com.yandex.div.legacy.view.tab.TabsDivBlockViewBuilder
import com.yandex.div.storage.DivStorageErrorException
import com.yandex.div.storage.database.AndroidDatabaseOpenHelper
import com.yandex.div.storage.database.StorageStatement
import com.yandex.experiments.filter.parser.FilterParser
import com.yandex.imagesearch.QrRecognizerFactory
import com.yandex.imagesearch.preview.CameraApiController
import com.yandex.iot.qr.ui.QrActivityModule
import com.yandex.iot.url.config.UrlConfig
import com.yandex.iot.web.state.ExternalUrlRequest
import com.yandex.iot.web.state.WebAction
import com.yandex.iot.web.state.WebState
import com.yandex.oem.callerid.ICallerIdCallback
import com.yandex.oem.callerid.ICallerIdInfo
import com.yandex.qrscanner.QrRecognizerReporter
import com.yandex.qrscanner.model.BarcodeType
import com.yandex.qrscanner.model.QrRecognizer
import com.yandex.qrscanner.zxing.ZxingQrRecognizer
import com.yandex.report.ReportManager
import core.network.mapi.MapiClient
import core.network.mapi.exception.MapiClientException
import core.network.mapi.model.MapiPostRequest
import core.network.mapi.model.MapiRequestDetails
import core.network.mapi.model.MapiRequestResult
import core.network.mapi.model.RequestDetailsBuilder
import core.network.mapi.parser.MapiResponseParser
import flex.core.loader.network.listener.DocumentMapiClientListener
import flex.utils.android.addDataCountParams
import flex.utils.android.addDiskUsageParams
import java.io.IOException
import java.io.Serializable
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import okhttp3.internal.http2.Http2Reader
import org.chromium.media.`AudioManagerAndroid$$ExternalSyntheticLambda0`
import org.json.JSONException
import org.json.JSONObject
import org.zaldaren.compound.Action
import org.zaldaren.compound.Reducer
import org.zaldaren.compound.State
import org.zaldaren.compound.oneshot.OneShot
import retrofit2.Call
import retrofit2.Response
import yads.DataClearTask
import yads.PostponableRunner

/**
 * Which interface methods are usable depends on the constructor that was used. Calling a callback
 * of another role casts blockFactory to the wrong type and throws.
 */
class Div2CardSpec : RecyclerView.ChildDrawingOrderCallback, RestoreTabInfo.Data.Visitor,
    Callback.WithOneArgAndError<Any?, Any?>, `DiskUsageUtils$MeasureCallback`, Api,
    ViewPager.PageTransformer, MapiClient, CameraApi.Callback, QrRecognizerFactory, okhttp3.Callback,
    Reducer<State, Action>, com.yandex.oem.callerid.common.Callback<Any?, Serializable> {

    /** Selects which of the combined behaviours this instance performs. */
    @JvmField
    val classId: Int

    /** Target object; its type depends on [classId]. */
    @JvmField
    var blockFactory: Any? = null

    /**
     * Both casts are unchecked, so blockFactory must be an IdentifyController and error an
     * AuthError. Anything else throws ClassCastException before notifyError runs.
     */
    override fun onError(error: Any?) {
        (blockFactory as IdentifyController).notifyError(error as AuthError)
    }

    /**
     * Passes the caller's builder through unchanged. The three-argument overload below builds one
     * from the request instead. Both end in executeWrappedClientRequest, so they map exceptions
     * the same way.
     */
    override suspend fun <T> executeRequest(
        request: MapiPostRequest,
        parser: MapiResponseParser<T>,
        listener: DocumentMapiClientListener?,
        builder: RequestDetailsBuilder
    ): MapiRequestResult<T> {
        return executeWrappedClientRequest(request, parser, listener, builder)
    }

    /**
     * execute invokes this function once per batch to obtain the database. A function that returns
     * anything but an AndroidSQLiteDatabase fails there with a cast error.
     */
    constructor(function: Function0<*>) {
        classId = 19
        blockFactory = function
    }

    /**
     * Nothing checks that classId and the object match. The caller must pass an object of the type
     * the chosen classId's branches cast to.
     */
    constructor(blockFactory: Any?, classId: Int) {
        this.classId = classId
        this.blockFactory = blockFactory
    }

    /**
     * Construction has a side effect: it hands a task straight to the runner. The runner decides
     * whether that task runs now or later.
     */
    constructor(runner: PostponableRunner) {
        classId = 11
        blockFactory = runner
        runner.runOrPostpone(`TexturedWebContentsSafeWrapper$$ExternalSyntheticLambda2`(runner, 2))
    }

    /**
     * Closes the focus indicator with 3. onCancelled and onFail close it with 4 instead.
     */
    override fun onSuccess() {
        (blockFactory as CameraApiController).mManualFocusIndicatorView.finish(3)
    }

    /**
     * A null blockFactory falls back to a ZXing recognizer over a fresh copy of DEFAULT_FORMATS,
     * so the shared default list is never handed out. A non-null blockFactory that is not a
     * QrRecognizerFactory throws ClassCastException. Either result is wrapped in QrActivityModule.
     */
    override fun createQrRecognizer(reporter: QrRecognizerReporter): QrRecognizer {
        val factory = blockFactory as QrRecognizerFactory?
        if (factory != null) {
            return QrActivityModule(factory.createQrRecognizer(reporter))
        }
        return QrActivityModule(ZxingQrRecognizer(ArrayList(ZxingQrRecognizer.DEFAULT_FORMATS)))
    }

    /**
     * Shorthand that passes 1 as i, the value handed to each statement's error handler.
     */
    fun execute(vararg statements: StorageStatement): Quirks {
        return execute(1, *statements)
    }

    // getNextWord (the filter tokenizer, classId 20) moved to
    // com.yandex.experiments.filter.parser.FilterWordReader.

    constructor(classId: Int) {
        this.classId = classId
        // Every classId except 20 gets a fresh, empty Div2BlockFactory. With 20, blockFactory
        // stays null, which sends both createQrRecognizer overloads down their ZXing fallback.
        if (classId != 20) {
            blockFactory = Div2BlockFactory()
        }
    }

    /**
     * executeWithoutParsing hands non-2xx responses to ErrorHandler and turns IO failures into
     * NetworkException. A 200 status is treated as "already exists" and thrown. Any other
     * successful status returns the body cast to DatabaseDto, or null when the body is empty. The
     * context name is lowercased before it reaches the service.
     */
    @Throws(DatabaseAlreadyExistsException::class)
    fun createDatabase(context: YDSContext, databaseId: String): DatabaseDto? {
        val response = executeWithoutParsing(
            (blockFactory as DataSyncService).createDatabase(context.nameLowerCase(), databaseId)
        )
        if (200 == response.raw().code) {
            throw DatabaseAlreadyExistsException("database '$databaseId' already exists")
        }
        return response.body() as DatabaseDto?
    }

    // createImpl (kinds 6 and 8) moved to AppHooksImpl$AppBackendFactory and $ShortcutsBackendFactory.

    override fun createQrRecognizer(list: List<BarcodeType>, reporter: QrRecognizerReporter): QrRecognizer {
        // Same delegate rule as the single-argument overload. A non-null delegate gets the
        // caller's type list unchanged.
        val factory = blockFactory as QrRecognizerFactory?
        if (factory != null) {
            val recognizer = factory.createQrRecognizer(list, reporter)
            return QrActivityModule(recognizer)
        }
        // Maps each BarcodeType to a ZXing format purely by ordinal position. Reordering or
        // inserting BarcodeType constants therefore changes the mapping. Example: a type with
        // ordinal 11 becomes QR_CODE, and ordinal 17 or higher throws
        // NoWhenBranchMatchedException. An empty list gives a recognizer with an empty format
        // list.
        val formats = list.map { type ->
            when (type.ordinal) {
                0 -> BarcodeFormat.AZTEC
                1 -> BarcodeFormat.CODABAR
                2 -> BarcodeFormat.CODE_39
                3 -> BarcodeFormat.CODE_93
                4 -> BarcodeFormat.CODE_128
                5 -> BarcodeFormat.DATA_MATRIX
                6 -> BarcodeFormat.EAN_8
                7 -> BarcodeFormat.EAN_13
                8 -> BarcodeFormat.ITF
                9 -> BarcodeFormat.MAXICODE
                10 -> BarcodeFormat.PDF_417
                11 -> BarcodeFormat.QR_CODE
                12 -> BarcodeFormat.RSS_14
                13 -> BarcodeFormat.RSS_EXPANDED
                14 -> BarcodeFormat.UPC_A
                15 -> BarcodeFormat.UPC_E
                16 -> BarcodeFormat.UPC_EAN_EXTENSION
                else -> throw NoWhenBranchMatchedException()
            }
        }
        val recognizer = ZxingQrRecognizer(ArrayList(formats))
        return QrActivityModule(recognizer)
    }

    /**
     * Runs every statement inside one transaction on a database obtained from the blockFactory
     * function. index is one-based, and current holds the statement being run. Both are Ref
     * objects so the per-statement error handler reads their live values. Errors are collected
     * rather than thrown, and the returned Quirks wraps them; the list is empty when every
     * statement succeeded.
     */
    fun execute(i: Int, vararg statements: StorageStatement): Quirks {
        val index = Ref.IntRef()
        index.element = 1
        val current = Ref.ObjectRef<StorageStatement>()
        val errors = ArrayList<DivStorageErrorException>()
        var database: AndroidDatabaseOpenHelper.AndroidSQLiteDatabase? = null
        var reader: Http2Reader? = null
        try {
            database = (blockFactory as Function0<*>).invoke() as AndroidDatabaseOpenHelper.AndroidSQLiteDatabase
            // Each statement executes against this reader, which wraps the open database. The
            // reader is closed in finally after the transaction ends and before the database
            // closes.
            reader = Http2Reader(database)
            database.mDb.beginTransaction()
            for (statement in statements) {
                current.element = statement
                // A new handler is built for each statement. It receives the shared refs, the
                // whole statement array, i, this instance and the error list.
                val onError = `DivPlaceholderLoader$applyPlaceholder$1$1`(current, index, statements, i, this, errors)
                try {
                    // An SQLException or IllegalStateException from one statement goes to the
                    // handler and the loop moves on. One failing statement does not stop the later
                    // ones.
                    statement.execute(reader)
                } catch (e: SQLException) {
                    onError.invoke(e)
                } catch (e: IllegalStateException) {
                    onError.invoke(e)
                }
                // Incremented after success and after failure alike, so the count stays aligned
                // with position. For example, the third statement always sees index 3.
                index.element++
            }
            // Reached only if nothing escaped the loop, including anything the handler threw.
            // Failures caught per statement do not block it.
            database.mDb.setTransactionSuccessful()
        } catch (e: SQLException) {
            // Covers failures outside the per-statement catch: opening the database,
            // beginTransaction, setTransactionSuccessful, or an exception thrown by the handler.
            // Each adds a single wrapped error.
            errors.add(DivStorageErrorException("Error during statements execution.", e))
        } catch (e: IllegalStateException) {
            errors.add(DivStorageErrorException("Error during statements execution.", e))
        } finally {
            // endTransaction runs whenever a database was obtained, even if beginTransaction
            // itself failed. An IllegalStateException from that unmatched end is ignored. The
            // steps run in order: end the transaction, close the reader, close the database.
            if (database != null) {
                try {
                    database.mDb.endTransaction()
                } catch (e: IllegalStateException) {
                    // ignored
                }
            }
            reader?.close()
            if (database != null) {
                try {
                    database.close()
                } catch (e: IOException) {
                    // ignored
                }
            }
        }
        return Quirks(errors)
    }

    override suspend fun <T> executeRequest(
        request: MapiPostRequest,
        parser: MapiResponseParser<T>,
        listener: DocumentMapiClientListener?
    ): MapiRequestResult<T> {
        return executeWrappedClientRequest(request, parser, listener, RequestDetailsBuilder(request))
    }

    /**
     * Runs the call synchronously on the calling thread. Retrofit counts only 2xx codes as
     * successful. If processErrorResponse returns without throwing, the unsuccessful response is
     * still returned to the caller.
     */
    fun executeWithoutParsing(call: Call<*>): Response<*> {
        try {
            val response = call.execute()
            if (!response.isSuccessful) {
                ErrorHandler.processErrorResponse(response)
            }
            return response
        } catch (e: IOException) {
            // Callers see NetworkException, carrying the original message and cause, instead of a
            // raw IOException.
            throw NetworkException(e.message, e)
        }
    }

    /**
     * Callers only ever see MapiClientException. One from the delegate is rethrown untouched.
     */
    suspend fun <T> executeWrappedClientRequest(
        request: MapiPostRequest,
        parser: MapiResponseParser<T>,
        listener: DocumentMapiClientListener?,
        builder: RequestDetailsBuilder
    ): MapiRequestResult<T> {
        try {
            val client = blockFactory as MapiClient
            return client.executeRequest(request, parser, listener, builder)
        } catch (e: MapiClientException) {
            throw e
        } catch (e: Throwable) {
            // Any other Throwable is wrapped with "Undeclared exception." and the cause's message.
            // The request details carry only the request, null for every other field and an empty
            // map.
            throw MapiClientException(
                "Undeclared exception. ${e.message}", e,
                MapiRequestDetails(request, null, null, null, null, null, null, null, null, null, emptyMap()), 1
            )
        }
    }

    /**
     * autoCreate only selects the service endpoint. Both go through executeWithoutParsing with the
     * same error mapping. Unlike createDatabase, no status code is checked here.
     */
    fun getDatabaseInfo(context: YDSContext, databaseId: String, autoCreate: Boolean): DatabaseDto? {
        val service = blockFactory as DataSyncService
        return executeWithoutParsing(
            if (autoCreate) service.getDatabaseInfoAutoCreate(context.nameLowerCase(), databaseId)
            else service.getDatabaseInfo(context.nameLowerCase(), databaseId)
        ).body() as DatabaseDto?
    }

    // Kind 21's handle(ScaffoldIssue) moved to com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ScaffoldIssueHandler.

    override fun onCancelled() {
        (blockFactory as CameraApiController).mManualFocusIndicatorView.finish(4)
    }

    /**
     * Only String errors are accepted; any other Serializable fails the cast before reaching the
     * proxy.
     */
    override fun onError(error: Serializable) {
        val message = error as String
        (blockFactory as ICallerIdCallback.Stub.Proxy).onError(message)
    }

    /**
     * Closes the indicator with the same code as onCancelled, then reports the focus failure to
     * the UI callback with the exception.
     */
    override fun onFail(e: Exception) {
        val controller = blockFactory as CameraApiController
        controller.mManualFocusIndicatorView.finish(4)
        controller.mUiCallback.onCameraError("IMAGE_SEARCH_ERROR_CAMERA_FOCUS", e)
    }

    override fun onFailure(call: okhttp3.Call, e: IOException) {
        // classId 25 reports upload errors to a DivTabsBlock.Item.Title. Every other classId
        // treats blockFactory as a continuation waiting for an okhttp3.Response.
        when (classId) {
            25 -> {
                // The checks run in order. A timeout maps to UPLOAD_TIMEOUT and a failed host
                // lookup to UPLOAD_UNKNOWN_HOST. Any other IOException, such as a refused
                // connection, maps to UPLOAD_UNKNOWN.
                val errorCode = when (e) {
                    is SocketTimeoutException -> "IMAGE_SEARCH_ERROR_UPLOAD_TIMEOUT"
                    is UnknownHostException -> "IMAGE_SEARCH_ERROR_UPLOAD_UNKNOWN_HOST"
                    else -> "IMAGE_SEARCH_ERROR_UPLOAD_UNKNOWN"
                }
                (blockFactory as DivTabsBlock.Item.Title).onError(errorCode, e)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val continuation = blockFactory as SafeCancellableContinuationWrapper<okhttp3.Response>
                // When the continuation is already cancelled, the failure is dropped rather than
                // delivered.
                if (!continuation.isCancelled) {
                    continuation.resumeWith(Result.failure(e))
                }
            }
        }
    }

    /**
     * Runs once the after-removal measurement finishes. It cancels the watchdog, computes
     * before/after differences, checks history, builds and logs a report, notifies observers,
     * clears pendingMeasurement and finally runs onFinished. onFinished runs last, so it sees
     * pendingMeasurement already null and the report already logged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onMeasured(
        diskUsageAfter: HashMap<`DiskUsageUtils$DataType`, Long>,
        dataCountAfter: HashMap<`DiskUsageUtils$DataType`, Long>
    ) {
        val task = blockFactory as DataClearTask
        val watchdog = task.watchdog as CameraApi
        watchdog.cancelWatchdog("MeasureAfterRemoval completed")
        val diskUsage = task.diskUsageBefore as java.util.EnumMap<`DiskUsageUtils$DataType`, Long>
        diskUsage.size
        diskUsageAfter.size
        val dataCount = task.dataCountBefore as java.util.EnumMap<`DiskUsageUtils$DataType`, Long>
        dataCount.size
        dataCountAfter.size
        // The before maps are passed first to calculateSizeDifference. Both are the same maps that
        // are read below to build the report.
        task.calculateSizeDifference(diskUsage, diskUsageAfter)
        task.calculateSizeDifference(dataCount, dataCountAfter)
        watchdog.cancelWatchdog("DataCleared")
        ((task.historyDataControllerProvider as com.yandex.yatagan.Lazy<*>).get()
            as HistoryDataController).checkHistoryWiped()
        // Removing BROWSER_TOTAL keeps it out of addDiskUsageParams. It is reported only as "data
        // clear size", in units of 1024 with integer division (3500 gives "3"). When the key is
        // absent, no size parameter is added.
        val clearedSize = diskUsage.remove(`DiskUsageUtils$DataType`.BROWSER_TOTAL)
        val params = task.reportParams as HashMap<String, String>
        addDiskUsageParams(diskUsage, params)
        addDataCountParams(dataCount, params)
        if (clearedSize != null) {
            params["data clear size"] = (clearedSize / 1024L).toString()
        }
        // Both param helpers have already filled params by this point, so the single event carries
        // disk usage, data counts and the optional total.
        ReportManager.getReporter("main").logEvent("settings data erasure", params)
        (task.observers as ObservableDelegate<Any?>).notify(`DataCleaner$$ExternalSyntheticLambda0`(task, 0))
        task.pendingMeasurement = null
        (task.onFinished as Runnable).run()
    }

    /**
     * For classId 25 an upload response must contain a JSON object with a non-empty "url". A null
     * body, unparsable JSON, a missing key or an empty value each end in INVALID_RESPONSE. Other
     * classIds pass the raw response to the continuation.
     */
    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
        when (classId) {
            25 -> {
                val title = blockFactory as DivTabsBlock.Item.Title
                val body: ResponseBody? = response.body
                if (body == null) {
                    title.onError(
                        "IMAGE_SEARCH_ERROR_UPLOAD_INVALID_RESPONSE",
                        IllegalStateException("Response body is null")
                    )
                } else {
                    try {
                        // body.string() reads the whole body into memory. getString throws
                        // JSONException when "url" is missing, which lands in the catch below.
                        val url = JSONObject(body.string()).getString("url")
                        if (TextUtils.isEmpty(url)) {
                            title.onError(
                                "IMAGE_SEARCH_ERROR_UPLOAD_INVALID_RESPONSE",
                                IllegalStateException("URL is empty")
                            )
                        } else {
                            // The success path is posted through UiThreadHandler because OkHttp
                            // runs its callbacks on its own dispatcher threads.
                            UiThreadHandler.post(PopupBubbleRunnable(25, title, url))
                        }
                    } catch (e: JSONException) {
                        title.onError("IMAGE_SEARCH_ERROR_UPLOAD_INVALID_RESPONSE", e)
                    }
                }
            }
            else -> {
                // Resumes with the response without first checking isCancelled.
                @Suppress("UNCHECKED_CAST")
                (blockFactory as SafeCancellableContinuationWrapper<okhttp3.Response>)
                    .resumeWith(Result.success(response))
            }
        }
    }

    override fun onSuccess(result: Any?) {
        when (classId) {
            // For classId 7 a null token info becomes an error created with 4. Otherwise
            // mWebContents is cleared before the success callback runs.
            7 -> {
                val info = result as PassportTurboAppJwtTokenInfo?
                val controller = blockFactory as IdentifyController
                if (info == null) {
                    controller.notifyError(AuthErrorHelper.createError(4))
                } else {
                    controller.mWebContents = null
                    controller.mMainCallbackHolder.notifySuccess(info)
                }
            }
            else -> {
                // Every classId except 7 sends the result across a binder. The payload is the
                // interface token, then 1 followed by the parcelled info, or 0 when info is null.
                // This is the standard encoding of a nullable parcelable.
                val info = result as ICallerIdInfo?
                val proxy = blockFactory as ICallerIdCallback.Stub.Proxy
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken("com.yandex.oem.callerid.ICallerIdCallback")
                    if (info != null) {
                        data.writeInt(1)
                        info.writeToParcel(data, 0)
                    } else {
                        data.writeInt(0)
                    }
                    // Flags 0 make this a blocking two-way call. readException rethrows any
                    // exception the remote side wrote into the reply.
                    proxy.mRemote.transact(1, data, reply, 0)
                    reply.readException()
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    reply.recycle()
                    data.recycle()
                }
            }
        }
    }

    /**
     * Pure reducer: each action returns a modified copy and never mutates state.
     */
    override fun reduce(state: State, action: Action): State {
        val webState = state as WebState
        val webAction = action as WebAction
        // isExternalUrl compares only host and path with the configured base. A URL that differs
        // only by query stays internal, while a different host or path marks it external.
        if (webAction is WebAction.UpdateUrl) {
            val url = webAction.url
            val iotBaseUrl = (blockFactory as UrlConfig).iotBaseUrl
            return webState.copy(
                url = url,
                needsRefresh = webAction.forceRefresh,
                isExternalUrl = url.host != iotBaseUrl.host || url.path != iotBaseUrl.path
            )
        }
        if (webAction is WebAction.ExternalRequest) {
            // Wraps the request in a OneShot with ExternalUrlRequest.Empty and false.
            return webState.copy(
                externalUrlRequest = OneShot(webAction.request, ExternalUrlRequest.Empty, false)
            )
        }
        if (webAction == WebAction.SetRefreshed) {
            return webState.copy(needsRefresh = false)
        }
        if (webAction == WebAction.SetJsLoaded) {
            return webState.copy(jsLoaded = true)
        }
        if (webAction == WebAction.Refresh) {
            return webState.copy(needsRefresh = true)
        }
        // Any WebAction not matched above throws, so each new action type needs its own branch
        // here.
        throw NoWhenBranchMatchedException()
    }

    /**
     * ViewPager gives position relative to the current page: 0 is centred, and -1 or 1 is fully
     * off screen. Pages strictly inside that range get their binding bound, for example 0.4 but
     * not -1.0. Nothing is bound while mInSetData is true.
     */
    override fun transformPage(page: View, position: Float) {
        val tabsUi = blockFactory as TabsDivBlockViewBuilder.DivTabsUiImpl
        if (!tabsUi.mInSetData && position > -1.0f && position < 1.0f) {
            (tabsUi.mBindings.get(page) as BaseDivTabbedCardUi.Binding).bind()
        }
    }

    /**
     * Restores a whole folder of tabs in one block. data.tabs must be non-empty, because first()
     * and helpers[0] throw on an empty list. Helpers keep the tabs' order, and the tab list is
     * looked up from the first tab.
     */
    override fun visitFolder(data: RestoreTabInfo.Data.FolderData) {
        val dispatcher = blockFactory as `TabsEventDispatcher$1`
        val controller = dispatcher.`this$0` as TabListModelController
        val helpers = ArrayList<TabHelper>(data.tabs.size)
        val tabs = data.tabs
        for (tab in tabs) {
            helpers.add(controller.getOrCreateTabHelper(tab as TabController))
        }
        val tabList = dispatcher.getTabList(tabs.first() as TabController)
        val firstIndex = data.firstIndex
        helpers.forEach(`AudioManagerAndroid$$ExternalSyntheticLambda0`(tabList, 9))
        val groupId = helpers[0].mGroupId
        val tabItems = tabList.mTabList
        tabItems.contains(helpers)
        // Inserts all helpers as one contiguous run starting at firstIndex. For example, three
        // tabs at firstIndex 2 occupy positions 2 to 4. List observers are then told about that
        // same start and count.
        tabItems.addAll(firstIndex, helpers)
        for (helper in helpers) {
            helper.mDataObserver = tabList.mTabItemDataObserver
        }
        val count = helpers.size
        val listObservers = tabList.mListObservers
        if (!listObservers.isEmpty()) {
            listObservers.forEach(`TabList$$ExternalSyntheticLambda0`(firstIndex, count, 0))
        }
        // The model change is signalled only after the list and its observers are updated.
        dispatcher.notifyModelChanged()
        val scrollToCallback = controller.mScrollToCallback
        // Scrolling happens only when a scroll callback is set. The view controller is created on
        // first use, then the list scrolls to the first restored tab.
        if (scrollToCallback != null) {
            val tabId = (tabs.first() as TabController).tabId
            val listController = scrollToCallback.`f$0`
            if (listController.mViewController == null) {
                listController.mViewController = listController.createView()
            }
            (listController.mViewController as TabsViewController).scrollToTab(tabId)
        }
    }

    override fun visitSingleTab(data: RestoreTabInfo.Data.SingleTabData) {
        val dispatcher = blockFactory as `TabsEventDispatcher$1`
        val tab = data.tab
        val controller = dispatcher.`this$0` as TabListModelController
        val helper = controller.getOrCreateTabHelper(tab)
        // Position and the previous active flag are handed to restoreTabInPosition rather than
        // inserted here.
        dispatcher.getTabList(tab).restoreTabInPosition(helper, data.tabIndex, data.wasActive)
        dispatcher.notifyModelChanged()
        val scrollToCallback = controller.mScrollToCallback
        if (scrollToCallback != null) {
            val tabId = data.tab.tabId
            val listController = scrollToCallback.`f$0`
            if (listController.mViewController == null) {
                listController.mViewController = listController.createView()
            }
            (listController.mViewController as TabsViewController).scrollToTab(tabId)
        }
    }

    /**
     * Unlike visitFolder, nothing is inserted here. Each helper only gets the folder id, followed
     * by a full notifyDataSetChanged. tabs[0] throws IndexOutOfBoundsException when the list is
     * empty.
     */
    override fun visitUngroupedFolder(data: RestoreTabInfo.Data.FolderUngroupData) {
        val dispatcher = blockFactory as `TabsEventDispatcher$1`
        val controller = dispatcher.`this$0` as TabListModelController
        val helpers = ArrayList<TabHelper>(data.tabs.size)
        val tabs = data.tabs
        for (tab in tabs) {
            helpers.add(controller.getOrCreateTabHelper(tab as TabController))
        }
        val firstTab = tabs[0] as TabController
        val tabList = dispatcher.getTabList(firstTab)
        val folderId = data.folderId
        for (helper in helpers) {
            helper.mFolderId = folderId
        }
        tabList.notifyDataSetChanged()
        val scrollToCallback = controller.mScrollToCallback
        if (scrollToCallback != null) {
            val tabId = firstTab.tabId
            val listController = scrollToCallback.`f$0`
            if (listController.mViewController == null) {
                listController.mViewController = listController.createView()
            }
            (listController.mViewController as TabsViewController).scrollToTab(tabId)
        }
    }

    /**
     * Empty class; the classId-only constructor stores an instance of it as blockFactory.
     */
    class Div2BlockFactory
}
