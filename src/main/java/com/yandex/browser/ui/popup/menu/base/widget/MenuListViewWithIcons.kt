/*
 * Measures a popup menu list so that its height ends partway through a row rather than on a row
 * boundary. onMeasure gets every row from the adapter and records each height. It then walks those
 * heights from the header at position 0 against maxHeight, which setMaxHeight must set before
 * layout. The result is fitted to the incoming height spec and passed to ListView as an exact
 * height.
 */
package com.yandex.browser.ui.popup.menu.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.yandex.browser.config.Config
import com.yandex.yazeka.R

class MenuListViewWithIcons @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : MenuListViewBase(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Максимальная высота списка
     */
    @JvmField
    var maxHeight: Int = 0

    /**
     * Список элементов. Ключ - номер элемента в списке, значение - высота
     */
    @JvmField
    var list: Array<Int>? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        Config.isBrowser()
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val adapter = adapter
        var maxItemWidth = 0
        val count = adapter.count

        // Heights are indexed by adapter position, and the array is exposed through list only
        // until the end of this pass.
        val heights = Array(count) { 0 }
        list = heights

        var itemView: View? = null
        // Сначала замеряются элементы начиная с 1-го, заголовок (позиция 0) - после них
        for (position in 1 until count) {
            // The previous row view is passed back as the convert view, so the adapter may reuse
            // one view for every row, and each height is copied out before the next call.
            itemView = adapter.getView(position, itemView, this)
            measureChild(itemView, widthMeasureSpec, heightMeasureSpec)
            val h = itemView!!.measuredHeight
            heights[position] = h
            if (itemView.id != R.id.bro_menu_item_divider) {
                maxItemWidth = maxItemWidth.coerceAtLeast(itemView.measuredWidth)
            }
        }

        // Замеряем заголовок последним
        Config.isBrowser()
        itemView = adapter.getView(0, itemView, this)
        measureChild(itemView, widthMeasureSpec, heightMeasureSpec)
        heights[0] = itemView!!.measuredHeight

        // Высота обрезается посередине элемента, который уже не помещается в maxHeight
        val dividerHeight = resources.getDimensionPixelOffset(
            R.dimen.bro_common_context_menu_with_icons_divider)

        // sum accumulates the chosen height, and prevHeight holds the last non-divider row that
        // was added in full, which is used when the cut moves back into it.
        var sum = 0
        var prevHeight = 0
        list?.let { list ->
            for ((index, h) in list.withIndex()) {
                // Any row whose height equals the divider dimension is treated as a divider and
                // added whole, without checking maxHeight.
                when (dividerHeight) {
                    h -> {
                        sum += h // Разделители добавляются целиком
                    }
                    else -> {
                        when {
                            // Example with maxHeight 250 and heights 60, 100, 100: rows 0 and 1
                            // give 160, and row 2 would reach 260. Half of row 2 gives 210, which
                            // fits, so the list ends halfway through row 2.
                            sum + h > maxHeight -> {
                                val halfH = h / 2
                                val halfCell = sum + halfH
                                if (halfCell <= maxHeight) { // Половина элемента помещается
                                    sum = halfCell
                                } else if (index == 0) { // Первый слишком большой
                                    sum = maxHeight // Пускай тогда обрезается внутри
                                } else { // Обрезка посередине предыдущего элемента
                                    // Example with maxHeight 200 and heights 60, 100, 300: 160
                                    // plus half of 300 is 310, which is too tall, so the cut moves
                                    // back to the middle of row 1, giving 110.
                                    sum -= prevHeight / 2
                                }
                                break
                            }
                            else -> {
                                sum += h
                                prevHeight = h
                            }
                        }
                    }
                }
            }
        }

        this.list = null

        // EXACTLY keeps the parent size, AT_MOST caps sum by it, and other modes use sum, where a
        // sum of 0 falls back to the spec size.
        val finalSize = when (mode) {
            MeasureSpec.EXACTLY ->
                MeasureSpec.getSize(heightMeasureSpec)
            MeasureSpec.AT_MOST ->
                if (sum == 0) {
                    MeasureSpec.getSize(heightMeasureSpec)
                } else {
                    minOf(sum, MeasureSpec.getSize(heightMeasureSpec))
                }
            else -> sum.takeIf { it != 0 } ?: MeasureSpec.getSize(heightMeasureSpec)
        }

        // The chosen height is passed on as EXACTLY, so ListView lays out its rows within it.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(finalSize, MeasureSpec.EXACTLY))
    }

    override fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
    }
}
