/*
 * Renders the authenticator's landing screen. The public entry point collects the view model's
 * flows and, by UI state, picks one of three private layouts: a spinner while loading, the account
 * list, or an empty state that offers adding an account or restoring from a backup file. Every
 * user action goes back to the view model as a method reference. Lifecycle hooks start and stop
 * polling and navigation-event listening in step with the host lifecycle. Confirmation and rating
 * dialogs are layered on top whenever their flows hold a non-null value.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.yandex.auth.authenticator.library.di.keyViewModel
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.backup.BackupCoordinator
import com.yandex.auth.authenticator.library.deps.EntryPointConfig
import com.yandex.auth.authenticator.library.ui.components.Constants
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.controls.ActionButton
import com.yandex.auth.authenticator.library.ui.components.controls.ConfirmationDialog
import com.yandex.auth.authenticator.library.ui.components.controls.KeyProgressIndicator
import com.yandex.auth.authenticator.library.ui.components.controls.LandingScaffold
import com.yandex.auth.authenticator.library.ui.components.controls.SnackbarData
import com.yandex.auth.authenticator.library.ui.components.controls.StatusBar
import com.yandex.auth.authenticator.library.ui.utils.LifecycleAwarePolling
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.LandingScreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.LandingScreenViewModel.UiState
import com.yandex.auth.authenticator.ui.items.AccountListUiItem
import com.yandex.iot.qr.presentation.ScanQrContract
import kotlin.math.max

/**
 * Stateful entry point. The default view model is built through keyViewModel from config, which
 * may be null, and coordinator. Everything below it receives only plain values and callbacks.
 */
@Composable
fun LandingScreen(
    modifier: Modifier = Modifier,
    lifecycle: Lifecycle,
    config: EntryPointConfig?,
    coordinator: BackupCoordinator,
    viewModel: LandingScreenViewModel = keyViewModel { landingScreenViewModel.create(config = config, coordinator = coordinator) },
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // changes made in the background show up only on return.
    val uiState by viewModel.states.collectAsStateWithLifecycle()
    val ratingDialogState by viewModel.ratingFlow.collectAsStateWithLifecycle()
    // Kept as a State rather than a delegated value because the scaffolds take
    // State<SnackbarData?>. The null initial value means no snackbar is shown until the first
    // emission.
    val snackbarSignal = viewModel.snackbarSignal.collectAsStateWithLifecycle(initialValue = null)
    val confirmation by viewModel.dialogs.collectAsStateWithLifecycle()

    // The launcher's raw result is cast to Uri? and handed to restoreFromBackupFile unchanged,
    // null included. It is started only from the empty layout's restore button.
    val selectFileLauncher = rememberLauncherForActivityResult(contract = ScanQrContract(2), onResult = { uri ->
        viewModel.restoreFromBackupFile(uri = uri as Uri?)
    })

    // The dialog stays composed for as long as the dialogs flow holds a descriptor, and it
    // disappears once the flow goes back to null.
    confirmation?.let {
        ConfirmationDialog(
            descriptor = it
        )
    }

    // Keyed on Unit, so onAppear runs once each time this screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.onAppear() }

    // Both helpers watch the same lifecycle: one drives the view model as a poller, the other
    // switches navigation-event listening on ON_START and ON_STOP.
    LifecycleAwarePolling(poller = viewModel, lifecycle = lifecycle)
    LifecycleAwareAccountsUpdater(viewModel = viewModel, lifecycle = lifecycle)

    StatusBar(Color.Transparent, false) {
        // The delegated uiState is copied into a local so the when branches can smart-cast it and
        // read accounts, realItemsCount and searchText.
        when (val states = uiState) {
            is UiState.Loading -> LandingScreen(modifier = modifier)
            is UiState.Items -> LandingScreen(
                items = states.accounts,
                itemsCount = states.realItemsCount,
                searchText = states.searchText,
                onSearchTextChanged = viewModel::onSearchTextChanged,
                onAddAccountClick = viewModel::onAddAccount,
                onSearchClick = viewModel::onSearch,
                onEnterWithQrClick = viewModel::onLoginWithQr,
                onAccountSelection = viewModel::onAccountSelection,
                modifier = modifier,
                onSettingsClick = viewModel::onSettings,
                snackbarData = snackbarSignal,
                onSnackBarShown = viewModel::onSnackbarShown,
                onScreenShown = viewModel::onScreenShown
            )

            is UiState.Empty -> LandingScreen(
                onAddAccountClick = viewModel::onAddAccount,
                onChooseHowRestoreClick = { selectFileLauncher.launch(Unit) },
                snackbarData = snackbarSignal,
                modifier = modifier,
                onSnackBarShown = viewModel::onSnackbarShown,
                onSettingsClick = viewModel::onSettings,
                onScreenShown = viewModel::onScreenShown
            )
        }
    }

    // Only whether ratingFlow is null matters here; the emitted value itself is not read.
    ratingDialogState?.let {
        RatingDialog(
            onDismissRequest = viewModel::onHideRatingDialog,
            onRateClick = viewModel::onRateClick,
            onDialogShown = viewModel::onShowRatingDialog
        )
    }
}

/**
 * Loading layout: a 44dp progress indicator centred in the full available size.
 */
@Composable
private fun LandingScreen(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        KeyProgressIndicator(
            modifier = Modifier.size(44.dp)
        )
    }
}

/**
 * Account-list layout. itemsCount comes from realItemsCount and is passed on separately from
 * items, so the two need not be equal.
 */
@Composable
private fun LandingScreen(
    items: List<AccountListUiItem>,
    itemsCount: Int,
    searchText: String?,
    onSearchTextChanged: (String?) -> Unit,
    onAddAccountClick: () -> Unit,
    onSearchClick: () -> Unit,
    onEnterWithQrClick: () -> Unit,
    onAccountSelection: (AccountListUiItem) -> Unit,
    modifier: Modifier = Modifier,
    onSettingsClick: () -> Unit = {},
    snackbarData: State<SnackbarData?>,
    onSnackBarShown: () -> Unit = {},
    onScreenShown: (List<AccountListUiItem>) -> Unit = {},
) {
    // Search mode depends only on searchText being non-null, so an empty string still counts as
    // searching.
    val inSearchMode = searchText != null
    // Keyed on Unit, this reports the items from the first composition only. Later changes to the
    // list do not call onScreenShown again while this layout stays composed.
    LaunchedEffect(Unit) { onScreenShown(items) }
    LandingScaffold(
        modifier = modifier,
        snackbarData = snackbarData,
        onSettingsClick = onSettingsClick,
        onSnackBarShown = onSnackBarShown
    ) { padding ->
        BoxWithConstraints(modifier = Modifier
            .fillMaxSize()
            .padding(padding)) {

            // Composed inside BoxWithConstraints, so the content can read the height left after
            // the scaffold padding.
            LandingScreenContent(
                itemsCount = itemsCount,
                inSearchMode = inSearchMode,
                items = items,
                onAccountSelection = onAccountSelection,
                onAddAccountClick = onAddAccountClick,
                onSearchClick = onSearchClick,
                onEnterWithQrClick = onEnterWithQrClick,
                searchText = searchText,
                onSearchTextChanged = onSearchTextChanged,
            )
        }
    }
}

/**
 * Empty-state layout, shown when the user has no accounts.
 */
@Composable
private fun LandingScreen(
    onAddAccountClick: () -> Unit,
    onChooseHowRestoreClick: () -> Unit,
    snackbarData: State<SnackbarData?>,
    modifier: Modifier = Modifier,
    onSnackBarShown: () -> Unit = {},
    onSettingsClick: () -> Unit,
    onScreenShown: (List<AccountListUiItem>) -> Unit,
) {
    // Reports an empty list so the view model gets the same onScreenShown call as from the list
    // layout.
    LaunchedEffect(Unit) { onScreenShown(listOf()) }
    LandingScaffold(
        modifier = modifier,
        snackbarData = snackbarData,
        onSettingsClick = onSettingsClick,
        onSnackBarShown = onSnackBarShown
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding)
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) makes this block take all leftover height and centres the illustration
            // and titles in it, which keeps the buttons below pinned to the bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val imageResource = ImageBitmap.imageResource(R.drawable.yandex_key_main_screen_keys)
                Image(
                    bitmap = imageResource,
                    modifier = Modifier.size(164.dp, 164.dp),
                    contentDescription = null
                )
                Text(
                    text = stringResource(R.string.yandex_key_landing_screen_title_no_items),
                    modifier = Modifier.padding(top = 16.dp),
                    color = ExtendedTheme.colors.titleOnColoredBackground,
                    textAlign = TextAlign.Center,
                    style = ExtendedTheme.textStyles.landingScreenEmptyTitle
                )
                Text(
                    text = stringResource(R.string.yandex_key_landing_screen_title_no_items_subtitle),
                    modifier = Modifier.padding(top = 12.dp),
                    color = ExtendedTheme.colors.titleOnColoredBackground,
                    textAlign = TextAlign.Center,
                    style = ExtendedTheme.textStyles.pinTitle
                )
            }

            Spacer(modifier = Modifier.size(16.dp))

            // Shadows the modifier parameter, so the caller's modifier is applied only to the
            // scaffold and not to the button column.
            val modifier = Modifier.fillMaxWidth()

            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This overload takes an icon, a title and three colours. The restore button below
                // uses the text-only overload with two colours.
                ActionButton(
                    R.drawable.yandex_key_plus_icon,
                    R.string.yandex_key_add_account_button_title,
                    ExtendedTheme.colors.actionButtonFilledBackground,
                    ExtendedTheme.colors.buttonIconTintColorDark,
                    ExtendedTheme.colors.actionButtonFilledBackground,
                    onClick = onAddAccountClick
                )
                ActionButton(
                    R.string.yandex_key_restore_from_backup_title,
                    ExtendedTheme.colors.actionButtonEmptyBackground,
                    ExtendedTheme.colors.buttonIconTintColorLight,
                    onClick = onChooseHowRestoreClick
                )
            }

            Spacer(modifier = Modifier.size(16.dp))
        }
    }
}

/**
 * Modal rating prompt. The caller composes it only while the rating flow is non-null.
 */
@Composable
fun RatingDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    onRateClick: () -> Unit,
    onDialogShown: () -> Unit,
) {
    // Fires once when the dialog enters composition, which lets the view model record that the
    // prompt was shown.
    LaunchedEffect(Unit) { onDialogShown() }
    // onDismissRequest covers back presses and outside taps, and the same callback goes to the
    // content so its own buttons can close the dialog.
    Dialog(onDismissRequest = onDismissRequest) {
        Surface(
            modifier = modifier,
            shape = ExtendedTheme.shapes.mediumRoundRect,
            color = MaterialTheme.colors.surface,
            contentColor = contentColorFor(MaterialTheme.colors.surface),
        ) {
            RatingDialogContent(onDismissRequest = onDismissRequest, onRateClick = onRateClick)
        }
    }
}

@Composable
private fun LifecycleAwareAccountsUpdater(viewModel: LandingScreenViewModel, lifecycle: Lifecycle) {
    // Keyed on viewModel and lifecycle: if either changes, onDispose removes the old observer
    // before a new one is registered, so events are never handled twice.
    DisposableEffect(viewModel, lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> viewModel.startListenNavigationEvents()
                Lifecycle.Event.ON_STOP -> viewModel.stopListenNavigationEvents()
                else -> Unit
            }
        }

        // A newly added lifecycle observer is replayed the events up to the current state. If the
        // host is already started, ON_START arrives at once and listening begins right away.
        lifecycle.addObserver(observer)

        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}

// Banner height (in dp) left after the account rows, the add-account row and the search panel; never below 130dp.
internal fun Constants.LandingScreen.bannerImageHeight(
    density: Density,
    maxHeight: Int,
    itemsCount: Int,
    inSearchMode: Boolean
): Float {
    // While searching, the banner is fixed at the 130dp minimum, whatever the height and item
    // count.
    if (inSearchMode) {
        return 130f
    }
    val addAccountHeight = with(density) { 16.dp.toPx() + 48.dp.toPx() }
    // Each account row counts as 68dp plus 6dp of spacing. For example, 5 items give 370dp,
    // converted to pixels by density.
    val itemsHeight = with(density) { ((68.dp + 6.dp) * itemsCount).toPx() }
    val headerHeight = with(density) { if (inSearchMode) 56.dp.toPx() else 0f }
    // maxHeight is in pixels, like the other terms. At density 1, maxHeight 800 and 5 items give
    // 800 - (370 + 64) = 366px.
    val height = maxHeight - (itemsHeight + addAccountHeight + headerHeight)
    // The pixel remainder is converted back to dp and clamped. At density 1 that gives 366dp,
    // while at density 2 with the same 800px and 5 items the remainder is -68px, or -34dp, so the
    // result is 130.
    return max(130f, with(density) { height.toDp().value })
}
