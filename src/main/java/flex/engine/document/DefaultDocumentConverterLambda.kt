/*
 * Supplies a stateless converter that wraps a document unchanged into a DocumentFetchResult.
 */
package flex.engine.document

import flex.core.model.Document
import flex.loader.DocumentFetchResult

object DefaultDocumentConverterLambda : (Document) -> DocumentFetchResult {
    override fun invoke(document: Document): DocumentFetchResult = DocumentFetchResult(document)
}
