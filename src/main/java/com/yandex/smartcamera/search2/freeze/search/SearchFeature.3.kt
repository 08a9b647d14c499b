package com.yandex.smartcamera.search2.freeze.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import com.galraro.cookies.stringResource
import com.yandex.smartcamera.compose.imagemanager.rememberImageManagerPainter
import com.yandex.smartcamera.compose.kit.LocalColors
import com.yandex.smartcamera.compose.kit.LocalTypography
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature
import com.yandex.smartcamera.multimodal.data.SuggestItem
import com.yandex.smartcamera.multimodal.arch.RequestPreviewFeature
import com.yandex.smartcamera.search.CbirPage
import com.yandex.smartcamera.search2.data.Recognition
import com.yandex.yazeka.R

@Composable
fun BarcodeProductView(
    product: BarcodeResultsViewModel.Product,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top = 18.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With no image URL, the image and its 8dp spacer are both skipped, and the title sits
        // right under the top padding.
        product.imageUrl?.let { imageUrl ->
            Image(
                painter = rememberImageManagerPainter(
                    src = imageUrl,
                    requestedSize = DpSize(width = 100.dp, height = 100.dp),
                    placeholder = LocalColors.current.fill6
                ),
                contentDescription = null,
                modifier = Modifier.size(100.dp),
                contentScale = ContentScale.Fit,
            )

            Spacer(modifier = Modifier.height(8.dp))
        }
        Text(
            text = product.title,
            modifier = Modifier.padding(horizontal = 36.dp).fillMaxWidth(),
            color = LocalColors.current.textAndIconsPrimary,
            style = LocalTypography.current.header1,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = product.description,
            modifier = Modifier.padding(horizontal = 36.dp).fillMaxWidth(),
            color = LocalColors.current.textAndIconsPrimary,
            style = LocalTypography.current.body1,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The minimum size of 220x44 dp keeps the button the same size here and in the unknown
        // view. Zero elevation in every state keeps it flat when pressed or focused.
        Button(
            onClick = onClick,
            modifier = Modifier.padding(horizontal = 36.dp).defaultMinSize(minWidth = 220.dp, minHeight = 44.dp),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.0.dp,
                hoveredElevation = 0.0.dp,
                focusedElevation = 0.0.dp,
                pressedElevation = 0.0.dp,
                disabledElevation = 0.0.dp,
            ),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = LocalColors.current.accentsNewRed,
                contentColor = Color.White,
                disabledBackgroundColor = LocalColors.current.fill6,
                disabledContentColor = LocalColors.current.textAndIconsDisabled
            )
        ) {
        }
    }
}

/**
 * Both callbacks default to no-ops, so the view can render without handlers.
 */
@Composable
fun BarcodeResultsView(
    model: BarcodeResultsViewModel,
    onClick: () -> Unit = {},
    onClose: () -> Unit = {}
) {
    Box(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        contentAlignment = Alignment.TopCenter,
    ) {
        // A product's button calls onClick. An unknown barcode's button calls onClose instead, so
        // that path dismisses rather than acts.
        when (model) {
            is BarcodeResultsViewModel.Product -> BarcodeProductView(
                product = model,
                onClick = onClick,
            )

            is BarcodeResultsViewModel.Unknown -> BarcodeUnknownView(
                unknown = model,
                onClick = onClose,
            )
        }
    }
}

@Composable
fun BarcodeUnknownView(
    unknown: BarcodeResultsViewModel.Unknown,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top = 18.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = unknown.text,
            modifier = Modifier.padding(horizontal = 36.dp).fillMaxWidth(),
            color = LocalColors.current.textAndIconsPrimary,
            style = LocalTypography.current.header1,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = stringResource(R.string.smartcamera_multisearch_barcode_not_found),
            modifier = Modifier.padding(horizontal = 36.dp).fillMaxWidth(),
            color = LocalColors.current.textAndIconsPrimary,
            style = LocalTypography.current.body1,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // This button uses neutral fill colors instead of the product view's red accent. Its
        // disabled content color matches its disabled background.
        Button(
            onClick = onClick,
            modifier = Modifier.padding(horizontal = 36.dp).defaultMinSize(minWidth = 220.dp, minHeight = 44.dp),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.0.dp,
                hoveredElevation = 0.0.dp,
                focusedElevation = 0.0.dp,
                pressedElevation = 0.0.dp,
                disabledElevation = 0.0.dp,
            ),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = LocalColors.current.fill6,
                contentColor = LocalColors.current.textAndIconsPrimary,
                disabledBackgroundColor = LocalColors.current.fill6,
                disabledContentColor = LocalColors.current.fill6
            ),
        ) {
        }
    }
}

// Without a preview the dialog falls back to fullscreen.
internal fun RequestPreviewFeature.State?.toDialogStyle(): InputDialogFeature.DialogStyle =
    when (this?.type) {
        // The type is the preview type's ordinal kept as an Int, so only the first constant of the
        // preview type gives Compact.
        0 -> InputDialogFeature.DialogStyle.Compact
        else -> InputDialogFeature.DialogStyle.Fullscreen
    }

/**
 * This follows the same ordinal rule as the dialog style. A null state or null type gives
 * Fullscreen, which keeps the input target and dialog style in agreement.
 */
internal fun RequestPreviewFeature.State?.toInputTarget(): InputDialogFeature.InputTarget =
    when (this?.type) {
        0 -> InputDialogFeature.InputTarget.Compact
        else -> InputDialogFeature.InputTarget.Fullscreen
    }

/**
 * The when has no else branch, so adding a Tab value will not compile until it is mapped here and
 * in getCbirPage.
 */
fun SearchFeature.Tab.getAutoselectTab() = when (this) {
    SearchFeature.Tab.Search -> AutoselectTab.Search
    SearchFeature.Tab.Products -> AutoselectTab.Products
    SearchFeature.Tab.Similar -> AutoselectTab.Similar
    SearchFeature.Tab.Sites -> AutoselectTab.Sites
    SearchFeature.Tab.Neuro -> AutoselectTab.Neuro
}

fun SearchFeature.Tab.getCbirPage() = when (this) {
    SearchFeature.Tab.Search -> CbirPage.SearchByImage
    SearchFeature.Tab.Products -> CbirPage.Products
    SearchFeature.Tab.Similar -> CbirPage.Similar
    SearchFeature.Tab.Sites -> CbirPage.Sites
    SearchFeature.Tab.Neuro -> CbirPage.Neuro
}

/**
 * Toolbar visibility depends on the kind of result. Error and Loading follow the selection. Web
 * content decides for itself. Barcode results always hide the toolbars.
 */
fun SearchFeature.State.toResultsViewState(): SearchFeature.ResultsViewState {
    val content = results.content
    return when (content) {
        is SearchFeature.ResultsContent.Error -> {
            // While an error or loading state is shown, toolbars are hidden only when the
            // selection is a barcode and crop is off. Any other selection, or a barcode with crop
            // enabled, keeps them visible. The Loading branch repeats this rule, so the two must
            // stay in step.
            SearchFeature.ResultsViewState(
                resultsState = this.results,
                showTabs = !(selection is Recognition.Barcode && !isCropEnabled)
            )
        }

        is SearchFeature.ResultsContent.Loading -> {
            SearchFeature.ResultsViewState(
                resultsState = this.results,
                showTabs = !(selection is Recognition.Barcode && !isCropEnabled)
            )
        }

        is SearchFeature.ResultsContent.Web -> {
            // Web results carry their own flag, so the page can hide the toolbars whatever the
            // selection is.
            SearchFeature.ResultsViewState(
                resultsState = this.results,
                showTabs = !content.toolbarHidden
            )
        }

        is SearchFeature.ResultsContent.Barcode -> {
            // Barcode results never show toolbars, even when crop is enabled.
            SearchFeature.ResultsViewState(
                resultsState = this.results,
                showTabs = false
            )
        }

        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * The suggestions for the input dialog; empty until a search answer brings them.
 */
fun SearchFeature.SuggestsState.toSuggestsList(): List<SuggestItem> =
    (this as? SearchFeature.SuggestsState.Ready)?.suggests?.filterIsInstance<SuggestItem>().orEmpty()
