/*
 * Renders one row of an accounts list. AccountListItem picks a private composable by item type;
 * each one works out the title, subtitle, accessory icon and tint, and passes them to
 * GenericAccountListItem. Enriched and Poor items get a second dispatch. The accessoryIcon and
 * accessoryTint overloads are chosen at compile time by the static type of the argument, so each
 * variant has its own mapping from AccessoryType. Empty logins are swapped for a placeholder text
 * through orUnknown before display.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.galraro.cookies.stringResource
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.ui.items.AccountListUiItem

@Composable
private fun PassportAccountListItem(
    passport: AccountListUiItem.Passport,
    modifier: Modifier = Modifier,
    type: AccessoryType = AccessoryType.REGULAR,
    enabled: Boolean,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?
) {
    // The subtitle puts the login into a formatted string resource, unlike Regular and Poor rows,
    // which show the login text directly.
    GenericAccountListItem(
        icon = GenericAccountListItemIcon.Avatar(passport.avatar),
        isActive = passport.isActiveSession,
        title = passport.name,
        subtitle = stringResource(R.string.yandex_key_yandex_account_view_subtitle_label, passport.login.orUnknown()),
        modifier = modifier,
        accessory = accessoryIcon(passport, type),
        accessoryTint = accessoryTint(passport, type),
        enabled = enabled,
        onClick = onClick,
        onLongClick = onLongClick
    )
}

@Composable
private fun YandexAccountListItem(
    yandex: AccountListUiItem.Yandex,
    modifier: Modifier = Modifier,
    type: AccessoryType = AccessoryType.REGULAR,
    enabled: Boolean,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?
) {
    // Second-level dispatch: Enriched rows show the account name as the title, while Poor rows
    // fall back to a fixed service-name title.
    when (yandex) {
        is AccountListUiItem.Yandex.Enriched ->
            YandexAccountListItemEnriched(yandex, modifier, type, enabled, onClick, onLongClick)

        is AccountListUiItem.Yandex.Poor ->
            YandexAccountListItemPoor(yandex, modifier, type, enabled, onClick, onLongClick)
    }
}

@Composable
private fun YandexAccountListItemEnriched(
    enriched: AccountListUiItem.Yandex.Enriched,
    modifier: Modifier = Modifier,
    type: AccessoryType = AccessoryType.REGULAR,
    enabled: Boolean,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?
) {
    // Here `enriched` has static type Enriched, so the Enriched overloads of accessoryIcon and
    // accessoryTint are called, not the Passport or Poor ones.
    GenericYandexAccountListItem(
        yandex = enriched,
        modifier = modifier,
        title = enriched.name,
        subtitle = stringResource(
            R.string.yandex_key_yandex_account_view_subtitle_label,
            enriched.login.orUnknown()
        ),
        accessory = accessoryIcon(enriched, type),
        accessoryTint = accessoryTint(enriched, type),
        enabled = enabled,
        onClick = onClick,
        onLongClick = onLongClick
    )
}

@Composable
private fun YandexAccountListItemPoor(
    poor: AccountListUiItem.Yandex.Poor,
    modifier: Modifier = Modifier,
    type: AccessoryType = AccessoryType.REGULAR,
    enabled: Boolean,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?
) {
    // The title is a fixed string resource and the raw login becomes the subtitle, so every Poor
    // row shares the same title.
    GenericYandexAccountListItem(
        yandex = poor,
        modifier = modifier,
        title = stringResource(R.string.yandex_key_yandex_service_name),
        subtitle = poor.login.orUnknown(),
        accessory = accessoryIcon(poor, type),
        accessoryTint = accessoryTint(poor, type),
        enabled = enabled,
        onClick = onClick,
        onLongClick = onLongClick
    )
}

@Composable
private fun RegularAccountListItem(
    regular: AccountListUiItem.Regular,
    modifier: Modifier = Modifier,
    type: AccessoryType = AccessoryType.REGULAR,
    enabled: Boolean,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?
) {
    // Regular rows pass isActive as false, so no active-session marker is shown for them. A null
    // service falls back to the unknown-service title; an empty login goes through orUnknown.
    GenericAccountListItem(
        icon = GenericAccountListItemIcon.Avatar(regular.avatar),
        isActive = false,
        title = regular.service ?: stringResource(R.string.yandex_key_unknown_service_title),
        subtitle = regular.login.orUnknown(),
        modifier = modifier,
        accessory = accessoryIcon(regular, type),
        accessoryTint = accessoryTint(regular, type),
        enabled = enabled,
        onClick = onClick,
        onLongClick = onLongClick
    )
}

@Composable
private fun GenericYandexAccountListItem(
    yandex: AccountListUiItem.Yandex,
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    accessory: Int?,
    accessoryTint: Color?,
    enabled: Boolean,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?
) {
    // Only the avatar and the active-session flag come from the item here; the callers build the
    // title, subtitle and accessory values.
    GenericAccountListItem(
        icon = GenericAccountListItemIcon.Avatar(yandex.avatar),
        isActive = yandex.isActiveSession,
        title = title,
        subtitle = subtitle,
        modifier = modifier,
        accessory = accessory,
        accessoryTint = accessoryTint,
        enabled = enabled,
        onClick = onClick,
        onLongClick = onLongClick
    )
}

/**
 * The only public entry point. `type` picks the accessory icon and tint; onClick and onLongClick
 * are passed on unchanged and may be null.
 */
@Composable
fun AccountListItem(
    item: AccountListUiItem,
    modifier: Modifier = Modifier,
    type: AccessoryType = AccessoryType.REGULAR,
    enabled: Boolean,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?
) {

    when (item) {
        is AccountListUiItem.Passport -> PassportAccountListItem(
            passport = item,
            modifier = modifier,
            type = type,
            enabled = enabled,
            onClick = onClick,
            onLongClick = onLongClick
        )

        is AccountListUiItem.Regular -> RegularAccountListItem(
            regular = item,
            modifier = modifier,
            type = type,
            enabled = enabled,
            onClick = onClick,
            onLongClick = onLongClick
        )

        is AccountListUiItem.Yandex -> YandexAccountListItem(
            yandex = item,
            modifier = modifier,
            type = type,
            enabled = enabled,
            onClick = onClick,
            onLongClick = onLongClick
        )
    }
}

/**
 * The Regular mapping ignores session state, so REGULAR always gives the straight-key icon. NONE
 * gives null, which means no accessory.
 */
@Composable
private fun accessoryIcon(regular: AccountListUiItem.Regular, type: AccessoryType) = when (type) {
    AccessoryType.NONE -> null
    AccessoryType.REGULAR -> R.drawable.yandex_key_straight_key_icon
    AccessoryType.MOVABLE -> R.drawable.yandex_key_menu_icon
    AccessoryType.ID -> R.drawable.yandex_key_list_id_icon
}

@Composable
private fun accessoryIcon(passport: AccountListUiItem.Passport, type: AccessoryType) = when (type) {
    AccessoryType.NONE -> null
    // Example: an active Passport item with type REGULAR gets the pictures icon; an inactive one
    // gets the straight-key icon.
    AccessoryType.REGULAR -> if (passport.isActiveSession) {
        R.drawable.yandex_key_pictures_icon
    } else {
        R.drawable.yandex_key_straight_key_icon
    }

    AccessoryType.MOVABLE -> R.drawable.yandex_key_menu_icon
    AccessoryType.ID -> R.drawable.yandex_key_list_id_icon
}

@Composable
private fun accessoryIcon(poor: AccountListUiItem.Yandex.Poor, type: AccessoryType) = when (type) {
    AccessoryType.NONE -> null
    // The same active-session rule as for Passport items; the Enriched overload below has the same
    // branches.
    AccessoryType.REGULAR -> if (poor.isActiveSession) {
        R.drawable.yandex_key_pictures_icon
    } else {
        R.drawable.yandex_key_straight_key_icon
    }

    AccessoryType.MOVABLE -> R.drawable.yandex_key_menu_icon
    AccessoryType.ID -> R.drawable.yandex_key_list_id_icon
}

@Composable
private fun accessoryIcon(enriched: AccountListUiItem.Yandex.Enriched, type: AccessoryType) = when (type) {
    AccessoryType.NONE -> null
    AccessoryType.REGULAR -> if (enriched.isActiveSession) {
        R.drawable.yandex_key_pictures_icon
    } else {
        R.drawable.yandex_key_straight_key_icon
    }

    AccessoryType.MOVABLE -> R.drawable.yandex_key_menu_icon
    AccessoryType.ID -> R.drawable.yandex_key_list_id_icon
}

@Composable
private fun accessoryTint(regular: AccountListUiItem.Regular, type: AccessoryType) = when (type) {
    AccessoryType.NONE -> null
    AccessoryType.REGULAR, AccessoryType.ID -> ExtendedTheme.colors.iconTint
    AccessoryType.MOVABLE -> ExtendedTheme.colors.iconTint
}

@Composable
private fun accessoryTint(passport: AccountListUiItem.Passport, type: AccessoryType) = when (type) {
    AccessoryType.NONE -> null
    // Passport tints never depend on isActiveSession, even though their icon does for REGULAR.
    AccessoryType.REGULAR, AccessoryType.ID, AccessoryType.MOVABLE -> ExtendedTheme.colors.iconTint
}

@Composable
private fun accessoryTint(poor: AccountListUiItem.Yandex.Poor, type: AccessoryType) = when (type) {
    AccessoryType.NONE -> null
    // Example: an active Poor item with type ID gets the list-id icon tinted primaryText; with
    // type MOVABLE it gets the menu icon tinted iconTint.
    AccessoryType.REGULAR, AccessoryType.ID -> if (poor.isActiveSession) {
        ExtendedTheme.colors.primaryText
    } else {
        ExtendedTheme.colors.iconTint
    }

    AccessoryType.MOVABLE -> ExtendedTheme.colors.iconTint
}

@Composable
private fun accessoryTint(enriched: AccountListUiItem.Yandex.Enriched, type: AccessoryType) = when (type) {
    AccessoryType.NONE -> null
    // The same rule as for Poor items: only REGULAR and ID switch to primaryText for an active
    // session.
    AccessoryType.REGULAR, AccessoryType.ID -> if (enriched.isActiveSession) {
        ExtendedTheme.colors.primaryText
    } else {
        ExtendedTheme.colors.iconTint
    }

    AccessoryType.MOVABLE -> ExtendedTheme.colors.iconTint
}

@Composable
private fun String.orUnknown(): String =
    if (isEmpty()) {
        stringResource(
            R.string.yandex_key_unknown_user_login
        )
    } else {
        this
    }
