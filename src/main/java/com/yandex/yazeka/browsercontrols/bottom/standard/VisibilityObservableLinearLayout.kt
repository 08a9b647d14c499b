/*
 * Lets observers learn of visibility changes on this LinearLayout: each setVisibility call is
 * passed to every registered YazekaExternalTitleVisibilityObserver before the view applies it.
 */
package com.yandex.yazeka.browsercontrols.bottom.standard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.yandex.browser.base.utils.Observable
import com.yandex.browser.base.utils.SingleIteratorObserverList

internal class VisibilityObservableLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), Observable<YazekaExternalTitleVisibilityObserver> {

    private val observers = SingleIteratorObserverList<YazekaExternalTitleVisibilityObserver>()

    override fun addObserver(observer: YazekaExternalTitleVisibilityObserver) {
        observers.addObserver(observer)
    }

    override fun removeObserver(observer: YazekaExternalTitleVisibilityObserver) {
        observers.removeObserver(observer)
    }

    /**
     * Observers run before super.setVisibility, so they see the new value while the view still has
     * the old one. They are told on every call, even when the value does not change, and INVISIBLE
     * and GONE both arrive as false.
     */
    override fun setVisibility(visibility: Int) {
        observers.forEach { observer ->
            observer.itemVisibilityChanged(visibility == View.VISIBLE)
        }
        super.setVisibility(visibility)
    }
}
