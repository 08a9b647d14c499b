/*
 * Makes a scaled, optionally rotated thumbnail of a Bitmap. extractThumbnail picks the output size
 * from the ScaleMode and then draws the source into a new bitmap through a matrix from
 * makeThumbnailTransformMatrix. That matrix scales the source to cover the output, centers it and
 * rotates it about the center.
 */
package com.yandex.images.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import yads.mx$$ExternalSyntheticLambda0;

/**
 * Thumbnail helpers that preserve the source Bitmap config.
 */
public abstract class ThumbnailUtils {
  /**
   * Shared by every draw; the filter flag smooths sampling when the source is scaled down.
   */
  public static final Paint sPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

  /**
   * Creates a centered bitmap of the desired size.
   *
   * @param source original bitmap source
   * @param width  targeted width
   * @param height targeted height
   */
  public static Bitmap extractThumbnail(final Bitmap source,
                                        final int width, final int height,
                                        final int rotation,
                                        final Matrix additionalMatrix,
                                        final ScaleMode scaleMode) {
    // For 90 or 270 degrees the output is laid out with width and height swapped, so sizes use the
    // swapped source size; a 4000x3000 source at 90 counts as 3000x4000.
    final boolean rotated90or270 = (rotation % 180 != 0);
    int sourceWidth = rotated90or270 ? source.getHeight() : source.getWidth();
    int sourceHeight = rotated90or270 ? source.getWidth() : source.getHeight();
    int newWidth;
    int newHeight;
    // FIT_CENTER never upscales: the smaller factor wins, and a factor above 1 keeps the source
    // size. For example, 4000x3000 into 800x800 gives factors 0.267 and 0.2, so 800x600.
    if (scaleMode == ScaleMode.FIT_CENTER) {
      final float heightFactor = (float) height / sourceHeight;
      final float widthFactor = (float) width / sourceWidth;
      final float scale = Math.min(heightFactor, widthFactor);
      if (scale > 1f) {
        newWidth = sourceWidth;
        newHeight = sourceHeight;
      } else {
        newWidth = Math.round(sourceWidth * scale);
        newHeight = Math.round(sourceHeight * scale);
      }
    } else if (scaleMode == ScaleMode.CENTER_CROP) {
      final float targetProportion = (float) width / (float) height;
      final float sourceProportion = (float) sourceWidth / (float) sourceHeight;
      // CENTER_CROP keeps the target proportion but caps the size at the source, so a small source
      // yields a smaller result. For target 800x600 (1.333), a 1000x1000 source gives 800x600 and
      // a 400x400 source gives 400x300.
      if (sourceProportion < targetProportion) {
        newWidth = Math.min(sourceWidth, width);
        newHeight = Math.round(newWidth / targetProportion);
      } else {
        newHeight = Math.min(sourceHeight, height);
        newWidth = Math.round(newHeight * targetProportion);
      }
    } else {
      // Any other value, including a null scaleMode, ends here and yields null.
      mx$$ExternalSyntheticLambda0.m$2("Unreachable");
      return null;
    }

    final Matrix matrix = makeThumbnailTransformMatrix(source, newWidth, newHeight, rotation);
    if (additionalMatrix != null) {
      // preConcat applies the extra matrix to source coordinates before the scaling, centering and
      // rotation.
      matrix.preConcat(additionalMatrix);
    }

    Bitmap.Config config = source.getConfig();
    // getConfig may return null, and then ARGB_8888 is used.
    if (config == null) {
      config = Bitmap.Config.ARGB_8888;
    }
    final Bitmap thumbnail = Bitmap.createBitmap(newWidth, newHeight, config);
    final Canvas canvas = new Canvas(thumbnail);
    canvas.drawBitmap(source, matrix, sPaint);

    return thumbnail;
  }

  /**
   * Makes transformation matrix that related to creation of centered bitmap of the desired size.
   *
   * @param source original bitmap source
   * @param width  targeted width
   * @param height targeted height
   * @return transform matrix
   */
  public static Matrix makeThumbnailTransformMatrix(final Bitmap source,
                                                    final int width,
                                                    final int height,
                                                    final int rotation) {
    final boolean rotated90or270 = (rotation % 180 != 0);
    final float sourceWidth = rotated90or270 ? source.getHeight() : source.getWidth();
    final float sourceHeight = rotated90or270 ? source.getWidth() : source.getHeight();
    final Matrix matrix = new Matrix();

    final float scaleFactor;
    // The larger scale is chosen so the source covers the whole target, and centering crops the
    // excess. For example, 1000x1000 into 800x600 has ratios 1.0 and 1.333, so the scale is 0.8,
    // giving 800x800 with dy -100.
    final float widthRatio = sourceWidth / sourceHeight;
    final float heightRatio = (float) width / (float) height;
    if (widthRatio > heightRatio) {
      scaleFactor = (float) height / sourceHeight;
    } else {
      scaleFactor = (float) width / sourceWidth;
    }
    matrix.postScale(scaleFactor, scaleFactor);
    // Centering uses the unrotated size to put the image's center on the target center, and the
    // rotation below turns it about that same point.
    final float scaledWidth = scaleFactor * source.getWidth();
    final float scaledHeight = scaleFactor * source.getHeight();
    final float dx = -0.5f * (scaledWidth - width);
    final float dy = -0.5f * (scaledHeight - height);
    matrix.postTranslate(dx, dy);

    if (rotation != 0) {
      matrix.postRotate(rotation, width / 2f, height / 2f);
    }
    return matrix;
  }
}
