/*
 * Immutable response metadata whose equality and hashing cover all three fields.
 */
package ru.yandex.json

import ru.rustore.sdk.pushclient.b.`b$EnumUnboxingLocalUtility`

class ResponseMetadata(override val msid: String?, val responseType: Int, val responseId: String) :
  ResponseMetaOrError {

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ResponseMetadata -> false
        else -> msid == other.msid
            && responseType == other.responseType
            && responseId == other.responseId
    }

    /**
     * For a null msid, Kotlin's nullable hashCode gives 0.
     */
    override fun hashCode(): Int = msid.hashCode() * 31 * 31 + responseType * 31 + responseId.hashCode()

    /**
     * responseType is shown through a string helper, not as its raw number.
     */
    override fun toString() =
        "ResponseMetadata(msid=$msid, responseType=${`b$EnumUnboxingLocalUtility`.`stringValueOf$4`(responseType)}, responseId=$responseId)"
}
