package com.yandex.browser.base.utils

import android.view.ViewTreeObserver
import com.yandex.browser.ui.rootlayout.OnDrawListenerHelper
import com.yandex.suggest.richview.view.SuggestRichView
import kotlin.jvm.internal.Ref

/**
 * Runs [action] once on the first draw of [view] and posts its own removal through [helper].
 */
internal class DoOnDrawListener(
    private val view: SuggestRichView,
    private val called: Ref.BooleanRef,
    private val action: SuggestRichView.() -> Unit,
    private val helper: OnDrawListenerHelper
) : ViewTreeObserver.OnDrawListener {

    override fun onDraw() {
        // Removal is posted because a ViewTreeObserver rejects removing an OnDrawListener during
        // onDraw dispatch.
        this@DoOnDrawListener.let { listener -> view.post { helper.removeListener(listener) } }

        // Draws can repeat before the posted removal runs. The shared flag keeps the action to one
        // run.
        if (!called.element) {
            action(view)
        }
        called.element = true
    }
}
