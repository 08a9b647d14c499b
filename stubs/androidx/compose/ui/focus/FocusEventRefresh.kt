// Stands in for the focus-event refresh of Compose UI that the app's focus invalidation calls.
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

/**
 * Tells each focus event node above [target] in its modifier chain, up to the next focus target,
 * the focus state it now observes.
 */
internal fun refreshFocusEventNodes(target: FocusTargetNode) {
    var node: Modifier.Node? = target.node.parent
    while (node != null && node !is FocusTargetNode) {
        if (node is FocusEventModifierNode) {
            node.onFocusEvent(node.getFocusState())
        }
        node = node.parent
    }
}
