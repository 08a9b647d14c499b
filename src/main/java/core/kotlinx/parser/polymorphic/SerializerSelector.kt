package core.kotlinx.parser.polymorphic

import kotlinx.serialization.KSerializer

/** Picks the serializer for a polymorphic value by its type name; null for an unknown type. */
interface SerializerSelector {
    fun select(type: String?): KSerializer<*>?
}
