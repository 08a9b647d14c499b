@file:Suppress(
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE",
    "UNCHECKED_CAST",
    "EXPOSED_SUPER_CLASS",
    "EXPOSED_PARAMETER_TYPE"
)

package coil

import coil.request.ImageRequest
import android.os.SystemClock
import com.yandex.android.websearch.net.GpautoManager
import com.yandex.android.websearch.net.GpautoManagerImpl
import com.yandex.android.websearch.net.`GpautoManagerImpl$RefreshGeoLocationTask`
import com.yandex.android.websearch.net.GpautoManagerLocationBrick
import com.yandex.android.websearch.net.IdentityBrick
import com.yandex.android.websearch.net.cookies.GeoLocation
import com.yandex.browser.id.UuidProvider
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.qrscanner.zxing.QrUrlData
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CompletableDeferredImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import ru.yandex.searchplugin.morda.net.newparams.RequestBuilder
import yads.`mx$$ExternalSyntheticLambda0`

/**
 * Several suspend lambda bodies merged into one class; [classId] selects the body that runs.
 */
class `RealImageLoaderApp$execute$2` : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Picks the body run by create, invoke and invokeSuspend: 0, 10, 27 and 28 (the ones the tree
     * builds); any other value throws.
     */
    @JvmField
    val classId: Int

    /**
     * Holds the coroutine receiver for bodies whose create stores it (0 and 10). Other bodies use
     * it as a constructor input or to keep a local alive across a suspension. Bodies overwrite it
     * while running, which works because invoke always runs a copy made by create.
     */
    @JvmField
    var spilled: Any? = null

    /**
     * Resume point: 0 on first entry, otherwise the step after which the body suspended. A value a
     * body never sets goes to failResumeBeforeInvoke.
     */
    @JvmField
    var label: Int = 0

    /**
     * Constructor input for most bodies.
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
     * Dedicated overload for body 10: the deferred goes in captured and the block in owner.
     */
    constructor(impl: CompletableDeferredImpl<*>?, function: Function2<*, *, *>?, continuation: Continuation<Any?>?) :
        super(2, continuation) {
        classId = 10
        captured = impl
        owner = function as SuspendLambda?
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
                    executor.execute(`GpautoManagerImpl$RefreshGeoLocationTask`(impl, coordinateLifetime))
                    impl.getLocationPassive(3153600000000L)
                }
                // With no location, or one whose recency exceeds coordinateLifetime, none of the
                // four parameters is added.
                if (passiveLocation == null ||
                    (SystemClock.elapsedRealtime() - passiveLocation.mElapsedRealtime) > coordinateLifetime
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
        val recency = SystemClock.elapsedRealtime() - location.mElapsedRealtime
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
     * classId. For bodies 0 and 10 the receiver value goes into the copy's spilled; the other
     * bodies ignore it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val created = when (classId) {
            0 -> `RealImageLoaderApp$execute$2`(
                captured as ImageRequest?, owner as ImageLoader?, continuation, 0
            ).also { it.spilled = value }
            // Body 10 goes through its dedicated constructor, which sets the classId itself.
            10 -> `RealImageLoaderApp$execute$2`(
                captured as CompletableDeferredImpl<*>?, (owner as SuspendLambda?) as Function2<*, *, *>?, continuation
            ).also { it.spilled = value }
            27 -> `RealImageLoaderApp$execute$2`(
                captured as GpautoManagerLocationBrick?, owner as RequestBuilder?, continuation, 27
            )
            28 -> `RealImageLoaderApp$execute$2`(
                captured as IdentityBrick?, owner as RequestBuilder?, continuation, 28
            )
            // Kinds 1 to 9, 11 to 26 and 29 are built by no file: cut with their bodies.
            else -> throw IllegalStateException("kind $classId: built by no file")
        }
        return created as Continuation<Unit>
    }

    /**
     * The receiver type is checked before the copy is created: every body needs a CoroutineScope,
     * and a receiver of another type fails with ClassCastException.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val receiver: Any? = scope as CoroutineScope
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
                        // The image library's own execute: the load runs on the main thread in a
                        // scope of its own, and a view target's request manager gets the job.
                        label = 1
                        return callSuspend { (owner as ImageLoader).execute(request) }
                    }
                    1 -> return result.getOrThrow()
                    else -> return failResumeBeforeInvoke()
                }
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
            27 -> return injectLocation(result)
            28 -> return injectIdentity(result)
            // Bodies 1 to 9, 11 to 26 and 29 (suspend lambdas of libraries and of the app merged
            // here) are built by no file: cut.
            else -> throw IllegalStateException("kind $classId: built by no file")
        }
    }
}
