/*
 * Shows a screen where the user picks autofill problems from a list and then moves on with a Next
 * button. The screen-level function collects the view model's problem list as state and passes it
 * down, along with a selection callback bound to the view model. The stateless picker draws a
 * caption, a scrolling list of rows and the button. Rows hold no selection of their own; each
 * check mark comes from the problem's isPicked flag, so it changes only when a new list arrives.
 */
package com.yandex.feedback.dialog.autofill.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.yandex.feedback.dialog.autofill.AutofillProblem
import com.yandex.feedback.dialog.autofill.AutofillProblemPickerViewModel
import com.yandex.yazeka.R

import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun AutofillProblemPickerScreen(
    autofillProblemPickerViewModel: AutofillProblemPickerViewModel,
    onNext: () -> Unit,
) {
    // The no-argument collectAsState reads the StateFlow's current value at once and recomposes
    // the screen on each later emission.
    val problems by autofillProblemPickerViewModel.problems.collectAsState()
    AutofillProblemPicker(
        problems = problems,
        onProblemClick = remember(autofillProblemPickerViewModel) {
            // Remembering the bound reference keyed on the view model keeps the same callback
            // instance across recompositions; a new instance is made only if a different view
            // model is passed.
            autofillProblemPickerViewModel::onProblemSelected
        },
        onNext = onNext,
    )
}

@Composable
fun AutofillProblemPicker(
    problems: ImmutableList<AutofillProblem>,
    onProblemClick: (AutofillProblem) -> Unit,
    onNext: () -> Unit,
) {
    Column(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.bro_feedback_form_autofill_problem_picker_subtitle),
            Modifier
                .alpha(0.44f)
                .padding(16.dp),
            style = MaterialTheme.typography.caption,
            color = MaterialTheme.colors.onBackground,
        )

        // The weight gives the list all height left between the caption and the button, so the
        // button stays at the bottom however long the list is.
        LazyColumn(Modifier.weight(1f)) {
            // No key is supplied, so items are identified by their position in the list; the index
            // itself is unused.
            itemsIndexed(problems) { _, problem ->
                AutofillProblemItem(
                    modifier = Modifier.animateItem(),
                    problem = stringResource(problem.description),
                    onClick = { onProblemClick(problem) },
                    checked = problem.isPicked
                )
            }
        }

        // An empty list or one with nothing picked gives null, which disables the button; for [A
        // unpicked, B picked] it finds B and enables it.
        val nextButtonEnabled =
            problems.find { it.isPicked } != null

        FeedbackFormNextButton(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            enabled = nextButtonEnabled,
            onClick = onNext
        )
    }
}

@Composable
fun AutofillProblemItem(
    modifier: Modifier,
    problem: String,
    checked: Boolean,
    onClick: () -> Unit,
) {
    // Remembered so the same interaction source, and with it the ripple state, survives
    // recomposition.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    // The click area and ripple are applied before the caller's modifier. Merged semantics with
    // selected lets accessibility announce the whole row as one selectable item, since the check
    // image has no description.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    color = MaterialTheme.colors.onBackground
                ),
                onClick = onClick
            )
            .then(modifier)
            .semantics(mergeDescendants = true) { selected = checked },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Taking the remaining width keeps the check mark pinned to the row's end edge for short
        // and long texts.
        Text(
            text = problem,
            Modifier.weight(1f),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.body1
        )

        Spacer(Modifier.width(16.dp))

        AutofillProblemItemCheck(
            Modifier.size(24.dp),
            checked = checked
        )
    }
}

@Composable
fun AutofillProblemItemCheck(modifier: Modifier, checked: Boolean) {
    // The box keeps its 24dp size while the image is hidden, so the row does not shift when the
    // check appears or disappears.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        AnimatedVisibility(
            visible = checked,
            enter = fadeIn(),
            exit = fadeOut(),
            content = {
                Image(
                    painter = painterResource(id = R.drawable.bro_feedback_form_selection_item_checked),
                    contentDescription = null
                )
            }
        )
    }
}

@Composable
fun FeedbackFormNextButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    FeedbackFormButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
    ) {
        Text(text = stringResource(id = R.string.bro_feedback_form_next_button))
    }
}

@Composable
fun FeedbackFormButton(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    content: @Composable RowScope.() -> Unit,
) {
    // Cross-fades the button when its enabled state changes
    AnimatedContent(
        targetState = enabled,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
    ) { isEnabled ->
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = isEnabled,
            content = content,
        )
    }
}
