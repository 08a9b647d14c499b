package jason.statham.model

/**
 * A path into a node tree: object keys and array indexes, outermost first.
 */
data class JasonPath(@JvmField val fragments: ArrayList<Fragment>) {

    sealed class Fragment

    data class Key(@JvmField val key: String) : Fragment()

    data class Index(@JvmField val index: Int) : Fragment()
}
