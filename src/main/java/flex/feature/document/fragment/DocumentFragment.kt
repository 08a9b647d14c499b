package flex.feature.document.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.yandex.browser.lib.slidepanel.details.flex.document.bottomsheetfragment.isFragmentDestroying
import flex.core.model.Document
import flex.core.query.DocumentQuery
import flex.engine.DocumentEngine
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * A fragment showing one document of the flex engine that its subclass creates. The arguments
 * carry the query ("query": path, params, body) and a stored document ("document_label"), as the
 * routes that create these fragments put them.
 */
abstract class DocumentFragment : Fragment() {

    /** Created once per fragment instance; null when the subclass has none. */
    val engine: DocumentEngine? by lazy(LazyThreadSafetyMode.NONE) { createDocumentEngine() }

    abstract fun createDocumentEngine(): DocumentEngine?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        engine?.let { loadArgumentsDocument(it, arguments) }
    }

    override fun onDestroy() {
        super.onDestroy()
        engine?.destroy()
        if (isFragmentDestroying(this)) clearArgumentsDocument(arguments)
    }

    /** A back press, handled by whoever holds this fragment (the host pops its back stack). */
    fun onBackPressed() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}

/**
 * Loads what the arguments name into [engine]: a query is loaded with the stored document shown
 * meanwhile; without one the stored document is shown as it is.
 */
internal fun loadArgumentsDocument(engine: DocumentEngine, arguments: Bundle?) {
    val query = documentQuery(arguments)
    val document = arguments?.getString("document_label")?.let { DocumentStorage.INSTANCE[it] as Document? }
    if (query != null) engine.loadDocument(query, document, false) else if (document != null) engine.showDocument(document)
}

/** Drops the stored document that the arguments name, once its fragment is gone for good. */
internal fun clearArgumentsDocument(arguments: Bundle?) {
    arguments?.getString("document_label")?.let { DocumentStorage.INSTANCE.clear(it) }
}

private fun documentQuery(arguments: Bundle?): DocumentQuery? {
    val bundle = arguments?.getBundle("query") ?: return null
    val path = requireNotNull(bundle.getString("path")) { "Path should not be null" }
    val params = requireNotNull(bundle.getBundle("params")) { "Params should not be null" }
    val body = bundle.getString("body")?.let { Json.decodeFromString<JsonObject?>(it) }
    return DocumentQuery(
        path = path,
        params = params.keySet().associateWith { params.getStringArray(it)?.toList().orEmpty() },
        body = body?.entries?.mapNotNull { (key, value) -> (value as? JsonPrimitive)?.let { key to it } }?.toMap(),
    )
}
