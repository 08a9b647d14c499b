/*
 * Renders markdown into DivKit text views whose div declares a "markdown" extension. matches picks
 * those divs. bindView then attaches a link-aware movement method and subscribes to the text
 * expression, rendering the current text through Markwon and again on each change. The
 * subscription is registered on the target view itself, and unbindView does nothing.
 */
package com.yandex.browser.morda.markdown

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl`
import com.yandex.div.core.extension.DivExtensionHandler
import com.yandex.div.core.view2.Div2View
import com.yandex.div.internal.core.ExpressionSubscriber
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivBase
import com.yandex.div2.DivText

import io.noties.markwon.Markwon

internal class DivMarkdownExtensionHandler(
    activity: YandexBrowserMainActivity,
    impl: `Yatagan$PilotServiceComponent$ProviderImpl`,
) : DivExtensionHandler {
    internal val markwon by lazy(LazyThreadSafetyMode.NONE) { Markwon.create(activity) }
    /**
     * One shared instance serves every bound view.
     */
    private val noScrollMovementMethod by lazy(LazyThreadSafetyMode.NONE, ::NoScrollMovementMethod)

    override fun bindView(
        view: Div2View,
        resolver: ExpressionResolver,
        targetView: View,
        base: DivBase,
    ) {
        // The view must be both a TextView and an ExpressionSubscriber, since the subscription is
        // registered on it.
        if (targetView !is TextView || targetView !is ExpressionSubscriber) return
        if (base !is DivText) return
        targetView.movementMethod = noScrollMovementMethod
        targetView.addSubscription(
            base.text.observeAndGet(resolver) { text ->
                markwon.setMarkdown(targetView, text)
            }
        )
    }

    override fun matches(base: DivBase): Boolean {
        // A div without extensions counts as empty and does not match.
        return base.extensions.orEmpty().any { element -> element.id == "markdown" }
    }

    override fun unbindView(view: Div2View, targetView: View, base: DivBase) {}

    // Keeps links clickable but ignores move events so the text does not scroll.
    private class NoScrollMovementMethod : LinkMovementMethod() {
        override fun onTouchEvent(
            view: TextView,
            text: Spannable,
            event: MotionEvent,
        ): Boolean {
            // Returning false for moves leaves drags unconsumed, while down and up events still
            // reach LinkMovementMethod, so links stay tappable.
            return when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    false
                }
                else -> {
                    super.onTouchEvent(view, text, event)
                }
            }
        }
    }
}
