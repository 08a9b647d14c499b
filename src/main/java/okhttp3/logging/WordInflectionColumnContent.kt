/*
 * Renders a full-width column of text rows, one per inflection in list order, all styled from
 * YandexTheme. buildVerbText receives the primary text colour and the row's string, while the Text
 * gets the link colour as its base colour. Clicking a row hands that row's string to
 * searchSuggest.
 */
package okhttp3.logging

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.yandex.mt.compose.components.YandexTheme
import ru.yandex.mt.compose.ui.kit.theme.colorTextLink
import ru.yandex.mt.compose.ui.kit.theme.colorTextPrimary

@Composable
fun WordInflectionColumnContent(
    wordInflections: List<String?>,
    searchSuggest: (String) -> Unit
) {
    Column(
        Modifier.fillMaxWidth(),
    ) {
        // Computed once, before the loop, and shared by every row as 1.2 times the Xs font size; a
        // 12sp font would give 14.4sp.
        val lineHeight = with(YandexTheme.textStyles.Xs) {
            with(YandexTheme.lineHeightMultipliers) {
                fontSize * 1.2f
            }
        }
        // Null entries are skipped; each row searches for its own text when clicked.
        for(it in wordInflections) {
            if (it != null) {
                Text(
                    text = buildVerbText(YandexTheme.colors.colorTextPrimary, it),
                    color = YandexTheme.colors.colorTextLink,
                    style = YandexTheme.textStyles.Xs,
                    fontFamily = YandexTheme.fonts.ya,
                    lineHeight = lineHeight,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { searchSuggest(it) }
                )
            }
        }
    }
}
