/*
 * Builds the "add" tile of the feedback attachments list. The constructor finds the tile's image
 * and title inside the root view and keeps them in a binding. onBind puts a click handler on the
 * root for an Add item. onThemeChanged repaints the background, title color, image background and
 * plus icon from the given context. Both later methods rely on the binding the constructor
 * finished building.
 */
package com.yandex.feedback.dialog.attachments.holders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleAppKt;

import com.yandex.alicekit.core.views.FillHeightTextView;
import com.yandex.browser.theme.dark.DarkThemeStateControllerImpl;
import com.yandex.feedback.dialog.appearance.SearchappFeedbackFormAppearance;
import com.yandex.feedback.dialog.attachments.FeedbackAttachClickListener;
import com.yandex.feedback.dialog.attachments.FeedbackAttachItem;
import com.yandex.omnibarmenu.MenuAdapter$$ExternalSyntheticLambda0;
import com.yandex.pay.base.databinding.YpayViewCardInputBinding;
import com.yandex.util.Icons;
import com.yandex.yazeka.R;

public final class AddItemViewHolder extends FeedbackAttachViewHolder {
    public final FeedbackAttachClickListener clickListener;
    public final SearchappFeedbackFormAppearance appearance;
    public final YpayViewCardInputBinding binding;

    /**
     * The root view must be a ConstraintLayout. A missing child view throws NullPointerException,
     * so the binding is never left unset.
     */
    public AddItemViewHolder(View view, DarkThemeStateControllerImpl darkThemeStateController, FeedbackAttachClickListener clickListener, SearchappFeedbackFormAppearance appearance) {
        super(view, darkThemeStateController, appearance);
        this.clickListener = clickListener;
        this.appearance = appearance;
        // Holds the ID to report if a lookup fails. It stays the image ID when the image is
        // missing, and becomes the title ID only when the image was found but the title was not.
        int i = R.id.feedback_attach_add_item_image;
        ImageView imageView = (ImageView) Icons.findChildViewById(R.id.feedback_attach_add_item_image, view);
        if (imageView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            FillHeightTextView fillHeightTextView = (FillHeightTextView) Icons.findChildViewById(R.id.feedback_attach_add_item_title, view);
            if (fillHeightTextView != null) {
                // The title is read back later as ypayCardBindingLayout, and the image as
                // ypayNfcIcon.
                this.binding = new YpayViewCardInputBinding((View) constraintLayout, imageView, (View) fillHeightTextView, 8);
                return;
            }
            i = R.id.feedback_attach_add_item_title;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onBind(FeedbackAttachItem item) {
        // The cast throws ClassCastException if this holder gets any other kind of item.
        FeedbackAttachItem.Add add = (FeedbackAttachItem.Add) item;
        ConstraintLayout constraintLayout = (ConstraintLayout) this.binding.rootView;
        // The listener gets this holder and the Add item, so the whole tile reacts to taps.
        constraintLayout.setOnClickListener(new MenuAdapter$$ExternalSyntheticLambda0(9, this, add));
    }

    @Override
    public final void onThemeChanged(Context context) {
        super.appearance.getClass();
        // Resources resolve against the passed context, not the view's own context.
        Drawable drawable = BundleAppKt.getDrawable(context, R.drawable.feedback_from_attachments_background);
        this.itemView.setBackground(drawable);
        YpayViewCardInputBinding ypayViewCardInputBinding = this.binding;
        FillHeightTextView fillHeightTextView = (FillHeightTextView) ypayViewCardInputBinding.ypayCardBindingLayout;
        this.appearance.getClass();
        fillHeightTextView.setTextColor(context.getColor(R.color.palette_united_common_text_and_icon_primary_thematic));
        ImageView imageView = (ImageView) ypayViewCardInputBinding.ypayNfcIcon;
        imageView.setBackground(BundleAppKt.getDrawable(context, R.drawable.feedback_form_attachments_add_item_image_background_searchapp));
        imageView.setImageDrawable(BundleAppKt.getDrawable(context, R.drawable.feedback_form_plus_32));
    }
}
