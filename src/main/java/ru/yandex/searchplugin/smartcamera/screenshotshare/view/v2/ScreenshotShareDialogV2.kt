/*
 * Shows a screenshot share dialog whose content is a Compose view drawn with the dark theme given
 * at construction. Two snapshot states, the bitmap and the UI config, feed the composition, so
 * setData redraws the content without rebuilding the view. Each button is wired to a
 * ScreenshotShareDialogV2Action with a numeric id: 1 for search, 0 for share and 2 for never show.
 * updateOrientation resizes the window to suit the orientation.
 */
package ru.yandex.searchplugin.smartcamera.screenshotshare.view.v2

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.ComposeView
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.smartcam.ThemeProvider
import com.yandex.yazeka.R
import ru.yandex.searchplugin.smartcamera.screenshotshare.ScreenshotShareUiConfig
import ru.yandex.searchplugin.smartcamera.screenshotshare.`SmartCameraScreenshotShareController$ActionListener`
import ru.yandex.searchplugin.smartcamera.screenshotshare.view.ScreenshotShareDialog

class ScreenshotShareDialogV2(
    activity: Activity,
    theme: DarkTheme,
    val actionListener: `SmartCameraScreenshotShareController$ActionListener`,
) : AppCompatDialog(activity, 0), ScreenshotShareDialog {

    /**
     * Null until setData supplies a bitmap; reading it inside setContent makes the composition
     * redraw whenever it changes.
     */
    private val bitmapState = mutableStateOf<Bitmap?>(null)
    /**
     * Defaults to GOODS so the first composition has a config before setData runs.
     */
    private val uiConfigState = mutableStateOf(ScreenshotShareUiConfig.GOODS)

    init {
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(
            ComposeView(activity).apply {
                // The composition is released when the lifecycle found on the view tree is
                // destroyed, not when the view detaches.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    theme.ScreenshotShareContent(
                        bitmap = bitmapState.value,
                        uiConfig = uiConfigState.value,
                        onSearchClick = ScreenshotShareDialogV2Action(this@ScreenshotShareDialogV2, 1),
                        onShareClick = ScreenshotShareDialogV2Action(this@ScreenshotShareDialogV2, 0),
                        onNeverShowClick = ScreenshotShareDialogV2Action(this@ScreenshotShareDialogV2, 2),
                    )
                }
            }
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A transparent background lets the composed content draw its own shape without the
        // default dialog frame behind it.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun setData(
        bitmap: Bitmap?,
        searchableItemsCount: Int,
        uiConfig: ScreenshotShareUiConfig
    ) {
        bitmapState.value = bitmap
        uiConfigState.value = uiConfig
    }

    override fun updateOrientation(orientation: Int) {
        window?.apply {
            // In landscape the width is capped by a dimension resource so the dialog does not
            // stretch across the wide screen; the height always wraps the content.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setLayout(
                    context.resources.getDimensionPixelSize(R.dimen.screenshot_share_v2_max_width_landscape),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            } else {
                // Any other orientation value, including undefined, fills the full width.
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    override fun updateTheme(theme: ThemeProvider) {
        //no-op
        //всегда dark
    }
}
