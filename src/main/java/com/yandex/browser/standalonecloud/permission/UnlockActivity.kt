/*
 * Runs an UnlockActivityAction carried in the launching intent against this activity, and asks the
 * system to dismiss the keyguard first when the device is locked. The action runs only if the
 * screen is already unlocked or the dismissal succeeds. Cancellation or an error just finishes the
 * activity, and a recreated instance finishes without running anything.
 */
package com.yandex.browser.standalonecloud.permission

import android.app.KeyguardManager
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.yandex.browser.ComponentsUsage

/**
 * Выполняет переданное действие, при необходимости сначала снимая блокировку экрана.
 * */
internal class UnlockActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentsUsage.setComponentsUsed()
        super.onCreate(savedInstanceState)

        // нечего рисовать в этой активити
        if (savedInstanceState != null) {
            finish()
            return
        }

        val unlockActivityAction = when {
            // API 33 added the typed getParcelableExtra overload; older versions use the
            // deprecated untyped one.
            Build.VERSION.SDK_INT >= 33 -> intent?.getParcelableExtra(
                /* name = */ "unlockActivityAction",
                /* clazz = */ UnlockActivityAction::class.java
            )

            else -> {
                @Suppress("DEPRECATION")
                intent?.getParcelableExtra<UnlockActivityAction>("unlockActivityAction")
            }
        }
        if (unlockActivityAction == null) {
            // нечего выполнять
            finish()
            return
        }

        val application = getApplication()
        val keyguardManager = application.getSystemService(KeyguardManager::class.java)
        val notKeyguardLocked = keyguardManager.isKeyguardLocked.not()
        val notDeviceLocked = keyguardManager.isDeviceLocked.not()
        // Both the keyguard and the device lock must be clear; if either one is set, a dismissal
        // request is made instead.
        if (notKeyguardLocked && notDeviceLocked) {
            unlockActivityAction(this)
            finish()
        } else {
            // The callbacks arrive later, so the activity stays open until one of them finishes
            // it.
            keyguardManager.requestDismissKeyguard(
                this,
                object : KeyguardManager.KeyguardDismissCallback() {
                    override fun onDismissCancelled() {
                        finish()
                    }

                    override fun onDismissError() {
                        finish()
                    }

                    override fun onDismissSucceeded() {
                        unlockActivityAction(this@UnlockActivity)
                        finish()
                    }
                }
            )
        }
    }
}
