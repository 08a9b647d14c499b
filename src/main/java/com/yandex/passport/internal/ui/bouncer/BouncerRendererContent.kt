/*
 * Renders the bouncer screen by choosing one composable per BouncerUiState subtype. Most branches
 * go to small private wrappers that take their dependencies from RendererComponent. User actions
 * go back as BouncerWish values through component.wishSource, never as direct state changes. The
 * master-chooser and sloth sub-components are built inside remember, so recompositions reuse them
 * until the state or builder changes. The sloth wrapper also keeps a saveable key that changes
 * with the sloth mode, so its content is recreated.
 */
package com.yandex.passport.internal.ui.bouncer

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.yandex.chatlist.BouncerMasterChooserScreen
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.error.WrongAccountContent
import com.yandex.passport.internal.ui.bouncer.loading.WaitConnectionContent
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState
import com.yandex.passport.internal.ui.bouncer.model.BouncerWish
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutContent
import com.yandex.passport.internal.ui.common.screen.PassportErrorScreen
import com.yandex.passport.sloth.ui.SlothScreenContent
import java.util.UUID

@Composable
internal fun BouncerRendererContent(component: RendererComponent, state: BouncerUiState) {
    // Each branch gets the state already smart-cast to its subtype, so the wrappers can read
    // subtype fields such as masterAccounts or interactor directly.
    when (state) {
        is BouncerUiState.Error -> {
            PassportErrorScreenWrapper(component, state)
        }
        is BouncerUiState.Loading -> {
            ProgressScreenWrapper(component, state)
        }
        is BouncerUiState.Roundabout -> {
            RoundaboutContent(component, state)
        }
        is BouncerUiState.Sloth -> {
            BouncerSlothWrapper(component, state)
        }
        is BouncerUiState.Fallback -> {
            FallbackContent(component, state)
        }
        is BouncerUiState.Challenge -> {
            BouncerChallengeWrapper(component, state)
        }
        is BouncerUiState.WrongAccount -> {
            WrongAccountContent(component)
        }
        is BouncerUiState.WaitConnection -> {
            WaitConnectionContent(component, state)
        }
        is BouncerUiState.ChooseMaster -> {
            BouncerMasterChooserWrapper(component, state)
        }
    }
}

@Composable
private fun BouncerMasterChooserWrapper(component: RendererComponent, master: BouncerUiState.ChooseMaster) {
    // The builder returned here is one of the remember keys, so a different builder instance also
    // rebuilds the chooser component.
    val masterAccountChooserFactory = component.bouncerMasterChooserComponentBuilderProvider.get()
    val wishSource = component.wishSource
    // Keyed on the ChooseMaster state, so a new state object brings a component with fresh masters
    // and phone option, while plain recompositions keep the old one.
    val bouncerMasterChooserComponent = remember(master, masterAccountChooserFactory) {
        masterAccountChooserFactory
            .setMasters(master.masterAccounts)
            .setCreateMasterEnterPhoneNumberOption(master.createMasterEnterPhoneNumberOption)
            .build()
    }
    val backClick = rememberSaveable { "" }
    // Back and account selection are not handled here; they are turned into BouncerWish values for
    // whoever collects the wish flow.
    BouncerMasterChooserScreen(
        component = bouncerMasterChooserComponent,
        onBack = {
            wishSource.wish(BouncerWish.Back)
        },
        onMasterSelect = {
            wishSource.wish(BouncerWish.MasterSelected(it))
        },
        backClick = backClick,
    )
}

@Composable
private fun BouncerChallengeWrapper(component: RendererComponent, challenge: BouncerUiState.Challenge) {
    val backClick = rememberSaveable { "" }
    BouncerChallengeScreen(
        webCase = challenge.webCase,
        progressProperties = component.progressProperties,
        backClick = backClick,
    )
}

@Composable
private fun BouncerSlothWrapper(component: RendererComponent, sloth: BouncerUiState.Sloth) {
    val slothComponentBuilderProvider = component.bouncerSlothComposeComponentBuilderProvider

    // Here the key is the provider itself and get() runs only inside the block, so a new component
    // is built only when the Sloth state or the provider changes.
    val slothComposeComponent = remember(sloth, slothComponentBuilderProvider) {
        slothComponentBuilderProvider.get()
            .slothUiInteractor(sloth.interactor)
            .build()
    }
    // RendererKeyData is Parcelable, so the mode and random index survive configuration changes
    // and keep the same key after, for example, a rotation.
    val rendererKeyData = rememberSaveable {
        mutableStateOf(
            RendererKeyData(
                stringMode = sloth.interactor.slothVariant.mode.value,
                index = UUID.randomUUID().toString()
            )
        )
    }
    // When the mode no longer matches the saved one, a new random index is drawn, e.g. saved "A|x"
    // with mode now "B" becomes "B|y".
    if (sloth.interactor.slothVariant.mode.value != rendererKeyData.value.stringMode) {
        rendererKeyData.value = RendererKeyData(
            stringMode = sloth.interactor.slothVariant.mode.value,
            index = UUID.randomUUID().toString()
        )
    }
    val keyData = rendererKeyData.value
    // A new key whenever the sloth mode changes recreates the screen content
    val keyString = keyData.stringMode + "|" + keyData.index
    // The random index means a return to a mode seen earlier still gives a new key, not the old
    // one. The same string is also passed into the content.
    key(keyString) {
        SlothScreenContent(slothComposeComponent, keyString)
    }
}

@Composable
private fun PassportErrorScreenWrapper(component: RendererComponent, e: BouncerUiState.Error) {
    val wishSource = component.wishSource

    // Tag and description are wrapped in an Exception only to hand them to PassportErrorScreen.
    // The second flag is the inverse of isWhiteLabel, and the lambda sends Cancel.
    PassportErrorScreen(
        Exception("Error(${e.tag}, ${e.description})"),
        true,
        !component.isWhiteLabel,
        {
            wishSource.wish(BouncerWish.Cancel)
        },
    )
}

@Composable
private fun ProgressScreenWrapper(component: RendererComponent, loading: BouncerUiState.Loading) {
    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first inside the Box, so the background image sits under the progress indicator
        // and appears only when the Loading state asks for it.
        if (loading.showBackground) {
            Image(
                painter = painterResource(id = R.drawable.passport_background_main),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier.fillMaxSize()
            )
        }
        // The background is disabled here so that it is drawn at most once, by the Image above.
        ProgressScreen(progressProperties = component.progressProperties, showBackground = false)
    }
}
