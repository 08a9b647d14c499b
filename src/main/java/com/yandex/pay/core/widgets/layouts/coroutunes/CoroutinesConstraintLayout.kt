/*
 * Gives subclasses a main-thread coroutine scope that lives as long as the view object. Attach and
 * detach are final, so subclasses cannot hook them, and detach cancels only the scope's child
 * jobs.
 */
package com.yandex.pay.core.widgets.layouts.coroutunes

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

abstract class CoroutinesConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    var scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The SupervisorJob itself stays active, so the same scope can launch new work after the
        // view is attached again.
        scope.coroutineContext.cancelChildren()
    }
}
