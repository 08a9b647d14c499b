package okhttp3.logging

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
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

/**
 * A verb form whose bracketed parts, such as "(to)", are in [bracketColor] while the rest keeps
 * the text's own colour, as the view version (PageInfoAdapter.setData) colours them. The i-th '('
 * pairs with the i-th ')'; with unbalanced brackets nothing is coloured.
 */
fun buildVerbText(bracketColor: Color, text: String): AnnotatedString = buildAnnotatedString {
    append(text)
    val opens = text.indices.filter { text[it] == '(' }
    val closes = text.indices.filter { text[it] == ')' }
    if (opens.size == closes.size) {
        opens.zip(closes).forEach { (start, end) -> addStyle(SpanStyle(color = bracketColor), start, end + 1) }
    }
}
