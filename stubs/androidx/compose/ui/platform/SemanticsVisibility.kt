// Stands in for the visibility test of Compose UI's semantics nodes that the app's scroll-capture search uses.
package androidx.compose.ui.platform

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties

/** False for a node drawn fully transparent or marked invisible to the user. */
val SemanticsNode.isVisible: Boolean
    get() = !isTransparent && SemanticsProperties.InvisibleToUser !in unmergedConfig
