package ru.yandex.mt.ui.dict.wordinflection

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.yandex.mt.compose.components.LocalColorScheme
import ru.yandex.mt.compose.components.YandexTheme
import ru.yandex.mt.compose.components.LocalTextStyle
import ru.yandex.mt.compose.components.`Space$Xs`
import ru.yandex.mt.compose.components.`Space$Xs2`
import ru.yandex.mt.compose.ui.kit.theme.colorControlGhostBg
import ru.yandex.mt.compose.ui.kit.theme.colorControlGhostText
import ru.yandex.mt.compose.ui.kit.theme.colorControlPrimaryBg
import ru.yandex.mt.compose.ui.kit.theme.colorControlPrimaryText
import ru.yandex.mt.compose.ui.kit.theme.colorTextGhost
import ru.yandex.mt.compose.ui.kit.theme.colorTextPrimary
import ru.yandex.mt.word_dictionary.models.`WordInflectionDe$Adjective`
import ru.yandex.mt.word_dictionary.models.`WordInflectionDe$Noun`
import ru.yandex.mt.word_dictionary.models.`WordInflectionRomanian$Adjective`

/** The title of an inflection section (noun, verb...), which accessibility reads as a heading. */
@Composable
fun WordInflectionSectionHeader(title: String) {
    Text(
        text = title,
        modifier = Modifier.semantics { heading() },
        color = LocalColorScheme.current.colorTextPrimary,
        style = LocalTextStyle.current.L.copy(fontWeight = FontWeight.Medium),
    )
}

/** A note under a group header on how the forms are used, in the ghost text colour. */
@Composable
fun WordInflectionUsage(comment: String) {
    Text(
        text = comment,
        color = LocalColorScheme.current.colorTextGhost,
        style = LocalTextStyle.current.S,
    )
}

/** The header of one group of forms in a section, such as a case or a tense. */
@Composable
fun WordInflectionContentHeader(headerText: String) {
    Text(
        text = headerText,
        color = LocalColorScheme.current.colorTextGhost,
        style = LocalTextStyle.current.S.copy(fontWeight = FontWeight.Medium),
    )
}

/**
 * A two-column table of forms: each row's comment (what the form is) beside the form itself, in
 * [textColor]. A tap on a form hands it to [onDictClick]; a row without a comment leaves its first
 * cell empty.
 */
@Composable
fun WordInflectionTabledContent(
    rows: List<String>,
    rowComments: List<String>,
    textColor: Color,
    onDictClick: (String) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        rows.forEachIndexed { index, row ->
            WordInfectionTableRowContent(
                rowComments.getOrElse(index) { "" },
                row,
                LocalColorScheme.current.colorTextGhost,
                textColor,
                onDictClick,
            )
        }
    }
}

/** One row of that table; only the second cell, the form, can be tapped. */
@Composable
fun WordInfectionTableRowContent(
    firstCell: String,
    secondCell: String,
    firstColumnTextColor: Color,
    secondColumnTextColor: Color,
    onItemClick: (String) -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = `Space$Xs2`.dp4.dp)) {
        Text(
            text = firstCell,
            modifier = Modifier.weight(1f),
            color = firstColumnTextColor,
            style = LocalTextStyle.current.S,
        )
        Text(
            text = secondCell,
            modifier = Modifier.weight(1f).clickable { onItemClick(secondCell) },
            color = secondColumnTextColor,
            style = LocalTextStyle.current.S,
        )
    }
}

/** The Romanian adjective card, in the translator's theme; a tapped form goes to [onDictClick]. */
@Composable
fun WordInflectionAdjectiveRomanianUi(
    adjective: `WordInflectionRomanian$Adjective`?,
    onDictClick: (String) -> Unit,
) = YandexTheme {
    WordInflectionAdjectiveRomanianUiContent(adjective, onDictClick)()
}

/** The German adjective card, in the translator's theme; a tapped form goes to [onDictClick]. */
@Composable
fun WordInflectionAdjectiveDeUi(
    adjective: `WordInflectionDe$Adjective`,
    onDictClick: (String) -> Unit,
) = YandexTheme {
    WordInflectionAdjectiveDeUiLambda(adjective, onDictClick)()
}

/**
 * A scrollable row of tab titles; the selected one is filled. A tap hands the tab's index to
 * [onTabSelected], which decides the new selection.
 */
@Composable
fun WordInflectionTabsUi(tabs: List<String>, selectedTab: Int, onTabSelected: (Int) -> Unit) {
    val colors = LocalColorScheme.current
    Row(modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())) {
        tabs.forEachIndexed { index, title ->
            val selected = index == selectedTab
            Text(
                text = title,
                modifier = Modifier
                    .padding(end = `Space$Xs`.dp8.dp)
                    .background(
                        if (selected) colors.colorControlPrimaryBg else colors.colorControlGhostBg,
                        RoundedCornerShape(16.dp),
                    )
                    .clickable { onTabSelected(index) }
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                color = if (selected) colors.colorControlPrimaryText else colors.colorControlGhostText,
                style = LocalTextStyle.current.S,
            )
        }
    }
}

/** The German noun card, in the translator's theme; a tapped form goes to [onDictClick]. */
@Composable
fun WordInflectionNounDeUi(
    noun: `WordInflectionDe$Noun`?,
    onDictClick: (String) -> Unit,
) = YandexTheme {
    WordInflectionNounDeUiContent(noun, onDictClick)()
}

/**
 * A verb's time line: a line with an arrow at its end, a dash and a label at each tick, and the
 * highlighted span (positions in percent of the width). Sizes are those of the view version,
 * ConjugationProgressView.
 */
@Composable
fun WordInflectionProgressUi(ticks: List<ProgressTick>, highlight: ProgressHighlight?) {
    val density = LocalDensity.current
    val color = LocalColorScheme.current.colorTextGhost
    val trianglePath = remember { Path() }
    val paint = remember(density, color) {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color.toArgb()
            textSize = with(density) { 10.sp.toPx() }
        }
    }
    val draw = with(density) {
        WordInflectionProgressUiDrawLambda(
            color = color,
            lineOffset = 4.dp.toPx(),
            trianglePath = trianglePath,
            triangleWidth = 2.dp.toPx(),
            triangleHeight = 4.dp.toPx(),
            lineHeight = 1.dp.toPx(),
            highlight = highlight,
            highlightHeight = 9.dp.toPx(),
            ticks = ticks,
            paint = paint,
            dashHeight = 4.dp.toPx(),
            wordMargin = 12.dp.toPx(),
        )
    }
    Canvas(modifier = Modifier.fillMaxWidth().height(24.dp)) { draw(this) }
}
