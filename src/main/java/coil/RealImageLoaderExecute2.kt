@file:Suppress(
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE",
    "UNCHECKED_CAST",
    "EXPOSED_SUPER_CLASS",
    "EXPOSED_PARAMETER_TYPE"
)

package coil

import NAlice.NApi.NDialogHistory.TRemoveMessagesApiRequest
import NAlice.NApi.NDialogHistory.TRemoveMessagesApiResponse
import android.adservices.measurement.MeasurementManager
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Point
import android.net.Uri
import android.os.DeadObjectException
import android.util.LruCache
import android.view.InputEvent
import androidx.camera.video.`VideoEncoderSession$$ExternalSyntheticLambda2`
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.ProduceStateScope
import androidx.core.os.ContinuationOutcomeReceiver
import com.yandex.alice.network.request.ArpcException
import androidx.core.view.ViewGroupKtApp
import androidx.fragment.app.`Fragment$5$$ExternalSyntheticOutline0`
import androidx.lifecycle.`BlockRunner$cancel$1`
import androidx.lifecycle.`Transformations$$ExternalSyntheticLambda2`
import androidx.lifecycle.compose.`FlowExtKt$collectAsStateWithLifecycle$1$1$1$1`
import androidx.lifecycle.compose.`FlowExtKt$collectAsStateWithLifecycle$1$1$1$2`
import androidx.media3.ui.HtmlUtilsApp
import androidx.pdf.PdfDocument
import androidx.pdf.PdfDocumentRemote
import androidx.pdf.SandboxedPdfDocument
import androidx.pdf.compose.PdfViewerState
import androidx.pdf.view.PageMetadataLoader
import androidx.pdf.view.PaginationModel
import androidx.privacysandbox.ads.adservices.java.measurement.MeasurementManagerFutures
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManagerImplCommon
import androidx.privacysandbox.ads.adservices.measurement.SourceRegistrationRequest
import androidx.room.InvalidationTracker
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.ObservedTableStates
import androidx.room.ObserverWrapper
import androidx.room.Transactor
import androidx.room.`TransactorKt$$ExternalSyntheticLambda0`
import androidx.room.TriggerBasedInvalidationTracker
import androidx.room.`TriggerBasedInvalidationTracker$syncTriggers$2$1$1$1`
import androidx.room.coroutines.Pool
import androidx.window.layout.adapter.WindowBackend
import androidx.work.CoroutineWorker
import androidx.work.JobListenableFuture
import coil.memory.RealStrongMemoryCache
import coil.request.ImageRequest
import coil.target.GenericViewTarget
import coil.util._Utils
import com.galraro.cookies.CommonKt
import com.google.mlkit.vision.barcode.internal.zza
import com.evraro.cookies.PropertyKt
import com.evraro.slab.`Slab$$ExternalSyntheticLambda3`
import com.squareup.wire.ProtoAdapter
import com.vk.push.common.EmptyLogger
import com.vk.push.common.Logger
import com.vk.push.core.deviceid.CollectDeviceIdErrorsUseCase
import com.vk.push.core.feature.FeatureManagerImpl
import com.vk.push.core.remote.config.omicron.Omicron
import com.vk.push.core.remote.config.omicron.OmicronConfig
import com.vk.push.core.remote.config.omicron.OmicronEnvironment
import com.yandex.alice.DialogId
import com.yandex.alice.histories.HistoryDatabaseCleaner
import com.yandex.alice.histories.storage.AliceDialogsStorageV2Impl
import com.yandex.alice.histories.storage.AliceHistoryStorageAliceV2Impl
import com.yandex.alice.histories.storage.`AliceHistoryStorageAliceV2Impl$load$1$1`
import com.yandex.alice.history.core.api.HistoryResponse
import com.yandex.alice.io.IORemindersCallbackHandler
import com.yandex.alice.io.`IOSdkRemindersAdapter$send$1`
import com.yandex.alice.list.alice2.`ChatListViewModel$2$1`
import com.yandex.alice.model.DialogItem
import com.yandex.alice.model.VinsDirective
import com.yandex.alice.quark.impl.`AliceQuarkInitializer$$ExternalSyntheticLambda0`
import com.yandex.alice.reminders.controller.RemindersController
import com.yandex.alice.reminders.data.Reminder
import com.yandex.alice.reminders.sync.PayloadRetriever
import com.yandex.alice.reminders.sync.RemindersEventHandlerImpl
import com.yandex.alice.reminders.sync.SyncCancelReminderDirectiveHandler
import com.yandex.alice.storage.DialogPage
import com.yandex.alice.vins.directives.DirectivePerformer
import com.yandex.alice.vins.handlers.PhoneCallByKeyDirectiveHandler
import com.yandex.alice.vins.handlers.RemindersCancelDirectiveHandler
import com.yandex.alice.vins.handlers.RemindersSetDirectiveHandler
import com.yandex.android.geo.CityManager
import com.yandex.android.geo.GeoSettingsLanguageUpdater
import com.yandex.android.geo.`GeoSettingsLanguageUpdater$onAppLocaleChanged$1$updateMordaRegionJob$1`
import com.yandex.android.websearch.net.GpautoManager
import com.yandex.android.websearch.net.GpautoManagerImpl
import com.yandex.android.websearch.net.`GpautoManagerImpl$1`
import com.yandex.android.websearch.net.GpautoManagerLocationBrick
import com.yandex.android.websearch.net.IdentityBrick
import com.yandex.android.websearch.net.cookies.GeoLocation
import com.yandex.browser.autofill.service.data.DatasetBuilder
import com.yandex.browser.dfm.`SplitInstallManagerWrapper$$ExternalSyntheticLambda1`
import com.yandex.browser.favicons.FaviconImageLoader
import com.yandex.browser.id.UuidProvider
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.chatlist.data.usecase.`LoadFavIconUseCaseImpl$loadFavicon$1$bitmap$1$$ExternalSyntheticLambda1`
import com.yandex.iot.js.`JsonCoderKt$$ExternalSyntheticLambda1`
import com.yandex.qrscanner.zxing.QrUrlData
import com.yandex.yatagan.Optional
import flex.section.divkit.`Patch$$ExternalSyntheticLambda0`
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CompletableDeferredImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobImpl
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import org.bouncycastle.util.Pack
import org.chromium.base.task.`AsyncTask$$ExternalSyntheticLambda1`
import org.json.JSONObject
import ru.rustore.sdk.pushclient.m.a
import ru.yandex.searchplugin.morda.net.newparams.RequestBuilder
import yads.`bl0$$ExternalSyntheticLambda0`
import yads.ht2
import yads.`mx$$ExternalSyntheticLambda0`

/**
 * Several suspend lambda bodies merged into one class; [classId] selects the body that runs.
 */
class `RealImageLoaderApp$execute$2` : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Picks the body run by create, invoke and invokeSuspend. Values 0 to 28 have their own
     * branches; create turns any other value into 29, which runs the favicon body in the final
     * else branches.
     */
    @JvmField
    val classId: Int

    /**
     * Holds the coroutine receiver for bodies whose create stores it (0, 3, 8, 10, 11, 21, 26 and
     * 29). Other bodies use it as a constructor input or to keep a local alive across a
     * suspension. Bodies overwrite it while running, which works because invoke always runs a copy
     * made by create.
     */
    @JvmField
    var spilled: Any? = null

    /**
     * Resume point: 0 on first entry, otherwise the step after which the body suspended. A value a
     * body never sets goes to failResumeBeforeInvoke. Body 4 never suspends and keeps its page
     * number here instead.
     */
    @JvmField
    var label: Int = 0

    /**
     * Constructor input for most bodies. Bodies 8, 14 and 16 also reuse it to keep a lock, a
     * builder or the cleaner across a suspension.
     */
    @JvmField
    var captured: Any? = null

    /**
     * Never changes after construction; create hands it to the copy as it is.
     */
    @JvmField
    val owner: Any?

    constructor(spilled: Any?, captured: Any?, owner: Any?, continuation: Continuation<Any?>?, classId: Int) :
        super(2, continuation) {
        // Arity 2 matches Function2: the receiver and the completion. Label starts at 0, so the
        // first invokeSuspend runs the entry step.
        this.classId = classId
        this.spilled = spilled
        this.captured = captured
        this.owner = owner
    }

    /**
     * Leaves spilled null. Bodies built this way either never read it before writing it, or get
     * the receiver put there by create.
     */
    constructor(captured: Any?, owner: Any?, continuation: Continuation<Any?>?, classId: Int) :
        super(2, continuation) {
        this.classId = classId
        this.captured = captured
        this.owner = owner
    }

    /**
     * Only owner is set; used by 8, 14, 15 and 16. Body 8 gets its Transactor through spilled from
     * create.
     */
    constructor(owner: Any?, continuation: Continuation<Any?>?, classId: Int) : super(2, continuation) {
        this.classId = classId
        this.owner = owner
    }

    /**
     * Dedicated overload for body 21: the block goes in captured and the handler in owner. create
     * for 21 calls this overload, so the classId is fixed here rather than passed.
     */
    constructor(function: Function2<*, *, *>?, impl: RemindersEventHandlerImpl?, continuation: Continuation<Any?>?) :
        super(2, continuation) {
        classId = 21
        captured = function as SuspendLambda?
        owner = impl
    }

    /**
     * Dedicated overload for body 10. The argument order is the reverse of body 21: the deferred
     * goes in captured and the block in owner.
     */
    constructor(impl: CompletableDeferredImpl<*>?, function: Function2<*, *, *>?, continuation: Continuation<Any?>?) :
        super(2, continuation) {
        classId = 10
        captured = impl
        owner = function as SuspendLambda?
    }

    /**
     * Body 4 finishes without suspending, so label is free to carry the page number. create for 4
     * passes label back as pageNum, so setting label on this instance before invoke changes the
     * page it updates.
     */
    constructor(
        loader: PageMetadataLoader?,
        pageNum: Int,
        point: Point?,
        info: PdfDocument.PageInfo?,
        continuation: Continuation<Any?>?
    ) : super(2, continuation) {
        classId = 4
        spilled = loader
        label = pageNum
        captured = point
        owner = info
    }

    // Starts a suspend call with this lambda as its continuation; yields COROUTINE_SUSPENDED or the call's result.
    private fun callSuspend(call: suspend () -> Any?): Any? = call.startCoroutineUninterceptedOrReturn(this)

    /**
     * Reached for a label that no body sets. The message goes to
     * `mx$$ExternalSyntheticLambda0`.m$2, and null is returned only if that call comes back.
     */
    private fun failResumeBeforeInvoke(): Any? {
        `mx$$ExternalSyntheticLambda0`.`m$2`("call to 'resume' before 'invoke' with coroutine")
        return null
    }

    private fun registerSourceFromRequest(result: Result<Any?>): Any? {
        when (label) {
            0 -> {}
            1 -> {
                result.getOrThrow()
                return Unit
            }
            else -> return failResumeBeforeInvoke()
        }
        result.getOrThrow()
        val uri = captured as Uri
        val request = owner as SourceRegistrationRequest
        label = 1
        val impl = CancellableContinuationImpl<Any?>(1, this.intercepted())
        impl.initCancellability()
        // The platform measurement manager is always null at this point.
        val measurementManager: MeasurementManager? = null
        measurementManager!!.registerSource(
            uri,
            request.inputEvent,
            `AsyncTask$$ExternalSyntheticLambda1`(2),
            ContinuationOutcomeReceiver(impl)
        )
        throw NullPointerException()
    }

    private fun onAppLocaleChanged(result: Result<Any?>): Any? {
        val updater = captured as GeoSettingsLanguageUpdater
        when (label) {
            0 -> {
                result.getOrThrow()
                val scope = spilled as CoroutineScope
                val cityManager = CityManager.getInstance(updater.context, updater.cityRequestExecutor)
                // Both updates start before either is awaited, so they run concurrently on the
                // same CityManager. The job built with variant 1 is started first.
                val secondUpdate = scope.async(
                    block = `GeoSettingsLanguageUpdater$onAppLocaleChanged$1$updateMordaRegionJob$1`(
                        updater, cityManager, null, 1
                    ) as suspend CoroutineScope.() -> Any?
                )
                val firstUpdate = scope.async(
                    block = `GeoSettingsLanguageUpdater$onAppLocaleChanged$1$updateMordaRegionJob$1`(
                        updater, cityManager, null, 0
                    ) as suspend CoroutineScope.() -> Any?
                )
                // The scope is not needed after the async calls. Clearing it drops the reference
                // while the coroutine is suspended.
                spilled = null
                label = 1
                // awaitAll throws as soon as either update fails, and then the owner callback
                // below does not run.
                if (callSuspend { awaitAll(firstUpdate, secondUpdate) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.getOrThrow()
            else -> return failResumeBeforeInvoke()
        }
        (owner as `SplitInstallManagerWrapper$$ExternalSyntheticLambda1`).invoke()
        return Unit
    }

    private fun injectLocation(result: Result<Any?>): Any? {
        val builder = owner as RequestBuilder
        val brick = captured as GpautoManagerLocationBrick
        val gpautoManager = brick.gpautoManager
        val coordinateLifetime = brick.coordinateLifetime
        // The label at entry decides which parameters are still missing. State 0 adds all four, 1
        // starts at "lon", 2 at "location_accuracy", and 3 adds only "location_recency". For
        // example, a resume with label 2 skips latitude and longitude, which were added before the
        // suspension.
        val state = label
        val location: GeoLocation
        when (state) {
            0 -> {
                result.getOrThrow()
                // The passive location is read before any refresh is triggered below, so this call
                // uses whatever was stored beforehand.
                val passiveLocation = (gpautoManager.get() as GpautoManagerImpl).getLocationPassive(coordinateLifetime)
                val manager = gpautoManager.get() as GpautoManager
                val executor = brick.executorServiceProvider.get() as Executor
                val impl = manager as GpautoManagerImpl
                // With no location fresh within coordinateLifetime, a refresh is queued on the
                // executor. Its outcome does not reach this call.
                if (impl.getLocationIfFresh(coordinateLifetime) == null) {
                    executor.execute(`GpautoManagerImpl$1`(impl, coordinateLifetime))
                    impl.getLocationPassive(3153600000000L)
                }
                // With no location, or one whose recency exceeds coordinateLifetime, none of the
                // four parameters is added.
                if (passiveLocation == null ||
                    CommonKt.`_access$getRecency`(passiveLocation) > coordinateLifetime
                ) {
                    return Unit
                }
                location = passiveLocation
                val latitude = location.mGeoPoint.mLatitude
                // The location is kept in spilled so each resume point can add the remaining
                // parameters.
                spilled = location
                label = 1
                if (callSuspend { builder.addQueryParameter("lat", latitude) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1, 2, 3 -> {
                location = spilled as GeoLocation
                result.getOrThrow()
            }
            4 -> {
                result.getOrThrow()
                return Unit
            }
            else -> return failResumeBeforeInvoke()
        }
        if (state <= 1) {
            val longitude = location.mGeoPoint.mLongitude
            spilled = location
            label = 2
            if (callSuspend { builder.addQueryParameter("lon", longitude) } === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        if (state <= 2) {
            val precision = location.mPrecision
            spilled = location
            label = 3
            if (callSuspend { builder.addQueryParameter("location_accuracy", precision) } === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        val recency = CommonKt.`_access$getRecency`(location)
        // Recency is computed before spilled is cleared, so the last step no longer needs the
        // location.
        spilled = null
        label = 4
        if (callSuspend { builder.addQueryParameter("location_recency", recency) } === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }

    private fun injectIdentity(result: Result<Any?>): Any? {
        val builder = owner as RequestBuilder
        val brick = captured as IdentityBrick
        val identity: QrUrlData?
        when (label) {
            0 -> {
                result.getOrThrow()
                identity = brick.identityProvider.mIdentityFetchStrategyVisitor.visitUpdateIfNeeded() as QrUrlData?
                if (identity == null) {
                    // An absent identity is reported, and the body then continues with the
                    // fallback uuid.
                    RedirLogReporter.logServiceError("morda", "morda_error", "Missed identity")
                }
                // The identity title is preferred and the UuidProvider value is the fallback. With
                // both null the "uuid" parameter is skipped, but "did" is still added when the
                // identity has a url.
                val uuid = identity?.title ?: (brick.uuidProvider.get() as UuidProvider).uuid
                if (uuid != null) {
                    spilled = identity
                    label = 1
                    if (callSuspend { builder.addQueryParameter("uuid", uuid) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
            1 -> {
                identity = spilled as QrUrlData?
                result.getOrThrow()
            }
            2 -> {
                result.getOrThrow()
                return Unit
            }
            else -> return failResumeBeforeInvoke()
        }
        // Without an identity url no "did" parameter is added, and the body returns null instead
        // of Unit.
        val deviceId = identity?.url ?: return null
        spilled = null
        label = 2
        if (callSuspend { builder.addQueryParameter("did", deviceId) } === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }

    /**
     * Builds the instance that actually runs, from this instance's stored inputs and the same
     * classId. For bodies 0, 3, 8, 10, 11, 21, 26 and 29 the receiver value goes into the copy's
     * spilled; the other bodies ignore it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val created = when (classId) {
            0 -> `RealImageLoaderApp$execute$2`(
                captured as ImageRequest?, owner as RealImageLoader?, continuation, 0
            ).also { it.spilled = value }
            1 -> `RealImageLoaderApp$execute$2`(
                spilled as CoroutineContext?, captured as Flow<*>?, owner as ProduceStateScope<*>?, continuation, 1
            )
            2 -> `RealImageLoaderApp$execute$2`(
                spilled as SandboxedPdfDocument?, captured as Function1<*, *>?, owner as JobImpl?, continuation, 2
            )
            3 -> `RealImageLoaderApp$execute$2`(
                captured as PdfViewerState.PdfViewObserver?, owner as PdfViewerState?, continuation, 3
            ).also { it.spilled = value }
            // For body 4 label carries the page number, so it is copied like the other inputs.
            4 -> `RealImageLoaderApp$execute$2`(
                spilled as PageMetadataLoader?, label, captured as Point?, owner as PdfDocument.PageInfo?, continuation
            )
            5 -> `RealImageLoaderApp$execute$2`(
                spilled as MeasurementManagerFutures.Api33Ext5JavaImpl?, captured as Uri?, owner as InputEvent?,
                continuation, 5
            )
            6 -> `RealImageLoaderApp$execute$2`(
                spilled as MeasurementManagerImplCommon?, captured as Uri?, owner as SourceRegistrationRequest?,
                continuation, 6
            )
            7 -> `RealImageLoaderApp$execute$2`(
                captured as Array<String>?, owner as MultiInstanceInvalidationClient?, continuation, 7
            )
            8 -> `RealImageLoaderApp$execute$2`(
                owner as TriggerBasedInvalidationTracker?, continuation, 8
            ).also { it.spilled = value }
            9 -> `RealImageLoaderApp$execute$2`(captured as Ref.ObjectRef<*>?, owner as Pool?, continuation, 9)
            // Bodies 10 and 21 go through their dedicated constructors, which set the classId
            // themselves.
            10 -> `RealImageLoaderApp$execute$2`(
                captured as CompletableDeferredImpl<*>?, (owner as SuspendLambda?) as Function2<*, *, *>?, continuation
            ).also { it.spilled = value }
            11 -> `RealImageLoaderApp$execute$2`(
                captured as RealStrongMemoryCache?, owner as Activity?, continuation, 11
            ).also { it.spilled = value }
            12 -> `RealImageLoaderApp$execute$2`(
                captured as JobListenableFuture<*>?, owner as CoroutineWorker?, continuation, 12
            )
            13 -> `RealImageLoaderApp$execute$2`(
                captured as `JsonCoderKt$$ExternalSyntheticLambda1`?, owner as Deferred<*>?, continuation, 13
            )
            14 -> `RealImageLoaderApp$execute$2`(owner as CollectDeviceIdErrorsUseCase?, continuation, 14)
            15 -> `RealImageLoaderApp$execute$2`(owner as FeatureManagerImpl?, continuation, 15)
            16 -> `RealImageLoaderApp$execute$2`(owner as HistoryDatabaseCleaner?, continuation, 16)
            17 -> `RealImageLoaderApp$execute$2`(
                captured as AliceDialogsStorageV2Impl?, owner as String?, continuation, 17
            )
            18 -> `RealImageLoaderApp$execute$2`(
                spilled as AliceHistoryStorageAliceV2Impl?, captured as DialogItem?, owner as DialogId?,
                continuation, 18
            )
            19 -> `RealImageLoaderApp$execute$2`(
                spilled as ArrayList<*>?, captured as DialogPage?, owner as AliceHistoryStorageAliceV2Impl?,
                continuation, 19
            )
            20 -> `RealImageLoaderApp$execute$2`(
                spilled as AliceHistoryStorageAliceV2Impl?, captured as DialogItem?, owner as String?,
                continuation, 20
            )
            21 -> `RealImageLoaderApp$execute$2`(
                (captured as SuspendLambda?) as Function2<*, *, *>?, owner as RemindersEventHandlerImpl?, continuation
            ).also { it.spilled = value }
            22 -> `RealImageLoaderApp$execute$2`(
                spilled as ViewGroupKtApp?, captured as SyncCancelReminderDirectiveHandler?, owner as JSONObject?,
                continuation, 22
            )
            23 -> `RealImageLoaderApp$execute$2`(
                spilled as PhoneCallByKeyDirectiveHandler?, captured as Reminder?, owner as JSONObject?,
                continuation, 23
            )
            24 -> `RealImageLoaderApp$execute$2`(
                spilled as HtmlUtilsApp?, captured as RemindersCancelDirectiveHandler?, owner as JSONObject?,
                continuation, 24
            )
            25 -> `RealImageLoaderApp$execute$2`(
                spilled as RemindersSetDirectiveHandler?, captured as Reminder?, owner as JSONObject?,
                continuation, 25
            )
            26 -> `RealImageLoaderApp$execute$2`(
                captured as GeoSettingsLanguageUpdater?, owner as `SplitInstallManagerWrapper$$ExternalSyntheticLambda1`?,
                continuation, 26
            ).also { it.spilled = value }
            27 -> `RealImageLoaderApp$execute$2`(
                captured as GpautoManagerLocationBrick?, owner as RequestBuilder?, continuation, 27
            )
            28 -> `RealImageLoaderApp$execute$2`(
                captured as IdentityBrick?, owner as RequestBuilder?, continuation, 28
            )
            else -> `RealImageLoaderApp$execute$2`(
                captured as DatasetBuilder?, owner as String?, continuation, 29
            ).also { it.spilled = value }
        }
        return created as Continuation<Unit>
    }

    /**
     * The receiver type is checked before the copy is created. Body 8 needs a Transactor, 11 and
     * everything above 28 a ProducerScope, and all others a CoroutineScope; a receiver of another
     * type fails with ClassCastException. The 8 and 11 cases must stay before the range test,
     * which would otherwise claim them.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val receiver: Any? = when (classId) {
            8 -> scope as Transactor
            11 -> scope as ProducerScope<*>
            in 0..28 -> scope as CoroutineScope
            else -> scope as ProducerScope<*>
        }
        // The body always runs on a fresh copy, so this instance's label and fields stay as built
        // and it can be invoked again. Starting with a successful Unit result lets the entry
        // step's getOrThrow pass.
        return (create(receiver, completion as Continuation<*>) as `RealImageLoaderApp$execute$2`)
            .invokeSuspend(Result.success<Any?>(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (classId) {
            0 -> {
                val request = captured as ImageRequest
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = spilled as CoroutineScope
                        // The load runs on Dispatchers.Main.immediate in the caller's scope.
                        val job = scope.async(
                            Dispatchers.Main.immediate,
                            block = `RealImageLoader$enqueue$job$1`(owner as RealImageLoader, request, null, 1)
                                as suspend CoroutineScope.() -> Any?
                        )
                        val target = request.target
                        // For a view target, the job is handed to the view's request manager
                        // before awaiting.
                        if (target is GenericViewTarget<*>) {
                            _Utils.getRequestManager(target.view).getDisposable(job)
                        }
                        label = 1
                        // The awaited value is returned directly. On resume, label 1 returns it
                        // from the result, and a failed load rethrows there.
                        return callSuspend { job.await() }
                    }
                    1 -> return result.getOrThrow()
                    else -> return failResumeBeforeInvoke()
                }
            }
            1 -> {
                val scope = owner as ProduceStateScope<Any?>
                val flow = captured as Flow<Any?>
                val context = spilled as CoroutineContext
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // An empty context collects in this coroutine, while any other context is
                        // switched to for the whole collection. Labels 1 and 2 mark which path
                        // suspended; both end the same way.
                        if (context == EmptyCoroutineContext) {
                            val collector = `FlowExtKt$collectAsStateWithLifecycle$1$1$1$1`(scope, 0)
                            label = 1
                            if (callSuspend { flow.collect(collector) } === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } else {
                            val collectBlock = `FlowExtKt$collectAsStateWithLifecycle$1$1$1$2`(flow, scope, null, 0)
                            label = 2
                            if (callSuspend {
                                    withContext(context, collectBlock as suspend CoroutineScope.() -> Any?)
                                } === COROUTINE_SUSPENDED
                            ) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1, 2 -> result.getOrThrow()
                    else -> return failResumeBeforeInvoke()
                }
                return Unit
            }
            2 -> {
                val document = spilled as SandboxedPdfDocument
                val connection = document.connection
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Connects only when no binder is present; an existing connection is
                        // reused.
                        if (connection.documentBinder == null) {
                            val uri = document.uri
                            label = 1
                            if (callSuspend { connection.connect(uri) } === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> return failResumeBeforeInvoke()
                }
                // connect can return without a binder. That case fails with DeadObjectException
                // instead of calling through a null binder.
                val documentBinder = connection.documentBinder
                    ?: throw DeadObjectException("connection.documentBinder is still null")
                // The flag is cleared only after a successful open, so a failed open is attempted
                // again on the next call.
                if (connection.needsToReopenDocument) {
                    try {
                        documentBinder.openPdfDocument(document.fileDescriptor, document.password)
                    } catch (e: Exception) {
                        // For an explicitly closed document, any open failure becomes
                        // DocumentClosedException with the cause kept. Other failures propagate
                        // unchanged.
                        throw if (document.isDocumentClosedExplicitly) {
                            PdfDocument.DocumentClosedException(cause = e)
                        } else {
                            e
                        }
                    }
                    connection.needsToReopenDocument = false
                }
                // The owner job is completed only after the block returns. If the block throws,
                // this body does not complete the job.
                val value = (captured as Function1<PdfDocumentRemote, Any?>).invoke(documentBinder)
                (owner as JobImpl).complete()
                return value
            }
            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The observer's interaction session becomes this coroutine's job before
                        // the mutex is requested with UserInput priority.
                        val scope = spilled as CoroutineScope
                        (captured as PdfViewerState.PdfViewObserver).interactionSession = scope.coroutineContext[Job]
                        val zoomScrollMutex = (owner as PdfViewerState).zoomScrollMutex
                        val priority = MutatePriority.UserInput
                        val block = a(1, null, 1)
                        label = 1
                        if (callSuspend {
                                coroutineScope(
                                    ht2(priority, zoomScrollMutex, block, null) as suspend CoroutineScope.() -> Any?
                                )
                            } === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> return failResumeBeforeInvoke()
                }
                return Unit
            }
            4 -> {
                result.getOrThrow()
                val loader = spilled as PageMetadataLoader
                val paginationModel = loader.paginationModel
                val pageNum = label
                val size = captured as Point
                val pageSpacingPx = paginationModel.pageSpacingPx
                val pagePositions = paginationModel.pagePositions
                val pages = paginationModel.pages
                // Out-of-range pages and negative sizes are reported and null is returned, with
                // the model left unchanged.
                if (pageNum < 0 || pageNum >= paginationModel.numPages) {
                    `bl0$$ExternalSyntheticLambda0`.`m$1`("Page out of range")
                    return null
                }
                if (size.y < 0 || size.x < 0) {
                    `bl0$$ExternalSyntheticLambda0`.`m$1`("Negative size page")
                    return null
                }
                // Pages skipped so far get this page's size as an estimate.
                for (page in maxOf(paginationModel._reach, 0) until pageNum) {
                    // Only pages still at UNKNOWN_SIZE are filled; measured pages keep their size.
                    // Example: spacing 10, page 0 measured at height 100 and position 0, _reach 0,
                    // and page 3 arriving with height 200. Pages 1 and 2 get height 200 at
                    // positions 110 and 320, and page 3 lands at 530.
                    if (pages[page] == PaginationModel.UNKNOWN_SIZE) {
                        pages[page] = size
                        paginationModel.accumulatedPageHeight += size.y
                        if (page > 0) {
                            val previous = page - 1
                            pagePositions[page] = pagePositions[previous] + pages[previous].y + pageSpacingPx
                        }
                    }
                }
                val width = size.x.toFloat()
                if (width > paginationModel.maxWidth) {
                    paginationModel.maxWidth = width
                }
                pages[pageNum] = size
                // _reach only grows. The maxOf guards here and in the loop keep a negative _reach
                // from producing a negative start index or a zero divisor.
                paginationModel._reach = maxOf(paginationModel._reach, pageNum)
                paginationModel.accumulatedPageHeight += size.y
                // In the example above the accumulated height goes from 100 to 700, and the
                // average becomes 700 / 4 = 175.
                paginationModel.averagePageHeight =
                    paginationModel.accumulatedPageHeight / maxOf(paginationModel._reach + 1, 1)
                // Page 0 keeps its stored position. Every later page starts after the previous
                // page's height plus the spacing.
                if (pageNum > 0) {
                    val previous = pageNum - 1
                    pagePositions[pageNum] = pagePositions[previous] + pages[previous].y + pageSpacingPx
                }
                val pdfFormFillingState = loader.pdfFormFillingState
                val formWidgetInfos = (owner as PdfDocument.PageInfo).formWidgetInfos
                // Form widget data is stored only for a page inside the form state's range.
                // Otherwise it is reported and null is returned, although the pagination update
                // above has already been applied.
                if (pageNum >= 0 && pageNum < pdfFormFillingState.numPages) {
                    pdfFormFillingState.pageFormWidgetInfos[pageNum] = formWidgetInfos
                    return Unit
                }
                `bl0$$ExternalSyntheticLambda0`.`m$1`("Page number out of range")
                return null
            }
            5 -> {
                when (label) {
                    0 -> {}
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> return failResumeBeforeInvoke()
                }
                result.getOrThrow()
                val measurementManager = (spilled as MeasurementManagerFutures.Api33Ext5JavaImpl).mMeasurementManager
                val uri = captured as Uri
                val event = owner as InputEvent?
                label = 1
                callSuspend { measurementManager.registerSource(uri, event) }
                throw NullPointerException()
            }
            6 -> return registerSourceFromRequest(result)
            7 -> {
                val client = owner as MultiInstanceInvalidationClient
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val tables = captured as Array<String>
                        // Converting to a set drops duplicate table names before emitting.
                        val set = setOf(*tables)
                        val invalidatedTables = client.invalidatedTables as SharedFlowImpl<Any?>
                        spilled = set
                        label = 1
                        // emit can suspend when the shared flow has no room. The set is kept in
                        // spilled across that suspension.
                        if (callSuspend { invalidatedTables.emit(set) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> return failResumeBeforeInvoke()
                }
                val invalidationTracker = client.invalidationTracker as InvalidationTracker
                // The observer list is copied under observerMapLock, so the loop below runs
                // without holding the lock.
                val observers = invalidationTracker.observerMapLock.withLock {
                    invalidationTracker.observerMap.values.toList()
                }
                for (wrapper in observers as List<ObserverWrapper>) {
                    wrapper.observer!!
                }
                return Unit
            }
            8 -> {
                val lock: ReentrantLock
                val states: ObservedTableStates
                // Label 2 is the resume after the trigger transaction. onSyncLock is still held at
                // this point, so both success and failure must clear inProgressSync and unlock.
                if (label == 2) {
                    lock = captured as ReentrantLock
                    states = spilled as ObservedTableStates
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        try {
                            states.inProgressSync = false
                        } finally {
                            lock.unlock()
                        }
                        throw e
                    }
                } else {
                    val transactor: Transactor
                    val inTransaction: Any?
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            transactor = spilled as Transactor
                            spilled = transactor
                            label = 1
                            inTransaction = callSuspend { transactor.inTransaction() }
                            if (inTransaction === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        1 -> {
                            transactor = spilled as Transactor
                            inTransaction = result.getOrThrow()
                        }
                        else -> return failResumeBeforeInvoke()
                    }
                    // Inside an open transaction the sync is skipped, and onSyncLock is never
                    // taken.
                    if (inTransaction as Boolean) {
                        return Unit
                    }
                    val tracker = owner as TriggerBasedInvalidationTracker
                    states = tracker.observedTableStates
                    lock = states.onSyncLock
                    // Every path after this lock() ends with unlock, through the failure handlers
                    // here or the finally blocks below.
                    lock.lock()
                    val ops: Array<ObservedTableStates.ObserveOp>? = try {
                        states.inProgressSync = true
                        states.lock.withLock {
                            // needsSync is read and reset together under states.lock.
                            if (states.needsSync) {
                                states.needsSync = false
                                var hasChanges = false
                                val changes = Array(states.tableObserversCount.size) { table ->
                                    val observed = states.tableObserversCount[table] > 0L
                                    val tableObservedState = states.tableObservedState
                                    if (observed != tableObservedState[table]) {
                                        tableObservedState[table] = observed
                                        hasChanges = true
                                        if (observed) {
                                            ObservedTableStates.ObserveOp.ADD
                                        } else {
                                            ObservedTableStates.ObserveOp.REMOVE
                                        }
                                    } else {
                                        ObservedTableStates.ObserveOp.NO_OP
                                    }
                                }
                                // null when no table changed, so no transaction is opened below.
                                if (hasChanges) changes else null
                            } else {
                                null
                            }
                        }
                    } catch (e: Throwable) {
                        lock.unlock()
                        throw e
                    }
                    if (ops != null && ops.isNotEmpty()) {
                        val synced = try {
                            // The triggers are synced in an IMMEDIATE transaction on the same
                            // transactor that was checked above.
                            val type = Transactor.SQLiteTransactionType.IMMEDIATE
                            val syncBlock = `TriggerBasedInvalidationTracker$syncTriggers$2$1$1$1`(
                                ops, tracker, transactor, null
                            )
                            // states and lock are saved before suspending so the label-2 resume
                            // can release them.
                            spilled = states
                            captured = lock
                            label = 2
                            callSuspend { transactor.withTransaction(type, syncBlock) }
                        } catch (e: Throwable) {
                            try {
                                states.inProgressSync = false
                            } finally {
                                lock.unlock()
                            }
                            throw e
                        }
                        if (synced === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                try {
                    states.inProgressSync = false
                } finally {
                    lock.unlock()
                }
                return Unit
            }
            9 -> {
                val ref: Ref.ObjectRef<Any?>
                val value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        ref = captured as Ref.ObjectRef<Any?>
                        val pool = owner as Pool
                        spilled = ref
                        label = 1
                        value = callSuspend { pool.acquire() }
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ref = spilled as Ref.ObjectRef<Any?>
                        value = result.getOrThrow()
                    }
                    else -> return failResumeBeforeInvoke()
                }
                // The acquired value reaches the caller only through ref.
                ref.element = value
                return Unit
            }
            10 -> {
                val deferred: CompletableDeferredImpl<Any?>
                val outcome: Result<Any?>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = spilled as CoroutineScope
                        deferred = captured as CompletableDeferredImpl<Any?>
                        val lambda = owner as SuspendLambda
                        outcome = try {
                            spilled = deferred
                            label = 1
                            // The block runs with this as its continuation, so its result comes
                            // back here as label 1.
                            val value = (lambda as Function2<Any?, Any?, Any?>).invoke(scope, this)
                            if (value === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            Result.success(value)
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                    }
                    1 -> {
                        deferred = spilled as CompletableDeferredImpl<Any?>
                        outcome = try {
                            Result.success(result.getOrThrow())
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                    }
                    else -> return failResumeBeforeInvoke()
                }
                // A failing block completes the deferred exceptionally instead of propagating, and
                // this body returns Unit either way.
                val error = outcome.exceptionOrNull()
                if (error == null) {
                    deferred.complete(outcome.getOrNull())
                } else {
                    deferred.completeExceptionally(error)
                }
                return Unit
            }
            11 -> {
                val cache = captured as RealStrongMemoryCache
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = spilled as ProducerScope<Any?>
                        val callback = `VideoEncoderSession$$ExternalSyntheticLambda2`(scope, 3)
                        (cache.weakMemoryCache as WindowBackend).registerLayoutChangeCallback(
                            owner as Activity,
                            `AsyncTask$$ExternalSyntheticLambda1`(2),
                            callback
                        )
                        // The unregister lambda gets the same callback instance that was
                        // registered, so the removal matches the registration.
                        val unregister = `Slab$$ExternalSyntheticLambda3`(4, cache.weakMemoryCache as WindowBackend, callback)
                        label = 1
                        if (Pack.awaitClose(scope, unregister, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> return failResumeBeforeInvoke()
                }
                return Unit
            }
            12 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        spilled = captured as JobListenableFuture<*>
                        label = 1
                        `mx$$ExternalSyntheticLambda0`.`m$2`("Not implemented")
                        return null
                    }
                    1 -> {
                        val future = spilled as JobListenableFuture<Any?>
                        val value = result.getOrThrow()
                        future.underlying.set(value)
                        return Unit
                    }
                    else -> return failResumeBeforeInvoke()
                }
            }
            13 -> {
                val function: Function1<Any?, Any?>
                val value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        function = (captured as `JsonCoderKt$$ExternalSyntheticLambda1`) as Function1<Any?, Any?>
                        val deferred = owner as Deferred<Any?>
                        spilled = function
                        label = 1
                        // A failed deferred throws here, and the function is never applied.
                        value = callSuspend { deferred.await() }
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        function = (spilled as `JsonCoderKt$$ExternalSyntheticLambda1`) as Function1<Any?, Any?>
                        value = result.getOrThrow()
                    }
                    else -> return failResumeBeforeInvoke()
                }
                return function.invoke(value)
            }
            14 -> {
                val useCase = owner as CollectDeviceIdErrorsUseCase
                val builder: StringBuilder
                val logger: Logger
                val deviceId: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        logger = useCase.logger
                        builder = `Fragment$5$$ExternalSyntheticOutline0`.m("Device ID = ")
                        val repository = useCase.repository
                        spilled = logger
                        captured = builder
                        label = 1
                        deviceId = callSuspend { repository.getDeviceId() }
                        if (deviceId === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        builder = captured as StringBuilder
                        logger = spilled as Logger
                        deviceId = result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> return failResumeBeforeInvoke()
                }
                // A null device id is appended as the text "null".
                logger.info(builder.append(deviceId as String?).toString())
                val errorsFlow = useCase.repository.errorsFlow
                val collector = `ChatListViewModel$2$1`(useCase, 4)
                // Logger and builder are no longer needed and are cleared before the long-lived
                // collection.
                spilled = null
                captured = null
                label = 2
                val errors = errorsFlow as SharedFlowImpl<Any?>
                // Collecting a shared flow never completes normally, so this call either suspends
                // or throws. The body therefore reports suspension whatever the call returns.
                callSuspend { errors.collect(collector) }
                return COROUTINE_SUSPENDED
            }
            15 -> {
                val impl = owner as FeatureManagerImpl
                val builder: OmicronConfig.Builder
                val interval: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val environment = OmicronEnvironment.RELEASE
                        val logger = EmptyLogger()
                        builder = OmicronConfig.newBuilder()
                        builder.environment(environment)
                        builder.appId("OMICRON_APP_ID")
                        builder.analyticsHandler(
                            FeatureManagerImpl.`_access$provideAnalyticsHandler`(impl, logger, impl.crashSender)
                        )
                        builder.useDefaultRequestExecutor(impl.okHttpClient, false)
                        spilled = builder
                        label = 1
                        interval = FeatureManagerImpl.`_access$getFileUpdateInterval`(impl, this)
                        if (interval === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        builder = spilled as OmicronConfig.Builder
                        interval = result.getOrThrow()
                    }
                    else -> return failResumeBeforeInvoke()
                }
                // The interval comes in hours and the config takes minutes, so 24 becomes 1440.
                val hours = (interval as Number).toInt()
                builder.updateInterval(TimeUnit.HOURS.toMinutes(hours.toLong()).toInt())
                builder.deviceIdProvider(`AliceQuarkInitializer$$ExternalSyntheticLambda0`(impl, 2))
                // The config is built, and init runs, only after the suspending interval lookup
                // has returned.
                val config = builder.build()
                Omicron.init(impl.applicationContext, config)
                // Launched in the manager's own scope after init, so it is not a child of this
                // coroutine.
                impl.scope.launch(
                    block = `BlockRunner$cancel$1`(impl, null, 14) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            16 -> {
                // state keeps the entry label. A value of 2 means the clear already ran, so the
                // account check is skipped and only updateAccount remains.
                val state = label
                val cleaner: HistoryDatabaseCleaner
                val mutex: Mutex
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        cleaner = owner as HistoryDatabaseCleaner
                        val clearMutex = cleaner.clearMutex
                        mutex = clearMutex
                        spilled = mutex
                        captured = cleaner
                        label = 1
                        // clearMutex is held for the whole check, clear and update sequence. Every
                        // exit below unlocks it, including failures.
                        if (callSuspend { clearMutex.lock() } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        cleaner = captured as HistoryDatabaseCleaner
                        mutex = spilled as Mutex
                        result.getOrThrow()
                    }
                    2 -> {
                        cleaner = captured as HistoryDatabaseCleaner
                        mutex = spilled as Mutex
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            mutex.unlock(null)
                            throw e
                        }
                    }
                    else -> return failResumeBeforeInvoke()
                }
                if (state != 2) {
                    val accountChanged = try {
                        // The clear runs on backgroundDispatcher while the mutex is held, so
                        // another caller waits until both the clear and the account update are
                        // done.
                        if (cleaner.isAccountChanged()) {
                            val backgroundDispatcher = cleaner.backgroundDispatcher
                            val clearBlock = `BlockRunner$cancel$1`(cleaner, null, 16)
                            spilled = mutex
                            captured = cleaner
                            label = 2
                            if (callSuspend {
                                    withContext(backgroundDispatcher, clearBlock as suspend CoroutineScope.() -> Any?)
                                } === COROUTINE_SUSPENDED
                            ) {
                                return COROUTINE_SUSPENDED
                            }
                            true
                        } else {
                            false
                        }
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                    if (!accountChanged) {
                        // When the account is unchanged, the mutex is released and nothing is
                        // cleared or updated.
                        mutex.unlock(null)
                        return Unit
                    }
                }
                try {
                    // updateAccount runs only after a successful clear; a failed clear skips it.
                    HistoryDatabaseCleaner.`_access$updateAccount`(cleaner)
                } catch (e: Throwable) {
                    mutex.unlock(null)
                    throw e
                }
                mutex.unlock(null)
                return Unit
            }
            17 -> {
                val impl = captured as AliceDialogsStorageV2Impl
                val outcome: Result<Any?>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val historyRepository = impl.historyRepository
                        val dialogId = owner as String
                        label = 1
                        val request = TRemoveMessagesApiRequest(dialogId, emptyList(), true)
                        val payload = ProtoAdapter.get(TRemoveMessagesApiRequest::class.java).encode(request)
                        val response = PayloadRetriever.`execute$default`(
                            historyRepository.historyRequestExecutor,
                            "remove_messages",
                            payload,
                            historyRepository.mediaType,
                            `TransactorKt$$ExternalSyntheticLambda0`(23)
                        )
                        // A success without a payload becomes an empty response.
                        outcome = if (response is HistoryResponse.Success) {
                            Result.success(
                                response.result as TRemoveMessagesApiResponse? ?: TRemoveMessagesApiResponse()
                            )
                        } else if (response is HistoryResponse.Failure) {
                            val error = response.t
                            // Every failure is reported to monitoring. An intercepted
                            // authorization error then counts as success with an empty response,
                            // and any other error becomes a failed Result.
                            historyRepository.monitoring.serverError(13, error)
                            if (ArpcException.isInterceptedAuthorizationError(error)) {
                                Result.success(TRemoveMessagesApiResponse())
                            } else {
                                Result.failure(error)
                            }
                        } else {
                            `bl0$$ExternalSyntheticLambda0`.m()
                            return null
                        }
                    }
                    1 -> outcome = result.getOrThrow() as Result<Any?>
                    2 -> {
                        val stored = spilled as Result<Any?>
                        result.getOrThrow()
                        return stored
                    }
                    else -> return failResumeBeforeInvoke()
                }
                // Local messages are cleared only for a successful outcome, including the
                // intercepted authorization case.
                if (outcome.isSuccess) {
                    val dialogId = owner as String
                    val aliceHistoryDatabaseFacade = impl.aliceHistoryDatabaseFacade
                    // The outcome is kept in spilled so the label-2 resume returns it after the
                    // clear.
                    spilled = outcome
                    label = 2
                    if (callSuspend { aliceHistoryDatabaseFacade.clearMessagesFromDialog(dialogId) } ===
                        COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Server errors come back as a failed Result rather than as a thrown exception.
                return outcome
            }
            18 -> {
                // state 2 means the insert and the id update are done, so only the time update
                // remains.
                val state = label
                var insertedId: Any? = null
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val entity = zza.convertToHistoryEntity(
                            captured as DialogItem, (owner as DialogId).id as String?, null
                        )
                        val databaseFacade = (spilled as AliceHistoryStorageAliceV2Impl).databaseFacade
                        label = 1
                        insertedId = callSuspend { databaseFacade.insertMessage(entity) }
                        if (insertedId === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> insertedId = result.getOrThrow()
                    2 -> result.getOrThrow()
                    3 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> return failResumeBeforeInvoke()
                }
                // The generated row id is written back to the item before the main-thread block
                // runs.
                if (state <= 1) {
                    (captured as DialogItem).id = (insertedId as Number).toLong()
                    val impl = spilled as AliceHistoryStorageAliceV2Impl
                    label = 2
                    if (callSuspend {
                            withContext(
                                Dispatchers.Main,
                                `AliceHistoryStorageAliceV2Impl$load$1$1`(impl, null, 1)
                                    as suspend CoroutineScope.() -> Any?
                            )
                        } === COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The dialog time is updated only for a non-empty dialog id.
                val dialogId = (owner as DialogId).id as String?
                if (!dialogId.isNullOrEmpty()) {
                    val databaseFacade = (spilled as AliceHistoryStorageAliceV2Impl).databaseFacade
                    val time = (captured as DialogItem).time
                    label = 3
                    if (callSuspend { databaseFacade.updateDialogUpdateTime(dialogId, time) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            19 -> {
                val impl = owner as AliceHistoryStorageAliceV2Impl
                val dialogIdProvider = impl.dialogIdProvider
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val items = spilled as ArrayList<*>
                        // Every entity gets the current dialog id from dialogIdProvider.
                        val entities = items.map { item ->
                            zza.convertToHistoryEntity(
                                item as DialogItem,
                                (dialogIdProvider.mAliceDependencies as DialogId).id as String?,
                                null
                            )
                        }
                        val firstPage = (captured as DialogPage).isFirstPage
                        val databaseFacade = impl.databaseFacade
                        // Later pages are appended, and the insert result is returned as is. The
                        // first page replaces the dialog's stored messages.
                        if (!firstPage) {
                            label = 2
                            return callSuspend { databaseFacade.insertMessages(entities) }
                        }
                        val dialogId = (dialogIdProvider.mAliceDependencies as DialogId).id as String?
                        label = 1
                        if (callSuspend { databaseFacade.rewriteMessagesForDialog(dialogId, entities) } ===
                            COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    2 -> return result.getOrThrow()
                    else -> return failResumeBeforeInvoke()
                }
                return Unit
            }
            20 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val item = captured as DialogItem
                        val dialogId = owner as String
                        // The item's existing id is passed, so the entity refers to the stored
                        // message.
                        val entity = zza.convertToHistoryEntity(item, dialogId, item.id)
                        val impl = spilled as AliceHistoryStorageAliceV2Impl
                        label = 1
                        if (AliceHistoryStorageAliceV2Impl.`_access$updateMessage`(impl, entity, this) ===
                            COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> return failResumeBeforeInvoke()
                }
                return Unit
            }
            21 -> {
                val impl = owner as RemindersEventHandlerImpl
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = spilled as CoroutineScope
                        // currentJob is cleared on every exit: normal completion, a failure before
                        // suspending, and a failure after resuming. Failures still propagate.
                        try {
                            val block = captured as SuspendLambda
                            label = 1
                            if ((block as Function2<Any?, Any?, Any?>).invoke(scope, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            impl.currentJob = null
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            impl.currentJob = null
                            throw e
                        }
                    }
                    else -> return failResumeBeforeInvoke()
                }
                impl.currentJob = null
                return Unit
            }
            22 -> {
                val handler = captured as SyncCancelReminderDirectiveHandler
                val remindersFacade = handler.remindersFacade
                val succeeded: Boolean
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val action = spilled as ViewGroupKtApp
                        // CancelAll and CancelByIds resume at labels 1 and 2, both with a Boolean
                        // result. Any other action is reported and null is returned.
                        val cancelled: Any?
                        if (action is SyncCancelReminderDirectiveHandler.Action.CancelAll) {
                            label = 1
                            cancelled = callSuspend { remindersFacade.cancelAll() }
                        } else if (action is SyncCancelReminderDirectiveHandler.Action.CancelByIds) {
                            val ids = action.ids
                            label = 2
                            cancelled = callSuspend { remindersFacade.cancel(ids) }
                        } else {
                            `bl0$$ExternalSyntheticLambda0`.m()
                            return null
                        }
                        if (cancelled === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        succeeded = cancelled as Boolean
                    }
                    1, 2 -> succeeded = result.getOrThrow() as Boolean
                    else -> return failResumeBeforeInvoke()
                }
                // The callback key follows the outcome. If there is no callback object under that
                // key, nothing is sent.
                val callback = (owner as JSONObject)
                    .optJSONObject(if (succeeded) "on_success_callback" else "on_fail_callback")
                if (callback != null) {
                    // The callback object is wrapped into an array before parsing, so a single
                    // object yields a directive list.
                    val directives = handler.directiveParser.parse(PropertyKt.wrapToArray(callback).toString())
                    // Each directive is sent separately through the reminders adapter, and the
                    // handler is fetched from its provider for every directive.
                    for (directive in directives as List<VinsDirective>) {
                        val callbackHandler = handler.callbackHandler.get() as IORemindersCallbackHandler
                        val ioSdkRemindersAdapter = callbackHandler.ioSdkRemindersAdapter
                        val responseListener = callbackHandler.responseListener
                        ioSdkRemindersAdapter.ioUseCase.invoke(
                            `IOSdkRemindersAdapter$send$1`(directive, ioSdkRemindersAdapter, responseListener, null)
                        )
                    }
                }
                return Unit
            }
            23 -> {
                val handler = spilled as PhoneCallByKeyDirectiveHandler
                val scheduled: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val uriHandler = handler.uriHandler as RemindersController
                        val reminder = captured as Reminder
                        label = 1
                        scheduled = callSuspend { uriHandler.schedule(reminder) }
                        if (scheduled === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> scheduled = result.getOrThrow()
                    else -> return failResumeBeforeInvoke()
                }
                // The callback key follows the schedule result. If there is no callback object
                // under that key, nothing is sent.
                val callback = (owner as JSONObject)
                    .optJSONObject(if (scheduled as Boolean) "on_success_callback" else "on_fail_callback")
                if (callback != null) {
                    val directives = handler.directiveParser.parse(PropertyKt.wrapToArray(callback).toString())
                    for (directive in directives as List<VinsDirective>) {
                        // directivePerformer is read as an Optional, and its value serves as the
                        // callback handler for each directive.
                        val callbackHandler = (handler.directivePerformer as Optional<*>).get() as IORemindersCallbackHandler
                        val ioSdkRemindersAdapter = callbackHandler.ioSdkRemindersAdapter
                        val responseListener = callbackHandler.responseListener
                        ioSdkRemindersAdapter.ioUseCase.invoke(
                            `IOSdkRemindersAdapter$send$1`(directive, ioSdkRemindersAdapter, responseListener, null)
                        )
                    }
                }
                return Unit
            }
            24 -> {
                val handler = captured as RemindersCancelDirectiveHandler
                val remindersFacade = handler.remindersFacade
                val succeeded: Boolean
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val action = spilled as HtmlUtilsApp
                        val cancelled: Any?
                        if (action is RemindersCancelDirectiveHandler.Action.CancelAll) {
                            label = 1
                            cancelled = callSuspend { remindersFacade.cancelAll() }
                        } else if (action is RemindersCancelDirectiveHandler.Action.CancelByIds) {
                            val ids = action.ids
                            label = 2
                            cancelled = callSuspend { remindersFacade.cancel(ids) }
                        } else {
                            `bl0$$ExternalSyntheticLambda0`.m()
                            return null
                        }
                        if (cancelled === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        succeeded = cancelled as Boolean
                    }
                    1, 2 -> succeeded = result.getOrThrow() as Boolean
                    else -> return failResumeBeforeInvoke()
                }
                // Same outcome-to-key choice as body 22. Here the parsed directives go to the
                // performer in one call.
                val callback = (owner as JSONObject)
                    .optJSONObject(if (succeeded) "on_success_callback" else "on_fail_callback")
                if (callback != null) {
                    val directives = handler.directiveParser.parse(PropertyKt.wrapToArray(callback).toString())
                    (handler.directivePerformer.get() as DirectivePerformer).handleDirectives(directives)
                }
                return Unit
            }
            25 -> {
                val handler = spilled as RemindersSetDirectiveHandler
                val scheduled: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val remindersFacade = handler.remindersFacade
                        val reminder = captured as Reminder
                        label = 1
                        scheduled = callSuspend { remindersFacade.schedule(reminder) }
                        if (scheduled === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> scheduled = result.getOrThrow()
                    else -> return failResumeBeforeInvoke()
                }
                // The callback key follows the schedule result. If there is no callback object
                // under that key, nothing is handled.
                val callback = (owner as JSONObject)
                    .optJSONObject(if (scheduled as Boolean) "on_success_callback" else "on_fail_callback")
                if (callback != null) {
                    val directives = handler.directiveParser.parse(PropertyKt.wrapToArray(callback).toString())
                    (handler.directivePerformer.get() as DirectivePerformer).handleDirectives(directives)
                }
                return Unit
            }
            26 -> return onAppLocaleChanged(result)
            27 -> return injectLocation(result)
            28 -> return injectIdentity(result)
            else -> {
                val url = owner as String
                val builder = captured as DatasetBuilder
                val scope = spilled as ProducerScope<Any?>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // A cache hit sends the cached bitmap and does not start a load.
                        val cached: Bitmap? = (builder.mClientConfigData as LruCache<String, Bitmap>).get(url)
                        if (cached != null) {
                            org.bouncycastle.util.Arrays.trySendBlocking(scope, cached)
                            spilled = null
                            label = 1
                            if (Pack.awaitClose(scope, `Patch$$ExternalSyntheticLambda0`(28), this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            return Unit
                        }
                        // On a miss, the load starts with the url from owner and a size from
                        // mClientMetadata. The callback receives the builder, the url and the
                        // scope.
                        val loading = FaviconImageLoader.`load$default`(
                            builder.mPackageName as FaviconImageLoader,
                            owner as String,
                            ((builder.mClientMetadata as Lazy<*>).value as Number).toInt(),
                            false,
                            false,
                            `Transformations$$ExternalSyntheticLambda2`(builder, url, scope, 5),
                            56
                        )
                        // This handle wraps the running load and is passed to awaitClose together
                        // with the scope.
                        val cancelLoading = `LoadFavIconUseCaseImpl$loadFavicon$1$bitmap$1$$ExternalSyntheticLambda1`(
                            loading, 1
                        )
                        spilled = null
                        label = 2
                        if (Pack.awaitClose(scope, cancelLoading, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    2 -> result.getOrThrow()
                    else -> return failResumeBeforeInvoke()
                }
                return Unit
            }
        }
    }
}
