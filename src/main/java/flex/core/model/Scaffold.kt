package flex.core.model

/**
 * Base of a document's scaffold (the frame around its content).
 */
abstract class Scaffold
