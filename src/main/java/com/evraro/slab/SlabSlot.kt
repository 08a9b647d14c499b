package com.evraro.slab

import android.view.View
import android.view.ViewGroup

/**
 * Shows one slab at a time in place of [slotView]. The inserted slab's view takes the current
 * view's place in its parent, with its layout params and id; the slab shown before is destroyed.
 */
class SlabSlot(slotView: SlotView) {

    /** The view that now stands in the slot: the slot view until a slab is inserted. */
    @JvmField
    var _currentView: View = slotView

    var currentSlab: Slab? = null
        private set

    fun insert(slab: Slab) {
        if (slab === currentSlab) return
        val old = _currentView
        val newView = slab.extractView()
        if (newView.id == View.NO_ID && old.id != View.NO_ID) {
            newView.id = old.id
        }
        val parent = old.parent as? ViewGroup
        if (parent != null) {
            val index = parent.indexOfChild(old)
            parent.removeViewAt(index)
            if (old.layoutParams != null) {
                parent.addView(newView, index, old.layoutParams)
            } else {
                parent.addView(newView, index)
            }
        } else if (old.layoutParams != null && newView.layoutParams == null) {
            newView.layoutParams = old.layoutParams
        }
        _currentView = newView
        currentSlab?.destroy()
        currentSlab = slab
    }
}
