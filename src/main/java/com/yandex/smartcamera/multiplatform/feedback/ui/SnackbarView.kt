/*
 * Builds the Compose UI for a feedback flow: a snackbar at the bottom that asks for a rating and
 * can be swiped away, and a full-screen form with categories, text and email fields and a send
 * button, plus progress and error screens. FeedbackSnackbar and FeedbackFormView read nullable
 * State holders supplied by the caller, and a null value hides that part of the UI. Every user
 * action leaves through callbacks, and no form data is stored here. The only local state is
 * transient UI state: focus, swipe offsets and the measured snackbar size.
 */
package com.yandex.smartcamera.multiplatform.feedback.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import com.yandex.smartcamera.compose.kit.LocalColors
import com.yandex.smartcamera.compose.kit.LocalTypography
import com.yandex.smartcamera.compose.kit.SmartCameraCheckbox.SmartCameraCheckboxColors
import com.yandex.smartcamera.multiplatform.feedback.arch.FormViewState
import com.yandex.smartcamera.multiplatform.feedback.arch.SnackbarType
import com.yandex.smartcamera.multiplatform.feedback.arch.SnackbarViewState
import com.yandex.smartcamera.multiplatform.feedback.data.FeedbackCategoryState
import com.yandex.yazeka.R
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Shows the snackbar variant for the current state and animates it in and out. Visibility is
 * derived only from whether the state is null. The transition starts at false, so even a first
 * non-null state animates in rather than appearing at once.
 */
@Composable
fun FeedbackSnackbar(
    bottomOffsetPx: Int,
    snackbarState: State<SnackbarViewState?>,
    onFeedbackPositiveClicked: () -> Unit,
    onFeedbackNegativeClicked: () -> Unit,
    onStartFeedbackForm: () -> Unit,
    onSnackbarDismiss: () -> Unit
) {
    val isVisible = snackbarState.value != null
    val transitionState = remember { MutableTransitionState(false) }
    // Keyed on isVisible, so the transition target changes only when visibility flips, not when
    // the variant changes while the snackbar is shown.
    LaunchedEffect(isVisible) {
        transitionState.targetState = isVisible
    }
    SnackbarViewContainer {
        AnimatedVisibility(visibleState = transitionState) {
            SnackbarAsView(bottomOffsetPx, onSnackbarDismiss) {
                // Read inside the animated content. While the exit animation runs the state is
                // already null, so the else branch renders nothing inside the row.
                when (snackbarState.value?.type) {
                    SnackbarType.START -> StartSnackbar(onFeedbackPositiveClicked, onFeedbackNegativeClicked)
                    SnackbarType.POSITIVE -> PositiveSnackbar(onStartFeedbackForm)
                    SnackbarType.SUCCESS -> SuccessSnackbar()
                    else -> Unit
                }
            }
        }
    }
}

/**
 * Emits nothing at all, not even the Column, for an empty list. Each row reports its whole
 * category back and leaves the new checked value for the caller to decide.
 */
@Composable
fun CategoriesView(
    categories: List<FeedbackCategoryState>,
    modifier: Modifier,
    onCategoryClicked: (FeedbackCategoryState) -> Unit
) {
    if (categories.isEmpty()) return
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        categories.forEach { category ->
            CategoryItemView(category.title, category.checked) {
                // The Boolean from the toggle is dropped. Only the tapped category is passed up,
                // and the row shows the new state once the caller feeds back an updated list.
                onCategoryClicked(category)
            }
        }
    }
}

/**
 * Draws one category row with a divider above it. The whole row is toggleable, so tapping the
 * title also toggles, with no ripple because indication is null. The Checkbox gets the same
 * callback, so a tap on the box fires it directly.
 */
@Composable
fun CategoryItemView(
    title: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    onCheckedChange: (Boolean) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider(color = LocalColors.current.fill6)
        // The 48dp minimum height keeps a usable touch target. Padding comes after toggleable, so
        // the 14dp bands above and below the text are part of the tappable area.
        Row(
            modifier = Modifier
                .heightIn(min = 48.dp)
                .toggleable(
                    value = checked,
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = true,
                    role = Role.Checkbox,
                    onValueChange = onCheckedChange
                )
                .padding(vertical = 14.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the title all width the checkbox does not need, keeping the box at
            // the row's end, with a 16dp gap before it.
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 16.dp)
                    .weight(1.0f),
                color = LocalColors.current.textAndIconsPrimary,
                style = LocalTypography.current.body1
            )
            val checkedColor = LocalColors.current.textAndIconsSecondary
            val checkmarkColor = LocalColors.current.backgroundPrimary
            val uncheckedColor = LocalColors.current.fill6
            // Disabled colors come from the Material theme, not from LocalColors like the others.
            val disabledColor = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)
            val disabledIndeterminateColor = checkedColor.copy(alpha = ContentAlpha.disabled)
            // Keyed on all five inputs, so the colors object is rebuilt only when one of these
            // theme colors changes, not on every recomposition.
            val checkboxColors = remember(
                checkedColor,
                uncheckedColor,
                checkmarkColor,
                disabledColor,
                disabledIndeterminateColor
            ) {
                // Arguments are positional, so reordering them silently swaps which state each
                // color is used for.
                SmartCameraCheckboxColors(
                    checkmarkColor,
                    checkmarkColor.copy(alpha = 0f),
                    checkedColor,
                    uncheckedColor,
                    disabledColor,
                    disabledColor.copy(alpha = 0f),
                    disabledIndeterminateColor,
                    checkedColor,
                    uncheckedColor,
                    disabledColor,
                    disabledIndeterminateColor,
                )
            }
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors = checkboxColors,
            )
        }
    }
}

/**
 * Single-line variant used for the email input, forwarding a trailing icon slot.
 */
@Composable
fun EmailTextField(
    value: String,
    placeholder: String,
    isError: Boolean,
    onValueChanged: (String) -> Unit,
    modifier: Modifier,
    trailingIcon: @Composable () -> Unit
) {
    // Positional call in FormTextField's parameter order, with singleLine fixed to true.
    FormTextField(value, placeholder, modifier, onValueChanged, true, isError, trailingIcon)
}

/**
 * Outlined text field with the kit's colors. Focused, unfocused and disabled borders share one
 * color, so only the error state changes the border (to red).
 */
@Composable
fun FormTextField(
    value: String,
    placeholder: String,
    modifier: Modifier,
    onValueChanged: (String) -> Unit,
    singleLine: Boolean = false,
    isError: Boolean,
    trailingIcon: (@Composable () -> Unit)? = null
) {
    val textFieldColors = TextFieldDefaults.outlinedTextFieldColors(
        textColor = LocalColors.current.textAndIconsPrimary,
        focusedBorderColor = LocalColors.current.appliedStroke,
        disabledBorderColor = LocalColors.current.appliedStroke,
        unfocusedBorderColor = LocalColors.current.appliedStroke,
        placeholderColor = LocalColors.current.textAndIconsTertiary,
        disabledPlaceholderColor = LocalColors.current.textAndIconsTertiary,
        cursorColor = LocalColors.current.textAndIconsPrimary,
        errorCursorColor = LocalColors.current.accentRed,
        errorBorderColor = LocalColors.current.accentRed,
    )
    // fillMaxWidth is appended to the caller's modifier, so the field always spans its parent's
    // width regardless of what the caller passes.
    OutlinedTextField(
        value,
        onValueChanged,
        modifier = modifier.fillMaxWidth(),
        textStyle = LocalTypography.current.body1,
        placeholder = {
            Text(placeholder)
        },
        trailingIcon = trailingIcon,
        isError = isError,
        singleLine = singleLine,
        shape = RoundedCornerShape(10.dp),
        colors = textFieldColors
    )
}

/**
 * Takes a composable lambda so callers can resolve string resources inside it. It is always
 * emitted, and callers pass an empty string when there is no error.
 */
@Composable
fun FieldErrorView(errorText: @Composable () -> String) {
    Text(
        text = errorText(),
        color = LocalColors.current.accentRed,
        style = LocalTypography.current.body2
            .copy(
                fontSize = 14.sp,
                lineHeight = 20.sp
            )
    )
}

// Form view

@Composable
fun FeedbackFormView(
    viewState: State<FormViewState?>,
    onFeedbackInputChanged: (String) -> Unit,
    onEmailInputChanged: (String) -> Unit,
    onCategoryClicked: (FeedbackCategoryState) -> Unit,
    onSendClicked: () -> Unit
) {
    // Form screen entry point. A null state draws nothing; otherwise a padded full-size column
    // hosts the content, and imePadding lifts it above the on-screen keyboard.
    val formViewState = viewState.value ?: return
    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .padding(start = 15.dp, top = 20.dp, end = 15.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // FormViewContent and its children emit straight into this Column, which gives them their
        // vertical stacking.
        FormViewContent(
            formViewState,
            onFeedbackInputChanged,
            onEmailInputChanged,
            onCategoryClicked,
            onSendClicked
        )
    }
}

/**
 * Chooses the screen by viewState.type. Because the when is the function's value and has no else,
 * every FeedbackType must be handled, so adding a new type fails to compile until it gets a
 * branch.
 */
@Composable
fun FormViewContent(
    viewState: FormViewState,
    onFeedbackInputChanged: (String) -> Unit,
    onEmailInputChanged: (String) -> Unit,
    onCategoryClicked: (FeedbackCategoryState) -> Unit,
    onSendClicked: () -> Unit
) = when (FeedbackType.of(viewState.type)) {
    FeedbackType.Positive, FeedbackType.Negative -> {
        FormContent(viewState, onFeedbackInputChanged, onEmailInputChanged, onCategoryClicked, onSendClicked)
    }
    FeedbackType.Progress -> Progress()
    // Both error screens wire retry to onSendClicked, so retrying repeats the send action instead
    // of going back to the form.
    FeedbackType.NetworkError -> ErrorView(
        title = stringResource(R.string.smartcamera_feedback_form_error_network_title),
        description = stringResource(R.string.smartcamera_feedback_form_error_network_description),
        onSendClicked
    )
    FeedbackType.UnknownError -> ErrorView(
        title = stringResource(R.string.smartcamera_feedback_form_error_unknown_title),
        description = stringResource(R.string.smartcamera_feedback_form_error_unknown_description),
        onSendClicked
    )
}

/**
 * Lays out the form's children with no container of its own, relying on the caller's Column. Field
 * values, error flags and canSend all come from state.content, and edits go back through the
 * callbacks.
 */
@Composable
fun FormContent(
    state: FormViewState,
    onFeedbackInputChanged: (String) -> Unit,
    onEmailInputChanged: (String) -> Unit,
    onCategoryClicked: (FeedbackCategoryState) -> Unit,
    onSendClicked: () -> Unit
) {
    val content = state.content
    val categories = content.categories
    val canSend = content.canSend
    val focusRequester = remember { FocusRequester() }
    // Only Positive and Negative reach here from FormViewContent. Any other type falls back to the
    // positive placeholder.
    val feedbackFieldPlaceholder = when (FeedbackType.of(state.type)) {
        FeedbackType.Positive -> stringResource(R.string.smartcamera_feedback_form_positive_text_placeholder)
        FeedbackType.Negative -> stringResource(R.string.smartcamera_feedback_form_negative_text_placeholder)
        else -> stringResource(R.string.smartcamera_feedback_form_positive_text_placeholder)
    }
    Text(
        text = stringResource(R.string.smartcamera_feedback_form_title),
        modifier = Modifier.semantics { heading() },
        color = LocalColors.current.textAndIconsPrimary,
        style = LocalTypography.current.header1
    )
    Spacer(Modifier.height(12.dp))
    // Categories sit 6dp below the title spacer and 4dp above the text field.
    if (categories.isNotEmpty()) {
        CategoriesView(
            categories,
            modifier = Modifier.padding(0.dp, top = 6.dp, end = 0.dp, bottom = 4.dp),
            onCategoryClicked
        )
    }
    // Fixed 96dp multi-line field. The focusRequester attached here is what the LaunchedEffect at
    // the end focuses.
    FormTextField(
        content.feedbackText,
        feedbackFieldPlaceholder,
        Modifier.fillMaxWidth().height(96.dp).focusRequester(focusRequester),
        onFeedbackInputChanged,
        singleLine = false,
        isError = content.hasFeedbackError,
        trailingIcon = null
    )
    Spacer(Modifier.height(4.dp))
    // Resolved on every recomposition, so the message appears and disappears with
    // hasFeedbackError.
    FieldErrorView {
        if (state.content.hasFeedbackError) {
            stringResource(R.string.smartcamera_feedback_emptyfield_error)
        } else {
            ""
        }
    }
    Spacer(Modifier.height(8.dp))
    // The trailing slot shows a clear button only while the email is non-empty. Clearing sends an
    // empty string through the same input callback, so the caller sees it as a normal edit.
    EmailTextField(
        content.email,
        stringResource(R.string.smartcamera_feedback_form_email_placeholder),
        content.hasEmailError,
        onEmailInputChanged,
        Modifier.wrapContentHeight(),
        {
            if (state.content.email.isNotEmpty()) {
                ClearIcon { onEmailInputChanged("") }
            }
        }
    )
    Spacer(Modifier.height(4.dp))
    FieldErrorView {
        if (state.content.hasEmailError) {
            stringResource(R.string.smartcamera_feedback_emptyfield_error)
        } else  {
            ""
        }
    }
    Spacer(Modifier.height(8.dp))
    // Enabled only when content.canSend is true. Elevation is zero in every state, and the
    // disabled look comes from the fill6 and disabled text colors.
    Button(
        onClick = { onSendClicked() },
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .defaultMinSize(minHeight = 44.dp),
        enabled = canSend,
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
        shape = RoundedCornerShape(10.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = LocalColors.current.accentsNewRed,
            contentColor = Color.White,
            disabledBackgroundColor = LocalColors.current.fill6,
            disabledContentColor = LocalColors.current.textAndIconsDisabled,
        )
    ) {
        SendButton()
    }
    Spacer(Modifier.height(12.dp))
    Text(
        stringResource(R.string.smartcamera_feedback_form_privacy_policy_disclaimer),
        color = LocalColors.current.textAndIconsTertiary,
        style = LocalTypography.current.body1
            .copy(
                fontSize = 12.sp,
                lineHeight = 16.sp
            )
    )
    // Runs once each time FormContent enters composition, after the field above has been attached
    // to focusRequester. Switching to Progress and back to the form therefore focuses the feedback
    // field again.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

/**
 * Centered error screen: heading title, description and a retry button, all centered horizontally
 * inside 40dp side margins.
 */
@Composable
fun ErrorView(
    title: String,
    description: String,
    onRetryClicked: () -> Unit
) = Column(
    modifier = Modifier
        .fillMaxSize()
        .padding(start = 40.dp, end = 40.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    Text(
        text = title,
        modifier = Modifier.semantics { heading() },
        color = LocalColors.current.textAndIconsPrimary,
        style = LocalTypography.current.header1,
        textAlign = TextAlign.Center
    )
    Spacer(Modifier.height(8.dp))
    Text(
        text = description,
        color = LocalColors.current.textAndIconsPrimary,
        style = LocalTypography.current.body1,
        textAlign = TextAlign.Center
    )
    Spacer(Modifier.height(16.dp))
    // Padding comes before defaultMinSize, so the 50dp and 12dp act as space around a button at
    // least 140 by 44dp.
    Button(
        onClick = onRetryClicked,
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .padding(horizontal = 50.dp, vertical = 12.dp)
            .defaultMinSize(140.dp, 44.dp),
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
        shape = RoundedCornerShape(10.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = LocalColors.current.fill6,
            contentColor = LocalColors.current.textAndIconsPrimary,
        )
    ) {
        // RetryButton sets no text color, so the label takes the contentColor this Button
        // provides.
        RetryButton()
    }
}

/**
 * Fills the screen and centers a 60dp spinner in the primary text color.
 */
@Composable
fun Progress() = Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
    CircularProgressIndicator(
        modifier = Modifier.size(60.dp),
        color = LocalColors.current.textAndIconsPrimary
    )
}

// Snackbar

@Composable
fun SnackbarViewContainer(content: @Composable () -> Unit) {
    // Full-size column that pins its content to the bottom of the screen.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The weighted spacer takes all height the content leaves, pushing the content down to the
        // bottom.
        Spacer(Modifier.weight(1.0f))
        content()
    }
}

/**
 * Prompt text on the left takes the remaining width, and two reply buttons follow with 8dp between
 * them.
 */
@Composable
fun StartSnackbar(
    onFeedbackPositiveClicked: () -> Unit,
    onFeedbackNegativeClicked: () -> Unit
) = Row(
    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
) {
    Text(
        text = stringResource(R.string.smartcamera_feedback_snackbar_start_text),
        modifier = Modifier.weight(1.0f),
        color = LocalColors.current.textAndIconsPrimary,
        style = LocalTypography.current.body1
    )
    SnackbarButton(onFeedbackPositiveClicked) {
        PositiveButton()
    }
    Spacer(Modifier.width(8.dp))
    SnackbarButton(onFeedbackNegativeClicked) {
        NegativeButton()
    }
}

/**
 * Text-only variant with no buttons, so swiping is its only way out.
 */
@Composable
fun SuccessSnackbar() = Row(
    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
) {
    Text(
        text = stringResource(R.string.smartcamera_feedback_snackbar_success_text),
        modifier = Modifier.weight(1.0f),
        color = LocalColors.current.textAndIconsPrimary,
        style = LocalTypography.current.body1
    )
}

/**
 * Text plus one button that starts the feedback form via the given callback.
 */
@Composable
fun PositiveSnackbar(onPositiveFeedbackClicked: () -> Unit) = Row(
    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
) {
    Text(
        text = stringResource(R.string.smartcamera_feedback_snackbar_positive_text),
        modifier = Modifier.weight(1.0f),
        color = LocalColors.current.textAndIconsPrimary,
        style = LocalTypography.current.body1
    )
    SnackbarButton(onPositiveFeedbackClicked) {
        TellUsMoreButton()
    }
}

/**
 * Shared style for snackbar actions: no elevation in any state, a 10dp rounded shape, and 15dp
 * horizontal and 10dp vertical content padding.
 */
@Composable
fun SnackbarButton(
    onClick: () -> Unit,
    content: @Composable () -> Unit
) = Button(
    onClick = onClick,
    elevation = null,
    shape = RoundedCornerShape(10.dp),
    colors = ButtonDefaults.buttonColors(
        backgroundColor = LocalColors.current.fill6,
        contentColor = LocalColors.current.textAndIconsPrimary,
    ),
    contentPadding = PaddingValues(15.dp, 10.dp, 15.dp, 10.dp)
) {
    content()
}

/**
 * The 50 percent rounded clip makes the button circular, so the press ripple is drawn as a circle.
 */
@Composable
fun ClearIcon(onClearClicked: () -> Unit) {
    IconButton(
        onClick = onClearClicked,
        modifier = Modifier.clip(RoundedCornerShape(50))
    ) {
        ClearImage()
    }
}

/**
 * Wraps content in a row that can be swiped sideways or downward to dismiss it. Each axis has its
 * own swipeable state with anchors in pixels. Dismissal is detected when a swipe animation
 * finishes on a non-idle anchor. The row is then snapped back to its resting place and
 * onSnackbarDismiss is called.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SnackbarAsView(
    bottomOffsetPx: Int,
    onSnackbarDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val horizontalSwipeState = rememberSwipeableState(SwipeDirection.IDLE)
    val verticalSwipeState = rememberSwipeableState(SwipeDirection.IDLE)
    val density = LocalDensity.current
    // Bottom navigation bar inset in pixels, matching the px units of the anchors.
    val navBarPadding = WindowInsets.navigationBars.getBottom(density)
    // Measured by onSizeChanged below. It is zero until the first layout pass.
    val snackbarSize = remember { mutableStateOf(Size(0f, 0f)) }
    // Floored at 1px so the side anchors stay apart from the idle anchor at 0 before measurement.
    // With a measured width of 360px, the anchors become -360, 0 and 360.
    val snackbarWidth = snackbarSize.value.width.coerceAtLeast(1f)
    // Offset at which a downward swipe moves the snackbar fully off screen
    val dismissOffset = snackbarSize.value.height.coerceAtLeast(1f) + bottomOffsetPx + navBarPadding
    // The effect exists only while a swipe animation runs. When it settles, isAnimationRunning
    // turns false, the effect leaves composition and onDispose runs. If the row settled at START
    // or END, it snaps back to IDLE and dismisses; if it settled back at 0, nothing happens. The
    // same check runs if this composable leaves composition mid-animation.
    if (horizontalSwipeState.isAnimationRunning) {
        DisposableEffect(horizontalSwipeState) {
            onDispose {
                if (horizontalSwipeState.currentValue != SwipeDirection.IDLE) {
                    coroutineScope.launch { horizontalSwipeState.snapTo(SwipeDirection.IDLE) }
                    onSnackbarDismiss()
                }
            }
        }
    }
    // Same settle-and-dismiss logic for the downward axis. END here is the dismissOffset anchor.
    if (verticalSwipeState.isAnimationRunning) {
        DisposableEffect(verticalSwipeState) {
            onDispose {
                if (verticalSwipeState.currentValue != SwipeDirection.IDLE) {
                    coroutineScope.launch { verticalSwipeState.snapTo(SwipeDirection.IDLE) }
                    onSnackbarDismiss()
                }
            }
        }
    }
    // The paddings lift the row above the navigation bar and by bottomOffsetPx. onSizeChanged
    // comes after them, so the measured height excludes these paddings, which is why dismissOffset
    // adds them back. For a 120px row, a 48px offset and a 66px bar, the row must travel 234px
    // down to clear the screen edge.
    Row(
        modifier = Modifier
            .navigationBarsPadding()
            .padding(bottom = with(LocalDensity.current) { bottomOffsetPx.toDp() })
            .fillMaxWidth()
            .wrapContentHeight(Alignment.Bottom)
            .onSizeChanged { snackbarSize.value = it.toSize() }
            .swipeable(
                state = horizontalSwipeState,
                anchors = mapOf(
                    -snackbarWidth to SwipeDirection.START,
                    0f to SwipeDirection.IDLE,
                    snackbarWidth to SwipeDirection.END
                ),
                orientation = Orientation.Horizontal
            )
            .swipeable(
                state = verticalSwipeState,
                anchors = mapOf(0f to SwipeDirection.IDLE, dismissOffset to SwipeDirection.END),
                orientation = Orientation.Vertical
            )
            .offset { IntOffset(horizontalSwipeState.offset.value.roundToInt(), 0) }
            .offset { IntOffset(0, verticalSwipeState.offset.value.roundToInt()) },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        content()
    }
}

/**
 * Bold body1 label with no explicit color.
 */
@Composable
private fun RetryButton() = Text(
    style = LocalTypography.current.body1.copy(
        fontWeight = FontWeight.Bold
    ),
    text = stringResource(R.string.smartcamera_feedback_form_retry)
)

/**
 * Label for the positive reply button in the start snackbar.
 */
@Composable
private fun PositiveButton() = Text(
    text = stringResource(R.string.smartcamera_feedback_snackbar_positive),
    color = LocalColors.current.textAndIconsPrimary,
    style = LocalTypography.current.body1
)

/**
 * Label for the negative reply button in the start snackbar.
 */
@Composable
private fun NegativeButton() = Text(
    text = stringResource(R.string.smartcamera_feedback_snackbar_negative),
    color = LocalColors.current.textAndIconsPrimary,
    style = LocalTypography.current.body1
)

/**
 * 22dp clear icon tinted with the primary text color. The content description is what
 * accessibility services announce for the clear button.
 */
@Composable
private fun ClearImage() = Icon(
    modifier = Modifier.size(22.dp),
    painter = painterResource(R.drawable.stealth_clear_field),
    tint = LocalColors.current.textAndIconsPrimary,
    contentDescription = "Очистить"
)

/**
 * Label for the button on the positive snackbar that opens the form.
 */
@Composable
private fun TellUsMoreButton() = Text(
    text = stringResource(R.string.smartcamera_feedback_snackbar_positive_more),
    color = LocalColors.current.textAndIconsPrimary,
    style = LocalTypography.current.body1
)

/**
 * Sets its own text color, so this label does not take the content colors that the enclosing
 * Button provides for its enabled and disabled states.
 */
@Composable
private fun SendButton() = Text(
    text = stringResource(R.string.smartcamera_feedback_form_send_button),
    color = LocalColors.current.textAndIconsPrimary,
    style = LocalTypography.current.body1
)
