/*
 * Runs the held action on the view's next layout and cancels the given timeout Job, but only if
 * that Job is not already cancelled.
 */
package com.yandex.browser.lib.slidepanel.teaser.view

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class AliceDoOnNextLayoutListener(
    private val invokeByTimeout: Job,
    private val actionToInvoke: Ref.ObjectRef<() -> Unit>
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Unregistering first makes the listener fire only once.
        view.removeOnLayoutChangeListener(this)

        if (!invokeByTimeout.isCancelled) {
            invokeByTimeout.cancel()

            actionToInvoke.element?.invoke()
            // A null holder stops a second run by anything else sharing it.
            actionToInvoke.element = null
        }
    }
}
