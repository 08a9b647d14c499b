/*
 * Hands the result of an image download to one of several receivers, picked by an integer id fixed
 * at construction. On success the bitmap goes to the owner. A crop screen shows it with its saved
 * crop rescaled to the bitmap. A suggest view holder gets it as a rounded leading icon. An
 * advanced crop brick records its size and registers a pre-draw listener. A loadable view takes it
 * as an external image, a weakly held image view shows it, and for any other id a function
 * receives it. Only the first three ids react to failure.
 */
package com.yandex.attachments.common.ui;

import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable21;

import com.yandex.alice.model.SuggestAction;
import com.yandex.alice.ui.suggest.AliceSuggestViewHolder;
import com.yandex.attachments.common.ui.crop.AdvancedCropBrick;
import com.yandex.attachments.common.ui.crop.AdvancedCropBrick$ViewHolder;
import com.yandex.images.ImageDownloadCallback;
import com.yandex.div.core.widget.LoadableImageView;
import com.yandex.div.legacy.view.RatioImageView;
import com.yandex.images.CachedBitmap;

import java.lang.ref.WeakReference;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import ru.yandex.searchplugin.dialog.AliceActivity$1;

public final class CropScreenBrick$1 extends ImageDownloadCallback {

    /**
     * Picks the branch in onError and onSuccess and so the cast of owner: 0 CropScreenBrick, 1
     * AliceSuggestViewHolder, 2 AdvancedCropBrick, 3 LoadableImageView, 4 WeakReference to an
     * ImageView, any other value a Function1.
     */
    public final int classId;

    public final Object owner;

    /**
     * The caller must pass an owner of the type its id expects, or the callback's cast throws
     * ClassCastException.
     */
    public CropScreenBrick$1(Object obj, int i) {
        super();
        this.classId = i;
        this.owner = obj;
    }

    @Override
    public void onError() {
        switch (this.classId) {
            case 0:
                // Fails fast with a NullPointerException if the container is null, instead of
                // failing later inside the call.
                Objects.requireNonNull(((CropScreenBrick) this.owner).mContainer);
                ((CropScreenBrick) this.owner).mContainer.setVisibility(8);
                return;
            case 1:
                ((AliceSuggestViewHolder) this.owner).iconLoadReference = null;
                return;
            case 2:
                Objects.requireNonNull(((AdvancedCropBrick) this.owner).mContainer);
                ((AdvancedCropBrick) this.owner).mContainer.setVisibility(8);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSuccess(CachedBitmap bitmapHolder) {
        switch (this.classId) {
            case 0:
                CropScreenBrick cropScreenBrick = (CropScreenBrick) this.owner;
                Objects.requireNonNull(cropScreenBrick.mViewHolder);
                cropScreenBrick.mViewHolder.image.setImageBitmap(bitmapHolder.mBitmap);
                // One factor, taken from the widths alone, scales all four crop edges: a 1000-wide
                // bitmap of a 4000-wide file gives 0.25, so a crop left of 400 becomes 100.
                float width = (float) bitmapHolder.mBitmap.getWidth() / cropScreenBrick.mCurrentFile.width;
                Objects.requireNonNull(cropScreenBrick.mViewHolder);
                // With no original crop, null is passed, so no crop is set.
                cropScreenBrick.mViewHolder.image.setCrop(cropScreenBrick.mOriginalCrop != null ? new RectF(cropScreenBrick.mOriginalCrop.left * width, cropScreenBrick.mOriginalCrop.top * width, cropScreenBrick.mOriginalCrop.right * width, cropScreenBrick.mOriginalCrop.bottom * width) : null);
                return;
            case 1:
                AliceSuggestViewHolder aliceSuggestViewHolder = (AliceSuggestViewHolder) this.owner;
                aliceSuggestViewHolder.iconLoadReference = null;
                TextView textView = aliceSuggestViewHolder.textView;
                RoundedBitmapDrawable21 create = new RoundedBitmapDrawable21(textView.getResources(), bitmapHolder.mBitmap);
                SuggestAction item = aliceSuggestViewHolder.item;
                // The icon is iconHeight tall and iconHeight times the item's ratio wide: a height
                // of 40 and a ratio of 1.5 give 60 by 40. With no item it is square.
                create.setBounds(new Rect(0, 0, (int) (((float) aliceSuggestViewHolder.iconHeight) * (item != null ? item.imageWidthRatio : 1.0f)), aliceSuggestViewHolder.iconHeight));
                create.setCornerRadius((float) aliceSuggestViewHolder.iconCornerRadius);
                textView.setCompoundDrawablesRelative(create, null, null, null);
                return;
            case 2:
                AdvancedCropBrick advancedCropBrick = (AdvancedCropBrick) this.owner;
                // Records the full bitmap size as the source rectangle before the image is shown,
                // so the listener added below can read it.
                advancedCropBrick.mSourceRect.set(0.0f, 0.0f, (float) bitmapHolder.mBitmap.getWidth(), (float) bitmapHolder.mBitmap.getHeight());
                Objects.requireNonNull(advancedCropBrick.mViewHolder);
                ((AdvancedCropBrick$ViewHolder) advancedCropBrick.mViewHolder).image.setImageBitmap(bitmapHolder.mBitmap);
                Objects.requireNonNull(advancedCropBrick.mViewHolder);
                ((AdvancedCropBrick$ViewHolder) advancedCropBrick.mViewHolder).image.getViewTreeObserver().addOnPreDrawListener(new AliceActivity$1(advancedCropBrick, 2));
                return;
            case 3:
                LoadableImageView loadableImageView = (LoadableImageView) this.owner;
                loadableImageView.setExternalImage(new BitmapDrawable(loadableImageView.getResources(), bitmapHolder.mBitmap));
                // Clears the view's own drawable after the external image is set.
                loadableImageView.setImageDrawable(null);
                return;
            case 4:
                ImageView imageView = (ImageView) ((WeakReference) this.owner).get();
                // Shows the bitmap only if the view is still reachable and its byte count is under
                // the fixed limit. Otherwise the result is dropped silently.
                if (imageView != null && bitmapHolder.mBitmap.getByteCount() < 52428800) {
                    imageView.setImageBitmap(bitmapHolder.mBitmap);
                    return;
                }
                return;
            default:
                ((Function1) this.owner).invoke(bitmapHolder.mBitmap);
                return;
        }
    }

    /**
     * Holds the view only weakly, so a slow download does not keep a discarded view alive. This
     * constructor always uses id 4.
     */
    public CropScreenBrick$1(RatioImageView ratioImageView) {
        super();
        this.classId = 4;
        this.owner = new WeakReference(ratioImageView);
    }
}
