/*
 * Binds an image attachment of a feedback form to a row with a preview bitmap, a size title, an
 * overlay and a checkable action button. The init block looks up every required child view, throws
 * if any is absent, and keeps the views in two binding objects. onBind fills in text, image,
 * overlay visibility and accessibility, and stores a listener that forwards check toggles to the
 * click listener. onThemeChanged applies drawables and colors, sets the checked state from whether
 * the attachment is added, and then attaches that stored listener, which is null until onBind has
 * run.
 */
package com.yandex.feedback.dialog.attachments.holders

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.getDrawable
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.google.android.material.imageview.ShapeableImageView
import com.yandex.alicekit.core.views.FillHeightTextView
import com.yandex.browser.books.databinding.LibraryBookBinding
import com.yandex.browser.theme.dark.DarkThemeStateControllerImpl
import com.yandex.browser.utils.convertToMbAndFormat
import com.yandex.bubbles.PopupBubbleShowDelegate
import com.yandex.feedback.dialog.appearance.SearchappFeedbackFormAppearance
import com.yandex.feedback.dialog.attachments.FeedbackAttachClickListener
import com.yandex.feedback.dialog.attachments.FeedbackAttachItem
import com.yandex.pay.base.databinding.YpayViewCardInputBinding
import com.yandex.util.findChildViewById
import com.yandex.yazeka.R

import kotlin.reflect.KClass

/**
 * imageAppearance is handed to the base holder; clickListener receives both check toggles and row
 * clicks.
 */
class ImageViewHolder(
    view: View,
    themeController: DarkThemeStateControllerImpl,
    private val clickListener: FeedbackAttachClickListener,
    private val actionsAppearance: SearchappFeedbackFormAppearance,
    private val imageAppearance: SearchappFeedbackFormAppearance,
) : FeedbackAttachViewHolder(view, themeController, imageAppearance) {
    /**
     * Both bindings are built once in init and reused on every bind and theme change.
     */
    private val binding: LibraryBookBinding
    private val actionsBinding: YpayViewCardInputBinding

    init {
        // Каждая обязательная вьюха разметки должна найтись, иначе элемент не собрать
        val actionView = (findChildViewById(R.id.feedback_attach_action, view) as View?)
            ?: throw missingViewError(view, R.id.feedback_attach_action)
        // The action view must be a FrameLayout, or this cast throws ClassCastException.
        val actionLayout = actionView as FrameLayout
        val actionCheckBox = (findChildViewById(R.id.image, actionView) as CheckBox?)
            ?: throw missingViewError(actionView, R.id.image)
        val actions = YpayViewCardInputBinding(actionLayout, actionLayout, actionCheckBox, 7)
        val preview = (findChildViewById(R.id.feedback_attach_image_preview, view) as ShapeableImageView?)
            ?: throw missingViewError(view, R.id.feedback_attach_image_preview)
        val previewOverlay = (findChildViewById(R.id.feedback_attach_image_preview_overlay, view) as View?)
            ?: throw missingViewError(view, R.id.feedback_attach_image_preview_overlay)
        val previewTitle = (findChildViewById(R.id.feedback_attach_image_title, view) as FillHeightTextView?)
            ?: throw missingViewError(view, R.id.feedback_attach_image_title)
        // The item view itself must be a ConstraintLayout for this cast to succeed.
        binding = LibraryBookBinding(view as ConstraintLayout, actions, preview, previewOverlay, previewTitle)
        actionsBinding = actions
    }

    /**
     * getResourceName puts the readable resource name in the message instead of the raw integer.
     */
    private fun missingViewError(parent: View, id: Int) =
        NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

    override fun onBind(item: FeedbackAttachItem) {
        // Only the Image subtype is accepted; any other item throws ClassCastException here.
        val attachment = item as FeedbackAttachItem.OptionalItem.Image
        val context = themedContext
        val actionView = actionsBinding.ypayNfcIcon as CheckBox

        binding.run {
            // The type label comes from attachItem on the base holder, not from the item
            // parameter; if attachItem is null or not by the user, the web page screenshot label
            // is used.
            actionView.contentDescription = context.getString(
                R.string.feedback_form_attach_indicator_accessibility_description,
                context.getString(
                    if ((attachItem as FeedbackAttachItem.OptionalItem.Image?)?.isByUser == true) {
                        R.string.feedback_form_user_screenshot
                    } else {
                        R.string.feedback_form_web_page_screenshot
                    }
                )
            )

            (actionsBinding.ypayCardBindingLayout as FrameLayout).setOnClickListener {
                // Tapping anywhere in the action frame flips the checkbox, which reaches
                // clickListener only if a checked-change listener is attached.
                actionView.isChecked = !actionView.isChecked
            }

            // The listener is only stored here; onThemeChanged attaches it to the checkbox.
            onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
                clickListener.onImageChecked(attachment, isChecked)
            }

            val root = rootView as ConstraintLayout
            val viewContext = root.context

            (previewTitle as FillHeightTextView).apply {
                // The title embeds the attachment size formatted from byteCount.
                text = viewContext.getString(
                    R.string.feedback_form_image_attachments_title,
                    viewContext.convertToMbAndFormat(attachment.byteCount)
                )

                (preview as ShapeableImageView).setImageBitmap(attachment.bitmap)

                // The overlay is shown only while the attachment has not been added.
                previewAuthor.visibility = if (!attachment.isAdded) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // The spoken description joins the type label, the formatted size and a fixed
                // suffix, separated by single spaces.
                contentDescription = viewContext.getString(
                    if ((attachItem as FeedbackAttachItem.OptionalItem.Image?)?.isByUser == true) {
                        R.string.feedback_form_user_screenshot
                    } else {
                        R.string.feedback_form_web_page_screenshot
                    }
                ) + " " + viewContext.convertToMbAndFormat(attachment.byteCount) + " " +
                        viewContext.getString(R.string.feedback_form_attachments_title_accessibility_description)
            }

            // User images present the action as a non-checkable delete button with its own
            // description; other images stay checkable and keep the indicator description set
            // above.
            if (attachment.isByUser) {
                actionView.setupActionAccessibility(Button::class, false)
                actionView.contentDescription = viewContext.getString(
                    R.string.feedback_form_attachments_delete_accessibility_description)
            } else {
                actionView.setupActionAccessibility(CheckBox::class, true)
            }

            // A tap on the row outside the action frame reports the attachment through onClick.
            root.setOnClickListener {
                clickListener.onClick(attachment)
            }
            ViewCompat.setAccessibilityDelegate(
                root, PopupBubbleShowDelegate(1, root)
            )
        }
    }

    private fun View.setupActionAccessibility(clazz: KClass<*>, isCheckable: Boolean) {
        // Each call replaces the previous delegate, so a recycled row switches role cleanly
        // between binds.
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Overriding the class name makes screen readers announce the given widget role
                // regardless of the real view type.
                info.className = clazz.java.name
                info.isCheckable = isCheckable
            }
        })
    }

    /**
     * Null until the first onBind, so a theme change before any bind attaches no listener.
     */
    private var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    override fun onThemeChanged(context: Context) {
        // A null or non-image attachItem makes the isAdded check false, so the add state is shown.
        val attachment = attachItem as FeedbackAttachItem.OptionalItem.Image?

        itemView.background = getDrawable(context, R.drawable.feedback_from_attachments_background)

        (actionsBinding.ypayNfcIcon as CheckBox).run {
            if (attachment?.isAdded == true) {
                buttonDrawable = getDrawable(context, R.drawable.feedback_form_action_delete_24)
                // The tint is cleared so the delete icon and its background keep their own colors,
                // unlike the white tint applied in the add branch.
                buttonTintList = null
                background =
                    getDrawable(context, R.drawable.feedback_form_attachments_action_remove_background)
                backgroundTintList = null
                // The listener is detached while isChecked is set so that restoring the state does
                // not report a toggle to onImageChecked, then reattached.
                setOnCheckedChangeListener(null)
                isChecked = true
                setOnCheckedChangeListener(onCheckedChangeListener)
            } else {
                buttonDrawable = getDrawable(context, R.drawable.feedback_form_action_add_24)
                buttonTintList = context.getColorStateList(android.R.color.white)
                background =
                    getDrawable(context, R.drawable.feedback_form_attachments_action_add_background)
                backgroundTintList = context.getColorStateList(R.color.feedback_form_accent_color_searchapp)
                // The same detach and reattach keeps the programmatic uncheck from reaching
                // clickListener.
                setOnCheckedChangeListener(null)
                isChecked = false
                setOnCheckedChangeListener(onCheckedChangeListener)
            }
        }

        (binding.previewTitle as FillHeightTextView).run {
            setTextColor(context.getColor(R.color.palette_united_common_text_and_icon_primary_thematic))
        }
        (binding.preview as ShapeableImageView).setStrokeColorResource(R.color.palette_united_browser_fill_18_thematic)

        // The overlay background is reloaded from the themed context so it follows the current
        // theme.
        binding.previewAuthor.run {
            background = getDrawable(context, R.drawable.feedback_form_attachments_image_overlay)
        }
    }
}
