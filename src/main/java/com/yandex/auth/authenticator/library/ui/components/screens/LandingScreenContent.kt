/*
 * Lays out the landing screen inside a BoxWithConstraints scope: a banner image with the title and
 * control panel over it, then a gap and a searchable account list. The banner height is worked out
 * from the space available, the number of items and whether search mode is on. Every user action
 * goes out through the callbacks passed in. The composable keeps no state of its own, so each
 * value it shows comes from its parameters.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.dp
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.Constants
import com.yandex.auth.authenticator.library.ui.components.controls.SearchableAccountsList
import com.yandex.auth.authenticator.library.ui.components.controls.TitleWithControlsPanel
import com.yandex.auth.authenticator.ui.items.AccountListUiItem

@Composable
internal fun BoxWithConstraintsScope.LandingScreenContent(
    itemsCount: Int,
    inSearchMode: Boolean,
    searchText: String?,
    onSearchTextChanged: (String?) -> Unit,
    items: List<AccountListUiItem>,
    onAccountSelection: (AccountListUiItem) -> Unit,
    onAddAccountClick: () -> Unit,
    onSearchClick: () -> Unit,
    onEnterWithQrClick: () -> Unit,
) {
    // constraints.maxHeight is a pixel value from the enclosing BoxWithConstraints, so the current
    // density is passed with it; the number returned is read as dp. Item count and search mode are
    // passed as well, so the banner height can change as the list changes or search is entered.
    val imageHeight = Constants.LandingScreen.bannerImageHeight(
        density = LocalDensity.current,
        maxHeight = constraints.maxHeight,
        itemsCount = itemsCount,
        inSearchMode = inSearchMode
    ).dp

    // Arrangement.Bottom pushes the banner, the gap and the list to the bottom edge whenever
    // together they are shorter than the screen.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // The image and the title panel share this Box, so the panel is drawn over the image
        // rather than below it.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // The image is decorative, so its content description is null. AbsoluteAlignment keeps
            // it at the top-right even in right-to-left layouts. With ContentScale.Fit its width
            // follows from the computed height.
            Image(
                ImageBitmap.imageResource(R.drawable.yandex_key_keys),
                contentDescription = null,
                modifier = Modifier
                    .align(AbsoluteAlignment.TopRight)
                    .height(imageHeight),
                contentScale = ContentScale.Fit
            )

            // The panel is pinned to the bottom of the box, over the lower part of the image.
            // Controls show only while searchText is null, so an empty but non-null search string
            // still hides them.
            TitleWithControlsPanel(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 24.dp)
                ,
                text = R.string.yandex_key_landing_screen_title,
                showControls = searchText == null,
                spacer = 16.dp,
                onAddAccountClick = onAddAccountClick,
                onSearchClick = onSearchClick,
                onEnterWithQrClick = onEnterWithQrClick
            )
        }
        // Fixed 16 dp gap between the banner block and the list.
        Spacer(modifier = Modifier.size(16.dp))
        // The list gets the same search state and callbacks, 24 dp padding on every side and 6 dp
        // between rows.
        SearchableAccountsList(
            searchText = searchText,
            onSearchTextChanged = onSearchTextChanged,
            items = items,
            contentPadding = PaddingValues(24.dp),
            spacer = 6.dp,
            onAccountSelection = onAccountSelection
        )
    }
}
