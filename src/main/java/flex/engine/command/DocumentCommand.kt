/*
 * Defines the commands the document engine accepts, each carrying the data for one operation:
 * replacing section content or the whole document, loading a portion, loading or reloading a
 * document, or dispatching an action. Because the class is sealed, a `when` over DocumentCommand
 * can cover every subtype without an else branch.
 */
package flex.engine.command

import flex.command.Command
import flex.core.model.Action
import flex.core.model.Document
import flex.core.query.DocumentQuery
import flex.engine.model.DocumentActionsCallbacksConfig
import flex.engine.section.SectionPatchParams
import flex.engine.section.model.SectionContent
import flex.loader.PortionParams

sealed class DocumentCommand : Command() {
    data class UpdateContent(val content: SectionContent) : DocumentCommand()

    class UpdateDocument(val document: Document) : DocumentCommand() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Equality depends only on the document, so two commands wrapping equal documents are
            // equal, and hashCode agrees because its other terms are constants.
            return other is UpdateDocument && document == other.document
        }

        // The previous callbacks config is always ALL_ENABLED, whose two flags are both true.
        override fun hashCode(): Int = document.hashCode() * 31 + true.hashCode() * 31 + true.hashCode()

        /**
         * The config shown here is fixed text, not a stored field.
         */
        override fun toString(): String =
            "UpdateDocument(document=$document, previousDocumentActionsCallbacksConfig=" +
                "${DocumentActionsCallbacksConfig.ALL_ENABLED})"
    }

    data class LoadPortion(val patchParams: SectionPatchParams, val queryParams: PortionParams) : DocumentCommand()

    class LoadDocument(val preview: Document? = null, val query: DocumentQuery) : DocumentCommand() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoadDocument) return false
            // A null preview equals only another null preview.
            return query == other.query && preview == other.preview
        }

        /**
         * A null preview adds 0, so the hash then depends on the query alone.
         */
        override fun hashCode(): Int = query.hashCode() * 31 + (preview?.hashCode() ?: 0)

        override fun toString(): String = "LoadDocument(query=$query, preview=$preview)"
    }

    data class ReloadDocument(val retryAfterError: Boolean) : DocumentCommand()

    data class DispatchAction(val action: Action) : DocumentCommand()
}
