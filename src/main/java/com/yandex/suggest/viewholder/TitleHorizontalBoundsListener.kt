/*
 * Re-ellipsizes a title whenever its view's left or right edge moves. Changes only to top or
 * bottom are ignored, and a flag set by TitleBoundsCancellable turns every callback into a no-op.
 */
package com.yandex.suggest.viewholder

import android.view.View
import android.widget.TextView
import com.yandex.suggest.richview.adapters.holders.navigation.ellipsizeSuggestedText
import kotlin.jvm.internal.Ref

class TitleHorizontalBoundsListener(
    private val isCancelled: Ref.BooleanRef,
    private val title: CharSequence
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        if (isCancelled.element) return

        if (left != oldLeft || right != oldRight) {
            (view as? TextView)?.let {
                ellipsizeSuggestedText(it, title)
            }
        }
    }
}
