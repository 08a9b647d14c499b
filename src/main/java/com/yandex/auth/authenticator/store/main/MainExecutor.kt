/*
 * Turns each MainIntent into one or more use case runs, then into store messages (dispatch) and
 * one-off labels (publish). Use cases run on a private worker scope limited to one thread. Each
 * result is handed back to the executor's own scope, where the completion reads state, dispatches
 * and publishes. Several intents join two registered use cases in a ComposedUseCase, so that
 * load-modify-store or store-reload runs as one job. A FatalError from any use case cancels the
 * worker scope for good, and every later run then throws.
 */
package com.yandex.auth.authenticator.store.main

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import com.yandex.auth.authenticator.common.FatalError
import com.yandex.auth.authenticator.logging.IEmergencyLogger
import com.yandex.auth.authenticator.logging.ModuleLogger
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.AuthorizationRequest
import com.yandex.auth.authenticator.models.appending
import com.yandex.auth.authenticator.models.deleting
import com.yandex.auth.authenticator.models.filterByUid
import com.yandex.auth.authenticator.store.main.intents.AccountIntents
import com.yandex.auth.authenticator.store.main.intents.ApplicationIntents
import com.yandex.auth.authenticator.store.main.intents.AuthenticationIntents
import com.yandex.auth.authenticator.store.main.intents.AuthorizationRequestIntents
import com.yandex.auth.authenticator.store.main.intents.MainIntent
import com.yandex.auth.authenticator.store.main.intents.MaintenanceIntents
import com.yandex.auth.authenticator.store.main.intents.NotificationIntents
import com.yandex.auth.authenticator.store.main.intents.ServiceIntents
import com.yandex.auth.authenticator.store.main.labels.AccountLabels
import com.yandex.auth.authenticator.store.main.labels.AuthorizationRequestLabels
import com.yandex.auth.authenticator.store.main.labels.GeneralLabels
import com.yandex.auth.authenticator.store.main.labels.MaintenanceLabels
import com.yandex.auth.authenticator.store.main.messages.AccountMessages
import com.yandex.auth.authenticator.store.main.messages.AuthorizationRequestMessages
import com.yandex.auth.authenticator.store.main.messages.MainMessage
import com.yandex.auth.authenticator.store.main.messages.NotificationMessages
import com.yandex.auth.authenticator.store.main.messages.ServiceMessages
import com.yandex.auth.authenticator.store.main.messages.StoreMaintenanceMessages
import com.yandex.auth.authenticator.timer.IClock
import com.yandex.auth.authenticator.use_cases.ComposedUseCase
import com.yandex.auth.authenticator.use_cases.DeleteAccountUseCase
import com.yandex.auth.authenticator.use_cases.EnrichAccountsUseCase
import com.yandex.auth.authenticator.use_cases.GetServerTimeUseCase
import com.yandex.auth.authenticator.use_cases.IUseCaseProvider
import com.yandex.auth.authenticator.use_cases.LoadAccountsUseCase
import com.yandex.auth.authenticator.use_cases.LoadAuthorizationRequestsUseCase
import com.yandex.auth.authenticator.use_cases.LoadPassportAccountsUseCase
import com.yandex.auth.authenticator.use_cases.LoadServicesUseCase
import com.yandex.auth.authenticator.use_cases.NotMeUseCase
import com.yandex.auth.authenticator.use_cases.ProcessAuthenticationInviteUseCase
import com.yandex.auth.authenticator.use_cases.RefusePinSavingUseCase
import com.yandex.auth.authenticator.use_cases.RelocateAccountUseCase
import com.yandex.auth.authenticator.use_cases.StoreAccountsUseCase
import com.yandex.auth.authenticator.use_cases.StoreAuthorizationRequestsUseCase
import com.yandex.auth.authenticator.use_cases.StoreServicesUseCase
import com.yandex.auth.authenticator.use_cases.UpdateAccountCounterUseCase
import com.yandex.auth.authenticator.use_cases.UpdateAccountUseCase
import com.yandex.auth.authenticator.use_cases.UpdateAccountsUseCase
import com.yandex.auth.authenticator.use_cases.UpdatePinUseCase
import com.yandex.auth.authenticator.use_cases.UseCase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MainExecutor(
    private val useCaseProvider: IUseCaseProvider, private val emergencyLogger: IEmergencyLogger, private val clock: IClock,
    private val logger: ModuleLogger = ModuleLogger("MainExecutor"),
    private val metrica: IMetricaReporter
) : CoroutineExecutor<MainIntent, Any, MainState, MainMessage, Any>() {
    // Wraps a message factory into a completion that dispatches the produced message
    private inline fun <R> dispatch(crossinline block: (R) -> MainMessage): (R) -> Unit {
        // Calls the executor's dispatch with the built message. Callers pass an explicit type such
        // as dispatch<Account> { ... } so that a message constructor can serve directly as a use
        // case completion.
        return { value: R -> dispatch(block(value)) }
    }

    // Single-threaded scope for use case execution; dropped after a FatalError
    private var protectedScope: CoroutineScope? = CoroutineScope(
        Dispatchers.Default.limitedParallelism(1) + CoroutineName("com.yandex.auth.authenticator.MainExecutor") +
                SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
            if (throwable is FatalError) {
                // SupervisorJob keeps one failed use case from cancelling its siblings, and this
                // handler logs an uncaught failure instead of letting it crash the process.
                emergencyLogger.log("Fatal Error: Emergent Executor scope termination")
            } else {
                logger.e("MainExecutor execute exception: $throwable", throwable)
            }
        }
    )

    /**
     * Clears the field before cancelling, so a second call finds null and does nothing. Cancelling
     * also stops every use case still running, including the one that called this.
     */
    private fun dropProtectedScope() {
        protectedScope?.let {
            protectedScope = null
            it.cancel()
        }
    }

    /**
     * Overload for use cases that take no input; call sites write runUseCase<SomeUseCase, _>() and
     * let R be inferred.
     */
    private inline fun <reified UC : UseCase<Unit, R>, R> runUseCase(noinline completion: (R) -> Unit = {}) =
        runUseCase<UC, Unit, R>(Unit, completion)

    private inline fun <reified UC : UseCase<A, R>, A, R> runUseCase(args: A, noinline completion: (R) -> Unit = {}) {
        // The reified type picks the use case by its class; an unregistered one throws
        // IllegalStateException here, on the caller's thread, before anything is launched.
        val uc = useCaseProvider.get<UC>(UC::class) ?: error("${UC::class.simpleName} use case is not registered")
        runUseCase(uc, args, completion)
    }

    /**
     * Core runner: the use case executes on the worker scope, the completion runs on the executor
     * scope, and failures are sorted by kind.
     */
    private fun <UC : UseCase<A, R>, A, R> runUseCase(uc: UC, args: A, completion: (R) -> Unit = {}) {
        protectedScope?.let { scope ->
            scope.launch {
                try {
                    // Only one thread serves this scope, so use case code never runs in parallel,
                    // though suspended use cases can interleave.
                    val res = uc.execute(args)
                    // A separate coroutine on the executor's scope, so dispatch, publish and
                    // state() in the completion run on that scope's context. An exception thrown
                    // by the completion does not reach the catches below.
                    this@MainExecutor.scope.launch { completion(res) }
                } catch (e: FatalError) {
                    // Nothing is dispatched or published for this intent; the current coroutine is
                    // cancelled along with the scope.
                    dropProtectedScope()
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so it ends the coroutine normally instead of being
                    // reported as an Error label.
                    throw e
                } catch (e: Throwable) {
                    // Any other failure is logged and surfaced as an Error label; a null message
                    // becomes an empty string.
                    emergencyLogger.log("Non fatal error: $e")
                    publish(GeneralLabels.Error(e.message.orEmpty(), e))
                }
            }
        } ?: kotlin.run {
            // Reached only after dropProtectedScope: the throw happens synchronously in
            // executeIntent, or in whichever completion started the run.
            emergencyLogger.log("Fatal Error: Emergent Executor scope termination")
            throw FatalError("Executor scope has been terminated due to emergency")
        }
    }

    /**
     * Routes by intent type; an intent matched by no branch is ignored by the final else.
     */
    public override fun executeIntent(intent: MainIntent) {
        when (intent) {
            is ApplicationIntents.Started -> {
                // The four loads launch in this order, but their completions may arrive in any
                // order.
                executeIntent(AccountIntents.LoadAccounts)
                executeIntent(AccountIntents.LoadPassportAccounts)
                executeIntent(ServiceIntents.LoadServices)
                executeIntent(AuthorizationRequestIntents.LoadAuthorizationRequests)
            }
            is AuthenticationIntents.RegisterAuthenticationInvite -> {
                // Both lookups run before launch, so a missing registration throws right away.
                val processUc = useCaseProvider.get<ProcessAuthenticationInviteUseCase>(ProcessAuthenticationInviteUseCase::class)
                    ?: error("${ProcessAuthenticationInviteUseCase::class.simpleName} use case is not registered")
                val storeUc = useCaseProvider.get<StoreAccountsUseCase>(StoreAccountsUseCase::class)
                    ?: error("${StoreAccountsUseCase::class.simpleName} use case is not registered")
                // The lambda runs on the worker after the invite is processed, so it reads the
                // accounts held at that moment. Example: state holds [A, B] and the invite yields
                // C, so [C, A, B] is stored.
                val uc = ComposedUseCase(processUc, storeUc) {
                    listOf(it) + state().accounts
                }
                // The components are read as the processed account, the list passed to storing,
                // and the store result.
                runUseCase(uc, intent.invite) { (account, accounts, stored) ->
                    if (stored) {
                        dispatch(AccountMessages.SetAccounts(accounts))
                        publish(AccountLabels.AccountAdded(account))
                    }
                    // Published whether or not storing worked, with null meaning nothing was
                    // stored, so listeners always get an answer.
                    publish(AccountLabels.AccountsStored(if (stored) listOf(account) else null))
                }
            }
            is AccountIntents.LoadAccounts -> {
                // Accounts are set before the store is marked initialized, so listeners of
                // StoreInitialized already see them.
                runUseCase<LoadAccountsUseCase, _>() {
                    dispatch(AccountMessages.SetAccounts(it))
                    dispatch(StoreMaintenanceMessages.MarkInitialized)
                    publish(GeneralLabels.StoreInitialized)
                }
            }
            is AccountIntents.LoadPassportAccounts -> {
                // Passport accounts are kept in their own state field, apart from the stored
                // accounts.
                runUseCase<LoadPassportAccountsUseCase, _>() {
                    dispatch(AccountMessages.SetPassportAccounts(it))
                    publish(AccountLabels.PassportAccountsLoaded)
                }
            }
            is AccountIntents.StoreAccounts -> {
                // The given accounts are stored, and then everything is reloaded; the lambda
                // yields Unit because loading takes no input.
                val storeUc = useCaseProvider.get<StoreAccountsUseCase>(StoreAccountsUseCase::class)
                    ?: error("${StoreAccountsUseCase::class.simpleName} use case is not registered")
                val loadUc = useCaseProvider.get<LoadAccountsUseCase>(LoadAccountsUseCase::class)
                    ?: error("${LoadAccountsUseCase::class.simpleName} use case is not registered")
                val uc = ComposedUseCase(storeUc, loadUc) { _ -> }
                // State gets the reloaded list, not the intent's list, and only when storing
                // succeeded.
                runUseCase(uc, intent.accounts) { (stored, _, all) ->
                    if (stored) dispatch(AccountMessages.SetAccounts(all))
                    // The label carries the full reloaded list, or null when storing failed.
                    publish(AccountLabels.AccountsStored(if (stored.not()) null else all))
                }
            }
            is AccountIntents.StoreFileAccounts -> {
                val storeUc = useCaseProvider.get<StoreAccountsUseCase>(StoreAccountsUseCase::class)
                    ?: error("${StoreAccountsUseCase::class.simpleName} use case is not registered")
                val loadUc = useCaseProvider.get<LoadAccountsUseCase>(LoadAccountsUseCase::class)
                    ?: error("${LoadAccountsUseCase::class.simpleName} use case is not registered")
                val uc = ComposedUseCase(storeUc, loadUc) { _ -> }
                // Same store-then-reload as StoreAccounts, but the reloaded list is merged into
                // state through AddOrUpdateAccounts instead of replacing it.
                runUseCase(uc, intent.accounts) { (stored, _, all) ->
                    if (stored) dispatch(AccountMessages.AddOrUpdateAccounts(all))
                    publish(AccountLabels.AccountsStored(if (stored.not()) null else all))
                }
            }
            is AccountIntents.UpdateAccountCounter -> {
                // The result is only dispatched as UpdateAccount; no label is published for a
                // counter change.
                runUseCase<UpdateAccountCounterUseCase, _, _>(
                    UpdateAccountCounterUseCase.Arguments(intent.account, intent.counter),
                    dispatch<Account> { AccountMessages.UpdateAccount(it) }
                )
            }
            is AccountIntents.EnrichAndStoreAccounts -> {
                val enrichUc = useCaseProvider.get<EnrichAccountsUseCase>(EnrichAccountsUseCase::class)
                    ?: error("${EnrichAccountsUseCase::class.simpleName} use case is not registered")
                val updateUc = useCaseProvider.get<UpdateAccountsUseCase>(UpdateAccountsUseCase::class)
                    ?: error("${UpdateAccountsUseCase::class.simpleName} use case is not registered")
                // The enrich result is fed to UpdateAccountsUseCase through its Arguments
                // constructor.
                val uc = ComposedUseCase(enrichUc, updateUc, UpdateAccountsUseCase::Arguments)
                // The third component, the update result, goes both to state and to the
                // AccountsEnriched label.
                runUseCase(uc, EnrichAccountsUseCase.Arguments(intent.accounts)) { (_, _, accounts) ->
                    dispatch(AccountMessages.UpdateAccounts(accounts))
                    publish(AccountLabels.AccountsEnriched(accounts))
                }
            }
            is AccountIntents.UpdateAccount -> {
                // The account returned by the use case, not the one in the intent, goes to state
                // and to the label.
                runUseCase<UpdateAccountUseCase, _, _>(UpdateAccountUseCase.Arguments(intent.account)) {
                    dispatch(AccountMessages.UpdateAccount(it))
                    publish(AccountLabels.AccountUpdated(it))
                }
            }
            is AccountIntents.DeleteAccount -> {
                // The use case result is passed to both the message and the label.
                runUseCase<DeleteAccountUseCase, _, _>(DeleteAccountUseCase.Arguments(intent.id)) {
                    dispatch(AccountMessages.DeleteAccount(it))
                    publish(AccountLabels.AccountDeleted(it))
                }
            }
            is AccountIntents.UpdatePin -> {
                runUseCase<UpdatePinUseCase, _, _>(
                    UpdatePinUseCase.Arguments(intent.account, intent.pin)
                ) {
                    // The update counts only if the returned account holds the requested pin.
                    // Example: request pin 1234, result holding another pin, so nothing is
                    // dispatched or published.
                    if (it.secret.pin == intent.pin) {
                        dispatch(AccountMessages.UpdateAccount(it))
                        publish(AccountLabels.PinUpdated(it))
                    }
                }
            }
            is AccountIntents.RefusePinSaving -> {
                runUseCase<RefusePinSavingUseCase, _, _>(
                    RefusePinSavingUseCase.Arguments(intent.account)
                ) {
                    // A null result means there was nothing to change, and listeners get no label.
                    if (it != null) {
                        dispatch(AccountMessages.UpdateAccount(it))
                        publish(AccountLabels.PinSavingRefused(it))
                    }
                }
            }
            is AccountIntents.RelocateAccount -> {
                runUseCase<RelocateAccountUseCase, _, _>(
                    RelocateAccountUseCase.Arguments(intent.accountIndex, intent.putTo)
                ) {
                    // State takes the whole reordered list, while the label names only the moved
                    // account.
                    if (it != null) {
                        dispatch(AccountMessages.SetAccounts(it.accounts))
                        publish(AccountLabels.AccountRelocated(it.updatedAccount))
                    }
                }
            }
            is ServiceIntents.LoadServices -> {
                // The result is collected as a stream on the executor's scope, which keeps
                // collecting after the use case has finished.
                runUseCase<LoadServicesUseCase, _>() {
                    scope.launch {
                        it.collect {
                            // Each emission replaces the services in state, and then starts a
                            // separate store run that has no completion.
                            dispatch(ServiceMessages.SetServices(it))
                            runUseCase<StoreServicesUseCase, _, _>(it)
                        }
                    }
                }
            }
            is NotificationIntents.AddNotification -> {
                // Notifications touch only in-memory state, so no use case runs for them.
                dispatch(NotificationMessages.AddNotification(intent.notification))
            }
            is NotificationIntents.RemoveNotification -> {
                dispatch(NotificationMessages.RemoveNotification(intent.notification))
            }
            is NotificationIntents.RemoveNotifications -> {
                dispatch(NotificationMessages.RemoveNotifications(intent.notifications))
            }
            is AuthorizationRequestIntents.LoadAuthorizationRequests -> {
                // Loaded requests replace the whole list in state; no label is published.
                runUseCase<LoadAuthorizationRequestsUseCase, _>(
                    dispatch<List<AuthorizationRequest>> { AuthorizationRequestMessages.SetAuthorizationRequests(it) }
                )
            }
            is AuthorizationRequestIntents.DeleteAuthorizationRequest -> {
                val loadUc = useCaseProvider.get<LoadAuthorizationRequestsUseCase>(LoadAuthorizationRequestsUseCase::class)
                    ?: error("${LoadAuthorizationRequestsUseCase::class.simpleName} use case is not registered")
                val storeUc = useCaseProvider.get<StoreAuthorizationRequestsUseCase>(StoreAuthorizationRequestsUseCase::class)
                    ?: error("${StoreAuthorizationRequestsUseCase::class.simpleName} use case is not registered")
                // Load, remove the given request and store run as one job on the worker. The clock
                // is passed to deleting, and state receives the stored list.
                val uc = ComposedUseCase(loadUc, storeUc) {
                    it.deleting(intent.authorizationRequest, clock)
                }
                runUseCase(uc, Unit) { (_, _, stored) ->
                    dispatch(AuthorizationRequestMessages.SetAuthorizationRequests(stored))
                    publish(AuthorizationRequestLabels.Deleted(intent.authorizationRequest))
                }
            }
            is AuthorizationRequestIntents.DeleteAuthorizationRequestByUid -> {
                val loadUc = useCaseProvider.get<LoadAuthorizationRequestsUseCase>(LoadAuthorizationRequestsUseCase::class)
                    ?: error("${LoadAuthorizationRequestsUseCase::class.simpleName} use case is not registered")
                val storeUc = useCaseProvider.get<StoreAuthorizationRequestsUseCase>(StoreAuthorizationRequestsUseCase::class)
                    ?: error("${StoreAuthorizationRequestsUseCase::class.simpleName} use case is not registered")
                val uc = ComposedUseCase(loadUc, storeUc) {
                    // Every loaded request that filterByUid matches for the intent's uid is handed
                    // to deleting.
                    it.deleting(it.filterByUid(intent.uid), clock)
                }
                // A Deleted label goes out for each request loaded but absent from the stored
                // result. Example: loaded [r1, r2, r3] and stored [r2] give labels for r1 and r3.
                runUseCase(uc, Unit) { (loaded, _, stored) ->
                    dispatch(AuthorizationRequestMessages.SetAuthorizationRequests(stored))
                    (loaded - stored).forEach { authReq ->
                        publish(AuthorizationRequestLabels.Deleted(authReq))
                    }
                }
            }
            is AuthorizationRequestIntents.StoreAuthorizationRequest -> {
                val loadUc = useCaseProvider.get<LoadAuthorizationRequestsUseCase>(LoadAuthorizationRequestsUseCase::class)
                    ?: error("${LoadAuthorizationRequestsUseCase::class.simpleName} use case is not registered")
                val storeUc = useCaseProvider.get<StoreAuthorizationRequestsUseCase>(StoreAuthorizationRequestsUseCase::class)
                    ?: error("${StoreAuthorizationRequestsUseCase::class.simpleName} use case is not registered")
                val uc = ComposedUseCase(loadUc, storeUc) {
                    // Metrics record the list as loaded, before the new request is appended, and
                    // again after storing.
                    metrica.log(MetricaEvents.LoadedAuthorizationRequests(intent.authorizationRequest.uid, intent.authorizationRequest.trackId, it))
                    it.appending(intent.authorizationRequest, clock, intent.source)
                }
                runUseCase(uc, Unit) { (_, _, stored) ->
                    metrica.log(MetricaEvents.StoredAuthorizationRequests(intent.authorizationRequest.uid, intent.authorizationRequest.trackId, stored))
                    // No label is published here; listeners learn of the new request only through
                    // state.
                    dispatch(AuthorizationRequestMessages.SetAuthorizationRequests(stored))
                }
            }
            is AuthorizationRequestIntents.NotMe -> {
                // The ids are read before launch so both the use case and the final label use the
                // same values.
                val trackId = intent.authorizationRequest.trackId
                val uid = intent.authorizationRequest.uid
                // A null result stops the chain. Otherwise a second run, started from this
                // completion, stores the list, and its result goes to state with a NotMeProcessed
                // label.
                runUseCase<NotMeUseCase, _, _>(NotMeUseCase.Arguments(trackId, uid)) { requests ->
                    requests ?: return@runUseCase
                    runUseCase<StoreAuthorizationRequestsUseCase, _, _>(requests) { authReqs ->
                        dispatch(AuthorizationRequestMessages.SetAuthorizationRequests(authReqs))
                        publish(AuthorizationRequestLabels.NotMeProcessed(trackId, uid))
                    }
                }
            }
            is MaintenanceIntents.UpdateServerTimeShift -> {
                // The two components of the server time result go only into the label; state is
                // left unchanged.
                runUseCase<GetServerTimeUseCase, _>() { (first, second) ->
                    publish(MaintenanceLabels.ServerTimeShiftUpdated(first, second))
                }
            }
            else -> {}
        }
    }
}
