/*
 * Title and selection state of one examples tab.
 */
package ru.yandex.mt.translate.components.models.examples

data class ExampleTabUiModel(
    val title: String,
    val isSelected: Boolean
)
