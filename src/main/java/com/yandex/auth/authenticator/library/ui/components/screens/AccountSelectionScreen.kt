/*
 * Lets the user pick an account to log in with. The screen builds its view model through the DI
 * component, then collects the view model's state and its one-off message signal. A Loading state
 * shows a centered spinner. A Running state shows the accounts, or an explanation when there are
 * none. The system back key, the toolbar's left button and the empty-state close button all call
 * onBack, and tapping a row passes that item to onAccountSelect.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactory
import androidx.lifecycle.viewmodel.ViewModelInitializer
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galraro.cookies.stringResource
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.LocalViewModelsComponent
import com.yandex.auth.authenticator.library.di.components.ViewModelsComponent
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.controls.AccountsList
import com.yandex.auth.authenticator.library.ui.components.controls.ActionButton
import com.yandex.auth.authenticator.library.ui.components.controls.KeyBackHandler
import com.yandex.auth.authenticator.library.ui.components.controls.KeyProgressIndicator
import com.yandex.auth.authenticator.library.ui.components.controls.KeyScaffold
import com.yandex.auth.authenticator.library.ui.components.controls.SnackbarData
import com.yandex.auth.authenticator.library.ui.components.controls.StatusBar
import com.yandex.auth.authenticator.library.ui.components.controls.TitleToolbar
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.AccountSelectionScreenViewModel
import com.yandex.auth.authenticator.ui.items.AccountListUiItem
import androidx.lifecycle.viewmodel.compose.viewModel
import java.util.LinkedHashMap
import kotlin.reflect.KClass

@Composable
fun AccountSelectionScreen(
    modifier: Modifier = Modifier,
    viewModel: AccountSelectionScreenViewModel = run {
        // The view model is created through the DI component with a saved state handle
        val viewModelsComponent: ViewModelsComponent = LocalViewModelsComponent.current
        // The map starts empty and receives only this one class, so the require check below always
        // passes.
        val initializers = LinkedHashMap<KClass<*>, ViewModelInitializer<*>>()
        val clazz = AccountSelectionScreenViewModel::class
        require(!initializers.containsKey(clazz)) {
            "A `initializer` with the same `clazz` has already been added: ${clazz.qualifiedName}."
        }
        // The factory runs this lambda only when the store owner holds no instance of this class
        // yet. createSavedStateHandle reads the creation extras passed to viewModel below.
        initializers[clazz] = ViewModelInitializer(clazz) {
            viewModelsComponent.accountSelectionScreenViewModel.create(createSavedStateHandle())
        }
        // The factory is built from the single initializer, so it can create only
        // AccountSelectionScreenViewModel.
        val factory = InitializerViewModelFactory(*initializers.values.toTypedArray())
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // Owners that implement HasDefaultViewModelProviderFactory supply default extras, which
        // carry the saved state registry and store owner. createSavedStateHandle needs these. With
        // CreationExtras.Empty it would fail when the lambda above runs.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        // A null key makes the store use the default key derived from the class. Recompositions
        // under the same owner therefore get back the same instance instead of a new one.
        viewModel(AccountSelectionScreenViewModel::class, owner, null, factory, extras)
    },
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // changes in the background are picked up on return.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val toastMsg by viewModel.snackbarSignal.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The effect restarts whenever the message value changes. A null value means nothing is
    // pending. After a toast is shown, onSnackBarShown is called so the view model can clear or
    // advance the signal.
    LaunchedEffect(toastMsg) {
        toastMsg?.let {
            Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
            viewModel.onSnackBarShown()
        }
    }

    KeyBackHandler { viewModel.onBack() }
    StatusBar {
        KeyScaffold(
            modifier = modifier.safeDrawingPadding(),
            topBar = {
                TitleToolbar(
                    title = R.string.yandex_key_login_account,
                    onLeftButtonClick = viewModel::onBack,
                )
            },
            backgroundColor = ExtendedTheme.colors.genericBackground,
        ) { paddingValues ->
            when (state) {
                is AccountSelectionScreenViewModel.UiState.Loading -> AccountSelectionLoadingScreen(
                    modifier = Modifier.padding(paddingValues)
                )
                is AccountSelectionScreenViewModel.UiState.Running -> AccountSelectionRunningScreen(
                    modifier = Modifier.padding(paddingValues),
                    items = (state as AccountSelectionScreenViewModel.UiState.Running).accounts,
                    onItemClick = viewModel::onAccountSelect,
                    onBackClick = viewModel::onBack,
                )
                else -> {}
            }
        }
    }
}

@Composable
private fun AccountSelectionLoadingScreen(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The spinner has a fixed 44 dp size and stays centered because the Box fills the padded
        // content area.
        KeyProgressIndicator(Modifier.size(44.dp))
    }
}

@Composable
private fun AccountSelectionRunningScreen(
    modifier: Modifier = Modifier,
    items: List<AccountListUiItem>,
    onItemClick: (AccountListUiItem) -> Unit,
    onBackClick: () -> Unit,
) {
    // With no accounts, the user sees a title and message plus a close button that leaves through
    // the same onBack path as the toolbar.
    if (items.isEmpty()) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp)
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.yandex_key_no_accounts_to_login_title),
                modifier = Modifier.fillMaxWidth(),
                color = ExtendedTheme.colors.primaryText,
                style = ExtendedTheme.textStyles.mediumTitle,
            )
            Text(
                text = stringResource(R.string.yandex_key_no_accounts_to_login_message),
                modifier = Modifier.padding(top = 8.dp),
                color = ExtendedTheme.colors.primaryText,
                style = ExtendedTheme.textStyles.subtitle,
            )

            // The column fills the height, so this weighted spacer takes all the leftover space
            // and pins the close button to the bottom, above the 24 dp bottom padding.
            Spacer(modifier = Modifier.weight(1f))

            ActionButton(
                text = R.string.yandex_key_close_button_title,
                backgroundColor = ExtendedTheme.colors.secondaryActionButtonBackground,
                contentColor = ExtendedTheme.colors.primaryText,
                onClick = onBackClick,
            )
        }
    } else {
        // The 6.dp value is passed positionally as AccountsList's second argument. Only the start,
        // end and bottom sides get 24 dp of content padding; the top has none.
        AccountsList(
            items = items,
            6.dp,
            modifier = modifier.fillMaxSize(),
            contentPadding = PaddingValues(start = 24.dp, end = 24.dp, bottom = 24.dp),
            onAccountSelection = onItemClick,
        )
    }
}
