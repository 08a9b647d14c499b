/*
 * Builds a custom snackbar on top of a Material Snackbar by emptying the system view and inflating
 * one of four layouts chosen from the SnackbarModel flags, then binding text, typefaces, icon,
 * colors and button listeners from the model. show registers the instance with
 * YandexSnackarManager.snackbars and attaches a callback only on its first call, then displays it.
 * For snackbars with at least one button, show and dismiss also hide and restore the other visible
 * views through the activity's back dispatcher. setBottomOffset changes the bottom padding of the
 * view held by viewHolder, animating it only while the snackbar is shown.
 */
package ru.yandex.searchplugin.snackbar

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.room.util.DBUtilApp
import com.google.android.material.snackbar.Snackbar
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.browser.accessibility.InaccessibilitySource
import com.yandex.browser.accessibility.utils.setAccessibilityDelegateButtonClassName
import com.yandex.browser.base.utils.ViewUtils
import com.yandex.yazeka.R
import flex.engine.event.tracker.Event
import ru.yandex.common.util.Views
import ru.yandex.searchplugin.morda.`MordaSnackbarBuilder$2` as MordaSnackbarBuilderCallback
import ru.yandex.searchplugin.plus.PlusObserverRunnable
import ru.yandex.video.offline.ExoDownloaderFactory

open class YandexSnackbar(val parentView: View, val snackbarModel: SnackbarModel) {

    /**
     * Underlying Material Snackbar; show, dismiss and addCallback all delegate to it, and its view
     * hosts the inflated layout.
     */
    @JvmField
    val systemSnackbar: Snackbar
    /**
     * Built last in init from the inflated layout and bodyText; setBottomOffset treats its
     * cacheDataSourceFactory as the view whose bottom padding it changes.
     */
    @JvmField
    val viewHolder: ExoDownloaderFactory
    /**
     * Null when the activity is not an AccessibilitySnackbarDependenciesProvider; show and dismiss
     * then skip every accessibility step.
     */
    val accessibilityBackDispatcher: AccessibilitySnackbarBackDispatcher?
    val emptySnackbar: Boolean
    val bodyText: TextView

    init {
        val iconSetter = snackbarModel.iconSetter
        val firstTextSetter = snackbarModel.buttonTextSetter
        val titleTextSetter = snackbarModel.titleTextSetter
        systemSnackbar = Snackbar.make(parentView, "", snackbarModel.duration)
        val snackbarView = systemSnackbar.view as ViewGroup
        // The system content and styling are stripped so that only the inflated layout, with its
        // own card background and margins, is drawn.
        snackbarView.removeAllViews()
        snackbarView.background = null
        snackbarView.setPadding(0, 0, 0, 0)
        val layoutParams = snackbarView.layoutParams
        if (layoutParams != null) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            snackbarView.layoutParams = layoutParams
        }
        // The card gets its own listener further down, so the system view is left without one
        // here.
        snackbarView.setOnTouchListener(null)
        snackbarView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        // The system view is excluded from accessibility itself, and a delegate bound to this
        // snackbar is installed on it.
        ViewCompat.setAccessibilityDelegate(snackbarView, YandexSnackbarAccessibilityDelegate(this))
        val onlyOneButton = snackbarModel.secondButtonTextSetter == null
        val hasTitle = titleTextSetter != null
        val useMiniModel = snackbarModel.miniSnackbar && onlyOneButton
        val useBottomModel = snackbarModel.bottomButtonSnackbar && onlyOneButton
        emptySnackbar = firstTextSetter == null && snackbarModel.secondButtonTextSetter == null
        // The mini and bottom-button flags count only with a single button. For example,
        // miniSnackbar set together with a second button text gives onlyOneButton false, so the
        // two-button layout is used.
        val chosenModel = when {
            useMiniModel -> R.layout.snackbar_mini_layout
            useBottomModel -> R.layout.snackbar_bottom_button_layout
            onlyOneButton -> R.layout.snackbar_side_button_layout
            else -> R.layout.snackbar_two_button_layout
        }
        val itemLayout = LayoutInflater.from(parentView.context)
                .inflate(chosenModel, snackbarView)
        val snackbarCard: View = ViewUtils.findViewById(R.id.snackbar_card, itemLayout)
        // With dismissOnSwipe set, a swipe hides the view at once, dismisses, then runs the
        // callback. Without it, the listener returns true and consumes every touch on the card.
        snackbarCard.setOnTouchListener(if(snackbarModel.dismissOnSwipe != null) YandexSnackbarSwipeListener(0) {
            systemSnackbar.view.visibility = View.INVISIBLE
            dismiss()
            snackbarModel.dismissOnSwipe?.invoke()
        } else View.OnTouchListener { _, _ -> true })
        snackbarModel.backgroundColor?.let {
            snackbarCard.background.setTint(it)
        }

        // The model margins are applied as padding of the inflated root, which is the same padding
        // setBottomOffset later changes at the bottom.
        itemLayout.setPadding(
                snackbarModel.leftMargin, snackbarModel.topMargin,
                snackbarModel.rightMargin, snackbarModel.bottomMargin)

        bodyText = itemLayout.findViewById<View>(R.id.snackbar_text) as TextView
        // Dependencies come from the activity behind bodyText's context, so the back dispatcher is
        // found only when that activity provides them.
        val activity = Event.getActivity(bodyText.context)
        val ascProvider = activity as? AccessibilitySnackbarDependenciesProvider
        accessibilityBackDispatcher = ascProvider?.accessibilitySnackbarDependencies?.accessibilitySnackbarBackDispatcher
                ?.value as AccessibilitySnackbarBackDispatcher?
        val actionButton = itemLayout.findViewById<View>(R.id.snackbar_action_button) as TextView
        actionButton.setAccessibilityDelegateButtonClassName(false)
        snackbarModel.bodyTextSetter.setText(bodyText)
        bodyText.typeface = snackbarModel.bodyTextTypeface
        bodyText.maxLines = snackbarModel.bodyTextMaxLines
        // The runnable is posted so that it runs after bodyText has been laid out, and only for
        // single-button layouts without a title, excluding the bottom-button layout.
        if (onlyOneButton && !hasTitle && !useBottomModel) {
            bodyText.post(PlusObserverRunnable(bodyText, this))
        }
        DBUtilApp.assertsAreIgnored()
        val drawableCard = itemLayout.findViewById<View>(R.id.snackbar_drawable_card) as FrameLayout
        val drawableImage = drawableCard.findViewById<View>(R.id.snackbar_icon) as ImageView
        // The icon card stays in its layout-defined visibility unless the model supplies an icon
        // setter.
        if (iconSetter != null) {
            drawableCard.visibility = View.VISIBLE
            iconSetter.setDrawable(drawableImage)
            drawableImage.visibility = View.VISIBLE
        }
        val progressBar = itemLayout.findViewById<View>(R.id.snackbar_progress_bar) as ProgressBar
        // The first action button stays in its layout-defined visibility unless a text setter
        // exists; clicks run the model listener first and dismiss afterwards only when
        // dismissOnButtonClick is set.
        if (firstTextSetter != null) {
            firstTextSetter.setText(actionButton)
            actionButton.typeface = snackbarModel.buttonTextTypeface
            actionButton.setOnClickListener(AsmOnClick.wrapClickListener(View.OnClickListener {
                snackbarModel.buttonClickListener.onClick(it)
                if (snackbarModel.dismissOnButtonClick) {
                    dismiss()
                }
            }))
            actionButton.visibility = View.VISIBLE
        }
        var secondActionButton: TextView? = null
        // The second button is looked up only here, since it is only read when the model has a
        // second text setter.
        if (snackbarModel.secondButtonTextSetter != null) {
            secondActionButton = itemLayout.findViewById<View>(R.id.snackbar_second_action_button) as TextView
            snackbarModel.secondButtonTextSetter?.setText(secondActionButton)
            secondActionButton.typeface = snackbarModel.secondButtonTextTypeface
            secondActionButton.setOnClickListener(AsmOnClick.wrapClickListener(View.OnClickListener {
                snackbarModel.secondButtonClickListener.onClick(it)
                if (snackbarModel.dismissOnButtonClick) {
                    dismiss()
                }
            }))
            secondActionButton.setAccessibilityDelegateButtonClassName(false)
        }
        val buttonCustomColor = snackbarModel.buttonCustomColor
        // A single custom color is applied to both buttons when present.
        if (buttonCustomColor != null) {
            actionButton.setTextColor(buttonCustomColor)
            if (secondActionButton != null) {
                secondActionButton.setTextColor(buttonCustomColor)
            }
        }
        snackbarView.setId(R.id.yandex_snackbar)
        // The title is shown only when a title setter exists; in single-button layouts its margin
        // and the body text's margin are set to the shifted dimensions.
        if (hasTitle) {
            val titleTextView = itemLayout.findViewById<View>(R.id.snackbar_title) as TextView
            titleTextView.visibility = View.VISIBLE
            titleTextView.typeface = null
            titleTextSetter?.setText(titleTextView)
            if (onlyOneButton) {
                val titleMargin = titleTextView.resources.getDimensionPixelSize(R.dimen.snackbar_shifted_text_margin_top)
                Views.setMarginPixelSize(titleTextView, titleMargin, 8)
                val bottomMargin = bodyText.resources.getDimensionPixelSize(R.dimen.snackbar_shifted_text_margin_bottom)
                Views.setMarginPixelSize(bodyText, bottomMargin, 1)
            }
        }
        viewHolder = ExoDownloaderFactory(itemLayout, bodyText)
    }

    fun addCallback(callback: Snackbar.Callback) {
        systemSnackbar.addCallback(callback)
    }

    /**
     * Accessibility of the other views is restored and the dispatcher's reference cleared before
     * the system snackbar is dismissed; empty snackbars never changed it, so they skip this.
     */
    fun dismiss() {
        if (!emptySnackbar) {
            accessibilityBackDispatcher?.let {
                it.accessibilityManagerController.restorePreviouslyAccessibleVisibleViews(InaccessibilitySource.SNACKBAR)
                it.yandexSnackbar = null
            }
        }
        systemSnackbar.dismiss()
    }

    fun setBottomOffset(newBottomOffset: Int) {
        // The relayout decision compares against the model's bottom margin, not the current
        // padding.
        val needLayout = newBottomOffset != snackbarModel.bottomMargin
        if (systemSnackbar.isShown) {
            // While shown, padding moves over 250 ms from its current value to the new one, for
            // example 16 to 48 through intermediate integers, each frame reapplying left, top and
            // right unchanged.
            val bottomAnimator = ValueAnimator.ofInt((viewHolder.cacheDataSourceFactory as View).paddingBottom, newBottomOffset)
            bottomAnimator.duration = 250L
            bottomAnimator.addUpdateListener { animator ->
                val animatedOffset = animator.animatedValue as Int
                val contentView = viewHolder.cacheDataSourceFactory as View
                contentView.setPadding(
                        contentView.paddingLeft,
                        contentView.paddingTop,
                        contentView.paddingRight,
                        animatedOffset)
                if (needLayout) {
                    (viewHolder.cacheDataSourceFactory as View).requestLayout()
                }
            }
            bottomAnimator.start()
        } else {
            (viewHolder.cacheDataSourceFactory as View).setPadding(
                    (viewHolder.cacheDataSourceFactory as View).paddingLeft,
                    (viewHolder.cacheDataSourceFactory as View).paddingTop,
                    (viewHolder.cacheDataSourceFactory as View).paddingRight,
                    newBottomOffset)
            if (needLayout) {
                (viewHolder.cacheDataSourceFactory as View).requestLayout()
            }
        }
    }

    fun show() {
        // The contains check keeps repeated show calls from adding this snackbar or its callback
        // twice, while systemSnackbar.show still runs every time.
        if (!YandexSnackarManager.snackbars.contains(this)) {
            YandexSnackarManager.snackbars.add(this)
            addCallback(MordaSnackbarBuilderCallback(this, 3))
        }
        systemSnackbar.show()
        // Other visible views are made inaccessible and this snackbar is recorded in the
        // dispatcher, which dismiss later undoes.
        if (!emptySnackbar) {
            accessibilityBackDispatcher?.let {
                it.accessibilityManagerController.makeInaccessibleAllVisibleView(InaccessibilitySource.SNACKBAR)
                it.yandexSnackbar = this
            }
        }
    }
}
