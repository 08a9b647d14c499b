/*
 * Shows a modal bottom sheet of attachment choices: a row of three equal-width card buttons above
 * a list of three action rows, each forwarding its click to a callback on the view model. The
 * outer composable opens the sheet when it enters composition, watches the sheet state and calls
 * onDismiss once the sheet returns to hidden after having been visible. Inner composables read
 * colors and typography from composition locals, wrapping each stored color value as a packed
 * ULong to build a Compose Color.
 */
package ru.yandex.searchplugin.smartcamera.attachoptions.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.galraro.cookies.stringResource
import com.yandex.yazeka.R

import ru.yandex.searchplugin.smartcamera.attachoptions.model.AttachmentOptionsViewModel
import ru.yandex.searchplugin.smartcamera.attachoptions.ui.theme.AttachmentOptionsBottomSheetColorsKt.LocalAttachmentOptionsBottomSheetColors
import ru.yandex.searchplugin.smartcamera.attachoptions.ui.theme.LocalAttachmentOptionsBottomSheetTypography
import ru.yandex.searchplugin.smartcamera.attachoptions.ui.theme.appFontFamily
import ru.yandex.searchplugin.smartcamera.attachoptions.ui.theme.getRegular

/**
 * Hosts the sheet with empty background content and a transparent scrim, so only the sheet itself
 * is drawn. With the default Hidden initial state, the effect at the end animates it open. The
 * composable never removes itself; the caller is expected to act in onDismiss.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AttachmentOptionsModalBottomSheet(
    model: AttachmentOptionsViewModel,
    onDismiss: () -> Unit,
    initialState: ModalBottomSheetValue = ModalBottomSheetValue.Hidden
) {
    // Without this flag the state effect would treat the starting Hidden value as a dismissal and
    // call onDismiss before show() had opened the sheet.
    val wasShown = remember { mutableStateOf(false) }
    // The effect below outlives single recompositions, so it reads the callback through this
    // holder to invoke whatever onDismiss the caller passed most recently.
    val onCloseFinished = rememberUpdatedState(onDismiss)
    val state =
        rememberModalBottomSheetState(
            initialValue = initialState
        )

    // Reports the dismissal once the sheet is hidden again after having been shown
    LaunchedEffect(state.currentValue) {
        // The effect restarts on every change of currentValue, and any value other than Hidden
        // counts as shown. For example, Hidden→Expanded sets the flag, and a later Expanded→Hidden
        // calls onDismiss; if initialState is already Expanded, the flag is set on the first run.
        if (state.currentValue != ModalBottomSheetValue.Hidden) {
            wasShown.value = true
        } else if (wasShown.value) {
            onCloseFinished.value()
        }
    }

    ModalBottomSheetLayout(
        sheetState = state,
        sheetShape = RoundedCornerShape(
            topStart = 24.dp,
            topEnd = 24.dp
        ),
        sheetBackgroundColor = Color(LocalAttachmentOptionsBottomSheetColors.current.backgroundPrimary.toULong()),
        scrimColor = Color.Transparent,
        sheetContent = {
            AttachmentOptionsBottomSheetContent(
                model = model,
                modifier = Modifier.navigationBarsPadding()
            )
        },
        content = {}
    )

    // Keyed on Unit, so show() is launched once when the composable enters composition; it
    // suspends while the opening animation runs.
    LaunchedEffect(Unit) {
        state.show()
    }
}

/**
 * Lists three rows in fixed order; only the reasoning row has a subtitle, and the null subtitles
 * give the other two the taller vertical padding chosen in ActionItem.
 */
@Composable
fun ActionItems(
    model: AttachmentOptionsViewModel
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ActionItem(
            icon = R.drawable.alice_draw_picture_icon,
            title = stringResource(R.string.attach_options_bottomsheet_draw_picture_item_title),
            subtitle = null,
            onClick = model.onDrawPictureClick,
        )
        ActionItem(
            icon = R.drawable.alice_animate_photo_icon,
            title = stringResource(R.string.attach_options_bottomsheet_animate_photo_item_title),
            subtitle = null,
            onClick = model.onAnimatePhotoClick,
        )
        ActionItem(
            icon = R.drawable.alice_reasoning_icon,
            title = stringResource(R.string.attach_options_bottomsheet_reasoning_item_title),
            subtitle = stringResource(R.string.attach_options_bottomsheet_reasoning_item_subtitle),
            onClick = model.onReasoningClick,
        )
    }
}

/**
 * Each card takes weight(1f), so the width left after 12dp side padding and two 8dp gaps is split
 * equally; CardButton's aspect ratio then derives the height. Example: a 360dp row gives
 * (360−24−16)/3 ≈ 106.7dp wide and ≈ 76.2dp tall cards.
 */
@Composable
fun CardButtonsRow(
    model: AttachmentOptionsViewModel
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        CardButton(
            title = stringResource(R.string.attach_options_bottomsheet_camera_button_text),
            onClick = model.onTakePhotoClick,
            modifier = Modifier.weight(1f),
            icon = R.drawable.attach_option_camera_icon
        )
        CardButton(
            title = stringResource(R.string.attach_options_bottomsheet_gallery_button_text),
            onClick = model.onOpenGalleryClick,
            modifier = Modifier.weight(1f),
            icon = R.drawable.attach_option_gallery_icon
        )
        CardButton(
            title = stringResource(R.string.attach_options_bottomsheet_file_button_text),
            onClick = model.onOpenFilesClick,
            modifier = Modifier.weight(1f),
            icon = R.drawable.attach_option_file_icon
        )
    }
}

/**
 * Stacks the drag handle, a 24dp gap, the card row, a 12dp gap and the action list; the caller's
 * modifier, which carries navigation bar padding, gets 4dp vertical padding added.
 */
@Composable
fun AttachmentOptionsBottomSheetContent(
    model: AttachmentOptionsViewModel,
    modifier: Modifier
) {
    Column(
        modifier = modifier.padding(vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DragHandle(
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(24.dp))
        CardButtonsRow(
            model = model
        )
        Spacer(modifier = Modifier.height(12.dp))
        ActionItems(model = model)
    }
}

@Composable
fun DragHandle(modifier: Modifier) {
    // The 2dp corner radius is half the 4dp height, so the 40dp bar has fully rounded ends.
    Box(
        modifier = modifier
            .size(width = 40.dp, height = 4.dp)
            .clip(RoundedCornerShape(size = 2.dp))
            .background(color = Color(LocalAttachmentOptionsBottomSheetColors.current.appliedStroke.toULong()))
    )
}

@Composable
fun CardButton(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier,
    icon: Int
) {
    // aspectRatio sets height from the width given by the row weight (7 wide to 5 tall). clip
    // comes before background and clickable so both the fill and the press ripple stay inside the
    // 16dp rounded shape.
    Column(
        modifier = modifier
            .aspectRatio(7f / 5)
            .clip(RoundedCornerShape(16.dp))
            .background(color = Color(LocalAttachmentOptionsBottomSheetColors.current.appliedControlSecondary.toULong()))
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 4dp top padding is taken from inside the 32dp size, leaving the icon a 32×28dp area.
        Icon(
            imageVector = ImageVector.vectorResource(id = icon),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .padding(top = 4.dp)
        )
        Spacer(modifier = Modifier.height(2.dp))
        // Long titles are centered and cut to two lines with an ellipsis, so every card keeps its
        // fixed aspect ratio.
        Text(
            text = title,
            modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 4.dp),
            style = LocalAttachmentOptionsBottomSheetTypography.current.caption.copy(
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            ),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}

/**
 * A blank subtitle is handled like null: no second line is drawn and the row uses 14dp vertical
 * padding instead of 8dp.
 */
@Composable
fun ActionItem(
    icon: Int,
    title: String,
    subtitle: String? = null,
    onClick: () -> Unit
) {
    // clickable is applied before padding, so the whole row, padding included, is the touch target
    // and shows the ripple.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(
                horizontal = 20.dp,
                vertical = if (!subtitle.isNullOrBlank()) 8.dp else 14.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = getRegular(LocalAttachmentOptionsBottomSheetTypography.current.bodyM),
            )
            // isNullOrBlank also smart-casts subtitle to a non-null String for the Text call
            // below.
            if (!subtitle.isNullOrBlank()) {
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = subtitle,
                    color = Color(LocalAttachmentOptionsBottomSheetColors.current.textAndIconQuaternary.toULong()),
                    style = getRegular(LocalAttachmentOptionsBottomSheetTypography.current.bodyS),
                )
            }
        }
    }
}
