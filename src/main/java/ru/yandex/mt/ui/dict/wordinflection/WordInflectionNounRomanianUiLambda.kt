/*
 * Renders the Romanian noun inflection section as a full-width column with 16 dp side padding: a
 * title header, then one table per entry in the noun's rows, each table preceded by a 12 dp gap.
 * When the noun data is null, only the header is drawn.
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
import com.yandex.yazeka.R
import ru.yandex.mt.compose.components.LocalColorScheme
import ru.yandex.mt.compose.ui.kit.theme.*
import ru.yandex.mt.compose.components.`Space$M`
import ru.yandex.mt.compose.components.`Space$S`
import androidx.compose.ui.unit.dp
import ru.yandex.mt.word_dictionary.models.`WordInflectionRomanian$Noun` as Noun

internal class WordInflectionNounRomanianUiLambda(
    private val nounInflections: Noun?,
    private val onDictClick: ((clickableText: String) -> Unit),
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
            WordInflectionSectionHeader(stringResource(R.string.mt_ui_word_inflection_noun_title))
            // The index walks rows and is also used to read rowComments directly, so rowComments
            // must have at least as many entries as rows.
            nounInflections?.rows?.forEachIndexed { index, _ ->
                Spacer(Modifier.height(height = `Space$S`.dp12.dp))
                WordInflectionTabledContent(
                    rows = nounInflections.rows[index],
                    rowComments = nounInflections.rowComments[index],
                    textColor = LocalColorScheme.current.colorTextPrimary,
                    onDictClick = remember(onDictClick) { { onDictClick(it) } },
                )
            }
        }
    }
}
