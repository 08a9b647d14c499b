/*
 * A Compose control that shows an image loaded from a Uri as a square of the given size, clipped
 * to the theme's small rounded shape and clickable when enabled. When the image has finished
 * loading, a click passes onClick the image as a bitmap. An active picture gets a 2 dp
 * brand-colored border and is announced as selected.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.LocalImageLoader
import coil.compose.rememberAsyncImagePainter
import com.galraro.cookies.stringResource
import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import androidx.core.graphics.drawable.toBitmap

@Composable
fun Picture(
    modifier: Modifier = Modifier,
    uri: Uri?,
    description: String?,
    isActive: Boolean,
    enabled: Boolean,
    size: Dp = 144.dp,
    onClick: (Bitmap?) -> Unit
) {
    val shape = ExtendedTheme.shapes.smallRoundRect
    // A null description becomes an empty string, and trim removes any leading or trailing
    // whitespace from the formatted text.
    val accessibilityDesc = stringResource(R.string.yandex_key_a11y_picture_description, description.orEmpty()).trim()
    // The painter loads asynchronously, so its state changes after the first composition; a null
    // uri gives a null model.
    val painter = rememberAsyncImagePainter(
        model = uri?.string,
        imageLoader = LocalImageLoader.current,
        transform = AsyncImagePainter.DefaultTransform,
        onState = null,
        contentScale = ContentScale.Fit
    )
    // Hands the loaded image to onClick as a bitmap, or null while it is not loaded yet.
    val onClickHandler = remember(enabled, painter, onClick) {
        {
            if (enabled) {
                // Only the Success state yields a bitmap; every other painter state passes null.
                val icon = (painter.state as? AsyncImagePainter.State.Success)?.result?.drawable?.toBitmap()
                onClick(icon)
            }
        }
    }
    // The image itself has no content description, because the semantics block below supplies one.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .size(size)
            .clip(shape)
            .clickable(enabled, onClick = onClickHandler)
            .then(if (isActive) Modifier.border(2.dp, ExtendedTheme.colors.brand, shape) else Modifier)
            .semantics(false, remember<SemanticsPropertyReceiver.() -> Unit>(isActive, accessibilityDesc) {
                {
                    role = Role.Button
                    // When the picture is inactive, selected is left unset rather than set to
                    // false.
                    if (isActive) selected = true
                    contentDescription = accessibilityDesc
                }
            })
    )
}
