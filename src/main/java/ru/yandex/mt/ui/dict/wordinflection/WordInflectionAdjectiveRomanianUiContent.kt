/*
 * Renders the Romanian adjective inflection section as a Compose column: a section title, then for
 * each header a spaced header label and a table built from the row and row comments at the same
 * index. An instance is drawn by calling it like a composable function, so callers can hold the
 * data and click callback now and draw the section later.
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
import ru.yandex.mt.compose.components.LocalColorScheme
import ru.yandex.mt.compose.ui.kit.theme.*
import ru.yandex.mt.compose.components.`Space$L`
import ru.yandex.mt.compose.components.`Space$M`
import ru.yandex.mt.compose.components.`Space$Xs`
import androidx.compose.ui.unit.dp
import ru.yandex.mt.word_dictionary.models.`WordInflectionRomanian$Adjective`

class WordInflectionAdjectiveRomanianUiContent(
    private val adjectiveInflections: `WordInflectionRomanian$Adjective`?,
    private val onDictClick: (String) -> Unit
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
            WordInflectionSectionHeader(title = stringResource(id = R.string.mt_ui_word_inflection_adjective_title))
            // When the adjective data or its headers are null, the column shows only the title.
            // Headers drive the loop, so rows and rowComments must each have an entry for every
            // header index, or the lookups below throw.
            adjectiveInflections?.headers?.forEachIndexed { index, header ->
                Spacer(Modifier.height(`Space$L`.dp20.dp))
                WordInflectionContentHeader(header)
                Spacer(Modifier.height(`Space$Xs`.dp8.dp))

                val content = adjectiveInflections.rows[index]
                val comments = adjectiveInflections.rowComments[index]
                // Clicks inside the table reach onDictClick with the clicked string unchanged.
                WordInflectionTabledContent(
                    rows = content,
                    rowComments = comments,
                    textColor = LocalColorScheme.current.colorTextPrimary,
                    onDictClick = { onDictClick(it) }
                )
            }
        }
    }
}
