/*
 * Renders a bottom sheet that shows one account's details and the actions available for it, driven
 * by a view model's state flows. The public composable collects the account item and an optional
 * confirmation-dialog descriptor, shows the dialog when one is set, and passes the view-model
 * callbacks down to a stateless private overload. That overload picks a layout by the item's type.
 * The Regular layout has edit, optional support-info and delete rows; the other layout has an
 * access-version field, optional support-info, delete and an optional pin-drop row. Shared helpers
 * draw the avatar header, the labeled detail fields, the tappable rows and the inset separators.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galraro.cookies.stringResource
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.controls.Avatar
import com.yandex.auth.authenticator.library.ui.components.controls.ConfirmationDialog
import com.yandex.auth.authenticator.library.ui.components.controls.SheetContainer
import com.yandex.auth.authenticator.library.ui.components.controls.SheetDivider
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.AccountDetailsSheetViewModel
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import com.yandex.auth.authenticator.ui.items.AccountDetailsUiItem
import java.text.DateFormat
import java.util.Date

@Composable
fun AccountDetailsSheet(
    model: AccountDetailsSheetViewModel,
    modifier: Modifier = Modifier
) {
    // Both flows are collected with collectAsStateWithLifecycle, so collection stops while the
    // lifecycle is below STARTED and resumes afterwards, and each new value recomposes this
    // function.
    val itemState = model.state.collectAsStateWithLifecycle()
    val alertDialog = model.alertDialog.collectAsStateWithLifecycle()
    
    // The dialog is emitted before the sheet whenever the descriptor is non-null. The user's
    // confirm or cancel answer goes back to the view model together with the dialog type, so the
    // view model can tell which question was answered.
    alertDialog.value?.let { alertDialogState ->
        ConfirmationDialog(
            descriptor = alertDialogState,
            completion = { result ->
                model.onAlertDialogResult(
                    type = alertDialog.value!!.type,
                    confirmed = result
                )
            }
        )
    }

    // While the item is still null, an empty SheetContainer is shown instead, so the sheet can
    // still be closed through onClose. The pin-drop callback is passed as null when the item does
    // not support it, and that null hides the row further down.
    itemState.value?.let { item ->
        AccountDetailsSheet(
            item = item,
            modifier = modifier,
            onEdit = model::onEdit,
            onDelete = model::onDelete,
            onSupportInfo = model::onSupportInfo,
            onDropPin = if (item.supportsPinDropping) model::onDropPin else null,
            onClose = model::onClose
        )
    } ?: SheetContainer(
        modifier = modifier,
        onClose = model::onClose,
        content = {}
    )
}

@Composable
private fun AccountDetailsSheet(
    item: AccountDetailsUiItem,
    modifier: Modifier = Modifier,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onSupportInfo: () -> Unit,
    onDropPin: (() -> Unit)?,
    onClose: () -> Unit
) {
    SheetContainer(
        modifier = modifier,
        onClose = onClose,
        content = {
            when (item.type) {
                AccountDetailsUiItem.Type.Regular -> 
                    RegularAccountSheetContents(item = item, onEdit = onEdit, onSupportInfo = onSupportInfo, onDelete = onDelete)
                is AccountDetailsUiItem.Type.Yandex ->
                    YandexAccountSheetContents(item = item, onDelete = onDelete, onSupportInfo = onSupportInfo, onDropPin = onDropPin)
            }
        }
    )
}

@Composable
private fun RegularAccountSheetContents(
    item: AccountDetailsUiItem,
    onEdit: () -> Unit,
    onSupportInfo: () -> Unit,
    onDelete: () -> Unit
) {
    Header(item = item)
    // The creation-date field appears only when createdAt is set. It gets 8dp of bottom padding
    // because it may be followed directly by the support-info spacer or by the divider.
    item.createdAt?.let { creationDate ->
        DetailsSection(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(bottom = 8.dp),
            titleResId = R.string.yandex_key_account_created_at_label,
            value = accountCreationDateString(creationDate)
        )
    }
    
    if (item.supportsInfoCollecting) {
        Spacer(modifier = Modifier.size(16.dp))
        ButtonRow(
            titleResId = R.string.yandex_key_support_info_button_title,
            iconResId = R.drawable.yandex_key_info_icon,
            modifier = Modifier.padding(horizontal = 24.dp),
            subtitleResId = R.string.yandex_key_support_info_button_subtitle,
            onClick = onSupportInfo
        )
        Spacer(modifier = Modifier.size(8.dp))
    }
    
    // The divider is drawn only when something sits above it. For example, createdAt null with
    // supportsInfoCollecting false gives false || false, so the edit row follows the header with
    // no divider. A date alone, or support info alone, is enough to draw the divider.
    if (item.createdAt?.let { true } == true || item.supportsInfoCollecting) {
        SheetDivider()
    }
    
    Spacer(modifier = Modifier.size(8.dp))
    ButtonRow(
        titleResId = R.string.yandex_key_edit_button_title,
        iconResId = R.drawable.yandex_key_pencil_icon,
        modifier = Modifier.padding(horizontal = 24.dp),
        onClick = onEdit
    )

    // The separator only sits between edit and delete. Its start inset lines it up with the row
    // text rather than with the icon.
    Separator(modifier = Modifier.padding(horizontal = 24.dp))

    ButtonRow(
        titleResId = R.string.yandex_key_delete_button_title,
        iconResId = R.drawable.yandex_key_trashbin_icon,
        modifier = Modifier.padding(horizontal = 24.dp),
        onClick = onDelete
    )
}

@Composable
private fun YandexAccountSheetContents(
    item: AccountDetailsUiItem,
    onDelete: () -> Unit,
    onSupportInfo: () -> Unit,
    onDropPin: (() -> Unit)?
) {
    Header(item = item)
    // The cast to Type.Yandex holds because this composable is called only from the Type.Yandex
    // branch of the private AccountDetailsSheet. The version is mapped to a string resource id
    // first, and that id is then resolved to text.
    DetailsSection(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp)
            .padding(horizontal = 24.dp),
        titleResId = R.string.yandex_key_entry_type_label,
        value = stringResource(accountAccessTypeString(version = (item.type as AccountDetailsUiItem.Type.Yandex).version))
    )
    item.createdAt?.let { creationDate ->
        DetailsSection(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal=24.dp),
            titleResId = R.string.yandex_key_account_created_at_label,
            value = accountCreationDateString(creationDate)
        )
    }
    // This fixed 32dp gap separates the detail fields from the action rows whether or not the
    // creation date was shown.
    Spacer(modifier = Modifier.size(32.dp))

    // When support info is not collected, the divider goes with it, and delete is the first action
    // row.
    if (item.supportsInfoCollecting) {
        ButtonRow(
            titleResId = R.string.yandex_key_support_info_button_title,
            iconResId = R.drawable.yandex_key_info_icon,
            modifier = Modifier.padding(horizontal=24.dp),
            subtitleResId = R.string.yandex_key_support_info_button_subtitle,
            onClick = onSupportInfo
        )
        Spacer(modifier = Modifier.size(8.dp))
        
        SheetDivider()
        Spacer(modifier = Modifier.size(8.dp))
    }

    ButtonRow(
        titleResId = R.string.yandex_key_delete_button_title,
        iconResId = R.drawable.yandex_key_trashbin_icon,
        modifier = Modifier.padding(horizontal=24.dp),
        onClick = onDelete
    )
    
    // The row's presence depends only on whether a callback was passed. The public composable
    // passes one only when supportsPinDropping is true.
    if (onDropPin != null) {
        Separator(modifier = Modifier.padding(horizontal=24.dp))
        
        ButtonRow(
            titleResId = R.string.yandex_key_delete_pin_prompt,
            iconResId = R.drawable.yandex_key_eraser_icon,
            modifier = Modifier.padding(horizontal=24.dp),
            subtitleResId = R.string.yandex_key_delete_pin_details,
            onClick = onDropPin
        )
    }
}

/**
 * Each row is a 44dp tinted icon box followed by a title and an optional subtitle. The whole row
 * is the click target, clipped to the theme's small rounded shape so the ripple follows those
 * corners.
 */
@Composable
private fun ButtonRow(
    @StringRes titleResId: Int,
    @DrawableRes iconResId: Int,
    modifier: Modifier = Modifier,
    @StringRes subtitleResId: Int? = null,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(ExtendedTheme.shapes.tinyRoundRect)
            .clickable(
                onClick = onClick,
            )
            .semantics(mergeDescendants = false) {
                // The Button role is added while descendants stay unmerged, so accessibility
                // services read the title and subtitle texts as they are.
                role = Role.Button
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(44.dp)
                .background(
                    color = ExtendedTheme.colors.secondaryActionButtonBackground,
                    shape = ExtendedTheme.shapes.tinyRoundRect
                ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                modifier = Modifier.size(24.dp),
                painter = painterResource(iconResId),
                contentDescription = null,
                tint = ExtendedTheme.colors.primaryText
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(titleResId),
                color = ExtendedTheme.colors.primaryText,
                style = ExtendedTheme.textStyles.standardText,
            )
            subtitleResId?.let { btnSubtitleResId ->
                Text(
                    text = stringResource(btnSubtitleResId),
                    color = ExtendedTheme.colors.subtitleText,
                    style = ExtendedTheme.textStyles.cellSubtitle,
                )
            }
        }
    }
}

@Composable
private fun Header(item: AccountDetailsUiItem) {
    // Only Regular accounts get a 1dp circular border around the avatar. Every other type gets the
    // plain Modifier, so the following then() call adds nothing.
    val serviceIconModifier = if (item.type is AccountDetailsUiItem.Type.Regular) {
        Modifier.border(
            1.dp,
            ExtendedTheme.colors.commonBorder,
            CircleShape
        )
    } else {
        Modifier
    }

    Avatar(
        avatar = item.avatar,
        modifier = Modifier
            .padding(top = 12.dp)
            .then(serviceIconModifier),
        iconSize = 64.dp
    )
    
    // The hint strings are resolved here, in composable scope, because the semantics lambdas below
    // are not composable and can only use values that have already been read.
    val a11yTitle = a11yTitle(item)
    Text(
        text = item.title,
        modifier = Modifier
            .padding(top = 16.dp)
            .padding(horizontal = 24.dp)
            .semantics(mergeDescendants = false) {
                contentDescription = a11yTitle
            },
        color = ExtendedTheme.colors.primaryText,
        textAlign = TextAlign.Center,
        style = ExtendedTheme.textStyles.addAccountScreenMainText
    )
    // The spoken hint formats the raw item.subtitle into the login hint. The visible text below
    // goes through orUnknown instead.
    val a11ySubtitle = a11ySubtitle(item)
    Text(
        text = orUnknown(item.subtitle),
        modifier = Modifier.padding(top = 8.dp).padding(horizontal = 24.dp)
            .semantics(mergeDescendants = false) {
                contentDescription = a11ySubtitle
            },
        color = ExtendedTheme.colors.subtitleText,
        textAlign = TextAlign.Center,
        style = ExtendedTheme.textStyles.subtitle
    )
    Spacer(modifier = Modifier.size(32.dp))
}

@Composable
private fun a11yTitle(item: AccountDetailsUiItem): String {
    // Both branches pass item.title into a formatted resource. Only the surrounding hint differs
    // by type: a service hint for Regular, a display-name hint for Yandex.
    return when (item.type) {
        AccountDetailsUiItem.Type.Regular -> {
            stringResource(R.string.yandex_key_a11y_service_hint_title, item.title)

        }
        is AccountDetailsUiItem.Type.Yandex -> {
            stringResource(R.string.yandex_key_a11y_display_name_hint_title, item.title)
        }
    }
}

@Composable
private fun a11ySubtitle(item: AccountDetailsUiItem): String {
    return stringResource(R.string.yandex_key_a11y_login_hint_title, item.subtitle)
}

@Composable
private fun DetailsSection(
    @StringRes titleResId: Int,
    value: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.semantics(mergeDescendants = false) {
                // The label is marked as a heading so screen-reader users can jump between detail
                // fields. The value text under it carries no extra semantics.
                heading()
            },
            text = stringResource(titleResId),
            color = ExtendedTheme.colors.subtitleText,
            style = ExtendedTheme.textStyles.cellSubtitle,
            textAlign = TextAlign.Start,
        )
        Text(
            modifier = Modifier
                .padding(top = 4.dp),
            text = value,
            color = ExtendedTheme.colors.primaryText,
            style = ExtendedTheme.textStyles.standardText,
            textAlign = TextAlign.Start
        )
    }
}

@Composable
private fun Separator(modifier: Modifier = Modifier) {
    // The 60dp start padding equals the 44dp icon box plus the 16dp text padding in ButtonRow (44
    // + 16 = 60). The 1dp line therefore starts under the row text, with 16dp of space above and
    // below it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .padding(start = 60.dp)
            .height(1.dp)
            .background(
                color = ExtendedTheme.colors.secondaryControlBorder,
                shape = RectangleShape
            ),
    )
}

@StringRes
private fun accountAccessTypeString(version: Account.Yandex.Version) = when(version)  {
    Account.Yandex.Version.V1 -> R.string.yandex_key_yandex_entry_type_version_1
    Account.Yandex.Version.V2 -> R.string.yandex_key_yandex_entry_type_version_2
}

private fun accountCreationDateString(date: Time): String {
    // The Time value's milliseconds are wrapped in a java.util.Date and printed in the short date
    // style of the JVM default locale. A new formatter is created on each call.
    return DateFormat.getDateInstance(DateFormat.SHORT).format(Date(date.milliseconds))
}

@Composable
private fun orUnknown(string: String) = string.ifEmpty { stringResource(R.string.yandex_key_unknown_user_login) }
