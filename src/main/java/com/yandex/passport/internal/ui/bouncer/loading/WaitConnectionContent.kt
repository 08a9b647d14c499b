/*
 * Renders the waiting-for-connection screen as a centred Compose column with a spinner, a
 * connection-lost message and, when allowed, a back button. It takes the wish source, network
 * observer and progress properties from the component and starts two effects. One collects the
 * interactor's configPaths flow, and the other passes the wish source to the network observer. A
 * saveable flag set by the first effect, together with the state's hideCLoseButton, decides
 * whether the button appears.
 */
package com.yandex.passport.internal.ui.bouncer.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.core.os.PassportProgressSpinner
import com.galraro.cookies.stringResource
import com.facebook.internal.Utility.PassportPrimaryButton
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.RendererComponent
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState

@Composable
internal fun WaitConnectionContent(
    component: RendererComponent,
    waitConnection: BouncerUiState.WaitConnection,
) {
    val wishSource = component.wishSource
    val networkObserver = component.networkObserver
    val progressProperties = component.progressProperties
    // Kept through recreation by rememberSaveable, so once true the button stays available after a
    // configuration change. It starts false, so no button shows before the first emission.
    var canGoBack by rememberSaveable { mutableStateOf(false) }

    // The back button becomes available once the state has delivered its config
    LaunchedEffect(waitConnection) {
        // Any emission sets the flag and its value is ignored. Nothing here resets the flag to
        // false. Keyed on waitConnection, so a new state object restarts the collection.
        waitConnection.interactor.configPaths.collect { canGoBack = true }
    }

    // Keyed on component, so this runs once per component and is cancelled when the component
    // changes or this composable leaves composition.
    LaunchedEffect(component) {
        networkObserver.launchEffect(wishSource)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.background, RectangleShape),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PassportProgressSpinner(
            progressProperties,
            modifier = Modifier.padding(bottom = 2.dp),
        )

        Text(
            text = stringResource(R.string.passport_webview_coonection_lost_error_text),
            modifier = Modifier.padding(bottom = 2.dp),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.primary,
        )

        // Both conditions must hold. For example, canGoBack true with hideCLoseButton true still
        // hides the button.
        if (canGoBack && !waitConnection.hideCLoseButton) {
            PassportPrimaryButton(
                stringResource(R.string.passport_webview_back_button_text),
                onClick = remember(wishSource) { wishSource::goBack },
                modifier = Modifier.height(48.dp)
            )
        }
    }
}
