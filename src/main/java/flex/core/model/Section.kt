package flex.core.model

/**
 * Base of a section of sectioned content; every section has an id.
 */
abstract class Section {
    abstract val id: String
}
