/*
 * Shows onboarding as a full-screen sequence of pages, each with a title, details text, a bottom
 * image and an action button. The public composable gets the view model, collects its current page
 * and handles the back key, then passes the page and a next-click callback to a private stateless
 * overload that draws it. The view model's page flow drives a crossfade between pages, the button
 * forwards the current authenticator to onNext, and the Boolean from onBack decides whether the
 * activity leaves the screen.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.yandex.auth.authenticator.library.security.Authenticator
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.LocalActivity
import com.yandex.auth.authenticator.library.ui.components.LocalAuthenticator
import com.yandex.auth.authenticator.library.ui.components.LocalViewModelsComponent
import com.yandex.auth.authenticator.library.ui.components.controls.ActionButton
import com.yandex.auth.authenticator.library.ui.components.controls.KeyBackHandler
import com.yandex.auth.authenticator.library.ui.components.controls.StatusBar
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.OnboardingScreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.OnboardingScreenViewModel.Page

/**
 * By default the view model is created through a factory that returns the instance held by the
 * current view models component, so the screen and the component share one object.
 */
@Composable
fun OnboardingScreen(
    modifier: Modifier = Modifier,
    model: OnboardingScreenViewModel = LocalViewModelsComponent.current.let { viewModelsComponent ->
        viewModel(
            factory = viewModelFactory {
                initializer { viewModelsComponent.onboardingScreenViewModel }
            },
        )
    },
) {
    // Collection follows the lifecycle, so page updates stop arriving while the screen is below
    // the started state.
    val page by model.page.collectAsStateWithLifecycle()
    // The cast throws if the current activity is not a FragmentActivity.
    val activity = LocalActivity.current as FragmentActivity

    // Leaving the first page sends the task back if this is its root, otherwise closes the activity
    KeyBackHandler {
        // Any back press that makes onBack return false leaves the activity untouched.
        if (model.onBack()) {
            if (activity.isTaskRoot) {
                activity.moveTaskToBack(true)
            } else {
                activity.finish()
            }
        }
    }

    OnboardingScreen(
        modifier = modifier,
        page = page,
        onNextClick = model::onNext,
    )
}

/**
 * The suppression covers the literal dp paddings used for the layout.
 */
@Suppress("MagicNumber")
@Composable
private fun OnboardingScreen(
    modifier: Modifier = Modifier,
    page: Page,
    onNextClick: (Authenticator) -> Unit,
) {
    // The authenticator is read here, during composition, so the click lambda passes the same
    // instance that was current when the page was drawn.
    val authenticator = LocalAuthenticator.current

    StatusBar {
        // Keyed on the page value, so each change in the collected page fades the old content out
        // and the new one in.
        Crossfade(page) {
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .background(
                        ExtendedTheme.colors.genericBackground,
                        RectangleShape,
                    ),
            ) {
                // Placed first so it sits behind the text column, anchored to the bottom and
                // scaled to the full width; a null description keeps screen readers from
                // announcing it.
                Image(
                    painterResource(it.image),
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth(),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth,
                )

                // Insets keep the title and button clear of system bars and cutouts, while the
                // image behind still reaches the screen edges.
                Column(
                    modifier = Modifier.safeDrawingPadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Marked as a heading so accessibility services can jump to it.
                    Text(
                        stringResource(it.title),
                        modifier = Modifier
                            .padding(top = 64.dp)
                            .padding(horizontal = 44.dp)
                            .semantics {
                                heading()
                            },
                        color = ExtendedTheme.colors.primaryText,
                        style = ExtendedTheme.textStyles.migrationPromptTitle,
                    )
                    Text(
                        stringResource(it.details),
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 44.dp),
                        color = ExtendedTheme.colors.primaryText,
                        style = ExtendedTheme.textStyles.pinTitle,
                    )

                    // Takes the height left over in the column, pushing the button below the texts
                    // toward the bottom.
                    Spacer(Modifier.weight(1f))

                    // The button text comes from the page unchanged, unlike the title and details,
                    // which are resolved with stringResource.
                    ActionButton(
                        text = it.button,
                        backgroundColor = ExtendedTheme.colors.actionButtonFilledBackgroundBlack,
                        contentColor = ExtendedTheme.colors.titleOnColoredBackground,
                        modifier = Modifier.padding(32.dp),
                        onClick = { onNextClick(authenticator) },
                    )
                }
            }
        }
    }
}
