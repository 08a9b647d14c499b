/*
 * Builds and themes the text-mode panel of a bottom sheet. Its views are found inside one lazily
 * inflated container, colored from the theme provider, and the speech button's icon and label
 * follow the vocalizer state. Reading any view field inflates that container first. The
 * half-expanded offset comes from the layout height, the sheet height and insetBottom, which the
 * inset and layout callbacks write and recompute. Teardown unhooks the button listeners,
 * unregisters the sliding callback and detaches the container from its parent.
 */
package com.yandex.smartcamera.search2.freeze.text

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.IdRes
import com.google.android.material.button.MaterialButton
import com.yandex.smartcam.BottomSheetHeightProvider
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.util.dimenFLazy
import com.yandex.smartcam.util.dimenLazy
import com.yandex.smartcamera.search2.freeze.view.MessageViewController
import com.yandex.smartcamera.search2.view.FreezeResultsViewHolder
import com.yandex.smartcamera.text.view.TextEntityView
import com.yandex.smartcamera.text.view.`TextVocalizerWrapper$VocalizerState` as VocalizerState
import com.yandex.yazeka.R
import jason.statham.JasonCodeRunner
import ru.yandex.mt.ui.MtUiBottomDialog

class TextResultsViewController(
    private val themeProvider: ThemeProvider,
    val resultsViewHolder: FreezeResultsViewHolder,
    private val bsHeightProvider: BottomSheetHeightProvider,
) {

    /**
     * Every lazy field uses NONE, so there is no synchronization and each must first be read on a
     * single thread.
     */
    private val layoutInflater by lazy(LazyThreadSafetyMode.NONE) {
        LayoutInflater.from(resultsViewHolder.resultsLayout.context)
    }

    private val resultContainerView: View by lazy(LazyThreadSafetyMode.NONE) {
        // attachToRoot is false, so resultsLayout only supplies layout params and the view is not
        // added to it here.
        layoutInflater.inflate(
            R.layout.smartcamera_text_bottomsheet_entities,
            resultsViewHolder.resultsLayout,
            false
        )
    }

    private val messageViewController: MessageViewController by lazy(LazyThreadSafetyMode.NONE) {
        MessageViewController(resultsViewHolder.contentContainer)
    }

    /**
     * Built eagerly with the theme provider; applyProgressTheme only forwards to its applyTheme.
     */
    private val progressWrapper = JasonCodeRunner(themeProvider)

    private val textFullView: TextView by lazy(LazyThreadSafetyMode.NONE) {
        resultContainerView.findViewById(R.id.text_full)
    }

    private val textTitle: TextView by lazy(LazyThreadSafetyMode.NONE) {
        resultContainerView.findViewById(R.id.text_title)
    }

    val buttonsScrollView: View by lazy(LazyThreadSafetyMode.NONE) {
        resultContainerView.findViewById(R.id.buttons_scroll_view)
    }

    val textScrollView: View by lazy(LazyThreadSafetyMode.NONE) {
        resultContainerView.findViewById(R.id.text_scroll_view)
    }

    private val speechButton: MaterialButton by lazy(LazyThreadSafetyMode.NONE) {
        resultContainerView.findViewById(R.id.text_speech_btn)
    }

    private val entitiesContainer: ViewGroup by lazy(LazyThreadSafetyMode.NONE) {
        resultContainerView.findViewById(R.id.text_entities_container)
    }

    private val entitiesBlockDivider: View by lazy(LazyThreadSafetyMode.NONE) {
        resultContainerView.findViewById(R.id.text_entities_block_divider)
    }

    private val titleSpace: View by lazy(LazyThreadSafetyMode.NONE) {
        resultContainerView.findViewById(R.id.text_title_space)
    }

    /**
     * A pixel size; the inset callback adds the bottom system inset to it to set the buttons strip
     * height.
     */
    val buttonsScrollViewHeight by dimenLazy(
        resultsViewHolder.resultsLayout.context,
        R.dimen.smartcamera_bottom_sheet_text_mode_buttons_container_size
    )

    /**
     * Starts empty; applyTextTheme tints each button here and clearButtonsAndRemoveView drops
     * their listeners.
     */
    private var buttons = emptyList<MaterialButton>()

    private val buttonsOffset by dimenFLazy(
        resultsViewHolder.resultsLayout.context,
        R.dimen.smartcamera_bottom_sheet_text_mode_buttons_offset
    )

    /**
     * Sliding callback tied to this controller; clearButtonsAndRemoveView takes it off the
     * bottom-sheet behavior.
     */
    private val buttonSlidingListener: MtUiBottomDialog.ButtonSlidingCallback =
        MtUiBottomDialog.ButtonSlidingCallback(this, 14)

    /**
     * Stays 0 until calcHalfExpandedOffset runs.
     */
    private var halfExpandedOffset: Float = 0f

    /**
     * Bottom system inset in pixels, written by the inset callback just before it recomputes
     * halfExpandedOffset.
     */
    var insetBottom: Int = 0

    fun calcHalfExpandedOffset(layoutHeight: Int) {
        // The layout height minus the sheet height and the inset. With a 2000 px layout, bsHeight
        // 800 and insetBottom 100 this gives 1100. It goes negative when the sheet and inset are
        // taller than the layout.
        halfExpandedOffset = (layoutHeight - (bsHeightProvider.bsHeight + insetBottom)).toFloat()
    }

    private fun clearButtonsAndRemoveView() {
        // Listeners are cleared before the list is dropped, so detached buttons no longer run
        // their click actions.
        buttons.forEach { it.setOnClickListener(null) }
        buttons = emptyList()
        resultsViewHolder.bottomSheetBehavior.removeBottomSheetCallback(buttonSlidingListener)
        // Reading resultContainerView here inflates it if it was never used.
        val viewParent = resultContainerView.parent
        // The parent check lets this run when the container was never attached or was already
        // removed; nothing is detached then.
        if (viewParent is ViewGroup) {
            viewParent.removeView(resultContainerView)
        }
    }

    fun applyThemeToEntities() {
        val container = entitiesContainer
        // Entity views theme themselves; every other child only gets the stroke color as its
        // background.
        for (index in 0 until container.childCount) {
            val view = container.getChildAt(index)
            if (view is TextEntityView) {
                view.applyTheme(themeProvider)
            } else {
                view.setBackgroundColor(themeProvider.appliedStroke)
            }
        }
    }

    private fun resetVocalizerState() {
        // NONE restores the start icon and the speak label.
        applyVocalizerState(VocalizerState.NONE)
    }

    /**
     * SYNTHESISING leaves the button unchanged. ERROR shows a toast and then gives the button the
     * same icon and text as NONE.
     */
    private fun applyVocalizerState(state: VocalizerState) {
        // PLAYING offers pause, and PAUSED keeps the start icon but offers continue.
        when(state) {
            VocalizerState.PLAYING -> {
                speechButton.setIconResource(R.drawable.smartcamera_text_speech_pause_icon)
                speechButton.setText(R.string.smartcamera_multisearch_text_action_pause_speaking)
            }
            VocalizerState.PAUSED -> {
                speechButton.setIconResource(R.drawable.smartcamera_text_speech_start_icon)
                speechButton.setText(R.string.smartcamera_multisearch_text_action_continue_speaking)
            }
            VocalizerState.SYNTHESISING -> {
                // do nothing
            }
            VocalizerState.ERROR -> {
                Toast.makeText(
                    resultsViewHolder.resultsLayout.context,
                    R.string.smartcamera_multisearch_text_action_speak_error,
                    Toast.LENGTH_SHORT
                ).show()
                speechButton.setIconResource(R.drawable.smartcamera_text_speech_start_icon)
                speechButton.setText(R.string.smartcamera_multisearch_text_action_speak)
            }
            VocalizerState.NONE -> {
                speechButton.setIconResource(R.drawable.smartcamera_text_speech_start_icon)
                speechButton.setText(R.string.smartcamera_multisearch_text_action_speak)
            }
        }
    }

    private fun applyTextTheme() {
        textFullView.setTextColor(themeProvider.textAndIconsPrimary)
        textTitle.setTextColor(themeProvider.textAndIconsPrimary)
        buttonsScrollView.setBackgroundColor(themeProvider.backgroundPrimary)

        // Only the buttons already in the list are tinted, so buttons added later stay unthemed
        // until this runs again.
        buttons.forEach {
            it.setTextColor(themeProvider.textAndIconsPrimary)
            it.backgroundTintList = ColorStateList.valueOf(themeProvider.fill6)
            it.iconTint = ColorStateList.valueOf(themeProvider.textAndIconsPrimary)
        }

        // The casts require the divider background to be a layer list with rect_middle, rect_top
        // and rect_bottom shape layers; if a layer is missing or of another type, these lines
        // throw.
        val dividerBg = entitiesBlockDivider.background as LayerDrawable
        val rectMiddle = dividerBg.findDrawableByLayerId(R.id.rect_middle) as GradientDrawable
        val rectTop = dividerBg.findDrawableByLayerId(R.id.rect_top) as GradientDrawable
        val rectBottom = dividerBg.findDrawableByLayerId(R.id.rect_bottom) as GradientDrawable
        // The middle band takes the overflow color, and the outer bands take the same primary
        // background as buttonsScrollView.
        rectMiddle.setColor(ColorStateList.valueOf(themeProvider.backgroundOverflow))
        rectTop.setColor(ColorStateList.valueOf(themeProvider.backgroundPrimary))
        rectBottom.setColor(ColorStateList.valueOf(themeProvider.backgroundPrimary))

        // Entity children are themed last, after the text, buttons and divider.
        applyThemeToEntities()
    }

    private fun applyProgressTheme() {
        progressWrapper.applyTheme()
    }

    companion object {
        /**
         * Finds the button in viewGroup and makes each click call clickAction, then returns the
         * button so the caller can keep or theme it.
         */
        fun initButton(
            viewGroup: ViewGroup,
            @IdRes resId: Int,
            clickAction: () -> Unit
        ): MaterialButton =
            viewGroup.findViewById<MaterialButton>(resId).apply {
                setOnClickListener { clickAction.invoke() }
            }
    }
}
