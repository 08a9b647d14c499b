/*
 * Fact metadata for a translation result, adding the translation, an optional transcription,
 * language and source text, and a reversed flag. The remaining parent fields are null. Equality
 * and hashing cover all the added fields plus the parent's.
 */
package com.yandex.suggest.model.fact

import com.yandex.suggest.image.SuggestImageNetwork
import com.yandex.suggest.model.DataForLog

class TranslationSuggestMeta(
    type: String?,
    suggestImageNetwork: SuggestImageNetwork?,
    dataForLog: DataForLog?,
    val translation: String,
    val transcription: String?,
    val language: String?,
    val original: String?,
    val isReversed: Boolean
) : FactSuggestMeta(type, suggestImageNetwork, null, null, null, null, null, dataForLog) {

    public override fun equals(other: Any?): Boolean {
        if (this !== other) {
            // Only the exact same class passes. The parent comparison then runs before the
            // translation fields are compared.
            if (!TranslationSuggestMeta::class.java.equals(other?.javaClass) || !super.equals(other)) {
                return false
            }
            val translationSuggestMeta = other as TranslationSuggestMeta
            if (!(translation == translationSuggestMeta.translation && transcription == translationSuggestMeta.transcription && language == translationSuggestMeta.language && original == translationSuggestMeta.original && isReversed == translationSuggestMeta.isReversed)) {
                return false
            }
        }
        return true
    }

    public override fun hashCode(): Int {
        var result = (super.hashCode() * 31 + translation.hashCode()) * 31
        // Kotlin's hashCode on a nullable value gives 0 for null, so a missing transcription,
        // language or original adds 0.
        result = (result + transcription.hashCode()) * 31
        result = (result + language.hashCode()) * 31
        result = (result + original.hashCode()) * 31
        // A Boolean hashes to 1231 for true and 1237 for false.
        return isReversed.hashCode() + result
    }
}
