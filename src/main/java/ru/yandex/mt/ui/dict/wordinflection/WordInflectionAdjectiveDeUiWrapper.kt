/*
 * Exposes the German adjective section as a plain Function2<Composer, Int, Unit>, so a caller
 * holding a Composer can invoke it directly.
 */
package ru.yandex.mt.ui.dict.wordinflection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.yandex.mt.word_dictionary.models.`WordInflectionDe$Adjective`

class WordInflectionAdjectiveDeUiWrapper(
    private val adjectiveInflections: `WordInflectionDe$Adjective`,
    private val onDictClick: (dictId: String) -> Unit
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        // The lambda captures the constructor arguments and is rebuilt on every call.
        val body: @Composable () -> Unit = { WordInflectionAdjectiveDeUi(adjectiveInflections, onDictClick) }
        // The body is invoked with the given composer and a fixed flag value passed through
        // updateChangedFlags, not the caller's changed argument.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, updateChangedFlags(9))
    }
}
