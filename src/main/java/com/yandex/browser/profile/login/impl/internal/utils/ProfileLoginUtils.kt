/*
 * Shared helpers for the profile login screens: a semantics modifier, a one-time navigation
 * collector, sync-type visibility rules, titles and display order, logout removal sets, a
 * highlighted formatted string, and theme accessors. Sync data flows in layers: the manager's
 * available or selected sets are cast from SyncManagerImpl and filtered by shouldShow, then the
 * logout helpers narrow them with a remote config flag. mapToUserSelectableType turns a requested
 * ProfileDataTypes into a concrete set, only its All case going through the shouldShow filter. The
 * theme accessors only read composition locals, so they work only inside composition.
 */
package com.yandex.browser.profile.login.impl.internal.utils

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString

import com.galraro.cookies.stringResource
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.`RemoveForeignSessions$Companion$ForeignSessionsStates`
import com.yandex.browser.config.di.isTabGroupSyncUiEnabled
import com.yandex.browser.profile.login.api.ProfileDataTypes
import com.yandex.browser.profile.login.impl.internal.theme.ProfileLoginCompositionsKt.LocalCustomColors
import com.yandex.browser.profile.login.impl.internal.theme.ProfileLoginCompositionsKt.LocalCustomIcons
import com.yandex.browser.profile.login.impl.internal.theme.ProfileLoginCompositionsKt.LocalPaletteColors
import com.yandex.browser.profile.login.impl.internal.theme.ProfileLoginCustomColors
import com.yandex.browser.profile.login.impl.internal.theme.ProfileLoginIcons
import com.yandex.browser.profile.login.impl.internal.theme.ProfileLoginPaletteColors
import com.yandex.browser.sync.SyncManager
import com.yandex.browser.sync.SyncManagerImpl
import com.yandex.browser.sync.UserSelectableType
import com.yandex.imagesearch.qr.QrStreamController
import com.yandex.yazeka.R

import kotlinx.coroutines.flow.Flow

/**
 * composed lets the string be resolved during composition; clearAndSetSemantics discards the
 * children's semantics, so screen readers hear only this one description.
 */
fun Modifier.clearAndSetContentDescription(@StringRes id: Int) = composed {
    val contentDescription = stringResource(id)
    clearAndSetSemantics {
        this.contentDescription = contentDescription
    }
}

// Applies every navigation event emitted by the flow to the controller.
@Composable
internal fun NavigationEffect(
    controller: QrStreamController,
    flow: Flow<(QrStreamController) -> Unit>,
) {
    // Keyed on Unit, the collection starts once when the effect enters composition and is not
    // restarted if a later recomposition passes a different controller or flow; it is cancelled
    // when the effect leaves composition.
    LaunchedEffect(Unit) {
        flow.collect { it(controller) }
    }
}

/**
 * Whether the profile screens offer this sync type. The rules are the sync settings screen's
 * (SyncSettingsFragment): open tabs only in the old and promo foreign-session states, tabs and
 * groups only with the tab-group sync UI, neuro-editor data only with its history sync on.
 */
fun UserSelectableType.shouldShow(): Boolean = when (this) {
    // Any foreign-session state other than these two hides open tabs.
    UserSelectableType.PROXY_TABS -> Features.REMOVE_FOREIGN_SESSIONS.getForeignSessionsState.let {
        it == `RemoveForeignSessions$Companion$ForeignSessionsStates`.OLD_FOREIGN_SESSIONS ||
            it == `RemoveForeignSessions$Companion$ForeignSessionsStates`.PROMO_FOREIGN_SESSIONS
    }
    UserSelectableType.TABS_AND_GROUPS -> isTabGroupSyncUiEnabled
    UserSelectableType.NEUROEDIT_DATA -> Features.NEURO_EDITOR_HISTORY_SYNC.isEnabled()
    UserSelectableType.PASSWORD,
    UserSelectableType.BOOKMARK,
    UserSelectableType.AUTOFILL,
    UserSelectableType.TYPED_URL -> true
}

/** The type's title: the sync settings screen's title for the same type. */
fun UserSelectableType.titleResource(): Int = when (this) {
    UserSelectableType.PASSWORD -> R.string.bro_thank_you_sync_passwords
    UserSelectableType.BOOKMARK -> R.string.bro_thank_you_sync_bookmarks
    UserSelectableType.AUTOFILL -> R.string.bro_thank_you_sync_forms
    UserSelectableType.TYPED_URL -> R.string.bro_thank_you_sync_history
    UserSelectableType.TABS_AND_GROUPS -> R.string.bro_settings_sync_cloud_sync
    UserSelectableType.NEUROEDIT_DATA -> R.string.bro_thank_you_sync_neuroeditor
    UserSelectableType.PROXY_TABS -> R.string.bro_thank_you_sync_tabs
}

/**
 * The receiver must be a SyncManagerImpl or the cast throws ClassCastException; only types passing
 * shouldShow are kept.
 */
fun SyncManager.getAvailableSupportedDataTypes(): Set<UserSelectableType> =
    (this as SyncManagerImpl).availableDataTypes.filter { it.shouldShow() }.toSet()

/**
 * Same cast requirement as the available variant; the selected set is filtered by shouldShow, so
 * enabled but hidden types are dropped.
 */
fun SyncManager.getSelectedSupportedDataTypes(): Set<UserSelectableType> =
    (this as SyncManagerImpl).selectedDataTypes.filter { it.shouldShow() }.toSet()

// Typed URLs and tabs are removable on logout only when the remote flag allows it.
internal fun SyncManager.getAvailableRemovableTypesOnLogout(): Set<UserSelectableType> =
    getAvailableSupportedDataTypes().filter {
        // The when has no else branch, so adding a type to the enum forces a decision here. The
        // flag is read for each matching element on every call; with it off, available {PASSWORD,
        // TYPED_URL} yields {PASSWORD}.
        when (it) {
            UserSelectableType.PASSWORD,
            UserSelectableType.BOOKMARK,
            UserSelectableType.AUTOFILL,
            UserSelectableType.NEUROEDIT_DATA,
            UserSelectableType.PROXY_TABS -> true

            UserSelectableType.TYPED_URL,
            UserSelectableType.TABS_AND_GROUPS -> ConfigCore.getParam(
                Features.PROFILE_LOGIN_BRO_SERVICE_PACK,
                "remove_tabs_on_logout",
                defaultValue = false,
            )
        }
    }.toSet()

/**
 * Same rule as the available variant, applied to the user's selected and shown types.
 */
internal fun SyncManager.getSelectedRemovableTypesOnLogout(): Set<UserSelectableType> =
    getSelectedSupportedDataTypes().filter {
        when (it) {
            UserSelectableType.PASSWORD,
            UserSelectableType.BOOKMARK,
            UserSelectableType.AUTOFILL,
            UserSelectableType.NEUROEDIT_DATA,
            UserSelectableType.PROXY_TABS -> true

            UserSelectableType.TYPED_URL,
            UserSelectableType.TABS_AND_GROUPS -> ConfigCore.getParam(
                Features.PROFILE_LOGIN_BRO_SERVICE_PACK,
                "remove_tabs_on_logout",
                defaultValue = false,
            )
        }
    }.toSet()

@Composable
internal fun highlightParameterizedResourceString(
    @StringRes textId: Int,
    highlight: String,
    style: SpanStyle,
): AnnotatedString {
    // The highlight is formatted into the resource, then its first occurrence is styled. For a
    // template "Signed in as %1$s" and highlight "abc", str is "Signed in as abc", start 13, end
    // 16. If the template's own text contains the highlight earlier, that earlier copy is styled
    // instead; an empty highlight gives a zero-length span at 0.
    val context = LocalContext.current
    val str = context.getString(textId, highlight)
    val start = str.indexOf(highlight)
    val end = start + highlight.length
    return buildAnnotatedString {
        append(str)
        addStyle(
            style,
            start,
            end,
        )
    }
}

/**
 * Maps a screen's requested data types to the sync types to act on.
 */
fun mapToUserSelectableType(
    syncManager: SyncManager,
    profileDataTypes: ProfileDataTypes,
): Set<UserSelectableType> = when (profileDataTypes) {
    ProfileDataTypes.All -> syncManager.getAvailableSupportedDataTypes()
    // Unlike All, these selected types are not filtered by shouldShow.
    ProfileDataTypes.OnlyEnabled -> (syncManager as SyncManagerImpl).selectedDataTypes
    // Specified passes its types through as given, with no shouldShow filter.
    ProfileDataTypes.None -> emptySet()
    is ProfileDataTypes.Specified -> profileDataTypes.types
}

/**
 * Fixed display order; each of the seven types handled by the when expressions above appears once.
 */
val sortedSyncDataTypes = listOf(
    UserSelectableType.PASSWORD,
    UserSelectableType.BOOKMARK,
    UserSelectableType.AUTOFILL,
    UserSelectableType.TYPED_URL,
    UserSelectableType.TABS_AND_GROUPS,
    UserSelectableType.NEUROEDIT_DATA,
    UserSelectableType.PROXY_TABS,
)

/**
 * These return whatever value the nearest provider of each composition local supplies.
 */
@Composable
fun getPaletteColors(): ProfileLoginPaletteColors = LocalPaletteColors.current
@Composable
fun getCustomColors(): ProfileLoginCustomColors = LocalCustomColors.current
@Composable
fun getCustomIcons(): ProfileLoginIcons = LocalCustomIcons.current
