/*
 * Stops a subtitle width listener: setting the shared flag makes the listener ignore any callback
 * still delivered, and it is also detached from the view.
 */
package com.yandex.suggest.viewholder

import android.view.View
import com.yandex.browser.base.utils.async.Cancellable
import kotlin.jvm.internal.Ref

class SubtitleBoundsCancellable(
        private val isCancelled: Ref.BooleanRef,
        private val view: View,
        private val listener: SubtitleHorizontalBoundsListener
) : Cancellable {

    override fun cancel() {
        isCancelled.element = true
        view.removeOnLayoutChangeListener(listener)
    }
}
