package jason.statham.model

/**
 * Tags of a script state: a tree of names whose leaves are strings.
 */
data class JasonTags(@JvmField val tags: Map<String, Node>) {

    sealed class Node

    data class Tree(val content: Map<String, Node>) : Node()

    data class Leaf(val content: String) : Node()
}
