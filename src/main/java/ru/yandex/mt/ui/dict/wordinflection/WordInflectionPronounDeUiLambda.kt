/*
 * Renders the German pronoun inflection section as a padded full-width column: a title, then for
 * each header a sub-header and a table of variants taken from rows at the same index. Headers with
 * no matching row are skipped. When the pronoun data is null, only the title appears.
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
import ru.yandex.mt.compose.components.`Space$L`
import ru.yandex.mt.compose.components.`Space$M`
import ru.yandex.mt.compose.components.`Space$S`
import androidx.compose.ui.unit.dp
import ru.yandex.mt.word_dictionary.models.`WordInflectionDe$Pronoun` as Pronoun

internal class WordInflectionPronounDeUiLambda(
    private val pronounInflections: Pronoun?,
    private val onDictClick: ((clickableText: String) -> Unit)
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
            pronounInflections?.headers?.forEachIndexed { index, inflectionHeader ->
                val inflectionVariants = pronounInflections.rows.getOrNull(index)

                // Only headers that have a row of variants are shown
                if (inflectionVariants == null) return@forEachIndexed

                // Each group is separated from the previous one by 20 dp, and its sub-header sits
                // 12 dp above its table.
                Spacer(Modifier.height(height = `Space$L`.dp20.dp))
                WordInflectionContentHeader(headerText = inflectionHeader)
                Spacer(Modifier.height(height = `Space$S`.dp12.dp))
                // Keying remember on onDictClick rebuilds the wrapper only when the callback
                // changes.
                WordInflectionTabledContent(
                    rows = inflectionVariants,
                    rowComments = pronounInflections.rowComments.getOrNull(index) ?: emptyList(),
                    textColor = LocalColorScheme.current.colorTextPrimary,
                    onDictClick = remember(onDictClick) { { onDictClick(it) } },
                )
            }
        }
    }
}
