/*
 * Holds the history screen's views, list adapter and feature object, which the bottom sheet
 * assigns after construction, and applies theme colors to message and overlay views. The lazy
 * inflater and snackbar controller both read parentView on first use, so parentView must be set
 * before either is touched. Both theme helpers look up fixed ids inside the view passed in.
 */
package com.yandex.smartcamera.multiplatform.history

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`
import com.yandex.browser.personalinfo.list.InfoListAdapter
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.view.SmartCameraBottomSheetContainer
import com.yandex.smartcamera.multiplatform.history.arch.HistoryEnvironment
import com.yandex.xplat.xflags.FlagsLogger
import com.yandex.yazeka.R

class HistoryFeatureController(
    val imageManager: `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`,
    val lifecycle: Lifecycle,
    val historyEnvironment: HistoryEnvironment,
    val themeProvider: ThemeProvider,
) {
    /**
     * Created and assigned by the bottom sheet; reading it earlier throws.
     */
    lateinit var feature: FlagsLogger

    /**
     * NONE skips synchronization, so first access is expected on one thread, and it uses
     * parentView's context.
     */
    val layoutInflater: LayoutInflater by lazy(LazyThreadSafetyMode.NONE) { LayoutInflater.from(parentView.context) }
    private val snackbarController by lazy(LazyThreadSafetyMode.NONE) { SnackbarController(parentView, lifecycle) }

    /**
     * Each view field is assigned by the bottom sheet, and reading one before that throws.
     */
    lateinit var parentView: SmartCameraBottomSheetContainer
    lateinit var toolbar: View
    lateinit var uiStateViewContainer: ViewGroup
    lateinit var menuButton: View
    lateinit var dividerView: View
    lateinit var historyList: RecyclerView

    lateinit var historyListAdapter: InfoListAdapter

    /**
     * button_main and button_secondary must exist in the view, or the color calls fail on null.
     * The divider is optional and is tinted only if found.
     */
    fun applyMessageTheme(view: View) {
        applyOverlayTextTheme(view)

        view.findViewById<Button>(R.id.button_main).apply {
            backgroundTintList = ColorStateList.valueOf(themeProvider.accentsNewRed)
            setTextColor(Color.WHITE)
        }

        view.findViewById<Button>(R.id.button_secondary).apply {
            setTextColor(themeProvider.textAndIconsTertiary)
        }

        view.findViewById<View>(R.id.divider)?.apply {
            backgroundTintList = ColorStateList.valueOf(themeProvider.appliedStroke)
        }
    }

    /**
     * Both text ids must be present, since neither lookup is null-checked.
     */
    fun applyOverlayTextTheme(view: View) {
        view.findViewById<TextView>(R.id.text_header).apply {
            setTextColor(themeProvider.textAndIconsPrimary)
        }
        view.findViewById<TextView>(R.id.text_description).apply {
            setTextColor(themeProvider.textAndIconsSecondary)
        }
    }

}
