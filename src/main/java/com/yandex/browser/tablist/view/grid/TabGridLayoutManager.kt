package com.yandex.browser.tablist.view.grid

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.yandex.browser.foldable.FoldState
import com.yandex.browser.foldable.FoldStateController
import com.yandex.browser.ui.OrientationController
import com.yandex.yatagan.Optional

/**
 * The tab grid's layout: three columns on a device unfolded flat or in landscape, two otherwise.
 * It starts from the state at creation; the grid's controller updates fold state, orientation and
 * span count as they change.
 */
class TabGridLayoutManager(
    context: Context,
    orientationController: OrientationController,
    foldStateController: Optional<FoldStateController>,
) : GridLayoutManager(context, 2) {
    var foldState: FoldState? = foldStateController.orNull()?.foldState?.value

    init {
        spanCount = if (foldState == FoldState.OPEN_FLAT || orientationController.isLandscape) 3 else 2
    }
}
