/*
 * Shows an image sent by the user in a dialog bubble, loaded asynchronously from the card's image
 * URL. bind cancels any load still running from a previous item, clears the click and touch
 * listeners, shows a placeholder drawable and starts a new load. That load's callback is given
 * this holder, the URL and the item. cleanup cancels the pending load, and because bind cancels
 * before starting, the holder keeps at most one load reference at a time.
 */
package ru.yandex.searchplugin.dialog.ui;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.pdf.util.PreconditionsApp;

import com.yandex.alice.model.DialogItem;
import com.yandex.alicekit.core.utils.AnimationUtils;
import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.attachments.common.ui.EditorBrick$2;
import com.yandex.android.websearch.util.Safe;
import com.yandex.div.legacy.LegacyDivImageLoader$$ExternalSyntheticLambda0;
import com.yandex.yazeka.R;

import ru.yandex.searchplugin.dialog.AliceImageLoader;

import yads.ImageRecognizer;

public final class DialogItemHumanImageViewHolder extends AllouViewHolder {
    public final ImageView mImage;
    public final AliceImageLoader mImageLoader;
    /**
     * Handle of the load in progress, or null; kept so that bind and cleanup can cancel it.
     */
    public LegacyDivImageLoader$$ExternalSyntheticLambda0 mImageLoadReference;
    public final ImageRecognizer mImageRecognizer;
    public final float[] mRadii;

    public DialogItemHumanImageViewHolder(View itemView, AliceImageLoader imageLoader, ImageRecognizer imageRecognizer) {
        super(itemView);
        this.mImage = (ImageView) Safe.findViewAndCast(R.id.dialog_item_image, itemView);
        this.mImageLoader = imageLoader;
        this.mImageRecognizer = imageRecognizer;
        Resources resources = this.mImage.getResources();
        int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.dialog_item_corner_radius_big);
        int dimensionPixelSize2 = resources.getDimensionPixelSize(R.dimen.dialog_item_corner_radius_small);
        float f = dimensionPixelSize;
        float f2 = dimensionPixelSize2;
        // Read as x/y pairs clockwise from top-left, the order Android's rounded-rectangle APIs
        // take, only the bottom-right corner gets the small radius.
        this.mRadii = new float[]{f, f, f, f, f2, f2, f, f};
    }

    @Override
    public final void bind(DialogItem dialogItem) {
        LegacyDivImageLoader$$ExternalSyntheticLambda0 imageLoadReference = this.mImageLoadReference;
        if (imageLoadReference != null) {
            // Cancelling first stops a slow load for the item this holder showed before from
            // landing on the new item after the holder is recycled.
            imageLoadReference.cancel();
            this.mImageLoadReference = null;
        }
        FastOutSlowInInterpolator interpolator = AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR;
        View view = this.itemView;
        view.setOnTouchListener(null);
        Object obj = AsmOnClick.log$delegate;
        // The listeners are cleared so the recycled view does not respond with the previous item's
        // handlers.
        view.setOnClickListener(null);
        ImageView imageView = this.mImage;
        // The placeholder is set right away so the old image does not show while the new one
        // loads.
        imageView.setImageDrawable(PreconditionsApp.getDrawable(imageView.getContext(), R.drawable.dialog_item_background_human_image));
        String str = dialogItem.getCard().imageUrl;
        // With no URL, no load starts, the placeholder stays, and mImageLoadReference remains
        // null.
        if (str != null) {
            this.mImageLoadReference = this.mImageLoader.loadImage(str, new EditorBrick$2(this, str, dialogItem, 3));
        }
    }

    @Override
    public final void cleanup() {
        LegacyDivImageLoader$$ExternalSyntheticLambda0 imageLoadReference = this.mImageLoadReference;
        if (imageLoadReference != null) {
            // Setting the reference to null after cancelling turns a second cleanup, or the next
            // bind, into a no-op for this handle.
            imageLoadReference.cancel();
            this.mImageLoadReference = null;
        }
    }
}
