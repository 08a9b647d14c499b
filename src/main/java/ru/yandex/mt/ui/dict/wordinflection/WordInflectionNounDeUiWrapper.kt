/*
 * Holds German noun inflection data and a click callback, and when invoked during composition
 * passes both unchanged to WordInflectionNounDeUi.
 */
package ru.yandex.mt.ui.dict.wordinflection

import androidx.compose.runtime.Composable
import ru.yandex.mt.word_dictionary.models.`WordInflectionDe$Noun`

class WordInflectionNounDeUiWrapper(
    private val nounInflections: `WordInflectionDe$Noun`?,
    private val onDictClick: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        WordInflectionNounDeUi(
            nounInflections,
            onDictClick
        )
    }
}
