package com.evraro.slab

import android.app.Activity
import android.view.View
import com.yandex.alice.ui.cloud2.content.suggests.SuggestViewHolder
import com.yandex.android.stats.abro.EssentialMordaViewsWatcher

/**
 * Posted and end-of-animation tasks of several classes, chosen by [kind]; [owner] is the object
 * the task works on. Kinds that no file creates are left out. Kind 18 (SessionStartTypeProvider's
 * worker task at every activity start) is in no file: left out, its creator stays blocked (no
 * constructor takes that owner).
 */
class `SlabController$$ExternalSyntheticLambda0` private constructor(
    private val owner: Any,
    private val kind: Int,
) : Runnable {
    constructor(owner: Activity, kind: Int) : this(owner as Any, kind)
    constructor(owner: SuggestViewHolder, kind: Int) : this(owner as Any, kind)
    constructor(owner: EssentialMordaViewsWatcher, kind: Int) : this(owner as Any, kind)

    override fun run() {
        when (kind) {
            // The hide animation is over: close the activity.
            3 -> (owner as Activity).finish()
            // Kinds 5, 6 and 11 moved, bodies unchanged, beside their creators:
            // androidx.camera.view.AliceHuaweiPromoDialog$Runnable,
            // com.yandex.alice.huawei.WakeupManager$Runnable and
            // com.yandex.alice.ui.cloud2.content.silent.SilentModeButtonObserver$Runnable.
            // The stub faded out under the title: hide it.
            12 -> (owner as SuggestViewHolder).stub.visibility = View.GONE
            // The last essential view passed its pre-draw: the pre-draw phase is over.
            17 -> {
                val watcher = owner as EssentialMordaViewsWatcher
                watcher.waitingLastPreDrawFinish = false
                EssentialMordaViewsWatcher.`_access$runAll`(watcher, watcher.preDrawFinishCallbacks)
            }
            else -> throw IllegalStateException("kind $kind: body in no file")
        }
    }
}
