package flex.feature.divkit.scaffold

import android.view.View
import com.yandex.div.core.view2.Div2View
import flex.utils.android.Dimension
import flex.utils.android.DimensionUnit

/**
 * Applies a relative scaffold padding once the padding view has laid out. Moved out of
 * com.yandex.browser.popup.balloon.BalloonBehaviorController$1 (kind 15) beside its only creator,
 * DivkitScaffoldController$PaddingHolder.applyPadding; body unchanged.
 */
@Suppress("UNCHECKED_CAST")
class `DivkitScaffoldController$RelativePaddingListener`(
    @JvmField val anchorView: Any?,
    @JvmField val extra: Any?,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        view.removeOnLayoutChangeListener(this)
        val musicBarSwitch = anchorView as `DivkitScaffoldController$PaddingHolder`
        // relative padding converted to whole pixels
        val paddingPx = ((extra as PaddingValue.Relative).relative * (musicBarSwitch.controllers as Div2View).measuredHeight).toInt().toFloat()
        (musicBarSwitch.currentController as (Dimension) -> Unit).invoke(Dimension(paddingPx, DimensionUnit.PX))
    }
}
