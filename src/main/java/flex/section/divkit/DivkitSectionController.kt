/*
 * Builds the DivkitItem rows for one DivkitSection and pushes them to the view state, both on
 * activation and when an update-snippets command targets this section. Each pass filters the
 * section's snippets with a predicate, formats the ones that pass and puts a loading or error row
 * at the front. The last list shown is kept in shownItems. Its ids let those snippets pass the
 * next filter, so a snippet that has been shown stays unless a command hides it.
 */
package flex.section.divkit

import flex.core.action.DocumentContext
import flex.engine.section.command.SectionsCommand
import flex.engine.section.controller.SectionController
import flex.engine.section.model.SectionTarget
import ru.rustore.sdk.pushclient.handler.PushClientAdapter

class DivkitSectionController(
    val section: DivkitSection,
    val context: DocumentContext,
) : SectionController() {

    val divkitSnippetFormatter = PushClientAdapter(variant = 7)

    var shownItems: List<DivkitItem> = ArrayList()

    override fun handleCommand(command: SectionsCommand) {
        if (command !is SectionsCommand.UpdateSnippetsCommand) return

        // Commands aimed at all sections or at this section's id apply, and all others are
        // ignored.
        val shouldApply = when (val target = command.sectionTarget) {
            is SectionTarget.All -> true
            is SectionTarget.Specific -> target.sectionId == section.id
        }

        if (!shouldApply) return

        val oldItemIds = getItemIds(shownItems)

        // A shown snippet stays unless snippetsToHide matches it. A new one appears only when
        // snippetsToShow matches, and a hide match wins over a show match. A null filter counts as
        // not matching.
        fun allowSnippetPredicate(snippet: DivkitSnippet) =
            command.snippetsToHide?.isApplicable(snippet, context) != true &&
            (snippet.id in oldItemIds || command.snippetsToShow?.isApplicable(snippet, context) == true)

        val items = formatItems(::allowSnippetPredicate)

        viewState.showItems(items)

        shownItems = items
    }

    override fun onActivate() {
        val oldItemIds = getItemIds(shownItems)

        // On activation, snippets that were already shown pass, as do those not marked initially
        // hidden.
        fun allowSnippetPredicate(snippet: DivkitSnippet) = snippet.id in oldItemIds || !snippet.isInitiallyHidden

        val items = formatItems(::allowSnippetPredicate)

        viewState.showItems(items)

        shownItems = items
    }

    fun formatItems(allowSnippetPredicate: (DivkitSnippet) -> Boolean): List<DivkitItem> {
        val snippets = section.content.filterTo(ArrayList(), allowSnippetPredicate)

        val loadingSnippet = section.loadingSnippet?.takeIf(allowSnippetPredicate)
        val errorSnippet = section.errorSnippet?.takeIf(allowSnippetPredicate)

        // Snippets the formatter returns null for are dropped, and the mutable ArrayList lets the
        // front row be inserted at index 0 later.
        val items = snippets.mapNotNullTo(ArrayList()) { snippet ->
            divkitSnippetFormatter.format(
                snippet,
                context,
                actionDispatcher,
                { !isDisposed },
                section.layout,
                section.appearance
            )
        }

        // The error snippet is chosen whenever the section has an error. If the chosen snippet is
        // null or filtered out, nothing is added, because loading is not used as a fallback.
        val prependSnippet = when {
            section.hasError -> errorSnippet
            else -> loadingSnippet
        }

        if (prependSnippet != null) {
            val prependItem = divkitSnippetFormatter.format(
                prependSnippet,
                context,
                actionDispatcher,
                { !isDisposed },
                section.layout,
                section.appearance
            )
            if (prependItem != null) {
                items.add(0, prependItem)
            }
        }

        return items
    }

    companion object {

        fun getItemIds(list: List<*>): Set<Any?> {
            // Entries that are not DivkitItem are skipped, and repeated ids collapse into one
            // entry in the set.
            return list.filterIsInstance(DivkitItem::class.java).map { it.model.id }.toSet()
        }
    }
}
