package flex.engine.section.command

import flex.command.Command
import flex.engine.section.model.SectionTarget
import flex.engine.section.model.SnippetSelector
import kotlinx.serialization.json.JsonObject

/**
 * Commands that the sections content controller and its section controllers handle.
 */
sealed class SectionsCommand : Command() {

    /** Loads the sections with these ids again, with [body] sent along. */
    data class Reload @JvmOverloads constructor(
        val sectionIds: List<String>,
        val body: Map<String, Any?> = emptyMap(),
    ) : SectionsCommand()

    data class Remove(val sectionIds: List<String>) : SectionsCommand()

    data class Merge(val sectionId: String, val actionId: String?, val params: JsonObject?) : SectionsCommand()

    data class Update(val sectionId: String, val params: JsonObject?) : SectionsCommand()

    /** Loads the next page; [forcedPageToken] wins over the pending one. */
    data class Continue(val forcedPageToken: String?) : SectionsCommand()

    data class ScrollToScreenTop(val isAnimated: Boolean) : SectionsCommand()

    /** Replaces the section [targetId] with the section loaded for [sectionId]. */
    data class ReplaceSections(val sectionId: String, val targetId: String, val params: JsonObject?) : SectionsCommand()

    data class DisablePagination(val actionId: String?) : SectionsCommand()

    object EnablePagination : SectionsCommand()

    object EnableSectionScroll : SectionsCommand()

    data class DisableSectionScroll(val persist: Boolean?) : SectionsCommand()

    data class ScrollToItem(
        val itemId: String?,
        val animated: Boolean,
        val scrollPosition: Int,
        val offset: Int,
    ) : SectionsCommand()

    /** Shows the snippets that [snippetsToShow] selects and hides those [snippetsToHide] selects. */
    data class UpdateSnippetsCommand @JvmOverloads constructor(
        val sectionTarget: SectionTarget,
        val snippetsToShow: SnippetSelector? = null,
        val snippetsToHide: SnippetSelector? = null,
    ) : SectionsCommand()
}
