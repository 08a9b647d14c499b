/*
 * Registers itself with a ForegroundPriorityBooster taken from the launching intent, but only when
 * the intent's session_id equals the booster's requestId and the booster reports sessionShown.
 * Otherwise it finishes at once. On destruction it reports its requestId back to that booster.
 */
package com.yandex.browser.standalonecloud.permission

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.yandex.browser.ComponentsUsage

internal class ForegroundActivity : AppCompatActivity() {
    private var priorityBooster: ForegroundPriorityBooster? = null
    private var requestId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentsUsage.setComponentsUsed()
        super.onCreate(savedInstanceState)

        if (!intent.hasExtra("session_id")) {
            finish()
            return
        }

        requestId = intent.getIntExtra("session_id", 0)
        val currentPriorityBooster = intent.getParcelableExtra<ForegroundPriorityBoosterWrapper>("binder")
            ?.priorityBooster
        // This is stored before the checks below, so onDestroy still notifies this booster even
        // when a mismatch finishes the activity.
        priorityBooster = currentPriorityBooster
        if (currentPriorityBooster == null) {
            finish()
            return
        }

        if (requestId != currentPriorityBooster.requestId ||
            currentPriorityBooster.sessionShown.not()
        ) {
            finish()
            return
        }

        currentPriorityBooster.fakeActivity = this
    }

    override fun onDestroy() {
        super.onDestroy()
        priorityBooster?.onFakeForegroundActivityDestroyed(requestId)
    }
}
