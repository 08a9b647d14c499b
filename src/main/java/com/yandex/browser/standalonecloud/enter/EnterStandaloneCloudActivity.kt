/*
 * Decides, once at creation, where a launch goes: to the StandaloneCloudInteractionService voice
 * session when that service is the active voice interaction service, or to the main activity
 * otherwise. It reuses its own incoming intent for the main activity and finishes in both branches
 * without showing UI.
 */
package com.yandex.browser.standalonecloud.enter

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.service.voice.VoiceInteractionService

import androidx.appcompat.app.AppCompatActivity

import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.ComponentsUsage
import com.yandex.browser.push.fcm.PushTokenHistograms
import com.yandex.browser.report.realtime.internal.RTMLibRTReporterClidProvider
import com.yandex.browser.root.ProcessInitializationDelegate
import com.yandex.browser.standalonecloud.di.`EnterStandaloneCloudActivityComponent$Companion` as EnterStandaloneCloudActivityComponent

class EnterStandaloneCloudActivity : AppCompatActivity() {

    private lateinit var component: PushTokenHistograms

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so components are marked used first.
        ComponentsUsage.setComponentsUsed()
        super.onCreate(savedInstanceState)
        val instance = EnterStandaloneCloudActivityComponent.instance
        // The wrapped clid provider is read back through histograms below to reach the
        // initialization delegate.
        component = PushTokenHistograms(instance.clidProvider as RTMLibRTReporterClidProvider, 20)
        if (VoiceInteractionService.isActiveService(
                this,
                ComponentName(this, StandaloneCloudInteractionService::class.java),
            )) {
            val intent = Intent(this, StandaloneCloudInteractionService::class.java)
            // StandaloneCloudInteractionSession checks this same key in its args before logging
            // the open event.
            intent.putExtra("start_new_session", true)
            startService(intent)
        } else {
            // The incoming intent is forwarded with its extras and action; only its component is
            // replaced.
            val intent = intent
            val barrierHolder: ProcessInitializationDelegate = (component.histograms as RTMLibRTReporterClidProvider)
                .initializationDelegate
            intent.component = ComponentName(
                barrierHolder.application,
                YandexBrowserMainActivity::class.java,
            )
            // Launch failures are swallowed, so the activity still finishes.
            try {
                startActivity(intent)
            } catch (e: SecurityException) {
                // Ignore.
            } catch (e: ActivityNotFoundException) {
                // Ignore.
            }
        }
        // Reached on both branches.
        finish()
    }
}
