package flex.engine.section

/**
 * The views of one sections list, filled when the view is created: [a] the root view, [b] the
 * list (an OrientationAwareRecyclerView), [c] the pull-to-refresh layout around it, or null.
 */
class SectionsViewHolder {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
}
