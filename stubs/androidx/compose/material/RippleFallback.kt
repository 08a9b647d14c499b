// Stands in for older Compose Material's ripple choice; the served Material has only the new ripple.
package androidx.compose.material

import androidx.compose.foundation.Indication

/** The ripple indication that the theme hands to its content. */
fun rippleOrFallbackImplementation(): Indication = ripple()
