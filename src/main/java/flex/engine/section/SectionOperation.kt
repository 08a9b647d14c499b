package flex.engine.section

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * What a loaded portion does to the sections of the document: reload or update them, replace
 * one, merge into one, or append the next page. Callbacks are not kept when cached.
 */
@Serializable
sealed class SectionOperation {
    @Serializable
    object ReloadSectionsOperation : SectionOperation()

    @Serializable
    object UpdateSectionsOperation : SectionOperation()

    @Serializable
    data class ReplaceSectionsOperation(val sectionId: String) : SectionOperation()

    /** Merges into [sectionId]; [actionId] names the action that asked for it. */
    @Serializable
    class MergeSectionsOperation(
        val sectionId: String,
        @Transient val actionId: () -> String? = { null },
    ) : SectionOperation()

    /** Appends the next page; [onApplied] runs once it is in place. */
    @Serializable
    class ContinueSectionsOperation(
        @Transient val onApplied: () -> Unit = {},
    ) : SectionOperation()
}
