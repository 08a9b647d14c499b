package flex.engine.model

/**
 * Why a document failed to load: the error's class name, its message, and its kind (1 any
 * error; 2 and 3 the client errors of the document API).
 */
data class DocumentError(val name: String, val message: String?, val type: Int)
