/*
 * Holds the full argument set of one LineGraph call and replays it when invoked inside a
 * composition, which lets the graph be passed around as a value instead of being called in place.
 */
package ru.yandex.video.ui.debug.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The min, max and last values each have a show flag, a label flag and a nullable label resource
 * id, and outputValuesFormat turns each Float into a String for LineGraph.
 */
internal class LineGraphLambda4(
    private val points: ArrayList<Float>,
    private val ts: Long,
    private val lineColor: Color,
    private val graphicModifier: Modifier,
    private val modifier: Modifier,
    private val showMinValue: Boolean,
    private val showMinValueLabel: Boolean,
    private val minValueLabelResId: Int?,
    private val showMaxValue: Boolean,
    private val showMaxValueLabel: Boolean,
    private val maxValueLabelResId: Int?,
    private val showLastValue: Boolean,
    private val showLastValueLabel: Boolean,
    private val lastValueLabelResId: Int?,
    private val outputValuesFormat: (Float) -> String
) {
    @Composable
    operator fun invoke() {
        // Every field goes to the parameter of the same name, so LineGraph receives the same
        // points list object held here.
        LineGraph(
            points = points,
            ts = ts,
            lineColor = lineColor,
            graphicModifier = graphicModifier,
            modifier = modifier,
            showMinValue = showMinValue,
            showMinValueLabel = showMinValueLabel,
            minValueLabelResId = minValueLabelResId,
            showMaxValue = showMaxValue,
            showMaxValueLabel = showMaxValueLabel,
            maxValueLabelResId = maxValueLabelResId,
            showLastValue = showLastValue,
            showLastValueLabel = showLastValueLabel,
            lastValueLabelResId = lastValueLabelResId,
            outputValuesFormat = outputValuesFormat
        )
    }
}
