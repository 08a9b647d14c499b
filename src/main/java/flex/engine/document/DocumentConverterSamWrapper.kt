/*
 * Wraps a document-to-fetch-result function as a FunctionAdapter, so wrappers compare and hash by
 * the function they hold rather than by wrapper identity.
 */
package flex.engine.document

import flex.core.model.Document
import flex.loader.DocumentFetchResult
import kotlin.jvm.internal.FunctionAdapter

class DocumentConverterSamWrapper(private val function: (Document) -> DocumentFetchResult) : FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // For example, two wrappers around DefaultDocumentConverterLambda are equal because they
        // hold the same object.
        if (other is DocumentConverterSamWrapper) return getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

}
