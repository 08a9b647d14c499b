/*
 * Computes a target size that caps one side of an image at a limit while keeping the aspect ratio;
 * mode chooses whether the larger or the smaller side is capped. When that side does not exceed
 * the limit, the result is null rather than a size. Fractional sides are truncated by the int
 * casts.
 */
package com.yandex.smartcam.detection;

import android.util.Size;

public final class ScaleImageByLargestSideTask
                           extends ScaleImageTask {

    // 0 scales by the largest side, any other value by the smallest side.
    public final int mode;
    public final int maxDimension;


    public ScaleImageByLargestSideTask(int maxDim, int mode) {
        super();

        this.mode = mode;
        this.maxDimension = maxDim;
    }

    @Override
    public final Size getScaledSize(int width, int height) {
        switch (this.mode) {
            case 0: {
                // Example: 4000x3000 with limit 1000 gives 1000x750, while 800x600 gives null.
                return computeSizeByLargestSide(width, height, this.maxDimension);
            }
            default: {
                // Example: 4000x3000 with limit 1000 gives 1333x1000, because the shorter side
                // becomes the limit and the longer side scales with it.
                return computeSizeBySmallestSide(width, height, this.maxDimension);
            }
        }
    }


    private static Size computeSizeByLargestSide(int width, int height, int threshold) {
        Size result = null;

        // A largest side equal to the limit does not count as exceeding it, so null is returned.
        if (Math.max(width, height) > threshold) {
            // For a portrait image the height is pinned to the limit and the width shrinks by the
            // same ratio. A square image takes the else branch and becomes limit by limit.
            if (width < height) {
                result = new Size(
                                     (int)((float) threshold * ((float) width / (float) height)),
                                     threshold
                               );
            } else {
                result = new Size(
                                     threshold,
                                     (int)((float) threshold * ((float) height / (float) width))
                               );
            }
        }

        return result;
    }

    private static Size computeSizeBySmallestSide(int width, int height, int threshold) {
        Size result = null;

        // Scaling happens only when both sides exceed the limit; otherwise the result is null.
        if (Math.min(width, height) > threshold) {
            if (width > height) {
                result = new Size(
                                     (int)((float) threshold * ((float) width / (float) height)),
                                     threshold
                               );
            } else {
                result = new Size(
                                     threshold,
                                     (int)((float) threshold * ((float) height / (float) width))
                               );
            }
        }

        return result;
    }
}
