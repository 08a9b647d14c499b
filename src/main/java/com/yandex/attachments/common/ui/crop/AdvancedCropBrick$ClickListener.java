/*
 * Click handler for the crop screen buttons, choosing its behaviour by the number given at
 * construction: 0 hides the screen, 1 reports the crop through the brick's callback and then
 * hides, and any other number stops a return animation and resets the image transform.
 */
package com.yandex.attachments.common.ui.crop;

import android.graphics.RectF;
import android.view.View;

public final class AdvancedCropBrick$ClickListener implements View.OnClickListener {
    private final AdvancedCropBrick brick;
    private final int classId;

    public AdvancedCropBrick$ClickListener(final AdvancedCropBrick brick, final int classNum) {
        classId = classNum;
        this.brick = brick;
    }

    @Override
    public void onClick(final View v)
    {
        switch (classId)
        {
            default:
                // The running animator is cancelled first so its later updates do not overwrite
                // the values the reset writes.
                if (brick.mReturnAnimator != null && brick.mReturnAnimator.isRunning())
                    brick.mReturnAnimator.cancel();

                brick.resetTransformations();
                break;
            case 0:
                brick.mContainer.setVisibility(View.GONE);
                break;
            case 1:
                final RectF sourceRect = brick.mSourceRect;
                // While a return animation runs the transform is still moving, so the tap is
                // ignored and the screen stays open.
                if (brick.mReturnAnimator != null && brick.mReturnAnimator.isRunning())
                    return;

                if (brick.mCropCallback != null)
                {
                    final RectF cropRect = new RectF();
                    final RectF imageRect = new RectF();
                    cropRect.set(((AdvancedCropBrick$ViewHolder) brick.mViewHolder).area.mCropRect);
                    brick.mMatrix.mapRect(imageRect, sourceRect);

                    // No rotation and image bounds matching the crop rectangle within 0.0001 mean
                    // nothing was changed, so a null crop with scale 1 is reported.
                    if (AdvancedCropBrick.fuzzyEquals(brick.mAngle, 0f) &&
                            AdvancedCropBrick.fuzzyEquals(imageRect.left, cropRect.left) &&
                            AdvancedCropBrick.fuzzyEquals(imageRect.top, cropRect.top) &&
                            AdvancedCropBrick.fuzzyEquals(imageRect.right, cropRect.right) &&
                            AdvancedCropBrick.fuzzyEquals(imageRect.bottom, cropRect.bottom))
                    {
                        brick.mCropCallback.onCrop(null, 0f, 0f, 0f, 1f);
                    }
                    else
                    {
                        // Converts the display scale to file pixels, and resetTransformations
                        // multiplies by the same ratio when restoring. File width 4000 and source
                        // width 1000 give sX 4, so scale 0.5 is reported as 0.125.
                        final float sX = brick.mCurrentFile.width / sourceRect.width();
                        brick.mCropCallback.onCrop(cropRect, brick.mOffsetX, brick.mOffsetY, brick.mAngle, brick.mScale / sX);
                    }
                }
                brick.mContainer.setVisibility(View.GONE);
                break;
        }
    }
}
