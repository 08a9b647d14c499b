package com.yandex.div.internal.widget.indicator

/** The look of a page indicator's items: their sizes and shapes. */
class IndicatorParams {

    /** The size of one item; sizes are in pixels. */
    sealed class ItemSize {
        class RoundedRect(
            val itemWidth: Float,
            val itemHeight: Float,
            val cornerRadius: Float,
        ) : ItemSize()

        class Circle(val radius: Float) : ItemSize()
    }

    /** An item's fill colour and size; a zero stroke colour or width draws no outline. */
    sealed class Shape {
        abstract val color: Int
        abstract val itemSize: ItemSize

        class RoundedRect(
            override val color: Int,
            override val itemSize: ItemSize.RoundedRect,
            val strokeWidth: Float,
            val strokeColor: Int,
        ) : Shape()
    }

    /** [activeShape] is the look of the selected item. */
    class Style(val activeShape: Shape)
}
