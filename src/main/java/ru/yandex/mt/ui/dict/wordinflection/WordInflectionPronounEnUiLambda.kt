/*
 * Renders the English pronoun inflection block as a full-width column with 16 dp side padding. It
 * starts with a section title from resources. Then, for each pronoun header, it adds a spaced
 * subheader and the column of forms stored at the same index in rows. The object holds the
 * inflection data and the dictionary click handler, and the block is drawn only when it is invoked
 * inside a composition. If the data object or its headers list is null, only the title is shown.
 */
package ru.yandex.mt.ui.dict.wordinflection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.yandex.yazeka.R
import okhttp3.logging.WordInflectionColumnContent
import ru.yandex.mt.compose.components.`Space$L`
import ru.yandex.mt.compose.components.`Space$M`
import ru.yandex.mt.compose.components.`Space$S`
import ru.yandex.mt.word_dictionary.models.`WordInflectionEnglish$Pronoun`

/**
 * Draws the English pronoun inflection column when invoked inside a composition.
 */
class WordInflectionPronounEnUiLambda(
    val pronounInflections: `WordInflectionEnglish$Pronoun`?,
    val onDictClick: (String) -> Unit,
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
            WordInflectionSectionHeader(stringResource(R.string.mt_ui_word_inflection_pronoun_title))
            val pronoun = pronounInflections
            // Headers and rows are matched by position, so rows needs an entry for every header
            // index. For example, three headers read rows[0], rows[1] and rows[2].
            pronoun?.headers?.forEachIndexed { index, header ->
                Spacer(Modifier.height(`Space$L`.dp20.dp))
                WordInflectionContentHeader(header as String)
                // The gap between subheader and forms here is 12 dp, while the Romanian block uses
                // 8 dp.
                Spacer(Modifier.height(`Space$S`.dp12.dp))
                @Suppress("UNCHECKED_CAST")
                val rows = pronoun.rows[index] as List<String?>
                // The click callback is rebuilt only when the dictionary handler changes.
                val onItemClick: (String) -> Unit = remember(onDictClick) { { onDictClick(it) } }
                WordInflectionColumnContent(rows, onItemClick)
            }
        }
    }
}
