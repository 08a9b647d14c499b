package com.galraro.visum.layouts.constraint

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.galraro.cookies.android.ThreadsKt

/**
 * The next id the main thread hands out, counting down (moved unchanged from
 * com.yandex.bricks.Hooks, where only this file read it).
 */
var mainThreadLastGeneratedId = 16777214

fun ConstraintLayout.ensureChildrenHaveIds() {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        // Children that already have an id keep it; only NO_ID children are assigned one.
        if (child.id == View.NO_ID) {
            child.id = if (ThreadsKt.mainThread == Thread.currentThread()) {
                // Main-thread ids count down from the top of the 24-bit range.
                val id = mainThreadLastGeneratedId
                // Example: a stored 5 assigns id 5 and stores 4; a stored 1 assigns id 1 and then
                // wraps the counter to 0xFFFFFE.
                mainThreadLastGeneratedId = (if (id == 1) 0xFFFFFF else id) - 1
                id
            } else {
                // Off the main thread the platform generator is used, so these ids do not consume
                // the main-thread counter.
                View.generateViewId()
            }
        }
    }
}
