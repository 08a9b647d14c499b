/*
 * Holds Romanian adjective inflection data and a click callback, and when invoked during
 * composition passes both unchanged to WordInflectionAdjectiveRomanianUi.
 */
package ru.yandex.mt.ui.dict.wordinflection

import androidx.compose.runtime.Composable
import ru.yandex.mt.word_dictionary.models.`WordInflectionRomanian$Adjective`

class WordInflectionAdjectiveRomanianUiWrapper(
    private val adjectiveInflections: `WordInflectionRomanian$Adjective`?,
    private val onDictClick: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        WordInflectionAdjectiveRomanianUi(
            adjectiveInflections,
            onDictClick
        )
    }

}
