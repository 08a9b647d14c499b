/*
 * Crop screen brick that shows an image in a croppable view and returns the chosen area through
 * mCropCallback. Reject reports no crop. Done converts the view's frame from display coordinates
 * to file pixels, clamps it, and reports null when it covers the whole file. Both buttons report
 * to Metrica only when a callback is set, then hide the container. mCurrentFile must be set before
 * either button is used with a callback.
 */
package com.yandex.attachments.common.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.attachments.base.FileInfo;
import com.yandex.attachments.base.logging.Metrica;
import com.yandex.bricks.BrickGroup;
import com.yandex.images.ImageManagerImpl;
import com.yandex.images.NetImageCreator;
import com.yandex.yazeka.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CropScreenBrick extends BrickGroup<CropScreenBrick$ViewHolder> {

    public final Metrica mMetrica;

    public final ImageManagerImpl mImageManager;

    public final Activity mActivity;

    /**
     * Extra bottom padding, such as a system bar inset; it takes effect only on the next
     * updateImagePadding call.
     */
    public int mBottomInset;

    /**
     * Earlier crop in file pixels; CropScreenBrick$1 rescales it to bitmap pixels.
     */
    @Nullable
    public RectF mOriginalCrop;

    @Nullable
    public EditorBrick$$ExternalSyntheticLambda10 mCropCallback;

    @Nullable
    public FileInfo mCurrentFile;

    @Nullable
    public NetImageCreator mImageCreator;

    public CropScreenBrick(final Metrica metrica, final ImageManagerImpl imageManager,
                           final Activity activity) {
        mMetrica = metrica;
        mImageManager = imageManager;
        mActivity = activity;
    }

    @Override
    @NotNull
    public final CropScreenBrick$ViewHolder inflate(final @NotNull LayoutInflater inflater,
                                                    final @Nullable ViewGroup container) {
        // The layout is attached into container, and the holder searches container, so container
        // must be non-null here.
        inflater.inflate(R.layout.attach_crop_screen_layout, container);
        return new CropScreenBrick$ViewHolder(container);
    }

    @Override
    public final void onBrickAttach() {
        super.onBrickAttach();

        mViewHolder.reject.setOnClickListener(AsmOnClick.wrapClickListener(v -> {

            // Rejecting counts as "no crop" and is reported with the file's full size.
            if (mCropCallback != null) {
                mCropCallback.onCrop(null);
                mMetrica.reportCropChanged(mCurrentFile.width, mCurrentFile.height, null);
            }

            // The screen closes even when no callback is set.
            mContainer.setVisibility(View.GONE);
        }));

        mViewHolder.done.setOnClickListener(AsmOnClick.wrapClickListener(v -> {

            // Taps are ignored, with the screen left open, unless the view is in state 1 and not
            // animating.
            if (mViewHolder.image.mState != 1 || mViewHolder.image.mIsAnimating) {
                return;
            }

            if (mCropCallback != null) {
                final CropableImageView imageView = mViewHolder.image;
                final int bitmapWidth = mCurrentFile.width;
                final int bitmapHeight = mCurrentFile.height;
                final RectF displayRect = imageView.getCurrentDisplayRect();
                // Example: a 4000 px wide file shown 1000 px wide at left 50 gives scale 4 and dx
                // 200, so frame left 150 becomes 150×4−200 = 400 file pixels.
                final float displayScale = bitmapWidth / displayRect.width();
                final float dx = displayRect.left * displayScale;
                final float dy = displayRect.top * displayScale;
                final int startX = Math.round(imageView.mFrameRect.left * displayScale - dx);
                final int startY = Math.round(imageView.mFrameRect.top * displayScale - dy);
                final int endX = Math.round(imageView.mFrameRect.right * displayScale - dx);
                final int endY = Math.round(imageView.mFrameRect.bottom * displayScale - dy);

                // Clamps to the file bounds, since the frame can extend past the image edges.
                final Rect crop =
                        new Rect(Math.max(startX, 0), Math.max(startY, 0), Math.min(endX, bitmapWidth),
                                Math.min(endY, bitmapHeight));

                // A crop equal to the whole file is sent and reported as null, the same as
                // rejecting.
                if (crop.left == 0 && crop.top == 0 && crop.right == mCurrentFile.width && crop.bottom == mCurrentFile.height) {
                    mCropCallback.onCrop(null);
                    mMetrica.reportCropChanged(mCurrentFile.width, mCurrentFile.height, null);
                } else {
                    mCropCallback.onCrop(crop);
                    mMetrica.reportCropChanged(mCurrentFile.width, mCurrentFile.height, crop);
                }
            }

            mContainer.setVisibility(View.GONE);
        }));

        updateImagePadding();
    }

    /**
     * Reads the four padding dimensions, adds mBottomInset at the bottom and requests layout. It
     * needs mViewHolder, so call it after inflate.
     */
    public final void updateImagePadding() {
        final Resources resources = mViewHolder.image.getResources();
        final CropableImageView image = mViewHolder.image;
        image.mPaddingLeft = resources.getDimensionPixelSize(R.dimen.attach_crop_left_padding);
        image.mPaddingTop = resources.getDimensionPixelSize(R.dimen.attach_crop_top_padding);
        image.mPaddingRight = resources.getDimensionPixelSize(R.dimen.attach_crop_right_padding);
        image.mPaddingBottom = resources.getDimensionPixelSize(R.dimen.attach_crop_bottom_padding) + mBottomInset;
        image.mPaddingChanged = true;
        image.requestLayout();
    }
}
