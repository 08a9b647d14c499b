/*
 * Runs a one-shot task on the first draw this listener sees, and posts a task built from a
 * draw-listener helper and this listener. Constructor 0 runs the posted task before the one-shot
 * task, and constructor 1 runs it after. The invoker's mWasInvoked flag keeps later draws from
 * repeating the task.
 */
package com.yandex.browser.popup

import android.view.ViewTreeObserver

import com.yandex.browser.base.utils.OneShotInvoker
import com.yandex.browser.ui.rootlayout.OnDrawListenerHelper
import com.yandex.browser.ui.rootlayout.WindowHelper

import org.chromium.base.task.PostTask

class PopupWindowDrawListener : ViewTreeObserver.OnDrawListener {

    /**
     * 0 means the OnDrawListenerHelper constructor and 1 the WindowHelper one; onDraw treats every
     * value other than 0 as 1.
     */
    val myID: Int
    /**
     * onDraw casts this according to myID, so the two must match.
     */
    val listener: Any
    val oneShotInvoker: OneShotInvoker

    constructor(
        listener: OnDrawListenerHelper,
        oneShotInvoker: OneShotInvoker
    ) {
        myID = 0
        this.listener = listener
        this.oneShotInvoker = oneShotInvoker
    }

    constructor(
        listener: WindowHelper,
        oneShotInvoker: Runnable
    ) {
        myID = 1
        this.listener = listener
        this.oneShotInvoker = OneShotInvoker(oneShotInvoker, 0)
    }

    override fun onDraw() {
        when(myID) {
            0 -> {
                val helper = listener as OnDrawListenerHelper
                PostTask.postTask(`PopupWindowDrawListener$RemoveListenerRunnable`(helper, this), 7)
                val invoker = oneShotInvoker
                val task = invoker.mTask as Runnable
                // The flag is set before the task runs, so a draw arriving while it runs will not
                // start it again.
                if (!invoker.mWasInvoked) {
                    invoker.mWasInvoked = true
                    task.run()
                }
            }
            else -> {
                val invoker = oneShotInvoker
                val task = invoker.mTask as Runnable
                if (!invoker.mWasInvoked) {
                    invoker.mWasInvoked = true
                    task.run()
                }
                // The same removal as mode 0, from the window's draw-listener helper.
                PostTask.postTask(`PopupWindowDrawListener$RemoveListenerRunnable`((listener as WindowHelper).mOnDrawListenerHelper, this), 7)
            }
        }
    }
}
