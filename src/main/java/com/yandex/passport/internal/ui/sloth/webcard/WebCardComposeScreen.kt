/*
 * Renders a web card screen from a view model's state: an error screen, a progress screen, or a
 * sloth web screen inside a padded, optionally rounded card over a full-screen background image.
 * CardContainer turns WebCardDisplayProperties into margins, height, clipping and alignment. The
 * screen starts those properties at fixed values and replaces them on ChangeDisplayProperties
 * effects. Sloth callbacks go to the view model as wishes.
 */
package com.yandex.passport.internal.ui.sloth.webcard

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.os.CollectEffects
import androidx.core.os.ProgressScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.yandex.passport.R
import com.yandex.passport.internal.ui.common.screen.PassportErrorScreen
import com.yandex.passport.internal.ui.sloth.screen.SlothScreen

@Composable
fun CardContainer(properties: WebCardDisplayProperties, content: @Composable BoxScope.() -> Unit) {
    // Any value that differs from a default-constructed WebCardDisplayProperties adds system bar
    // insets to the margins, which matches the window setting made in WebCardComposeScreen.
    Box(
        Modifier
            .fillMaxSize()
            .padding(horizontal = properties.hMargins.dp, vertical = properties.vMargins.dp)
            .let { if (properties != WebCardDisplayProperties()) it.systemBarsPadding() else it },
        contentAlignment = Alignment.TopStart,
    ) {
        // With the screen's initial values, the card is 278dp tall with 16dp corners, inside 20dp
        // horizontal and 16dp vertical margins. A height of 0 or less fills the available height,
        // and a radius of 0 or less skips clipping.
        Box(
            Modifier
                .fillMaxWidth()
                .let { if (properties.height > 0) it.height(properties.height.dp) else it.fillMaxHeight() }
                .let { if (properties.cornerRadius > 0) it.clip(RoundedCornerShape(properties.cornerRadius.dp)) else it }
                .align(
                    // The card is pinned to the top or bottom edge, otherwise centered.
                    when (properties.mode.ordinal) {
                        // Placement depends on the declaration order of the mode's enum constants,
                        // so reordering them moves the card.
                        1 -> Alignment.TopCenter
                        3 -> Alignment.BottomCenter
                        else -> Alignment.Center
                    }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}

@Composable
fun WebCardComposeScreen(
    component: WebCardComposeComponent,
    onBack: () -> Unit,
    onResult: (WebCardResult) -> Unit,
    onEffect: (Any) -> Unit,
) {
    val viewModel = viewModel<WebCardComposeViewModel>(factory = component.viewModelFactory)
    val state = viewModel.states.collectAsState()

    // This state lives in the composition, not the view model, so it resets to these values if the
    // composable leaves and re-enters composition.
    val displayProperties = remember {
        mutableStateOf(
            WebCardDisplayProperties(
                hMargins = 20,
                vMargins = 16,
                cornerRadius = 16,
                height = 278,
                mode = WebCardDisplayProperties.BOTTOM,
            )
        )
    }

    val result = state.value.result
    if (result != null) {
        // Keyed on the result, so onResult runs once per distinct result rather than on every
        // recomposition.
        LaunchedEffect(state.value.result) {
            onResult(result)
        }
    }

    // Effects are collected before the error check returns, so display changes and forwarded
    // effects still arrive while the error screen is shown.
    CollectEffects(viewModel.effects) { effect ->
        if (effect is WebCardComposeViewModel.Effect.ChangeDisplayProperties) {
            displayProperties.value = effect.properties
        } else {
            onEffect(effect)
        }
    }

    state.value.error.let {
        if (it != null) {
            PassportErrorScreen(it, true, onBack = { onBack() })
            // The early return gives an error precedence over sloth parameters and the progress
            // screen.
            return
        }
    }

    val params = state.value.slothParams
    if (params != null) {
        Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {

            Image(
                painter = painterResource(R.drawable.passport_background_main),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
            )
            CardContainer(properties = displayProperties.value) {

                val context = LocalContext.current
                val activity = context as? Activity
                val window = activity?.window

                // If the context is not an Activity, the window is null and nothing happens.
                // Otherwise, the window fits system windows only for default properties. For any
                // other value, content goes edge to edge and CardContainer's systemBarsPadding
                // keeps the card clear of the bars.
                LaunchedEffect(displayProperties.value) {
                    window?.let {
                        WindowCompat.setDecorFitsSystemWindows(it, displayProperties.value == WebCardDisplayProperties())
                    }
                }

                // Each sloth callback is wrapped in its matching wish and passed to the view
                // model.
                SlothScreen(
                    params = params,
                    builder = component.slothScreenComponentBuilder,
                    onSlothResult = { result ->
                        viewModel.onWish(WebCardComposeViewModel.Wish.SlothResultWish(result))
                    },
                    onExternalRequest = { result ->
                        viewModel.onWish(WebCardComposeViewModel.Wish.SlothExternalRequestWish(result))
                    },
                    onSlothWish = { result ->
                        viewModel.onWish(WebCardComposeViewModel.Wish.SlothExternalUiWish(result))
                    },
                )
            }
        }

        return
    }

    // Shown while there is neither an error nor sloth parameters.
    ProgressScreen(progressProperties = component.progressProperties)
}
