package flex.feature.divkit.scaffold

import com.yandex.div.core.view2.Div2View
import flex.utils.android.Dimension
import flex.utils.android.dp

/**
 * One scaffold padding slot: [controllers] is the padding Div2View, [supportedControllers] the
 * content's initial padding, [currentController] the (Dimension) -> Unit setter and [listener]
 * the last applied value. Moved out of com.yandex.music.view.MusicBarSwitch (kind 27) beside its
 * only creator, DivkitScaffoldController; bodies unchanged.
 */
@Suppress("UNCHECKED_CAST")
class `DivkitScaffoldController$PaddingHolder`(
    @JvmField var controllers: Any?,
    @JvmField var supportedControllers: Any?,
    @JvmField var currentController: Any?,
) {
    @JvmField
    var listener: Any? = null

    fun applyPadding(listener: PaddingValue?) {
        val currentController = this.currentController as (Dimension) -> Unit
        this.listener = listener
        // The value is stored before it is applied. Absolute padding is applied at once in dp.
        // Relative padding waits for the Div2View to lay out. Null resets the padding to zero.
        when (listener) {
            is PaddingValue.Absolute -> currentController(dp(listener.absolute))
            is PaddingValue.Relative ->
                (controllers as Div2View).addOnLayoutChangeListener(`DivkitScaffoldController$RelativePaddingListener`(this, listener))
            null -> currentController(Dimension.ZERO)
        }
    }
}
