/*
 * Runs a crop screen: the file's image is loaded at display size into an ImageView whose matrix is
 * built from mScale, mAngle and mOffsetX/Y, with a crop frame drawn above it. show() records the
 * file and any saved crop, then starts the load. resetTransformations either fits the image into
 * the padded area or restores the saved values, and updateImageMatrix applies the current state.
 * checkAreaInside compares the frame with the image, both expressed in the frame's unrotated axes,
 * and animates a zoom or a pan back when the image no longer covers the frame. mCropRect,
 * mTransform, mPoints, mBoundingCropRect and mRotatedContent are scratch objects that each call
 * overwrites.
 */
package com.yandex.attachments.common.ui.crop;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.compose.ui.input.key.Key$$ExternalSyntheticOutline0;

import com.yandex.alice.ui.ads.AdViewController$$ExternalSyntheticLambda3;
import com.yandex.alice.ui.cloud2.content.title.TextScale$$ExternalSyntheticLambda0;
import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.attachments.base.FileInfo;
import com.yandex.attachments.base.config.ForcedCropAspectRatio;
import com.yandex.attachments.common.ui.CropScreenBrick$1;
import com.yandex.attachments.common.ui.EditorBrick$$ExternalSyntheticLambda10;
import com.yandex.bricks.BrickGroup;
import com.yandex.images.ImageManagerImpl;
import com.yandex.images.NetImage;
import com.yandex.images.NetImageCreator;
import com.yandex.images.utils.ScaleMode;
import com.yandex.yazeka.R;

import flex.engine.document.DocumentExtKt$createAnimatorListener$1;

public final class AdvancedCropBrick extends BrickGroup
{
    public static boolean fuzzyEquals(final float a, final float b)
    {
        // Tolerance is 0.0001, so 1.00005 and 1 compare equal.
        return Math.abs(a - b) < 0.0001f;
    }
    public final Activity mActivity;
    public final ImageManagerImpl mImageManager;
    public NetImageCreator mImageCreator;
    public GestureDetector mGestureDetector;
    public ScaleGestureDetector mScaleGestureDetector;
    public boolean mInitalized;
    /**
     * Set by show() when a saved crop is passed; resetTransformations then takes the restore path
     * once and clears it.
     */
    public boolean mRestoring;
    public int mBottomInset;
    public FileInfo mCurrentFile;
    public EditorBrick$$ExternalSyntheticLambda10 mCropCallback;
    public ForcedCropAspectRatio mCropAspectRatio;
    public ValueAnimator mReturnAnimator;
    /**
     * Maps image pixels to view pixels: scale first, then rotate about the origin, then translate.
     */
    public final Matrix mMatrix = new Matrix();
    public final Matrix mTransform = new Matrix();
    public final float[] mPoints = new float[2];
    /**
     * Image bounds in decoded-image pixels; width/height ratios below divide by its size, so an
     * empty rect yields NaN.
     */
    public final RectF mSourceRect = new RectF();
    public final RectF mCropRect = new RectF();
    public final RectF mBoundingCropRect = new RectF();
    public final RectF mRotatedContent = new RectF();
    /**
     * Together with mAngle and the offsets, this is the full transform state that
     * updateImageMatrix turns into mMatrix.
     */
    public float mScale = 1f;
    public float mOffsetX = 0f;
    public float mOffsetY = 0f;
    public float mAngle = 0f;

    public AdvancedCropBrick(final ImageManagerImpl imageManager, final Activity activity)
    {
        mImageManager = imageManager;
        mActivity = activity;
    }
    public final void show(final FileInfo file, final RectF saveCrop, final float offsetX, final float offsetY, final float angle, final float scale, final ForcedCropAspectRatio aspectRatio)
    {
        mContainer.setVisibility(View.VISIBLE);

        mCurrentFile = file;
        mCropAspectRatio = aspectRatio;
        // Without a saved crop, the previous scale, offsets and angle are left as they were.
        if (saveCrop != null)
        {
            mRestoring = true;
            mCropRect.set(saveCrop);
            mOffsetX = offsetX;
            mOffsetY = offsetY;
            mAngle = angle;
            mScale = scale;
        }

        // Cancels a load still pending from an earlier show() before starting a new one.
        if (mImageCreator != null)
        {
            mImageCreator.cancel();
            mImageCreator = null;
        }

        final Point size = new Point();
        // The display size is the decode target with FIT_CENTER, so the decoded image may be
        // smaller than the file; the restore path in resetTransformations compensates for this.
        mActivity.getWindowManager().getDefaultDisplay().getSize(size);

        if (mCurrentFile != null)
        {
            final NetImageCreator creator = mImageManager.load(mCurrentFile.uri.toString());
            final NetImage netImage = creator.mNetImage;
            netImage.mWidth = size.x;
            netImage.mHeight = size.y;
            netImage.mScaleMode = ScaleMode.FIT_CENTER;
            mImageCreator = creator;
        }

        // When file is null, nothing is loaded.
        if (mImageCreator != null)
            mImageCreator.intoImpl(null, new CropScreenBrick$1(this, 2));
    }

    @Override
    public final Object inflate(final LayoutInflater inflater, final ViewGroup parent)
    {
        // The layout is inflated straight into parent, and the view holder finds its views there.
        inflater.inflate(R.layout.attach_advanced_crop_layout, parent);
        return new AdvancedCropBrick$ViewHolder(parent);
    }

    @Override
    public final void onBrickAttach()
    {
        super.onBrickAttach();
        ((AdvancedCropBrick$ViewHolder) mViewHolder).image.setScaleType(ImageView.ScaleType.MATRIX);

        ((AdvancedCropBrick$ViewHolder) mViewHolder).cancel.setOnClickListener(AsmOnClick.wrapClickListener(new AdvancedCropBrick$ClickListener(this, 0)));
        ((AdvancedCropBrick$ViewHolder) mViewHolder).done.setOnClickListener(AsmOnClick.wrapClickListener(new AdvancedCropBrick$ClickListener(this, 1)));
    }

    /**
     * Returns in displacement p − R(θ)p, where p is the crop frame's centre taken into the image's
     * unrotated, unshifted axes; e.g. θ = 90° and p = (10, 0) gives (10, −10). Also overwrites
     * mCropRect with the frame's rectangle.
     */
    public final void calcRotationShift(final float angleDeg, final float[] displacement)
    {
        final double sin = Math.sin(Math.toRadians(angleDeg));
        final double cos = Math.cos(Math.toRadians(angleDeg));

        final RectF area = ((AdvancedCropBrick$ViewHolder) mViewHolder).area.mCropRect;
        final RectF newCropRect = mCropRect;
        newCropRect.set(area);

        displacement[0] = newCropRect.centerX();
        displacement[1] = newCropRect.centerY();

        final float angle = -mAngle;
        final Matrix transform = mTransform;
        transform.setRotate(angle);
        // Because of preTranslate, the transform maps q to R(−mAngle)(q − offset), which undoes
        // the offset first and then the rotation.
        transform.preTranslate(-mOffsetX, -mOffsetY);
        transform.mapPoints(displacement);

        final float x = displacement[0];
        final float y = displacement[1];
        displacement[0] = (float)((1.0 - cos) * x + sin * y);
        displacement[1] = (float)(-sin * x + (1.0 - cos) * y);
    }

    public final void checkAreaInside()
    {
        // The frame is rotated by −mAngle about its own centre, the same rotation
        // getScreenOrthogonalTransformedBoundingRect applies to the image, so the containment test
        // can use axis-aligned rectangles.
        final RectF croppingArea = ((AdvancedCropBrick$ViewHolder) mViewHolder).area.mCropRect;
        final RectF croppingAreaTranslated = mCropRect;
        croppingAreaTranslated.set(croppingArea);
        final RectF screenSpaceContentRect = mRotatedContent;
        getScreenOrthogonalTransformedBoundingRect(screenSpaceContentRect);

        final float angle = -mAngle;
        final Matrix transform = mTransform;
        transform.setRotate(angle, croppingAreaTranslated.centerX(), croppingAreaTranslated.centerY());
        final RectF croppingAreaScreenSpace = mBoundingCropRect;
        transform.mapRect(croppingAreaScreenSpace, croppingAreaTranslated);

        // If the image still covers the whole frame, no correction is needed.
        if (screenSpaceContentRect.contains(croppingAreaScreenSpace))
            return;

        // A new correction replaces any running one rather than stacking on it.
        if (mReturnAnimator != null && mReturnAnimator.isRunning())
            mReturnAnimator.cancel();

        final float croppingAreaAspect = croppingAreaScreenSpace.width() / croppingAreaScreenSpace.height();
        final RectF content = mSourceRect;
        final float contentAspect = content.width() / content.height();
        final float aspectRatio = croppingAreaAspect / contentAspect;
        // Picks the side that limits the fit; e.g. a frame 600 wide over content 400 wide at scale
        // 1 gives 1.5. A value above 1 means the displayed image is smaller than the frame on that
        // side, so panning alone cannot cover the frame and a scale animation runs.
        final float scale = (aspectRatio >= 1f ? croppingAreaScreenSpace.width() / (mScale * content.width()) : croppingAreaScreenSpace.height() / (mScale * content.height()));

        if (scale <= 1f)
        {
            performTranslationReturn(croppingAreaScreenSpace, screenSpaceContentRect);
        }
        else
        {
            final float from = mScale;
            final float to = (scale - 1f) * mScale;

            mReturnAnimator = ValueAnimator.ofFloat(0f, 1f);
            mReturnAnimator.addUpdateListener(new AdvancedCropBrick$AnimationListener(this, from, to));
            mReturnAnimator.addListener(new DocumentExtKt$createAnimatorListener$1(1, new AdViewController$$ExternalSyntheticLambda3(this, 25)));
            mReturnAnimator.start();
        }
    }

    public final void getScreenOrthogonalTransformedBoundingRect(final RectF result)
    {
        // Because mMatrix already rotates by mAngle, the extra −mAngle rotation cancels it, so the
        // result is the exact image rectangle in the frame's axes, not a loose bound.
        final RectF croppingArea = ((AdvancedCropBrick$ViewHolder) mViewHolder).area.mCropRect;
        final RectF croppingAreaTranslated = mCropRect;
        croppingAreaTranslated.set(croppingArea);

        final float angle = -mAngle;
        final Matrix transform = mTransform;
        transform.setRotate(angle, croppingAreaTranslated.centerX(), croppingAreaTranslated.centerY());
        transform.preConcat(mMatrix);
        transform.mapRect(result, mSourceRect);
    }

    public final void performTranslationReturn(final RectF croppingArea, final RectF content)
    {
        // Mutates the caller's croppingArea into the union of frame and content.
        croppingArea.union(content);

        final float angle = mAngle;
        final Matrix transform = mTransform;
        transform.setRotate(angle);
        final float offsetX = -croppingArea.centerX();
        final float offsetY = -croppingArea.centerY();

        final float tmpOffsetX = offsetX + content.centerX();
        final float tmpOffsetY = offsetY + content.centerY();
        // Doubling the gap between the centres gives the overhang; in one dimension, content [0,
        // 100] and frame [−20, 80] have a union centred at 40, so 2·(50 − 40) = 20.
        final float scaledOffsetX = 2.0f * tmpOffsetX;
        final float scaledOffsetY = 2.0f * tmpOffsetY;

        final float[] points = mPoints;
        points[0] = scaledOffsetX;
        points[1] = scaledOffsetY;
        // mapVectors applies only the rotation, turning the shift from the frame's axes back into
        // the screen axes used by mOffsetX/Y.
        transform.mapVectors(points);
        final float animOffsetX = points[0];
        final float animOffsetY = points[1];

        final float from1 = mOffsetX;
        final float from2 = mOffsetY;
        if (mReturnAnimator != null && mReturnAnimator.isRunning())
            mReturnAnimator.cancel();

        mReturnAnimator = ValueAnimator.ofFloat(0f, 1f);
        mReturnAnimator.addUpdateListener(new TextScale$$ExternalSyntheticLambda0(this, from1, animOffsetX, from2, animOffsetY));
        mReturnAnimator.start();
    }

    public final void resetTransformations()
    {
        // The matrix is reset before use so that no earlier transform carries over.
        final Matrix matrix = mMatrix;
        matrix.reset();

        final float sHorizontalMargin = mContainer.getResources().getDimensionPixelSize(R.dimen.attach_advanced_crop_side_padding);
        final float sTopMargin = mContainer.getResources().getDimensionPixelSize(R.dimen.attach_advanced_crop_top_padding);
        final float sBottomMargin = mContainer.getResources().getDimensionPixelSize(R.dimen.attach_advanced_crop_bottom_padding);
        // Used as the right edge, so the usable area spans from the side padding to the width
        // minus the side padding; the bottom also subtracts the system inset.
        final float areaWidth = ((AdvancedCropBrick$ViewHolder) mViewHolder).image.getWidth() - sHorizontalMargin;
        final float areaHeight = ((AdvancedCropBrick$ViewHolder) mViewHolder).image.getHeight() - sBottomMargin - mBottomInset;
        final RectF availableRect = new RectF(sHorizontalMargin, sTopMargin, areaWidth, areaHeight);

        final float sourceRatio = mSourceRect.width() / mSourceRect.height();
        final float areaRatio = availableRect.width() / availableRect.height();
        final float ratio = sourceRatio / areaRatio;

        // A ratio ≤ 1 means the image is relatively taller than the area, so height limits the
        // fit; e.g. a 1000×2000 source in an 800×1200 area gives ratio 0.75 and width 1200·0.5 =
        // 600.
        final float resultWidth = ratio <= 1.0f ? (availableRect.height() * sourceRatio) : availableRect.width();

        if (!mRestoring)
        {
            final float targetScale = resultWidth / mSourceRect.width();
            mScale = targetScale;

            mAngle = 0f;

            final float baseShiftX = ((AdvancedCropBrick$ViewHolder) mViewHolder).image.getWidth();
            final float baseShiftY = ((AdvancedCropBrick$ViewHolder) mViewHolder).image.getHeight() - sTopMargin - sBottomMargin - mBottomInset;

            final RectF sourceRect = mSourceRect;
            mOffsetX = Key$$ExternalSyntheticOutline0.m(sourceRect.width(), mScale, baseShiftX, 2f);
            // Centres the image vertically in the band between the top padding and the bottom
            // padding plus inset.
            mOffsetY = (baseShiftY - sourceRect.height() * mScale) / 2f + sTopMargin;

            matrix.setScale(targetScale, targetScale);
            matrix.postTranslate(mOffsetX, mOffsetY);
            ((AdvancedCropBrick$ViewHolder) mViewHolder).image.setImageMatrix(matrix);

            ((AdvancedCropBrick$ViewHolder) mViewHolder).area.setCrop(mOffsetX, mOffsetY, mOffsetX + mSourceRect.width() * mScale, mOffsetY + mSourceRect.height() * mScale, mCropAspectRatio);
            ((AdvancedCropBrick$ViewHolder) mViewHolder).rotation.setAngle(0f);
        }
        else
        {
            mRestoring = false;
            // The saved scale is relative to the file's full width; e.g. 0.5 saved for a
            // 4000-pixel file shown from a 1000-pixel decode becomes 0.5·4 = 2.
            final float scaleCoef = mCurrentFile.width / mSourceRect.width();
            mScale *= scaleCoef;

            updateImageMatrix();
            ((AdvancedCropBrick$ViewHolder) mViewHolder).area.setCrop(mCropRect.left, mCropRect.top, mCropRect.right, mCropRect.bottom, mCropAspectRatio);
            ((AdvancedCropBrick$ViewHolder) mViewHolder).rotation.setAngle(mAngle);
        }

        ((AdvancedCropBrick$ViewHolder) mViewHolder).area.setMaxCrop(availableRect.left, availableRect.top, availableRect.right, availableRect.bottom);
    }

    public final void updateImageMatrix()
    {
        final Matrix matrix = mMatrix;

        // Screen point = R(mAngle)(mScale·p) + offset, so the offsets are where the image's
        // top-left corner lands.
        matrix.setScale(mScale, mScale);
        matrix.postRotate(mAngle);
        matrix.postTranslate(mOffsetX, mOffsetY);
        ((AdvancedCropBrick$ViewHolder) mViewHolder).image.setImageMatrix(matrix);
    }
}
