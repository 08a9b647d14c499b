package just.adapter.snapping

import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives the snapping code an [OrientationHelper] for a list's layout manager. Moved out of
 * NotificationBarController, whose sixth and seventh slots held the two cached helpers.
 */
class OrientationHelperProvider {
    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    /**
     * Horizontal scrolling wins when both directions scroll. Each direction caches its helper and
     * rebuilds it only when a different layout manager arrives; a manager that scrolls in neither
     * direction gets null.
     */
    fun getOrientationHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper? {
        if (layoutManager.canScrollHorizontally()) {
            val horizontalHelper = horizontalHelper
            if (horizontalHelper == null || horizontalHelper.layoutManager !== layoutManager) {
                this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            }
            return checkNotNull(this.horizontalHelper)
        }
        if (!layoutManager.canScrollVertically()) {
            return null
        }
        val verticalHelper = verticalHelper
        if (verticalHelper == null || verticalHelper.layoutManager !== layoutManager) {
            this.verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        }
        return checkNotNull(this.verticalHelper)
    }
}
