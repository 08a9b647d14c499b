@file:JvmName("CommonKt")
@file:JvmMultifileClass

package com.evraro.cookies

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.core.os.CollectEffects
import androidx.lifecycle.viewmodel.compose.viewModel
import com.yandex.passport.internal.ui.sloth.plusdevices.ManagingPlusDevicesComponent
import com.yandex.passport.internal.ui.sloth.plusdevices.ManagingPlusDevicesViewModel
import com.yandex.passport.internal.ui.sloth.screen.SlothScreen

// Moved unchanged out of Common.kt (same CommonKt facade).
@Composable
fun ManagingPlusDevicesScreen(
    component: ManagingPlusDevicesComponent,
    onCloseClick: () -> Unit,
    setResult: (Int) -> Unit
) {
    val model = viewModel<ManagingPlusDevicesViewModel>(factory = component.viewModelFactory)
    val state = model.states.collectAsState()
    val error = rememberSaveable { mutableStateOf(false) }

    // Any effect emitted by the model closes the screen.
    model.effects.CollectEffects {
        onCloseClick()
    }

    LaunchedEffect(Unit) {
        error.value = false
    }

    val resultCode = state.value.resultCode
    if (resultCode != null) {
        // Keyed on the code, so setResult runs once per distinct code rather than on every
        // recomposition.
        LaunchedEffect(resultCode) {
            setResult(resultCode)
        }
    }

    // When sloth parameters are present, only the sloth screen is shown and nothing below runs.
    state.value.slothParams?.let { slothParams ->
        SlothScreen(
            params = slothParams,
            builder = component.slothScreenComponentBuilder,
            onSlothResult = { model.onWish(ManagingPlusDevicesViewModel.Wish.SlothResultWish(it)) },
            onExternalRequest = { model.onWish(ManagingPlusDevicesViewModel.Wish.SlothExternalRequestWish(it)) },
            onSlothWish = { model.onWish(ManagingPlusDevicesViewModel.Wish.SlothExternalUiWish(it)) }
        )

        return
    }

    if (error.value) {
        ProgressScreen(
            progressProperties = component.progressProperties,
            cancelable = false
        )

        return
    }
}
