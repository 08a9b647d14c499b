/*
 * Builds the Compose UI for the personal-data autofill accessory sheet. PersonalDataAccessorySheet
 * reads the view model's data and visibility states and chooses what to show: nothing while idle,
 * the loaded list, or an empty list on failure that still offers the add and settings actions.
 * PersonalDataAccessorySheetContent puts the list in a background-filled LazyColumn and hands item
 * layout to PersonalDataListContent. PersonalDataAccessoryBlock draws one entry as a header with
 * an edit button, a wrapping row of its fields and a divider. Data is fetched again on each
 * ON_RESUME of the lifecycle owner, and the biometry stats signal is active only while the sheet
 * is composed.
 */
package com.yandex.browser.autofill.accessorysheet.personaldata.ui


import com.yandex.browser.autofill.accessorysheet.content.viewmodel.`AccessorySheetDataState$Failed`
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.`AccessorySheetDataState$Idle`
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.`AccessorySheetDataState$Loaded`
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.`AccessorySheetVisibilityState$Hidden`
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.yandex.browser.autofill.accessorysheet.content.ui.AccessorySheetHeader
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetDataState
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetSuggestion
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetViewModel
import com.yandex.browser.autofill.accessorysheet.personaldata.data.PersonalData
import com.yandex.browser.autofill.accessorysheet.personaldata.data.PersonalDataList
import com.yandex.yazeka.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The opt-in is needed because FlowRow belongs to the experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PersonalDataAccessoryBlock(
    data: PersonalData,
    modifier: Modifier = Modifier,
    onItemClick: (AccessorySheetSuggestion) -> Unit,
    onCopyClick: (AccessorySheetSuggestion) -> Unit,
    onHeaderClick: () -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        AccessorySheetHeader(
            title = data.headLine,
            iconPainter = painterResource(
                if (MaterialTheme.colors.isLight) {
                    // The avatar follows the active palette, so switching the theme swaps the
                    // drawable on recomposition.
                    R.drawable.bro_autofill_profile_avatar_light
                } else {
                    R.drawable.bro_autofill_profile_avatar_dark
                }
            ),
        ) {
            // This button is the header's trailing content and only forwards to onHeaderClick, so
            // the caller decides what editing means.
            IconButton(onClick = onHeaderClick) {
                Icon(imageVector = Icons.Filled.Edit, contentDescription = null)
            }
        }
        Spacer(Modifier.height(8.dp))
        // FlowRow wraps the field chips onto new lines when they overflow the width, with 8dp gaps
        // between items and between rows.
        FlowRow(
            modifier = Modifier.padding(
                horizontal = 16.dp,
            ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            PersonalDataFlowContent(data, onItemClick, onCopyClick)
        }
        Spacer(Modifier.height(16.dp))
        // The divider uses onBackground at 8% alpha so consecutive blocks stay visibly separated
        // on either theme.
        Divider(color = MaterialTheme.colors.onBackground.copy(alpha = 0.08f))
    }
}

@Composable
fun PersonalDataAccessorySheet(viewModel: AccessorySheetViewModel) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Each new data state emitted by the view model recomposes the when branch below.
    val state by viewModel.dataState.collectAsState()
    // Recreates the content whenever the sheet switches between hidden and shown.
    key(viewModel.visibilityState.collectAsState().value == `AccessorySheetVisibilityState$Hidden`.INSTANCE) {
        // Idle draws nothing, so the sheet stays empty until a fetch finishes.
        when (val stateValue = state) {
            is `AccessorySheetDataState$Idle` -> Unit
            is `AccessorySheetDataState$Loaded` -> {
                // The cast assumes a Loaded state for this sheet always carries a
                // PersonalDataList; any other data type throws ClassCastException here.
                PersonalDataAccessorySheetContent(
                    list = (stateValue.data as PersonalDataList).list,
                    onSuggestionClick = viewModel::onSuggestionClick,
                    onCopySuggestionClick = viewModel::onCopySuggestionClick,
                    onEditItemClick = viewModel::onEditItemClick,
                    onAddItemClick = viewModel::onAddItemClick,
                    onAutofillSettingsClick = viewModel::onAutofillSettingsClick,
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            is `AccessorySheetDataState$Failed` -> {
                // On failure only the add and settings actions are wired; the suggestion, copy and
                // edit callbacks fall back to the content's no-op defaults.
                PersonalDataAccessorySheetContent(
                    list = persistentListOf(),
                    onAddItemClick = viewModel::onAddItemClick,
                    onAutofillSettingsClick = viewModel::onAutofillSettingsClick,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
    // Keying on the lifecycle owner re-registers the observer if the owner changes. If the owner
    // is already resumed when the observer is added, the registry replays ON_RESUME, so this also
    // triggers the first fetch.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.fetchData()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            // Removing the observer on dispose stops fetches from a sheet that has left
            // composition.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // Keyed on Unit, so the signal starts once on entering composition and stops only when the
    // sheet leaves it, not on recomposition.
    DisposableEffect(Unit) {
        viewModel.startSendingAutofillBiometryInvocationStatsSignal()

        onDispose {
            viewModel.stopSendingAutofillBiometryInvocationStatsSignal()
        }
    }
}

/**
 * The no-op defaults for the click callbacks let the failure path omit handlers for rows it never
 * shows.
 */
@Composable
fun PersonalDataAccessorySheetContent(
    list: ImmutableList<PersonalData>,
    modifier: Modifier = Modifier,
    onSuggestionClick: (AccessorySheetSuggestion) -> Unit = {},
    onCopySuggestionClick: (AccessorySheetSuggestion) -> Unit = {},
    onEditItemClick: (PersonalData) -> Unit = {},
    onAddItemClick: () -> Unit,
    onAutofillSettingsClick: () -> Unit,
) {
    LazyColumn(
        modifier = modifier.background(
            color = MaterialTheme.colors.background,
            shape = RectangleShape,
        )
    ) {
        // This runs in the LazyColumn's list scope, so the rows it declares are composed lazily as
        // they scroll into view.
        PersonalDataListContent(
            list = list,
            onSuggestionClick = onSuggestionClick,
            onCopySuggestionClick = onCopySuggestionClick,
            onEditItemClick = onEditItemClick,
            onAddItemClick = onAddItemClick,
            onAutofillSettingsClick = onAutofillSettingsClick,
        )
    }
}
