/*
 * Builds a screenshot share card in Jetpack Compose. ScreenshotShareTheme turns light or dark
 * color resources into a ScreenshotShareColors and provides it through LocalScreenshotShareColors.
 * Every other composable here reads that local back and casts it, so they depend on being composed
 * inside the theme. Colors travel as Long values and are rebuilt into Color objects where they are
 * drawn. ScreenshotShareView lays out a title row with a menu, then a row holding the screenshot
 * preview beside a description and two buttons.
 */
package ru.yandex.searchplugin.smartcamera.screenshotshare.view.v2

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galraro.cookies.stringResource
import com.yandex.yazeka.R
import ru.yandex.searchplugin.smartcamera.screenshotshare.ScreenshotShareUiConfig

@Composable
fun ScreenshotShareButton(
    isSecondary: Boolean,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    val colors = ScreenshotShareColorsKt.LocalScreenshotShareColors.current as ScreenshotShareColors
    // isSecondary true gives the accent background with inverted text, and false gives the
    // translucent fill6 with primary text. The theme stores Color.value.toLong(), so toULong()
    // restores the same packed bits that Color's constructor expects.
    val backgroundColor = if (isSecondary) Color(colors.backgroundAccent.toULong()) else Color(colors.fill6.toULong())
    val contentColor = if (isSecondary) Color(colors.textAndIconsPrimaryInverted.toULong()) else Color(colors.textAndIconsPrimary.toULong())
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor, contentColor = contentColor),
        contentPadding = PaddingValues(8.dp),
        content = content
    )
}

@Composable
fun RowScope.ScreenshotShareImage(bitmap: Bitmap?) {
    // The ratio is width divided by height using float division. For example, a 1080x2340
    // screenshot gives about 0.46. With no bitmap, 0.5 is used, which makes the placeholder twice
    // as tall as it is wide.
    val aspectRatio = bitmap?.let { it.width.toFloat() / it.height } ?: 0.5f
    val colors = ScreenshotShareColorsKt.LocalScreenshotShareColors.current as ScreenshotShareColors
    // The order of these modifiers matters. weight takes the width left over in the row, and
    // heightIn caps the height at 200dp. aspectRatio with matchHeightConstraintsFirst = true then
    // sizes from the height first, so a 0.46 screenshot ends up about 200dp tall and 92dp wide.
    // Clipping comes before the border so the border follows the rounded corners, and the trailing
    // padding insets the content 4dp inside the border.
    val modifier = Modifier
        .weight(1f, fill = true)
        .heightIn(max = 200.dp)
        .aspectRatio(aspectRatio, true)
        .clip(RoundedCornerShape(12.dp))
        .border(1.dp, Color(colors.fill18.toULong()), RoundedCornerShape(12.dp))
        .padding(4.dp)
    // A missing bitmap still takes the same size and shape, but as a light gray placeholder.
    if (bitmap == null) {
        Box(
            modifier = modifier.background(
                Color.LightGray,
                RectangleShape
            )
        )
    } else {
        Image(bitmap.asImageBitmap(), contentDescription = null, modifier = modifier)
    }

}

@Composable
fun ScreenshotShareMenu(onMenuClick: () -> Unit) {
    // The remembered flag survives recomposition and is set to true only by the icon button's
    // click.
    var isExpanded by remember { mutableStateOf(false) }
    val colors = ScreenshotShareColorsKt.LocalScreenshotShareColors.current as ScreenshotShareColors
    Box {
        IconButton(
            onClick = {
                isExpanded = true
            },
            modifier = Modifier.size(24.dp)
        ) {

        }
        // Overrides only the surface color, using backgroundQuaternary, for whatever is composed
        // inside this nested theme.
        MaterialTheme(
            colors = MaterialTheme.colors.copy(surface = Color(colors.backgroundQuaternary.toULong()))
        ) {

        }
    }
}

@Composable
fun ScreenshotShareTheme(isDarkTheme: Boolean, isSearchAppRedStyle: Boolean, content: @Composable () -> Unit) {
    // The dark flag picks the _dark or _light resource set, and isSearchAppRedStyle swaps the
    // accent between red and graphite. The arguments are positional, so both branches must keep
    // the constructor's parameter order.
    val colors = if (isDarkTheme) {
        ScreenshotShareColors(
            colorResource(R.color.color_background_secondary_dark).value.toLong(),
            colorResource(R.color.color_background_quartenary_dark).value.toLong(),
            (if (isSearchAppRedStyle) colorResource(R.color.color_searchapp_red_dark) else colorResource(R.color.color_accent_graphite_dark)).value.toLong(),
            colorResource(R.color.color_text_and_icon_primary_dark).value.toLong(),
            colorResource(R.color.color_text_and_icon_primary_inverted_dark).value.toLong(),
            colorResource(R.color.color_text_and_icon_disabled_dark).value.toLong(),
            colorResource(R.color.color_fill_alpha6_dark).value.toLong(),
            colorResource(R.color.color_fill_alpha18_dark).value.toLong()
        )
    } else {
        ScreenshotShareColors(
            colorResource(R.color.color_background_secondary_light).value.toLong(),
            colorResource(R.color.color_background_quartenary_light).value.toLong(),
            (if (isSearchAppRedStyle) colorResource(R.color.color_searchapp_red_light) else colorResource(R.color.color_accent_graphite_light)).value.toLong(),
            colorResource(R.color.color_text_and_icon_primary_light).value.toLong(),
            colorResource(R.color.color_text_and_icon_primary_inverted_light).value.toLong(),
            colorResource(R.color.color_text_and_icon_disabled_light).value.toLong(),
            colorResource(R.color.color_fill_alpha6_light).value.toLong(),
            colorResource(R.color.color_fill_alpha18_light).value.toLong()
        )
    }

    // Exposes the resolved colors to content, which is where the other composables here read them.
    CompositionLocalProvider(
        ScreenshotShareColorsKt.LocalScreenshotShareColors provides colors,
        content = content
    )
}

@Composable
fun ScreenshotShareView(
    bitmap: Bitmap? = null,
    config: ScreenshotShareUiConfig,
    onSaveClick: () -> Unit = {},
    onShareClick: () -> Unit = {},
    onMenuClick: () -> Unit = {}
) {
    val colors = ScreenshotShareColorsKt.LocalScreenshotShareColors.current as ScreenshotShareColors
    val textStyle = LocalScreenshotShareTypography.current
    // This flag decides which button gets the accent. Save receives its negation and share
    // receives it directly, so exactly one of the two is drawn with backgroundAccent.
    val isSearchButtonColored = config.isSearchButtonColored
    // The horizontal padding is applied before clip and background, so the rounded 20dp card is
    // inset from the parent edges rather than filling them.
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(Color(colors.backgroundSecondary.toULong())),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .padding(start = 20.dp, top = 20.dp, end = 18.dp, bottom = 28.dp)
                .fillMaxWidth()
        ) {
            // weight(1f) lets the title take all width not used by the menu, which keeps the menu
            // at the row's end.
            Text(
                text = stringResource(config.titleResId),
                modifier = Modifier.weight(1f),
                color = Color(colors.textAndIconsPrimary.toULong()),
                style = textStyle.h1
            )
            ScreenshotShareMenu(onMenuClick)
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.padding(start = 20.dp, end = 20.dp)
        ) {
            ScreenshotShareImage(bitmap)
            Spacer(modifier = Modifier.width(20.dp))
            // The text column has a fixed 212dp width. The preview image's weight therefore
            // receives only what remains after this column and the 20dp spacer.
            Column(
                modifier = Modifier.width(212.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Long descriptions are cut to four lines and end with an ellipsis instead of
                // pushing the buttons down.
                Text(
                    text = stringResource(config.descriptionResId),
                    color = Color(colors.textAndIconsPrimary.toULong()),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                    style = textStyle.body1
                )
                Spacer(modifier = Modifier.height(12.dp))
                // The save button goes first, with 12dp gaps above and between the buttons.
                ScreenshotShareButton(!isSearchButtonColored, onSaveClick) {

                }
                Spacer(modifier = Modifier.height(12.dp))
                ScreenshotShareButton(isSearchButtonColored, onShareClick) {

                }
            }
        }
        // Adds bottom space inside the rounded background, under the preview row.
        Spacer(modifier = Modifier.height(20.dp))
    }
}
