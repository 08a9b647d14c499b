package flex.engine.listener

/** Told when the item it belongs to becomes visible. */
interface OnVisibleListener {
    fun onVisible()
}
