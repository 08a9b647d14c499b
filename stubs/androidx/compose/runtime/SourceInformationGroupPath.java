// Stands in for Compose runtime's SourceInformationGroupPath, so that AnchoredGroupPath can be rebuilt beside it.
package androidx.compose.runtime;

import kotlin.jvm.internal.DefaultConstructorMarker;

abstract class SourceInformationGroupPath {

    SourceInformationGroupPath() {
    }

    /** The constructor through which the runtime's own group paths are built. */
    public SourceInformationGroupPath(DefaultConstructorMarker marker) {
    }

    /** What identifies this group in {@code table}. */
    public abstract Object getIdentity(SlotTable table);
}
