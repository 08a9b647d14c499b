/*
 * Renders the German noun inflection section as a Compose column: a title, then for each header a
 * spaced header label and a column of the strings in the row at the same index. Calling an
 * instance draws it, and a click on any string is forwarded unchanged to onDictClick.
 */
package ru.yandex.mt.ui.dict.wordinflection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.yandex.yazeka.R
import okhttp3.logging.WordInflectionColumnContent
import ru.yandex.mt.compose.components.`Space$L`
import ru.yandex.mt.compose.components.`Space$M`
import ru.yandex.mt.compose.components.`Space$S`
import androidx.compose.ui.unit.dp
import ru.yandex.mt.word_dictionary.models.`WordInflectionDe$Noun`

class WordInflectionNounDeUiContent(
    private val nounInflections: `WordInflectionDe$Noun`?,
    private val onDictClick: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = `Space$M`.dp16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            WordInflectionSectionHeader(title = stringResource(id = R.string.mt_ui_word_inflection_noun_title))
            // Null noun data or headers leave only the title. Headers drive the loop, so rows
            // needs an entry for every header index, or the lookup throws.
            nounInflections?.headers?.forEachIndexed { index, header ->
                Spacer(Modifier.height(`Space$L`.dp20.dp))
                WordInflectionContentHeader(header)
                Spacer(Modifier.height(`Space$S`.dp12.dp))

                val content = nounInflections.rows[index]
                WordInflectionColumnContent(content, searchSuggest = { onDictClick(it) })
            }
        }
    }
}
