/*
 * Renders the verb-inflection block: a section title, a row of tabs, then, for the verb at the
 * selected tab, one group per header. Each group has an optional comment, a progress timeline and
 * a table of forms. The class receives all of its data and callbacks up front, and each call to
 * invoke draws them as a composable. Tab clicks leave through onTabSelected and form taps through
 * onDictClick, so the caller has to rebuild the content with a new selectedTab to switch verbs.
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
import kotlinx.collections.immutable.ImmutableList

import ru.yandex.mt.collections.mapHighLight
import ru.yandex.mt.compose.components.LocalColorScheme
import ru.yandex.mt.compose.ui.kit.theme.colorTextPrimary
import ru.yandex.mt.collections.mapTick
import ru.yandex.mt.compose.components.`Space$L`
import ru.yandex.mt.compose.components.`Space$M`
import ru.yandex.mt.compose.components.`Space$Xs`
import ru.yandex.mt.compose.components.`Space$Xs3`
import androidx.compose.ui.unit.dp
import ru.yandex.mt.word_dictionary.models.VerbData
import ru.yandex.mt.word_dictionary.models.VerbTimeLine
import ru.yandex.mt.word_dictionary.models.VerbTimeLineTick

/**
 * selectedTab indexes both data and the chosen verb's timeLine. It must be a valid index of data,
 * or the read below throws. A missing timeline entry only leaves the progress bar empty.
 */
internal class WordInflectionVerbDeUiContent(
    private val data: ImmutableList<VerbData>,
    private val selectedTab: Int,
    private val tabs: ImmutableList<String>,
    private val onTabSelected: (Int) -> Unit,
    private val onDictClick: (url: String) -> Unit,
) {

    @Composable
    operator fun invoke() {
        val currentVerb = data[selectedTab]
        // Recomputed only when selectedTab changes. It is null when the verb has no timeline at
        // selectedTab, and that null later becomes an empty tick list.
        val ticks = remember(selectedTab) {
            (currentVerb.timeLine.getOrNull(selectedTab) as VerbTimeLine?)?.ticks?.map {
                (it as VerbTimeLineTick).mapTick()
            }
        }
        // Uses the same lookup as ticks. A null result passes no highlight to the progress bar.
        val highlight = remember(selectedTab) {
            (currentVerb.timeLine.getOrNull(selectedTab) as VerbTimeLine?)?.highlight?.mapHighLight()
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = `Space$M`.dp16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            WordInflectionSectionHeader(
                stringResource(id = R.string.mt_ui_word_inlflection_verb_title)
            )
            Spacer(modifier = Modifier.height(`Space$M`.dp16.dp))
            WordInflectionTabsUi(
                tabs,
                selectedTab,
                onTabSelected,
            )
            // headers, headerComments and rows are read at the same index, so each header i needs
            // entries at i in headerComments and rows.
            for ((index, header) in currentVerb.headers.withIndex()) {
                Spacer(modifier = Modifier.height(`Space$L`.dp20.dp))
                WordInflectionContentHeader(headerText = header)
                currentVerb.headerComments[index]?.let { comment ->
                    Spacer(modifier = Modifier.height(`Space$Xs3`.dp2.dp))
                    WordInflectionUsage(comment = comment)
                }
                Spacer(modifier = Modifier.height(`Space$Xs`.dp8.dp))
                // The same ticks and highlight are drawn under every header. The builder returns a
                // composable lambda, which is invoked right away.
                WordInflectionThemedProgressUiLambda(
                    ticks.orEmpty(),
                    highlight,
                )()
                // Only the outer value is cast and the element type is not checked, so a row that
                // is not a list fails at this line.
                @Suppress("UNCHECKED_CAST")
                val evaLayout = currentVerb.rows[index] as List<String>
                // Keeps one lambda instance across recompositions until onDictClick changes. A
                // tapped form is passed on as it stands.
                val onListElementClickCallback = remember(onDictClick) {
                    { form: String -> onDictClick(form) }
                }
                // Row comments are always empty here.
                WordInflectionTabledContent(
                    rows = evaLayout,
                    rowComments = emptyList(),
                    textColor = LocalColorScheme.current.colorTextPrimary,
                    onDictClick = onListElementClickCallback,
                )
            }
        }
    }

}
