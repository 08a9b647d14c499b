/*
 * Bakes a blurred circle once into a 256-pixel square bitmap; draw then stamps that bitmap onto a
 * canvas, scaled to the requested radius and centered on the requested point.
 */
package com.yandex.quark.oknyx;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

/**
 * Draws blurred circle to canvas.
 */
public final class BlurredCircleDrawer {
  // Every variant draws the same way.
  public final int variant;
  public final float blurredBitmapRadius;
  public final Bitmap blurredBitmap;

  public BlurredCircleDrawer(int variant, float blurRadius) {
    this.variant = variant;
    final int squareSide = 256;
    blurredBitmap = Bitmap.createBitmap(squareSide, squareSide, Bitmap.Config.ARGB_8888);
    // Subtracting blurRadius leaves room inside the bitmap for the blur around the circle's edge;
    // for example, blurRadius 16 gives (128 - 16) * 0.9 = 100.8.
    blurredBitmapRadius = (squareSide / 2 - blurRadius) * 0.9f; // magic (visual) const

    final Paint paint = Fragment$5$$ExternalSyntheticOutline0.m(-1);
    paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));

    final Canvas canvas = new Canvas(blurredBitmap);
    canvas.drawCircle(blurredBitmap.getWidth() / 2f, blurredBitmap.getHeight() / 2f, blurredBitmapRadius, paint);
  }

  public final void draw(Canvas canvas, PointF circleCenter, float circleRadius, Paint paint) {
    // Maps the baked radius to the requested one; with 100.8 baked in, circleRadius 50.4 gives a
    // scale of 0.5.
    final float scale = circleRadius / blurredBitmapRadius;

    // Puts the bitmap's center on circleCenter; 256 / 2 divides evenly, so the integer division
    // loses nothing.
    float left = circleCenter.x - blurredBitmap.getWidth() / 2;
    float top = circleCenter.y - blurredBitmap.getHeight() / 2;

    int restoreCount = canvas.save();
    canvas.translate(left, top);
    try {
      float px = blurredBitmap.getWidth() / 2f;
      float py = blurredBitmap.getHeight() / 2f;

      int restoreCount2 = canvas.save();
      // Scaling about the bitmap's center keeps that center on circleCenter while the circle grows
      // or shrinks.
      canvas.scale(scale, scale, px, py);
      try {
        canvas.drawBitmap(blurredBitmap, 0, 0, paint);
      } finally {
        canvas.restoreToCount(restoreCount2);
      }
    } finally {
      canvas.restoreToCount(restoreCount);
    }
  }
}
