/*
 * Builds the Compose pieces of the delete-profile screen: the two action buttons, secondary and
 * highlighted text, one row per sync data type, and the warning banners. Every warning banner
 * nests a WarningContainer (rounded surface in the palette's red background) around a WarningRow
 * (a leading 20dp icon or an equal spacer, then the content), and some add a WarningClickableText
 * link. Both buttons hand styling to ProfileButton and invert the shared disabled flag into its
 * enabled argument. No state is kept here; everything comes from parameters, string and drawable
 * resources, MaterialTheme and getPaletteColors().
 */
package com.yandex.browser.profile.login.impl.internal.deleteprofile.view

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.`Updater$$ExternalSyntheticLambda0`
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.galraro.cookies.stringResource
import com.yandex.browser.profile.login.impl.internal.deleteprofile.viewmodel.DeleteProfileSyncDataTypeState
import com.yandex.browser.profile.login.impl.internal.utils.getPaletteColors
import com.yandex.browser.profile.login.impl.internal.utils.highlightParameterizedResourceString
import com.yandex.yazeka.R
import com.yandex.browser.profile.login.impl.internal.view.ProfileButton

/**
 * Neutral button with a light alpha fill and primary text colour; it is disabled whenever
 * isProfileActionButtonsDisabled is true, so the caller can lock both actions with one flag.
 */
@Composable
fun CancelDeleteProfileButton(modifier: Modifier =Modifier, onClick: () -> Unit, isProfileActionButtonsDisabled: Boolean){
    val cancelText = stringResource(id = R.string.profile_login_delete_profile_cancel_button_text)
    ProfileButton(text = cancelText,
        modifier = modifier,
        backgroundColor = getPaletteColors().fillAlpha6,
        contentColor = getPaletteColors().textIconsPrimary,
        enabled = !isProfileActionButtonsDisabled,
        onClick = onClick)
}

/**
 * Destructive button in the theme's error colours; the caller supplies the label, unlike the
 * cancel button, whose label is fixed.
 */
@Composable
fun DeleteProfileButton(modifier: Modifier =Modifier,text: String ,isProfileActionButtonsDisabled: Boolean, onClick: () -> Unit) {
    ProfileButton(text = text,
        modifier = modifier,
        backgroundColor = MaterialTheme.colors.error,
        contentColor = MaterialTheme.colors.onError,
        enabled = !isProfileActionButtonsDisabled,
        onClick = onClick)
}

/**
 * highlightStyle is a composable extension on the chosen TextStyle, so the emphasis can be derived
 * from the base style; by default only the weight changes to bold, keeping size and colour from
 * style and textColor.
 */
@Composable
fun DeleteProfileHighlightedText(
    @StringRes resId : Int,
    value : String,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.body1,
    textColor: Color = getPaletteColors().textIconsSecondary,
    highlightStyle: @Composable TextStyle.() -> SpanStyle =  { SpanStyle(fontWeight = FontWeight.Bold)}
) {
    // highlightParameterizedResourceString puts value into the resource string and styles it with
    // the computed SpanStyle.
    Text(
        text = highlightParameterizedResourceString(
            resId,
            value,
            style.highlightStyle()
        ),
        modifier = modifier,
        color = textColor,
        style = style)
}

/**
 * Shows a data type's title on the left and its count on the right, in the error colour with a
 * warning icon when the type is not synced.
 */
@Composable
fun DeleteProfileSyncTypeDataRow(state: DeleteProfileSyncDataTypeState, modifier: Modifier = Modifier) {
    val color = if (!state.isSynced) MaterialTheme.colors.error else getPaletteColors().textIconsPrimary
    val description = stringResource(id = state.titleRes)
    // Synced rows add no warning text, so the spoken label is just title and count.
    val statusDescription = if (state.isSynced) "" else stringResource(id = R.string.profile_login_partial_sync_warning_description_1)
    // The row replaces its children's semantics with one label, so a screen reader reads title,
    // status and count together instead of three nodes.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clearAndSetSemantics {
                // Example: an unsynced type with countData 12 is read as the title, then the
                // partial-sync warning text, then 12.
                contentDescription = "$description $statusDescription ${state.countData}"
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // A weight with fill set to false lets the title and icon take only the space they need,
        // up to what the count leaves, so a long title wraps instead of pushing the count off the
        // row.
        Row(modifier = Modifier.weight(1f, false), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            if(!state.isSynced){
                // The icon has no description of its own; the row's merged label already says the
                // type is not synced.
                Icon(
                    painter = painterResource(id = R.drawable.profile_login_alarm_triangle_fill),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .padding(end = 3.dp),
                    tint = MaterialTheme.colors.error
                )
            }
            Text(text = description, color = color, style = MaterialTheme.typography.body1)
        }

        // The count is drawn in the same colour as the title, so an unsynced row reads in red on
        // both sides.
        Text(text = state.countData.toString(), color = color, style = MaterialTheme.typography.body1)
    }
}

@Composable
fun DeleteProfileText(
    text : String,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.body1,
    textColor: Color = getPaletteColors().textIconsSecondary,
) {
    Text(text = text, modifier = modifier, color = textColor, style = style)
}

/**
 * Banner for an expired sign-in: the caller's explanation, then a sign-in link that fires
 * onAvatarClick.
 */
@Composable
fun ExpiredWarning(explanation: String, onAvatarClick: () -> Unit){
    WarningContainer {
        WarningRow(
            painter = painterResource(id = R.drawable.profile_login_alarm_triangle_fill)
        ) {
            // The 12dp padding sits inside the banner around the text; the 8dp spacing separates
            // the explanation from the link.
            Column(
                modifier = Modifier.padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    text = explanation
                )
                WarningClickableText(
                    text = stringResource(id = R.string.profile_login_delete_profile_enter_to_account_link_text),
                    onClick = onAvatarClick
                )
            }
        }
    }
}

/**
 * onLoginClick defaults to doing nothing, so the banner can be shown without a working link.
 */
@Composable
fun NotLoggedInWarning(
    modifier: Modifier = Modifier,
    onLoginClick: () -> Unit = {},
){
    WarningContainer(
        modifier = modifier
    ) {
        WarningRow(
            painter = painterResource(id = R.drawable.profile_login_alarm_triangle_fill)
        ) {
            Column(
                modifier = Modifier.padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(text = stringResource(id = R.string.profile_login_delete_profile_not_logged_in_explanation))
                WarningClickableText(
                    text = stringResource(id = R.string.profile_login_sign_in_button_text),
                    onClick = onLoginClick
                )
            }
        }
    }
}

/**
 * Like the other banners but with a single padded text and no link.
 */
@Composable
fun PartialSyncWarning(explanation: String, modifier: Modifier = Modifier){
    WarningContainer(modifier = modifier) {
        WarningRow(
            painter = painterResource(id = R.drawable.profile_login_alarm_triangle_fill)
        ) {
            Text(
                modifier = Modifier.padding(12.dp),
                text = explanation
            )
        }

    }
}

/**
 * Marking the text with Role.Button makes accessibility services announce it as a button rather
 * than plain text.
 */
@Composable
fun WarningClickableText(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val style= MaterialTheme.typography.body1
    Text(
        text = text,
        modifier = modifier.clickable(role = Role.Button, onClick = onClick),
        color = getPaletteColors().appliedLinkColor,
        style = style
    )
}

@Composable
fun WarningContainer(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // 12dp corners give every warning banner the same rounded shape.
    val shape = RoundedCornerShape(12.dp)
    val colors = getPaletteColors()
    Surface(
        modifier = Modifier,
        shape = shape,
        color = colors.backgroundRedColor
    ) {
        content()
    }
}

@Composable
fun WarningRow(
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    content: @Composable () -> Unit
){
    // The 12dp spacing is the gap between the icon column and the content.
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
        // Without an icon a spacer of the same width keeps the content aligned
        painter?.let {
            // Color.Unspecified draws the drawable in its own colours instead of tinting it.
            Icon(modifier = Modifier.size(20.dp), painter = painter, contentDescription = null, tint = Color.Unspecified )
        } ?: Spacer(modifier = Modifier.width(20.dp))
        content()
    }

}

/**
 * The fixed first row of the partial-sync warnings (description 1 beside the alarm icon): the
 * composable singleton Updater$$ExternalSyntheticLambda0 kind 20.
 */
@JvmField
val alarmWarningContent: @Composable () -> Unit = { `Updater$$ExternalSyntheticLambda0`(20).invoke(currentComposer, 0) }
