/*
 * Shows a splash screen with the app's own launcher icon, then runs a posted action on the main
 * thread after a delay read from the launching intent. Every activity started from here is forced
 * into a new task with clear-top and no animation, has its no-history and exclude-from-recents
 * flags cleared, and carries an extra marking it as launched from the splash. Pressing back or
 * pausing cancels the pending action and ends both the task and the process.
 */
package com.yandex.browser.guard

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.yandex.browser.ComponentsUsage
import com.yandex.browser.jetweb.`ZeroSerpPreloader$$ExternalSyntheticLambda0` as ZeroSerpPreloaderAction
import com.yandex.yazeka.R

class MultipleYbmaGuardSplashActivity : AppCompatActivity() {
    /**
     * Holds the delayed action posted in onCreate. A null token removes every pending callback and
     * message, so the action cannot fire after the screen is left.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onBackPressed() {
        // Cleared before the task and process are torn down, so the posted action is dropped
        // instead of racing the exit.
        mainHandler.removeCallbacksAndMessages(null)
        finishAndRemoveTask()
        System.runFinalization()
        System.exit(0)
        super.onBackPressed()
    }

    override fun onPause() {
        mainHandler.removeCallbacksAndMessages(null)
        finishAndRemoveTask()
        System.runFinalization()
        System.exit(0)
        super.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentsUsage.setComponentsUsed()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_2ybma_splash)

        val applicationIcon: Drawable = packageManager.getApplicationIcon(applicationInfo)
        val icon = findViewById<ImageView>(R.id.icon)
        icon.setImageDrawable(applicationIcon)

        // Delay in milliseconds. It is 1000 when the intent has no such extra.
        val restartDelay =
            intent.getLongExtra("2ybma.guard.RestartDelay", 1000)
        mainHandler.postDelayed(ZeroSerpPreloaderAction(this, 6), restartDelay)
    }

    override fun startActivity(intent: Intent) {
        // Masks out only these two flags and keeps whatever else the caller set. For example,
        // NEW_DOCUMENT together with NO_HISTORY becomes plain NEW_DOCUMENT.
        intent.setFlags(
            intent.flags and
                    (Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS).inv()
        )
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NO_ANIMATION or
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        // Lets the started activity see that it was opened from this splash.
        intent.putExtra("2ybma.guard.FromSplash", true)
        super.startActivity(intent)
    }
}
