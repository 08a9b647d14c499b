/*
 * Acts as one suspend function value whose body is picked by classId, so a single class can stand
 * in for many different coroutine blocks. first and second carry the captured objects, and each
 * branch casts them, and sometimes the receiver, to the types it expects. The branches cover
 * several kinds of work: emitting actions into a FlowCollector receiver, collecting flows, delayed
 * or debounced dispatch, and reducing store state. They also handle push-token upkeep, which
 * schedules background work. Instances share no state, and most branches return Unit, while a few
 * return the result of the call they wrap.
 */
package ru.rustore.sdk.pushclient.coroutines

import android.os.Build
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.core.os.BundleCompatApp
import androidx.pdf.util.ZoomUtilsApp
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.galraro.logging.KLog
import com.vk.push.core.feature.pushTokenTtlWithoutHostMinutes
import com.vk.push.core.utils.hideSensitive
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel
import com.yandex.iot.web.domain.WebViewPageStarted
import com.yandex.pay.data.rum.`RumReporterImpl$sendEvent$2`
import com.yandex.smartcam.RealtimeDetectionModeController
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature
import com.yandex.smartcamera.search2.realtime.arch.MultimodalLiveFeature
import com.yandex.smartcamera.search2.realtime.arch.MultimodalLiveRequest
import com.yandex.smartcamera.search2.realtime.arch.RealtimeFeature
import com.yandex.smartcamera.stories.`StoriesKt$$ExternalSyntheticLambda4`
import com.yandex.smartcamera.text.TextModeFacade
import com.yandex.smartcamera.text.`TextModeFacade$10$1`
import com.yandex.yazeka.chats.data.datasource.ChatsDeleteLooper
import com.yandex.yazeka.chats.data.datasource.`ChatsDeleteLooper$cancelDeleteChatTask$1`
import flex.actions.factory.handler.ModularActionDispatcher
import flex.core.action.DocumentContext
import flex.engine.state.actor.DocumentLoadingActor
import flex.feature.timed.action.DebounceActionHandler
import flex.feature.timed.action.DelayedAction
import flex.logger.FlexLogger
import flex.parser.DecoderError
import flex.utils.kotlin.io
import io.noties.markwon.MarkwonVisitorImpl
import jason.statham.model.JasonState
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.zaldaren.compound.Action
import org.zaldaren.compound.MviStore
import org.zaldaren.compound.Reducer
import org.zaldaren.compound.State as CompoundState
import org.zaldaren.compound.oneshot.OneShot
import ru.rustore.sdk.appupdate.NavigationEvent
import ru.rustore.sdk.pushclient.analytics.HostPackagesEvent
import ru.rustore.sdk.pushclient.analytics.SimpleAnalyticsEvent
import ru.rustore.sdk.pushclient.cleanup.HostlessTokenCleaner
import ru.rustore.sdk.pushclient.m.ConfigModule
import ru.rustore.sdk.pushclient.hosts.HostPackagesReporter
import ru.rustore.sdk.pushclient.hosts.HostTasks
import ru.rustore.sdk.pushclient.internal.work.DeletePushTokenIfNoHostsWorker
import ru.rustore.sdk.pushclient.local.StorageTask
import ru.rustore.sdk.pushclient.messaging.service.RuStoreMessagingService
import ru.rustore.sdk.pushclient.notification.NotificationImageLoader
import ru.rustore.sdk.pushclient.persistence.StateSaver
import ru.rustore.sdk.pushclient.storage.TokenPreferences
import ru.yandex.mt.ocr_dialog_ui_impl.delegate.OcrDialogStateDelegateImpl
import ru.yandex.mt.translate.dialog.mode.DialogPresenterImpl
import ru.yandex.searchplugin.am.SearchAppProfileAccountChangeHandler
import ru.yandex.searchplugin.dialog.imagesearch.ImageSearchAuthenticatorAccountManagerImpl
import ru.yandex.searchplugin.stories.`DivWelcomeInsetsObservable$2$1`

/**
 * Suspend block shared by several call sites: [classId] selects the behaviour,
 * [first] and [second] hold the values it captures.
 */
@Suppress("UNCHECKED_CAST")
class PushSuspendTask(
    val first: Any?,
    val second: Any?,
    val classId: Int
) : suspend (Any?) -> Any? {

    /**
     * Leaves first null, which suits branches that read only second and the receiver.
     */
    constructor(second: Any?, classId: Int) : this(null, second, classId)

    /**
     * classId picks the branch and how receiver is cast. Any value without a branch falls through to
     * findAccount, and a receiver of the wrong type fails with ClassCastException.
     */
    override suspend fun invoke(receiver: Any?): Any? = when (classId) {
        0 -> updateMaster()
        1 -> applySuggest(receiver as FlowCollector<Any?>)
        2 -> activateSearch(receiver as FlowCollector<Any?>)
        3 -> collectSnapshot()
        4 -> collectDarkTheme()
        5 -> cancelChatDeletion()
        6 -> onPortionLoaded(receiver as DocumentLoadingActor.PortionData)
        7 -> dispatchDebounced()
        8 -> dispatchDelayed()
        // Cut: kinds 9, 10, 11 and 13 to 17 were dead copies of the HTTP client and coroutines
        // libraries' own internals (engine call, body writer, response observer, flow operators);
        // no file creates them.
        12 -> saveState()
        18 -> reduce()
        19 -> emitTwice(receiver as FlowCollector<Any?>)
        20 -> joinAndClear()
        21 -> processEvents()
        22 -> scheduleTokenDeletion()
        23 -> reportHostPackages(receiver as CoroutineScope)
        24 -> downloadImage()
        25 -> writeToken()
        26 -> emitNavigationEvent()
        27 -> showDialogItems()
        28 -> collectAccountChanges()
        else -> findAccount()
    }

    /**
     * Reads app info before calling refresh, so the block handed to the host-scoped executor gets
     * the value from before the refresh. The analytics event is sent next. The storage task then
     * runs inside coroutineScope, which returns only after it and any children finish, so the
     * host-scoped block always starts after storage work is done.
     */
    private suspend fun updateMaster(): Any? {
        val component = second as PushComponent
        val appInfo = component.appInfoRepository.value.getAppInfo()
        component.appInfoRepository.value.refresh()
        component.analyticsSender.value.send(SimpleAnalyticsEvent("vkcm_sdk_client_update_master"))
        val storage = component.clientComponent.value.repository.storage
        coroutineScope(StorageTask(storage, true, null))
        component.hostScopedBlock.value.execute(
            component.application, ClientSource,
            SwitchingSuspendLambda(appInfo, component, null, 0)
        )
        return Unit
    }

    /**
     * Wraps the suggest item from the input dialog in an ApplyRequest for the live feature and
     * emits it as a delegated action; emit suspends until the receiver collector has handled it.
     */
    private suspend fun applySuggest(collector: FlowCollector<Any?>): Any? {
        val action = second as InputDialogFeature.DelegatedAction.ApplySuggest
        collector.emit(
            MultimodalLiveFeature.Action.Delegated(
                MultimodalLiveFeature.DelegatedAction.ApplyRequest(
                    MultimodalLiveRequest.Suggest(action.suggestItem)
                )
            )
        )
        return Unit
    }

    /**
     * Re-emits the clicked balloon's id as a delegated ActivateSearch action, so the realtime
     * feature handles the click through its own delegated path.
     */
    private suspend fun activateSearch(collector: FlowCollector<Any?>): Any? {
        val action = second as RealtimeFeature.Action.BalloonClicked
        collector.emit(
            RealtimeFeature.Action.Delegated(RealtimeFeature.DelegatedAction.ActivateSearch(action.id))
        )
        return Unit
    }

    /**
     * snapshotFlow re-runs its block whenever Compose state it read changes and emits only values
     * that differ from the previous one. Collecting it does not finish on its own, so this branch
     * runs until the calling coroutine is cancelled.
     */
    private suspend fun collectSnapshot(): Any? {
        val state = first as State<*>
        snapshotFlow(`StoriesKt$$ExternalSyntheticLambda4`(state, 3))
            .collect(`TextModeFacade$10$1`(second as Function0<*>, 27))
        return Unit
    }

    /**
     * Collects the dark theme state built from the controller's theme provider and hands each
     * value to the captured text mode facade; it returns only when that flow completes or the
     * coroutine is cancelled.
     */
    private suspend fun collectDarkTheme(): Any? {
        val dependencies = first as RealtimeDetectionModeController.CommonDependenciesImpl
        ZoomUtilsApp.darkThemeState(dependencies.`this$0`.themeProvider)
            .collect(`TextModeFacade$10$1`(second as TextModeFacade, 0))
        return Unit
    }

    private suspend fun cancelChatDeletion(): Any? {
        // Waits 5125 ms first, so cancelling this coroutine during the wait prevents both launches
        // below.
        delay(5125L)
        val looper = first as ChatsDeleteLooper
        val chatId = second as String
        val scope = looper.coroutineScope
        // Both jobs are launched in the looper's own scope rather than this coroutine's, so they
        // keep running after this block returns and are not cancelled with it; the second one runs
        // on Dispatchers.IO.
        scope.launch(block = `ChatsDeleteLooper$cancelDeleteChatTask$1`(looper, chatId, null, 0))
        scope.launch(Dispatchers.IO, block = `RumReporterImpl$sendEvent$2`(looper, chatId, null, 29))
        return Unit
    }

    /**
     * Forwards every field of the loaded portion, unchanged, to the captured actor's
     * onPortionLoaded.
     */
    private suspend fun onPortionLoaded(data: DocumentLoadingActor.PortionData): Any? {
        val actor = second as DocumentLoadingActor
        actor.onPortionLoaded(data.result, data.patchParams, data.portionParams, data.store, data.query)
        return Unit
    }

    /**
     * Waits the key's debounceMillis, then takes whatever entry is stored under the key at that
     * moment and removes it. If the entry is already gone, nothing is dispatched, and remove on an
     * absent key does nothing. Example: debounceMillis of 300 and an entry present gives one
     * dispatch of that entry's action 300 ms after the call.
     */
    private suspend fun dispatchDebounced(): Any? {
        val actions = (second as DebounceActionHandler).actions
        val key = first as DebounceActionHandler.DebounceKey
        delay(key.action.debounceMillis)
        val pending = actions[key]
        actions.remove(key)
        if (pending != null) {
            val context = pending.context
            BundleCompatApp.dispatchIfPresent(
                context.builder as ModularActionDispatcher,
                pending.action,
                context.renderProps as DocumentContext
            )
        }
        return Unit
    }

    /**
     * Waits the action's own millis, then dispatches it through the visitor's builder with its
     * render props and nodes, so the dispatch uses those values as they are after the wait.
     */
    private suspend fun dispatchDelayed(): Any? {
        val delayed = first as DelayedAction
        delay(delayed.millis)
        val visitor = second as MarkwonVisitorImpl
        (visitor.builder as ModularActionDispatcher)
            .dispatch(delayed.action, visitor.renderProps as DocumentContext, visitor.nodes as Map<*, *>)
        return Unit
    }

    /**
     * withContext suspends until the task finishes on the io dispatcher, so the caller resumes
     * only after the saver has received the captured state.
     */
    private suspend fun saveState(): Any? {
        val saver = (first as MarkwonVisitorImpl).renderProps as StateSaver
        withContext(Dispatchers.io, HostTasks.Task(saver, second as JasonState, null, 14))
        return Unit
    }

    /**
     * Computes the next state from the current value and the action, logs and reports the
     * transition, and only then writes next into states. Observers therefore see the new state
     * after the report has been made. Example: previous A, with an action that reduces to B,
     * reports previousState A and nextState B, then sets states to B.
     */
    private suspend fun reduce(): Any? {
        val action = second as Action
        val store = first as MviStore
        val previous = store.states.value as CompoundState
        val next = (store.reducer as Reducer<CompoundState, Action>).reduce(previous, action)
        val logger = store.logger
        val humanReadableName = store.humanReadableName
        // The formatted log text is built only when the log delegate is enabled, while the report
        // below is sent on every call.
        if (KLog.delegate.isEnabled()) {
            KLog.`print$default`(
                2, 8, humanReadableName,
                "State change: \n action=$action \n previousState=$previous \n nextState=$next"
            )
        }
        logger.reporter.report(
            WebViewPageStarted(
                "State change",
                mapOf(
                    "tag" to humanReadableName,
                    "action" to action,
                    "previousState" to previous,
                    "nextState" to next
                )
            )
        )
        store.states.value = next
        return Unit
    }

    /**
     * Calls get on the one-shot twice and emits each result in order, and each emit suspends until
     * the collector has handled it.
     */
    private suspend fun emitTwice(collector: FlowCollector<Any?>): Any? {
        val oneShot = second as OneShot<*>
        collector.emit(oneShot.get())
        collector.emit(oneShot.get())
        return Unit
    }

    /**
     * join returns once the job completes, whether normally or by cancellation, so the message is
     * cleared only after the job has finished.
     */
    private suspend fun joinAndClear(): Any? {
        (first as Job).join()
        (second as DecoderError).message = null
        return Unit
    }

    /**
     * Iterating the channel suspends between events and ends only when the channel is closed or
     * this coroutine is cancelled. Each event is processed before runWithDelay is called with
     * 20000 ms.
     */
    private suspend fun processEvents(): Any? {
        val service = second as RuStoreMessagingService
        for (event in service.dispatcher.channel) {
            service.logger.info("Received event from channel: " + event.javaClass.simpleName)
            service.processEvent(event)
            service.logger.info("Stop service deferred after last event")
            service.stopServiceDelayed.runWithDelay(20000L)
        }
        return Unit
    }

    private suspend fun scheduleTokenDeletion(): Any? {
        val cleaner = second as HostlessTokenCleaner
        val pushToken = cleaner.tokenSource.readPushToken()
        // An empty token leaves nothing to delete, and a TTL of 0 turns the feature off; in both
        // cases the branch returns before any scheduling, logging or removal.
        if (pushToken.length == 0) {
            return Unit
        }
        val ttlMinutes = (cleaner.featureManager.getFeatureValue(pushTokenTtlWithoutHostMinutes) as Number).toInt()
        if (ttlMinutes == 0) {
            return Unit
        }
        var scheduled = false
        // Scheduling needs a component instance. Without one, or when WorkManager.getInstance
        // throws, scheduled stays false and the token is removed at once below. If the component
        // exists but ConfigModule has no config, the branch throws IllegalStateException instead.
        if (PushComponent.instance != null) {
            val config = ConfigModule.config
                ?: throw IllegalStateException("ConfigModule.init() must be called before accessing its members")
            val context = config.application.applicationContext
            val workManager = try {
                WorkManager.getInstance(context)
            } catch (e: Throwable) {
                null
            }
            val inputData = Data.Builder().putString("push_token_key", pushToken).build()
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // Example: a TTL of 60 minutes gives a worker that first runs one hour after
            // enqueueing, only once a network is connected, and that retries with exponential
            // backoff starting at 30000 ms.
            val request = OneTimeWorkRequest.Builder(DeletePushTokenIfNoHostsWorker::class.java)
                .setInputData(inputData)
                .setConstraints(constraints)
                .setInitialDelay(ttlMinutes.toLong(), TimeUnit.MINUTES)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS)
                .build()
            if (workManager != null) {
                // REPLACE under one fixed name keeps at most one pending request: a newer call
                // cancels the earlier one and restarts the delay with the newest token.
                workManager.enqueueUniqueWork("VKPNS_DeletePushTokenWorker", ExistingWorkPolicy.REPLACE, request)
                scheduled = true
            }
        }
        val logger = cleaner.logger
        if (scheduled) {
            logger.info(
                "If the host app does not install then push token " + pushToken.hideSensitive() + " will be deleted"
            )
        } else {
            logger.info(
                "If the host app does not install then push token " + pushToken.hideSensitive() +
                    " will be deleted immediately"
            )
            cleaner.pushTokenRemover.remove(pushToken)
        }
        return Unit
    }

    /**
     * Returns early when shouldCheck is false or isChecked is true. markChecked runs only after
     * the event is sent, so a failure before that point leaves the state unchecked for a later
     * call.
     */
    private suspend fun reportHostPackages(scope: CoroutineScope): Any? {
        val reporter = second as HostPackagesReporter
        val state = reporter.state
        if (!state.shouldCheck()) {
            return Unit
        }
        if (state.isChecked()) {
            return Unit
        }
        val packages = state.getHostPackages()
        // On API 30 and above, the package list is filtered against the registry's initialized
        // client packages. Below that, each package is checked concurrently in the receiver scope,
        // and each task yields a pair of name and Boolean. Example: packages [a, b] with results
        // (a, true) and (b, false) report [a], keeping the original order.
        val hostPackages: List<String> = if (Build.VERSION.SDK_INT >= 30) {
            val initializedClientPackages = reporter.packageRegistry.getInitializedClientPackages()
            packages.filter { it in initializedClientPackages }
        } else {
            packages.map { scope.async(block = HostTasks.Task(it, reporter, null, 0)) }
                .awaitAll()
                .filter { (it as Pair<*, *>).second as Boolean }
                .map { (it as Pair<*, *>).first as String }
        }
        reporter.analyticsSender.send(HostPackagesEvent(hostPackages))
        state.markChecked()
        return Unit
    }

    /**
     * Returns whatever the downloader returns for the captured string.
     */
    private suspend fun downloadImage(): Any? {
        return (first as NotificationImageLoader).imageDownloader.download(second as String)
    }

    /**
     * Returns the store's write result for an Update that carries the captured string.
     */
    private suspend fun writeToken(): Any? {
        val preferences = (first as FlexLogger).tags as TokenPreferences
        return preferences.store.write(TokenPreferences.Update(second as String))
    }

    private suspend fun emitNavigationEvent(): Any? {
        (first as OcrDialogStateDelegateImpl)._navEvents.emit(NavigationEvent(14))
        return Unit
    }

    /**
     * Waits 250 ms, then passes the model's current dialog items to the view, so it shows the
     * items present after the wait.
     */
    private suspend fun showDialogItems(): Any? {
        delay(250L)
        val presenter = second as DialogPresenterImpl
        presenter.view.setData(presenter.model.dialogItems)
        return Unit
    }

    /**
     * Collects the OAuth token flow, passing each value to the account change handler, and returns
     * only when that flow completes or the coroutine is cancelled.
     */
    private suspend fun collectAccountChanges(): Any? {
        return (first as ProfileLoginAccountModel).oAuthTokenFlow
            .collect(`DivWelcomeInsetsObservable$2$1`(second as SearchAppProfileAccountChangeHandler, 2))
    }

    /**
     * Fallback for every classId without its own branch: returns the account found under the
     * captured name, or null when the provider finds none.
     */
    private suspend fun findAccount(): Any? {
        return (first as ImageSearchAuthenticatorAccountManagerImpl).passportAccountsProvider
            .accountByNameOrNull(second as String)
    }
}
