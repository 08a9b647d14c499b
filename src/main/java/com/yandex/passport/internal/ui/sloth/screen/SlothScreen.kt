/*
 * Builds a screen component from the params and headers, gets the view model through that
 * component's factory, and renders the content with the component as its dependencies. Three
 * effects then collect the view model's results, external requests and wishes and pass each item
 * to the matching callback while the screen is in composition.
 */
package com.yandex.passport.internal.ui.sloth.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import com.yandex.passport.sloth.SlothExternalRequest
import com.yandex.passport.sloth.SlothResult
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.ui.SlothScreenContent
import com.yandex.passport.sloth.ui.SlothUiWish
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun SlothScreen(
    params: SlothParams,
    builder: SlothScreenComponent.Builder,
    onSlothResult: (SlothResult) -> Unit,
    onExternalRequest: (SlothExternalRequest) -> Unit,
    onSlothWish: (SlothUiWish) -> Unit,
    slothHeaders: Map<String, String> = emptyMap()
) {
    // The component is rebuilt only when the builder, params or headers change.
    val component = remember(builder, params, slothHeaders) {
        builder
            .setSlothParams(params)
            .setSlothHeaders(slothHeaders)
            .build()
    }

    // An existing view model in the store is reused, so the factory from a rebuilt component
    // applies only when none exists yet.
    val viewModel = viewModel<SlothScreenViewModel>(
        factory = component.viewModelFactory
    )

    SlothScreenContent(
        dependencies = component,
    )

    // Collecting in the effect scope stops when the screen leaves composition or the view model
    // changes.
    LaunchedEffect(viewModel) {
        viewModel.results
            .onEach {
                onSlothResult(it)
            }
            .launchIn(this)
    }

    LaunchedEffect(viewModel) {
        viewModel.externalRequests
            .onEach {
                onExternalRequest(it)
            }
            .launchIn(this)
    }

    LaunchedEffect(viewModel) {
        viewModel.externalWishes
            .onEach {
                onSlothWish(it)
            }
            .launchIn(this)
    }
}
