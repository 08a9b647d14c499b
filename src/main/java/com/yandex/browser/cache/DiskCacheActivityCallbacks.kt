/*
 * One lifecycle-callbacks object serves several unrelated owners. The integer classId fixed at
 * construction picks a branch in each callback, and that branch casts owner to the type it
 * expects, so a wrong owner and classId pair fails with ClassCastException the first time that
 * branch runs. Kinds 4 and 7 track the last resumed activity, kind 1 shows or pauses a listener
 * around resume and pause, and kinds 3 and 5 act on an activity's creation and then unregister
 * themselves. Kind 7 also keeps one activity-result launcher per started AppCompatActivity and
 * drops it on stop; unmatched kinds do nothing or defer to the superclass.
 */
package com.yandex.browser.cache

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.yandex.android.geo.PrefsProvider
import com.yandex.browser.assertionui.AssertionDialog
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.recovery.RecoveryStateController
import com.yandex.browser.recovery.cleardata.RecoveryRequestReceiver
import com.yandex.browser.rt.ApplicationRTEnvironment
import com.yandex.browser.utils.SimpleActivityLifecycleCallbacks
import com.yandex.searchapp.flexntp.actions.auth.PortalAuthActionHandler
import com.yandex.smartcam.screen.PortalLoginResultCallback
import yads.ActivityCallbackHolder
import yads.AudioFocusListener

/**
 * Lifecycle callbacks shared by several owners; [classId] selects which owner's behaviour runs.
 */
class DiskCacheActivityCallbacks(
    val owner: Any,
    val classId: Int
) : SimpleActivityLifecycleCallbacks() {

    override fun onActivityResumed(activity: Activity) {
        // Kinds 0 (DialogSession.checkCache) and 6 (DebounceActionHandler.currentJobs) are created
        // by no file and use members in no file: cut.
        when (classId) {
            4 -> {
                val app = owner as ApplicationRTEnvironment
                // Kept until onActivityPaused, which clears it for kind 4 on any paused activity.
                app.lastResumedActivity = activity
            }
            7 -> {
                val p = owner as PortalAuthActionHandler
                p.lastResumedActivity = activity
            }
            else -> {
                // no-op
            }
        }
    }

    override fun onActivityPostResumed(activity: Activity) {
        when (classId) {
            1 -> {
                val callbackHolder = owner as ActivityCallbackHolder
                // The activity is stored even when nothing is shown, so a listener that becomes
                // pending later can still use it.
                callbackHolder.activity = activity
                // Both flags must be true; otherwise resume only records the activity.
                if (callbackHolder.isPending && callbackHolder.isActive) {
                    val listener = callbackHolder.listener as AudioFocusListener
                    listener.show(activity)
                }
            }
            else -> {
                super.onActivityPostResumed(activity)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        when (classId) {
            4 -> {
                val app = owner as ApplicationRTEnvironment
                app.lastResumedActivity = null
                // Kind 4 drops the reference without comparing activities, unlike kind 7, and also
                // empties the environment on every pause.
                app.environment.clear()
            }
            7 -> {
                val p = owner as PortalAuthActionHandler
                // Only a matching activity is cleared.
                if (p.lastResumedActivity == activity) {
                    p.lastResumedActivity = null
                }
            }
            else -> {
                // no-op
            }
        }
    }

    override fun onActivityPrePaused(activity: Activity) {
        when (classId) {
            1 -> {
                val callbackHolder = owner as ActivityCallbackHolder
                // Pausing and dismissing the dialog happen only while active, but the activity
                // reference below is cleared in every case.
                if (callbackHolder.isActive) {
                    val listener = callbackHolder.listener as AudioFocusListener
                    listener.isPaused = true
                    // A null dialog means nothing is on screen, so only the paused flag changes.
                    val assertionDialog = listener.assertionDialog as AssertionDialog?
                    if (assertionDialog != null) {
                        val dialog = assertionDialog.dialog as PrefsProvider
                        dialog.dismiss()
                    }
                }
                callbackHolder.activity = null
            }
            else -> {
                super.onActivityPrePaused(activity)
            }
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        when (classId) {
            5 -> {
                val application = owner as Application
                // Unregistering before counting means this owner counts one activity creation per
                // registration, not every activity created afterwards.
                application.unregisterActivityLifecycleCallbacks(this)
                // A missing key reads as 0, so the first recorded start stores 1; a stored 4
                // becomes 5.
                val value = CommonPreferences.getInt("installation_state.start_counter", 0) + 1
                CommonPreferences.setInt(value, "installation_state.start_counter")
            }
            3 -> {
                val controller = owner as RecoveryStateController
                // As with kind 5, the broadcast is sent for one activity creation per
                // registration.
                controller.application.unregisterActivityLifecycleCallbacks(this)
                val context: Context = controller.application
                // The intent names RecoveryRequestReceiver as its component, so only that receiver
                // class is targeted.
                val intent = Intent(context, RecoveryRequestReceiver::class.java)
                intent.action = "com.yandex.browser.recovery.RESTARTED_AFTER_RECOVERY"
                context.sendBroadcast(intent)
            }
            else -> {
                // no-op
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        when (classId) {
            7 -> {
                val p = owner as PortalAuthActionHandler
                // Other activity types get no launcher, so kind 7's stop branch finds no entry for
                // them.
                if (activity is AppCompatActivity) {
                    val createContract = p.portalLoginFlowActivityLauncher.createContract()
                    val register = activity.registerForActivityResult(createContract, PortalLoginResultCallback(p, 1))
                    // A second start of the same activity replaces its map entry without
                    // unregistering the previous launcher.
                    p.authLaunchers.put(activity, register)
                }
            }
            else -> {
                // no-op
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        when (classId) {
            7 -> {
                val p = owner as PortalAuthActionHandler
                val map = p.authLaunchers
                // Unregistering before removal releases the launcher's callback; the remove is
                // harmless when no entry exists.
                if (map.containsKey(activity)) {
                    (map.getValue(activity) as ActivityResultLauncher<*>).unregister()
                }
                map.remove(activity)
            }
            // Kind 2 (the debug overlay's start/stop check) moved to
            // com.yandex.browser.debugoverlay.DebugOverlayController$ActivityCallbacks.
            else -> {
                // no-op
            }
        }
    }
}
