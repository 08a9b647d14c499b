/*
 * Shows the roundabout slab's Android view inside Compose, filling all available space with a
 * background painted beneath it. The view factory binds the slab to the current roundabout state
 * before handing back its view. The background depends on the account list show mode.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import com.yandex.passport.R
import com.yandex.passport.api.AccountListShowMode
import com.yandex.passport.internal.ui.bouncer.RendererComponent
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState

@Composable
internal fun RoundaboutContent(
    component: RendererComponent,
    roundabout: BouncerUiState.Roundabout,
) {
    // The factory lambda is remembered with component and roundabout as keys, so a new lambda that
    // binds the new state is built only when either of them changes.
    val view = remember(component, roundabout) {
        { _: Context ->
            val slab = component.roundaboutSlab
            slab.bind(roundabout)
            slab.view
        }
    }
    // Fullscreen mode paints the main background drawable, stretched with FillBounds to the view's
    // size. Any other mode uses a transparent painter, so nothing is drawn behind the slab.
    val painter: Painter = if (roundabout.loginProperties.visualProperties.accountListProperties.showMode == AccountListShowMode.FULLSCREEN) {
        painterResource(R.drawable.passport_background_main)
    } else {
        ColorPainter(Color.Transparent)
    }
    AndroidView(
        view,
        modifier = Modifier
            .fillMaxSize()
            .paint(painter, contentScale = ContentScale.FillBounds)
    )
}
