/*
 * Provides suspend helpers, each running one coroutine step against the screen, service or
 * repository passed in. The steps are collecting a flow and forwarding each value to a handler,
 * awaiting a deferred or job, loading stored configuration, or switching dispatcher for blocking
 * work. The helpers share no state with each other; each reads and writes only fields of its own
 * argument. Most collectors do not return while their flow stays open, so callers run them in
 * their own coroutine and stop them by cancelling it.
 */
package com.yandex.iot.qr.ui

import android.content.Intent
import android.net.Uri
import android.os.Messenger
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.yandex.alice.quark.impl.InitErrors
import com.yandex.div.DivBaseBlock
import com.yandex.iot.general.domain.ClearSharedFilesService
import com.yandex.iot.media.control.glagol.GlagolConnection
import com.yandex.iot.media.control.glagol.GlagolMediaControlModel
import com.yandex.iot.navigation.domain.NavigationService
import com.yandex.iot.permissions.domain.PermissionRequestManager
import com.yandex.iot.qr.ui.loading.LoadingSlab
import com.yandex.iot.qr.ui.model.QrWish
import com.yandex.iot.qr.ui.permissions.NoPermissionsSlab
import com.yandex.iot.qr.ui.scanner.ScannerSlab
import com.yandex.iot.qr.ui.scanner.WrongQrPopupSlab
import com.yandex.iot.splash.presentation.BlackoutSplashScreenFragment
import com.yandex.iot.splash.state.SplashScreenAction
import com.yandex.iot.startup.StartupReporterService
import com.yandex.iot.storage.domain.config.ConfigRepository
import com.yandex.iot.ui.presentation.bottomsheet.BottomsheetIotFragmentUi
import com.yandex.iot.web.domain.SystemBarController
import com.yandex.iot.web.js.JsScriptGenerator
import com.yandex.passport.internal.methods.performer.UploadDiaryPerformer
import com.yandex.passport.internal.sloth.SlothNetworkStatusImpl
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.yandex.quasar.glagol.conversation.PingCommand
import com.yandex.iot.splash.state.`SplashScreenAction$Dismiss`

object QrActivityOnCreate4 {
    suspend fun observeWish(activity: QrActivity) {
        val twm = activity.twm
        val wishSource = activity.wishSource
        val renderer = activity.renderer
        // The scope takes the caller's context, so both launches become children of the calling
        // job. This method returns right after launching, yet cancelling the caller cancels both
        // wish pipelines, and a failure in one cancels the other.
        val scope = CoroutineScope(coroutineContext)
        val model = twm.model
        scope.launch { wishSource.wish(model) }
        scope.launch { renderer.wish(model) }
    }

    // collectGdprDismissStates is cut: nothing calls it and GdprService is in no file.

    suspend fun pingGlagol(connection: GlagolConnection) {
        connection.sendCommand(PingCommand())
    }

    suspend fun awaitDeferred(deferred: CompletableDeferred<*>): Any? {
        return deferred.await()
    }

    suspend fun invalidateLikes(model: GlagolMediaControlModel) {
        model.likeManager.invalidateLikesAndDislikes()
    }

    suspend fun collectNavigationStack(service: NavigationService) {
        // collectLatest cancels an onNavigationStack call that is still running when a newer stack
        // arrives, so only the latest stack is handled to completion.
        service.navigationStackFlow.collectLatest {
            service.onNavigationStack(it)
        }
    }

    suspend fun openAppSettings(activity: FragmentActivity) {
        // Waits 100 ms before opening the system settings page for this package;
        // FLAG_ACTIVITY_NEW_TASK lets that page start as its own task.
        delay(100)
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", activity.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    suspend fun waitResumedForPermissions(manager: PermissionRequestManager) {
        // Suspends until the permission fragment's lifecycle reaches RESUMED, so a permission
        // request is only made on a resumed screen.
        InitErrors.StartError.waitForState(manager.fragment.lifecycle, Lifecycle.State.RESUMED)
    }

    suspend fun collectLoadingInsets(slab: LoadingSlab) {
        slab.insetsWrapper.insetsStateFlow.collect {
            slab.onInsets(it)
        }
    }

    suspend fun collectNoPermissionsInsets(slab: NoPermissionsSlab) {
        slab.insetsWrapper.insetsStateFlow.collect {
            slab.onInsets(it)
        }
    }

    suspend fun collectScannerInsets(slab: ScannerSlab) {
        slab.insetsWrapper.insetsStateFlow.collect {
            slab.onInsets(it)
        }
    }

    // Goes back once the popup has stayed visible for 1.7 s without a new bind.
    suspend fun hideWrongQrPopup(slab: WrongQrPopupSlab) {
        // A popup that is not marked visible needs no timer, so nothing is scheduled.
        if (!slab.alreadyVisible) {
            return
        }
        delay(1700)
        while (true) {
            // lastBindTime can move while this waits, so the loop checks it again on each pass.
            // For example, a rebind 1.0 s into the first wait leaves 0.7 s elapsed at the check,
            // so the loop waits another 1.7 s and goes back when 2.4 s have elapsed.
            val elapsed = System.currentTimeMillis() - slab.lastBindTime
            if (coroutineContext.isActive && elapsed > 1700) {
                slab.wishSource.wish(QrWish.Back)
                // Clearing the flag ends this loop and also lets a later call schedule a fresh
                // timer.
                slab.alreadyVisible = false
            }
            if (!slab.alreadyVisible) {
                break
            }
            delay(1700)
        }
    }

    suspend fun consumeSplashDismiss(fragment: BlackoutSplashScreenFragment) {
        fragment.splashIntentHandler
            .consume(`SplashScreenAction$Dismiss`(5))
    }

    suspend fun loadConfigs(repository: ConfigRepository) {
        val configStorage = repository.configStorage
        // app_config is loaded and published through the state flow first; the override is then
        // stored in a plain field that no flow emits.
        repository._relevantConfigState.value = configStorage.load("app_config")
        repository.overriddenConfig = configStorage.load("override_app_config")
    }

    suspend fun collectNfcFlow(flow: Flow<*>) {
        // Each value is discarded; collecting only keeps the upstream flow running until the flow
        // completes or the caller's coroutine is cancelled.
        flow.collect { }
    }

    suspend fun invokeCloseCallback(fragment: BottomsheetIotFragmentUi) {
        fragment.closeCallback?.invoke()
    }

    suspend fun collectSharedFiles(service: ClearSharedFilesService) {
        service.eventReporter.collect {
            service.onEvent(it)
        }
    }

    suspend fun combineSystemBarStyles(controller: SystemBarController) {
        controller.relevantToggles.run {
            // combine emits nothing until both style flows have produced a value, then emits a new
            // Pair each time either one changes.
            combine(statusBarStyleFlow, navigationBarStyleFlow, ::Pair)
        }.collect {
            controller.onStyle(it)
        }
    }

    suspend fun loadStartupContext(reporter: StartupReporterService) {
        // The cast throws ClassCastException when context is any other type; report then runs on
        // the IO dispatcher.
        val context = reporter.context as JsScriptGenerator
        withContext(context.coroutineDispatchers.io) {
            context.report()
        }
    }

    // collectRestrictionState is cut: nothing calls it and FlexNtpSecondaryScreensRestriction is in no file.

    // loadUrlTemplates is cut: nothing calls it and UrlTemplateRepository is in no file.

    // fetchExperiments is cut: nothing calls it and DaggerWrapper is in no file.

    suspend fun uploadDiary(performer: UploadDiaryPerformer): Any? {
        return performer.diaryUploader.execute(Unit)
    }

    // dispatchUrlTemplates is cut: nothing calls it and BaseUrlDispatcherImpl is in no file.

    suspend fun awaitMessenger(holder: DivBaseBlock): Messenger? {
        // A null action returns null without suspending; a non-null action of another type fails
        // the cast.
        return (holder.action as CompletableDeferred<Messenger>?)?.await()
    }

    // deviceIdForNotification is cut: nothing calls it and NotificationHelper is in no file.

    suspend fun joinCoroutine(job: Job) {
        job.join()
    }

    // handlePushJob is cut: nothing calls it and PassportPushRegistrationService is in no file.

    // deviceIdForPush is cut: nothing calls it and PushIntentProvider is in no file.

    suspend fun updateNetworkStatus(impl: SlothNetworkStatusImpl) {
        // Stores a single connectivity snapshot; nothing here runs it again when connectivity
        // changes.
        impl._networkStatus.value = impl.isConnected()
    }
}
