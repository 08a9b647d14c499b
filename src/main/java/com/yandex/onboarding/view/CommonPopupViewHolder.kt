/*
 * Builds and configures the views of a popup card from a CommonPopupParams and a dark-theme flag,
 * all inside the constructor. It looks up the fixed views by id, then fills title, description,
 * checkbox, image and cross icon, choosing dark or light resources where both exist. Button, image
 * and custom-view areas start as ViewStubs that are each given a layout and inflated at most once
 * here. The only state written back to the params is checkBoxValue, which the checkbox listener
 * keeps in step with the box. A system-like design config, if present, is applied last and
 * overrides margins, the cross drawable, constraints and button colours set earlier.
 */
package com.yandex.onboarding.view

import android.content.res.ColorStateList
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat

import com.yandex.android.utils.UiUtils
import com.yandex.browser.base.utils.ViewUtils
import com.yandex.browser.ui.views.RestrictedWidthFrameLayout
import com.yandex.yazeka.R

internal class CommonPopupViewHolder(
    view: View,
    params: CommonPopupParams,
    darkThemeEnabled: Boolean
) {
    /**
     * Views bound from the passed-in view by id; each lookup runs during construction, so the view
     * must already hold the whole popup layout.
     */
    @JvmField
    val rootLayout: View = ViewUtils.findViewById(R.id.bro_popup_root, view)
    @JvmField
    val card: CardView = ViewUtils.findViewById(R.id.bro_popup_card, view)
    @JvmField
    val title: TextView = ViewUtils.findViewById(R.id.bro_popup_title, view)
    @JvmField
    val description: TextView = ViewUtils.findViewById(R.id.bro_popup_description, view)
    @JvmField
    val image: View = ViewUtils.findViewById(R.id.bro_popup_image_frame, view)
    /**
     * Its drawable is chosen from the design and cross theme, and it may be replaced again by the
     * system-like branch further down.
     */
    val crossIcon: ImageView = ViewUtils.findViewById(R.id.bro_popup_cross_icon, view)

    val popupViewInflateListener = ViewStub.OnInflateListener { _, _ -> }

    /**
     * Stays null when params.bottomSheetStyle is true, because the buttons stub is then never
     * inflated; later code reaches it only through a null check.
     */
    var buttons: ConstraintLayout? = null
    @JvmField
    val actionButton: Button
    /**
     * Inflated from the same layout resource as actionButton, so any design or dark override of
     * the positive layout applies to both.
     */
    val secondaryActionButton: Button
    @JvmField
    val cancelButton: Button

    val checkBox: CheckBox

    init {
        val titleTextProvider = params.titleTextProvider
        val titleProvider = params.titleProvider
        val hasImage = params.hasImage
        val description = params.description
        val descriptionProvider = params.descriptionProvider
        val onDescriptionInflated = params.onDescriptionInflated
        val textCenterGravity = params.textCenterGravity
        val checkBoxText = params.checkBoxText
        val checkBoxValue = params.checkBoxValue
        var darkImage = params.darkImage
        val imageInflateListener = params.imageInflateListener
        val imageLayout = params.imageLayout
        val darkImageLayout = params.darkImageLayout
        val viewLayout = params.viewLayout
        val rootLayoutWidth = params.rootLayoutWidth
        val verticalButtons = params.verticalButtons
        val negativeButtonLayout = params.negativeButtonLayout
        val darkNegativeButtonLayout = params.darkNegativeButtonLayout
        val positiveButtonLayout = params.positiveButtonLayout
        val darkPositiveButtonLayout = params.darkPositiveButtonLayout
        val neurobrowserDesign = params.neurobrowserDesign
        val systemLikeDesign = params.systemLikeDesign

        val popupLayout: ConstraintLayout = ViewUtils.findViewById(R.id.bro_popup_layout, view)
        val imageView: ImageView = ViewUtils.findViewById(R.id.bro_popup_image, view)
        val imageLayoutStub: ViewStub = ViewUtils.findViewById(R.id.bro_popup_image_layout_stub, view)

        val actionButtonStub: ViewStub = ViewUtils.findViewById(R.id.bro_popup_action_button_stub, view)
        val anotherActionButtonStub: ViewStub =
            ViewUtils.findViewById(R.id.bro_popup_secondary_action_button_stub, view)

        val cancelActionButtonStub: ViewStub = ViewUtils.findViewById(R.id.bro_popup_cancel_button_stub, view)
        val checkboxGroup: LinearLayout = ViewUtils.findViewById(R.id.bro_popup_checkbox_group, view)
        checkBox = ViewUtils.findViewById(R.id.bro_popup_checkbox, view)
        val checkboxText: TextView = ViewUtils.findViewById(R.id.bro_popup_checkbox_text, view)

        val anotherView: ViewStub = ViewUtils.findViewById(R.id.bro_popup_view_stub, view)

        // An empty listener still makes the card clickable, so taps on the card are consumed by it
        // instead of reaching the views behind it.
        card.setOnClickListener {}

        params.backgroundColor?.let {
            card.setCardBackgroundColor(view.context.getColor(it))
        }
        // A resource id of -1 means no title resource; when both this and the text provider give a
        // value, the text provider runs second and its text wins.
        if (isValid(titleProvider.invoke())) {
            title.visibility = View.VISIBLE
            title.setText(titleProvider.invoke())
            title.textAlignment =
                if (hasImage || textCenterGravity) View.TEXT_ALIGNMENT_CENTER else View.TEXT_ALIGNMENT_VIEW_START
        }

        titleTextProvider.invoke()?.let {
            title.visibility = View.VISIBLE
            title.text = it
            title.textAlignment =
                if (hasImage || textCenterGravity) View.TEXT_ALIGNMENT_CENTER else View.TEXT_ALIGNMENT_VIEW_START
        }

        // Same rule as the title: the resource description is set first and a non-null
        // descriptionProvider result replaces it.
        if (isValid(description)) {
            this.description.visibility = View.VISIBLE
            this.description.setText(description)
            this.description.textAlignment =
                if (textCenterGravity || hasImage) View.TEXT_ALIGNMENT_CENTER else View.TEXT_ALIGNMENT_VIEW_START
        }

        descriptionProvider.invoke()?.let {
            this.description.visibility = View.VISIBLE
            this.description.text = (it)
            this.description.textAlignment =
                if (textCenterGravity || hasImage) View.TEXT_ALIGNMENT_CENTER else View.TEXT_ALIGNMENT_VIEW_START
        }
        // Called even when neither description source gave text, so the callback may see a hidden,
        // empty view.
        onDescriptionInflated.invoke(this.description)

        // Falls back to the light image in light theme or when no dark image exists; if
        // params.image is also -1 no image resource is set at all.
        if (!darkThemeEnabled || !isValid(darkImage)) {
            darkImage = params.image
        }

        if (isValid(darkImage)) {
            imageView.setImageResource(darkImage)
        }

        // The dark background is applied only in dark theme and has no light counterpart here.
        if (darkThemeEnabled) {
            val darkImageBackground = params.darkImageBackground
            if (isValid(darkImageBackground)) {
                imageView.setBackgroundResource(darkImageBackground)
            }
        }

        // Cross theme order: forced light, forced dark, then following the app theme
        val darkCross = when (params.crossTheme - 1) {
            // crossTheme holds the constant's ordinal + 1, so this matches by
            // ordinal and is tied to the declaration order of the constants.
            0 -> false
            1 -> true
            else -> darkThemeEnabled
        }
        val backgroundBlurred = params.crossIconBlurred
        // neurobrowserDesign takes priority over everything; otherwise the drawable comes from the
        // two flags, e.g. darkCross true and backgroundBlurred false gives the plain dark cross.
        crossIcon.setImageResource(
            when {
                neurobrowserDesign -> R.drawable.bro_popup_cross_neurobrowser
                !neurobrowserDesign && darkCross && backgroundBlurred -> R.drawable.bro_popup_cross_dark_blurred
                !neurobrowserDesign && darkCross && !backgroundBlurred -> R.drawable.bro_popup_cross_dark
                !neurobrowserDesign && !darkCross && backgroundBlurred -> R.drawable.bro_popup_cross_light_blurred
                else -> R.drawable.bro_popup_cross_light
            }
        )

        // The vertical or horizontal buttons container is chosen by verticalButtons and inflated
        // into the stub before the button stubs are used.
        if (!params.bottomSheetStyle) {
            val defaultId = if (verticalButtons) R.layout.vertical_buttons_layout else R.layout.horizontal_buttons_layout
            val buttonsStub: ViewStub = ViewUtils.findViewById(R.id.bro_popup_buttons_stub, view)
            buttonsStub.layoutResource = defaultId
            buttons = buttonsStub.inflate() as ConstraintLayout
        }

        // Later checks override earlier ones, so the priority is: default, neurobrowser, the
        // vendor family whose check follows, explicit positiveButtonLayout, then the dark
        // override; e.g. neurobrowserDesign with a dark theme and a set darkPositiveButtonLayout
        // ends with the dark layout.
        var layoutResId = R.layout.popup_action_button_layout_default
        if (neurobrowserDesign) {
            layoutResId = R.layout.popup_action_button_layout_default_neurobrowser
        }
        if (systemLikeDesign?.vendor is `CommonPopupParams$SystemLikeDesignConfig$Vendor$Transsion`) {
            layoutResId = R.layout.pp_popup_action_button_layout_default_system_like
        }
        if (positiveButtonLayout != -1) {
            layoutResId = positiveButtonLayout
        }
        if (darkThemeEnabled && darkPositiveButtonLayout != -1) {
            layoutResId = darkPositiveButtonLayout
        }
        // A null checkBoxText hides the whole group and leaves the box unchecked and without
        // listeners.
        if (checkBoxText != null) {
            checkboxGroup.visibility = View.VISIBLE
            checkBox.isChecked = checkBoxValue
            // Writes each change back into params so the caller can read the final choice after
            // the popup closes.
            checkBox.setOnCheckedChangeListener { _, checked ->
                params.checkBoxValue = checked
            }
            // Tapping anywhere in the group toggles the box, which in turn fires the listener
            // above.
            checkboxGroup.setOnClickListener {
                checkBox.isChecked = !checkBox.isChecked
            }
            checkboxText.text = checkBoxText
            checkBox.contentDescription = checkBoxText
            if (neurobrowserDesign) {
                checkBox.setBackgroundResource(R.drawable.bro_infobar_popup_btn_check_round_bg_neurobrowser)
                checkBox.setButtonDrawable(R.drawable.bro_infobar_popup_round_button_check_neurobrowser)
            }
        } else {
            checkboxGroup.visibility = View.GONE
        }

        actionButtonStub.layoutResource = layoutResId
        // The button is always inflated, even when it ends up hidden, so the non-null field is
        // always assigned.
        actionButton = actionButtonStub.inflate() as Button
        // A direct string wins over a string resource; only when both are null is the button
        // hidden.
        var text: String? = params.positiveTextStringProvider.invoke()

        if (text == null) {
            params.positiveTextProvider.invoke()?.let {
                text = view.resources.getString(it)
            }
        }

        text?.let {
            actionButton.visibility = View.VISIBLE
            actionButton.text = it
        } ?: let {
            actionButton.visibility = View.GONE
        }


        anotherActionButtonStub.layoutResource = layoutResId
        secondaryActionButton = anotherActionButtonStub.inflate() as Button
        // Unlike the positive button, only one text source is checked here; a null result hides
        // the button.
        params.secondaryActionTextProvider.invoke()
            ?.let {
                secondaryActionButton.visibility = View.VISIBLE
                secondaryActionButton.setText(it)
            } ?: let {
            secondaryActionButton.visibility = View.GONE
        }

        // The cancel layout resets to its own default and follows the same override order as the
        // positive button, minus the vendor step.
        layoutResId = R.layout.popup_cancel_button_layout_default
        if (neurobrowserDesign) {
            layoutResId = R.layout.popup_cancel_button_layout_default_neurobrowser
        }
        if (negativeButtonLayout != -1) {
            layoutResId = negativeButtonLayout
        }
        if (darkThemeEnabled && darkNegativeButtonLayout != -1) {
            layoutResId = darkNegativeButtonLayout
        }
        cancelActionButtonStub.layoutResource = layoutResId
        cancelButton = cancelActionButtonStub.inflate() as Button

        crossIcon.visibility = if (params.crossIcon) View.VISIBLE else View.GONE
        // Resolved the same way as the positive text: direct string first, then string resource,
        // otherwise the button is hidden.
        var negativeText: String? = params.negativeTextStringProvider.invoke()

        if (negativeText == null) {
            params.negativeTextProvider.invoke()?.let {
                negativeText = view.resources.getString(it)
            }
        }

        negativeText?.let {
            cancelButton.visibility = View.VISIBLE
            cancelButton.text = it
        } ?: let {
            cancelButton.visibility = View.GONE
        }

        // The dark image layout is used only in dark theme and only if set; otherwise the light
        // layout is inflated if valid, and with neither the stub stays uninflated.
        if (darkThemeEnabled && isValid(darkImageLayout)) {
            imageLayoutStub.setLayoutResource(darkImageLayout)
            imageLayoutStub.setOnInflateListener(imageInflateListener)
            imageLayoutStub.inflate()
        } else if (isValid(imageLayout)) {
            imageLayoutStub.setLayoutResource(imageLayout)
            imageLayoutStub.setOnInflateListener(imageInflateListener)
            imageLayoutStub.inflate()
        }

        // The custom view stub is inflated only when a layout is given, with the caller's listener
        // attached before inflation so it sees the new view.
        if (isValid(viewLayout)) {
            anotherView.setLayoutResource(viewLayout)
            anotherView.setOnInflateListener(params.customViewLayoutInflateListener)
            anotherView.inflate()
        }

        // rootLayoutWidth is a dimension resource id, converted to pixels before being written
        // into the layout params.
        if (isValid(rootLayoutWidth)) {
            val layoutParams = rootLayout.layoutParams
            layoutParams.width = view.resources.getDimensionPixelSize(rootLayoutWidth)
            rootLayout.layoutParams = layoutParams
        }

        // The maximum width is applied only when the root view is a RestrictedWidthFrameLayout;
        // otherwise the value is ignored.
        params.layoutMaxWidth?.let {
            val widthLimitedLayout: RestrictedWidthFrameLayout? =
                if (rootLayout is RestrictedWidthFrameLayout) rootLayout else null
            widthLimitedLayout?.maxWidth = view.resources.getDimensionPixelSize(it)
        }

        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        // With vertical buttons the cross icon is read after the cancel button, otherwise after
        // the action button.
        val upperView = if (verticalButtons) cancelButton else null
        crossIcon.setAccessibilityTraversalAfter((upperView ?: actionButton).id)

        // Values given in dp are converted to pixels with the current display metrics before being
        // set as radius, margins or padding.
        systemLikeDesign?.let { systemLikeDesignConfig ->
            val displayMetrics: DisplayMetrics = view.context.resources.displayMetrics
            when (val vendor = systemLikeDesignConfig.vendor) {
                is `CommonPopupParams$SystemLikeDesignConfig$Vendor$Transsion` -> {
                    card.radius =
                        UiUtils.dpToPx(12, displayMetrics).toFloat()

                    (card.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        marginStart = UiUtils.dpToPx(16, displayMetrics)
                        marginEnd = UiUtils.dpToPx(16, displayMetrics)
                    }
                    (title.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        marginStart = UiUtils.dpToPx(24, displayMetrics)
                        marginEnd = UiUtils.dpToPx(24, displayMetrics)
                        topMargin = UiUtils.dpToPx(24, displayMetrics)
                    }

                    (this.description.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                        UiUtils.dpToPx(8, displayMetrics)

                    // Skipped in bottom-sheet style, where no buttons container exists.
                    buttons?.let {
                        (it.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            bottomMargin = UiUtils.dpToPx(8, displayMetrics)
                            topMargin = UiUtils.dpToPx(4, displayMetrics)
                        }
                    }

                    // Replaces the cross drawable chosen earlier, whatever the design and cross
                    // theme were.
                    crossIcon.setImageResource(R.drawable.pp_popup_cross_system_like)
                    val crossContentPadding = UiUtils.dpToPx(16, displayMetrics)
                    crossIcon.setPadding(
                        crossContentPadding,
                        crossContentPadding,
                        crossContentPadding,
                        crossContentPadding
                    )

                    // The constraints are cloned from the current layout, the cross icon's top and
                    // end links are removed and its start is tied to the parent's start, then the
                    // set is written back to the same layout.
                    val blueprint = popupLayout
                    blueprint.let {
                        ConstraintSet().run {
                            clone(it)
                            clear(crossIcon.id, ConstraintSet.TOP)
                            clear(crossIcon.id, ConstraintSet.END)
                            connect(
                                crossIcon.id,
                                ConstraintSet.START,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.START,
                                0
                            )
                            applyTo(it)
                        }
                    }

                    // Every Transsion vendor needs a colour here; any other one throws
                    // NoWhenBranchMatchedException.
                    actionButton.setTextColor(
                        when (vendor) {
                            `CommonPopupParams$SystemLikeDesignConfig$Vendor$Tecno`.INSTANCE -> {
                                view.resources.getColor(R.color.popup_action_button_color_system_like_blue, null)
                            }
                            `CommonPopupParams$SystemLikeDesignConfig$Vendor$Infinix`.INSTANCE -> {
                                view.resources.getColor(R.color.popup_action_button_color_system_like_green, null)
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                }
                // This vendor keeps the earlier layout and only recolours the action button: a
                // blue background tint with white text.
                `CommonPopupParams$SystemLikeDesignConfig$Vendor$Xiaomi`.INSTANCE -> {
                    ViewCompat.setBackgroundTintList(
                        actionButton,
                        ColorStateList.valueOf(
                            view.resources.getColor(R.color.popup_action_button_color_system_like_blue, null)
                        )
                    )
                    actionButton.setTextColor(view.resources.getColor(R.color.white, null))
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun isValid(res: Int): Boolean {
            return res != -1
        }

    }
}
