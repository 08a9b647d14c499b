/*
 * Defines one callable that stands in for many small deferred actions, each picked by an integer
 * kind when the callable is built. The two stored values, target and argument, hold whatever that
 * action needs and are cast to their expected types only when invoke runs. Branches cover metrics
 * event building and storage, content provider queries, flow setup, div card state database
 * writes, tooltip and debug-view handling, media source factories and service unbinding. Two
 * branches release a binding critical section that the caller must already hold, so they must be
 * invoked exactly once after entering it.
 */
package ru.rustore.sdk.appupdate

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.ServiceConnection
import android.os.PersistableBundle
import android.view.View
import android.widget.ImageView

import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.evraro.cookies.setScreenshotFromView
import com.vk.push.common.Logger
import com.vk.push.core.deviceid.contentprovider.DeviceIdRemoteDataSource
import com.vk.push.core.filedatastore.flow.FlowableFileDataStoreImpl
import com.yandex.alice.DialogSession
import com.yandex.browser.books.reader.toc.TableOfContentsDialogFragment
import com.yandex.div.core.DecodeBase64ImageTask
import com.yandex.div.core.tooltip.DivTooltipController
import com.yandex.div.core.util.ImageRepresentation
import com.yandex.div.core.util.binding.BindingCriticalSection
import com.yandex.div.core.util.mask.BaseInputMask
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.debugview.DebugView
import com.yandex.div.core.view2.errors.ErrorVisualMonitor
import com.yandex.div.evaluable.Evaluable
import com.yandex.div.evaluable.Evaluator
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.video.ExoDivMediaSourceAbstractFactory
import com.yandex.div.video.ExoDivPlayer
import com.yandex.div2.DivTooltip

import flex.parser.DecoderError


import java.util.UUID


import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.unbindServiceSafely

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach


import ru.rustore.sdk.core.tasks.CompletionHandler
import ru.rustore.sdk.core.tasks.OnCompletionListener
import ru.rustore.sdk.metrics.MetricsEvent
import ru.rustore.sdk.metrics.MetricsException
import ru.rustore.sdk.metrics.internal.ContextHolder2
import ru.rustore.sdk.metrics.internal.MetricsComponent
import ru.rustore.sdk.metrics.internal.MetricsDatabaseHolder
import ru.rustore.sdk.metrics.internal.MetricsPreferencesHolder
import ru.rustore.sdk.metrics.internal.MetricsResultCallback
import ru.rustore.sdk.metrics.internal.presentation.SendMetricsEventJobService
import ru.rustore.sdk.reactive.core.Dispatchers
import ru.rustore.sdk.reactive.single.SingleFlatMap
import ru.rustore.sdk.reactive.single.SingleFrom
import ru.rustore.sdk.reactive.single.SingleSubscribeObserver

import melvirix.parser.util.toJson

/**
 * Runs the action chosen by kind on the stored target and argument. Nothing checks the types at
 * construction, so a mismatched target or argument for a kind fails with a ClassCastException only
 * when invoke runs.
 */
class SwitchLambda2(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : () -> Any? {

    /**
     * Builds a critical-section action: the entrance handle becomes the target, so kinds 8 and 12
     * can release it in their finally blocks.
     */
    constructor(
        section: BindingCriticalSection,
        handle: BindingCriticalSection.EntranceHandle,
        argument: Any?,
        kind: Int,
    ) : this(kind, handle, argument)

    /**
     * Builds the tooltip-hide action with kind fixed to 6, the controller as target and the
     * tooltip as argument.
     */
    constructor(
        controller: DivTooltipController,
        tooltip: DivTooltip,
        view: Div2View,
    ) : this(6, controller, tooltip)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Copies the analytics event's name and data into a new metrics event; nothing is sent
            // here.
            val analyticsEvent = argument as AppUpdateAnalyticsEvent
            MetricsEvent(analyticsEvent.eventName, analyticsEvent.eventData)
        }

        1 -> {
            val remoteDataSource = target as DeviceIdRemoteDataSource
            val uri = argument as android.net.Uri
            // Asks the content provider at the given URI for the single device id column. The
            // returned Cursor, which may be null, is not closed here, so closing it is up to the
            // caller.
            remoteDataSource.context.contentResolver.query(
                uri,
                arrayOf("device_id_column"),
                null,
                null,
                null,
                null
            )
        }

        2 -> {
            val scope = target as CoroutineScope
            val fileDataStore = argument as FlowableFileDataStoreImpl<*>
            // Replay of one keeps the last value read, so a subscriber that joins while others are
            // active gets it at once.
            val replay = MutableSharedFlow<Any?>(replay = 1)
            // Reacts to the appearance and disappearance of subscribers
            replay.subscriptionCount
                .map { it > 0 }
                .distinctUntilChanged()
                .onEach { hasSubscribers ->
                    if (hasSubscribers) {
                        // Because of distinctUntilChanged the store is read only when the count
                        // goes from zero to above zero. For counts 0, 1, 2, 0, 1 the mapped values
                        // are false, true, true, false, true, so the store is read twice rather
                        // than on every new subscriber.
                        replay.emit(fileDataStore.read())
                    }
                }
                .launchIn(scope)
            replay
        }

        3 -> {
            val logger = target as Logger
            val client = argument as com.vk.push.core.ipc.BaseIPCClient
            logger.createLogger(client.getLogTag())
        }

        4 -> {
            // Reading the lazy value here creates the owner on first invoke; an owner without a
            // default factory falls back to the fragment's own factory.
            val lazyOwner =
                (argument as Lazy<*>).value as androidx.lifecycle.ViewModelStoreOwner
            (lazyOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (target as TableOfContentsDialogFragment).defaultViewModelProviderFactory
        }

        5 -> {
            val output = target as DecodeBase64ImageTask
            val bitmap = argument as ImageRepresentation
            (output.onDecoded as (ImageRepresentation) -> Unit)(bitmap)
            Unit
        }

        6 -> {
            val controller = target as DivTooltipController
            val tooltip = argument as DivTooltip
            // Hides the tooltip by its id; the view passed to the secondary constructor is not
            // involved.
            controller.hideTooltip(tooltip.id)
            Unit
        }

        7 -> {
            val maskRef = argument as BaseInputMask
            // The IntRef is shared with the caller and is moved forward in place, so later calls
            // continue from where this one stopped.
            val index = target as Ref.IntRef
            // Skips entries until the first dynamic mask char. For a value of static, static,
            // dynamic starting at 0, the index ends at 2 and that char's filter is returned.
            while (index.element < maskRef.destructedValue.size) {
                val content = maskRef.destructedValue[index.element]
                if (content is BaseInputMask.MaskChar.Dynamic) {
                    break
                }
                index.element = index.element + 1
            }
            // If the loop ran past the end, getOrNull gives null, so the result is null rather
            // than an exception.
            maskRef.destructedValue.getOrNull(index.element)
                .let { it as? BaseInputMask.MaskChar.Dynamic }
                ?.filter
        }

        8 -> {
            val accessToken = target as BindingCriticalSection.EntranceHandle
            try {
                (argument as com.yandex.div.core.view2.DivBinder)
                    .pagerIndicatorConnector.attach()
            } finally {
                // Exiting in finally releases the critical section even when attaching the pager
                // indicator throws.
                BindingCriticalSection.exit(accessToken)
            }
            Unit
        }

        9 -> {
            val output = target as ImageView
            val root = argument as View
            // The root view is the receiver and the image view is passed in.
            root.setScreenshotFromView(output)
            Unit
        }

        10 -> {
            val listener = target as View.OnClickListener
            // Forwards a click on the stored view to the listener.
            listener.onClick(argument as View)
            Unit
        }

        11 -> {
            val validator = target as com.yandex.div2.DivInputValidatorExpression
            val resolver = argument as ExpressionResolver
            // Returns the validator's condition as evaluated against the given resolver.
            validator.condition.evaluate(resolver)
        }

        12 -> {
            val accessToken = target as BindingCriticalSection.EntranceHandle
            val errorVisualMonitor = argument as ErrorVisualMonitor
            try {
                if (errorVisualMonitor.canShowDebugView()) {
                    val bindingProvider = errorVisualMonitor.bindingProvider
                    // Replaces the debug view on each binding change: any existing view is closed
                    // first so two are never open at once, and a null binding leaves none.
                    val observer: (Any?) -> Unit = {
                        if (it != null) {
                            errorVisualMonitor.debugView?.close()
                            errorVisualMonitor.debugView = DebugView(it).dropOnAttach()
                        } else {
                            errorVisualMonitor.debugView?.close()
                            errorVisualMonitor.debugView = null
                        }
                    }
                    // Applies the current binding at once, then follows its changes
                    observer(bindingProvider.current)
                    // The observer is added and never removed here, so it keeps receiving binding
                    // changes after this call returns.
                    bindingProvider.observers.add(observer)

                    // Reconnects the last view that was connected, if any, so it appears in the
                    // newly built debug view.
                    errorVisualMonitor.lastConnectionView
                        ?.let { errorVisualMonitor.connect(it) }
                } else {
                    // When a debug view may not be shown, any existing one is closed and cleared.
                    errorVisualMonitor.debugView?.close()
                    errorVisualMonitor.debugView = null
                }
            } finally {
                // The critical section is exited in finally, whichever branch ran and even if it
                // threw.
                BindingCriticalSection.exit(accessToken)
            }
            Unit
        }

        13 -> {
            val innerEvaluator = target as Evaluator
            val expression = argument as Evaluable.Binary
            expression.right.let { result ->
                val value = innerEvaluator.eval(result)
                expression.updateIsCacheable(result.isCacheable)
                value
            }
        }

        14 -> {
            val states = target as ArrayList<String>
            val dao = argument as com.yandex.div.state.db.DivStateDaoImpl
            val questionMarks =
                (0 until states.size).joinToString(",") { "?" }
            val db = dao.writableDatabase
            val query = String.format(
                "DELETE FROM div_card_states WHERE card_id NOT IN (%s)",
                questionMarks
            )
            // rawQuery does not execute the statement until the cursor is moved, so moveToLast is
            // what runs the DELETE; the cursor is then closed.
            db.rawQuery(query, states.toTypedArray()).apply {
                moveToLast()
                close()
            }
            Unit
        }

        15 -> {
            val dao = target as com.yandex.div.state.db.DivStateDaoImpl
            val cardId = argument as String
            val db = dao.writableDatabase
            // Deletes only the root-path state of the given card; states stored under other paths
            // of that card remain.
            val query = "DELETE FROM div_card_states WHERE card_id=? AND path='/'"
            val selectionArgs = arrayOf(cardId)
            // As in kind 14, moving the cursor is what executes the DELETE.
            db.rawQuery(query, selectionArgs).apply {
                moveToLast()
                close()
            }
            Unit
        }

        16 -> {
            val dao = target as com.yandex.div.state.db.DivStateDaoImpl
            val entity = argument as com.yandex.div.state.db.DivStateEntity
            val statement = dao.upsertStatement
            // Bind positions 1 to 4 follow the column order of the shared upsert statement; the
            // modification time is stored as its decimal string.
            statement.bindString(1, entity.cardId)
            statement.bindString(2, entity.path)
            statement.bindString(3, entity.stateId)
            statement.bindString(4, entity.modificationTime.toString())
            statement.execute()
            // The statement is shared through the dao, so its bindings are cleared after each run
            // and a later call never reuses stale values.
            statement.clearBindings()
            Unit
        }

        // Kind 17 (the card error transformer built from an AppLaunchInfo) is cut: its only
        // creator (AppLaunchInfo kind 21) is cut, and TemplateCardErrorTransformer is in no file.

        18 -> {
            val dataSource = target as CacheDataSource.Factory?
            val context = argument as Context
            // Uses the cache factory when one was given, otherwise a default factory built from
            // the context.
            dataSource
                ?: DefaultDataSource.Factory(context)
        }

        19 -> {
            val delegate = target as ExoDivPlayer
            val context = delegate.context
            val factory = argument as CacheDataSource.Factory
            // Builds the media source factory from the player's context and the given cache
            // factory.
            ExoDivMediaSourceAbstractFactory(
                context,
                factory
            )
        }

        20 -> {
            val transform = target as (Any?) -> Any?
            val state = argument as StateFlow<Any?>
            // Applies the transform to the state's value as of this call; later changes to the
            // flow are not followed.
            transform(state.value)
        }

        // Cut: kinds 21 and 22 were dead copies of the HTTP client library's content writer and
        // of the date-time library's parser message; no file creates them.

        23 -> {
            val context = target as android.content.Context
            val holder = argument as Ref.ObjectRef<ServiceConnection>
            // The ref is read when invoke runs, so the connection stored in it most recently is
            // the one unbound.
            context.unbindServiceSafely(holder.element)
            Unit
        }

        24 -> {
            val holder = target as ServiceConnectionHolder
            // Unbinds the given connection through the holder's own context.
            holder.context.unbindServiceSafely(argument as android.content.ServiceConnection)
            Unit
        }

        25 -> {
            val listener = target as OnCompletionListener
            // Passes the throwable, which may be null, straight to the listener.
            listener.onComplete(argument as Throwable?)
            Unit
        }

        26 -> {
            val handler = target as CompletionHandler
            // Same as kind 25, but the listener is taken from the completion handler.
            handler.onCompletionListener.onComplete(argument as Throwable?)
            Unit
        }

        27 -> {
            val holder = target as DialogSession
            // The silentMode flag guards one-time setup: the first call starts the metrics
            // component and schedules the sending job, then sets the flag so later calls only
            // store events.
            if (!holder.silentMode) {
                // Starts the metrics component on the io dispatcher without waiting; callbacks 3
                // and 4 receive its success and its error.
                SingleFlatMap(SingleFrom {
                    (holder.experimentConfig as MetricsComponent).start()
                    Unit
                }, Dispatchers.io, 3)
                    .subscribe(
                        SingleSubscribeObserver(
                            MetricsResultCallback(holder, 3),
                            MetricsResultCallback(holder, 4)
                        )
                    )

                val holderContext = holder.dialogIdProvider as ContextHolder2
                val context = holderContext.context
                val jobScheduler = context.getSystemService(JobScheduler::class.java)
                // Schedules only when no pending job already has this id, so repeated setup never
                // adds a second periodic job.
                if (
                    jobScheduler.allPendingJobs
                        .none { it.id == 88123556 }
                ) {
                    val targetService = ComponentName(
                        holderContext.context,
                        SendMetricsEventJobService::class.java
                    )
                    // Counts pending jobs aimed at the same service and passes that count to the
                    // job in its extras.
                    val pendingJobsCount = jobScheduler.allPendingJobs
                        .count { it.service == targetService }

                    val extras = PersistableBundle()
                    extras.putInt("pending_jobs_count", pendingJobsCount)

                    // The period is 1440 minutes, which is 86,400,000 milliseconds; setPersisted
                    // keeps the job scheduled across device reboots.
                    val jobInfo = JobInfo.Builder(88123556, targetService)
                        .setPeriodic(
                            "1440".toInt()
                                .toDuration(DurationUnit.MINUTES)
                                .inWholeMilliseconds,
                        )
                        .setPersisted(true)
                        .setExtras(extras)
                        .build()

                    jobScheduler.schedule(jobInfo)
                }

                holder.silentMode = true
            }

            val metricEvent = argument as MetricsEvent
            // The database is reached through two nested preference holders and then a database
            // holder.
            val source = (holder.preferences as MetricsPreferencesHolder).delegate as MetricsPreferencesHolder

            val uuid = UUID.randomUUID().toString()

            // The event is stored as its JSON text encoded in UTF-8 bytes, under a new random
            // UUID.
            val json = metricEvent.toJson()
            val metricsEvent = json.toByteArray(Charsets.UTF_8)

            val cupboardLazy = (source.delegate as MetricsDatabaseHolder).database

            val contentValues = ContentValues()
            contentValues.put("uuid", uuid)
            contentValues.put("metrics_event", metricsEvent)

            var rowId = -1L
            try {
                // Every use of the lazy database goes through value, which opens it on first
                // access.
                cupboardLazy.value.beginTransactionNonExclusive()
                rowId = cupboardLazy.value.insert(
                    "metrics_event_table",
                    null,
                    contentValues,
                )
                cupboardLazy.value.setTransactionSuccessful()
            } catch (exception: Throwable) {
                // Any failure inside the transaction is rethrown wrapped with its cause.
                throw MetricsException.NetworkError(
                    "Interaction with database failed",
                    exception,
                )
            } finally {
                // endTransaction commits only if setTransactionSuccessful was reached; otherwise
                // the insert is rolled back.
                cupboardLazy.value.endTransaction()
            }

            // insert reports failure by returning -1, so that value is turned into an exception
            // naming the event's UUID.
            if (rowId == -1L) {
                throw MetricsException.NetworkError(
                    "Saving error MetricsEventUuid(value=$uuid)",
                    null,
                )
            }
            Unit
        }

        28 -> {
            val service = target as SendMetricsEventJobService
            val params = argument as JobParameters
            // The job is finished without asking for a reschedule, and only while the service has
            // not been stopped.
            if (!service.isStopped) {
                service.jobFinished(params, false)
            }
            Unit
        }

        else -> {
            // Every kind not matched above, including out-of-range values, falls through to this
            // branch and its casts.
            val logger = target as Logger
            val decoder = argument as DecoderError
            logger.createLogger(decoder)
        }
    }
}
