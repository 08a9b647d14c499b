/*
 * Stores the columns of a two-column table and a click callback, and when invoked during
 * composition draws them with WordInflectionTabledContent: the first column holds the comments,
 * the second the forms in secondColumnTextColor.
 */
package ru.yandex.mt.ui.dict.wordinflection

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.yandex.mt.compose.components.LocalColorScheme
import ru.yandex.mt.compose.ui.kit.theme.colorTextPrimary

class WordInflectionTabledContentLambda(
    val firstColumn: List<String>,
    val secondColumn: List<String>,
    val secondColumnTextColor: Long?,
    val onItemClick: (String) -> Unit,
) {
    /** Forms only: no comments, and the forms in the theme's primary text colour. */
    constructor(content: List<String>, onClick: (String) -> Unit) : this(emptyList(), content, null, onClick)

    @Composable
    operator fun invoke() {
        val textColor = secondColumnTextColor?.let { Color(it.toULong()) } ?: LocalColorScheme.current.colorTextPrimary
        WordInflectionTabledContent(secondColumn, firstColumn, textColor, onItemClick)
    }
}
