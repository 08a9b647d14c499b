/*
 * Draws three Compose screens of a beta sign-up flow: a success screen whose button reports back
 * through onStartClick, an access code screen, and a waitlist screen with an e-mail form. The
 * access code and waitlist screens take an immutable state object and an onAction callback. They
 * read flags such as isLoading and errorMessage from that state and turn each user gesture into an
 * event object, so the code that handles events and builds the next state sits outside these
 * functions. The access code screen keeps the typed code in local remembered state and hands it
 * over only inside OnValidateCode, while the waitlist screen reads the e-mail back from state
 * after each OnEmailChanged event. Colours and text styles come from the palette and typography
 * composition locals, so the surrounding theme decides how every part looks.
 */
package com.yandex.browser.yazeka.beta.mode.presentation.compose

import android.text.Annotation
import android.text.Spanned
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.yandex.browser.yazeka.beta.mode.presentation.YazekaBetaModeAccessCodeEvent
import com.yandex.browser.yazeka.beta.mode.presentation.YazekaBetaModeAccessCodeState
import com.yandex.browser.yazeka.beta.mode.presentation.YazekaBetaModeJoinWaitlistEvent
import com.yandex.browser.yazeka.beta.mode.presentation.YazekaBetaModeJoinWaitlistState
import com.yandex.browser.yazeka.beta.mode.presentation.compose.theme.YazekaBetaModePaletteColorsKt.LocalYazekaBetaModePaletteColors
import com.yandex.browser.yazeka.beta.mode.presentation.compose.theme.YazekaBetaModeTypographyKt.LocalYazekaBetaModeTypography
import com.yandex.yazeka.R
import kotlinx.collections.immutable.persistentMapOf

/**
 * Success screen with a title, a description and the "I have a code" button.
 *
 * @param modifier Modifier.
 * @param onStartClick Callback when the "I have a code" button is clicked.
 */
@Composable
fun YazekaBetaModeSuccessScreen(
    modifier: Modifier = Modifier,
    onStartClick: () -> Unit,
) {
    // The Box fills the screen and centres its column both ways; the 50 dp horizontal padding
    // comes after the background in the chain, so the background still spans the full width.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(LocalYazekaBetaModePaletteColors.current.backgroundPrimary.color)
            .padding(horizontal = 50.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Title and button are kept 24 dp apart by fixed spacing rather than weights, so the pair
        // stays together in the centre whatever the screen height.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Title section
            SuccessTitleSection()
            
            // I have a code button
            IHaveCodeButton(
                modifier = Modifier,
                onClick = onStartClick,
            )
        }
    }
}

/**
 * Success title section.
 * Applied color: textAndIconPrimary
 */
@Composable
fun SuccessTitleSection(
    modifier: Modifier = Modifier,
) {
    // Both texts fill the width so that long strings wrap and stay centred; the title gets its
    // centring from the textAlign parameter and the description from its copied style, and both
    // end up centred.
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Main title - textAndIconPrimary
        Text(
            text = stringResource(R.string.yazeka_beta_mode_success_title),
            style = LocalYazekaBetaModeTypography.current.titleL.copy(
                color = LocalYazekaBetaModePaletteColors.current.textAndIconPrimary.color,
                fontSize = 40.sp,
                lineHeight = 48.sp,
            ),
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
        )
        
        // Description - textAndIconPrimary
        Text(
            text = stringResource(R.string.yazeka_beta_mode_success_description),
            style = LocalYazekaBetaModeTypography.current.bodyMRegular.copy(
                color = LocalYazekaBetaModePaletteColors.current.textAndIconPrimary.color,
                fontSize = 16.sp,
                lineHeight = 22.sp,
                textAlign = TextAlign.Center,
            ),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * "I have a code" button.
 * Applied color: appliedControlSecondaryChecked
 */
@Composable
fun IHaveCodeButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val colors = LocalYazekaBetaModePaletteColors.current
    // clip comes before background and clickable, so both the fill and the press ripple are cut to
    // the pill shape; with a 48 dp height, CircleShape rounds each end by 24 dp. No width is set,
    // so the button is as wide as its label plus the 27 dp padding on each side.
    Box(
        modifier = modifier
            .height(48.dp)
            .clip(CircleShape)
            .background(colors.appliedControlSecondaryChecked.color)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.yazeka_beta_mode_button_i_have_code),
            style = LocalYazekaBetaModeTypography.current.bodyMRegular.copy(
                color = colors.textAndIconSpecificWhite.color,
            ),
            modifier = Modifier.padding(horizontal = 27.dp),
        )
    }
}

/**
 * Access code screen: logo, code input, "join waitlist" button and terms.
 */
@Composable
fun YazekaBetaModeAccessCodeScreen(
    onAction: (YazekaBetaModeAccessCodeEvent) -> Unit,
    state: YazekaBetaModeAccessCodeState,
    modifier: Modifier = Modifier,
) {
    // The column fills the screen, so the weighted spacers below share whatever height is left
    // after the 24 dp top and bottom padding and the fixed-height children.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(LocalYazekaBetaModePaletteColors.current.backgroundPrimary.color)
            .padding(horizontal = 50.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The four spacer weights add up to 1.7. This spacer therefore gets 0.4 / 1.7, about 24
        // percent, of the leftover height, each 0.15 spacer about 9 percent, and the 1f spacer
        // below the input about 59 percent, which pushes the waitlist button and the terms towards
        // the bottom.
        Spacer(Modifier.weight(0.4f))
        LogoAndDescriptionSection()
        Spacer(Modifier.weight(0.15f))
        AccessCodeInputSection(onAction = onAction, state = state)
        Spacer(Modifier.weight(1f))
        // The button holds no state of its own: a tap only sends OnJoinWaitlist, and any screen
        // change that follows is decided by whoever handles onAction.
        JoinWaitlistButton(onClick = { onAction(YazekaBetaModeAccessCodeEvent.OnJoinWaitlist) })
        Spacer(Modifier.weight(0.15f))
        // Links inside the terms text report through the same onAction callback as the rest of the
        // screen.
        TermsText(onAction = onAction)
    }
}

/**
 * Logo row with the access code description below it.
 */
@Composable
fun LogoAndDescriptionSection(
    modifier: Modifier = Modifier,
) {
    val colors = LocalYazekaBetaModePaletteColors.current
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // tint = Color.Unspecified draws this drawable in its own colours, while the logo next
            // to it is tinted with the palette's primary text colour. The icon has no content
            // description, so accessibility services read only the logo's description for the row.
            Icon(
                painter = painterResource(R.drawable.yandex_ai_icon),
                contentDescription = null,
                modifier = Modifier.size(34.dp, 32.dp),
                tint = Color.Unspecified,
            )
            Spacer(Modifier.width(6.dp))
            Icon(
                painter = painterResource(R.drawable.yandex_ai_logo),
                contentDescription = stringResource(R.string.yazeka_beta_mode_cd_yandex_ai),
                modifier = Modifier.size(168.dp, 40.dp),
                tint = colors.textAndIconPrimary.color,
            )
        }
        Text(
            text = stringResource(R.string.yazeka_beta_mode_access_code_description),
            style = LocalYazekaBetaModeTypography.current.bodyMRegular.copy(
                color = colors.textAndIconPrimary.color,
                fontSize = 16.sp,
                lineHeight = 22.sp,
                textAlign = TextAlign.Center,
            ),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Access code input with the error text and the Start button.
 */
@Composable
fun AccessCodeInputSection(
    onAction: (YazekaBetaModeAccessCodeEvent) -> Unit,
    state: YazekaBetaModeAccessCodeState,
    modifier: Modifier = Modifier,
) {
    // The typed code lives only in this remembered state and not in YazekaBetaModeAccessCodeState,
    // so the parent learns the code only when Start is tapped and OnValidateCode carries it.
    var code by remember { mutableStateOf("") }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each change stores the new code and, while an error message is shown, also sends
        // OnErrorDismiss. For example, with an error showing, typing "A" sets code to "A" and
        // sends the dismiss event; clearing errorMessage is up to the handler. The field is
        // disabled during loading, and its red border follows errorMessage.
        AccessCodeTextField(
            value = code,
            onValueChange = { newCode ->
                code = newCode
                if (state.errorMessage != null) onAction(YazekaBetaModeAccessCodeEvent.OnErrorDismiss)
            },
            onFirstEdit = { onAction(YazekaBetaModeAccessCodeEvent.OnCodeInputClicked) },
            isError = state.errorMessage != null,
            isLoading = state.isLoading,
        )
        // animateFloatAsState eases the alpha between 0 and 1 when errorMessage appears or
        // disappears. Alpha only hides the text, so its line keeps its height and the Start button
        // does not jump when an error comes and goes.
        val errorAlpha by animateFloatAsState(if (state.errorMessage != null) 1f else 0f)
        // errorMessage is treated as a string resource id; when it is null the text is empty.
        val errorText = state.errorMessage?.let { stringResource(it) } ?: ""
        Text(
            text = errorText,
            modifier = Modifier.alpha(errorAlpha),
            color = LocalYazekaBetaModePaletteColors.current.accentRed.color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalYazekaBetaModeTypography.current.captionRegular,
        )
        // Start is enabled only when the code has at least one non-whitespace character. "   "
        // keeps it disabled, while " 12 " enables it and is sent unchanged, spaces included, in
        // OnValidateCode.
        StartButton(
            enabled = code.isNotBlank(),
            isLoading = state.isLoading,
            onClick = { onAction(YazekaBetaModeAccessCodeEvent.OnValidateCode(code)) },
        )
    }
}

/**
 * Single-line access code field with a clear button.
 */
@Composable
fun AccessCodeTextField(
    value: String,
    onValueChange: (String) -> Unit,
    onFirstEdit: () -> Unit,
    isError: Boolean,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    // hasEdited makes onFirstEdit fire on the first change typed into the field while this
    // composable stays in composition, and later edits skip it. The clear icon calls onValueChange
    // directly instead of going through the field's own callback, so clearing never counts as that
    // first edit.
    var hasEdited by remember { mutableStateOf(false) }
    val palette = LocalYazekaBetaModePaletteColors.current
    // Both non-error border colours are transparent, so an outline appears, in red, only when
    // isError is true.
    val colors = TextFieldDefaults.outlinedTextFieldColors(
        backgroundColor = palette.appliedControlSecondary.color,
        textColor = palette.textAndIconPrimary.color,
        focusedBorderColor = Color.Transparent,
        unfocusedBorderColor = Color.Transparent,
        errorBorderColor = palette.accentRed.color,
        cursorColor = palette.textAndIconPrimary.color,
    )
    // Clear button only while there is something to clear
    val trailingIcon: (@Composable () -> Unit)? = if (value.isNotEmpty()) {
        {
            // Clearing passes an empty string to onValueChange; in AccessCodeInputSection that
            // empties the code, which disables Start, and it also dismisses any shown error.
            IconButton(onClick = { onValueChange("") }) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
    } else {
        null
    }
    // The field is disabled while isLoading, so the code cannot change during validation.
    // singleLine keeps the input to one line, and CircleShape rounds its ends like the buttons.
    OutlinedTextField(
        value = value,
        onValueChange = { newValue ->
            if (!hasEdited) {
                hasEdited = true
                onFirstEdit()
            }
            onValueChange(newValue)
        },
        modifier = Modifier.fillMaxWidth(),
        enabled = !isLoading,
        placeholder = { Text(stringResource(R.string.yazeka_beta_mode_access_code_placeholder)) },
        trailingIcon = trailingIcon,
        isError = isError,
        singleLine = true,
        shape = CircleShape,
        colors = colors,
    )
}

/**
 * Primary Start button; disabled while loading.
 */
@Composable
fun StartButton(
    enabled: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val palette = LocalYazekaBetaModePaletteColors.current
    // The button is enabled only when the caller allows it and no request is running. The disabled
    // colours give a transparent background with the quinary text colour, so a disabled Start
    // shows as bare text rather than a filled pill.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        enabled = enabled && !isLoading,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = palette.appliedControlPrimary.color,
            contentColor = palette.textAndIconSpecificWhite.color,
            disabledBackgroundColor = Color.Transparent,
            disabledContentColor = palette.textAndIconQuinary.color,
        ),
    ) {
        // While loading, an indeterminate spinner takes the place of the label, and the button is
        // disabled at the same time.
        if (isLoading) {
            CircularProgressIndicator()
        } else {
            Text(stringResource(R.string.yazeka_beta_mode_button_start))
        }
    }
}

/**
 * "Join waitlist" button.
 * Applied color: appliedControlSecondaryChecked
 */
@Composable
fun JoinWaitlistButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = LocalYazekaBetaModePaletteColors.current
    // Unlike IHaveCodeButton, this button spans the full width; it keeps the same 48 dp pill
    // shape, the clip-before-background order and the same colours.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(CircleShape)
            .background(colors.appliedControlSecondaryChecked.color)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.yazeka_beta_mode_button_join_waitlist),
            style = LocalYazekaBetaModeTypography.current.bodyMRegular.copy(
                color = colors.textAndIconSpecificWhite.color,
            ),
        )
    }
}

/**
 * Terms text with clickable "terms_link" and "privacy_link" annotations.
 */
@Composable
fun TermsText(
    onAction: (YazekaBetaModeAccessCodeEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val palette = LocalYazekaBetaModePaletteColors.current
    // Links use the same quaternary colour as the surrounding text, so only the underline marks
    // them; while a link is pressed its colour drops to 60 percent alpha.
    val linkStyles = TextLinkStyles(
        style = SpanStyle(
            color = palette.textAndIconQuaternary.color,
            textDecoration = TextDecoration.Underline,
        ),
        pressedStyle = SpanStyle(
            color = palette.textAndIconQuaternary.color.copy(alpha = 0.6f),
            textDecoration = TextDecoration.Underline,
        ),
    )
    // Maps an annotation value to the link that gets attached. Each listener builds an
    // AccessCodeLinkAction from onAction with index 0 for the terms link or 1 for the privacy link
    // and calls its onClick. The map is rebuilt on every recomposition.
    val links = persistentMapOf(
        "terms_link" to LinkAnnotation.Clickable("terms_link", linkStyles) {
            AccessCodeLinkAction(onAction, 0).onClick()
        },
        "privacy_link" to LinkAnnotation.Clickable("privacy_link", linkStyles) {
            AccessCodeLinkAction(onAction, 1).onClick()
        },
    )
    // Read so that the text is reloaded on configuration changes
    LocalConfiguration.current
    // Resources.getText, unlike getString, keeps the styling spans of the string resource, and
    // those spans carry the link annotations read below.
    val text = LocalContext.current.resources.getText(R.string.yazeka_beta_mode_terms_text)
    // Annotations with the key "variable" mark link ranges; their value selects the link
    val annotatedText = if (text !is Spanned) {
        // Text without spans has no annotations, so it is shown plain with no links.
        AnnotatedString(text.toString())
    } else {
        buildAnnotatedString {
            // The characters are appended before spans are read, so length inside this block is
            // the builder's length, which by then equals the resource text's length and bounds the
            // span search to the whole text.
            append(text.toString())
            text.getSpans(0, length, Annotation::class.java)
                .filterIsInstance<Annotation>()
                .filter { it.key == "variable" }
                .forEach { annotation ->
                    val start = text.getSpanStart(annotation)
                    // Start and end come from the Spanned resource text; the characters were
                    // copied unchanged, so the same offsets mark the same range in the builder.
                    val end = text.getSpanEnd(annotation)
                    // An annotation whose value is neither "terms_link" nor "privacy_link" finds
                    // no entry, and its range stays plain text; two annotations with the same
                    // value both link to the same action.
                    val link = links[annotation.value]
                    if (link != null) {
                        // A new Clickable is built that uses the annotation value as its tag but
                        // takes the styles and the listener from the map entry.
                        addLink(
                            LinkAnnotation.Clickable(annotation.value, link.styles, link.linkInteractionListener),
                            start,
                            end,
                        )
                    }
                }
        }
    }
    // The whole terms text is centred at 12 sp on 16 sp lines, in the same quaternary colour as
    // the links.
    Text(
        text = annotatedText,
        modifier = Modifier.fillMaxWidth(),
        style = LocalYazekaBetaModeTypography.current.captionRegular.copy(
            color = palette.textAndIconQuaternary.color,
            fontSize = 12.sp,
            lineHeight = 16.sp,
            textAlign = TextAlign.Center,
        ),
    )
}

/**
 * Waitlist screen: back button, title and the e-mail form.
 */
@Composable
fun YazekaBetaModeJoinWaitlistScreen(
    onAction: (YazekaBetaModeJoinWaitlistEvent) -> Unit,
    state: YazekaBetaModeJoinWaitlistState,
    modifier: Modifier = Modifier,
) {
    // Unlike the other two screens, this column sets only fillMaxWidth, with 20 dp horizontal and
    // 24 dp vertical padding inside the background.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(LocalYazekaBetaModePaletteColors.current.backgroundPrimary.color)
            .padding(horizontal = 20.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // align(Alignment.Start) overrides the column's centring for this child only, so the back
        // button sits at the start edge, which is the right edge in right-to-left layouts.
        BackButton(
            onClick = { onAction(YazekaBetaModeJoinWaitlistEvent.OnBackPressed) },
            modifier = Modifier.align(Alignment.Start),
        )
        // The weights 0.35, 0.1 and 1 add up to 1.45, so about 24 percent of the leftover height
        // lies above the title, about 7 percent between title and form, and about 69 percent below
        // the form.
        Spacer(Modifier.weight(0.35f))
        WaitlistTitleSection()
        Spacer(Modifier.weight(0.1f))
        WaitlistFormSection(onAction = onAction, state = state)
        Spacer(Modifier.weight(1f))
    }
}

/**
 * Round back button.
 * Applied color: appliedControlSecondary
 */
@Composable
fun BackButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The circular background is a modifier on the 32 dp IconButton, so it matches the button's
    // size; the arrow has no content description.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .size(32.dp)
            .background(LocalYazekaBetaModePaletteColors.current.appliedControlSecondary.color, CircleShape),
    ) {
        Icon(Icons.Filled.ArrowBack, contentDescription = null)
    }
}

/**
 * Waitlist title section.
 * Applied color: textAndIconPrimary
 */
@Composable
fun WaitlistTitleSection(
    modifier: Modifier = Modifier,
) {
    // Title and subtitle follow each other with no spacing and use the same sizes as the success
    // screen's title section.
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.yazeka_beta_mode_waitlist_title),
            style = LocalYazekaBetaModeTypography.current.titleL.copy(
                color = LocalYazekaBetaModePaletteColors.current.textAndIconPrimary.color,
                fontSize = 40.sp,
                lineHeight = 48.sp,
            ),
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
        )
        Text(
            text = stringResource(R.string.yazeka_beta_mode_waitlist_subtitle),
            style = LocalYazekaBetaModeTypography.current.bodyMRegular.copy(
                color = LocalYazekaBetaModePaletteColors.current.textAndIconPrimary.color,
                fontSize = 16.sp,
                lineHeight = 22.sp,
                textAlign = TextAlign.Center,
            ),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * E-mail input followed by the consent checkboxes.
 */
@Composable
fun WaitlistFormSection(
    onAction: (YazekaBetaModeJoinWaitlistEvent) -> Unit,
    state: YazekaBetaModeJoinWaitlistState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        EmailInputSection(onAction = onAction, state = state)
        // This 6 dp spacer adds to the column's 6 dp gaps on both of its sides, so the e-mail
        // section and the checkboxes end up 18 dp apart.
        Spacer(Modifier.height(6.dp))
        ConsentCheckboxes(onAction = onAction, state = state)
    }
}

/**
 * E-mail field with the error text and the Submit button.
 */
@Composable
fun EmailInputSection(
    onAction: (YazekaBetaModeJoinWaitlistEvent) -> Unit,
    state: YazekaBetaModeJoinWaitlistState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val errorMessage = state.errorMessage
        // The field shows state.email, so typed text appears only once the handler of
        // OnEmailChanged stores it in the next state.
        EmailTextField(
            email = state.email,
            isEmailValid = state.isEmailValid,
            isLoading = state.isLoading,
            onEmailChange = { onAction(YazekaBetaModeJoinWaitlistEvent.OnEmailChanged(it)) },
        )
        // A blank e-mail is not reported as invalid
        val errorAlpha by animateFloatAsState(
            if (errorMessage == null && (state.isEmailValid || state.email.isBlank())) 0f else 1f
        )
        // An errorMessage from state takes precedence over the format message. With errorMessage
        // null, "a@" marked invalid gives alpha 1 and shows the format message, and an empty
        // e-mail gives alpha 0; a non-null errorMessage shows alpha 1 with that message even for a
        // valid e-mail.
        val errorText = if (errorMessage != null) {
            stringResource(errorMessage)
        } else {
            stringResource(R.string.yazeka_beta_mode_email_invalid_format_error)
        }
        Text(
            text = errorText,
            modifier = Modifier.alpha(errorAlpha),
            color = LocalYazekaBetaModePaletteColors.current.accentRed.color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalYazekaBetaModeTypography.current.captionRegular,
        )
        // Submit needs a valid e-mail and the data processing consent; marketing consent does not
        // count, so a valid e-mail with only marketing checked keeps it disabled.
        SubmitButton(
            enabled = state.isEmailValid && state.isDataProcessingConsentChecked,
            isLoading = state.isLoading,
            onClick = { onAction(YazekaBetaModeJoinWaitlistEvent.OnSubmitEmail) },
        )
    }
}

/**
 * Single-line e-mail field with a clear button.
 */
@Composable
fun EmailTextField(
    email: String,
    isEmailValid: Boolean,
    isLoading: Boolean,
    onEmailChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        val palette = LocalYazekaBetaModePaletteColors.current
        // Same colour scheme as the access code field: transparent borders, with a red outline
        // only in the error state.
        val colors = TextFieldDefaults.outlinedTextFieldColors(
            backgroundColor = palette.appliedControlSecondary.color,
            textColor = palette.textAndIconPrimary.color,
            focusedBorderColor = Color.Transparent,
            unfocusedBorderColor = Color.Transparent,
            errorBorderColor = palette.accentRed.color,
            cursorColor = palette.textAndIconPrimary.color,
        )
        // Clear button only while there is something to clear
        val trailingIcon: (@Composable () -> Unit)? = if (email.isNotEmpty()) {
            {
                // Clearing sends an empty e-mail through onEmailChange; once the state carries it
                // back, the blank value hides both the red border and the format message.
                IconButton(onClick = { onEmailChange("") }) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
        } else {
            null
        }
        // The red border shows only for a non-blank e-mail that is marked invalid; an errorMessage
        // from state never changes the border. KeyboardType.Email asks the keyboard for an e-mail
        // layout.
        OutlinedTextField(
            value = email,
            onValueChange = onEmailChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = !isLoading,
            placeholder = { Text(stringResource(R.string.yazeka_beta_mode_email_placeholder)) },
            trailingIcon = trailingIcon,
            isError = !isEmailValid && email.isNotBlank(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            singleLine = true,
            shape = CircleShape,
            colors = colors,
        )
    }
}

/**
 * Primary Submit button; disabled while loading.
 */
@Composable
fun SubmitButton(
    enabled: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val palette = LocalYazekaBetaModePaletteColors.current
    // Uses the same enabling rule and colours as StartButton, so while disabled Submit is likewise
    // transparent with quinary text.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        enabled = enabled && !isLoading,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = palette.appliedControlPrimary.color,
            contentColor = palette.textAndIconSpecificWhite.color,
            disabledBackgroundColor = Color.Transparent,
            disabledContentColor = palette.textAndIconQuinary.color,
        ),
    ) {
        // While loading, the label is replaced by an indeterminate spinner, and the button is
        // disabled at the same time.
        if (isLoading) {
            CircularProgressIndicator()
        } else {
            Text(stringResource(R.string.yazeka_beta_mode_button_submit))
        }
    }
}

/**
 * Data processing and marketing consent checkboxes.
 */
@Composable
fun ConsentCheckboxes(
    onAction: (YazekaBetaModeJoinWaitlistEvent) -> Unit,
    state: YazekaBetaModeJoinWaitlistState,
    modifier: Modifier = Modifier,
) {
    // The two consent rows are kept 16 dp apart.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Each checkbox is disabled during loading. A tap only reports the new value as an event,
        // and the checked mark changes once state carries that value back.
        ConsentCheckbox(
            checked = state.isDataProcessingConsentChecked,
            onCheckedChange = { onAction(YazekaBetaModeJoinWaitlistEvent.OnDataProcessingConsentChanged(it)) },
            text = stringResource(R.string.yazeka_beta_mode_data_processing_consent),
            enabled = !state.isLoading,
        )
        ConsentCheckbox(
            checked = state.isMarketingConsentChecked,
            onCheckedChange = { onAction(YazekaBetaModeJoinWaitlistEvent.OnMarketingConsentChanged(it)) },
            text = stringResource(R.string.yazeka_beta_mode_marketing_consent),
            enabled = !state.isLoading,
        )
    }
}

/**
 * Checkbox with a caption to its right.
 */
@Composable
fun ConsentCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    text: String,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    val palette = LocalYazekaBetaModePaletteColors.current
    // The Row uses the default top alignment, so a caption that wraps over several lines grows
    // downward while the 16 dp box stays level with its first line.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The checked and unchecked colours are the same palette colour, so only the checkmark,
        // drawn in the primary text colour, tells the two states apart.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.size(16.dp),
            enabled = enabled,
            colors = CheckboxDefaults.colors(
                checkedColor = palette.appliedControlSecondary.color,
                uncheckedColor = palette.appliedControlSecondary.color,
                checkmarkColor = palette.textAndIconPrimary.color,
            ),
        )
        // The caption takes the remaining width, is start-aligned, and uses 12 sp on 16 sp lines
        // in the quaternary colour.
        Text(
            text = text,
            textAlign = TextAlign.Start,
            style = LocalYazekaBetaModeTypography.current.captionRegular.copy(
                color = palette.textAndIconQuaternary.color,
                fontSize = 12.sp,
                lineHeight = 16.sp,
            ),
        )
    }
}

/** The palette holds each colour packed in a long. */
private val Long.color: Color get() = Color(toULong())
