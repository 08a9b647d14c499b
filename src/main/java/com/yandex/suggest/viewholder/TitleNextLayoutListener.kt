/*
 * One-shot layout listener: the first layout pass after it is added detaches it and ellipsizes the
 * title once if the view is a TextView, whether or not the bounds changed.
 */
package com.yandex.suggest.viewholder

import android.view.View
import android.widget.TextView
import com.yandex.suggest.richview.adapters.holders.navigation.ellipsizeSuggestedText

class TitleNextLayoutListener(private val title: CharSequence) : View.OnLayoutChangeListener {

    override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        view?.removeOnLayoutChangeListener(this)
        (view as? TextView)?.let {
            ellipsizeSuggestedText(it, title)
        }
    }
}
