/*
 * Runs a voice-interaction session that picks one session controller in onCreate and forwards the
 * back, show, hide, content-view, destroy and close-system-dialogs callbacks to it. Which
 * controller is used depends on whether a component builder exists, whether the dialog is enabled
 * and whether the keyguard is locked. onCreate must run before any forwarding callback, because
 * rootComponent is only assigned there. On Android Q with invocation type 1, the
 * close-system-dialogs event reaches the controller through a broadcast receiver instead of the
 * callback, and onDestroy unregisters that receiver.
 */
package com.yandex.browser.standalonecloud

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.service.voice.VoiceInteractionSession
import android.view.View

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$SearchAppStandaloneCloudSessionComponentImpl` as SearchAppStandaloneCloudSessionComponentImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$SearchAppStandaloneCloudSessionComponentImpl$ComponentFactoryImpl` as ComponentFactoryImpl
import com.yandex.browser.config.Features
import com.yandex.browser.standalonecloud.di.StandaloneCloudControllerComponent
import com.yandex.browser.standalonecloud.di.StandaloneCloudSessionComponent
import com.yandex.imagesearch.ImageSearchResult
import com.yandex.report.ReportManager
import com.yandex.yazeka.R
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl

import javax.inject.Provider

class StandaloneCloudInteractionSession(
    service: StandaloneCloudInteractionSessionService,
    private val args: Bundle?,
) : VoiceInteractionSession(service) {

    /**
     * Registered only on Android Q when the invocation type is 1, and cleared in onDestroy.
     */
    private var closeSystemDialogsReceiver: BroadcastReceiver? = null

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var rootComponent: StandaloneCloudSessionComponent

    init {
        setTheme(R.style.StandaloneCloudTheme_NavBar)
    }

    /**
     * The controller owns back handling entirely, so super is not called.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        rootComponent.sessionController.onBackPressed()
    }

    override fun onCloseSystemDialogs() {
        // In this case the receiver registered in onCreate delivers the event, so returning here
        // lets the controller get it from one path only.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            // Null args or a missing key give null or 0, so the event is forwarded.
            val invocationReason = args?.getInt("invocation_type", 0)
            if (invocationReason == 1) {
                return
            }
        }
        rootComponent.sessionController.onCloseSystemDialogs()
    }

    override fun onCreate() {
        super.onCreate()
        // Lets the bundle resolve parcelable values using the class loader of ImageSearchResult.
        args?.classLoader = ImageSearchResult::class.java.classLoader

        // Throws NullPointerException if no delegate has been set.
        val delegate = `StandaloneCloudDelegates$Companion`.delegate!!

        // The open event is logged only for sessions not started with the start_new_session extra.
        if (args == null || !args.containsKey("start_new_session")) {
            val clid = delegate.clidProvider.getClid("clid1")
            ReportManager.getReporter("main").logEvent(
                "alice default assistant open",
                mapOf(
                    "handled by" to "service",
                    "clid1" to clid,
                ),
            )
        }
        // The full session component is built only when a builder is available, the dialog is
        // enabled and the keyguard does not block it; every other case gets a component that holds
        // only a controller.
        val builder = (delegate.componentBuilderProvider.value as Provider<*>?)
            ?.get() as ComponentFactoryImpl?
        val component: StandaloneCloudSessionComponent = if (
            builder != null &&
            (delegate.aliceDialogState.`this$0` as AppPreferencesManagerImpl).isDialogEnabled()
        ) {
            // Locked only when unlocking support is disabled and the keyguard reports locked; a
            // null KeyguardManager counts as unlocked.
            val isLocked = !Features.STANDALONE_CLOUD_UNLOCKING_SUPPORT.isEnabled &&
                (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?)
                    ?.isKeyguardLocked == true
            if (isLocked) {
                StandaloneCloudControllerComponent(`StandaloneCloudInteractionSession$LockedSessionController`(this))
            } else {
                // The builder must hold this session before the full component is built from it.
                builder.mSession = this
                val sessionWindow = window.window
                SearchAppStandaloneCloudSessionComponentImpl(
                    builder.fYazekaAppMainApplicationComponent!!,
                    builder.mSession!!,
                    sessionWindow,
                )
            }
        } else {
            // No builder, or the dialog is disabled: a MainActivityLaunch controller is used.
            StandaloneCloudControllerComponent(MainActivityLaunch(this))
        }
        rootComponent = component
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            val invocationReason = args?.getInt("invocation_type", 0)
            if (invocationReason == 1) {
                // The controller is captured once, so the receiver keeps calling the one chosen
                // above.
                val sessionController = rootComponent.sessionController
                closeSystemDialogsReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent?) {
                        sessionController.onCloseSystemDialogs()
                    }
                }
                context.registerReceiver(
                    closeSystemDialogsReceiver,
                    IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS),
                )
            }
        }
        // The controller is created last, after the receiver is in place.
        rootComponent.sessionController.onCreate()
    }

    override fun onCreateContentView(): View {
        return rootComponent.sessionController.onCreateContentView()
    }

    override fun onDestroy() {
        // Setting the field to null afterwards keeps a repeated onDestroy from unregistering
        // twice.
        closeSystemDialogsReceiver?.let { context.unregisterReceiver(it) }
        closeSystemDialogsReceiver = null
        rootComponent.sessionController.onDestroy()
    }

    override fun onHide() {
        rootComponent.sessionController.onHide()
    }

    override fun onShow(args: Bundle?, showFlags: Int) {
        // Show args get the same class loader as the creation args.
        args?.classLoader = ImageSearchResult::class.java.classLoader
        rootComponent.sessionController.onShow(args)
    }
}
