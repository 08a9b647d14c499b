/*
 * A labeled tick for ConjugationProgressView, placed at a percentage of the view width.
 */
package ru.yandex.mt.ui.dict.wordinflection

data class ProgressTick(
    val text: String,
    val position: Float
)
