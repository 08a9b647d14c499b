/*
 * When the dialog is shown, this listener tints the area outside the sheet with an overlay colour,
 * opens the sheet fully expanded at full screen height, and then passes the dialog to an optional
 * callback taken from the config. It reads the dialog's internal sheet views by id, so it must be
 * set as that dialog's show listener.
 */
package ru.yandex.searchplugin.utils

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yandex.iot.flavor.config.FlavorConfig
import com.yandex.smartcam.ThemeProvider
import com.yandex.yazeka.R

class BottomSheetOnShowListener(private val dialog: BottomSheetDialog, private val config: FlavorConfig) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        val touchOutside = dialog.findViewById<View>(R.id.touch_outside)
        // If the touch-outside view is missing, this step is skipped. The colour is the
        // appliedOverlay of the config's iotBaseUrl value cast to ThemeProvider.
        touchOutside?.background = ColorDrawable((config.iotBaseUrl as ThemeProvider).appliedOverlay)

        // Раскрываем шторку на весь экран.
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            with(BottomSheetBehavior.from(bottomSheet)) {
                // With skipCollapsed, hiding goes straight from expanded to hidden, so the sheet
                // never rests in the collapsed state.
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // The params object is assigned back so that the view re-lays out with the
            // MATCH_PARENT height; changing the field alone does not request a layout.
            bottomSheet.layoutParams = layoutParams
        }

        (config.deepLinkScheme as ((BottomSheetDialog) -> Unit)?)?.invoke(dialog)
    }

}
