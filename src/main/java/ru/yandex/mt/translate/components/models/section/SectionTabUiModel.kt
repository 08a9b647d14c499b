/*
 * Holds one section tab's state: its title, an integer type and whether it is selected.
 */
package ru.yandex.mt.translate.components.models.section

data class SectionTabUiModel(
    val isSelected: Boolean,
    val title: String,
    val type: Int
)
