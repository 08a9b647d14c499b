package flex.core.model

/**
 * Base of the parameters that tell document patchers how a loaded portion changes a document.
 */
abstract class PatchParams
