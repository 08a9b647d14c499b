package flex.network.cache.model

/**
 * Response headers; names are matched without regard to case.
 */
class Headers(values: Map<*, *>) {
    private val values: Map<String, String> = values.entries
        .filter { (name, value) -> name != null && value != null }
        .associate { (name, value) -> name.toString().lowercase() to value.toString() }

    /** The same headers; [flags] is kept for callers that pass it and changes nothing. */
    constructor(values: Map<*, *>, @Suppress("UNUSED_PARAMETER") flags: Int) : this(values)

    operator fun get(name: String): String? = values[name.lowercase()]

    override fun equals(other: Any?): Boolean = other is Headers && other.values == values

    override fun hashCode(): Int = values.hashCode()

    override fun toString(): String = "Headers($values)"
}
