package com.yandex.alicekit.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.yandex.alicekit.core.utils.OnFlingGestureListener
import com.yandex.imagesearch.`ControlsViewHolder$$ExternalSyntheticLambda0`

/**
 * A row of mode captions that keeps the current mode's caption centred. A fling or a call to
 * left()/right() steps to the neighbouring mode, dragging picks the caption nearest the centre
 * on release, and a tap on a caption picks it. Subclasses add one ModeView per mode and say how
 * an active and an inactive caption look.
 */
abstract class AbstractModeBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** One mode's caption; its tag is the mode name. */
    class ModeView(context: Context) : AppCompatTextView(context)

    var allModes: List<String> = emptyList()
    val allViews = ArrayList<ModeView>()

    /** Hears each mode change made by the user or by mode's setter, not by setModeSilently. */
    var onModeChange: ((String) -> Any?)? = null

    var isScrolling = false
    var scrollingMode: String? = null

    var mode: String = ""
        set(value) {
            if (field == value) return
            field = value
            invalidateModePosition(value, true)
            onModeChange?.invoke(value)
        }

    val flingGestureDetector = GestureDetector(context, object : OnFlingGestureListener() {
        override fun onLeftSwipe() = left()

        override fun onRightSwipe() = right()

        override fun onSingleTapUp(event: MotionEvent): Boolean {
            val tapped = allViews.firstOrNull {
                event.x >= it.left + it.translationX && event.x <= it.right + it.translationX
            } ?: return false
            mode = tapped.tag as String
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            isScrolling = true
            allViews.forEach { it.translationX -= distanceX }
            scrollingMode = allViews.minByOrNull {
                Math.abs(it.left + it.translationX + it.width / 2f - width / 2f)
            }?.tag as String?
            return true
        }
    })

    init {
        setOnTouchListener(`ControlsViewHolder$$ExternalSyntheticLambda0`(this, 4))
    }

    /** Mode changes follow touches while the bar is enabled. */
    open fun isModeChangeEnabled(): Boolean = isEnabled

    abstract fun makeActive(view: ModeView)

    abstract fun makeInactive(view: ModeView)

    /** Selects the mode left of the current one, if any. */
    fun left() {
        val index = allModes.indexOf(mode)
        if (index > 0) mode = allModes[index - 1]
    }

    /** Selects the mode right of the current one, if any. */
    fun right() {
        val index = allModes.indexOf(mode)
        if (index >= 0 && index < allModes.size - 1) mode = allModes[index + 1]
    }

    /** Makes [newMode] current without telling onModeChange, and centres it at once. */
    fun setModeSilently(newMode: String) {
        val listener = onModeChange
        onModeChange = null
        mode = newMode
        onModeChange = listener
        invalidateModePosition(newMode, false)
    }

    /** Centres [target]'s caption, marks it active and the others inactive. */
    fun invalidateModePosition(target: String, animate: Boolean) {
        val view = allViews.firstOrNull { it.tag == target } ?: return
        val offset = width / 2f - (view.left + view.width / 2f)
        allViews.forEach {
            if (animate) it.animate().translationX(offset) else it.translationX = offset
            if (it === view) makeActive(it) else makeInactive(it)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (changed) invalidateModePosition(mode, false)
    }
}
