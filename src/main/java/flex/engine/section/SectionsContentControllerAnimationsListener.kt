/*
 * Two RecyclerView item-animator finish listeners: once the animator's running animations end, one
 * runs a caller-supplied callback and the other asks the dashboard layout manager extension to lay
 * out again.
 */
package flex.engine.section

import androidx.recyclerview.widget.RecyclerView
import com.yandex.browser.dashboard.DashboardLayoutManagerExtension

class SectionsContentControllerAnimationsListener(private val callback: () -> Unit)
    : RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {

    override fun onAnimationsFinished() { callback.invoke() }
}

class DashboardLayoutAnimationsListener(private val extension: DashboardLayoutManagerExtension)
    : RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {

    override fun onAnimationsFinished() { extension.requestLayout() }
}
