/*
 * Builds the account management screen. ManageAccountsScreen collects the screen view model's
 * flows for sheet state, alert dialog, snackbar notifications and the unbound-accounts switch, and
 * wraps the scaffold content in a modal bottom sheet whose account details come from a second view
 * model. ManageAccountsScreenItems lays out one lazy list: a header, key accounts that can be
 * dragged, an add button, a passport section whose rows cannot be dragged, a login button and a
 * toggle. Drag positions are shifted past the header and reported twice, as transient moves while
 * dragging and as a commit on drop. ListButton, ListToggle and Header draw the shared row styles.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.LocalPassportLoginImplementationOwner
import com.yandex.auth.authenticator.library.ui.components.LocalSettings
import com.yandex.auth.authenticator.library.ui.components.LocalViewModelsComponent
import com.yandex.auth.authenticator.library.ui.components.controls.AccessoryType
import com.yandex.auth.authenticator.library.ui.components.controls.AccountListItem
import com.yandex.auth.authenticator.library.ui.components.controls.ConfirmationDialog
import com.yandex.auth.authenticator.library.ui.components.controls.KeyBackHandler
import com.yandex.auth.authenticator.library.ui.components.controls.ModalBottomSheetContainer
import com.yandex.auth.authenticator.library.ui.components.controls.StatusBar
import com.yandex.auth.authenticator.library.ui.components.controls.rememberKeyScaffoldState
import com.yandex.auth.authenticator.library.ui.utils.isDark
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.AccountDetailsSheetViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ManageAccountsScreenViewModel
import com.yandex.auth.authenticator.ui.items.AccountListUiItem
import org.burnoutcrew.reorderable.ItemPosition
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.detectReorderAfterLongPress
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import org.burnoutcrew.reorderable.reorderable
import androidx.compose.ui.platform.LocalContext
import com.yandex.auth.authenticator.library.ui.utils.toSnackbarData
import kotlinx.coroutines.flow.map

/**
 * Both default view models are built through viewModel factory lambdas taken from
 * LocalViewModelsComponent. The details view model is created from the screen view model, so the
 * two share this screen's owner and are kept across recompositions by the viewModel call.
 */
@Composable
fun ManageAccountsScreen(
    modifier: Modifier = Modifier,
    viewModel: ManageAccountsScreenViewModel = LocalViewModelsComponent.current.let { viewModelsComponent ->
        viewModel { viewModelsComponent.manageAccountsScreenViewModel }
    },
    accountDetailsViewModel: AccountDetailsSheetViewModel = LocalViewModelsComponent.current.let { viewModelsComponent ->
        viewModel { viewModelsComponent.accountDetailsSheetViewModel.create(viewModel, false) }
    }
) {
    // The back key goes to the view model instead of straight to navigation.
    KeyBackHandler { viewModel.onBack() }
    val keyAccounts = viewModel.boundItems
    val passportAccounts = viewModel.unboundItems
    val sheetState by viewModel.modalPanelState.collectAsStateWithLifecycle()
    // The initial value is null, so nothing is shown on first composition.
    // The view model publishes notifications; each is shown as its snackbar.
    val resources = LocalContext.current.resources
    // Keying remember on viewModel keeps the same mapped flow across recompositions. A new flow on
    // every pass would restart collection and could drop a pending notification. The resources
    // object is captured only when the key changes.
    val snackbarData = remember(viewModel) { viewModel.snackbarSignal.map { it.toSnackbarData(resources) } }
        .collectAsStateWithLifecycle(null)
    val alertDialog by viewModel.alertDialog.collectAsStateWithLifecycle()
    val showPassportUnboundAccounts = viewModel.showPassportUnboundAccounts.collectAsStateWithLifecycle()
    val scaffoldState = rememberKeyScaffoldState()
    val passportLoginImplementation =
        LocalPassportLoginImplementationOwner.current.passportLoginImplementation
    val isDark = isDark(LocalSettings.current.appTheme)
    // The effect is keyed on the snackbar value, so each new notification cancels any snackbar
    // still being awaited and starts again. If an equal value is emitted twice in a row, the key
    // does not change and nothing is shown again. onSnackbarShown runs before showSnackbar because
    // showSnackbar suspends until the snackbar is dismissed or times out, so the acknowledgement
    // would otherwise wait that long.
    LaunchedEffect(snackbarData.value) {
        snackbarData.value?.let { data ->
            viewModel.onSnackbarShown()
            scaffoldState.snackbarHostState.showSnackbar(data)
        }
    }
    // Keyed on Unit, so onAppear runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.onAppear()
    }
    // onConfirmValueChange always returns false, so a swipe or outside tap never changes the sheet
    // itself. The details view model is told about the attempt, and the sheet opens or closes only
    // when sheetState becomes non-null or null.
    ModalBottomSheetContainer(
        isExpanded = sheetState != null,
        onConfirmValueChange = {
            accountDetailsViewModel.onConfirmSheetValueChange(it)
            false
        },
        sheetContent = {
            val panel = sheetState
            if (panel is ManageAccountsScreenViewModel.ModalPanel.AccountDetails) {
                // Each time the sheet content composes with an AccountDetails panel, the details
                // view model is pointed at that panel's id and possiblePin is reset to null before
                // the sheet is drawn.
                accountDetailsViewModel.id.value = panel.id
                accountDetailsViewModel.possiblePin.value = null

                AccountDetailsSheet(accountDetailsViewModel)
            }
        }
    ) {
        StatusBar {
            // ManageAccountsScaffoldContent returns a composable lambda. The trailing () invokes
            // it right away inside StatusBar.
            ManageAccountsScaffoldContent(
                modifier,
                scaffoldState,
                viewModel,
                keyAccounts,
                passportAccounts,
                showPassportUnboundAccounts,
                passportLoginImplementation,
                isDark
            )()
        }
    }
    // The dialog is shown only while alertDialog is non-null. The user's choice is sent back as a
    // Boolean, and the view model decides whether to clear the dialog.
    alertDialog?.let {
        ConfirmationDialog(
            descriptor = it,
            completion = { confirmed -> viewModel.onPassportUnboundAccountDialogAction(confirmed) }
        )
    }
}

/**
 * Index 0 of the list is the header, so key accounts sit at list indices 1 to n. For example,
 * dragging the second key account above the first gives list positions 2 to 1, and the callbacks
 * receive 1 to 0, which are positions in keyAccounts.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ManageAccountsScreenItems(
    modifier: Modifier = Modifier,
    keyAccounts: List<AccountListUiItem>,
    passportAccounts: List<AccountListUiItem.Passport>,
    showPassportUnboundAccounts: Boolean,
    onKeyAccountClick: (AccountListUiItem) -> Unit,
    onAddAccountClick: () -> Unit,
    onLoginClick: () -> Unit,
    onShowPassportUnboundAccountsClick: () -> Unit,
    onTransientRelocate: (from: Int, to: Int) -> Unit,
    onCommitRelocate: (from: Int, to: Int) -> Unit
) {
    // list positions are shifted by one because of the header item
    val onMove = remember(onTransientRelocate) {
        { from: ItemPosition, to: ItemPosition ->
            onTransientRelocate(from.index - 1, to.index - 1)
        }
    }
    // Remembered against the callback, like onMove, so the reorder state gets the same lambda
    // until the caller passes a new one.
    val onDrop = remember(onCommitRelocate) {
        { from: Int, to: Int ->
            onCommitRelocate(from - 1, to - 1)
        }
    }
    // onMove fires for every swap during a drag, which lets the caller reorder its list live.
    // onDragEnd fires once at release with the start and end indices, so the caller can persist
    // the final order.
    val reorderState = rememberReorderableLazyListState(
        onMove = onMove,
        onDragEnd = onDrop,
    )
    // A long press on any row starts a drag, and reorderable handles the moves. The list uses
    // reorderState.listState so the library can map pointer offsets to item positions.
    LazyColumn(
        modifier = modifier
            .reorderable(reorderState)
            .detectReorderAfterLongPress(reorderState),
        state = reorderState.listState,
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        item { Header(R.string.passport_manage_accounts_header, R.string.passport_manage_accounts_subtitle) }
        // The same id key is given to items and to ReorderableItem. The two must match for the
        // dragged item to be tracked. The cell content is a composable lambda called directly with
        // the item scope, the drag flag, the current composer and 0.
        items(keyAccounts, key = { it.id.asKey }) { keyAccount ->
            ReorderableItem(
                reorderableState = reorderState,
                key = keyAccount.id.asKey,
                modifier = Modifier.padding(horizontal = 24.dp)
            ) { isDragging ->
                AccountCellSurfaceContent(keyAccount, onKeyAccountClick)(this, isDragging, currentComposer, 0)
            }
        }
        // The 16dp top gap is added only when there are key accounts. With an empty list, the
        // button sits right under the header's 24dp bottom padding.
        item {
            ListButton(
                text = R.string.authenticator_add_qr,
                icon = R.drawable.ic_add_24,
                addTopPadding = keyAccounts.isNotEmpty(),
                onClick = onAddAccountClick
            )
        }
        // Separates the two sections with 24dp on top of the list's 6dp item spacing.
        item {
            Spacer(modifier = Modifier.height(24.dp))
        }
        item {
            Header(R.string.passport_accounts_subheader, R.string.passport_drag_to_swap)
        }
        // These rows cannot be dragged. animateItem, with fades off, animates their moves when the
        // passport list changes order.
        items(passportAccounts, key = { it.id.asKey }) { passportAccount ->
            AccountListItem(
                item = passportAccount,
                modifier = Modifier.animateItem(fadeInSpec = null, fadeOutSpec = null).padding(horizontal = 24.dp),
                type = AccessoryType.ID,
                enabled = false,
                onClick = null,
                onLongClick = null
            )
        }
        // Opens login, mirroring the add button above. Its top gap depends on whether any passport
        // accounts are listed.
        item {
            ListButton(
                text = R.string.passport_add_qr,
                icon = R.drawable.ic_add_24,
                addTopPadding = passportAccounts.isNotEmpty(),
                onClick = onLoginClick
            )
        }
        // The switch state comes from showPassportUnboundAccounts. A tap only reports the click,
        // and the view model may answer with the confirmation dialog handled in
        // ManageAccountsScreen.
        item {
            ListToggle(
                text = R.string.authenticator_pref_passport_unbound_accounts,
                icon = R.drawable.ic_visible_account_16_24,
                isOn = showPassportUnboundAccounts,
                onClick = onShowPassportUnboundAccountsClick
            )
        }
    }
}

/**
 * Padding is applied before height, clip and clickable. The outer 16dp top and 24dp side insets
 * therefore stay outside the 56dp tappable area, and the ripple is clipped to the rounded shape.
 * The row carries the Button role for accessibility.
 */
@Composable
internal fun ListButton(
    @StringRes text: Int,
    @DrawableRes icon: Int,
    addTopPadding: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .padding(top = if (addTopPadding) 16.dp else 0.dp)
            .padding(horizontal = 24.dp)
            .height(56.dp)
            .fillMaxWidth()
            .clip(ExtendedTheme.shapes.tinyRoundRect)
            .clickable(onClick = onClick)
            .semantics {
                role = Role.Button
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A 44dp rounded tile with a 24dp tinted icon. The icon has no content description because
        // the text beside it labels the row.
        Box(
            Modifier
                .background(
                    color = ExtendedTheme.colors.secondaryActionButtonBackground,
                    shape = ExtendedTheme.shapes.tinyRoundRect
                )
                .size(44.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = ExtendedTheme.colors.buttonIconTintColorDark
            )
        }
        Spacer(modifier = Modifier.size(16.dp))
        Text(
            text = stringResource(text),
            style = ExtendedTheme.textStyles.standardText,
            color = ExtendedTheme.colors.primaryText
        )
    }
}

/**
 * Same layout as ListButton, but the top gap is always 16dp and the role is Switch. The Switch
 * gets onCheckedChange = null, so it only shows isOn, and the row's clickable is the only input.
 * enabled is passed only to the Switch, not to the row's clickable.
 */
@Composable
internal fun ListToggle(
    @StringRes text: Int,
    @DrawableRes icon: Int,
    isOn: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .padding(top = 16.dp)
            .padding(horizontal = 24.dp)
            .height(56.dp)
            .fillMaxWidth()
            .clip(ExtendedTheme.shapes.tinyRoundRect)
            .clickable(onClick = onClick)
            .semantics {
                role = Role.Switch
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Box(
            Modifier
                .background(
                    color = ExtendedTheme.colors.secondaryActionButtonBackground,
                    shape = ExtendedTheme.shapes.tinyRoundRect
                )
                .size(44.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = ExtendedTheme.colors.buttonIconTintColorDark
            )
        }
        Spacer(modifier = Modifier.size(16.dp))
        // weight(1f) makes the text take the leftover width, which pins the Switch to the row's
        // end.
        Text(
            text = stringResource(text),
            style = ExtendedTheme.textStyles.standardText,
            color = ExtendedTheme.colors.primaryText,
            modifier = Modifier.weight(1f)
        )
        // Only the checked thumb, the checked track and the unchecked thumb are themed. Other
        // colors keep SwitchDefaults values.
        Switch(
            checked = isOn,
            onCheckedChange = null,
            enabled = enabled,
            colors = SwitchDefaults.colors(
                checkedThumbColor = ExtendedTheme.colors.switchThumbCheckedColor,
                checkedTrackColor = ExtendedTheme.colors.brand,
                uncheckedThumbColor = ExtendedTheme.colors.switchThumbUncheckedColor
            )
        )
    }
}

/**
 * Draws a title over a subtitle, both inset 24dp. The subtitle's 24dp bottom padding is the gap
 * below every section header.
 */
@Composable
internal fun Header(titleRes: Int, subtitleRes: Int) {
    Column(modifier = Modifier.padding(horizontal = 24.dp)) {
        Text(
            text = stringResource(titleRes),
            style = ExtendedTheme.textStyles.mediumTitle,
            color = ExtendedTheme.colors.primaryText,
        )
        Text(
            text = stringResource(subtitleRes),
            modifier = Modifier.padding(bottom = 24.dp, top = 8.dp),
            style = ExtendedTheme.textStyles.subtitle,
            color = ExtendedTheme.colors.primaryText,
        )
    }
}
