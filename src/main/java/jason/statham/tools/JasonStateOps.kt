package jason.statham.tools

import jason.statham.model.JasonArray
import jason.statham.model.JasonNode
import jason.statham.model.JasonNodeKt
import jason.statham.model.JasonObject
import jason.statham.model.JasonPath
import jason.statham.model.JasonState
import jason.statham.model.JasonTags
import jason.statham.model.JasonTagsKt
import jason.statham.model.JasonValue

/**
 * Reads and changes a script state at a path. The tags tree follows the value's object keys; a
 * leaf tags the whole node under it, and tags don't reach into arrays (as in filterValue).
 */
object JasonStateOps {
    /** The node at [path] in the state's value, or null when the path leads nowhere. */
    @JvmStatic
    fun select(state: JasonState, path: JasonPath): JasonNode? {
        var node: JasonNode? = state.value.content
        for (fragment in path.fragments) {
            node = when (fragment) {
                is JasonPath.Key -> (node as? JasonObject)?.content?.get(fragment.key)
                is JasonPath.Index -> (node as? JasonArray)?.content?.getOrNull(fragment.index) as JasonNode?
            } ?: return null
        }
        return node
    }

    /** The tags of the node at [path]: the leaf that covers it, its tags tree, or null. */
    @JvmStatic
    fun selectTags(state: JasonState, path: JasonPath): JasonTags.Node? {
        var result: JasonTags.Node? = JasonTags.Tree(state.tags.tags)
        for (fragment in path.fragments) {
            result = when (val current = result) {
                is JasonTags.Leaf -> return current
                is JasonTags.Tree -> if (fragment is JasonPath.Key) current.content[fragment.key] else null
                null -> return null
            }
        }
        return result
    }

    /** State tags that hold only [node] at [path] (none when there is no node, or under an array). */
    @JvmStatic
    fun makeTags(path: JasonPath, node: JasonTags.Node?): JasonTags {
        var result: JasonTags.Node = node ?: return JasonTagsKt.EMPTY_JASON_TAGS
        for (fragment in path.fragments.asReversed()) {
            if (fragment !is JasonPath.Key) return JasonTagsKt.EMPTY_JASON_TAGS
            result = JasonTags.Tree(mapOf(fragment.key to result))
        }
        return if (result is JasonTags.Tree) JasonTags(result.content) else JasonTagsKt.EMPTY_JASON_TAGS
    }

    /** The tags node of a script value: a string is a leaf, a map a tree. */
    @JvmStatic
    fun wrap(value: Any?): JasonTags.Node = when (value) {
        is String -> JasonTags.Leaf(value)
        is Map<*, *> -> JasonTags.Tree(value.entries.associate { (key, item) -> key.toString() to wrap(item) })
        else -> error("Cannot wrap $value into tags")
    }

    /** The state with [node] at [path] (missing objects on the way are made) and [tags] there. */
    @JvmStatic
    fun assign(state: JasonState, path: JasonPath, node: JasonNode, tags: JasonTags): JasonState =
        JasonState(
            updateStateValue(state.value, path) { node },
            JasonTags(mergeTags(removeTags(state.tags.tags, path.fragments, 0), tags.tags)),
        )

    /** The state without the node at [path] and its tags; a missing node changes nothing. */
    @JvmStatic
    fun deleteNode(state: JasonState, path: JasonPath): JasonState =
        JasonState(
            updateStateValue(state.value, path) { null },
            JasonTags(removeTags(state.tags.tags, path.fragments, 0)),
        )

    /**
     * The value with the node at [path] replaced by what [update] makes of it (null removes it).
     * The value itself stays an object.
     */
    @JvmStatic
    fun updateStateValue(value: JasonValue, path: JasonPath, update: (JasonNode?) -> JasonNode?): JasonValue =
        when (val root = updateNode(value.content, path.fragments, 0, update)) {
            null -> JasonValue(JasonNodeKt.EMPTY_JASON_OBJECT)
            is JasonObject -> JasonValue(root)
            else -> error("Expected JasonObject as state value but actual value is $root")
        }

    /** The object without its child [key]. */
    @JvmStatic
    fun removeChild(node: JasonObject, key: String): JasonObject =
        JasonObject(LinkedHashMap(node.content).apply { remove(key) })

    private fun updateNode(
        node: JasonNode?,
        fragments: List<JasonPath.Fragment>,
        at: Int,
        update: (JasonNode?) -> JasonNode?,
    ): JasonNode? {
        if (at == fragments.size) return update(node)
        return when (val fragment = fragments[at]) {
            is JasonPath.Key -> {
                if (node != null && node !is JasonObject) {
                    error("Expected JasonObject as value container but actual container is $node")
                }
                val content = (node as JasonObject?)?.content ?: emptyMap()
                val child = updateNode(content[fragment.key], fragments, at + 1, update)
                if (node == null && child == null) return null
                val result = LinkedHashMap(content)
                if (child == null) result.remove(fragment.key) else result[fragment.key] = child
                JasonObject(result)
            }
            is JasonPath.Index -> {
                if (node != null && node !is JasonArray) {
                    error("Expected JasonArray as value container but actual container is $node")
                }
                val content = ArrayList<Any?>((node as JasonArray?)?.content ?: emptyList<Any?>())
                val index = fragment.index
                val child = updateNode(content.getOrNull(index) as JasonNode?, fragments, at + 1, update)
                if (node == null && child == null) return null
                // An index past the end leaves the array as it is; the end itself appends.
                when {
                    index < content.size -> if (child == null) content.removeAt(index) else content[index] = child
                    index == content.size && child != null -> content.add(child)
                }
                JasonArray(content)
            }
        }
    }

    /** Tags without the ones at the path from [at] on; tags don't reach into arrays. */
    private fun removeTags(
        tags: Map<String, JasonTags.Node>,
        fragments: List<JasonPath.Fragment>,
        at: Int,
    ): Map<String, JasonTags.Node> {
        if (at == fragments.size) return emptyMap()
        val fragment = fragments[at] as? JasonPath.Key ?: return tags
        val child = tags[fragment.key] ?: return tags
        val result = LinkedHashMap(tags)
        if (at == fragments.size - 1 || child !is JasonTags.Tree) {
            if (at == fragments.size - 1) result.remove(fragment.key)
            return result
        }
        result[fragment.key] = JasonTags.Tree(removeTags(child.content, fragments, at + 1))
        return result
    }

    /** [added] joined into [tags]: trees under one key are joined, otherwise [added] wins. */
    private fun mergeTags(
        tags: Map<String, JasonTags.Node>,
        added: Map<String, JasonTags.Node>,
    ): Map<String, JasonTags.Node> {
        val result = LinkedHashMap(tags)
        for ((key, node) in added) {
            val old = result[key]
            result[key] = if (old is JasonTags.Tree && node is JasonTags.Tree) {
                JasonTags.Tree(mergeTags(old.content, node.content))
            } else {
                node
            }
        }
        return result
    }
}
