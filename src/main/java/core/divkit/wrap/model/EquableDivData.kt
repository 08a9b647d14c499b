package core.divkit.wrap.model

import com.yandex.div2.DivData

/**
 * Parsed div data that compares by the JSON it was parsed from, so two parses of the same JSON
 * are equal although their DivData objects are not.
 */
class EquableDivData(val data: DivData, val source: String) {
    override fun equals(other: Any?): Boolean = other is EquableDivData && other.source == source

    override fun hashCode(): Int = source.hashCode()

    override fun toString(): String = "EquableDivData(source=$source)"
}
