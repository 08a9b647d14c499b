/*
 * Each helper forwards to the matching ResponseField factory with the same response name, field
 * name and optional flag, and fills the remaining parameters with null. forCustomType alone also
 * takes the caller's arguments, and it needs a ScalarType such as a CustomType entry.
 */
package ru.yandex.weatherlib.graphql.api.model.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarType

/**
 * Short forms of the ResponseField factories for the weather fragments: no arguments, no
 * conditions, and the field required unless optional says otherwise.
 */
object Util {
    fun forString(responseName: String, fieldName: String, optional: Boolean = false): ResponseField =
        ResponseField.forString(responseName, fieldName, null, optional, null)

    fun forInt(responseName: String, fieldName: String, optional: Boolean = false): ResponseField =
        ResponseField.forInt(responseName, fieldName, null, optional, null)

    fun forDouble(responseName: String, fieldName: String, optional: Boolean = false): ResponseField =
        ResponseField.forDouble(responseName, fieldName, null, optional, null)

    fun forEnum(responseName: String, fieldName: String, optional: Boolean = false): ResponseField =
        ResponseField.forEnum(responseName, fieldName, null, optional, null)

    fun forObject(responseName: String, fieldName: String, optional: Boolean = false): ResponseField =
        ResponseField.forObject(responseName, fieldName, null, optional, null)

    /**
     * Unlike the other helpers, this one passes arguments through unchanged. The factory takes
     * optional before scalarType, which is the reverse of this wrapper's parameter order.
     */
    fun forCustomType(
        responseName: String,
        fieldName: String,
        arguments: Map<String, Any?>?,
        scalarType: ScalarType,
        optional: Boolean = false
    ): ResponseField.CustomTypeField =
        ResponseField.forCustomType(responseName, fieldName, arguments, optional, scalarType, null)
}
