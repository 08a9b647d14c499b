/*
 * Builds a new main-thread scope on every attach, hands it to the subclass through onScopeCreated,
 * and cancels and clears it on detach. As a result, scope is non-null only while the view is
 * attached, and onScopeCreated is the subclass's only start point because both hooks are final.
 */
package com.yandex.pay.core.widgets.layouts.coroutunes

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class CoroutinesLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    var scope: CoroutineScope? = null

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val newScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        scope = newScope
        onScopeCreated(newScope)
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling the whole scope leaves it unable to launch anything, which is why each attach
        // creates a fresh one instead of reusing it.
        scope?.cancel()
        scope = null
    }

    abstract fun onScopeCreated(scope: CoroutineScope)
}
