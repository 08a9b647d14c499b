/*
 * Builds the settings screen in Jetpack Compose. SettingsScreen collects the settings and theme
 * view models' flows into Compose state and hands plain values and callbacks down to
 * SettingsContent, which draws one card per entry of the view model's section list. Clicks in the
 * cards go back up as a SettingsItem to settingsViewModel.onSettingsClick, with two exceptions:
 * theme tiles go to ThemeViewModel.setTheme, and the local-restore row opens the system file
 * picker directly. Snackbars, confirmation dialogs and file pickers are driven by view model
 * state, and their results return to the view model together with the activity.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.yandex.auth.authenticator.library.di.keyViewModel
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.backup.BackupCoordinator
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.LocalActivity
import com.yandex.auth.authenticator.library.ui.components.controls.ConfirmationDialog
import com.yandex.auth.authenticator.library.ui.components.controls.KeyBackHandler
import com.yandex.auth.authenticator.library.ui.components.controls.KeyScaffold
import com.yandex.auth.authenticator.library.ui.components.controls.StatusBar
import com.yandex.auth.authenticator.library.ui.components.controls.rememberKeyScaffoldState
import com.yandex.auth.authenticator.library.ui.utils.resources
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.SettingsScreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.SettingsScreenViewModel.SettingsItem
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.SettingsScreenViewModel.SettingsSection
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel
import com.yandex.auth.authenticator.ui.items.AppTheme
import com.yandex.pay.base.api.YPay

/**
 * Entry point of the screen. The default settingsViewModel comes from keyViewModel and is built
 * from coordinator by the factory call below; coordinator is used only in that default, so a
 * caller that passes its own view model skips it. Everything shown comes from view model flows
 * collected with the lifecycle, so collection pauses while the screen is below the started state.
 */
@Composable
fun SettingsScreen(
    modifier: Modifier = Modifier,
    themeViewModel: ThemeViewModel,
    coordinator: BackupCoordinator,
    settingsViewModel: SettingsScreenViewModel = keyViewModel {
        settingsScreenViewModel.create(coordinator)
    },
) {
    // The cast throws if the host is not a FragmentActivity. The activity is passed to the view
    // model for settings clicks and dialog results, and its application context is used when
    // saving a backup.
    val activity = LocalActivity.current as FragmentActivity
    val selectedTheme = themeViewModel.state.collectAsStateWithLifecycle()
    // The section list decides which cards SettingsContent draws and in what order; it is read
    // directly rather than collected as a flow.
    val settingsSections = settingsViewModel.settingsSections
    val isCreateBackupButtonEnabled =
        settingsViewModel.createBackupButtonEnabled.collectAsStateWithLifecycle()
    val dataProtectionType = settingsViewModel.dataProtectionType.collectAsStateWithLifecycle()
    // derivedStateOf narrows the collected protection type to one flag, so readers recompose only
    // when that flag flips, not on every new protection value; remember keeps the derived state
    // across recompositions.
    val isMasterPasswordSet = remember {
        derivedStateOf { dataProtectionType.value.isMasterPasswordSet }
    }
    val isDeviceProtectionOn = remember {
        derivedStateOf { dataProtectionType.value.isDeviceProtectionSet }
    }
    val isTimeShiftApplied = settingsViewModel.isTimeShiftApplied.collectAsStateWithLifecycle()
    // The view model's loading flag. While it is true the device-protection toggle is drawn
    // disabled, through deviceProtectionEnabled below.
    val isTimeShiftBeingChanged = settingsViewModel.isLoading.collectAsStateWithLifecycle()
    val scaffoldState = rememberKeyScaffoldState()
    // This flow needs an initial value, so the state starts as null, which the effect below
    // ignores.
    val snackbarSignal = settingsViewModel.snackbarSignal.collectAsStateWithLifecycle(initialValue = null)
    // Keyed on the signal, so the effect restarts for each new value. showSnackbar suspends until
    // the snackbar is dismissed, and only then is onSnackBarShown called. If a new signal arrives
    // first, the running coroutine is cancelled and onSnackBarShown is not called for the old one.
    LaunchedEffect(snackbarSignal.value) {
        snackbarSignal.value?.let { snackBarData ->
            scaffoldState.snackbarHostState.showSnackbar(snackBarData)
            settingsViewModel.onSnackBarShown()
        }
    }
    // A non-null dialog state shows a ConfirmationDialog; null shows none.
    val dialogs = settingsViewModel.dialogs.collectAsStateWithLifecycle()
    // The picker returns null when the user backs out, and that null is still handed to
    // restoreFromBackupFile. This launcher is opened from the backup card with a text/plain
    // filter.
    val selectFileLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.GetContent()) { uri ->
            settingsViewModel.restoreFromBackupFile(uri)
        }
    // CreateDocument's launch input is the suggested file name. The launcher is not opened here:
    // it is passed to the view model through onDialogResult, which decides when to open it. A
    // cancelled save, with a null uri, is dropped.
    val saveFileLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.CreateDocument("text/plain")
        ) { uri ->
            uri?.let {
                settingsViewModel.saveBackupToUri(activity.applicationContext, uri)
            }
        }
    // The descriptor's type is cast to DialogType, which throws if a dialog of another type is
    // ever emitted. activity and saveFileLauncher go along so the view model can act on the
    // answer.
    dialogs.value?.let { state ->
        ConfirmationDialog(
            descriptor = state,
            onResult = { confirmed ->
                settingsViewModel.onDialogResult(
                    activity,
                    saveFileLauncher,
                    state.type as SettingsScreenViewModel.DialogType,
                    confirmed
                )
            }
        )
    }
    KeyBackHandler {
        settingsViewModel.onBack()
    }
    StatusBar {
        // safeDrawingPadding keeps the scaffold clear of system bars and cutouts; the top bar slot
        // is left empty.
        KeyScaffold(
            modifier = modifier
                .fillMaxWidth()
                .safeDrawingPadding(),
            scaffoldState = scaffoldState,
            topBar = { },
            backgroundColor = ExtendedTheme.colors.sheetBackground,
            content = {
                SettingsContent(
                    scrollState = rememberScrollState(),
                    settingsSections = settingsSections,
                    selectedTheme = selectedTheme.value,
                    isCreateBackupButtonEnabled = isCreateBackupButtonEnabled.value,
                    isMasterPasswordSet = isMasterPasswordSet.value,
                    isDeviceProtectionOn = isDeviceProtectionOn.value,
                    deviceProtectionEnabled = !isTimeShiftBeingChanged.value,
                    isShiftApplied = isTimeShiftApplied.value,
                    selectFileLauncher = selectFileLauncher,
                    onThemeClick = { themeViewModel.setTheme(it) },
                    onSettingClick = { settingsViewModel.onSettingsClick(activity, it) }
                )
            }
        )
    }
}

/**
 * Card with one tile per app theme. The tile whose theme equals the current one shows the checked
 * icon and is marked selected for accessibility. Clicking a tile reports its theme through
 * onThemeClick even when that theme is already selected.
 */
@Composable
private fun AppThemeSettingsContent(
    theme: AppTheme,
    shape: Shape,
    onThemeClick: (theme: AppTheme) -> Unit,
) {
    // Horizontal and bottom padding only. The top edge has none, unlike the other cards, which use
    // 24dp on every side.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = ExtendedTheme.colors.genericBackground,
                shape = shape
            )
            .padding(horizontal = 24.dp)
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.yandex_key_settings_app_theme),
            style = ExtendedTheme.textStyles.mediumTitle,
            color = ExtendedTheme.colors.primaryText,
            modifier = Modifier.semantics { },
        )
        // Each tile has weight 1f, so the three tiles share the row width equally, a third each.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            ThemeItemContent(
                item = AppTheme.SYSTEM,
                selected = theme == AppTheme.SYSTEM,
                onClick = { onThemeClick(it) },
                modifier = Modifier
                    .weight(1f)
                    .semantics {
                        // Mirrors the visible check mark in the semantics tree so accessibility
                        // services report which theme is chosen.
                        selected = theme == AppTheme.SYSTEM
                    },
            )
            ThemeItemContent(
                item = AppTheme.LIGHT,
                selected = theme == AppTheme.LIGHT,
                onClick = { onThemeClick(it) },
                modifier = Modifier
                    .weight(1f)
                    .semantics {
                        selected = theme == AppTheme.LIGHT
                    },
            )
            ThemeItemContent(
                item = AppTheme.DARK,
                selected = theme == AppTheme.DARK,
                onClick = { onThemeClick(it) },
                modifier = Modifier
                    .weight(1f)
                    .semantics {
                        selected = theme == AppTheme.DARK
                    },
            )
        }
    }
}

/**
 * Backup card. Both create rows follow the same flag: when it is false they show the DISABLED
 * variants of their items and ignore clicks. The two restore rows are always enabled.
 */
@Composable
private fun BackupSettingsContent(
    modifier: Modifier = Modifier,
    isCreateBackupButtonEnabled: Boolean,
    backgroundShape: Shape,
    onSettingClick: (setting: SettingsItem) -> Unit,
    selectFileLauncher: ManagedActivityResultLauncher<String, Uri?>,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = ExtendedTheme.colors.genericBackground,
                shape = backgroundShape
            )
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.yandex_key_settings_backup_title),
            style = ExtendedTheme.textStyles.mediumTitle,
            color = ExtendedTheme.colors.primaryText,
            modifier = Modifier.semantics { },
        )
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The item itself changes with the flag, not just its look. Disabled rows never fire,
            // so only the ENABLED variants ever reach onSettingClick from this card.
            SettingsItemContent(
                item = if (isCreateBackupButtonEnabled)
                    SettingsItem.CREATE_BACKUP_ENABLED
                else
                    SettingsItem.CREATE_BACKUP_DISABLED,
                enabled = isCreateBackupButtonEnabled,
                onClick = { onSettingClick(it) },
            )
            SettingsItemContent(
                item = if (isCreateBackupButtonEnabled)
                    SettingsItem.CREATE_LOCAL_BACKUP_ENABLED
                else
                    SettingsItem.CREATE_LOCAL_BACKUP_DISABLED,
                enabled = isCreateBackupButtonEnabled,
                onClick = { onSettingClick(it) },
            )
            Divider(startIndent = 60.dp)
            SettingsItemContent(
                item = SettingsItem.RESTORE_BACKUP,
                onClick = { onSettingClick(it) },
            )
            // This row does not go through onSettingClick. It opens the system content picker
            // filtered to text/plain, and the chosen uri reaches restoreFromBackupFile through the
            // launcher callback in SettingsScreen.
            SettingsItemContent(
                item = SettingsItem.RESTORE_LOCAL_BACKUP,
                onClick = { selectFileLauncher.launch("text/plain") },
            )
            Text(
                text = stringResource(R.string.yandex_key_settings_backup_disclaimer),
                style = ExtendedTheme.textStyles.cellSubtitle,
                color = ExtendedTheme.colors.subtitleText,
                modifier = Modifier.padding(top = 8.dp)
            )
        }
    }
}

/**
 * Untitled card with the FAQ and About rows, each passing its item to onSettingClick.
 */
@Composable
private fun FaqSettingsContent(
    modifier: Modifier = Modifier,
    backgroundShape: Shape,
    onSettingClick: (setting: SettingsItem) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = ExtendedTheme.colors.genericBackground,
                shape = backgroundShape
            )
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        SettingsItemContent(
            item = SettingsItem.FAQ,
            onClick = { onSettingClick(it) },
        )
        Divider(startIndent = 60.dp)
        SettingsItemContent(
            item = SettingsItem.ABOUT,
            onClick = { onSettingClick(it) },
        )
    }
}

/**
 * Titled card with a single manage-accounts row whose click is passed on as MANAGE_ACCOUNTS.
 */
@Composable
private fun ManageAccountsContent(
    modifier: Modifier = Modifier,
    backgroundShape: Shape,
    onManageAccountsClick: (setting: SettingsItem) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = ExtendedTheme.colors.genericBackground,
                shape = backgroundShape
            )
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.yandex_key_settings_accounts_title),
            style = ExtendedTheme.textStyles.mediumTitle,
            color = ExtendedTheme.colors.primaryText,
            modifier = Modifier.semantics { },
        )
        SettingsItemContent(
            item = SettingsItem.MANAGE_ACCOUNTS,
            onClick = { onManageAccountsClick(it) },
        )
    }
}

/**
 * Generic card with the same background, 24dp padding and 8dp spacing as the specific cards. It
 * shows a title only when a string resource id is given. Because the function is inline, its
 * content lambda is inlined at the call site.
 */
@Composable
private inline fun Section(
    modifier: Modifier = Modifier,
    title: Int? = null,
    backgroundShape: Shape,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = ExtendedTheme.colors.genericBackground,
                shape = backgroundShape
            )
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // A null title skips the heading, so content starts right at the top padding.
        title?.let {
            Text(
                text = stringResource(title),
                style = ExtendedTheme.textStyles.mediumTitle,
                color = ExtendedTheme.colors.primaryText,
                modifier = Modifier.semantics { },
            )
        }
        content()
    }
}

/**
 * Security card holding the device-protection toggle and a master-password row whose item depends
 * on whether a password already exists.
 */
@Composable
private fun SecurityContents(
    modifier: Modifier = Modifier,
    backgroundShape: Shape,
    isMasterPasswordSet: Boolean,
    isDeviceProtectionOn: Boolean,
    deviceProtectionEnabled: Boolean,
    onClick: (setting: SettingsItem) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = ExtendedTheme.colors.genericBackground,
                shape = backgroundShape
            )
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.yandex_key_settings_security_title),
            style = ExtendedTheme.textStyles.mediumTitle,
            color = ExtendedTheme.colors.primaryText,
            modifier = Modifier.semantics { },
        )
        // deviceProtectionEnabled is the negated loading flag from SettingsScreen, so the toggle
        // cannot be tapped while that operation runs.
        SettingsItemContentToggle(
            item = SettingsItem.TOGGLE_DEVICE_PROTECTION,
            isOn = isDeviceProtectionOn,
            enabled = deviceProtectionEnabled,
            onClick = { onClick(it) }
        )
        Divider(startIndent = 60.dp)
        // With a password set the row offers CHANGE_MASTER_PASSWORD, otherwise
        // SETUP_MASTER_PASSWORD. The click handler receives whichever item is shown.
        SettingsItemContent(
            item = if (isMasterPasswordSet)
                SettingsItem.CHANGE_MASTER_PASSWORD
            else
                SettingsItem.SETUP_MASTER_PASSWORD,
            onClick = { onClick(it) },
        )
    }
}

/**
 * Time-shift card with a toggle whose state comes from isTimeShiftApplied and a row for
 * UPDATE_SERVER_TIME_SHIFT. The toggle is always enabled here.
 */
@Composable
private fun ServerTimeShiftContent(
    modifier: Modifier = Modifier,
    backgroundShape: Shape,
    isShiftApplicationOn: Boolean,
    onSettingsClick: (setting: SettingsItem) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = ExtendedTheme.colors.genericBackground,
                shape = backgroundShape
            )
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.yandex_key_settings_server_time_shift_title),
            style = ExtendedTheme.textStyles.mediumTitle,
            color = ExtendedTheme.colors.primaryText,
            modifier = Modifier.semantics { },
        )
        SettingsItemContentToggle(
            item = SettingsItem.TOGGLE_TIME_SHIFT_APPLICATION,
            isOn = isShiftApplicationOn,
            enabled = true,
            onClick = { onSettingsClick(it) }
        )
        Divider(startIndent = 60.dp)
        SettingsItemContent(
            item = SettingsItem.UPDATE_SERVER_TIME_SHIFT,
            onClick = { onSettingsClick(it) },
        )
    }
}

/**
 * Theme tile made of a preview image, a label and a check icon. item.resources is destructured
 * into the image and title resource ids. The image and the icon have no content description, so
 * the label is the text accessibility reads.
 */
@Composable
private fun ThemeItemContent(
    modifier: Modifier,
    item: AppTheme,
    selected: Boolean,
    onClick: (theme: AppTheme) -> Unit,
) {
    val (imageRes, titleRes) = item.resources
    // clip comes before clickable, so the press ripple is bounded by the rounded shape. The
    // padding after clickable lies inside the tappable area.
    Column(
        modifier = modifier
            .clip(ExtendedTheme.shapes.tinyRoundRect)
            .clickable(onClick = {
                onClick(item)
            })
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(imageRes), contentDescription = null
        )
        Text(
            text = stringResource(id = titleRes),
            style = ExtendedTheme.textStyles.avatarBrickTitle,
            color = ExtendedTheme.colors.primaryText,
            modifier = Modifier.padding(vertical = 12.dp)
        )
        Icon(
            painter = painterResource(
                id = if (selected) R.drawable.yandex_key_ic_checkbox_on
                else R.drawable.yandex_key_ic_checkbox_off
            ),
            contentDescription = null,
            tint = ExtendedTheme.colors.buttonIconTintColorDark
        )
    }
}

/**
 * Chooses a card outline from a position. SettingsContent passes the section count as lastIndex,
 * so lastIndex - 1 is the final position. With 3 sections: 0 gets upsideDownSheet, 1 gets
 * largeRoundRect and 2 gets sheet. With 2 sections: 0 gets upsideDownSheet and 1 gets sheet.
 */
@Composable
private fun getSettingsShape(index: Int, lastIndex: Int): Shape {
    // With one section, index 0 equals both 0 and lastIndex - 1, and the when below would pick
    // upsideDownSheet. This check gives that single card largeRoundRect instead.
    if (lastIndex == 1) {
        return ExtendedTheme.shapes.largeRoundRect
    }
    return when (index) {
        0 -> ExtendedTheme.shapes.upsideDownSheet
        lastIndex - 1 -> ExtendedTheme.shapes.sheet
        else -> ExtendedTheme.shapes.largeRoundRect
    }
}

/**
 * Renders the whole settings list from values and callbacks supplied by the caller. It holds no
 * state of its own, and sections are drawn in list order inside a scrolling column.
 */
@Composable
internal fun SettingsContent(
    scrollState: ScrollState,
    settingsSections: List<SettingsSection>,
    selectedTheme: AppTheme,
    isCreateBackupButtonEnabled: Boolean,
    isMasterPasswordSet: Boolean,
    isDeviceProtectionOn: Boolean,
    deviceProtectionEnabled: Boolean,
    isShiftApplied: Boolean,
    onThemeClick: (theme: AppTheme) -> Unit,
    onSettingClick: (setting: SettingsItem) -> Unit,
    selectFileLauncher: ManagedActivityResultLauncher<String, Uri?>,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only this inner column scrolls, and 6dp gaps separate the cards.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The shape uses the position in the full list, including sections the when below
            // skips. A skipped first or last section therefore still takes the first or last
            // shape, and its neighbour does not.
            settingsSections.forEachIndexed { index, section ->
                val backgroundShape = getSettingsShape(index, settingsSections.size)
                // Sections without a branch here fall to else and draw nothing.
                when (section) {
                    SettingsSection.APP_THEME -> AppThemeSettingsContent(
                        theme = selectedTheme,
                        shape = backgroundShape,
                        onThemeClick = onThemeClick,
                    )

                    SettingsSection.FAQ -> FaqSettingsContent(
                        backgroundShape = backgroundShape,
                        onSettingClick = onSettingClick,
                    )

                    SettingsSection.MANAGE_ACCOUNTS -> ManageAccountsContent(
                        backgroundShape = backgroundShape,
                        onManageAccountsClick = onSettingClick,
                    )

                    SettingsSection.BACKUP -> BackupSettingsContent(
                        isCreateBackupButtonEnabled = isCreateBackupButtonEnabled,
                        backgroundShape = backgroundShape,
                        onSettingClick = onSettingClick,
                        selectFileLauncher = selectFileLauncher,
                    )

                    SettingsSection.SECURITY -> SecurityContents(
                        backgroundShape = backgroundShape,
                        isMasterPasswordSet = isMasterPasswordSet,
                        isDeviceProtectionOn = isDeviceProtectionOn,
                        deviceProtectionEnabled = deviceProtectionEnabled,
                        onClick = { onSettingClick(it) }
                    )

                    SettingsSection.SERVER_TIME_SHIFT -> ServerTimeShiftContent(
                        backgroundShape = backgroundShape,
                        isShiftApplicationOn = isShiftApplied,
                        onSettingsClick = { onSettingClick(it) }
                    )

                    else -> Unit
                }
            }
        }
        // The scrolling column takes only its content height. This spacer fills the height left
        // below it with the card background color.
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    shape = RectangleShape,
                    color = ExtendedTheme.colors.genericBackground,
                ),
        )
    }
}

/**
 * Switch-style row. The whole row is the click target and reports item. The Switch inside has no
 * onCheckedChange, so it only displays isOn and never changes it; a new state must come back from
 * the caller. mergeDescendants with the Switch role and selected = isOn makes accessibility treat
 * the row as one switch.
 */
@Composable
private fun SettingsItemContentToggle(
    item: SettingsItem,
    isOn: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (setting: SettingsItem) -> Unit
) {
    // Despite its name, this string is used only as the visible title text.
    val contentDescription = stringResource(id = item.titleRes)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(ExtendedTheme.shapes.tinyRoundRect)
            .clickable(
                enabled = enabled,
                onClick = {
                    if (enabled) {
                        // Both the clickable flag and this check require enabled before onClick
                        // runs.
                        onClick(item)
                    }
                }
            )
            .padding(vertical = 8.dp)
            .semantics(mergeDescendants = true) {
                role = Role.Switch
                selected = isOn
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The icon's background and tint switch to the disabled colors when enabled is false. It
        // has no content description, which leaves the title as the row's spoken text.
        Icon(
            painter = painterResource(id = item.logoRes),
            contentDescription = null,
            modifier = Modifier
                .background(
                    if (enabled) {
                        ExtendedTheme.colors.secondaryActionButtonBackground
                    } else {
                        ExtendedTheme.colors.secondaryActionButtonBackgroundDisabled
                    },
                    shape = ExtendedTheme.shapes.tinyRoundRect
                ),
            tint = if (enabled) {
                ExtendedTheme.colors.buttonIconTintColorDark
            } else {
                ExtendedTheme.colors.buttonIconTintColorDarkDisabled
            }
        )
        Spacer(Modifier.size(16.dp))
        // Within this row the text column takes the remaining width through weight(1f), which
        // pushes the Switch to the end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = contentDescription,
                    color = if (enabled) {
                        ExtendedTheme.colors.primaryText
                    } else {
                        ExtendedTheme.colors.disabledText
                    },
                    style = ExtendedTheme.textStyles.standardText,
                )
                // The subtitle is optional; without subtitleRes only the title line is drawn.
                item.subtitleRes?.let {
                    Text(
                        text = stringResource(id = it),
                        color = if (enabled) {
                            ExtendedTheme.colors.subtitleText
                        } else {
                            ExtendedTheme.colors.disabledText
                        },
                        style = ExtendedTheme.textStyles.cellSubtitle,
                    )
                }
            }
            // enabled greys the Switch out to match the rest of the row.
            Switch(
                checked = isOn,
                onCheckedChange = null,
                enabled = enabled,
                colors = YPay.colors(
                    checkedThumbColor = ExtendedTheme.colors.switchThumbCheckedColor,
                    checkedTrackColor = ExtendedTheme.colors.brand,
                    uncheckedThumbColor = ExtendedTheme.colors.switchThumbUncheckedColor,
                ),
            )
        }
    }
}

/**
 * Plain action row with the same icon, title and subtitle layout as the toggle row but no Switch.
 * Disabled rows stay visible, use the disabled colors and ignore clicks. Unlike the other rows in
 * this file, the function is public.
 */
@Composable
fun SettingsItemContent(
    item: SettingsItem,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (setting: SettingsItem) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(ExtendedTheme.shapes.tinyRoundRect)
            .clickable(
                enabled = enabled,
                onClick = {
                    if (enabled) {
                        onClick(item)
                    }
                }
            )
            .semantics { }
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Icon(
            painter = painterResource(id = item.logoRes),
            contentDescription = null,
            modifier = Modifier
                .background(
                    if (enabled) {
                        ExtendedTheme.colors.secondaryActionButtonBackground
                    } else {
                        ExtendedTheme.colors.secondaryActionButtonBackgroundDisabled
                    },
                    shape = ExtendedTheme.shapes.tinyRoundRect
                ),
            tint = if (enabled) {
                ExtendedTheme.colors.buttonIconTintColorDark
            } else {
                ExtendedTheme.colors.buttonIconTintColorDarkDisabled
            }
        )
        Spacer(Modifier.size(16.dp))
        // This text column has no weight, so it takes only the width its text needs.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(item.titleRes),
                color = if (enabled) {
                    ExtendedTheme.colors.primaryText
                } else {
                    ExtendedTheme.colors.disabledText
                },
                style = ExtendedTheme.textStyles.standardText,
            )
            // Rows without subtitleRes show the title alone.
            item.subtitleRes?.let {
                Text(
                    text = stringResource(id = it),
                    color = if (enabled) {
                        ExtendedTheme.colors.subtitleText
                    } else {
                        ExtendedTheme.colors.disabledText
                    },
                    style = ExtendedTheme.textStyles.cellSubtitle,
                )
            }
        }
    }
}
