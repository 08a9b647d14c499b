/*
 * The selected tab index and the data shown for it are kept in two remembered states. Both are set
 * from tab 0 on the first composition and updated together by the tab callback. Each entry of data
 * is cast to AdjectiveDataDe. The headers, rows and rowComments of the selected data are read in
 * parallel by index.
 */
package ru.yandex.mt.ui.dict.wordinflection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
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
import ru.yandex.mt.word_dictionary.models.AdjectiveDataDe
import ru.yandex.mt.word_dictionary.models.`WordInflectionDe$Adjective`

/**
 * Draws the German adjective section when invoked inside a composition: a title, the tabs, and for
 * each header of the selected tab's data a header label and a table of its rows.
 */
class WordInflectionAdjectiveDeUiLambda(
    private val adjectiveInflections: `WordInflectionDe$Adjective`,
    private val onDictClick: (dictId: String) -> Unit
) {

    @Composable
    operator fun invoke() {
        // Because it is remembered, the selection survives recomposition. It starts at tab 0, so
        // data must hold at least one entry.
        val selectedTab = remember { mutableIntStateOf(0) }
        // This is computed only on the first composition. After that, only the tab callback
        // changes it.
        val selectedData: MutableState<AdjectiveDataDe> = remember {
            mutableStateOf(adjectiveInflections.data[selectedTab.intValue] as AdjectiveDataDe)
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = `Space$M`.dp16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            WordInflectionSectionHeader(stringResource(R.string.mt_ui_word_inflection_adjective_title))
            Spacer(Modifier.height(`Space$M`.dp16.dp))
            @Suppress("UNCHECKED_CAST")
            WordInflectionTabsUi(adjectiveInflections.tabs as List<String>, selectedTab.intValue) { index ->
                selectedTab.intValue = index
                selectedData.value = adjectiveInflections.data[index] as AdjectiveDataDe
            }
            // rows and rowComments are indexed by the header's position, so each needs at least as
            // many entries as there are headers.
            for ((index, header) in selectedData.value.headers.withIndex()) {
                Spacer(Modifier.height(`Space$L`.dp20.dp))
                WordInflectionContentHeader(header)
                Spacer(Modifier.height(`Space$S`.dp12.dp))
                // The click lambda is rebuilt only when onDictClick changes.
                val onWordClick: (String) -> Unit = remember(onDictClick) { { word -> onDictClick(word) } }
                WordInflectionTabledContent(
                    selectedData.value.rows[index],
                    selectedData.value.rowComments[index],
                    LocalColorScheme.current.colorTextPrimary,
                    onWordClick,
                )
            }
        }
    }
}
