@file:JvmName("ViewDsl")

package com.galraro.visum

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.galraro.visum.layouts.CoordinatorLayoutBuilder
import com.galraro.visum.layouts.FrameLayoutBuilder
import com.galraro.visum.layouts.LinearLayoutBuilder
import com.galraro.visum.ui.Ui
import com.galraro.visum.ui.ViewBuilder

/** The size that fills the parent, for layout params. */
val ViewBuilder.matchParent: Int
    get() = ViewGroup.LayoutParams.MATCH_PARENT

/**
 * [view] set up by [block]; built inside a layout builder, it then joins that layout (with the
 * params the block gave it, else wrapping its content).
 */
inline fun <V : View> ViewBuilder.add(view: V, block: V.() -> Unit): V {
    view.block()
    if (this is LayoutBuilder) {
        addToParent(view)
    }
    return view
}

/** A frame layout with [id] (none by default), set up by [block]. */
inline fun ViewBuilder.frameLayout(id: Int = View.NO_ID, block: FrameLayoutBuilder.() -> Unit = {}): FrameLayoutBuilder =
    add(FrameLayoutBuilder(ctx).also { it.id = id }, block)

/** A linear layout set up by [block]. */
inline fun ViewBuilder.linearLayout(block: LinearLayoutBuilder.() -> Unit = {}): LinearLayoutBuilder =
    add(LinearLayoutBuilder(ctx), block)

/** A text view set up by [block]. */
inline fun ViewBuilder.textView(block: TextView.() -> Unit = {}): TextView = add(TextView(ctx), block)

/** An image view set up by [block]. */
inline fun ViewBuilder.imageView(block: ImageView.() -> Unit = {}): ImageView = add(ImageView(ctx), block)

/** An image button set up by [block]. */
inline fun ViewBuilder.imageButton(block: ImageButton.() -> Unit = {}): ImageButton = add(ImageButton(ctx), block)

/** A button set up by [block]. */
inline fun ViewBuilder.button(block: Button.() -> Unit = {}): Button = add(Button(ctx), block)

/** A coordinator layout set up by [block]. */
inline fun ViewBuilder.coordinatorLayout(block: CoordinatorLayoutBuilder.() -> Unit = {}): CoordinatorLayoutBuilder =
    add(CoordinatorLayoutBuilder(ctx), block)

/** Adds the root of [ui] to this layout. */
fun LayoutBuilder.include(ui: Ui<*>): View = ui.root.also { addToParent(it) }

/** Sets this view's size; params the parent gave it keep their kind. */
fun <V : View> V.lparams(width: Int, height: Int): V {
    val params = layoutParams
    if (params == null) {
        layoutParams = ViewGroup.LayoutParams(width, height)
    } else {
        params.width = width
        params.height = height
        layoutParams = params
    }
    return this
}
