/*
 * Renders the identity-confirmation flow as a Compose screen driven by a view model's UiState
 * flow. The public entry collects the state, the account-sheet details and the snackbar
 * notifications, then picks one of four private overloads by state type: Initial, Error,
 * PinCollecting or Running. For Running, the action panel and the selected tab decide which
 * subscreen is built: HOTP, TOTP, QR or pictures. Each subscreen gets its own view model through
 * keyViewModel and wraps its content in TabbedContent, which owns the scaffold, the snackbar
 * display and the bottom action row. User input goes back to the view models through callbacks
 * bound to their methods.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import com.yandex.auth.authenticator.library.di.keyViewModel
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.passport.PassportLoginImplementation
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.LocalPassportLoginImplementationOwner
import com.yandex.auth.authenticator.library.ui.components.LocalSettings
import com.yandex.auth.authenticator.library.ui.components.controls.AccountHeaderToolbar
import com.yandex.auth.authenticator.library.ui.components.controls.ActionButton
import com.yandex.auth.authenticator.library.ui.components.controls.KeyBackHandler
import com.yandex.auth.authenticator.library.ui.components.controls.KeyScaffold
import com.yandex.auth.authenticator.library.ui.components.controls.LabelledCheckbox
import com.yandex.auth.authenticator.library.ui.components.controls.ModalBottomSheetContainer
import com.yandex.auth.authenticator.library.ui.components.controls.Numpad
import com.yandex.auth.authenticator.library.ui.components.controls.OtpScreenActionsPanel
import com.yandex.auth.authenticator.library.ui.components.controls.PinLine
import com.yandex.auth.authenticator.library.ui.components.controls.SnackbarData
import com.yandex.auth.authenticator.library.ui.utils.toSnackbarData
import com.yandex.auth.authenticator.library.ui.components.controls.StatusBar
import com.yandex.auth.authenticator.library.ui.components.controls.Tab
import com.yandex.auth.authenticator.library.ui.components.controls.TitleToolbar
import com.yandex.auth.authenticator.library.ui.components.controls.rememberKeyScaffoldState
import com.yandex.auth.authenticator.library.ui.utils.isDark
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.AccountDetailsSheetViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.HotpSubscreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.IdentityConfirmationScreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.IdentityConfirmationScreenViewModel.ActionPanel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.IdentityConfirmationScreenViewModel.UiState
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.PicturesSubscreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.QrLoginSubscreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.TotpSubscreenViewModel
import com.yandex.auth.authenticator.models.OtpAlgorithmType
import com.yandex.auth.authenticator.notifications.NotificationPictureData
import kotlinx.coroutines.flow.map

/**
 * Tabs of the bottom selector, in display order. Each id must equal the name of an
 * IdentityConfirmationScreenViewModel.Tab constant, because TabbedContent finds the current index
 * by comparing ids with enum names and converts clicks back with Tab.valueOf. An id with no
 * matching constant makes indexOfFirst return -1 and makes valueOf throw IllegalArgumentException
 * when that tab is clicked.
 */
val IDENTITY_CONFIRMATION_SCREEN_TABS: List<Tab> = listOf(
    Tab(
        id = "PICTURES",
        icon = R.drawable.yandex_key_pictures_icon,
        description = R.string.yandex_key_a11y_login_with_pictures_action_button_title,
    ),
    Tab(
        id = "PASSWORD",
        icon = R.drawable.yandex_key_straight_key_icon,
        description = R.string.yandex_key_a11y_login_with_otp_action_button_title,
    ),
    Tab(
        id = "QR",
        icon = R.drawable.yandex_key_qr_code_icon,
        description = R.string.yandex_key_a11y_login_with_qr_code_action_button_title,
    ),
)

/**
 * Public entry point. The default screen view model is built from the creation extras'
 * SavedStateHandle. The default sheet view model is built around that screen view model, so the
 * two share it. All later branches route user actions to methods of viewModel.
 */
@Composable
fun IdentityConfirmationScreen(
    modifier: Modifier = Modifier,
    lifecycle: Lifecycle,
    viewModel: IdentityConfirmationScreenViewModel = keyViewModel { extras ->
        identityConfirmationScreenViewModel.create(extras.createSavedStateHandle())
    },
    sheetViewModel: AccountDetailsSheetViewModel = keyViewModel {
        // Kotlin evaluates default arguments left to right, so viewModel is already resolved here
        // even when the caller supplies only one of the two.
        accountDetailsSheetViewModel.create(viewModel, true)
    },
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes with the latest value, so the screen never misses the current state.
    val state by viewModel.states.collectAsStateWithLifecycle()
    // A non-null value opens the account details sheet and null closes it; the value is also
    // copied into the sheet view model below.
    val sheetDetails by viewModel.sheetDetails.collectAsStateWithLifecycle()
    // Collected with a null initial value and passed on as State. TabbedContent then reads it
    // inside its effect key rather than here.
    // The view model publishes notifications; each is shown as its snackbar.
    val resources = LocalContext.current.resources
    // remember keyed on viewModel builds the mapped flow once per view model; without it every
    // recomposition would create a new flow and restart its collection. The resources captured
    // here are the ones current when the flow was first built.
    val snackbarData = remember(viewModel) { viewModel.snackbarSignal.map { it.toSnackbarData(resources) } }
        .collectAsStateWithLifecycle(null)
    // Arguments in order: whether the sheet is visible, the callback that may veto sheet state
    // changes, the sheet body, and then the screen body.
    ModalBottomSheetContainer(
        sheetDetails != null,
        sheetViewModel::onConfirmSheetValueChange,
        {
            // The sheet body can be composed while the sheet is hidden, so nothing is drawn when
            // there are no details.
            if (sheetDetails != null) {
                // Pushes the latest id and saved PIN into the sheet view model's holders on every
                // recomposition, before AccountDetailsSheet reads them. This keeps the sheet in
                // step with sheetDetails; a null possiblePin writes null.
                with(sheetViewModel) {
                    id.value = sheetDetails?.id
                    possiblePin.value = sheetDetails?.possiblePin?.value
                }
                // The sheet reads id and possiblePin from the model that was just updated.
                AccountDetailsSheet(
                    model = sheetViewModel,
                )
            }
        },
    ) {
        // Hardware back goes to the same onBack as the toolbar back buttons.
        KeyBackHandler(onBack = viewModel::onBack)
        // The branch content is drawn inside StatusBar.
        StatusBar {
            // Bound to a local val so each branch gets a smart-cast UiState subtype; any subtype
            // not listed falls to else and draws nothing.
            when (val uiState = state) {
                is UiState.Running -> {
                    // The Running branch wires every screen action to the view model. The QR login
                    // action is an object built from the Passport login implementation and the
                    // current theme's darkness; it is rebuilt on each recomposition from
                    // composition locals.
                    IdentityConfirmationScreen(
                        state = uiState,
                        snackbarData = snackbarData,
                        modifier = modifier,
                        onSnackBarShown = viewModel::onSnackBarShown,
                        onBackClick = viewModel::onBack,
                        onMenuClick = viewModel::onMenu,
                        onDoneClick = viewModel::onDone,
                        onQuickLoginEnabledOnQrTab = viewModel::onQuickLoginEnabledOnQrTab,
                        onBindPassportAccountClick = QrScanningLoginAction(
                            viewModel,
                            LocalPassportLoginImplementationOwner.current.passportLoginImplementation,
                            isDark(LocalSettings.current.appTheme),
                        ),
                        onTabSelectionChange = viewModel::onTabSelectionChange,
                        // The view model's onComplete publishes the result and goes back to the
                        // root (the decompiled CompleteCallback is this reference).
                        onComplete = viewModel::onComplete,
                        notificationPictureData = viewModel.notificationPictureData,
                    )
                }

                is UiState.PinCollecting -> {
                    // PIN entry: digits, deletions and the save-PIN checkbox each go to a separate
                    // view-model method.
                    IdentityConfirmationScreen(
                        state = uiState,
                        modifier = modifier,
                        onBackClick = viewModel::onBack,
                        onEnterPinSymbol = viewModel::onEnterPinSymbol,
                        onDeletePinSymbol = viewModel::onDeletePinSymbol,
                        onSaveChanged = viewModel::onSaveChanged,
                    )
                }

                is UiState.Error -> {
                    // Only the back action is needed here; the Error overload calls it itself when
                    // the state asks to go back.
                    IdentityConfirmationScreen(
                        state = uiState,
                        modifier = modifier,
                        onGoBack = viewModel::onBack,
                    )
                }

                is UiState.Initial -> {
                    // Initial state gets just a titled scaffold with a working back button.
                    IdentityConfirmationScreen(
                        state = uiState,
                        onBackClick = viewModel::onBack,
                        modifier = modifier,
                    )
                }

                else -> {}
            }
        }
    }
}

/**
 * Draws a scaffold with a titled back toolbar and an empty body. The state argument only selects
 * this overload and is not otherwise read.
 */
@Composable
private fun IdentityConfirmationScreen(
    state: UiState.Initial,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    KeyScaffold(
        modifier = modifier.safeDrawingPadding(),
        topBar = {
            TitleToolbar(
                title = R.string.yandex_key_identity_confirmation_screen_title,
                onLeftButtonClick = onBackClick,
            )
        },
        backgroundColor = ExtendedTheme.colors.genericBackground,
        content = { },
    )
}

/**
 * Shows a generic error screen, or leaves the screen immediately when the Error state says so.
 */
@Composable
private fun IdentityConfirmationScreen(
    state: UiState.Error,
    modifier: Modifier = Modifier,
    onGoBack: () -> Unit,
) {
    // Keyed on state, so the effect runs once for each distinct Error value. Calling onGoBack from
    // the effect's coroutine makes navigation happen after composition instead of during it.
    LaunchedEffect(state) {
        if (state.shouldGoBack) {
            onGoBack()
        }
    }
    // When leaving, nothing is drawn, so the error picture does not flash before navigation.
    if (!state.shouldGoBack) {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Decorative picture, 120dp square; the null contentDescription and empty semantics
            // block give accessibility services no label for it.
            Image(
                painter = painterResource(id = R.drawable.yandex_key_cactae),
                contentDescription = null,
                modifier = modifier
                    .size(120.dp)
                    .semantics { },
            )
            // Fixed unknown-error text, 24dp below the picture and centred.
            Text(
                text = stringResource(id = R.string.yandex_key_unknown_error),
                modifier = Modifier
                    .padding(top = 24.dp),
                color = ExtendedTheme.colors.primaryText,
                textAlign = TextAlign.Center,
                style = ExtendedTheme.textStyles.standardText,
            )
        }
    }
}

/**
 * PIN entry layout: an account header toolbar, then a weighted area that centres the title and the
 * PIN progress line, with the save-PIN checkbox and the numpad pinned to the bottom. All values
 * come from state, and every input is passed straight to the callbacks; nothing is stored locally.
 */
@Composable
internal fun IdentityConfirmationScreen(
    state: UiState.PinCollecting,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onEnterPinSymbol: (String) -> Unit,
    onDeletePinSymbol: () -> Unit,
    onSaveChanged: (Boolean) -> Unit,
) {
    KeyScaffold(
        modifier = modifier.safeDrawingPadding(),
        topBar = {
            AccountHeaderToolbar(
                avatarHeader = state.header,
                onLeftButtonClick = onBackClick,
            )
        },
        backgroundColor = ExtendedTheme.colors.genericBackground,
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Bottom,
            ) {
                // This column applies innerPadding and 24dp again inside the outer column that
                // already applied them. The total inset is therefore innerPadding twice plus 48dp
                // on each side.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                        .padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Bottom,
                    content = {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Center,
                        ) {
                            // Title of the weighted area, inset 24dp horizontally so long
                            // translations wrap before the edges.
                            Text(
                                text = stringResource(id = R.string.yandex_key_account_pin_title),
                                modifier = Modifier.padding(horizontal = 24.dp),
                                color = ExtendedTheme.colors.primaryText,
                                textAlign = TextAlign.Center,
                                style = ExtendedTheme.textStyles.pinTitle,
                            )
                            // 32dp gap between the title and the PIN line.
                            Spacer(modifier = Modifier.size(32.dp))
                            // Shows the progress as entered of total, for example currentLength 3
                            // and maxLength 6; the line is full width and 12dp tall.
                            PinLine(
                                entered = state.currentLength,
                                total = state.maxLength,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(12.dp),
                            )
                        }
                        PinSavingPrompt(
                            checked = state.savePin,
                            onCheckedChanged = onSaveChanged,
                        )
                        Spacer(modifier = Modifier.size(24.dp))
                        Numpad(
                            onEnterSymbol = onEnterPinSymbol,
                            onDeleteSymbol = onDeletePinSymbol,
                        )
                    }
                )
            }
        },
    )
}

/**
 * Chooses the subscreen for the Running state from its action panel. TabSelectorPanel shows the
 * selected tab. OnlyQrScanningLogin shows TOTP codes together with the QR login button. Empty
 * shows HOTP or TOTP depending on passwordType. Any other panel draws nothing. Every branch gets
 * the same background modifier and the same navigation and snackbar callbacks.
 */
@Composable
internal fun IdentityConfirmationScreen(
    state: UiState.Running,
    snackbarData: State<SnackbarData?>,
    modifier: Modifier = Modifier,
    onSnackBarShown: () -> Unit,
    onBackClick: () -> Unit,
    onMenuClick: () -> Unit,
    onDoneClick: () -> Unit,
    onQuickLoginEnabledOnQrTab: () -> Unit,
    onBindPassportAccountClick: () -> Unit,
    onTabSelectionChange: (IdentityConfirmationScreenViewModel.Tab) -> Unit,
    onComplete: (Boolean) -> Unit,
    notificationPictureData: NotificationPictureData?,
) {
    // Copied to a local so the when branches below can smart-cast it to each ActionPanel subtype.
    val panelState = state.actionPanel

    // Paints the generic background under whichever tab is built, so the area outside the
    // scaffold's safe-drawing padding is not transparent.
    val containerModifier =
        modifier.background(ExtendedTheme.colors.genericBackground, RectangleShape)

    when (panelState) {
        is ActionPanel.TabSelectorPanel -> {
            // Local copy so the nested when can match the enum value directly.
            val selectedTab = panelState.selected

            when (selectedTab) {
                // The password tab uses the TOTP subscreen. The QR login action is forwarded, but
                // TabbedContent shows its button only under an OnlyQrScanningLogin panel, so it is
                // not reachable from this branch.
                IdentityConfirmationScreenViewModel.Tab.PASSWORD -> PasswordTabTotp(
                    modifier = containerModifier,
                    state = state,
                    snackbarData = snackbarData,
                    onSnackBarShown = onSnackBarShown,
                    onBackClick = onBackClick,
                    onMenuClick = onMenuClick,
                    onDoneClick = onDoneClick,
                    onTabSelectionChange = onTabSelectionChange,
                    onQrScanningLoginClick = onBindPassportAccountClick,
                )

                // The QR tab gets the quick-login callback, which its view model receives at
                // creation.
                IdentityConfirmationScreenViewModel.Tab.QR -> QrTab(
                    modifier = containerModifier,
                    state = state,
                    snackbarData = snackbarData,
                    onSnackBarShown = onSnackBarShown,
                    onBackClick = onBackClick,
                    onMenuClick = onMenuClick,
                    onDoneClick = onDoneClick,
                    onTabSelectionChange = onTabSelectionChange,
                    onQuickLoginEnabledOnQrTab = onQuickLoginEnabledOnQrTab,
                )

                // Unlike the other tabs, pictures receives the Boolean onComplete as onDone and no
                // onDoneClick, because completion is reported by the pictures view model.
                IdentityConfirmationScreenViewModel.Tab.PICTURES -> PicturesTab(
                    modifier = containerModifier,
                    state = state,
                    snackbarData = snackbarData,
                    onSnackBarShown = onSnackBarShown,
                    onBackClick = onBackClick,
                    onMenuClick = onMenuClick,
                    onDone = onComplete,
                    onTabSelectionChange = onTabSelectionChange,
                    notificationPictureData = notificationPictureData,
                )

                else -> {}
            }
        }

        is ActionPanel.OnlyQrScanningLogin -> PasswordTabTotp(
            modifier = containerModifier,
            state = state,
            snackbarData = snackbarData,
            onSnackBarShown = onSnackBarShown,
            onBackClick = onBackClick,
            onMenuClick = onMenuClick,
            onDoneClick = onDoneClick,
            onTabSelectionChange = onTabSelectionChange,
            onQrScanningLoginClick = onBindPassportAccountClick,
        )

        is ActionPanel.Empty -> {
            // For an Empty panel, the OTP algorithm alone decides the subscreen; any other
            // algorithm value draws nothing.
            val passwordType = panelState.passwordType
            when (passwordType) {
                // Counter-based codes use the HOTP subscreen, which takes no PIN and no
                // restriction flag.
                OtpAlgorithmType.Hotp -> PasswordTabHotp(
                    modifier = containerModifier,
                    state = state,
                    snackbarData = snackbarData,
                    onSnackBarShown = onSnackBarShown,
                    onBackClick = onBackClick,
                    onMenuClick = onMenuClick,
                    onDoneClick = onDoneClick,
                    onTabSelectionChange = onTabSelectionChange,
                )

                // Time-based codes without a panel; onQrScanningLoginClick keeps its empty
                // default.
                OtpAlgorithmType.Totp -> PasswordTabTotp(
                    modifier = containerModifier,
                    state = state,
                    snackbarData = snackbarData,
                    onSnackBarShown = onSnackBarShown,
                    onBackClick = onBackClick,
                    onMenuClick = onMenuClick,
                    onDoneClick = onDoneClick,
                    onTabSelectionChange = onTabSelectionChange,
                )

                else -> {}
            }
        }

        else -> {}
    }
}

/**
 * HOTP tab: wraps an OtpSubscreen backed by a HotpSubscreenViewModel in the shared TabbedContent
 * frame. The weighted modifier from TabbedContent is passed to the subscreen so it fills the space
 * above the bottom controls.
 */
@Composable
private fun PasswordTabHotp(
    modifier: Modifier = Modifier,
    state: UiState.Running,
    snackbarData: State<SnackbarData?>,
    onSnackBarShown: () -> Unit,
    onBackClick: () -> Unit,
    onMenuClick: () -> Unit,
    onDoneClick: () -> Unit,
    onTabSelectionChange: (IdentityConfirmationScreenViewModel.Tab) -> Unit,
    subscreenViewModel: HotpSubscreenViewModel = keyViewModel {
        // The factory builds the subscreen model from the account id and the isNew flag of the
        // current Running state.
        hotpSubscreenViewModel.create(state.id, state.isNew)
    },
) {
    TabbedContent(
        modifier = modifier,
        state = state,
        snackbarData = snackbarData,
        onSnackBarShown = onSnackBarShown,
        onLeftButtonClick = onBackClick,
        onRightButtonClick = onMenuClick,
        onTabSelectionChange = onTabSelectionChange,
        onDoneClick = onDoneClick,
    ) { contentModifier ->
        OtpSubscreen(
            model = subscreenViewModel,
            modifier = contentModifier,
        )
    }
}

/**
 * TOTP tab: same frame as the HOTP tab, but its view model also receives the PIN and the
 * restriction flag. It also accepts an optional QR login action, which defaults to doing nothing.
 */
@Composable
private fun PasswordTabTotp(
    modifier: Modifier = Modifier,
    state: UiState.Running,
    snackbarData: State<SnackbarData?>,
    onSnackBarShown: () -> Unit,
    onBackClick: () -> Unit,
    onMenuClick: () -> Unit,
    onDoneClick: () -> Unit,
    onTabSelectionChange: (IdentityConfirmationScreenViewModel.Tab) -> Unit,
    onQrScanningLoginClick: () -> Unit = {},
    subscreenViewModel: TotpSubscreenViewModel = keyViewModel {
        // Compared with the HOTP factory, this one also passes state.pin and state.restricted, so
        // the code source can use the entered PIN.
        totpSubscreenViewModel.create(state.id, state.isNew, state.pin, state.restricted)
    },
) {
    TabbedContent(
        modifier = modifier,
        state = state,
        snackbarData = snackbarData,
        onSnackBarShown = onSnackBarShown,
        onLeftButtonClick = onBackClick,
        onRightButtonClick = onMenuClick,
        onTabSelectionChange = onTabSelectionChange,
        onDoneClick = onDoneClick,
        onQrScanningLoginClick = onQrScanningLoginClick,
    ) { contentModifier ->
        OtpSubscreen(
            model = subscreenViewModel,
            modifier = contentModifier,
        )
    }
}

/**
 * Pictures tab. Its view model is built from the account id, the completion callback, any picture
 * data from a notification, the Passport login implementation and whether the theme is dark. The
 * last two defaults read composition locals at the call site. A login information sheet is shown
 * over the tab whenever the view model exposes a non-null sheetShown.
 */
@Composable
private fun PicturesTab(
    modifier: Modifier = Modifier,
    state: UiState.Running,
    snackbarData: State<SnackbarData?>,
    onSnackBarShown: () -> Unit,
    onBackClick: () -> Unit,
    onMenuClick: () -> Unit,
    onDone: (Boolean) -> Unit,
    onTabSelectionChange: (IdentityConfirmationScreenViewModel.Tab) -> Unit,
    notificationPictureData: NotificationPictureData?,
    passportLoginImplementation: PassportLoginImplementation = LocalPassportLoginImplementationOwner.current.passportLoginImplementation,
    isDark: Boolean = isDark(LocalSettings.current.appTheme),
    subscreenViewModel: PicturesSubscreenViewModel = keyViewModel {
        // The completion callback goes to the view model, which reports the Boolean result itself
        // instead of using TabbedContent's Done button.
        picturesSubscreenViewModel.create(
            state.id,
            onDone,
            notificationPictureData,
            passportLoginImplementation,
            isDark,
        )
    },
) {
    // Non-null while the login information sheet should be visible; its value is the data the
    // sheet displays.
    val sheetShown by subscreenViewModel.sheetShown.collectAsStateWithLifecycle()
    // Visibility follows sheetShown, and sheet state changes are checked by the view model's
    // confirm callback.
    ModalBottomSheetContainer(
        sheetShown != null,
        subscreenViewModel::onConfirmSheetValueChange,
        {
            // let draws the sheet only for non-null data; closing the sheet goes to onSheetClose,
            // and the fourth argument is passed as null.
            sheetShown?.let {
                LoginInformationScreen(
                    it,
                    Modifier,
                    { subscreenViewModel.onSheetClose() },
                    null,
                )
            }
        },
    ) {
        // No onDoneClick is passed, so the Done button shown for new accounts uses the empty
        // default here.
        TabbedContent(
            modifier = modifier,
            state = state,
            snackbarData = snackbarData,
            onSnackBarShown = onSnackBarShown,
            onLeftButtonClick = onBackClick,
            onRightButtonClick = onMenuClick,
            onTabSelectionChange = onTabSelectionChange,
        ) {
            // This lambda ignores the weighted Modifier that TabbedContent supplies, so
            // PicturesTabContent is laid out without weight(1f).
            PicturesTabContent(
                subscreenViewModel = subscreenViewModel,
            )
        }
    }
}

/**
 * Checkbox that asks whether to save the entered PIN on the device; the checked value comes from
 * state and every toggle goes to the callback.
 */
@Composable
private fun PinSavingPrompt(
    checked: Boolean,
    modifier: Modifier = Modifier,
    onCheckedChanged: (Boolean) -> Unit,
) {
    LabelledCheckbox(
        text = R.string.yandex_key_save_pin_on_device,
        checked = checked,
        onCheckedChanged = onCheckedChanged,
        modifier = modifier,
    )
}

/**
 * QR tab: wraps a QrLoginSubscreen backed by a QrLoginSubscreenViewModel in the shared frame, with
 * the weighted modifier passed to the subscreen.
 */
@Composable
private fun QrTab(
    modifier: Modifier = Modifier,
    state: UiState.Running,
    snackbarData: State<SnackbarData?>,
    onSnackBarShown: () -> Unit,
    onBackClick: () -> Unit,
    onMenuClick: () -> Unit,
    onDoneClick: () -> Unit,
    onTabSelectionChange: (IdentityConfirmationScreenViewModel.Tab) -> Unit,
    onQuickLoginEnabledOnQrTab: () -> Unit,
    subscreenViewModel: QrLoginSubscreenViewModel = keyViewModel {
        // The view model gets the account id and the callback it invokes when quick login is
        // enabled from this tab.
        qrLoginSubscreenViewModel.create(state.id, onQuickLoginEnabledOnQrTab)
    },
) {
    TabbedContent(
        modifier = modifier,
        state = state,
        snackbarData = snackbarData,
        onSnackBarShown = onSnackBarShown,
        onLeftButtonClick = onBackClick,
        onRightButtonClick = onMenuClick,
        onTabSelectionChange = onTabSelectionChange,
        onDoneClick = onDoneClick,
    ) { contentModifier ->
        QrLoginSubscreen(
            model = subscreenViewModel,
            modifier = contentModifier,
        )
    }
}

/**
 * Shared frame for every Running tab. It provides the account header with back and menu buttons
 * and shows snackbars. The given content is laid out with weight 1 above a bottom area. That area
 * holds a Done button for new accounts; otherwise, for unrestricted accounts, it holds the control
 * that matches the action panel.
 */
@Composable
private fun TabbedContent(
    modifier: Modifier = Modifier,
    state: UiState.Running,
    snackbarData: State<SnackbarData?>,
    onSnackBarShown: () -> Unit,
    onLeftButtonClick: () -> Unit,
    onRightButtonClick: () -> Unit,
    onTabSelectionChange: (IdentityConfirmationScreenViewModel.Tab) -> Unit,
    onDoneClick: () -> Unit = {},
    onQrScanningLoginClick: () -> Unit = {},
    content: @Composable (Modifier) -> Unit,
) {
    // Remembered so the snackbar host survives recomposition; the effect below shows messages
    // through it.
    val scaffoldState = rememberKeyScaffoldState()

    // Keyed on the current value, so each new non-null item restarts the effect. onSnackBarShown
    // runs only after showSnackbar returns. If the value changes first, the coroutine is cancelled
    // and that call is skipped. Emitting an equal value twice in a row does not change the key, so
    // it shows only once.
    LaunchedEffect(snackbarData.value) {
        val data = snackbarData.value
        if (data != null) {
            scaffoldState.snackbarHostState.showSnackbar(data)
            onSnackBarShown()
        }
    }
    // safeDrawingPadding keeps the toolbar and the bottom controls clear of system bars and
    // cutouts.
    KeyScaffold(
        modifier = modifier.safeDrawingPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            AccountHeaderToolbar(
                avatarHeader = state.header,
                onLeftButtonClick = onLeftButtonClick,
                rightButtonIcon = R.drawable.yandex_key_menu_icon,
                description = R.string.yandex_key_a11y_menu_button_title,
                onRightButtonClick = onRightButtonClick,
            )
        },
        backgroundColor = ExtendedTheme.colors.genericBackground,
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .padding(horizontal = 24.dp)
                    .padding(top = 12.dp, bottom = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Bottom,
                content = {
                    content(Modifier.weight(1f))

                    if (state.isNew) {
                        // 12dp gap between the weighted content and the Done button.
                        Spacer(modifier = Modifier.size(12.dp))
                        // For a new account, an outlined transparent Done button takes the place
                        // of any action panel.
                        ActionButton(
                            text = R.string.yandex_key_done_button_title,
                            onClick = onDoneClick,
                            backgroundColor = Color.Transparent,
                            contentColor = ExtendedTheme.colors.primaryText,
                            border = ExtendedTheme.colors.commonBorder,
                        )
                    } else {
                        // Restricted accounts get no bottom control at all, whatever the action
                        // panel is.
                        if (!state.restricted) {
                            when (val actionPanel = state.actionPanel) {
                                is ActionPanel.TabSelectorPanel -> {
                                    // Position of the selected tab in the shared list, matched by
                                    // enum name; for example, QR gives 2. No match gives -1.
                                    val itemSelectedIndex =
                                        IDENTITY_CONFIRMATION_SCREEN_TABS.indexOfFirst {
                                            it.id == actionPanel.selected.name
                                        }
                                    // remember keyed on onTabSelectionChange keeps the same lambda
                                    // instance while the callback is equal. Bound method
                                    // references such as viewModel::onTabSelectionChange compare
                                    // equal, so the panel is not given a new listener on every
                                    // recomposition.
                                    OtpScreenActionsPanel(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(56.dp),
                                        tabs = IDENTITY_CONFIRMATION_SCREEN_TABS,
                                        currentTab = itemSelectedIndex,
                                        onSelectionChanged = remember(onTabSelectionChange) {
                                            { tab: Tab ->
                                                onTabSelectionChange(IdentityConfirmationScreenViewModel.Tab.valueOf(tab.id))
                                            }
                                        },
                                    )
                                }

                                is ActionPanel.OnlyQrScanningLogin -> {
                                    // Once a Passport account is bound, a single brand-coloured
                                    // button starts QR login directly.
                                    if (actionPanel.passportAccountBound) {
                                        ActionButton(
                                            text = R.string.yandex_key_login_with_qr_title,
                                            onClick = onQrScanningLoginClick,
                                            icon = R.drawable.yandex_key_qr_code_icon,
                                            backgroundColor = ExtendedTheme.colors.brand,
                                            contentColor = ExtendedTheme.colors.textOnBrand,
                                            border = ExtendedTheme.colors.brand
                                        )
                                    } else {
                                        // Without a bound account, the button offers to enable QR
                                        // login. When pictures login is on, it shows a title and
                                        // subtitle; otherwise it shows a single line with the QR
                                        // icon. All three buttons call the same
                                        // onQrScanningLoginClick.
                                        if (actionPanel.isPicturesLoginEnabled) {
                                            ActionButton(
                                                title = R.string.yandex_key_enable_login_with_qr_button_title,
                                                subtitle = R.string.yandex_key_enable_login_with_qr_button_subtitle,
                                                onClick = onQrScanningLoginClick,
                                                backgroundColor = ExtendedTheme.colors.secondaryActionButtonBackground,
                                                titleColor = ExtendedTheme.colors.primaryText,
                                                subtitleColor = ExtendedTheme.colors.subtitleText,
                                            )
                                        } else {
                                            ActionButton(
                                                text = R.string.yandex_key_enable_login_with_qr_only_button_title,
                                                onClick = onQrScanningLoginClick,
                                                icon = R.drawable.yandex_key_qr_code_icon,
                                                backgroundColor = ExtendedTheme.colors.secondaryActionButtonBackground,
                                                contentColor = ExtendedTheme.colors.primaryText,
                                                border = ExtendedTheme.colors.secondaryActionButtonBackground
                                            )
                                        }
                                    }
                                }

                                is ActionPanel.Empty -> Unit

                                else -> Unit
                            }
                        }
                    }
                }
            )
        }
    )
}
