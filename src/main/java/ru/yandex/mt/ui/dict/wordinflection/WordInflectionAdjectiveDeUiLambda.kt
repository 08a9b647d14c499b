package ru.yandex.mt.ui.dict.wordinflection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import com.galraro.cookies.stringResource
import com.yandex.yazeka.R
import ru.yandex.mt.compose.components.LocalColorScheme
import ru.yandex.mt.compose.ui.kit.theme.*
import ru.yandex.mt.compose.components.`Space$L`
import ru.yandex.mt.compose.components.`Space$M`
import ru.yandex.mt.compose.components.`Space$S`
import androidx.compose.ui.unit.dp
import ru.yandex.mt.compose.ui.kit.theme.ColorScheme
import ru.yandex.mt.word_dictionary.models.AdjectiveDataDe
import ru.yandex.mt.word_dictionary.models.`WordInflectionDe$Adjective`

class WordInflectionAdjectiveDeUiLambda(
    private val adjectiveInflections: `WordInflectionDe$Adjective`,
    private val onDictClick: (dictId: String) -> Unit
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        // When the changed flags report no new input and the composer may skip, the whole body is
        // skipped through skipToGroupEnd.
        if ((changed and 11) != 2 || !composer.skipping) {
            composer.startReplaceableGroup(-286111967)
            // The selected tab index is remembered across recompositions and starts at 0.
            var selectedTabValue = composer.rememberedValue()
            if (selectedTabValue == Composer.Empty) {
                selectedTabValue = mutableIntStateOf(0)
                composer.updateRememberedValue(selectedTabValue)
            }
            val selectedTab = selectedTabValue as MutableIntState
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-286111910)
            var selectedDataValue = composer.rememberedValue()
            if (selectedDataValue == Composer.Empty) {
                // Initial data is data[0], so data must not be empty; later changes come only from
                // the tab callback.
                selectedDataValue = mutableStateOf(adjectiveInflections.data[selectedTab.intValue])
                composer.updateRememberedValue(selectedDataValue)
            }
            @Suppress("UNCHECKED_CAST")
            val selectedData = selectedDataValue as MutableState<AdjectiveDataDe>
            composer.endReplaceableGroup()
            val modifier = Modifier.fillMaxWidth(1.0f)
            val paddedModifier = modifier.padding(horizontal = `Space$M`.dp16.dp)
            composer.startReplaceableGroup(-483455358)
            val columnMeasurePolicy = columnMeasurePolicy(
                Arrangement.Top,
                Alignment.Start,
                composer,
                0
            )
            composer.startReplaceableGroup(-1323940314)
            val currentCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val nodeFactory = ComposeUiNode.Constructor
            val materializeModifier = modifierMaterializerOf(paddedModifier)
            composer.startReusableNode()
            // A new layout node is created on first composition; later passes reuse the existing
            // one.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(
                columnMeasurePolicy,
                ComposeUiNode.SetMeasurePolicy
            )
            Updater<ComposeUiNode>(composer).set(
                currentCompositionLocalMap,
                ComposeUiNode.SetResolvedCompositionLocals
            )
            // The composite key hash is written to the node only on insertion or when it differs
            // from the remembered one.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                composer.updateRememberedValue(currentCompositeKeyHash)
                composer.apply(currentCompositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            materializeModifier.invoke(
                SkippableUpdater(composer),
                composer,
                0
            )
            composer.startReplaceableGroup(2058660585)
            WordInflectionSectionHeader(
                stringResource(composer, R.string.mt_ui_word_inflection_adjective_title),
                composer,
                0
            )
            Spacer(
                composer,
                Modifier.height(`Space$M`.dp16.dp)
            )
            WordInflectionTabsUi(
                adjectiveInflections.tabs,
                selectedTab.intValue,
                { index: Int ->
                    selectedTab.intValue = index
                    // Index and data are updated together so the tabs and the content stay in
                    // step; index must be valid for data.
                    selectedData.value = adjectiveInflections.data[index]
                },
                composer,
                8
            )
            composer.startReplaceableGroup(-286111209)
            // Headers, rows and rowComments are read with one index, so rows and rowComments need
            // at least as many entries as headers.
            for ((index, header) in selectedData.value.headers.withIndex()) {
                Spacer(
                    composer,
                    Modifier.height(`Space$L`.dp20.dp)
                )
                WordInflectionContentHeader(
                    header,
                    composer,
                    0
                )
                Spacer(
                    composer,
                    Modifier.height(`Space$S`.dp12.dp)
                )
                val rows = selectedData.value.rows[index]
                val rowComments = selectedData.value.rowComments[index]
                composer.startReplaceableGroup(-1685491600)
                val colorScheme: ColorScheme = composer.consume(LocalColorScheme)
                composer.endReplaceableGroup()
                val textColor = colorScheme.colorTextPrimary
                composer.startReplaceableGroup(1259203763)
                // The click lambda is rebuilt only when onDictClick changes, so
                // WordInflectionTabledContent otherwise gets the same instance.
                val onDictClickChanged = composer.changed(onDictClick)
                var onWordClickValue = composer.rememberedValue()
                if (onDictClickChanged || onWordClickValue == Composer.Empty) {
                    onWordClickValue = { word: String -> onDictClick(word) }
                    composer.updateRememberedValue(onWordClickValue)
                }
                @Suppress("UNCHECKED_CAST")
                val onWordClick = onWordClickValue as (String) -> Unit
                composer.endReplaceableGroup()
                WordInflectionTabledContent(
                    rows,
                    rowComments,
                    textColor,
                    onWordClick,
                    composer,
                    72
                )
            }
            // These close the loop group, the content group, the node, then the two outer groups,
            // in reverse order of their starts.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            return
        }
        // Reached only on the skip path; keeps the group structure without recomposing children.
        composer.skipToGroupEnd()
    }
}
