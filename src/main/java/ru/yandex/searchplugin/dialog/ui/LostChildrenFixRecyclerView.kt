/*
 * RecyclerView that requests a fresh layout when it is attached again after having been detached.
 */
package ru.yandex.searchplugin.dialog.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class LostChildrenFixRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    private var wasDetached = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The flag is only set by a detach, so the first attach skips this and each later reattach
        // triggers exactly one layout request.
        if (this.wasDetached) {
            this.requestLayout()
            this.wasDetached = false
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.wasDetached = true
    }
}
