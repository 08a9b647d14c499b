package ru.yandex.mt.translate.ocr.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import com.yandex.yazeka.R
import ru.yandex.mt.compose.components.`Space$M`
import ru.yandex.mt.compose.components.`Space$Xs`
import ru.yandex.mt.translate.ocr.ui.result.OcrTextButton
import ru.yandex.mt.translate.ocr.ui.result.OcrToolsButton
import ru.yandex.mt.translate.ocr.ui.result.OcrToolsButtonWithPromo
import ru.yandex.mt.translate.ocr.ui.result.PromoParams
import ru.yandex.mt.compose.components.buttons.YandexButton

/** Whether the screen is a large one (a tablet), which gets the overlaid result panels. */
@Composable
fun isLargeModeEnabled(): Boolean = LocalConfiguration.current.smallestScreenWidthDp >= 600

/** The retry button under a network error, no wider than the screen's action buttons. */
@Composable
fun NetworkErrorButton(onRetryClick: () -> Unit) {
    OcrTextButton(
        Modifier
            .widthIn(max = dimensionResource(R.dimen.mt_ocr_action_button_max_width))
            .fillMaxWidth(),
        onRetryClick,
        R.string.mt_common_action_retry
    )
}

/** The labelled button that takes the recognized text to the translator. */
@Composable
fun ToTextButtonContent(modifier: Modifier, onClick: () -> Unit) {
    YandexButton(onClick = onClick, modifier = modifier) {
        OcrInsertTextAction()
    }
}

/** Under a recognition error: pick another image, or take a new photo. */
@Composable
fun ShowErrorButtons(onSelectImage: () -> Unit, onTakePhoto: () -> Unit) {
    val buttonModifier = Modifier
        .widthIn(max = dimensionResource(R.dimen.mt_ocr_action_button_max_width))
        .fillMaxWidth()
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        OcrTextButton(buttonModifier, onSelectImage, R.string.attach_image_bottomsheet_open_gallery_text)
        Spacer(Modifier.height(`Space$Xs`.dp8.dp))
        OcrTextButton(buttonModifier, onTakePhoto, R.string.attach_image_bottomsheet_take_photo_text)
    }
}

/** The result's tools, actions and mode switch in one row at the bottom, for large screens. */
@Composable
fun ResultsSplitButtonsPanelLarge(
    responseFromServer: OcrResultMode,
    showPromoFeedback: Boolean,
    onCopy: () -> Unit,
    onToText: () -> Unit,
    onShare: () -> Unit,
    onDownload: () -> Unit,
    onShowText: () -> Unit,
    onTakePhoto: () -> Unit,
    onModeChange: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Bottom) {
        Row(
            modifier = Modifier.fillMaxWidth().background(Color.Black).padding(`Space$M`.dp16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ResultTools(showPromoFeedback, onCopy, onShare, onDownload)
            ResultActions(responseFromServer, Modifier, onToText, onShowText, onTakePhoto, onModeChange)
        }
    }
}

/** The same panel for phones: the tools in one row, the actions in a row under it. */
@Composable
fun ResultsSplitButtonsPanelCompact(
    responseFromServer: OcrResultMode,
    showPromoFeedback: Boolean,
    onCopy: () -> Unit,
    onToText: () -> Unit,
    onShare: () -> Unit,
    onDownload: () -> Unit,
    onShowText: () -> Unit,
    onTakePhoto: () -> Unit,
    onModeChange: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().background(Color.Black).padding(horizontal = `Space$M`.dp16.dp),
            horizontalArrangement = Arrangement.Center,
        ) {
            ResultTools(showPromoFeedback, onCopy, onShare, onDownload)
        }
        Row(
            modifier = Modifier.fillMaxWidth().background(Color.Black).padding(`Space$M`.dp16.dp),
            horizontalArrangement = Arrangement.Center,
        ) {
            ResultActions(responseFromServer, Modifier.weight(1f), onToText, onShowText, onTakePhoto, onModeChange)
        }
    }
}

/** Copy, share and download; with [showPromoFeedback] the copy button flashes once to be noticed. */
@Composable
private fun RowScope.ResultTools(showPromoFeedback: Boolean, onCopy: () -> Unit, onShare: () -> Unit, onDownload: () -> Unit) {
    if (showPromoFeedback) {
        OcrToolsButtonWithPromo(null, onCopy, R.drawable.mt_ui_icon_copy, R.string.mt_a11y_copy_translation, PromoParams())
    } else {
        OcrToolsButton(null, onCopy, R.drawable.mt_ui_icon_copy, R.string.mt_a11y_copy_translation)
    }
    Spacer(Modifier.width(`Space$Xs`.dp8.dp))
    OcrToolsButton(null, onShare, R.drawable.mt_ui_svg_ic_share, R.string.mt_a11y_share)
    Spacer(Modifier.width(`Space$Xs`.dp8.dp))
    OcrToolsButton(null, onDownload, R.drawable.mt_ui_download_icon, R.string.mt_a11y_download_image)
}

/** The switch between the original and the translated image, the recognized text, a new photo and the text's way to the translator. */
@Composable
private fun RowScope.ResultActions(
    responseFromServer: OcrResultMode,
    buttonModifier: Modifier,
    onToText: () -> Unit,
    onShowText: () -> Unit,
    onTakePhoto: () -> Unit,
    onModeChange: () -> Unit,
) {
    val spacing = `Space$Xs`.dp8.dp
    // The label names the image that a tap shows, as in the new result panels.
    val modeLabel = if (responseFromServer == OcrResultMode.ORIGINAL) {
        R.string.mt_ocr_show_original_image
    } else {
        R.string.mt_ocr_show_translated_image
    }
    OcrTextButton(buttonModifier, onModeChange, modeLabel)
    Spacer(Modifier.width(spacing))
    OcrTextButton(buttonModifier, onShowText, R.string.mt_ocr_recognize_text)
    Spacer(Modifier.width(spacing))
    OcrTextButton(buttonModifier, onTakePhoto, R.string.attach_image_bottomsheet_take_photo_text)
    Spacer(Modifier.width(spacing))
    ToTextButtonContent(buttonModifier, onToText)
}
