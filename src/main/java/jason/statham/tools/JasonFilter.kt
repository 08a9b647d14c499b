package jason.statham.tools

import jason.statham.model.JasonNode
import jason.statham.model.JasonObject
import jason.statham.model.JasonState
import jason.statham.model.JasonTags
import jason.statham.model.JasonValue

/**
 * The part of the state's value that carries [tag]: a field whose tag leaf names it is kept whole,
 * a field under a tags tree is filtered by that tree, and every other field is dropped.
 */
fun filterValue(state: JasonState, tag: String): JasonValue =
    JasonValue(filterObject(state.value.content, state.tags.tags, tag))

private fun filterObject(obj: JasonObject, tags: Map<String, JasonTags.Node>, tag: String): JasonObject {
    val result = LinkedHashMap<String, JasonNode>()
    for ((key, node) in obj.content) {
        when (val tagNode = tags[key]) {
            is JasonTags.Leaf -> if (tagNode.content == tag) result[key] = node
            is JasonTags.Tree -> if (node is JasonObject) {
                val filtered = filterObject(node, tagNode.content, tag)
                if (filtered.content.isNotEmpty()) result[key] = filtered
            }
            null -> Unit
        }
    }
    return JasonObject(result)
}
