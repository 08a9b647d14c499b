/*
 * Sets up the root screen of an activity. KeyComponent reads its dependencies from
 * ActivityComponent and starts lifecycle-bound workers: authentication status collection, app
 * status reporting, account prewarming, an activity lifecycle observer and push subscriptions. It
 * then binds a fresh navigation controller to the shared Navigator and provides composition
 * locals. Inside those locals it renders navigation behind identity verification. An optional
 * EntryPointConfig is handed to processEntryPointConfig once per saved state, which turns each
 * config variant into a navigator call. The Navigator must already hold the controller when that
 * call runs.
 */
package com.yandex.auth.authenticator.library.ui.components

import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.rememberNavController

import com.yandex.auth.authenticator.auto.AccountsEnricher
import com.yandex.auth.authenticator.library.deps.EntryPointConfig
import com.yandex.auth.authenticator.library.di.components.ActivityComponent
import com.yandex.auth.authenticator.library.di.components.ViewModelsComponent
import com.yandex.auth.authenticator.library.extensions.uri
import com.yandex.auth.authenticator.library.metrica.Metrica
import com.yandex.auth.authenticator.library.navigation.Navigator
import com.yandex.auth.authenticator.library.security.Authenticator
import com.yandex.auth.authenticator.library.service.ExecutionResultsReceiver
import com.yandex.auth.authenticator.library.service.OtpGenerationException
import com.yandex.auth.authenticator.library.ui.components.controls.NavigationSetup
import com.yandex.auth.authenticator.library.ui.components.screens.security.IdentityVerificationAwareScreen
import com.yandex.auth.authenticator.library.ui.utils.collectOn
import com.yandex.auth.authenticator.library.ui.utils.collectOnLifecycleStarted
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.app_status.AppStatusReporter
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.Id
import com.yandex.auth.authenticator.models.Login
import com.yandex.auth.authenticator.models.TrackId
import com.yandex.auth.authenticator.models.findMostRecentByMachineReadableLogin
import com.yandex.auth.authenticator.navigation.Screen
import com.yandex.auth.authenticator.notifications.NotificationPictureData
import com.yandex.auth.authenticator.push.IPushSubscriptionsObserver
import com.yandex.auth.authenticator.settings.IRemoteAppSettingsProvider
import com.yandex.auth.authenticator.storage.StaleSecretsCleaner
import com.yandex.auth.authenticator.store.main.MainStore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlin.time.Duration.Companion.seconds
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

@Composable
public fun KeyComponent(component: ActivityComponent, viewModelsComponent: ViewModelsComponent) {
    // The cast throws ClassCastException unless this composable is hosted by a FragmentActivity.
    val activity = LocalContext.current as FragmentActivity
    val store = component.store
    val authenticator = component.authenticator
    val navigator = component.navigator
    val config = component.config
    // Keyed on config, so a different config resets the flag to true. rememberSaveable keeps false
    // across recreation, so the same config is not replayed after rotation or state restore.
    var shouldHandleConfig by rememberSaveable(config) { mutableStateOf(true) }
    // This scope is tied to KeyComponent's composition. It outlives the inner LaunchedEffect, so
    // restarting that effect on new keys does not cancel OTP collection or the store wait started
    // from processEntryPointConfig.
    val coroutineScope = rememberCoroutineScope()

    // Re-runs whenever navigator or config change.
    LaunchedEffect(navigator, config) {
        component.pictureNotificationLoginProvider.loginFromPicturePush(config)
    }
    AuthenticationStatusMonitor(store, authenticator)
    AppStatusReporter(store, component.appStatusReporter)
    PrewarmAccountsProvider(store)

    ActivityStateObserver(
        activity = activity,
        metrica = component.metrica,
        reporter = component.metricaReporter,
        enricher = component.accountsEnricher,
        provider = component.remoteSettingsProvider,
        cleaner = component.staleSecretsCleaner,
    )
    PushSubscriptionsObserver(component.pushSubscriptionsObserver)

    // The controller is assigned to the navigator on every recomposition. This keeps navigateTo
    // calls from processEntryPointConfig and from screens aimed at the controller currently in
    // composition.
    val controller = rememberNavController(ComposeNavigator())
    navigator.navigationController = controller
    navigator.subscribeReportingWithLifecycle(activity.lifecycle)

    EnvironmentAware(activity, component, viewModelsComponent) {
        val localViewModelsComponent = LocalViewModelsComponent.current
        val themeViewModel = viewModel<ThemeViewModel>(
            factory = viewModelFactory { initializer { localViewModelsComponent.themeViewModel } }
        )
        NavigationSetup(controller, Navigator.root, themeViewModel, activity.lifecycle, component.qrHandlerProvider, component.backupCreationCoordinator, component.navigationPathProvider, component.config)

        // Runs after NavigationSetup has been composed in the same pass, so navigation targets
        // issued here reach a controller that already has its graph.
        LaunchedEffect(navigator, config) {
            // The entry point config is handled only once per saved state
            if (shouldHandleConfig && config != null) {
                // The flag is cleared before processing, so a failure inside
                // processEntryPointConfig does not cause a retry on the next launch.
                shouldHandleConfig = false
                processEntryPointConfig(config, navigator, coroutineScope, viewModelsComponent.executionResultsReceiver, store)
            }
        }

        IdentityVerificationAwareScreen(authenticator, themeViewModel) {
            KeyComponentPushNotificationsContent(component)()
        }
    }
}

@Composable
private fun EnvironmentAware(
    activity: FragmentActivity,
    component: ActivityComponent,
    viewModelsComponent: ViewModelsComponent,
    content: @Composable () -> Unit,
) {
    // Descendants, including screens reached through NavigationSetup, read these values instead of
    // receiving them as parameters.
    CompositionLocalProvider(
        LocalActivity provides activity,
        LocalActivityComponent provides component,
        LocalViewModelsComponent provides viewModelsComponent,
        LocalPassportLoginImplementationOwner provides component.passportLoginImplementationOwner,
        LocalWindowFocusChangedEventOwner provides component.windowFocusChangedEventOwner,
        LocalSettings provides component.settings,
        LocalAuthenticator provides component.authenticator,
        LocalMetricaReporter provides component.metricaReporter,
    ) { content() }
}

@Composable
private fun AuthenticationStatusMonitor(
    store: MainStore,
    authenticator: Authenticator,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Collection restarts when authenticator or store change. It pauses and resumes with the
    // STARTED state of the current lifecycle owner.
    LaunchedEffect(authenticator, store) {
        AuthenticatedStatusFilterFlow(authenticator.authenticationStatus).collectOnLifecycleStarted(
            lifecycleOwner.lifecycle,
            AuthenticationStatusStartCollector(store)
        )
    }
}

@Composable
private fun PrewarmAccountsProvider(store: MainStore) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The job is launched in lifecycleScope, not in the effect's scope. It is therefore not
    // cancelled when this effect leaves composition or when store changes, and ends only with the
    // lifecycle owner.
    LaunchedEffect(store) { 
        lifecycleOwner.lifecycleScope.launch {
            PrewarmAccountsLifecycleBlock(lifecycleOwner, store)(this)
        }
    }
}

@Composable
private fun AppStatusReporter(store: MainStore, reporter: AppStatusReporter) {
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(store, reporter) {
        // As above, the job is bound to lifecycleScope rather than to the effect, so re-keying
        // starts an additional job.
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatReportWhenStarted(reporter)
        }
    }
}

@Composable
private fun ActivityStateObserver(
    activity: FragmentActivity,
    metrica: Metrica,
    reporter: IMetricaReporter,
    enricher: AccountsEnricher,
    provider: IRemoteAppSettingsProvider,
    cleaner: StaleSecretsCleaner,
) {
    // The observer is rebuilt only when metrica, enricher or provider change. A change in
    // activity, reporter or cleaner alone keeps the existing observer.
    DisposableEffect(metrica, enricher, provider) {
        val observer = ActivityLifecycleObserver(
            reporter = reporter,
            staleSecretsCleaner = cleaner,
            remoteSettingsProvider = provider,
            metrica = metrica,
            activity = activity,
            accountsEnricher = enricher
        )
        activity.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops a re-keyed effect from leaving two observers
        // registered on the same lifecycle.
        onDispose { activity.lifecycle.removeObserver(observer) }
    }
}

@Composable
private fun PushSubscriptionsObserver(observer: IPushSubscriptionsObserver) {
    DisposableEffect(observer) {
        // start is paired with stop in onDispose, so a new observer key stops the old one before
        // starting the new one.
        observer.start()
        onDispose { observer.stop() }
    }
}

/**
 * Chooses a navigation target from the entry point config. Targets are dropped silently when
 * required data is missing, except in OpenAccount without a login, which reports an error through
 * the callback.
 */
internal fun processEntryPointConfig(
    config: EntryPointConfig,
    navigator: Navigator,
    scope: CoroutineScope,
    resultsReceiver: ExecutionResultsReceiver,
    store: MainStore,
) {
    when (config) {
        is EntryPointConfig.AddAccountFromQr -> {
            // A link whose uri extension yields null produces no navigation.
            val uri = config.otpauthLink.uri
            if (uri != null) {
                navigator.navigateTo(Screen.AddAccountByLinkScreen(uri))
            }
        }
        is EntryPointConfig.LoginWithTrackId -> {
            val trackId = TrackId(config.trackId)
            val login = config.machineReadableLogin?.let { Login(it) }
            navigator.navigateTo(Screen.AccountSelection(trackId, login))
        }
        is EntryPointConfig.StartFromNotificationPayload -> {
            val uri = config.uri.uri
            if (uri != null) {
                // Only the two confirmation paths are recognised. Any other path, or a null path,
                // is ignored.
                when (uri.path) {
                    Screen.IdentityConfirmation.setuppable.path -> {
                        val id = uri.query["id"]?.let { Id(it) }
                        // String?.toBoolean is true only for a non-null "true" in any letter case.
                        // A missing parameter gives false.
                        val fromPush = uri.query["from_push"].toBoolean()
                        // The nullable serializer maps a JSON null to null. Malformed data is
                        // caught and also becomes null, so the confirmation screen still opens
                        // without a picture.
                        val pictureData = uri.query["notification_picture_data"]?.let {
                            try {
                                Json.decodeFromString(NotificationPictureData.serializer().nullable, it)
                            } catch (e: Exception) {
                                null
                            }
                        }
                        if (id != null) {
                            navigator.navigateTo(Screen.IdentityConfirmation(id, false, false, fromPush, pictureData))
                        }
                    }
                    Screen.PassportIdentityConfirmation.setuppable.path -> {
                        // This screen reads its id from the "uid" parameter rather than "id".
                        val id = uri.query["uid"]?.let { Id(it) }
                        val fromPush = uri.query["from_push"].toBoolean()
                        val pictureData = uri.query["notification_picture_data"]?.let {
                            try {
                                Json.decodeFromString(NotificationPictureData.serializer().nullable, it)
                            } catch (e: Exception) {
                                null
                            }
                        }
                        if (id != null) {
                            navigator.navigateTo(Screen.PassportIdentityConfirmation(id, fromPush, pictureData))
                        }
                    }
                }
            }
        }
        is EntryPointConfig.OpenAccount -> {
            val login = config.machineReadableLogin?.let { Login(it) }
            val callback = config.doneCallback
            if (login != null) {
                if (callback != null) {
                    // Each distinct consecutive OTP value is passed to the callback as a string.
                    // Collection runs in the caller's scope for as long as that scope is active.
                    resultsReceiver.otp.distinctUntilChanged()
                        .map { it.toString() }
                        .collectOn(scope, callback)
                }
                // The lookup runs in a coroutine so the caller is not blocked while the store
                // loads.
                scope.launch {
                    // Give the store a moment to load accounts before looking the login up
                    if (!store.state.initialized) {
                        // If the store is not initialized within 5 seconds, withTimeout throws
                        // TimeoutCancellationException. Being a cancellation, it ends this
                        // coroutine quietly with no navigation.
                        withTimeout(5.seconds) {
                            store.stateFlow.first { it.initialized }
                        }
                    }
                    // Only Yandex accounts are searched. When several match the login, the most
                    // recent one is chosen. No match means no navigation.
                    val id = store.state.accounts
                        .filterIsInstance<Account.Yandex>()
                        .findMostRecentByMachineReadableLogin(login)
                        ?.id
                    if (id != null) {
                        // The third flag is true exactly when a doneCallback was supplied.
                        navigator.navigateTo(Screen.IdentityConfirmation(id, false, callback != null, false, null))
                    }
                }
            } else {
                // Without a login the callback immediately receives the string form of a
                // BadConfiguration error, and nothing is navigated.
                callback?.invoke(OtpGenerationException.Kind.BadConfiguration(true).toString())
            }
        }
    }
}
