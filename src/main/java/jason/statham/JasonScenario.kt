package jason.statham

/**
 * Holds a name, a char-array text and a property map. Its equals, hashCode and toString are
 * written by hand so the array counts by content, not by reference.
 */
class JasonScenario(val name: String, val text: CharArray, val props: Map<*, *>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as JasonScenario

        if (name != other.name) return false
        // Plain != on arrays compares references, so copies with identical text would be unequal.
        if (!text.contentEquals(other.text)) return false
        if (props != other.props) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Hashes the same three fields that equals compares, so equal scenarios get equal hash
        // codes.
        result = 31 * result + text.contentHashCode()
        result = 31 * result + props.hashCode()
        return result
    }

    override fun toString(): String {
        return "JasonScenario(name=$name, text=${text.contentToString()}, props=$props)"
    }
}
