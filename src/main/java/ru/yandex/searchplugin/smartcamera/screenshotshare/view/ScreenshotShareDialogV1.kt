/*
 * Shows a captured screenshot in a full-size bottom sheet with search, share and close buttons.
 * The constructor inflates the layout and keeps the views in lateinit fields. It routes search and
 * share clicks to the action listener and the close click to dismiss. The caller then drives it
 * through setData, updateOrientation and updateTheme. These set the bitmap and button label, swap
 * portrait or landscape constraints with an animated transition while fitting the image by its
 * aspect, and tint the views from a ThemeProvider.
 */
package ru.yandex.searchplugin.smartcamera.screenshotshare.view

import android.app.Activity
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.browser.base.ui.view.BottomSheetDialog
import com.yandex.smartcam.ThemeProvider
import com.yandex.yazeka.R
import ru.yandex.searchplugin.smartcamera.screenshotshare.ScreenshotShareUiConfig

class ScreenshotShareDialogV1(
    activity: Activity,
    private val actionListener: ScreenshotShareDialog.ScreenshotShareActionListener,
) : BottomSheetDialog(activity, R.style.SmartCamera_ScreenshotShare_BottomSheetStyle), ScreenshotShareDialog {
    /**
     * Set only in init, so every update method can rely on these views being present once the
     * dialog exists.
     */
    private lateinit var contentContainer: ViewGroup

    private lateinit var imageView: ImageView

    private lateinit var searchButton: MaterialButton

    private lateinit var shareButton: MaterialButton

    private lateinit var closeButton: ImageView

    init {
        // Inflated without a parent and then handed to setContentView; each click listener is
        // wrapped through AsmOnClick before it is set.
        LayoutInflater.from(activity)
            .inflate(R.layout.smartcamera_screenshot_share_bottom_sheet_dialog, null)
            .also {
                contentContainer = it.findViewById(R.id.bottom_sheet_content_container)
                imageView = it.findViewById(R.id.image)
                searchButton = it.findViewById<MaterialButton>(R.id.search_btn).apply {
                    setOnClickListener(AsmOnClick.wrapClickListener { actionListener.onSearch() })
                }
                shareButton = it.findViewById<MaterialButton>(R.id.share_btn).apply {
                    setOnClickListener(AsmOnClick.wrapClickListener { actionListener.onShare() })
                }
                closeButton = it.findViewById<ImageView>(R.id.close_btn).apply {
                    setOnClickListener(AsmOnClick.wrapClickListener { dismiss() })
                }
            }
            .also(::setContentView)
    }

    /**
     * Makes the sheet hideable by swipe and skips the collapsed state, so dragging down hides it
     * instead of stopping half-way; the sheet is also stretched to match its parent in both
     * dimensions.
     */
    override fun onBottomSheetCreated() {
        BottomSheetBehavior.from(bottomSheet)
            .apply {
                isHideable = true
                skipCollapsed = true
                hideFriction = 0.5f
            }
        bottomSheet.apply {
            layoutParams = (layoutParams as ViewGroup.LayoutParams)
                .apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
        }
    }

    override fun setData(
        image: Bitmap,
        @StringRes searchLabelRes: Int,
        config: ScreenshotShareUiConfig,
    ) {
        // A searchLabelRes of 0 is treated as no label and falls back to the open-in-smart-camera
        // string; any other resource id is shown as given.
        imageView.setImageBitmap(image)
        searchButton.setText(when(config) {
            else -> when (searchLabelRes) {
                0 -> R.string.screenshot_share_action_search_open_in_smartcamera
                else ->  searchLabelRes
            }
        })
    }

    /**
     * Only ORIENTATION_LANDSCAPE loads the landscape constraints; portrait and any other value
     * load the portrait set. The image's intrinsic size then picks the stretching side: a
     * 1920x1080 bitmap is wider than tall, so its width spreads between constraints and its height
     * wraps, while a 1080x1920 or square bitmap spreads its height and wraps its width.
     */
    override fun updateOrientation(orientation: Int) {
        contentContainer.run {
            // View.findViewById checks the view's own id first, so this returns contentContainer
            // itself as a ConstraintLayout.
            val layout = findViewById<ConstraintLayout>(R.id.bottom_sheet_content_container)
            val imageWidth = imageView.drawable.intrinsicWidth
            val imageHeight = imageView.drawable.intrinsicHeight
            // Loading a layout resource into a ConstraintSet copies that file's constraints;
            // applyTo later sets them on the live container's children with matching ids.
            ConstraintSet()
                .also {
                    when (orientation) {
                        Configuration.ORIENTATION_LANDSCAPE -> it.load(
                            layout.context,
                            R.layout.smartcamera_screenshot_share_bottom_sheet_content_landscape
                        )

                        else -> it.load(
                            layout.context,
                            R.layout.smartcamera_screenshot_share_bottom_sheet_content
                        )
                    }
                }
                .also { layout.also { TransitionManager.beginDelayedTransition(it, AutoTransition()) } }
                .apply {
                    // The delayed transition has already begun, so the size constraints set here
                    // and the loaded ones animate together when applyTo changes the layout.
                    when {
                        imageWidth > imageHeight -> {
                            constrainWidth(
                                imageView.id,
                                ConstraintSet.MATCH_CONSTRAINT_SPREAD
                            )
                            constrainHeight(
                                imageView.id,
                                ConstraintSet.WRAP_CONTENT
                            )
                        }

                        else -> {
                            constrainWidth(
                                imageView.id,
                                ConstraintSet.WRAP_CONTENT
                            )
                            constrainHeight(
                                imageView.id,
                                ConstraintSet.MATCH_CONSTRAINT_SPREAD
                            )
                        }
                    }
                }
                .applyTo(layout)
        }
    }

    /**
     * Colours are read from the provider on every call, so calling it again after a theme change
     * re-tints everything. The search button's text colour instead comes from a resource resolved
     * against the dialog context's theme.
     */
    override fun updateTheme(themeProvider: ThemeProvider) {
        contentContainer.run {
            backgroundTintList = ColorStateList.valueOf(themeProvider.backgroundPrimary)
        }
        // The pin is looked up in the dialog's container rather than in contentContainer, on each
        // call, and tinted with the same primary background colour.
        container.findViewById<ImageView>(R.id.bottom_sheet_pin)
            .imageTintList = ColorStateList.valueOf(themeProvider.backgroundPrimary)
        closeButton.run {
            backgroundTintList = ColorStateList.valueOf(themeProvider.fill6)
            imageTintList = ColorStateList.valueOf(themeProvider.textAndIconsTertiary)
        }
        shareButton.run {
            backgroundTintList = ColorStateList.valueOf(themeProvider.fill6)
            setTextColor(themeProvider.textAndIconsPrimary)
            iconTint = ColorStateList.valueOf(themeProvider.textAndIconsPrimary)
        }
        searchButton.run {
            backgroundTintList = ColorStateList.valueOf(themeProvider.accentYellow)
            setTextColor(
                ResourcesCompat.getColor(
                    this@ScreenshotShareDialogV1.context.resources,
                    R.color.color_text_and_icon_colored_bg,
                    this@ScreenshotShareDialogV1.context.theme
                )
            )
        }
    }
}
