/*
 * Builds the Compose screen for picking a master account: a full-width top bar, a 32 dp gap, then
 * a chooser list capped in width. The entry composable reads white-label status, branding and UI
 * language from the component and passes them to AppBar, which overlays Logo on an icon button.
 * Logo shows either a text heading or a drawable, and for the built-in branding it picks the
 * drawable by UI language. Back and selection events go straight to the caller's callbacks.
 */
package com.yandex.passport.internal.ui.bouncer.chooser

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.yandex.passport.R
import com.yandex.passport.api.AccountListBranding
import com.yandex.passport.common.ui.lang.UiLanguage
import com.yandex.passport.internal.ui.lang.UiLanguageProviderImpl
import java.util.Locale

@Composable
public fun BouncerMasterChooserScreenContent(
    component: BouncerMasterChooserComponent,
    items: List<MasterCredentials>,
    onBackClick: () -> Unit,
    onSelect: (MasterCredentials) -> Unit
) {
    // The title is resolved once here so it can serve as the accessibility description of the
    // whole column.
    val title = stringResource(R.string.passport_choose_master_title)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .systemBarsPadding()
            .semantics { contentDescription = title },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The cast requires the component's language provider to be a UiLanguageProviderImpl; any
        // other implementation throws ClassCastException while composing.
        AppBar(
            onClick = onBackClick,
            isWhiteLabel = component.isWhiteLabel(),
            branding = component.branding,
            locale = (component.uiLanguageProvider as UiLanguageProviderImpl).uiLanguage
        )
        Spacer(Modifier.height(32.dp))
        // The chooser is capped at 400 dp and centred, so on wide screens it stays a centred
        // column while the app bar above still spans the full width.
        BouncerMasterChooserScreenChooser(
            modifier = Modifier
                .widthIn(max = 400.dp)
                .align(Alignment.CenterHorizontally),
            items = items,
            onChoose = { onSelect(it) }
        )
    }
}

@Composable
public fun Logo(
    isWhiteLabel: Boolean,
    branding: AccountListBranding,
    locale: UiLanguage,
    modifier: Modifier = Modifier
) {
    // The white-label case ignores branding and locale entirely and shows a text heading in the
    // primary colour instead of an image.
    if (isWhiteLabel) {
        Text(
            text = stringResource(R.string.passport_accounts),
            modifier = modifier,
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.headlineLarge
        )
    } else {
        val resource = when (branding) {
            is AccountListBranding.Custom -> branding.resource
            is AccountListBranding.Yandex -> {
                val language = locale.locale.language.lowercase()
                // Languages that get the Russian variant of the logo
                val otherLanguages = listOf("ru", "az", "uk", "kk", "ky", "be", "bg")
                // Example: a locale of kk_KZ gives "kk", which is in the list, so the
                // Russian-variant logo is used; "fr" matches nothing, so the English one is.
                if (otherLanguages.none { language == Locale(it).language }) {
                    R.drawable.passport_logo_ya_id_en
                } else {
                    R.drawable.passport_logo_ya_id_ru
                }
            }
        }
        // The content description is null, so accessibility treats the logo as decorative.
        Image(
            painterResource(resource),
            null,
            modifier = modifier,
        )
    }
}

@Composable
public fun AppBar(
    onClick: () -> Unit,
    isWhiteLabel: Boolean,
    branding: AccountListBranding,
    locale: UiLanguage,
    modifier: Modifier = Modifier
) {
    // A Box lets the button and logo overlap: the button is pinned to the start edge and the logo
    // is centred on the full width, whatever the button's size.
    Box(modifier = Modifier.fillMaxWidth()) {
        IconButton(onClick = onClick, modifier = Modifier.align(Alignment.CenterStart)) { }
        Logo(
            isWhiteLabel = isWhiteLabel,
            branding = branding,
            locale = locale,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}
