/*
 * Renders the identity-confirmation login flow. The public composable gets the screen view model,
 * collects its UI state and snackbar signal, and hands off to one of three internal overloads for
 * the Initial, Running and Error states. In the Running state, the selected tab picks PicturesTab
 * or QrTab. Each tab builds its own subscreen view model keyed to running.id and wraps its body in
 * PassportTabbedContent, which holds the shared scaffold, account header, snackbar handling and
 * bottom tab panel. A tab click goes back to the screen view model as an enum constant, and the
 * new state then re-selects the tab, so the tab shown always follows the view model.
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.LocalPassportLoginImplementationOwner
import com.yandex.auth.authenticator.library.ui.components.LocalSettings
import com.yandex.auth.authenticator.library.ui.components.LocalViewModelsComponent
import com.yandex.auth.authenticator.library.ui.components.controls.AccountHeaderToolbar
import com.yandex.auth.authenticator.library.ui.components.controls.KeyBackHandler
import com.yandex.auth.authenticator.library.ui.components.controls.KeyScaffold
import com.yandex.auth.authenticator.library.ui.components.controls.ModalBottomSheetContainer
import com.yandex.auth.authenticator.library.ui.components.controls.OtpScreenActionsPanel
import com.yandex.auth.authenticator.library.ui.components.controls.SnackbarData
import com.yandex.auth.authenticator.library.ui.components.controls.StatusBar
import com.yandex.auth.authenticator.library.ui.components.controls.Tab
import com.yandex.auth.authenticator.library.ui.components.controls.TitleToolbar
import com.yandex.auth.authenticator.library.ui.components.controls.rememberKeyScaffoldState
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.PassportIdentityConfirmationScreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.PicturesSubscreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.QrLoginSubscreenViewModel
import com.yandex.auth.authenticator.library.passport.PassportLoginImplementation
import com.yandex.auth.authenticator.library.ui.utils.isDark
import com.yandex.auth.authenticator.notifications.NotificationPictureData

/**
 * Each id must equal the name of a PassportIdentityConfirmationScreenViewModel.Tab constant.
 * PassportTabbedContent matches running.tab.name against id to find the selected index, and turns
 * a clicked id back into the enum with Tab.valueOf, which throws IllegalArgumentException when no
 * constant has that name. List order is the order the panel shows the tabs, with PICTURES at index
 * 0 and QR at index 1.
 */
val PASSPORT_IDENTITY_CONFIRMATION_SCREEN_TABS: List<Tab> = listOf(
    Tab(
        id = "PICTURES",
        icon = R.drawable.yandex_key_pictures_icon,
        description = R.string.yandex_key_a11y_login_with_pictures_action_button_title,
    ),
    Tab(
        id = "QR",
        icon = R.drawable.yandex_key_qr_code_icon,
        description = R.string.yandex_key_a11y_login_with_qr_code_action_button_title,
    ),
)

/**
 * Initial-state screen: only the titled toolbar over the generic background, with an empty body.
 * The initial parameter is not read, and the toolbar's left button calls onBackClick.
 */
@Composable
internal fun PassportIdentityConfirmationScreen(
    initial: PassportIdentityConfirmationScreenViewModel.UiState.Initial,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
) {
    // safeDrawingPadding keeps the toolbar clear of system bars and display cutouts.
    KeyScaffold(
        modifier = modifier.safeDrawingPadding(),
        topBar = {
            TitleToolbar(
                R.string.yandex_key_identity_confirmation_screen_title,
                onLeftButtonClick = onBackClick,
            )
        },
        backgroundColor = ExtendedTheme.colors.genericBackground,
    ) {
    }
}

/**
 * Экран входа с подтверждением по ключу.
 *
 * @param modifier - модификатор
 * @param lifecycle - жизненный цикл
 */
@Composable
fun PassportIdentityConfirmationScreen(
    modifier: Modifier = Modifier,
    lifecycle: Lifecycle,
    viewModel: PassportIdentityConfirmationScreenViewModel = run {
        // Read here rather than inside initializer, because that lambda is not composable and
        // cannot read a CompositionLocal.
        val viewModelsComponent = LocalViewModelsComponent.current
        // viewModel returns the instance already held by the current ViewModelStoreOwner, so the
        // factory runs only on first creation and recompositions reuse it. createSavedStateHandle
        // builds a SavedStateHandle from the CreationExtras the factory receives.
        viewModel<PassportIdentityConfirmationScreenViewModel>(
            factory = viewModelFactory {
                initializer {
                    viewModelsComponent.passportIdentityConfirmationScreenViewModel
                        .create(createSavedStateHandle())
                }
            }
        )
    },
) {
    // By default this collects under LocalLifecycleOwner's lifecycle and only while it is at least
    // STARTED. Each new UiState recomposes the when below.
    val state by viewModel.states.collectAsStateWithLifecycle()
    // Kept as a State object rather than a delegated value, so that PassportTabbedContent reads it
    // lazily inside its LaunchedEffect key. Null is the starting value until the signal emits, and
    // it means no snackbar.
    val snackbarData = viewModel.snackbarSignal.collectAsStateWithLifecycle(null)

    // This outer container is given isExpanded false, a confirm callback that returns false for
    // every value, and empty sheet content. The Pictures tab nests its own container for its
    // login-information sheet.
    ModalBottomSheetContainer(
        isExpanded = false,
        onConfirmValueChange = { false },
        sheetContent = {
        }
    ){
        // A system back press goes through the same viewModel.onBack as the toolbar back
        // button in every state.
        KeyBackHandler{
            // Calls the same handler that every state passes as its toolbar back action, so system
            // back and the toolbar button behave alike.
            viewModel.onBack()
        }
        // Every state's content is drawn inside StatusBar.
        StatusBar{
            // Copied into a local val because state is a delegated property, and Kotlin cannot
            // smart-cast a delegated property to the UiState subtypes.
            when (val currentState = state) {
                is PassportIdentityConfirmationScreenViewModel.UiState.Initial ->
                    PassportIdentityConfirmationScreen(
                        currentState,
                        modifier,
                        onBackClick = { viewModel.onBack() },
                    )

                is PassportIdentityConfirmationScreenViewModel.UiState.Running ->
                    PassportIdentityConfirmationScreen(
                        running = currentState,
                        snackbarData = snackbarData,
                        modifier = modifier,
                        onSnackBarShown = { viewModel.onSnackBarShown() },
                        onBackClick = { viewModel.onBack() },
                        onMenuClick = EmptyAction, // this screen has no menu action (as UiStateContent passes)
                        onTabSelectionChange = { viewModel.onTabSelectionChange(it) },
                        onComplete = { viewModel.onComplete(it) },
                        notificationPictureData = viewModel.notificationPictureData,
                    )

                is PassportIdentityConfirmationScreenViewModel.UiState.Error ->
                    PassportIdentityConfirmationScreen(
                        currentState,
                        modifier,
                        onGoBack = { viewModel.onBack() },
                    )
            }
        }
    }
}

/**
 * Экран подтверждения личности.
 *
 * @param running - состояние экрана
 * @param snackbarData - данные для снеклбара
 * @param modifier - модификатор
 * @param onSnackBarShown - обработчик показа снекбара
 * @param onBackClick - обработчик нажатия на кнопку "назад"
 * @param onMenuClick - обработчик нажатия на кнопку меню
 * @param onTabSelectionChange - обработчик изменения выбранной вкладки
 * @param onComplete - обработчик завершения
 * @param notificationPictureData - данные для отображения галереи
 */
@Composable
internal fun PassportIdentityConfirmationScreen(
    running: PassportIdentityConfirmationScreenViewModel.UiState.Running,
    snackbarData: State<SnackbarData?>,
    modifier: Modifier = Modifier,
    onSnackBarShown: () -> Unit,
    onBackClick: () -> Unit,
    onMenuClick: () -> Unit,
    onTabSelectionChange: (PassportIdentityConfirmationScreenViewModel.Tab) -> Unit,
    onComplete: (showMigrationScreen: Boolean) -> Unit,
    notificationPictureData: NotificationPictureData?,
) {
    // Only the PICTURES branch receives onComplete, so a completion from the view model can only
    // come through the Pictures subscreen. For example, running.tab = QR renders QrTab, which has
    // no completion callback.
    when (running.tab) {
        PassportIdentityConfirmationScreenViewModel.Tab.PICTURES -> PicturesTab(
            modifier = modifier.background(ExtendedTheme.colors.genericBackground),
            running = running,
            snackbarData = snackbarData,
            onSnackBarShown = onSnackBarShown,
            onBackClick = onBackClick,
            onMenuClick = onMenuClick,
            onTabSelectionChange = onTabSelectionChange,
            onDone = onComplete,
            notificationPictureData = notificationPictureData,
        )

        // Both branches add the same generic background in front of the caller's modifier.
        PassportIdentityConfirmationScreenViewModel.Tab.QR -> QrTab(
            modifier = modifier.background(ExtendedTheme.colors.genericBackground),
            running = running,
            snackbarData = snackbarData,
            onSnackBarShown = onSnackBarShown,
            onBackClick = onBackClick,
            onMenuClick = onMenuClick,
            onTabSelectionChange = onTabSelectionChange,
        )
    }
}

/**
 * Error-state screen. When shouldGoBack is true, it draws nothing and calls onGoBack from an
 * effect. Otherwise it shows a centered image above the generic unknown-error text.
 */
@Composable
internal fun PassportIdentityConfirmationScreen(
    error: PassportIdentityConfirmationScreenViewModel.UiState.Error,
    modifier: Modifier = Modifier,
    onGoBack: () -> Unit,
) {

    // Keyed on the error value, so recomposing with an equal Error does not call onGoBack again.
    // The effect restarts only when a different Error arrives.
    LaunchedEffect(error) {
        if (error.shouldGoBack) {
            onGoBack()
        }
    }

    // The same flag gates the UI, so an error that navigates back shows no error content while the
    // back call is handled.
    if (!error.shouldGoBack) {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A 120 dp decorative image: the Image's own contentDescription is null.
            Image(
                painter = painterResource(R.drawable.yandex_key_cactae),
                modifier = modifier
                    .size(120.dp)
                    .semantics { contentDescription = "" },
                contentDescription = null,
            )

            Text(
                modifier = Modifier.padding(top = 24.dp),
                text = stringResource(R.string.yandex_key_unknown_error),
                color = ExtendedTheme.colors.primaryText,
                style = ExtendedTheme.textStyles.standardText,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Shared layout for both tabs: a KeyScaffold with the account-header toolbar, the tab body and the
 * tab panel stacked at the bottom. content receives a weighted Modifier so the body takes all the
 * height the 56 dp panel leaves. The left and right toolbar buttons map to the back and menu
 * callbacks of the caller.
 */
@Composable
private fun PassportTabbedContent(
    modifier: Modifier = Modifier,
    running: PassportIdentityConfirmationScreenViewModel.UiState.Running,
    snackbarData: State<SnackbarData?>,
    onSnackBarShown: () -> Unit,
    onLeftButtonClick: () -> Unit,
    onRightButtonClick: () -> Unit,
    onTabSelectionChange: (PassportIdentityConfirmationScreenViewModel.Tab) -> Unit,
    content: @Composable (Modifier) -> Unit,
) {
    // Created here so that the snackbar effect and KeyScaffold share one snackbarHostState.
    val scaffoldState = rememberKeyScaffoldState()

    // Keyed on the current snackbar value, so each new non-null SnackbarData starts one display.
    // If the value changes while showSnackbar is still running, the effect is cancelled and
    // restarted, and onSnackBarShown is not called for the cancelled one.
    LaunchedEffect(snackbarData.value) {
        snackbarData.value?.let {
            scaffoldState.snackbarHostState.showSnackbar(it)
            // Runs only after showSnackbar returns, so the view model hears about a snackbar only
            // once that display has finished.
            onSnackBarShown()
        }
    }

    // The inner Column applies contentPadding first, then 24 dp horizontal padding, 12 dp top
    // padding and 24 dp bottom padding.
    KeyScaffold(
        modifier = modifier.safeDrawingPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            AccountHeaderToolbar(
                avatarHeader = running.header,
                onLeftButtonClick = onLeftButtonClick,
                onRightButtonClick = onRightButtonClick,
            )
        },
        backgroundColor = ExtendedTheme.colors.genericBackground,
    ) { contentPadding ->

        Column(
            modifier = Modifier
                .padding(contentPadding)
                .padding(horizontal = 24.dp)
                .padding(top = 12.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight comes from ColumnScope, so it is built here and handed to content, which can
            // apply it outside the Column's scope. With Arrangement.Bottom, the panel stays pinned
            // under the weighted body.
            content(Modifier.weight(1f))
            // currentTab is the index of the entry whose id equals the enum name: running.tab = QR
            // gives index 1, and indexOfFirst gives -1 if no id matches. A selection is turned
            // back into the enum with valueOf and sent to the view model, which decides the next
            // tab.
            OtpScreenActionsPanel(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                tabs = PASSPORT_IDENTITY_CONFIRMATION_SCREEN_TABS,
                currentTab = PASSPORT_IDENTITY_CONFIRMATION_SCREEN_TABS
                    .indexOfFirst { it.id == running.tab.name },
                onSelectionChanged = {
                    onTabSelectionChange(
                        PassportIdentityConfirmationScreenViewModel.Tab.valueOf(
                            it.id
                        )
                    )
                },
            )
        }
    }
}

/**
 * Вкладка входа с используемых картинок.
 *
 * @param modifier - модификатор
 * @param running - состояние экрана
 * @param snackbarData - данные для снеклбара
 * @param onSnackBarShown - обработчик показа снекбара
 * @param onBackClick - обработчик нажатия на кнопку "назад"
 * @param onMenuClick - обработчик нажатия на кнопку меню
 * @param onTabSelectionChange - обработчик изменения выбранной вкладки
 * @param onDone - обработчик завершения
 * @param isDark - тёмная ли тема
 * @param notificationPictureData - данные для отображения галереи
 * @param model - модель вкладки с используемыми картинками
 */
@Composable
private fun PicturesTab(
    modifier: Modifier = Modifier,
    running: PassportIdentityConfirmationScreenViewModel.UiState.Running,
    snackbarData: State<SnackbarData?>,
    onSnackBarShown: () -> Unit,
    onBackClick: () -> Unit,
    onMenuClick: () -> Unit,
    onDone: (showMigrationScreen: Boolean) -> Unit,
    onTabSelectionChange: (PassportIdentityConfirmationScreenViewModel.Tab) -> Unit,
    implementation: PassportLoginImplementation = LocalPassportLoginImplementationOwner.current.passportLoginImplementation,
    isDark: Boolean = isDark(LocalSettings.current.appTheme),
    notificationPictureData: NotificationPictureData?,
    model: PicturesSubscreenViewModel = run {
        // Read outside the factory lambda, because that lambda cannot read CompositionLocals.
        val viewModelsComponent = LocalViewModelsComponent.current
        viewModel<PicturesSubscreenViewModel>(
            factory = viewModelFactory {
                initializer {
                    // running.id, onDone, notificationPictureData, implementation and isDark are
                    // captured only when the model is first created for this ViewModelStoreOwner.
                    // Later recompositions with different values reuse the existing model, so a
                    // change to any of them does not reach it.
                    viewModelsComponent.picturesSubscreenViewModel.create(
                        running.id,
                        onDone,
                        notificationPictureData,
                        implementation,
                        isDark,
                    )
                }
            }
        )
    },
) {
    // A non-null sheetShown both expands the container and supplies the data the sheet shows. Null
    // collapses it and leaves the sheet content empty.
    val sheetShown by model.sheetShown.collectAsStateWithLifecycle()
    ModalBottomSheetContainer(
        isExpanded = sheetShown != null,
        onConfirmValueChange = model::onConfirmSheetValueChange,
        sheetContent = {
            sheetShown?.let {
                // The close action calls model.onSheetClose. Whether a swipe or other sheet-state
                // change is accepted is decided by model.onConfirmSheetValueChange.
                LoginInformationScreen(
                    it,
                    Modifier,
                    { model.onSheetClose() },
                    null,
                )
            }
        },
    ) {
        // The sheet container wraps the whole tabbed layout, so the sheet opens over the toolbar
        // and the tab panel as well.
        PassportTabbedContent(
            modifier = modifier,
            running = running,
            snackbarData = snackbarData,
            onSnackBarShown = onSnackBarShown,
            onLeftButtonClick = onBackClick,
            onRightButtonClick = onMenuClick,
            onTabSelectionChange = onTabSelectionChange,
        ) {
            // it is the weighted Modifier from PassportTabbedContent, so the pictures body fills
            // the space above the tab panel.
            PicturesSubscreen(model, it)
        }
    }
}

/**
 * Вкладка входа с использования QR-кода.
 *
 * @param modifier - модификатор
 * @param running - состояние экрана
 * @param snackbarData - данные для снеклбара
 * @param onSnackBarShown - обработчик показа снекбара
 * @param onBackClick - обработчик нажатия на кнопку "назад"
 * @param onMenuClick - обработчик нажатия на кнопку меню
 * @param onTabSelectionChange - обработчик изменения выбранной вкладки
 * @param model - модель вкладки с использования QR-кода
 */
@Composable
private fun QrTab(
    modifier: Modifier = Modifier,
    running: PassportIdentityConfirmationScreenViewModel.UiState.Running,
    snackbarData: State<SnackbarData?>,
    onSnackBarShown: () -> Unit,
    onBackClick: () -> Unit,
    onMenuClick: () -> Unit,
    onTabSelectionChange: (PassportIdentityConfirmationScreenViewModel.Tab) -> Unit,
    model: QrLoginSubscreenViewModel = run {
        // Read outside the factory lambda, for the same reason as in the screen and Pictures
        // factories.
        val viewModelsComponent = LocalViewModelsComponent.current
        viewModel<QrLoginSubscreenViewModel>(
            factory = viewModelFactory {
                initializer {
                    // Created with running.id and an empty completion lambda, so a completion
                    // reported by the QR subscreen has no effect on this screen. The id is
                    // captured only when the model is first created for the current
                    // ViewModelStoreOwner.
                    viewModelsComponent.qrLoginSubscreenViewModel.create(running.id) {}
                }
            }
        )
    },
) {
    // Uses the same toolbar, snackbar and tab panel wiring as the Pictures tab. It adds no sheet
    // container, and the panel's selection is read from running.tab.
    PassportTabbedContent(
        modifier = modifier,
        running = running,
        snackbarData = snackbarData,
        onSnackBarShown = onSnackBarShown,
        onLeftButtonClick = onBackClick,
        onRightButtonClick = onMenuClick,
        onTabSelectionChange = onTabSelectionChange,
    ) {
        // it is the weighted Modifier, so the QR subscreen fills the space above the tab panel.
        QrLoginSubscreen(model, it)
    }
}
