package com.yandex.div2

import com.yandex.div.json.expressions.Expression

/** Something drawn in an element; the one kind is a shape. */
sealed class DivDrawable {
    class Shape(@JvmField val value: DivShapeDrawable) : DivDrawable()
}

/** A shape filled with a colour, with an optional outline. */
class DivShapeDrawable(
    @JvmField val color: Expression<Int>,
    @JvmField val shape: DivShape,
    @JvmField val stroke: DivStroke?,
)

/** The outline of a drawn shape: a rounded rectangle or a circle. */
sealed class DivShape {
    class RoundedRectangle(@JvmField val value: DivRoundedRectangleShape) : DivShape()
    class Circle(@JvmField val value: DivCircleShape) : DivShape()
}

class DivRoundedRectangleShape(
    @JvmField val backgroundColor: Expression<Int>?,
    @JvmField val cornerRadius: DivFixedSize?,
    @JvmField val itemWidth: DivFixedSize?,
    @JvmField val itemHeight: DivFixedSize?,
    @JvmField val stroke: DivStroke?,
)

class DivCircleShape(
    @JvmField val backgroundColor: Expression<Int>?,
    @JvmField val radius: DivFixedSize?,
    @JvmField val stroke: DivStroke?,
)

/** Margins or paddings; start and end, where given, stand for left and right. */
class DivEdgeInsets(
    @JvmField val top: Expression<Long>,
    @JvmField val bottom: Expression<Long>,
    @JvmField val left: Expression<Long>,
    @JvmField val right: Expression<Long>,
    @JvmField val start: Expression<Long>?,
    @JvmField val end: Expression<Long>?,
)

/** The point a transformation turns around: at a fixed offset or a share of the size. */
sealed class DivPivot {
    class Fixed(@JvmField val value: DivPivotFixed) : DivPivot()
    class Percentage(@JvmField val value: DivPivotPercentage) : DivPivot()
}

class DivPivotFixed(
    @JvmField val value: Expression<Long>?,
    @JvmField val unit: Expression<DivSizeUnit>,
)

class DivPivotPercentage(@JvmField val value: Expression<Double>)

/** The centre of a radial gradient: at a fixed offset or relative to the size. */
sealed class DivRadialGradientCenter {
    class Fixed(@JvmField val value: DivRadialGradientFixedCenter) : DivRadialGradientCenter()
    class Relative(@JvmField val value: DivRadialGradientRelativeCenter) : DivRadialGradientCenter()
}

class DivRadialGradientFixedCenter(
    @JvmField val unit: Expression<DivSizeUnit>,
    @JvmField val value: Expression<Long>,
)

class DivRadialGradientRelativeCenter(@JvmField val value: Expression<Double>)
