package androidx.compose.foundation

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.composeWith
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.yandex.mt.compose.components.toggle.ButtonToggleConfig
import ru.yandex.mt.compose.components.toggle.ButtonToggleItem

/**
 * Content of a toggle group: one button per [items] entry (a ButtonToggleConfig), on its selected
 * background when its index is [selected], that reports its index to [onSelect] when clicked.
 */
class `CanvasKt$Canvas$1`(
    @JvmField val items: ArrayList<*>,
    @JvmField val selected: Int,
    @JvmField val onSelect: (Int) -> Unit,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) = composeWith(composer, changed) {
        items.forEachIndexed { index, item ->
            val config = item as ButtonToggleConfig
            val background = if (index == selected) config.selectedBackgroundColor else config.backgroundColor
            Row(
                Modifier
                    .background(Color(background.toULong()))
                    .clickable { onSelect(index) }
                    .padding(horizontal = 12.dp, vertical = 6.dp),
            ) {
                ButtonToggleItem(config, config, selected, index)
            }
        }
    }
}
