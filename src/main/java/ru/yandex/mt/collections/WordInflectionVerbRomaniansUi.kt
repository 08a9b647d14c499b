/*
 * Shows a verb inflection item as a ButtonContent inside YandexTheme, passing the item, its inner
 * item as the headword, and the given dispatcher.
 */
package ru.yandex.mt.collections

import androidx.compose.animation.`CrossfadeKt$Crossfade$5$1$alpha$2`
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.yandex.mt.compose.components.YandexTheme
import ru.yandex.mt.ui.dict.items.WordInflectionUiWrapperVerb

@Composable
fun WordInflectionVerbRomaniansUi(
    item: WordInflectionUiWrapperVerb,
    urlCommandDispatcher: `CrossfadeKt$Crossfade$5$1$alpha$2`
) {
    // Since remember has no key, this value is read once and kept across recompositions.
    val verb = remember { item.item }
    YandexTheme {
        ButtonContent(
            item = item,
            headword = verb,
            commandDispatcher = urlCommandDispatcher
        )
    }
}
