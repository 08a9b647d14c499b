/*
 * Groups a word's synonyms, antonyms and derivatives for display, and any of the three may be
 * null.
 */
package ru.yandex.mt.translate.components.models.relatedwords

data class RelatedWordsUiModel(
    val synonyms: RelatedWordsUiItemModel?,
    val antonyms: RelatedWordsUiItemModel?,
    val derivatives: RelatedWordsUiItemModel?
)
